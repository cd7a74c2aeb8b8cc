// Stand-in for the analytics kit's base type: one kit that c.a starts.
package a.a.a.a;

public abstract class i {
}

// Replacement for the maker's constants: the package that opens Instagram links.
package mobi.charmer.lib.d;

public class b {
    public static final String b = "com.instagram.android";
}

// Stand-in for the analytics kit that MyMovieApplication hands to a.a.a.a.c.
package com.a.a;

import a.a.a.a.i;

public class a_2 extends i {
}

// Replacement for the maker's check whether the Instagram app is installed.
package mobi.charmer.lib.e;

import android.content.Context;

public class a_2 {
    public static boolean a(Context context) {
        return mobi.charmer.lib.c.a_2.a(context, mobi.charmer.lib.d.b.b);
    }
}

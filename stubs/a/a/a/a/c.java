// Stand-in for the analytics kit's starter: events go to the log (com.a.a.a.a_2), so there is nothing to start.
package a.a.a.a;

import android.content.Context;

public class c {
    public static void a(Context context, i... kits) {
    }
}

// Replacement for the maker's screen helper: screen width in px, dp to px.
package mobi.charmer.lib.sysutillib;

import android.content.Context;

public class b {
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

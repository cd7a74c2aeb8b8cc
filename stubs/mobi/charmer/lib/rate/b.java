// Replacement for the maker's rating helper: opens this app's store page.
package mobi.charmer.lib.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b {
    public static void f(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

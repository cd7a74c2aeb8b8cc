// Replacement for the maker's base activity: a support FragmentActivity.
package mobi.charmer.lib.activity;

import android.support.v4.app.FragmentActivity;

public class FragmentActivityTemplate extends FragmentActivity {
}

// Replacement for the player library's settings: the app's context and name (the name of its folder on external storage).
package mobi.charmer.ffplayerlib.player;

import android.content.Context;

public class a_2 {
    public static Context a;
    public static String b;
}

// Replacement for the maker's text sticker view, as far as the app calls it: the typefaces it offers.
package mobi.charmer.lib.instatextview.textview;

import android.graphics.Typeface;

import java.util.List;

public class InstaTextView {
    private static List<Typeface> tfList;

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }
}

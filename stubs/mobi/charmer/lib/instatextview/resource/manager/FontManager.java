// Replacement for the maker's font list: the typefaces Android itself has.
package mobi.charmer.lib.instatextview.resource.manager;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
    private static final String[] FAMILIES = {"sans-serif", "serif", "monospace", "sans-serif-condensed"};
    private static final FontManager instance = new FontManager();

    public static FontManager getInstance() {
        return instance;
    }

    public int getCount() {
        return FAMILIES.length;
    }

    public FontRes getRes(int index) {
        return new FontRes(FAMILIES[index]);
    }

    public static class FontRes {
        private final String family;

        FontRes(String family) {
            this.family = family;
        }

        public Typeface getFontTypeface(Context context) {
            return Typeface.create(family, Typeface.NORMAL);
        }
    }
}

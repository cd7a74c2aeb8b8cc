// Replacement for the maker's resource base: a named resource with an icon file and where that file lies.
package mobi.charmer.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import mobi.charmer.lib.a.e;

public class WBRes {
    /** ASSERT: a file in the app's assets; CACHE: a file on the device. */
    public enum LocationType {
        ASSERT, CACHE
    }

    protected Context context;
    private String name;
    private String iconFileName;
    private LocationType iconType;
    private boolean circle;

    public void setContext(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public Bitmap getIconBitmap() {
        return decode(iconType, iconFileName);
    }

    /** The bitmap of a file at the given location; null when there is none. */
    protected Bitmap decode(LocationType type, String file) {
        if (type == LocationType.ASSERT)
            return e.a(getResources(), file);
        if (type == LocationType.CACHE)
            return BitmapFactory.decodeFile(file);
        return null;
    }
}

// Replacement for the player library's image sticker: an image file with its group, shown width and time added.
package mobi.charmer.ffplayerlib.resource;

import android.graphics.Bitmap;

import mobi.charmer.lib.resource.WBRes;

public class ImgStickerRes extends WBRes {
    private LocationType imageType;
    private String imageFileName;
    private String groupName;
    private int showWidth;
    private long addTime;

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setShowWidth(int showWidth) {
        this.showWidth = showWidth;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public Bitmap getDiyIconBitmap() {
        return decode(imageType, imageFileName);
    }
}

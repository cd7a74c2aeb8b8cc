/*
 * Background resource backed by an image file, adding a background type and a display name to
 * BackgroundRes. Asset images and icons are decoded through e.a, with an extra argument of 2 when
 * MyMovieApplication.isLowPhone is set; other locations fall back to the superclass. State
 * round-trips through BgImageMemento via createMemento and restoreFromMemento.
 */
package video.speed.virayeshfilm.resources;

import android.graphics.Bitmap;

import mobi.charmer.ffplayerlib.mementos.ObjectMemento;
import mobi.charmer.ffplayerlib.resource.BackgroundRes;
import mobi.charmer.lib.a.e;
import mobi.charmer.lib.resource.WBRes;

import video.speed.virayeshfilm.application.MyMovieApplication;
import video.speed.virayeshfilm.mementos.BgImageMemento;

public class BgImageRes extends BackgroundRes {

    private BgResType bgType = BgResType.IMAGE;

    private String showName;

    @Override
    public Bitmap getLocalImageBitmap() {
        // A null image type returns null before any decoding, whereas getIconBitmap has no such
        // check and defers to the superclass.
        if (imageType == null)
            return null;

        if (imageType == WBRes.LocationType.ASSERT) {
            if(MyMovieApplication.isLowPhone){
                return e.a(getResources(), imageFileName,2);
            }else{
                return e.a(getResources(), imageFileName);
            }
        }
        return super.getLocalImageBitmap();
    }

    @Override
    public Bitmap getIconBitmap() {
        if(getIconType() == WBRes.LocationType.ASSERT){
            if(MyMovieApplication.isLowPhone){
                return e.a(getResources(), getIconFileName(),2);
            }else{
                return e.a(getResources(), getIconFileName());
            }
        }
        return super.getIconBitmap();
    }


    public BgResType getBgType() {
        return bgType;
    }

    public void setBgType(BgResType bgType) {
        this.bgType = bgType;
    }

    @Override
    public long getOriginatorMark() {
        return 0L;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Saves name, fit type, file name, location type, type and show name.
     */
    @Override
    public ObjectMemento createMemento() {
        BgImageMemento memento = new BgImageMemento();
        memento.setName(getName());
        memento.setFitType(getFitType());
        memento.setImageFileName(getImageFileName());
        memento.setImageType(getImageType());
        memento.setBgType(bgType);
        memento.setShowName(showName);
        return memento;
    }

    @Override
    public void restoreFromMemento(ObjectMemento memento) {
        // Other memento classes are ignored. A BgTileImageMemento also passes this check because
        // it extends BgImageMemento.
        if (memento instanceof BgImageMemento) {
            BgImageMemento bMemento = (BgImageMemento) memento;
            setName(bMemento.getName());
            setFitType(bMemento.getFitType());
            setImageType(bMemento.getImageType());
            setImageFileName(bMemento.getImageFileName());
            this.showName = bMemento.getShowName();
            bgType = bMemento.getBgType();
        }
    }
}

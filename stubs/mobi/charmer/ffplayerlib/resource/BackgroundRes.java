// Replacement for the player library's background resource: an image file, where it lies, and how it fits.
package mobi.charmer.ffplayerlib.resource;

import android.graphics.Bitmap;

import mobi.charmer.ffplayerlib.mementos.BackgroundMemento;
import mobi.charmer.ffplayerlib.mementos.ObjectMemento;
import mobi.charmer.lib.resource.WBRes;

public class BackgroundRes extends WBRes {
    public enum FitType {
        FILL, FIT
    }

    protected LocationType imageType;
    protected String imageFileName;
    private FitType fitType = FitType.FILL;

    public LocationType getImageType() {
        return imageType;
    }

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public FitType getFitType() {
        return fitType;
    }

    public void setFitType(FitType fitType) {
        this.fitType = fitType;
    }

    public Bitmap getLocalImageBitmap() {
        return decode(imageType, imageFileName);
    }

    /** Tells which resource a memento came from. */
    public long getOriginatorMark() {
        return hashCode();
    }

    public ObjectMemento createMemento() {
        BackgroundMemento memento = new BackgroundMemento();
        memento.setName(getName());
        memento.setFitType(fitType);
        memento.setImageFileName(imageFileName);
        memento.setImageType(imageType);
        return memento;
    }

    public void restoreFromMemento(ObjectMemento memento) {
        if (memento instanceof BackgroundMemento) {
            BackgroundMemento bMemento = (BackgroundMemento) memento;
            setName(bMemento.getName());
            fitType = bMemento.getFitType();
            imageFileName = bMemento.getImageFileName();
            imageType = bMemento.getImageType();
        }
    }
}

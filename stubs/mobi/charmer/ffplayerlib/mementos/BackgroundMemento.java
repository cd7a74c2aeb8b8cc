// Replacement for the player library's background memento: what a BackgroundRes saves and the kind it restores.
package mobi.charmer.ffplayerlib.mementos;

import mobi.charmer.ffplayerlib.resource.BackgroundRes;
import mobi.charmer.lib.resource.WBRes;

public class BackgroundMemento implements ObjectMemento {
    private static final long serialVersionUID = 1L;

    private String name;
    private BackgroundRes.FitType fitType;
    private String imageFileName;
    private WBRes.LocationType imageType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BackgroundRes.FitType getFitType() {
        return fitType;
    }

    public void setFitType(BackgroundRes.FitType fitType) {
        this.fitType = fitType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public WBRes.LocationType getImageType() {
        return imageType;
    }

    public void setImageType(WBRes.LocationType imageType) {
        this.imageType = imageType;
    }

    /** A new resource of the kind this memento restores. */
    public BackgroundRes createBackgroundRes() {
        return new BackgroundRes();
    }
}

/*
 * Snapshot of a background image resource that adds a background type and a display name to
 * BackgroundMemento. BgImageRes fills it in createMemento and reads it back in restoreFromMemento.
 */
package video.speed.virayeshfilm.mementos;

import mobi.charmer.ffplayerlib.mementos.BackgroundMemento;
import mobi.charmer.ffplayerlib.resource.BackgroundRes;

import video.speed.virayeshfilm.resources.BgImageRes;
import video.speed.virayeshfilm.resources.BgResType;

public class BgImageMemento extends BackgroundMemento {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to IMAGE, so a memento whose type was never set still reports one.
     */
    private BgResType bgType = BgResType.IMAGE;

    private String showName;

    public BgResType getBgType() {
        return bgType;
    }

    public void setBgType(BgResType bgType) {
        this.bgType = bgType;
    }


    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public BackgroundRes createBackgroundRes() {
        return new BgImageRes();
    }
}

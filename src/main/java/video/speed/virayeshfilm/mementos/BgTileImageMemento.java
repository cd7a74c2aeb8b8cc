/*
 * Memento for tiled backgrounds with the same fields as BgImageMemento.
 * BgTileImageRes.restoreFromMemento accepts only this class.
 */
package video.speed.virayeshfilm.mementos;

import mobi.charmer.ffplayerlib.resource.BackgroundRes;

import video.speed.virayeshfilm.resources.BgTileImageRes;

public class BgTileImageMemento extends BgImageMemento{
    private static final long serialVersionUID = 1L;

    @Override
    public BackgroundRes createBackgroundRes() {
        return new BgTileImageRes();
    }
}

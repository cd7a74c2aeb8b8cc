/*
 * Keeps one int colour beside the inherited memento state and rebuilds as a BgColorImageRes.
 */
package video.speed.virayeshfilm.mementos;

import mobi.charmer.ffplayerlib.resource.BackgroundRes;

import video.speed.virayeshfilm.resources.BgColorImageRes;

/**
 * State saved from a BgColorImageRes: its colour besides what BgImageMemento keeps.
 */
public class BgColorImageMemento extends BgImageMemento {
    /**
     * Java serialization compares this value when reading saved state back.
     */
    private static final long serialVersionUID = 1L;

    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public BackgroundRes createBackgroundRes() {
        // The returned resource is a new BgColorImageRes; this method sets none of its fields.
        return new BgColorImageRes();
    }
}

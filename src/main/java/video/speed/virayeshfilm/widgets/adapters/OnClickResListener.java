package video.speed.virayeshfilm.widgets.adapters;

import mobi.charmer.lib.resource.WBRes;

/**
 * Told which resource the user picked.
 */
public interface OnClickResListener {
    void onClick(WBRes res);
}

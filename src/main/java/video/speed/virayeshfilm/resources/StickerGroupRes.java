/*
 * A WBRes menu entry that also carries its own VideoStickerManager, which StickerMenuManager sets
 * when it builds the entry.
 */
package video.speed.virayeshfilm.resources;

import mobi.charmer.lib.resource.WBRes;

public class StickerGroupRes extends WBRes {
	private VideoStickerManager stickerManager;

	public VideoStickerManager getStickerManager() {
		return stickerManager;
	}

	public void setStickerManager(VideoStickerManager stickerManager) {
		this.stickerManager = stickerManager;
	}
}

package video.speed.virayeshfilm.resources;

import android.content.Context;

/**
 * The stickers of one sticker group, made with the group's type.
 */
public class VideoStickerManager {
	private Context context;
	private int type;

	public VideoStickerManager(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	public int getType() {
		return type;
	}
}

/*
 * Builds, on the first getInstance call, an ordered list of 25 sticker group entries and serves it
 * through WBManager. Each entry pairs an asset icon with a newly constructed VideoStickerManager
 * for an integer type, so all 25 sticker managers are created eagerly inside that first call. The
 * list order, not the type number, sets each group's position in getRes(int).
 */
package video.speed.virayeshfilm.resources;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.manager.WBManager;

public class StickerMenuManager implements WBManager {
	/**
	 * Each element holds its own VideoStickerManager, and initResItem creates a new one for every
	 * entry.
	 */
	private List<StickerGroupRes> groupResList = new ArrayList<StickerGroupRes>();
	private static StickerMenuManager stickerManager;

	/**
	 * The first Context passed is kept in every entry and every sticker manager, and later
	 * arguments are ignored.
	 */
	public static StickerMenuManager getInstance(Context context) {
		if(stickerManager == null)
			stickerManager = new StickerMenuManager(context);
		return stickerManager;
	}

	private StickerMenuManager(Context context) {
		// The third argument is passed unchanged to the VideoStickerManager constructor. The list
		// runs in display order rather than type order, so for example 38 comes before 26.
		groupResList.add(initResItem(context, "group1", "stickers/img_diysticker_icon.png", 1));
		groupResList.add(initResItem(context, "group2", "stickers/icon_group/img_qmoji_icon.webp", 25));
		groupResList.add(initResItem(context, "group6", "stickers/gif_emoji/icon/img_01.png", 7));
		groupResList.add(initResItem(context, "group24", "stickers/gif_halloween/icon/img_sticker_hallo_icon.png", 38));
		groupResList.add(initResItem(context, "group25", "stickers/halloween/01.webp", 39));
		groupResList.add(initResItem(context, "group7", "stickers/rainbow/20.webp", 26));
		// Names repeat, as "group7" does here and "group8" does below, so a name alone does not
		// identify one entry; in both pairs the type numbers differ.
		groupResList.add(initResItem(context, "group7", "stickers/social_icon/04.webp", 35));
		groupResList.add(initResItem(context, "group23", "stickers/icon_group/img_travel_icon.png", 37));
		groupResList.add(initResItem(context, "group22", "stickers/icon_group/img_birthday_icon.png", 36));
		groupResList.add(initResItem(context, "group8", "stickers/icon_group/img_childhood_icon.webp", 32));
		groupResList.add(initResItem(context, "group8", "stickers/icon_group/glass_icon.webp", 28));
		groupResList.add(initResItem(context, "group9", "stickers/unicorn/16.webp", 27));
		groupResList.add(initResItem(context, "group10", "stickers/gif_cmoji/icon/09.webp", 18));
		groupResList.add(initResItem(context, "group11", "stickers/icon_group/img_loveday_icon.webp", 19));
		groupResList.add(initResItem(context, "group12", "stickers/pmoji/01.png", 23));
		groupResList.add(initResItem(context, "group13", "stickers/icon_group/img_light_icon.webp", 9));
		groupResList.add(initResItem(context, "group14", "stickers/icon_group/img_thuglife_icon.webp", 10));
		groupResList.add(initResItem(context, "group15", "stickers/icon_group/img_fire2_01.webp", 11));
		groupResList.add(initResItem(context, "group16", "stickers/loveday_1/01.webp", 20));
		groupResList.add(initResItem(context, "group17", "stickers/loveday_2/01.webp", 21));
		groupResList.add(initResItem(context, "group5", "stickers/mothersday_2/104.webp", 31));

		groupResList.add(initResItem(context, "group18", "stickers/icon_group/img_icon_gmoji.png", 8));
		groupResList.add(initResItem(context, "group19", "stickers/icon_group/img_icon_sticker01.webp", 4));
		groupResList.add(initResItem(context, "group20", "stickers/icon_group/img_icon_gif02.webp", 2));
		groupResList.add(initResItem(context, "group21", "stickers/icon_group/img_icon_gif03.webp", 3));

	}


	/**
	 * Builds the menu entry with icon location type ASSERT and attaches a new VideoStickerManager
	 * built from the same Context and type.
	 */
	private StickerGroupRes initResItem(Context context, String name, String iconFileName, int type) {
		StickerGroupRes menuItem = new StickerGroupRes();
		menuItem.setContext(context);
		menuItem.setName(name);
		menuItem.setIconType(WBRes.LocationType.ASSERT);
		menuItem.setIconFileName(iconFileName);

		VideoStickerManager stickerManager = new VideoStickerManager(context, type);
		menuItem.setStickerManager(stickerManager);
		return menuItem;
	}


	@Override
	public int getCount() {
		return groupResList.size();
	}

	@Override
	public WBRes getRes(int position) {
		// The returned object is a StickerGroupRes, so casting it back gives access to
		// getStickerManager. Any position outside 0 to 24 throws IndexOutOfBoundsException.
		return groupResList.get(position);
	}

	@Override
	public WBRes getRes(String assetPath) {
		// Always returns null, so groups can be reached only by position.
		return null;
	}

	@Override
	public boolean isRes(String uiFlag) {
		return false;
	}

}

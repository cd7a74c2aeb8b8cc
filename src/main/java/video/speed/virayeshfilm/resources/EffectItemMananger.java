/*
 * Builds, once per process, a fixed ordered catalogue of video effect entries and serves them by
 * position through the WBManager interface. getInstance creates the single instance on its first
 * call with the given Context, and later calls return that instance and ignore their argument. The
 * constructor fills resList through two initAssetsItem overloads: the seven-argument one also
 * attaches a purchase record and is used for the first five entries, while the five-argument one
 * is used for the rest. The list is not changed after construction, so getCount and getRes(int)
 * always see the same 20 entries in insertion order.
 */
package video.speed.virayeshfilm.resources;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.FilterRes;
import mobi.charmer.lib.filter.gpu.GPUFilterType;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.buy.BuyMaterial;
import mobi.charmer.lib.resource.buy.BuyMaterialManager;
import mobi.charmer.lib.resource.manager.WBManager;

public class EffectItemMananger implements WBManager {
	/**
	 * Insertion order is the position that getRes(int) uses, and the list is filled only in the
	 * constructor.
	 */
	private List<WBRes> resList = new ArrayList<WBRes>();
	/**
	 * Lazily created singleton, null until the first getInstance call.
	 */
	private static EffectItemMananger itemManager;

	/**
	 * The Context from the first caller is the one stored in every entry, and contexts passed in
	 * later calls are not used.
	 */
	public static EffectItemMananger getInstance(Context context) {
		if(itemManager == null)
			itemManager = new EffectItemMananger(context);
		return itemManager;
	}

	private EffectItemMananger(Context context) {
		// Color.parseColor turns "#ff6b7d" into the opaque ARGB int 0xFFFF6B7D. All five of these
		// entries share the "halloween_fx" buy name and the same buy colour.
		resList.add(initAssetsItem(context, "Blood", "effect/icon/img_effect_blood_icon.webp", Color.parseColor("#ff6b7d"), GPUFilterType.RED_COLOR_INVERT, "halloween_fx", Color.parseColor("#50E3C2")));
		resList.add(initAssetsItem(context, "Ghost", "effect/icon/img_effect_ghost_icon.webp", Color.parseColor("#ff6b7d"), GPUFilterType.DEVIL, "halloween_fx", Color.parseColor("#50E3C2")));
		resList.add(initAssetsItem(context, "Zoom", "effect/icon/img_effect_zoom_icon.webp", Color.parseColor("#ff6b7d"), GPUFilterType.SCALE_ANIM, "halloween_fx", Color.parseColor("#50E3C2")));
		resList.add(initAssetsItem(context, "Light", "effect/icon/img_effect_light_icon.webp", Color.parseColor("#ff6b7d"), GPUFilterType.LIGHTNING, "halloween_fx", Color.parseColor("#50E3C2")));
		resList.add(initAssetsItem(context, "X ray", "effect/icon/img_effect_x_ray_icon.webp", Color.parseColor("#ff6b7d"), GPUFilterType.INVERT_FLASH, "halloween_fx", Color.parseColor("#50E3C2")));

		// From here on the entries have no purchase record and are labelled only by the number
		// strings "1" to "15".
		resList.add(initAssetsItem(context, "1", "effect/icon/img_effect_glitch_icon.webp", Color.parseColor("#ff6b7d"), GPUFilterType.ZOOM_BLUE));
		resList.add(initAssetsItem(context, "2", "effect/icon/img_effect_icon_08.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_RGB));
		resList.add(initAssetsItem(context, "3", "effect/icon/img_effect_icon_09.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_BAD_TV));
		resList.add(initAssetsItem(context, "4", "effect/icon/img_effect_icon_10.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_RAINBOW));
		resList.add(initAssetsItem(context, "5", "effect/icon/img_effect_icon_11.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_GLITCHER));
		resList.add(initAssetsItem(context, "6", "effect/icon/img_effect_icon_12.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_SHADER));
		resList.add(initAssetsItem(context, "7", "effect/icon/img_effect_icon_05.webp", Color.parseColor("#ff90bc"), GPUFilterType.VIDEO_BIG1));
		resList.add(initAssetsItem(context, "8", "effect/icon/img_effect_icon_14.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_SCANLINES));
		resList.add(initAssetsItem(context, "9", "effect/icon/img_effect_icon_15.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_WOBBLE));
		resList.add(initAssetsItem(context, "10", "effect/icon/img_effect_icon_16.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_DUOTONE));
		resList.add(initAssetsItem(context, "11", "effect/icon/img_effect_icon_01.webp", Color.parseColor("#de866c"), GPUFilterType.RIGHT_MIRROR));
		resList.add(initAssetsItem(context, "12", "effect/icon/img_effect_icon_02.webp", Color.parseColor("#ff9bcb"), GPUFilterType.FOUR_GRID));
		resList.add(initAssetsItem(context, "13", "effect/icon/img_effect_icon_03.webp", Color.parseColor("#e4a5c7"), GPUFilterType.VIDEO_BIG2));
		resList.add(initAssetsItem(context, "14", "effect/icon/img_effect_icon_04.webp", Color.parseColor("#d6a388"), GPUFilterType.VIDEO_INVERT));

		resList.add(initAssetsItem(context, "15", "effect/icon/img_effect_icon_06.webp", Color.parseColor("#999999"), GPUFilterType.VIDEO_GRAY));

	}


	/**
	 * Builds an entry whose icon is read from the given path with location type ASSERT. No buy
	 * name or material is set.
	 */
	private FilterRes initAssetsItem(Context context, String name, String iconFileName, int color, GPUFilterType gpuType) {
		FilterRes item = new FilterRes();
		item.setContext(context);
		item.setName(name);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setIconFileName(iconFileName);
		item.setColor(color);
		item.setGpuFilterType(gpuType);
		return item;
	}

	/**
	 * Sets the same fields as the five-argument overload, plus a buy name and a BuyMaterial that
	 * BuyMaterialManager's singleton creates for that name. buyColor is set on the material, not
	 * on the entry's own colour.
	 */
	private FilterRes initAssetsItem(Context context, String name, String iconFileName, int color, GPUFilterType gpuType, String buyName, int buyColor) {
		FilterRes item = new FilterRes();
		item.setContext(context);
		item.setName(name);
		item.setIconType(WBRes.LocationType.ASSERT);
		item.setIconFileName(iconFileName);
		item.setColor(color);
		item.setGpuFilterType(gpuType);

		item.setBuyName(buyName);
		BuyMaterial buyMaterial = BuyMaterialManager.getInstance().createBuyMaterial(buyName);
		buyMaterial.setColor(buyColor);
		item.setBuyMaterial(buyMaterial);
		return item;
	}


	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public WBRes getRes(int position) {
		// Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1, which is
		// 0 to 19 here.
		return resList.get(position);
	}

	@Override
	public WBRes getRes(String assetPath) {
		// Entries can't be looked up by path: this returns null for every argument, and isRes
		// below returns false for every flag.
		return null;
	}

	@Override
	public boolean isRes(String uiFlag) {
		return false;
	}

	/**
	 * Membership is decided by List.contains, so it depends on the equals method of the entries.
	 */
	public boolean contains(WBRes res){
		return resList.contains(res);
	}

}

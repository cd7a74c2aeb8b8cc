/*
 * Provides a fixed, ordered list of 13 colour filter entries through the WBManager interface,
 * built on the first getInstance call and reused afterwards. Each entry gets an asset icon path, a
 * tint colour and a GPUFilterType, and getRes(int) returns the entries in the order they were
 * added.
 */
package video.speed.virayeshfilm.resources;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.FilterRes;
import mobi.charmer.lib.filter.gpu.GPUFilterType;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.manager.WBManager;

import video.speed.virayeshfilm.R;

public class FilterItemMananger implements WBManager {
	/**
	 * Position 0 holds the GPUFilterType.NOFILTER entry, followed by the six D entries and then
	 * the six E entries.
	 */
	private List<WBRes> resList = new ArrayList<WBRes>();
	private static FilterItemMananger itemManager;

	/**
	 * Only the first Context passed is kept, both in the entries and for reading the string
	 * resource.
	 */
	public static FilterItemMananger getInstance(Context context) {
		if(itemManager == null)
			itemManager = new FilterItemMananger(context);
		return itemManager;
	}

	private FilterItemMananger(Context context) {
		// Only this label comes from a string resource, so it follows the device language, while
		// the D and E labels are fixed text.
		resList.add(initAssetsItem(context, context.getString(R.string.filter_original), "filter/icon/edit/original.png", Color.parseColor("#f5a623"), GPUFilterType.NOFILTER));
		resList.add(initAssetsItem(context, "D1", "filter/icon/edit/d1.png", Color.parseColor("#de866c"), GPUFilterType.TONE_YOUNG));
		resList.add(initAssetsItem(context, "D2", "filter/icon/edit/d2.png", Color.parseColor("#ff9bcb"), GPUFilterType.TONE_WARM));
		resList.add(initAssetsItem(context, "D3", "filter/icon/edit/d3.png", Color.parseColor("#e4a5c7"), GPUFilterType.TONE_NATURAL));
		resList.add(initAssetsItem(context, "D4", "filter/icon/edit/d4.png", Color.parseColor("#d6a388"), GPUFilterType.TONE_ROMANCE));
		resList.add(initAssetsItem(context, "D5", "filter/icon/edit/d5.png", Color.parseColor("#ff90bc"), GPUFilterType.TONE_PURE));
		resList.add(initAssetsItem(context, "D6", "filter/icon/edit/d6.png", Color.parseColor("#999999"), GPUFilterType.TONE_ONCE));

		resList.add(initAssetsItem(context, "E1", "filter/icon/edit/e1.png", Color.parseColor("#ff6b7d"), GPUFilterType.TONE_PINK));
		resList.add(initAssetsItem(context, "E2", "filter/icon/edit/e2.png", Color.parseColor("#f5d863"), GPUFilterType.TONE_YELLOW));
		resList.add(initAssetsItem(context, "E3", "filter/icon/edit/e3.png", Color.parseColor("#a2bdd8"), GPUFilterType.TONE_HULK));
		resList.add(initAssetsItem(context, "E4", "filter/icon/edit/e4.png", Color.parseColor("#7de0bf"), GPUFilterType.TONE_BLUE));
		resList.add(initAssetsItem(context, "E5", "filter/icon/edit/e5.png", Color.parseColor("#a4b1a9"), GPUFilterType.DREAM));
		resList.add(initAssetsItem(context, "E6", "filter/icon/edit/e6.png", Color.parseColor("#5e595a"), GPUFilterType.MISS));
	}


	/**
	 * Copies its arguments into a new FilterRes with icon location type ASSERT and sets no
	 * purchase data.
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


	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public WBRes getRes(int position) {
		// Throws IndexOutOfBoundsException for any position outside 0 to 12.
		return resList.get(position);
	}

	@Override
	public WBRes getRes(String assetPath) {
		// Always returns null, because entries can't be looked up by path.
		return null;
	}

	@Override
	public boolean isRes(String uiFlag) {
		return false;
	}
}

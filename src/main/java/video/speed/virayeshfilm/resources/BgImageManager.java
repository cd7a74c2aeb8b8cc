/*
 * Lazily created singleton catalog of background resources. The constructor builds it once as a
 * fixed, ordered list of asset-backed WBRes items. The initAssetItem overloads choose the resource
 * class by their arguments: two strings make a blur entry, one color a solid-color entry, two or
 * three colors a gradient entry, and a BgResType an image or tiled entry. Callers reach entries by
 * position through getCount and getRes(int), by name through getRes(String), or find a position
 * with indexOf.
 */
package video.speed.virayeshfilm.resources;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.BlurBackgroundRes;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.manager.WBManager;

public class BgImageManager implements WBManager {

    private static BgImageManager bgImageManager = null;

    private Context context;

    private List<WBRes> resList;

    /**
     * The context from the first call is kept for the life of the process. Later calls ignore
     * their argument and return the same instance.
     */
    public static BgImageManager getInstance(Context context) {
        if (bgImageManager == null) {
            bgImageManager = new BgImageManager(context);
        }
        return bgImageManager;
    }

    private BgImageManager(Context context) {
        resList = new ArrayList<>();
        this.context = context;
        // List order fixes every index used by getRes(int) and indexOf, so inserting an entry
        // shifts all later ones. For example, bg_blur is 0, bg_1 is 1, bg_3 is 2 and halloween021
        // is 3.
        resList.add(initAssetItem("bg_blur","bg_icon/img_01.png"));
        // Solid-color entries pair an icon asset with a parsed color, and the bitmap is painted
        // from the color, not from the icon.
        resList.add(initAssetItem("bg_1","bg_icon/img_02.png", Color.parseColor("#FFFFFF")));
        resList.add(initAssetItem("bg_3","bg_icon/img_04.png", Color.parseColor("#000000")));

        // Tile entries use the same asset as icon and image. Passing TILE makes the four-argument
        // overload build a BgTileImageRes, which repeats the image across a square bitmap.
        resList.add(initAssetItem("halloween021","bg/halloween021.webp","bg/halloween021.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween022","bg/halloween022.webp","bg/halloween022.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween023","bg/halloween023.webp","bg/halloween023.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween024","bg/halloween024.webp","bg/halloween024.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween025","bg/halloween025.webp","bg/halloween025.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween026","bg/halloween026.webp","bg/halloween026.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween027","bg/halloween027.webp","bg/halloween027.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween028","bg/halloween028.webp","bg/halloween028.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween029","bg/halloween029.webp","bg/halloween029.webp", BgResType.TILE));

        resList.add(initAssetItem("halloween01","bg/halloween01.webp","bg/halloween01.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween02","bg/halloween02.webp","bg/halloween02.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween03","bg/halloween03.webp","bg/halloween03.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween04","bg/halloween04.webp","bg/halloween04.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween05","bg/halloween05.webp","bg/halloween05.webp", BgResType.TILE));
        resList.add(initAssetItem("halloween06","bg/halloween06.webp","bg/halloween06.webp", BgResType.TILE));

        // Names are not contiguous (there is no bg_2, bg_12 or bg_24), so find entries by name
        // rather than deriving a name from a position.
        resList.add(initAssetItem("bg_4","bg_icon/img_05.png", Color.parseColor("#FF3D49")));
        resList.add(initAssetItem("bg_5","bg_icon/img_06.png", Color.parseColor("#FFEE00")));
        resList.add(initAssetItem("bg_6","bg_icon/img_07.png", Color.parseColor("#578BFF")));
        resList.add(initAssetItem("bg_7","bg_icon/img_08.png", Color.parseColor("#00C6FF")));
        resList.add(initAssetItem("bg_8","bg_icon/img_09.png", Color.parseColor("#EACFD4")));
        resList.add(initAssetItem("bg_9","bg_icon/img_10.png", Color.parseColor("#F7EADA")));
        resList.add(initAssetItem("bg_10","bg_icon/img_11.png", Color.parseColor("#CEFFC6")));
        resList.add(initAssetItem("bg_11","bg_icon/img_12.png", Color.parseColor("#C3CADA")));

        // Two colors call the two-color gradient overload and three colors the three-color one.
        // Both build the player library's BgShaderColorImageRes, not the class of the same name in
        // this package.
        resList.add(initAssetItem("bg_13","bg_icon/img_14.png", Color.parseColor("#ffdde1"), Color.parseColor("#ee9ca7")));
        resList.add(initAssetItem("bg_14","bg_icon/img_15.png", Color.parseColor("#E2B0FF"), Color.parseColor("#9F44D3")));
        resList.add(initAssetItem("bg_15","bg_icon/img_16.png", Color.parseColor("#2980B9"), Color.parseColor("#6DD5FA"), Color.parseColor("#FFFFFF")));
        resList.add(initAssetItem("bg_16","bg_icon/img_17.png", Color.parseColor("#40E0D0"), Color.parseColor("#FF8C00"),Color.parseColor("#FF0080")));
        resList.add(initAssetItem("bg_17","bg_icon/img_18.png", Color.parseColor("#03001a"), Color.parseColor("#ec38bc"),Color.parseColor("#fdeff9")));

        resList.add(initAssetItem("bg_18","bg/03.webp","bg/03.webp", BgResType.TILE));
        resList.add(initAssetItem("bg_19","bg/img_easter_bg_03.webp","bg/img_easter_bg_03.webp", BgResType.TILE));

        resList.add(initAssetItem("bg_20","bg/04.webp","bg/04.webp", BgResType.TILE));
        resList.add(initAssetItem("bg_21","bg/06.webp","bg/06.webp", BgResType.TILE));
        resList.add(initAssetItem("bg_22","bg/05.webp","bg/05.webp", BgResType.TILE));
        resList.add(initAssetItem("bg_23","bg/10.webp","bg/10.webp", BgResType.TILE));
        resList.add(initAssetItem("bg_25","bg/08.webp","bg/08.webp", BgResType.TILE));
        resList.add(initAssetItem("bg_26","bg/07.webp","bg/07.webp", BgResType.TILE));
    }

    /**
     * Only IMAGE yields a plain BgImageRes, and any other type passed here yields a
     * BgTileImageRes. These are the only entries that call setCircle(true).
     */
    protected BgImageRes initAssetItem(String name, String iconFileName, String imageFileName, BgResType type) {
        BgImageRes item;
        if (type == BgResType.IMAGE) {
            item = new BgImageRes();
        } else {
            item = new BgTileImageRes();
        }
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconFileName);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setBgType(type);
        item.setImageFileName(imageFileName);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setCircle(true);
        return item;
    }
    /**
     * Sets only context, name and icon: no image file, image type or background type is given to
     * the blur entry.
     */
    protected BlurBackgroundRes initAssetItem(String name, String iconFileName) {
        BlurBackgroundRes item = new BlurBackgroundRes();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconFileName);
        item.setIconType(WBRes.LocationType.ASSERT);
        return item;
    }

    /**
     * Returns a BgColorImageRes with bgType COLOR. No image file name is set, because its bitmap
     * is painted from the color instead of loaded from a file.
     */
    protected BgImageRes initAssetItem(String name, String iconName, int color){
        BgColorImageRes item = new BgColorImageRes();
        item.setContext(context);
        item.setName(name);
        item.setColor(color);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setIconFileName(iconName);
        item.setBgType(BgResType.COLOR);
        return item;
    }

    /**
     * Sets start, center and end colors.
     */
    protected mobi.charmer.ffplayerlib.resource.BgShaderColorImageRes initAssetItem(String name, String iconName, int startColor, int centerColor, int endColor){
        mobi.charmer.ffplayerlib.resource.BgShaderColorImageRes item = new mobi.charmer.ffplayerlib.resource.BgShaderColorImageRes();
        item.setContext(context);
        item.setName(name);
        item.setStartColor(startColor);
        item.setCenterColor(centerColor);
        item.setEndColor(endColor);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setIconFileName(iconName);
        return item;
    }
    /**
     * Only start and end colors are set; the center color is left unset.
     */
    protected mobi.charmer.ffplayerlib.resource.BgShaderColorImageRes initAssetItem(String name, String iconName, int startColor, int endColor){
        mobi.charmer.ffplayerlib.resource.BgShaderColorImageRes item = new mobi.charmer.ffplayerlib.resource.BgShaderColorImageRes();
        item.setContext(context);
        item.setName(name);
        item.setStartColor(startColor);
        item.setEndColor(endColor);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setIconFileName(iconName);
        return item;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public WBRes getRes(int ind) {
        return resList.get(ind);
    }

    /**
     * Matches by equals and returns -1 when res is not in the list.
     */
    public int indexOf(BgImageRes res) {
        return resList.indexOf(res);
    }

    /**
     * Linear scan for an exact name; the first match wins, and the method returns null when
     * nothing matches. A null name makes compareTo throw NullPointerException.
     */
    @Override
    public WBRes getRes(String name) {
        for (int i = 0; i < resList.size(); i++) {
            WBRes res = resList.get(i);
            if (res.getName().compareTo(name) == 0) {
                return res;
            }
        }
        return null;
    }

    @Override
    public boolean isRes(String s) {
        return false;
    }
}

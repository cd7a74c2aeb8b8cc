/*
 * Lists user-made image stickers from files in a diySticker folder on external storage and serves
 * them through WBManager. The constructor fills the list only for StickerTypeEnum.DIY, sorted
 * newest first by a time read from each file name. addRes puts the first entry of the shared
 * StickerSwap.resList at the front. removeRes deletes an entry's file, asks the media scanner to
 * rescan that path and drops the entry.
 */
package video.speed.virayeshfilm.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.ImgStickerRes;
import mobi.charmer.lib.d.a_2;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.manager.WBManager;
import mobi.charmer.lib.sysutillib.b;

import video.speed.virayeshfilm.type.StickerTypeEnum;
import video.speed.virayeshfilm.utils.StickerSwap;

public class DiyStickerAssetsManager implements WBManager {
    private Context mContext;
    private List<ImgStickerRes> resList;

    public DiyStickerAssetsManager(Context context, StickerTypeEnum type) {
        mContext = context;

        // A null type returns before the list is created and leaves resList null, so the other
        // methods need a non-null type first.
        if (type == null)
            return;

        resList = new ArrayList<ImgStickerRes>();
        if (type == StickerTypeEnum.DIY){
            initListFromNative();
        }
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public WBRes getRes(int ind) {
        return resList.get(ind);
    }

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

    private void initListFromNative() {
        String packageName = a_2.a(mContext.getPackageName());
        // The folder is the external storage root, then the value a_2.a gives for the package
        // name, then diySticker.
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/" + packageName + "/" + "diySticker";
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            int num = 6;
            // Each sticker's show width is the value from b.b divided by 6 and rounded; for
            // example, 1080 gives 180.
            int width = Math.round(b.b(mContext)/(float)num);
            for (int i = 0; i < files.length; i++) {
                File fileImg = files[i];
                // Empty files are deleted instead of listed.
                if (fileImg != null && fileImg.length() != 0) {
                    String name = fileImg.getAbsolutePath();
                    String imgName = name.substring(name.lastIndexOf("/") + 1);
                    // The time is the text between the first underscore and the first dot, so
                    // abc_12345.png gives 12345, and 12345.png, which has no underscore, also
                    // gives 12345. A name with no dot makes substring throw, which the try below
                    // does not catch.
                    String timeStr = imgName.substring(imgName.indexOf("_") + 1, imgName.indexOf("."));
                    long time = System.currentTimeMillis();
                    try {
                        // A non-numeric value keeps the current time, which sorts that sticker
                        // ahead of those with older stamps.
                        time = Long.valueOf(timeStr);
                    }catch (Exception e){
                        // not a timestamp: keep the current time
                    }

                    ImgStickerRes item = new ImgStickerRes();
                    item.setContext(mContext);
                    item.setName(imgName);
                    item.setImageType(WBRes.LocationType.CACHE);
                    item.setImageFileName(name);
                    item.setIconFileName(name);
                    item.setGroupName("diySticker");
                    item.setShowWidth(width);
                    item.setAddTime(time);
                    resList.add(item);
                } else {
                    fileImg.delete();
                }
            }
            // Sorting is skipped for zero or one entry. An exception from the sort is printed and
            // otherwise ignored.
            if(resList.size() > 1){
                SortComparator comparator = new SortComparator();
                try {
                    Collections.sort(resList, comparator);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public void addRes(){
        // Takes only the first entry of StickerSwap.resList and does nothing when that list is
        // null or empty. Inserting at index 0 matches the newest-first order, and duplicates are
        // not checked.
        if (null != StickerSwap.resList && StickerSwap.resList.size() > 0){
            ImgStickerRes imgStickerRes = StickerSwap.resList.get(0);
            if (imgStickerRes != null){
                resList.add(0,imgStickerRes);
            }
        }
    }

    public void removeRes(int position){
        // Positions at or past the end are ignored, but a negative position makes get throw. The
        // scan broadcast is sent whether or not the file existed.
        if (position < resList.size()){
            ImgStickerRes res = resList.get(position);

            File file = new File(res.getImageFileName());
            if (file.exists()){
                file.delete();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            resList.remove(position);
        }
    }

    /**
     * Orders by add time, descending. Equal times keep their relative order because
     * Collections.sort is stable.
     */
    private class SortComparator implements Comparator<ImgStickerRes> {
        @Override
        public int compare(ImgStickerRes o1, ImgStickerRes o2) {
            long m1 = o1.getAddTime();
            long m2 = o2.getAddTime();
            if(m1 > m2)  {
                return -1;
            }else if(m1 < m2){
                return 1;
            }else {
                return 0;
            }
        }
    }
}

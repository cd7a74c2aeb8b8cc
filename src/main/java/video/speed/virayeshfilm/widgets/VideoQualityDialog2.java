/*
 * Lets the user pick an export resolution and quality for the video project and shows an estimated
 * output size. On creation, dpiFiltration builds the resolution entries from x.values(), limited
 * by the largest short side of the project's items. For each entry, setMbps precomputes a bitrate
 * and a size text for all three qualities. showSelectSizeData then writes the chosen entry's dpi,
 * its bitrate and a quality number into the project and refreshes the three labels. Both popups
 * call it again after a choice, and it needs selectDPIItem to be set first.
 */
package video.speed.virayeshfilm.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mobi.charmer.ffplayerlib.core.aa;
import mobi.charmer.ffplayerlib.core.x;
import mobi.charmer.ffplayerlib.core.y;
import mobi.charmer.lib.sysutillib.b;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.application.MyMovieApplication;

public class VideoQualityDialog2 extends Dialog {
    private aa videoProject;
    private List<DPIItem> dpiItems;
    private DPIItem selectDPIItem;
    private TextView dpiText;
    private TextView sizeText;
    private TextView qualityText;

    private DPIPopUpWindow dpiPopUpWindow;
    private QualityPopUpWindow qualityPopUpWindow;
    /**
     * Base bitrate that every quality keeps; setMbps scales only the part of an entry's g that
     * lies above it.
     */
    private int minMbps = 100000;//最低要求比特率
    /**
     * Overwritten on each pass of setMbps's loop, so it holds a meaningful value only inside that
     * loop.
     */
    private float bitQualityScale = 1f;//画质与预设minMbps的比例
    private View dpiButton;
    private View qualityButton;
    /**
     * Read once from videoProject.s() in the constructor and treated as milliseconds by setMbps,
     * so later changes to the project's length do not reach this dialog.
     */
    private long time;


    public VideoQualityDialog2(Context context, aa videoProject, int themeResID) {
        super(context, themeResID);
        this.videoProject = videoProject;
        time = videoProject.s();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_quality2);

        dpiText = findViewById(R.id.video_dpi_txt);
        qualityText = findViewById(R.id.video_quality_txt);
        sizeText = findViewById(R.id.video_size_txt);

        dpiText.setTypeface(MyMovieApplication.TextFont);
        qualityText.setTypeface(MyMovieApplication.TextFont);
        sizeText.setTypeface(MyMovieApplication.TextFont);

        dpiButton = findViewById(R.id.video_dpi_layout);
        dpiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDpiPop();
            }
        });
        qualityButton = findViewById(R.id.video_quality_layout);
        qualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQualityPop();
            }
        });
        // Order matters: dpiFiltration fills dpiItems and selectDPIItem, and showSelectSizeData
        // dereferences selectDPIItem, so it would throw if run first.
        dpiFiltration();
        showSelectSizeData();
    }

    private void showDpiPop() {
        // A new popup is built on each tap and is given the current entry so it can mark it; the
        // callback swaps the selection, rewrites the project and labels, then dismisses and drops
        // the popup.
        dpiPopUpWindow = new DPIPopUpWindow(getContext(), videoProject);
        dpiPopUpWindow.setContent(dpiItems, new DPIPopUpWindow.OnSelectDPIListener() {
            @Override
            public void onSelect(DPIItem dpi) {
                selectDPIItem = dpi;
                showSelectSizeData();
                if (dpiPopUpWindow != null)
                    dpiPopUpWindow.dismiss();
                dpiPopUpWindow = null;
            }
        }, selectDPIItem);
        // Shifts the popup left of the button by the value b.a returns for 16.
        int offset = b.a(getContext(), 16);
        dpiPopUpWindow.showAsDropDown(dpiButton, -offset, 0);
    }

    private void showQualityPop() {
        qualityPopUpWindow = new QualityPopUpWindow(getContext(), videoProject);
        qualityPopUpWindow.setContent(new QualityPopUpWindow.OnSelectQualityListener() {
            @Override
            public void onSelect(Quality quality) {
                // The quality is stored on the selected entry itself, so each resolution keeps its
                // own choice; switching resolution shows that entry's quality, which is MEDIUM
                // unless changed.
                selectDPIItem.setSelectQuality(quality);
                showSelectSizeData();
                if (qualityPopUpWindow != null)
                    qualityPopUpWindow.dismiss();
                qualityPopUpWindow = null;
            }
        }, selectDPIItem);
        int offset = b.a(getContext(), 16);
        qualityPopUpWindow.showAsDropDown(qualityButton, -offset, 0);
    }


    /**
     * 显示带参数的数据
     */
    public void showSelectSizeData() {
        // Pushes the entry's dpi and its bitrate for the current quality into the project before
        // the labels are set; this needs onCreate to have run, since it writes to the TextViews.
        videoProject.a(selectDPIItem.dpi);
        videoProject.e(selectDPIItem.getOutBitrate());
        dpiText.setText(selectDPIItem.dpi.f + getContext().getText(R.string.save_pixel).toString());
        sizeText.setText(selectDPIItem.getSize());

        String quality = "";
        // Besides choosing the label, each quality passes its own number to videoProject.f: 10 for
        // HIGHT, 6 for MEDIUM and 4 for LOW.
        switch (selectDPIItem.selectQuality) {
            case HIGHT:
                quality = getContext().getText(R.string.high).toString();
                videoProject.f(10);
                break;
            case MEDIUM:
                quality = getContext().getText(R.string.medium).toString();
                videoProject.f(6);
                break;
            case LOW:
                quality = getContext().getText(R.string.low).toString();
                videoProject.f(4);
                break;
        }
        quality += getContext().getText(R.string.quality_1).toString();
        qualityText.setText(quality);
    }

    /**
     * Call only after the dialog has been created, because the export button is looked up in the
     * layout that onCreate sets.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_export).setOnClickListener(listener);
    }


    /**
     * 过滤分辨率，图片素材的，要与保存的大小对比过滤
     */
    private void dpiFiltration() {
        // 短边最大的
        int maxShortSide = 0;

        // 找到视频和图片短边最大值
        for (y videoOrImage : videoProject.f()) {
            // The largest short side bounds the resolutions offered; with no items, maxShortSide
            // stays 0 and the fallback below is used.
            int shortSide = Math.min(videoOrImage.a(), videoOrImage.b());
            if (shortSide > maxShortSide) {
                maxShortSide = shortSide;
            }
        }

        for (y videoOrImage : videoProject.f()) {
            Log.i("MyData"," video width "+videoOrImage.a()+" height "+videoOrImage.b());
        }

        dpiItems = new ArrayList<>();
        // The medium and low device flags each drop one value from the end of x.values(), so a
        // device with both flags loses the last two.
        int size = x.values().length;
        if (MyMovieApplication.isMediumPhone) {
            size = size - 1;
        }

        if (MyMovieApplication.isLowPhone) {
            size = size - 1;
        }
        for (int i = 0; i < size; i++) {
            x dpi = x.values()[i];

            // The loop stops at the first value whose f exceeds the largest short side, so values
            // after it are never checked, even smaller ones.
            if (maxShortSide < dpi.f) {//最大短边小于当前的分辨率，则停止
                break;
            }

            DPIItem dpiItem = new DPIItem();
            dpiItem.dpi = dpi;
            setMbps(dpiItem);
            dpiItems.add(dpiItem);
        }

        // The list is empty when the first value's f already exceeds the largest short side; it
        // then holds DPI_320 alone.
        if (dpiItems.size() == 0) {
            //有可能为0的话，那就加DPI_320吧
            DPIItem dpiItem = new DPIItem();
            dpiItem.dpi = x.DPI_320;
            setMbps(dpiItem);
            dpiItems.add(dpiItem);
        }
        // 翻转显示
        Collections.reverse(dpiItems);
        // After reversal the last value added comes first: with A to E added, the order is E, D,
        // C, B, A and D is preselected; with any other count the first entry is.
        if (dpiItems.size() == 5) {
            selectDPIItem = dpiItems.get(1);
        } else {
            selectDPIItem = dpiItems.get(0);
        }
    }

    /**
     * 设置比特率
     */
    private void setMbps(DPIItem dpi) {
        // Each pass first sets the quality, which picks the slot that setOutBitrate and setSize
        // then write.
        x dpix = dpi.dpi;
        for (Quality quality : Quality.values()) {
            dpi.setSelectQuality(quality);
            switch (quality) {
                case HIGHT:
                    bitQualityScale = 1f;
                    break;
                case MEDIUM:
                    bitQualityScale = 0.63f;
                    break;
                case LOW:
                    bitQualityScale = 0.3f;
                    break;
            }
            //在最低要求比特率的基础上加上分辨率额外多出来的比特率
            float outBitrate = ((float) dpix.g - minMbps) * bitQualityScale + minMbps;
            dpi.setOutBitrate(Math.round(outBitrate));

            //导出之后的预估大小 outBitrate单位为bps, time的单位是ms，这里使用1M = 1000000
            float size = new BigDecimal(outBitrate / 1000000f * time / 1000f).setScale(2, RoundingMode.UP).floatValue();
            dpi.setSize(String.format(Locale.US, "%.2f", size) + "M");
        }

        dpi.setSelectQuality(Quality.MEDIUM);
    }

    /**
     * Holds one resolution plus a bitrate and a size text per quality; selectQuality decides which
     * slot each getter reads and each setter fills.
     */
    public static class DPIItem {
        public x dpi;
        public Quality selectQuality = Quality.MEDIUM;
        public String highSize;
        public String mediumSize;
        public String lowSize;

        private int highOutBitrate;
        private int mediumOutBitrate;
        private int lowOutBitrate;

        public String getSize() {
            switch (selectQuality) {
                case HIGHT:
                    return highSize;
                case MEDIUM:
                    return mediumSize;
                case LOW:
                    return lowSize;
                default:
                    return mediumSize;
            }
        }

        public int getOutBitrate() {
            switch (selectQuality) {
                case HIGHT:
                    return highOutBitrate;
                case MEDIUM:
                    return mediumOutBitrate;
                case LOW:
                    return lowOutBitrate;
                default:
                    return mediumOutBitrate;
            }
        }

        public void setSelectQuality(Quality selectQuality) {
            this.selectQuality = selectQuality;
        }

        /**
         * Writes only the slot of the current quality, so callers must set selectQuality first, as
         * setMbps does.
         */
        public void setSize(String size) {
            switch (selectQuality) {
                case HIGHT:
                    highSize = size;
                    break;
                case MEDIUM:
                    mediumSize = size;
                    break;
                case LOW:
                    lowSize = size;
                    break;
            }
        }

        public void setOutBitrate(int outBitrate) {
            switch (selectQuality) {
                case HIGHT:
                    highOutBitrate = outBitrate;
                    break;
                case MEDIUM:
                    mediumOutBitrate = outBitrate;
                    break;
                case LOW:
                    lowOutBitrate = outBitrate;
                    break;
            }
        }
    }

    public enum Quality {
        HIGHT, MEDIUM, LOW
    }
}

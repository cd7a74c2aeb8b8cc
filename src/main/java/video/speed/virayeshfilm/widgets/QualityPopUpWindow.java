package video.speed.virayeshfilm.widgets;

import android.content.Context;

import mobi.charmer.ffplayerlib.core.aa;

import video.speed.virayeshfilm.R;

/**
 * Lists the three export qualities, the selected resolution's one marked; a pick goes to the
 * listener. It shares DPIPopUpWindow's list.
 */
public class QualityPopUpWindow extends DPIPopUpWindow {
    private static final int[] NAMES = {R.string.high, R.string.medium, R.string.low};

    public QualityPopUpWindow(Context context, aa project) {
        super(context, project);
    }

    public void setContent(OnSelectQualityListener listener, VideoQualityDialog2.DPIItem selectItem) {
        for (VideoQualityDialog2.Quality quality : VideoQualityDialog2.Quality.values()) {
            addItem(context.getString(NAMES[quality.ordinal()]) + context.getString(R.string.quality_1),
                    quality == selectItem.selectQuality, v -> listener.onSelect(quality));
        }
    }

    public interface OnSelectQualityListener {
        void onSelect(VideoQualityDialog2.Quality quality);
    }
}

package video.speed.virayeshfilm.widgets;

import android.graphics.Bitmap;

/**
 * The editor's canvas, as far as its ratio picker (CanvasAdapter) reads it.
 */
public class VideoCanvasView {

    /**
     * One canvas ratio: its icon's size in px, and either the video's own frame (videoIcon and
     * showText) or a drawable icon (iconSrc).
     */
    public static class CanvasScale {
        public int width;
        public int height;
        public boolean isVideoScale;
        public Bitmap videoIcon;
        public String showText;
        public int iconSrc;
    }
}

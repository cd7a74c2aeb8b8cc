package video.speed.virayeshfilm.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that, with setClipOutLines(true), clips its picture to rounded corners of the clip
 * radius: a circle once the radius reaches half its side.
 */
public class CircleImageView extends ImageView {
    private boolean clipOutLines;
    private int clipRadius;
    private final Path clipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipOutLines(boolean clipOutLines) {
        this.clipOutLines = clipOutLines;
        invalidate();
    }

    public void setClipRadius(int clipRadius) {
        this.clipRadius = clipRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipOutLines) {
            float radius = Math.min(clipRadius, Math.min(getWidth(), getHeight()) / 2f);
            clipPath.reset();
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}

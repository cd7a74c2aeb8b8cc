// Replacement for the player library's gradient background: start, optional center and end colours, left to right.
package mobi.charmer.ffplayerlib.resource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class BgShaderColorImageRes extends BackgroundRes {
    private int startColor;
    private Integer centerColor;
    private int endColor;

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        int[] colors = centerColor == null ? new int[]{startColor, endColor} : new int[]{startColor, centerColor, endColor};
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 10, 0, colors, null, Shader.TileMode.CLAMP));
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPaint(paint);
        return bitmap;
    }
}

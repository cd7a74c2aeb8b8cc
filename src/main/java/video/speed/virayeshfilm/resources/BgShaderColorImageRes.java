/*
 * Gradient background resource that paints a horizontal linear gradient of two or three colors
 * into a 10 by 10 bitmap. The count set through setColor chooses the form. getColor and setColor
 * read and write that count, not a color value.
 */
package video.speed.virayeshfilm.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class BgShaderColorImageRes extends BgImageRes {

    private Paint paint = new Paint();
    private Shader mShader;
    protected int colorNum;
    private int startColor;
    private int centerColor;
    private int endColor;

    @Override
    public Bitmap getLocalImageBitmap() {

        // colorNum defaults to 0, so unless setColor(3) is called the two-color form is used and
        // centerColor is ignored.
        if (colorNum == 3) {
            mShader = new LinearGradient(0, 15, 20, 15,
                    new int[]{startColor, centerColor, endColor},
                    null, Shader.TileMode.REPEAT);
        }else {
            mShader = new LinearGradient(0, 15, 20, 15,
                    new int[]{startColor, endColor},
                    null, Shader.TileMode.REPEAT);

        }
        // The shader is rebuilt from the current fields on every call, so setter changes appear in
        // the next bitmap.
        paint.setShader(mShader);
        Bitmap newB = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        new Canvas(newB).drawPaint(paint);
        return newB;
    }

    public int getColor(){
        return colorNum;
    }

    public void setColor(int num){
        this.colorNum = num;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }
}

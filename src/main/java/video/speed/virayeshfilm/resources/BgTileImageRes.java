/*
 * Tiled background resource. It decodes its image file through e.a and repeats it both ways across
 * a square bitmap, 600 pixels on a side when MyMovieApplication.isLowPhone is set and 800
 * otherwise. Its memento is a BgTileImageMemento carrying the same fields that BgImageRes saves.
 */
package video.speed.virayeshfilm.resources;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import mobi.charmer.ffplayerlib.mementos.ObjectMemento;
import mobi.charmer.lib.a.e;

import video.speed.virayeshfilm.application.MyMovieApplication;
import video.speed.virayeshfilm.mementos.BgTileImageMemento;

public class BgTileImageRes extends BgImageRes {

    @Override
    public Bitmap getLocalImageBitmap() {
        int size ;
        if (MyMovieApplication.isLowPhone) {
            size = 600;
        }else {
            size = 800;
        }

        // Unlike BgImageRes, this method does not check the image type and passes no low-phone
        // argument to e.a.
        Bitmap imgBit = e.a(getResources(), imageFileName);
        Bitmap newBit = Bitmap.createBitmap(size, size,
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // If decoding gives null or a recycled bitmap, no shader is set, and the square is filled
        // with the default Paint color, which is opaque black.
        if (imgBit != null && !imgBit.isRecycled()) {
            paint.setShader(new BitmapShader(imgBit, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT));

        }
        paint.setAntiAlias(true);
        new Canvas(newBit).drawPaint(paint);
        // The shader is cleared before the source is recycled, so the paint holds no reference to
        // it. The result keeps its own pixels in newBit.
        paint.setShader(null);
        if (imgBit != null && !imgBit.isRecycled()) {
            imgBit.recycle();
        }
        return newBit;
    }

    @Override
    public ObjectMemento createMemento() {
        BgTileImageMemento memento = new BgTileImageMemento();
        memento.setName(getName());
        memento.setFitType(getFitType());
        memento.setImageFileName(getImageFileName());
        memento.setImageType(getImageType());
        memento.setBgType(getBgType());
        memento.setShowName(getShowName());
        return memento;
    }

    @Override
    public void restoreFromMemento(ObjectMemento memento) {
        // Only a BgTileImageMemento is accepted; a plain BgImageMemento leaves this resource
        // unchanged.
        if (memento instanceof BgTileImageMemento) {
            BgTileImageMemento bMemento = (BgTileImageMemento) memento;
            setName(bMemento.getName());
            setFitType(bMemento.getFitType());
            setImageType(bMemento.getImageType());
            setImageFileName(bMemento.getImageFileName());
            setBgType(bMemento.getBgType());
            setShowName(bMemento.getShowName());
        }
    }
}

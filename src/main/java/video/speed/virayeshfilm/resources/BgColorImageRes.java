/*
 * Background resource for one solid color, whose bitmap is a small square filled with that color.
 * Its memento records the name, background type, display name and color.
 */
package video.speed.virayeshfilm.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import mobi.charmer.ffplayerlib.mementos.ObjectMemento;

import video.speed.virayeshfilm.mementos.BgColorImageMemento;

public class BgColorImageRes extends BgImageRes {
    protected int color;

    @Override
    public Bitmap getLocalImageBitmap() {
        // Twenty by twenty pixels is enough because every pixel is the same. A fully transparent
        // color leaves the new bitmap transparent.
        Bitmap newB = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new Canvas(newB).drawColor(color);
        return newB;
    }

    public int getColor(){
        return color;
    }

    public void setColor(int color){
        this.color = color;
    }

    @Override
    public ObjectMemento createMemento() {
        BgColorImageMemento memento = new BgColorImageMemento();
        memento.setName(getName());
        memento.setBgType(getBgType());
        memento.setShowName(getShowName());
        memento.setColor(color);
        return memento;
    }

    @Override
    public void restoreFromMemento(ObjectMemento memento) {
        // Mementos of any other class are ignored. Fit type and image file name are neither saved
        // nor restored here, unlike in BgImageRes.
        if (memento instanceof BgColorImageMemento) {
            BgColorImageMemento bMemento = (BgColorImageMemento) memento;
            setName(bMemento.getName());
            setBgType(bMemento.getBgType());
            setShowName(bMemento.getShowName());
            color = bMemento.getColor();
        }
    }
}

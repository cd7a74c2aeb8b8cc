// Replacement for the maker's bitmap helper: decodes asset bitmaps, rounds corners, releases an ImageView's bitmap.
package mobi.charmer.lib.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class e {

    public static Bitmap a(Resources res, String assetFile) {
        return a(res, assetFile, 1);
    }

    /** Decodes an asset at 1/sampleSize of its size; null when the file is missing or unreadable. */
    public static Bitmap a(Resources res, String assetFile, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = res.getAssets().open(assetFile)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException ex) {
            return null;
        }
    }

    /** A copy of the bitmap with corners rounded by the given radius in px. */
    public static Bitmap a(Bitmap src, int radius) {
        if (src == null)
            return null;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Takes the bitmap out of the view and recycles it. */
    public static void a(ImageView view) {
        if (view == null)
            return;
        Drawable drawable = view.getDrawable();
        view.setImageBitmap(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
    }
}

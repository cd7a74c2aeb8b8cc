/*
 * Shows the background picker as a vertical RecyclerView in a bare activity and checks it by
 * tapping rows and by drawing one. Every background the adapter reports is appended to picked, so
 * picked.get(0) is the first tap. settle runs after the list is shown and after each tap, before
 * any row is read.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.lib.resource.WBRes;

import video.speed.virayeshfilm.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static video.speed.virayeshfilm.TestSupport.row;
import static video.speed.virayeshfilm.TestSupport.settle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgColorAdapterTest {
    /**
     * Collects every background the listener reports, in the order of the taps.
     */
    private final List<WBRes> picked = new ArrayList<>();

    private RecyclerView showPicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BgColorAdapter adapter = new BgColorAdapter(activity);
        adapter.setBgListener(picked::add);
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle(list, 0);
        return list;
    }

    @Test
    public void tapMovesTheMaskAndReportsTheBackground() {
        RecyclerView list = showPicker();
        // Row 3 is a tile, shown in a circle; row 1 a colour, shown square.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.icon_img).getVisibility());
        row(list, 3).findViewById(R.id.icon_img_circle).performClick();
        settle(list, 0);
        assertEquals("halloween021", picked.get(0).getName());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.mask_img).getVisibility());

        assertEquals(View.GONE, row(list, 1).findViewById(R.id.icon_img_circle).getVisibility());
        row(list, 1).findViewById(R.id.icon_img).performClick();
        settle(list, 0);
        assertEquals("bg_1", picked.get(1).getName());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.mask_img).getVisibility());
        // Only one mask shows at a time: the old pick's mask turns INVISIBLE rather than GONE, so
        // its row keeps its size.
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.mask_img).getVisibility());
        // The first pick is logged under the Answers tag as home with the background's name.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals("home {background=halloween021}")));

        // The margin changes sides every eight rows.
        assertEquals(30, row(list, 7).getPaddingLeft());
        // Row 7 is the last of the first eight, with its margin on the left; row 8 starts the next
        // eight, with 30 on the right and none on the left.
        assertEquals(30, row(list, 8).getPaddingRight());
        assertEquals(0, row(list, 8).getPaddingLeft());
    }

    @Test
    public void circleIconIsClippedToACircle() {
        View circle = showPicker().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.icon_img_circle);
        // The circle view is drawn into a bitmap of its own size so that the alpha of each pixel
        // can be read back.
        Bitmap drawn = Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(drawn));
        int middle = circle.getWidth() / 2;
        // Pixels two in from the top corners are fully clear, while the centre and the top middle,
        // which lie inside the circle, are opaque.
        assertEquals(0, Color.alpha(drawn.getPixel(2, 2)));
        assertEquals(0, Color.alpha(drawn.getPixel(circle.getWidth() - 3, 2)));
        assertEquals(255, Color.alpha(drawn.getPixel(middle, middle)));
        assertEquals(255, Color.alpha(drawn.getPixel(middle, 2)));
    }
}

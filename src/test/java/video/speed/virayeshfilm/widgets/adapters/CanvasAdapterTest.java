/*
 * Robolectric test that builds a horizontal RecyclerView with a CanvasAdapter over three ratio
 * entries, clicks the row images, and checks the reported scale and position, the selection state,
 * the video row's mask and text, and the row layout. The scale helper builds every entry. The test
 * calls TestSupport's settle after setup and after each click, then reads rows again through row.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.widgets.VideoCanvasView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static video.speed.virayeshfilm.TestSupport.row;
import static video.speed.virayeshfilm.TestSupport.settle;

@RunWith(RobolectricTestRunner.class)
public class CanvasAdapterTest {

    /**
     * Builds one ratio entry. Only a video entry gets an icon bitmap of its own width and height
     * and the text "Video"; other entries keep both null. Every entry shares the same drawable.
     */
    private static VideoCanvasView.CanvasScale scale(int width, int height, boolean video) {
        VideoCanvasView.CanvasScale scale = new VideoCanvasView.CanvasScale();
        scale.width = width;
        scale.height = height;
        scale.isVideoScale = video;
        scale.videoIcon = video ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
        scale.showText = video ? "Video" : null;
        scale.iconSrc = R.drawable.canvas_ratio_icon;
        return scale;
    }

    @Test
    public void tapMovesTheSelectionAndReportsTheScale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The heights are 80, 60 and 45, so the first (video) entry is the tallest. The row-height
        // checks at the end rely on this.
        List<VideoCanvasView.CanvasScale> scales = Arrays.asList(scale(60, 80, true), scale(60, 60, false), scale(80, 45, false));
        CanvasAdapter adapter = new CanvasAdapter(activity, scales);
        List<Object> reported = new ArrayList<>();
        // Each callback appends its scale and position, so a single click leaves exactly two
        // elements in reported.
        adapter.setListener((scale, position) -> reported.addAll(Arrays.asList(scale, position)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle(list, 0);

        row(list, 2).findViewById(R.id.image).performClick();
        settle(list, 0);
        // Clicking the third row's image must give exactly one report, carrying the third scale
        // and position 2.
        assertEquals(Arrays.asList(scales.get(2), 2), reported);
        assertTrue(row(list, 2).findViewById(R.id.image).isSelected());
        // The video row's mask stays hidden while a different row is selected.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mask).getVisibility());

        // The video's own ratio is marked by its mask and shows its text.
        row(list, 0).findViewById(R.id.image).performClick();
        settle(list, 0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.mask).getVisibility());
        assertEquals("Video", ((TextView) row(list, 0).findViewById(R.id.text)).getText().toString());
        // Selecting row 0 is expected to clear the selection on row 2.
        assertFalse(row(list, 2).findViewById(R.id.image).isSelected());

        // Every row is as tall as the tallest ratio, its icon at the bottom.
        assertEquals(80, row(list, 2).getHeight());
        // For the 80x45 entry the icon layout is 45 tall, but its bottom sits at 80, the row
        // height. So it sits 35 px down from the row's top.
        assertEquals(80, row(list, 2).findViewById(R.id.layout).getBottom());
        assertEquals(45, row(list, 2).findViewById(R.id.layout).getHeight());
    }
}

/*
 * Drives the export dialog through the editor. A draft of the given media becomes the current
 * project, VideoActivity opens on it, its Export button is clicked, and the dialog is taken as the
 * latest one shown. Resolution and quality are picked from pop-up lists whose rows are read back
 * as text, with the selected row starred. Each pick is checked both on the dialog's labels and on
 * the resolution, bitrate and quality written into the project.
 */
package video.speed.virayeshfilm.widgets;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.core.aa;
import mobi.charmer.ffplayerlib.core.x;
import mobi.charmer.ffplayerlib.mementos.ProjectDraft;
import mobi.charmer.ffplayerlib.mementos.ProjectDraftHolder;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.activity.VideoActivity;
import video.speed.virayeshfilm.application.MyMovieApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static video.speed.virayeshfilm.TestSupport.media;
import static video.speed.virayeshfilm.TestSupport.writeDraft;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityDialog2Test {

    @Before
    public void largePhone() {
        // The phone flags are static, so they are cleared before each test; one test sets the
        // low-phone flag part way through and would otherwise leave it set for the next.
        MyMovieApplication.isLowPhone = MyMovieApplication.isMediumPhone = false;
    }

    /** Opens a draft of these media in the editor and presses its Export button. */
    private VideoQualityDialog2 export(String... media) throws IOException {
        // The draft goes into ProjectDraftHolder before the activity is built, and the test later
        // reads the same project back from there.
        ProjectDraftHolder.SetProjectDraft(new ProjectDraft(writeDraft("Clip", 1000, media)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("project_type_key", 4);
        Robolectric.buildActivity(VideoActivity.class, intent).setup().get().findViewById(R.id.btn_video_export).performClick();
        return (VideoQualityDialog2) ShadowDialog.getLatestDialog();
    }

    private List<TextView> popUp(VideoQualityDialog2 dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        // Clicking the button opens a pop-up, and the children of its content view are taken as
        // the rows, in order.
        ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<TextView> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            items.add((TextView) list.getChildAt(i));
        return items;
    }

    /** The items' texts, the marked one starred. */
    private String texts(List<TextView> items) {
        List<String> texts = new ArrayList<>();
        for (TextView item : items)
            texts.add((item.isSelected() ? "*" : "") + item.getText());
        // For example, "*720P,640P" means that 720P is the selected row.
        return String.join(",", texts);
    }

    private String text(VideoQualityDialog2 dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void exportOffersResolutionsUpToTheMediaAndWritesPicksIntoTheProject() throws IOException {
        // The two media last 10000 and 5000, which gives 15 seconds in all, the length behind the
        // size labels.
        VideoQualityDialog2 dialog = export(media("/a.mp4", 1280, 720, 10000), media("/b.jpg", 480, 640, 5000));
        aa project = ProjectDraftHolder.GetProjectDraft().getProject();

        assertEquals("*720P,640P,480P,320P", texts(popUp(dialog, R.id.video_dpi_layout)));
        assertEquals("720P", text(dialog, R.id.video_dpi_txt));
        assertEquals("Medium quality", text(dialog, R.id.video_quality_txt));
        assertEquals(x.DPI_720, project.getOutDpi());
        assertEquals(2557000, project.getOutBitrate()); // (4 Mbps - 0.1) * 0.63 + 0.1
        // Medium quality is stored as 6 and high as 10.
        assertEquals(6, project.getOutQuality());
        assertEquals("38.36M", text(dialog, R.id.video_size_txt)); // 2.557 Mbps for 15 s, rounded up

        List<TextView> qualities = popUp(dialog, R.id.video_quality_layout);
        assertEquals("High quality,*Medium quality,Low quality", texts(qualities));
        qualities.get(0).performClick();
        // High quality uses the full 4 Mbps, so the size is 4 Mbps for 15 seconds, which is 60 Mb,
        // shown as 60.00M.
        assertEquals(4000000, project.getOutBitrate());
        assertEquals(10, project.getOutQuality());
        assertEquals("High quality", text(dialog, R.id.video_quality_txt));
        assertEquals("60.00M", text(dialog, R.id.video_size_txt));

        // Each resolution keeps its own quality: 320P is still at medium.
        popUp(dialog, R.id.video_dpi_layout).get(3).performClick();
        // At 320P the medium rate is 793000, which is 0.793 Mbps.
        assertEquals(x.DPI_320, project.getOutDpi());
        assertEquals(793000, project.getOutBitrate());
        assertEquals(6, project.getOutQuality());

        // Pressing export closes the dialog.
        dialog.findViewById(R.id.btn_export).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void defaultResolutionFollowsTheMediaAndThePhone() throws IOException {
        // Five resolutions: the second largest is the default.
        assertEquals("1080P,*720P,640P,480P,320P", texts(popUp(export(media("/a.mp4", 1920, 1080, 1000)), R.id.video_dpi_layout)));
        // A low phone goes without the largest.
        MyMovieApplication.isLowPhone = true;
        // The flag is set before export is called, so the activity built in that call reads it.
        assertEquals("*720P,640P,480P,320P", texts(popUp(export(media("/a.mp4", 1920, 1080, 1000)), R.id.video_dpi_layout)));
        // Media all smaller than the smallest resolution get that one alone.
        assertEquals("*320P", texts(popUp(export(media("/a.mp4", 300, 200, 1000)), R.id.video_dpi_layout)));
    }
}

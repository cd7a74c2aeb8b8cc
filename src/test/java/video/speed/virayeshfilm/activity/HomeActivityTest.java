/*
 * Runs HomeActivity under Robolectric against a pinned storage root and an emptied app folder.
 * Drafts and saved videos are written as files before start, and the screen is driven through the
 * adapter's rows and the dialogs it opens. Started intents are read from the activity's shadow,
 * events from one log tag, and timing from the main looper through settle. SysConfig.isChina is a
 * static flag that some tests set, so tearDown resets it for the next test.
 */
package video.speed.virayeshfilm.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import mobi.charmer.ffplayerlib.mementos.ProjectDraftHolder;
import mobi.charmer.ffplayerlib.mementos.ProjectDraftManager;
import mobi.charmer.ffplayerlib.resource.MusicRes;
import mobi.charmer.tencentad.advertisement.TencentSplashAD;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.resources.MusicManager;
import video.speed.virayeshfilm.utils.StudioInfoProvider;
import video.speed.virayeshfilm.widgets.DraftBadDialog;
import video.speed.virayeshfilm.widgets.RecommendDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.speed.virayeshfilm.TestSupport.media;
import static video.speed.virayeshfilm.TestSupport.row;
import static video.speed.virayeshfilm.TestSupport.settle;
import static video.speed.virayeshfilm.TestSupport.writeDraft;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The storage root pinned in setUp; test files are made under it so their paths match those
     * derived from HomeActivity.dir.
     */
    private File root;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        // A phone's storage root stays put, while Robolectric makes a new one per test: pin it to
        // the one HomeActivity.dir was built from, and empty the app's folder.
        File appDir = StudioInfoProvider.getVideoDir();
        // The app folder's parent is the storage root that the directory was derived from.
        root = appDir.getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        if (appDir.exists()) {
            // Deletes children before parents: in reverse path order a folder's .../clip.mp4 sorts
            // before the folder itself.
            Files.walk(appDir.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.getPath().compareTo(a.getPath())).forEach(File::delete);
        }
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones too, so the static flag never leaks.
        SysConfig.isChina = false;
    }

    private void start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_view);
        // One second of main-thread time lets delayed loading finish before rows are read.
        settle(list, 1000);
        // Drops intents fired during startup, so next() returns only those from the test's own
        // clicks.
        shadowOf(activity).clearNextStartedActivities();
    }

    private String existingMedia() throws IOException {
        File video = new File(root, "DCIM/a.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        // The media file must exist on disk, or the draft fails HomeAdapter.mediaExist and cannot
        // be selected.
        return media(video.getPath(), 1280, 720, 3000);
    }

    private File savedVideo() throws IOException {
        // Placed in the folder StudioInfoProvider scans, so it shows on the studio tab.
        File video = new File(StudioInfoProvider.getVideoDir(), "clip.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        return video;
    }

    private void click(int position, int id) {
        // id 0 clicks the row itself, and any other id clicks the child with that id; the row must
        // already be laid out.
        View item = row(list, position);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean logged(String event) {
        // Matches whole messages under the tag, such as home {button=edit}.
        return ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals(event));
    }

    @Test
    public void startShowsDraftsNewestFirstAndCopiesTheMusic() throws IOException {
        // The older time is written first yet shown second, because drafts are listed newest
        // first.
        writeDraft("Old", 1000, existingMedia());
        writeDraft("New", 2000, existingMedia());
        start();

        // The header plus two drafts.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).findViewById(R.id.btn_tab_draft).isSelected());
        assertEquals("New", text(row(list, 1), R.id.item_name));
        assertEquals("Old", text(row(list, 2), R.id.item_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.home_ad).getVisibility());
        // Each bundled music file must have been copied to its native path and have some content.
        for (MusicRes music : MusicManager.getInstance().getResList()) {
            assertTrue(music.getMusicNativePath(), new File(music.getMusicNativePath()).length() > 0);
        }

        click(0, R.id.btn_tab_studio);
        settle(list, 0);
        // No videos, so the header plus the empty line.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.home_no_videos), ((TextView) row(list, 1)).getText().toString());

        // Back twice within a second: the tab that showed comes back when the reload runs.
        controller.pause().resume();
        // The second pause comes 300 ms after the first resume.
        settle(list, 300);
        controller.pause().resume();
        // Long enough for any delayed reload to finish; the studio tab must still be the one
        // shown, with its count.
        settle(list, 3000);
        assertTrue(row(list, 0).findViewById(R.id.btn_tab_studio).isSelected());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void headerButtonsOpenTheirScreensAndReportEvents() {
        start();
        click(0, R.id.btn_home_setting);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        click(0, R.id.btn_home_edit);
        Intent edit = next();
        assertEquals(GalleryActivity.class.getName(), edit.getComponent().getClassName());
        // Edit sends no gallery type, which GalleryActivity reads as 0.
        assertFalse(edit.hasExtra("gallery_type_key"));
        click(0, R.id.btn_home_rotate);
        assertEquals(3, next().getIntExtra("gallery_type_key", 0));
        click(0, R.id.btn_home_speed);
        assertEquals(4, next().getIntExtra("gallery_type_key", 0));
        click(0, R.id.btn_stay_tuned);
        // Stay tuned starts no activity.
        assertNull(next());

        // Not installed: the recommendation, whose button opens the app's store page.
        click(0, R.id.btn_video_effects);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecommendDialog);
        dialog.findViewById(R.id.btn_exit_ok).performClick();
        // The expected URI is built the same way the dialog builds it.
        assertEquals(Uri.parse("market://details?id=" + RecommendDialog.EFFECTS_APP), next().getData());
        // Installed: its home screen.
        PackageInfo info = new PackageInfo();
        info.packageName = RecommendDialog.EFFECTS_APP;
        // Registering the package makes the button open that app's home screen instead of the
        // dialog.
        shadowOf(activity.getPackageManager()).installPackage(info);
        click(0, R.id.btn_video_effects);
        assertEquals("mobi.charmer.magovideo.activity.HomeActivity", next().getComponent().getClassName());
        // In China: this app's own store page.
        SysConfig.isChina = true;
        // The flag wins over the installed app: the store page opened is the one for this app's
        // own package.
        click(0, R.id.btn_video_effects);
        assertEquals(Uri.parse("market://details?id=video.speed.virayeshfilm"), next().getData());

        // One event per header tap; the logged names differ from the button ids.
        for (String button : new String[]{"setting", "edit", "reverse", "speed", "mago video", "rate"}) {
            assertTrue(button, logged("home {button=" + button + "}"));
        }
    }

    @Test
    public void selectedDraftIsEditedInVideoActivity() throws IOException {
        writeDraft("Trip", 1000, existingMedia());
        start();
        // Buttons stay hidden until the draft is selected by tapping its row.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_buttons).getVisibility());
        click(1, 0);
        // Settling for 0 ms runs what is already queued, here the rebind after
        // notifyDataSetChanged, then lays out again.
        settle(list, 0);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_buttons).getVisibility());

        click(1, R.id.btn_item_action);
        Intent intent = next();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // Type 4 is the one VideoActivity accepts for opening the draft left in
        // ProjectDraftHolder.
        assertEquals(4, intent.getIntExtra("project_type_key", 0));
        assertEquals("Trip", ProjectDraftHolder.GetProjectDraft().getName());
        assertTrue(logged("home {button=edit draft}"));
    }

    @Test
    public void deletingDraftAndSavedVideoAsksAndOnlyOkDeletes() throws IOException {
        File draft = writeDraft("Trip", 2000, existingMedia());
        // Its media path does not exist, so it is listed but cannot be selected.
        writeDraft("Gone", 1000, media("/nowhere/a.mp4", 1280, 720, 3000));
        File video = savedVideo();
        start();

        // A cancelled delete keeps the selection; after a delete no other draft is selected.
        click(1, 0);
        settle(list, 0);
        click(1, R.id.btn_item_del);
        // In this dialog btn_exit_cancel keeps the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_cancel).performClick();
        assertTrue(draft.exists());
        settle(list, 0);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_buttons).getVisibility());
        click(1, R.id.btn_item_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_ok).performClick();
        assertFalse(draft.exists());
        settle(list, 0);
        // Gone moves up to row 1 and stays unselected, because it is a different draft.
        assertEquals("Gone", text(row(list, 1), R.id.item_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_buttons).getVisibility());

        click(0, R.id.btn_tab_studio);
        settle(list, 0);
        click(1, R.id.btn_item_del);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Video deletion reuses the dialog with its own title.
        assertEquals(activity.getString(R.string.dialog_video_del_title), text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        dialog.findViewById(R.id.btn_exit_cancel).performClick();
        assertTrue(video.exists());
        click(1, R.id.btn_item_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_ok).performClick();
        assertFalse(video.exists());
        settle(list, 0);
        // The header plus the empty line, now that the only video is gone.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(logged("home {button=studio del}"));
    }

    @Test
    public void invalidDraftIsKeptOnOkAndDamagedOneDeletedOnCancel() throws IOException {
        File invalid = writeDraft("Gone", 1000, media("/nowhere/a.mp4", 1280, 720, 3000));
        File damaged = new File(ProjectDraftManager.getDraftDir(), "bad.json");
        // Not JSON, so the draft has no project and counts as damaged.
        Files.write(damaged.toPath(), "not a draft".getBytes());
        start();

        // The damaged file has no time of its own but its file's, so it comes first.
        click(2, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Missing media opens the bad-draft dialog, whose ok keeps the file.
        assertTrue(dialog instanceof DraftBadDialog);
        assertEquals(activity.getString(R.string.dialog_draft_invalid_title), text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        dialog.findViewById(R.id.btn_exit_ok).performClick();
        assertTrue(invalid.exists());

        click(1, 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_draft_damage_titile), text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        // For a damaged draft, cancel deletes the file.
        dialog.findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(damaged.exists());
        settle(list, 0);
        // With the damaged draft gone, Gone moves up to row 1.
        assertEquals("Gone", text(row(list, 1), R.id.item_name));
        assertTrue(logged("home {button=Invalid Draft}"));
    }

    @Test
    public void playAndShareSendAContentUri() throws IOException {
        savedVideo();
        start();
        click(0, R.id.btn_tab_studio);
        settle(list, 0);

        click(1, 0);
        Intent play = next();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // A content URI from the app's file provider, with the space in the folder name escaped,
        // not a file path.
        assertEquals("content://video.speed.virayeshfilm.fileprovider/external/Video%20Speed%20Editor/clip.mp4", play.getData().toString());
        assertEquals("video/*", play.getType());
        // The receiving app needs the read grant to open the content URI.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(1, R.id.btn_item_action);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(play.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Share sets exactly the read grant and no other flag.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags());
        assertTrue(logged("home {button=studio play}") && logged("home {button=studio share}"));
    }

    @Test
    public void refusingANeededPermissionEndsHomeWithAToast() {
        Application app = RuntimeEnvironment.getApplication();
        String[] needed = {Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The fourth permission is coarse location, which is refused below without ending home.
        assertEquals(4, request.requestedPermissions.length);

        // Coarse location alone refused: home stays.
        shadowOf(app).grantPermissions(needed);
        // 0 is PERMISSION_GRANTED, so only the fourth is denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0, PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());

        // Storage refused: home ends.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh activity, so the new request reflects the denied storage permission.
        start();
        request = shadowOf(activity).getLastRequestedPermission();
        // Storage is expected first in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // All are refused, storage among them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.toast_add_permissions), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashWhereChinaHoldsTheKeysUntilItEnds() {
        SysConfig.isChina = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View startLayout = activity.findViewById(R.id.startup_page_layout);
        // With the flag set, the startup layout covers the home screen.
        assertEquals(View.VISIBLE, startLayout.getVisibility());

        settle(startLayout, 400);
        // After 400 ms one view sits in rl_start.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.rl_start)).getChildCount());
        pressBack();
        // Back is swallowed while the splash shows.
        assertFalse(activity.isFinishing());

        // Once the splash class's SHOW_MS has passed, the layout is hidden and back works again.
        settle(startLayout, TencentSplashAD.SHOW_MS);
        assertEquals(View.GONE, startLayout.getVisibility());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Both down and up are sent, as back handling may act on either.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}

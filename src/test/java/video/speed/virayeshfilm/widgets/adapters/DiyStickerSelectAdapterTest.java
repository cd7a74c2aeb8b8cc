/*
 * Robolectric tests of user-made stickers. DiyStickerAssetsManager reads a folder on external
 * storage, adds the entry handed over in StickerSwap.resList, and deletes entries from disk.
 * DiyStickerSelectAdapter shows that list in a RecyclerView, with an extra "add" row first. setUp
 * fills the folder before each test and builds a fresh manager, and names() reads the manager's
 * order back for the assertions.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.ImgStickerRes;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.resources.DiyStickerAssetsManager;
import video.speed.virayeshfilm.type.StickerTypeEnum;
import video.speed.virayeshfilm.utils.StickerSwap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.speed.virayeshfilm.TestSupport.row;
import static video.speed.virayeshfilm.TestSupport.settle;

@RunWith(RobolectricTestRunner.class)
public class DiyStickerSelectAdapterTest {
    private File dir;
    private DiyStickerAssetsManager manager;

    @Before
    public void setUp() throws IOException {
        // The manager is built at the end of setUp, after this folder is filled, so it sees every
        // file created here.
        dir = new File(Environment.getExternalStorageDirectory(), "virayeshfilm/diySticker");
        dir.mkdirs();
        // Four readable PNGs copied from one asset. "mine.png" carries no diy_ number.
        for (String name : new String[]{"diy_1000.png", "diy_3000.png", "mine.png", "diy_2000.png"}) {
            try (InputStream png = RuntimeEnvironment.getApplication().getAssets().open("filter/icon/edit/d1.png")) {
                Files.copy(png, new File(dir, name).toPath());
            }
        }
        // An empty file that cannot be decoded as an image. The first test expects it to have been
        // deleted once the manager has loaded.
        new File(dir, "diy_4000.png").createNewFile();
        manager = new DiyStickerAssetsManager(RuntimeEnvironment.getApplication(), StickerTypeEnum.DIY);
    }

    /**
     * Joins the entry names in index order, for example "a,b" for two entries.
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < manager.getCount(); i++)
            names.add(manager.getRes(i).getName());
        return String.join(",", names);
    }

    @Test
    public void stickersAreListedNewestFirstAddedOnTopAndRemovedFromDisk() {
        // Expected order: mine.png first, then the diy_ files by descending number. The empty
        // diy_4000.png is missing from both the list and the disk.
        assertEquals("mine.png,diy_3000.png,diy_2000.png,diy_1000.png", names());
        assertFalse(new File(dir, "diy_4000.png").exists());

        ImgStickerRes made = new ImgStickerRes();
        made.setName("made");
        // addRes takes its new entry from this static list, and the entry is expected at index 0.
        StickerSwap.resList = Collections.singletonList(made);
        manager.addRes();
        assertEquals("made,mine.png,diy_3000.png,diy_2000.png,diy_1000.png", names());

        File removed = new File(dir, "diy_3000.png");
        // After the add, index 2 is diy_3000.png. Removing it must delete the file and make the
        // last broadcast a media-scanner intent for that file's URI.
        manager.removeRes(2);
        assertFalse(removed.exists());
        assertEquals("made,mine.png,diy_2000.png,diy_1000.png", names());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(removed), scan.getData());
    }

    @Test
    public void pickerHasAddFirstAndRemovesStickersInPlace() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DiyStickerSelectAdapter adapter = new DiyStickerSelectAdapter(activity, manager);
        List<String> events = new ArrayList<>();
        // Records taps and the add click. A delete-button click removes the row through the
        // adapter itself, so the list below changes in place.
        adapter.setOnItemClickListener(new DiyStickerSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                events.add("tap " + pos);
            }

            @Override
            public void onItemAddClick() {
                events.add("add");
            }

            @Override
            public void onItemDelBtnClick(int pos) {
                adapter.removeData(pos);
            }
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle(list, 0);

        // Row 0 is the add row, and clicking its FrameLayout1 gives "add".
        row(list, 0).findViewById(R.id.FrameLayout1).performClick();
        // Row 2 shows sticker index 1, yet its tap reports 2. So onItemClick positions count the
        // add row.
        row(list, 2).findViewById(R.id.fl_icon).performClick();
        // Deleting row 1 removes mine.png, which is index 0 in the manager. So removeData takes
        // the adapter position and subtracts the add row.
        row(list, 1).findViewById(R.id.btn_del_item).performClick();
        settle(list, 0);
        // After the removal the rows move up, and taps on rows 1 and 3 report 1 and 3.
        row(list, 1).findViewById(R.id.fl_icon).performClick();
        row(list, 3).findViewById(R.id.fl_icon).performClick();

        assertEquals("[add, tap 2, tap 1, tap 3]", events.toString());
        assertEquals("diy_3000.png,diy_2000.png,diy_1000.png", names());
        assertFalse(new File(dir, "mine.png").exists());
        // One add row plus the three remaining stickers.
        assertEquals(4, list.getChildCount());

        // A new sticker comes in on top: the older rows then report their own positions.
        File made = new File(dir, "diy_5000.png");
        // A real copy, so the new sticker has a readable image and its file still exists for the
        // final check.
        Files.copy(new File(dir, "diy_1000.png").toPath(), made.toPath());
        ImgStickerRes res = new ImgStickerRes();
        res.setName(made.getName());
        res.setImageFileName(made.getPath());
        StickerSwap.resList = Collections.singletonList(res);
        // addData is expected to insert the sticker at row 1 and push every older row down one.
        adapter.addData();
        settle(list, 1000);
        // Row 2 is now diy_3000.png, and its tap must report 2, its position after the insert.
        row(list, 2).findViewById(R.id.fl_icon).performClick();
        // Row 3 is now diy_2000.png. Deleting it must leave diy_3000.png and the new file on disk.
        row(list, 3).findViewById(R.id.btn_del_item).performClick();
        assertEquals("[add, tap 2, tap 1, tap 3, tap 2]", events.toString());
        assertEquals("diy_5000.png,diy_3000.png,diy_1000.png", names());
        assertFalse(new File(dir, "diy_2000.png").exists());
        assertTrue(new File(dir, "diy_3000.png").exists() && made.exists());
    }
}

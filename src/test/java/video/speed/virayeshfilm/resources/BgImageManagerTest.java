/*
 * Checks the background manager's registered entries by drawing their bitmaps, looking them up by
 * name and by index, and sending their mementos through Java serialization and back. All three
 * tests share one manager, taken from getInstance with the test application. Drawing runs in
 * native graphics mode so that real pixels can be read back. The low-phone flag is set before each
 * bitmap or icon call whose size it decides.
 */
package video.speed.virayeshfilm.resources;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import mobi.charmer.ffplayerlib.mementos.ObjectMemento;
import mobi.charmer.ffplayerlib.resource.BackgroundRes;
import mobi.charmer.lib.a.e;
import mobi.charmer.lib.resource.WBRes;

import video.speed.virayeshfilm.application.MyMovieApplication;
import video.speed.virayeshfilm.mementos.BgImageMemento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgImageManagerTest {
    private final BgImageManager manager = BgImageManager.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Entries are looked up by their registered name and cast to BackgroundRes; a name that is not
     * registered gives null, as the lookup test shows for bg_2.
     */
    private BackgroundRes res(String name) {
        return (BackgroundRes) manager.getRes(name);
    }

    @Test
    public void eachKindDrawsItsBitmap() {
        // The colour entry draws a 20 by 20 bitmap of one colour, so the far corner at 19,19 holds
        // the entry's colour.
        Bitmap color = res("bg_4").getLocalImageBitmap();
        assertEquals(20, color.getWidth());
        assertEquals(20, color.getHeight());
        assertEquals(Color.parseColor("#FF3D49"), color.getPixel(19, 19));

        BackgroundRes tile = res("halloween021");
        // The far corner of the large drawn bitmap must hold tileColor, the top-left colour the
        // test reads for halloween021.webp.
        int tileColor = e.a(tile.getResources(), "bg/halloween021.webp").getPixel(0, 0);
        // The flag is read each time a bitmap is made, so it is set before each call: 800 wide
        // with 64-pixel icons when the phone is not low, and 600 high with 32-pixel icons when it
        // is.
        MyMovieApplication.isLowPhone = false;
        Bitmap large = tile.getLocalImageBitmap();
        assertEquals(800, large.getWidth());
        assertEquals(tileColor, large.getPixel(799, 799));
        assertEquals(64, tile.getIconBitmap().getWidth());
        MyMovieApplication.isLowPhone = true;
        assertEquals(600, tile.getLocalImageBitmap().getHeight());
        assertEquals(32, tile.getIconBitmap().getWidth());

        // bg_15 runs from #2980B9 over #6DD5FA to white.
        Bitmap gradient = res("bg_15").getLocalImageBitmap();
        assertEquals(10, gradient.getWidth());
        assertEquals(10, gradient.getHeight());
        // The start colour has a red of 0x29, which is 41 and under 60, and white has 255, over
        // 230, so the left edge at 0,5 and the right edge at 9,5 show which way the gradient runs.
        assertTrue(Color.red(gradient.getPixel(0, 5)) < 60);
        assertTrue(Color.red(gradient.getPixel(9, 5)) > 230);

        BackgroundRes blur = res("bg_blur");
        // The blur entry draws no bitmap of its own but still has an icon for the list.
        assertNull(blur.getLocalImageBitmap());
        assertNotNull(blur.getIconBitmap());
    }

    @Test
    public void lookupsByNameAndIndex() {
        // There are 39 entries and bg_2 is not among them, so getRes gives null for it.
        assertEquals(39, manager.getCount());
        assertEquals(Color.BLACK, ((BgColorImageRes) manager.getRes("bg_3")).getColor());
        assertNull(manager.getRes("bg_2"));
        // indexOf and getRes(int) agree: bg_18 sits at 31 and getRes(31) gives it back, while a
        // tile that was never registered gives -1.
        assertEquals(31, manager.indexOf((BgImageRes) manager.getRes("bg_18")));
        assertEquals(manager.getRes(31), manager.getRes("bg_18"));
        assertEquals(-1, manager.indexOf(new BgTileImageRes()));
    }

    private static ObjectMemento saveAndLoad(ObjectMemento memento) throws IOException, ClassNotFoundException {
        // Writing and then reading through a byte array throws if any field the memento holds
        // cannot be serialized.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(memento);
        return (ObjectMemento) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static BgImageRes restore(BgImageRes res) throws IOException, ClassNotFoundException {
        // The memento chooses the kind to build in createBackgroundRes, and restoreFromMemento
        // then fills in the saved fields; both steps are needed for a full copy.
        BgImageMemento memento = (BgImageMemento) saveAndLoad(res.createMemento());
        BgImageRes restored = (BgImageRes) memento.createBackgroundRes();
        restored.restoreFromMemento(memento);
        return restored;
    }

    @Test
    public void mementosRestoreKindAndFields() throws Exception {
        BgImageRes tile = (BgImageRes) manager.getRes("bg_18");
        // The show name is set on the looked-up entry, so the check after restoring proves that it
        // travels in the memento.
        tile.setShowName("Dots");
        BgImageRes restoredTile = restore(tile);
        assertEquals(BgTileImageRes.class, restoredTile.getClass());
        assertEquals("bg_18", restoredTile.getName());
        assertEquals("bg/03.webp", restoredTile.getImageFileName());
        assertEquals(BgResType.TILE, restoredTile.getBgType());
        assertEquals("Dots", restoredTile.getShowName());

        BgImageRes restoredColor = restore((BgImageRes) manager.getRes("bg_4"));
        assertEquals(BgColorImageRes.class, restoredColor.getClass());
        assertEquals("bg_4", restoredColor.getName());
        assertEquals(BgResType.COLOR, restoredColor.getBgType());
        assertEquals(Color.parseColor("#FF3D49"), ((BgColorImageRes) restoredColor).getColor());

        // Fit and location come back for plain images and tiles alike.
        for (BgResType type : new BgResType[] {BgResType.IMAGE, BgResType.TILE}) {
            // Builds one entry outside the registry for each type from the same asset, so fit and
            // location type are checked apart from the registered entries.
            BgImageRes res = manager.initAssetItem("photo", "bg/03.webp", "bg/03.webp", type);
            res.setFitType(BackgroundRes.FitType.FIT);
            BgImageRes restored = restore(res);
            // The restored entry is given the context again before its bitmap is drawn.
            restored.setContext(RuntimeEnvironment.getApplication());
            assertEquals(BackgroundRes.FitType.FIT, restored.getFitType());
            assertEquals(WBRes.LocationType.ASSERT, restored.getImageType());
            assertNotNull(restored.getLocalImageBitmap());
        }

        // A tile takes only tile mementos; a plain one restores a plain image.
        BgImageMemento plain = new BgImageMemento();
        plain.setName("other");
        // A plain memento passed to a tile leaves the tile as it was, still named bg_18, while the
        // same memento builds a plain BgImageRes when asked for its own kind.
        restoredTile.restoreFromMemento(plain);
        assertEquals("bg_18", restoredTile.getName());
        assertEquals(BgImageRes.class, plain.createBackgroundRes().getClass());
    }
}

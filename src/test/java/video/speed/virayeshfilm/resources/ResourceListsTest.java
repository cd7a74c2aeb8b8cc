/*
 * Checks the fixed lists of filters, effects, music tracks and sticker groups: their counts, the
 * entries at known positions, and that each icon or asset they name can be opened. Each list comes
 * from its manager's getInstance; filters, effects and sticker groups take the test application,
 * and music takes no argument. assertIconsLoad walks a manager by index, so it also proves that
 * getRes answers for every index below getCount.
 */
package video.speed.virayeshfilm.resources;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import mobi.charmer.ffplayerlib.resource.FilterRes;
import mobi.charmer.ffplayerlib.resource.MusicRes;
import mobi.charmer.lib.filter.gpu.GPUFilterType;
import mobi.charmer.lib.resource.manager.WBManager;

import video.speed.virayeshfilm.activity.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ResourceListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The icon file name is the failure message, so a missing icon names its file.
     */
    private static void assertIconsLoad(WBManager manager) {
        for (int i = 0; i < manager.getCount(); i++)
            assertNotNull(manager.getRes(i).getIconFileName(), manager.getRes(i).getIconBitmap());
    }

    @Test
    public void filtersStartWithTheOriginal() {
        FilterItemMananger filters = FilterItemMananger.getInstance(context);
        assertEquals(13, filters.getCount());
        assertEquals("Original", filters.getRes(0).getName());
        assertEquals(GPUFilterType.NOFILTER, ((FilterRes) filters.getRes(0)).getGpuFilterType());
        // The last of the 13 entries, at index 12, is E6 with the MISS type.
        assertEquals("E6", filters.getRes(12).getName());
        assertEquals(GPUFilterType.MISS, ((FilterRes) filters.getRes(12)).getGpuFilterType());
        assertIconsLoad(filters);
    }

    @Test
    public void effectsCarryUnpaidMaterialOnTheFirstFiveOnly() {
        EffectItemMananger effects = EffectItemMananger.getInstance(context);
        assertEquals(20, effects.getCount());
        for (int i = 0; i < 20; i++) {
            FilterRes effect = (FilterRes) effects.getRes(i);
            // Indexes 0 to 4 carry buy material that is not yet bought; from index 5 on there is
            // none and the names count from one, so index 5 is "1" and index 19 is "15".
            if (i < 5) {
                assertFalse(effect.getBuyMaterial().isBought());
            } else {
                assertNull(effect.getBuyMaterial());
                assertEquals(String.valueOf(i - 4), effect.getName());
            }
        }
        assertEquals(GPUFilterType.RED_COLOR_INVERT, ((FilterRes) effects.getRes(0)).getGpuFilterType());
        assertEquals(GPUFilterType.VIDEO_GRAY, ((FilterRes) effects.getRes(19)).getGpuFilterType());
        assertIconsLoad(effects);
    }

    @Test
    public void musicTracksAreCopiesOfTheBundledOnesUnderTheMusicFolder() throws IOException {
        MusicManager music = MusicManager.getInstance();
        assertEquals(21, music.getCount());
        for (MusicRes track : music.getResList()) {
            // The native path is HomeActivity.dir plus the asset path without its music/ prefix,
            // so a track at music/a.mp3 maps to HomeActivity.dir + a.mp3.
            String file = track.getMusicAssetsPath().substring("music/".length());
            assertEquals(HomeActivity.dir + file, track.getMusicNativePath());
            // Opening the asset throws IOException if the file is not bundled; the stream is
            // closed at once, since only its presence is checked.
            context.getAssets().open(track.getMusicAssetsPath()).close();
        }
    }

    @Test
    public void stickerGroupsEachHaveTheirOwnManagerOfTheGivenType() {
        // The expected type of each group's sticker manager, in list order.
        int[] types = {1, 25, 7, 38, 39, 26, 35, 37, 36, 32, 28, 27, 18, 19, 23, 9, 10, 11, 20, 21, 31, 8, 4, 2, 3};
        StickerMenuManager groups = StickerMenuManager.getInstance(context);
        assertEquals(25, groups.getCount());
        Set<VideoStickerManager> managers = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            VideoStickerManager manager = ((StickerGroupRes) groups.getRes(i)).getStickerManager();
            assertEquals(types[i], manager.getType());
            managers.add(manager);
        }
        // Twenty-five entries in the set for 25 groups means that no two groups hand back the same
        // manager.
        assertEquals(25, managers.size());
        assertIconsLoad(groups);
    }
}

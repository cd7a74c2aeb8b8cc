package video.speed.virayeshfilm.application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mobi.charmer.ffplayerlib.player.a_2;

import video.speed.virayeshfilm.activity.HomeActivity;
import video.speed.virayeshfilm.activity.SysConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * MyMovieApplication starts for the test's locale and screen, then the launcher's HomeActivity;
 * the flags are what onCreate set.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMovieApplicationTest {

    /** The flags are static and only ever set: clear them, as a new process has them. */
    @After
    public void resetFlags() {
        SysConfig.isChina = SysConfig.isArabic = false;
        MyMovieApplication.isLowPhone = MyMovieApplication.isMediumPhone = false;
    }

    private void assertFlags(boolean china, boolean arabic, boolean low, boolean medium) {
        // Robolectric started the app before this test, with the flags an earlier test left.
        resetFlags();
        RuntimeEnvironment.getApplication().onCreate();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("china", china, SysConfig.isChina);
        assertEquals("arabic", arabic, SysConfig.isArabic);
        assertEquals("low phone", low, MyMovieApplication.isLowPhone);
        assertEquals("medium phone", medium, MyMovieApplication.isMediumPhone);
        assertEquals("Video Speed Editor", a_2.b);
        assertNotNull(MyMovieApplication.TextFont);
        assertEquals(RuntimeEnvironment.getApplication(), a_2.a);
    }

    @Test
    @Config(qualifiers = "zh-rCN-w480dp-mdpi")
    public void chineseLocaleIsChinaOnALowPhone() {
        assertFlags(true, false, true, false);
    }

    @Test
    @Config(qualifiers = "zh-rTW-w640dp-mdpi")
    public void taiwaneseLocaleIsNotChinaOnAMediumPhone() {
        assertFlags(false, false, false, true);
    }

    @Test
    @Config(qualifiers = "ar-w480dp-hdpi")
    public void arabicLocaleOnALargeScreen() {
        assertFlags(false, true, false, false);
    }
}

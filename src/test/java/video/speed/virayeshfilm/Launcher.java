/*
 * Builds and sets up HomeActivity under Robolectric and runs two seconds of main-thread work so
 * delayed startup steps finish. It then walks the visible view tree depth first and prints each
 * non-empty text, tagging buttons and selected views. It asserts nothing, so it is for looking at
 * the screen, not for checking it.
 */
package video.speed.virayeshfilm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import video.speed.virayeshfilm.activity.HomeActivity;

/**
 * Starts the app as a phone's launcher does (Robolectric creates MyMovieApplication, then
 * HomeActivity) and prints what the home screen shows. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View root = controller.get().findViewById(android.R.id.content);
        TestSupport.settle(root, 2000);
        System.out.println("== " + controller.get().getString(R.string.app_name) + ": home screen ==");
        print(root);
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Button is a TextView subclass, so the Button check only adds the tag.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "[button] " : "") + ((TextView) view).getText()
                    + (view.isSelected() ? " (selected)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}

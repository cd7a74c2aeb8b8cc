package video.speed.virayeshfilm.activity;

import android.os.Bundle;
import android.widget.TextView;

import mobi.charmer.lib.activity.FragmentActivityTemplate;

import video.speed.virayeshfilm.R;

/**
 * The settings screen. Its content is not in this code, so it shows its title.
 */
public class SettingActivity extends FragmentActivityTemplate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.home_setting);
        setContentView(title);
    }
}

package video.speed.virayeshfilm.activity;

import android.os.Bundle;
import android.widget.TextView;

import mobi.charmer.lib.activity.FragmentActivityTemplate;

import video.speed.virayeshfilm.R;

/**
 * Picks the videos to work on: gallery_type_key 3 to rotate, 4 to change the speed, none to edit.
 * Its content is not in this code, so it shows its title.
 */
public class GalleryActivity extends FragmentActivityTemplate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("gallery_type_key", 0);
        TextView title = new TextView(this);
        title.setText(type == 3 ? R.string.home_rotate : type == 4 ? R.string.home_speed : R.string.home_edit);
        setContentView(title);
    }
}

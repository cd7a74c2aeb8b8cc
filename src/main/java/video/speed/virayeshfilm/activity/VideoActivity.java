/*
 * Reads the shared draft in onCreate and closes the screen before any layout is set unless the
 * intent carries type 4 and both the draft and its project exist. The kept project is passed to a
 * new export dialog on each tap of the button.
 */
package video.speed.virayeshfilm.activity;

import android.os.Bundle;
import android.widget.TextView;

import mobi.charmer.ffplayerlib.core.aa;
import mobi.charmer.ffplayerlib.mementos.ProjectDraft;
import mobi.charmer.ffplayerlib.mementos.ProjectDraftHolder;
import mobi.charmer.lib.activity.FragmentActivityTemplate;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.widgets.VideoQualityDialog2;

/**
 * The editor. project_type_key 4 opens the draft that HomeActivity left in ProjectDraftHolder; its
 * Export button opens the export settings. The export itself is the renderer's, not this code's.
 */
public class VideoActivity extends FragmentActivityTemplate {
    private aa project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProjectDraft draft = ProjectDraftHolder.GetProjectDraft();
        // Any other project_type_key, no draft, or a draft without a project ends here: finish()
        // plus return leaves no content view, so the code below never runs with a null project.
        if (getIntent().getIntExtra("project_type_key", 0) != 4 || draft == null || draft.getProject() == null) {
            finish();
            return;
        }
        project = draft.getProject();
        setContentView(R.layout.activity_video);
        ((TextView) findViewById(R.id.video_title)).setText(draft.getName());
        findViewById(R.id.btn_video_export).setOnClickListener(v -> {
            // A fresh dialog per tap, each built from the same project field.
            VideoQualityDialog2 dialog = new VideoQualityDialog2(this, project, R.style.QualityDialog);
            dialog.show();
            dialog.setOnClickListener(view -> dialog.dismiss());
        });
    }
}

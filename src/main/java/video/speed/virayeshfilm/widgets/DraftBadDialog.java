package video.speed.virayeshfilm.widgets;

import android.content.Context;

import video.speed.virayeshfilm.R;

/**
 * Tells that a draft can't be opened. Here btn_exit_cancel deletes the draft and btn_exit_ok keeps
 * it, and the buttons say so.
 */
public class DraftBadDialog extends DraftDelDialog {

    public DraftBadDialog(Context context) {
        super(context);
        titleText.setText(R.string.dialog_draft_invalid_title);
        reminderText.setText(R.string.dialog_draft_bad_reminder);
        cancelButton.setText(R.string.delete);
        okButton.setText(R.string.keep);
    }
}

/*
 * Fills the shared dialog with recommendation texts and wires its buttons itself: ok starts a view
 * intent on the market URI for EFFECTS_APP, and cancel only closes.
 */
package video.speed.virayeshfilm.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import video.speed.virayeshfilm.R;

/**
 * Recommends the maker's video effects app, whose store page the ok button opens.
 */
public class RecommendDialog extends DraftDelDialog {
    public static final String EFFECTS_APP = "mobi.charmer.magovideo";

    public RecommendDialog(Context context) {
        super(context);
        titleText.setText(R.string.recommend_title);
        reminderText.setText(R.string.recommend_text);
        okButton.setText(R.string.recommend_get);
        cancelButton.setText(R.string.recommend_later);
        okButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + EFFECTS_APP));
            // NEW_TASK because the dialog's context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            // Dismissed after the store intent is sent, so the dialog is gone when the user comes
            // back.
            dismiss();
        });
        cancelButton.setOnClickListener(v -> dismiss());
    }
}

/*
 * Reuses the home dialog layout with the reminder line hidden. The caller sets the title and each
 * of the two buttons from a string resource and a typeface. Each button gets its own listener
 * rather than the shared one.
 */
package video.speed.virayeshfilm.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A question with a yes and a no button, each given its text, typeface and listener.
 */
public class HomeInsDialog extends DraftDelDialog {

    public HomeInsDialog(Context context) {
        super(context);
        reminderText.setVisibility(View.GONE);
    }

    public void setExitTitle(int textId, Typeface typeface) {
        setText(titleText, textId, typeface);
    }

    public void setBtnOkListener(int textId, Typeface typeface, View.OnClickListener listener) {
        setText(okButton, textId, typeface);
        // Replaces any listener set through the inherited setOnClickListener, for this button
        // only.
        okButton.setOnClickListener(listener);
    }

    public void setBtnCancelListener(int textId, Typeface typeface, View.OnClickListener listener) {
        setText(cancelButton, textId, typeface);
        cancelButton.setOnClickListener(listener);
    }

    private void setText(TextView view, int textId, Typeface typeface) {
        view.setText(textId);
        view.setTypeface(typeface);
    }
}

package video.speed.virayeshfilm.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import video.speed.virayeshfilm.R;

/**
 * Asks before a draft or a saved video is deleted. Both buttons report to the one listener, which
 * tells them apart by id: btn_exit_ok deletes, btn_exit_cancel keeps.
 */
public class DraftDelDialog extends Dialog {
    protected TextView titleText;
    protected TextView reminderText;
    protected TextView okButton;
    protected TextView cancelButton;

    public DraftDelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home);
        titleText = findViewById(R.id.dialog_title);
        reminderText = findViewById(R.id.dialog_reminder);
        okButton = findViewById(R.id.btn_exit_ok);
        cancelButton = findViewById(R.id.btn_exit_cancel);
    }

    public void setTitleContext(String title) {
        titleText.setText(title);
    }

    public void setReminderContext(String reminder) {
        reminderText.setText(reminder);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }
}

/*
 * Builds a focusable popup sized to its content, whose content view is the LinearLayout from
 * popup_list, and fills it with one inflated row per resolution. Subclasses reuse addItem to
 * append their own rows. Rows are only appended and never cleared, so each setContent call adds to
 * what is there.
 */
package video.speed.virayeshfilm.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import mobi.charmer.ffplayerlib.core.aa;

import video.speed.virayeshfilm.R;

/**
 * Lists the export resolutions, the current one marked; a pick goes to the listener.
 */
public class DPIPopUpWindow extends PopupWindow {
    protected Context context;
    protected LinearLayout list;

    public DPIPopUpWindow(Context context, aa project) {
        super(View.inflate(context, R.layout.popup_list, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        list = (LinearLayout) getContentView();
        setOutsideTouchable(true);
    }

    public void setContent(List<VideoQualityDialog2.DPIItem> dpiItems, OnSelectDPIListener listener,
                           VideoQualityDialog2.DPIItem selectItem) {
        for (VideoQualityDialog2.DPIItem item : dpiItems) {
            // Row text is the item's dpi.f followed by the save_pixel string; the mark compares by
            // reference, so selectItem must be one of the objects in the same list.
            addItem(item.dpi.f + context.getString(R.string.save_pixel), item == selectItem,
                    v -> listener.onSelect(item));
        }
    }

    protected void addItem(String text, boolean selected, View.OnClickListener listener) {
        TextView item = (TextView) View.inflate(context, R.layout.item_popup, null);
        item.setText(text);
        // setSelected lets the row layout show the current choice.
        item.setSelected(selected);
        item.setOnClickListener(listener);
        list.addView(item);
    }

    public interface OnSelectDPIListener {
        void onSelect(VideoQualityDialog2.DPIItem dpi);
    }
}

/*
 * Shows canvas scale choices in a RecyclerView. Each row's content takes its CanvasScale width and
 * height, and every row takes the tallest scale's height, so the bottom-aligned content lines up.
 * A tap, when a listener is set, moves the static selection through setSelectPos and reports the
 * scale and position. Video scales show their bitmap and text and mark the selection with the
 * mask; other scales show an icon resource and use the image's selected state.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mobi.charmer.lib.sysutillib.b;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.widgets.VideoCanvasView;

public class CanvasAdapter extends RecyclerView.Adapter<CanvasAdapter.ItemHolder> {
    private Context context;

    public List<VideoCanvasView.CanvasScale> scales;
    private int maxHeight;

    public CanvasAdapter(Context context, List<VideoCanvasView.CanvasScale> scales) {
        this.context = context;
        this.scales = scales;
        // maxHeight is computed once here; later changes to the public scales list do not update
        // it.
        for (VideoCanvasView.CanvasScale scale : scales) {
            if (scale.height > maxHeight) {
                maxHeight = scale.height;
            }
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_video_canvas, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final VideoCanvasView.CanvasScale canvasScale = scales.get(position);
        ImageView image = holder.image;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    setSelectPos(position);
                    listener.onItemClick(canvasScale, position);
                }
            }
        });
        if (canvasScale.isVideoScale) {
            image.setImageBitmap(canvasScale.videoIcon);
            holder.text.setText(canvasScale.showText);
        } else {
            image.setImageResource(canvasScale.iconSrc);
            // The text is cleared so a recycled row that showed a video scale does not keep its
            // label.
            holder.text.setText(null);
        }
        // 初始化选择状态
        if (position == selectPos) {
            // 视频比例用 mask 显示选中，其余用 image 的选中状态
            if (canvasScale.isVideoScale) {
                holder.mask.setVisibility(View.VISIBLE);
                holder.image.setSelected(false);
            } else {
                holder.image.setSelected(true);
                holder.mask.setVisibility(View.GONE);
            }
        } else {
            holder.mask.setVisibility(View.GONE);
            holder.image.setSelected(false);
        }
        // 设置内容控件宽高
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                canvasScale.width,
                canvasScale.height
        );
        params.gravity= Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        holder.layout.setLayoutParams(params);
        // 设置RecyclerView item宽高
        RecyclerView.LayoutParams params1 = new RecyclerView.LayoutParams(canvasScale.width + b.a(context, 15), maxHeight);
        holder.itemView.setLayoutParams(params1);

    }

    @Override
    public int getItemCount() {
        return scales.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {


        ImageView image;
        TextView text;
        View mask;
        View layout;

        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            mask = itemView.findViewById(R.id.mask);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Static, so it is shared by every instance and can hold a position from a longer list used
     * earlier.
     */
    private static int selectPos = 0;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    public void setSelectPos(int pos) {
        int old = selectPos;
        selectPos = pos;
        // The old position is rebound only if it still lies inside this list; the new position is
        // always notified.
        if (old < getItemCount())
            notifyItemChanged(old);
        notifyItemChanged(pos);
    }

    public interface OnItemClickListener {
        void onItemClick(VideoCanvasView.CanvasScale bgScaleItem, int posi);
    }
}

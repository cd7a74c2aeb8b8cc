/*
 * Lists user-made stickers from a DiyStickerAssetsManager behind a leading add button. Position 0
 * uses AddBtnHolder, and positions 1 to count use SelectViewHolder, mapped to manager index
 * position − 1. Taps reach OnItemClickListener as adapter positions, which count the add button.
 * addData and removeData change the manager first and then announce the change. Sticker holders
 * are tracked so that clearAll can pass each icon view to e.a.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.resource.ImgStickerRes;
import mobi.charmer.lib.a.e;
import mobi.charmer.lib.sysutillib.b;
import mobi.charmer.lib.view.image.BorderImageView;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.resources.DiyStickerAssetsManager;

public class DiyStickerSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private DiyStickerAssetsManager stickerAssetsManager;
    private List<SelectViewHolder> holderList = new ArrayList<>();
    /**
     * These are the two view type ids; getItemViewType returns only these.
     */
    private static int SELECT_VIEW_HOLDER = 0x01;
    private static int ADD_BTN_HOLDER = 0x02;
    int actualHeight;
    public DiyStickerSelectAdapter(Context context, DiyStickerAssetsManager stickerAssetsManager){
        this.context = context;
        this.stickerAssetsManager = stickerAssetsManager;
        // Fixed row height for both holder types: the value b.a returns for 74.
        actualHeight = b.a(context,74);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == SELECT_VIEW_HOLDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_diy_sticker_icon_item, viewGroup, false);
            SelectViewHolder holder = new SelectViewHolder(view);
            holderList.add(holder);
            return holder;
        } else if (i == ADD_BTN_HOLDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_diy_add_icon_item, viewGroup, false);
            return new AddBtnHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof SelectViewHolder) {
            SelectViewHolder diyStickerHolder = (SelectViewHolder) viewHolder;
            e.a(diyStickerHolder.img_icon);
            // 位置0为添加按钮，贴纸资源从位置1开始
            ImgStickerRes res = (ImgStickerRes) stickerAssetsManager.getRes(i - 1);

            Bitmap bm = res.getDiyIconBitmap();
            diyStickerHolder.img_icon.setImageBitmap(bm);
            // Handlers are attached only if a listener exists at bind time, so setting it later
            // leaves rows that are already bound without them until they are rebound; the add
            // button checks for a listener at click time instead.
            if (listener != null) {
                diyStickerHolder.fl_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the bind-time position. addData and removeData rebind the
                        // shifted rows so these captured values match again.
                        listener.onItemClick(i);
                    }
                });
                diyStickerHolder.delBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemDelBtnClick(i);
                    }
                });
            }
        } else if (viewHolder instanceof AddBtnHolder) {
            ((AddBtnHolder) (viewHolder)).addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemAddClick();
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ADD_BTN_HOLDER;
        } else {
            return SELECT_VIEW_HOLDER;
        }
    }

    @Override
    public int getItemCount() {
        if (stickerAssetsManager != null) {
            // One row more than the manager count, for the add button; with no manager, only the
            // add button shows.
            return stickerAssetsManager.getCount() + 1;
        } else {
            return 1;
        }
    }

    /**
     * After this, holderList is null, so the adapter must not create sticker holders again.
     */
    public void clearAll() {
        for (int i = 0; i < holderList.size(); i++) {
            e.a(holderList.get(i).img_icon);
        }
        holderList.clear();
        holderList = null;
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
        void onItemAddClick();
        void onItemDelBtnClick(int pos);
    }

    public void addData() {
        stickerAssetsManager.addRes();
        // Announces the new item directly after the add button. This matches the data only if
        // addRes places the resource at manager index 0. The stickers after it are rebound so
        // their captured positions are shifted, as in removeData.
        notifyItemInserted(1);
        // The stickers after the new one sit at positions 2 to count, which is count − 1 rows;
        // with count 3 after the add, rows 2 and 3 are rebound.
        notifyItemRangeChanged(2, stickerAssetsManager.getCount() - 1);
    }

    public void removeData(int pos) {
        // pos is an adapter position, so the manager index is one less.
        stickerAssetsManager.removeRes(pos - 1);
        notifyItemRemoved(pos);
        // Rebinds every row, from 0 through the new count, so each captured position is refreshed;
        // removing row 2 out of three stickers leaves count 2 and rebinds rows 0 to 2.
        notifyItemRangeChanged(0, stickerAssetsManager.getCount() + 1);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public BorderImageView img_icon;
        public FrameLayout fl_icon;
        public FrameLayout delBtn;

        public SelectViewHolder(View itemView) {
            super(itemView);
            fl_icon = itemView.findViewById(R.id.fl_icon);
            img_icon = itemView.findViewById(R.id.img_icon);
            delBtn = itemView.findViewById(R.id.btn_del_item);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actualHeight));
        }
    }

    public class AddBtnHolder extends RecyclerView.ViewHolder {
        private View addBtn;

        public AddBtnHolder(View itemView) {
            super(itemView);
            addBtn = itemView.findViewById(R.id.FrameLayout1);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actualHeight));
        }
    }
}

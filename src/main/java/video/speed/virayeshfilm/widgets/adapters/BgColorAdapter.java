/*
 * Lists the background resources held by the BgImageManager singleton in a RecyclerView. Each icon
 * is shown either clipped to a circle with two extra image layers or as a plain image. Rows
 * alternate their side padding in blocks of eight positions through getItemViewType and
 * onCreateViewHolder. A tap stores the position in the static selectPos, notifies bgListener,
 * redraws the old and new rows so only one mask shows, and passes a k built with the resource name
 * to a_2.c().a. Every created holder is kept in holderList so that release can pass each icon view
 * to e.a.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.a.a.a.a_2;
import com.a.a.a.k;

import java.util.ArrayList;
import java.util.List;

import mobi.charmer.lib.a.e;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.sysutillib.b;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.resources.BgImageManager;
import video.speed.virayeshfilm.widgets.CircleImageView;

public class BgColorAdapter extends RecyclerView.Adapter<BgColorAdapter.ItemHolder> {

    private Context context;
    private BgImageManager bgManager;
    private int left ; //icon的左右边距
    /**
     * Static, so the selection is shared by every instance and outlives the adapter; 0 marks the
     * first row until a tap changes it.
     */
    private static int selectPos = 0;
    private OnClickResListener bgListener;
    private List<ItemHolder> holderList;
    private int width;

    public BgColorAdapter(Context context) {
        this.context = context;
        bgManager = BgImageManager.getInstance(context);
        holderList = new ArrayList<>();

        // The side padding depends on b.b(context): below 725 it is 30, otherwise 50.
        width = b.b(context);
        if (width < 725)
            left = 30;
        else
            left = 50;
    }

    @Override
    public BgColorAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_bg_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = 30;
        // Types 0, 2 and 4 pad the left side and types 1 and 3 the right, by the value chosen in
        // the constructor; top and bottom get 30 in every case.
        if(viewType == TYPE_PULL_IMAGE)
            view.setPadding(left, padding, 0, padding);
        else if(viewType == TYPE_RIGHT_IMAGE)
            view.setPadding(0, padding, left, padding);
        else if(viewType == TYPE_THREE_IMAGE)
            view.setPadding(left, padding, 0, padding);
        else if(viewType == TYPE_FOUR_IMAGE)
            view.setPadding(0, padding, left, padding);
        else if(viewType == TYPE_FIVE_IMAGE)
            view.setPadding(left, padding, 0, padding);
        ItemHolder holder = new ItemHolder(view);
        // Kept so that release can reach each holder's icon view.
        holderList.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BgColorAdapter.ItemHolder holder, final int position) {

            final WBRes wbRes = bgManager.getRes(position);
            e.a(holder.iconimage);
            Bitmap bitmap = e.a(wbRes.getIconBitmap(), b.a(context,2));
            // Only one of the two image views is visible per row; the circle style also shows the
            // imgIn and imgOut layers.
            if(wbRes.isCircle()) {
                holder.circleImageView.setImageBitmap(bitmap);
                holder.iconimage.setVisibility(View.GONE);
                holder.circleImageView.setVisibility(View.VISIBLE);
                holder.imgIn.setVisibility(View.VISIBLE);
                holder.imgOut.setVisibility(View.VISIBLE);
            }else{
                holder.iconimage.setImageBitmap(bitmap);
                holder.circleImageView.setVisibility(View.GONE);
                holder.iconimage.setVisibility(View.VISIBLE);
                holder.imgIn.setVisibility(View.GONE);
                holder.imgOut.setVisibility(View.GONE);
            }
            // Both image views get the same handler, since either one may be the visible view.
            holder.circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bgListener != null) {
                        // The old position is saved before it is overwritten, so both the previous
                        // and the new row are rebound; with no listener set, a tap changes
                        // nothing.
                        int oldIndex = selectPos;
                        selectPos = position;
                        bgListener.onClick(wbRes);
                        notifyItemChanged(oldIndex);
                        notifyItemChanged(position);
                        a_2.c().a(new k("home").a("background", wbRes.getName()));
                    }
                }
            });
            holder.iconimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bgListener != null) {
                        int oldIndex = selectPos;
                        selectPos = position;
                        bgListener.onClick(wbRes);
                        notifyItemChanged(oldIndex);
                        notifyItemChanged(position);
                        a_2.c().a(new k("home").a("background", wbRes.getName()));
                    }
                }
            });
            // The rebinding after a tap moves the mask to the selected row.
            if (position == selectPos) {
                holder.selectImage.setVisibility(View.VISIBLE);
            }else {
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
    }

    @Override
    public int getItemCount() {
        return bgManager.getCount();
    }

    public void setBgListener(OnClickResListener listener){
        bgListener = listener;
    }

    /**
     * Call only when the adapter is done with: holderList is null afterwards, and
     * onCreateViewHolder adds to it.
     */
    public void release(){
        if(holderList !=null){
            for(ItemHolder itemHolder :holderList){
                e.a(itemHolder.iconimage);
            }
            holderList.clear();
        }
        holderList = null;

    }


    public class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iconimage;
        ImageView selectImage;
        FrameLayout flBgItem;
        CircleImageView circleImageView;
        ImageView imgIn,imgOut;
        public ItemHolder(View itemView) {
            super(itemView);
            iconimage = itemView.findViewById(R.id.icon_img);
            selectImage = itemView.findViewById(R.id.mask_img);
            flBgItem = itemView.findViewById(R.id.fl_bg);
            circleImageView = itemView.findViewById(R.id.icon_img_circle);
            circleImageView.setClipOutLines(true);
            circleImageView.setClipRadius(b.a(context,50));
            imgIn =   itemView.findViewById(R.id.icon_img_in);
            imgOut =  itemView.findViewById(R.id.icon_img_out);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Positions fall into blocks of eight: 0–7 give type 0, 8–15 type 1, 16–23 type 2, 24–31
        // type 3 and 32 and up type 4; position 10, for example, gets right padding.
        if(position < 8)
            return TYPE_PULL_IMAGE;
        else if(position > 7 && position < 16)
            return TYPE_RIGHT_IMAGE;
        else if(position > 15 && position < 24)
            return TYPE_THREE_IMAGE;
        else if(position > 23 && position < 32)
            return TYPE_FOUR_IMAGE;
        else if(position > 31)
            return TYPE_FIVE_IMAGE;
        return TYPE_PULL_IMAGE;
    }
    /**
     * 图片类型
     */
    public static final int TYPE_PULL_IMAGE = 0;
    public static final int TYPE_RIGHT_IMAGE = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    public static final int TYPE_FOUR_IMAGE = 3;
    public static final int TYPE_FIVE_IMAGE = 4;
}

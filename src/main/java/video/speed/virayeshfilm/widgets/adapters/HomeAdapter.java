/*
 * Switches between two lists through the type field, and derives the row count and the kind of
 * each row from it. Drafts are read from the shared ProjectDraftManager on every call; saved
 * videos come from infoList, which only the constructor and updateDraftAndStudios reload. Rows map
 * to list index position - 1 because of the header. A tapped draft is checked before it is
 * selected: one without a project, or with a missing media file, goes to the listener instead. The
 * adapter keeps only the tab, the selected draft and the ad flag, and every action reaches the
 * HomeAdapterListener.
 */
package video.speed.virayeshfilm.widgets.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.Date;
import java.util.List;

import mobi.charmer.ffplayerlib.core.aa;
import mobi.charmer.ffplayerlib.core.w;
import mobi.charmer.ffplayerlib.core.y;
import mobi.charmer.ffplayerlib.mementos.ProjectDraft;
import mobi.charmer.ffplayerlib.mementos.ProjectDraftManager;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.utils.StudioInfoProvider;

/**
 * The home screen's grid. Position 0 is the header; below it come the drafts (type 1) or the saved
 * videos (type 2), or one line that says the list is empty. Type 8 shows the header alone, while
 * the lists reload.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_DRAFT = 1;
    private static final int VIEW_VIDEO = 2;
    private static final int VIEW_EMPTY = 3;
    /**
     * All six go to the same onClickFromHeader with the tapped view.
     */
    private static final int[] HEADER_BUTTONS = {R.id.btn_home_setting, R.id.btn_home_edit, R.id.btn_home_rotate,
            R.id.btn_home_speed, R.id.btn_stay_tuned, R.id.btn_video_effects};

    private Context context;
    private StudioInfoProvider infoProvider = new StudioInfoProvider();
    private List<w> infoList;
    /**
     * 1 shows drafts and 2 shows saved videos; any other value, such as 8, leaves only the header.
     */
    private int type = 1;
    /**
     * Compared by reference with each bound draft to decide whether its buttons show; null means
     * none show.
     */
    private ProjectDraft selectDraft;
    private boolean showAd;
    private HomeAdapterListener listener;

    public HomeAdapter(Context context, GridLayoutManager layoutManager) {
        this.context = context;
        // Saved videos are read once here, while drafts are not, because listSize asks the manager
        // each time.
        infoList = infoProvider.getVideoInfos();
    }

    /** Set before the adapter shows: every tap goes to it. */
    public void setHomeAdapterListener(HomeAdapterListener listener) {
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<w> getInfoList() {
        return infoList;
    }

    public void setSelectDraftPosition(int position) {
        // Takes an adapter position, so 1 is draft 0; 0 or less clears the selection.
        selectDraft = position > 0 ? ProjectDraftManager.getInstance().getProjectDraft(position - 1) : null;
    }

    /** Reads the drafts and the saved videos again, then tells the listener. */
    public void updateDraftAndStudios() {
        ProjectDraftManager.getInstance().loadDrafts();
        infoList = infoProvider.getVideoInfos();
        // The listener must be set first; the adapter itself sends no notify here.
        listener.onUpdateDatas();
    }

    /** Shows the ad placeholder in the header. */
    public void callShowAd() {
        showAd = true;
        notifyItemChanged(0);
    }

    /** The size of the list shown, or -1 when none is. */
    private int listSize() {
        if (type == 1)
            return ProjectDraftManager.getInstance().getCount();
        if (type == 2)
            return infoList.size();
        return -1;
    }

    @Override
    public int getItemCount() {
        // The header plus the list, with at least one row for the empty line on the two list tabs:
        // 3 drafts give 4, no drafts give 2, and type 8 gives 1 + max(-1, 0) = 1.
        return 1 + Math.max(listSize(), type == 1 || type == 2 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_HEADER;
        // With an empty list, the single row after the header is the empty line.
        if (listSize() == 0)
            return VIEW_EMPTY;
        return type == 1 ? VIEW_DRAFT : VIEW_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_HEADER) {
            View view = inflater.inflate(R.layout.item_home_header, parent, false);
            for (int id : HEADER_BUTTONS) {
                // The listener is read on each tap, so a later setHomeAdapterListener still
                // applies.
                view.findViewById(id).setOnClickListener(v -> listener.onClickFromHeader(v));
            }
            view.findViewById(R.id.btn_tab_draft).setOnClickListener(v -> showList(1));
            view.findViewById(R.id.btn_tab_studio).setOnClickListener(v -> showList(2));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == VIEW_EMPTY) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_empty, parent, false)) {
            };
        }
        return new ItemHolder(inflater.inflate(R.layout.item_home_work, parent, false));
    }

    private void showList(int listType) {
        type = listType;
        selectDraft = null;
        // A full refresh, since switching tabs changes both the count and the kind of every row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_HEADER:
                holder.itemView.findViewById(R.id.btn_tab_draft).setSelected(type == 1);
                holder.itemView.findViewById(R.id.btn_tab_studio).setSelected(type == 2);
                // The ad placeholder stays hidden until callShowAd, which rebinds only row 0.
                holder.itemView.findViewById(R.id.home_ad).setVisibility(showAd ? View.VISIBLE : View.GONE);
                break;
            case VIEW_EMPTY:
                ((TextView) holder.itemView).setText(type == 1 ? R.string.home_no_drafts : R.string.home_no_videos);
                break;
            case VIEW_DRAFT:
                bindDraft((ItemHolder) holder, position);
                break;
            default:
                bindVideo((ItemHolder) holder, position);
        }
    }

    private void bindDraft(ItemHolder holder, int position) {
        ProjectDraft draft = ProjectDraftManager.getInstance().getProjectDraft(position - 1);
        // Buttons show only for the selected draft; a video row always shows them.
        holder.bind(draft.getName(), draft.getTime(), R.string.edit, draft == selectDraft);
        holder.itemView.setOnClickListener(v -> {
            aa project = draft.getProject();
            if (project == null) {
                listener.onClickDamageDraft(draft);
            } else if (!mediaExist(project)) {
                listener.onClickInvalidDraft(draft);
            } else {
                // Only a draft whose project exists and whose media files all exist can be
                // selected; the full refresh hides the buttons of the previous selection.
                selectDraft = draft;
                notifyDataSetChanged();
            }
        });
        holder.actionButton.setOnClickListener(v -> listener.onClickDraftEdit(draft));
        // position is the adapter position at bind time, header included.
        holder.delButton.setOnClickListener(v -> listener.onClickDraftDel(draft, position));
    }

    private static boolean mediaExist(aa project) {
        // Builds a File from each part's c(); an empty f() returns true.
        for (y part : project.f()) {
            if (!new File(part.c()).exists())
                return false;
        }
        return true;
    }

    private void bindVideo(ItemHolder holder, int position) {
        w video = infoList.get(position - 1);
        File file = new File(video.b());
        // A saved video shows its file's name and modification time rather than fields of the w.
        holder.bind(file.getName(), file.lastModified(), R.string.share, true);
        holder.itemView.setOnClickListener(v -> listener.onClickPlayVideo(video));
        holder.actionButton.setOnClickListener(v -> listener.onClickVideoShare(video, position));
        // Passes this adapter's own provider and list object, not copies.
        holder.delButton.setOnClickListener(v -> listener.onClickVideoDel(video, infoProvider, infoList));
    }

    /**
     * One holder serves draft and video rows; bind sets every field, so a recycled row keeps
     * nothing from its last use.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView dateText;
        TextView actionButton;
        View delButton;
        View buttons;

        ItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            dateText = itemView.findViewById(R.id.item_date);
            actionButton = itemView.findViewById(R.id.btn_item_action);
            delButton = itemView.findViewById(R.id.btn_item_del);
            buttons = itemView.findViewById(R.id.item_buttons);
        }

        void bind(String name, long time, int actionText, boolean showButtons) {
            nameText.setText(name);
            // Date only, in the device's short date format.
            dateText.setText(DateFormat.getDateFormat(context).format(new Date(time)));
            actionButton.setText(actionText);
            buttons.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * All callbacks come from click handlers or updateDraftAndStudios.
     */
    public interface HomeAdapterListener {
        void onClickFromHeader(View view);

        void onClickDraftEdit(ProjectDraft projectDraft);

        void onClickDraftDel(ProjectDraft projectDraft, int position);

        void onClickVideoShare(w data, int position);

        void onClickPlayVideo(w data);

        void onClickVideoDel(w data, StudioInfoProvider infoProvider, List<w> infoList);

        void onClickInvalidDraft(ProjectDraft projectDraft);

        void onClickDamageDraft(ProjectDraft projectDraft);

        void onUpdateDatas();
    }
}

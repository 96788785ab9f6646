/*
 * Shows two lists of announcements in one RecyclerView as a single flat sequence: shown items, a
 * divider row, then hidden items. getItemCount and getItemViewType work out that sequence from the
 * two list sizes alone. onBindViewHolder maps each flat position back to an index in the matching
 * list and fills the row. Long presses are reported through AnnouncementLongClick with that list
 * index, not the adapter position. setDataList swaps both lists and redraws every row.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopannouncement.model.AnnouncementEntity;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types. onCreateViewHolder builds no holder for DEFAULT, which getItemViewType returns
     * for positions that fall in neither list.
     */
    private static final int SHOW = 0;
    private static final int DIVIDER = 1;
    private static final int HIDE = 2;
    private static final int DEFAULT = 3;

    /**
     * Either list may be null; the size checks treat null as empty.
     */
    private List<AnnouncementEntity> showList;
    private List<AnnouncementEntity> hideList;
    private AnnouncementLongClick announcementLongClick;

    public AnnouncementAdapter(List<AnnouncementEntity> showList, List<AnnouncementEntity> hideList) {
        this.showList = showList;
        this.hideList = hideList;
    }

    /**
     * Replaces both list references and rebinds every row, with no per-item change events.
     */
    public void setDataList(List<AnnouncementEntity> showList, List<AnnouncementEntity> hideList) {
        this.showList = showList;
        this.hideList = hideList;
        notifyDataSetChanged();
    }

    // Shown items first, then a divider (only when both lists have items), then hidden items.
    @Override
    public int getItemViewType(int position) {
        // Example with 2 shown and 3 hidden: positions 0-1 are SHOW, 2 is DIVIDER and 3-5 are
        // HIDE.
        int type = DEFAULT;
        int showSize = showList == null ? 0 : showList.size();
        if (position > -1 && position < showSize) {
            type = SHOW;
        } else {
            if (showSize > 0) {
                if (position == showSize) {
                    type = DIVIDER;
                } else if (position > showSize) {
                    type = HIDE;
                }
            } else {
                // With no shown items there is no divider, so hidden items start at position 0.
                int hideSize = hideList == null ? 0 : hideList.size();
                if (position > -1 && position < hideSize) {
                    type = HIDE;
                }
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DEFAULT matches no case, so the holder stays null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case SHOW:
            case HIDE:
                holder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_announcement, parent, false));
                break;
            case DIVIDER:
                holder = new DividerVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement_divider, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips holders left null for unmatched types.
        if (holder == null) {
            return;
        }

        switch (getItemViewType(position)) {
            case SHOW:
                // Shown items start at position 0, so the adapter position is already the showList
                // index.
                int showPos = position;
                final AnnouncementEntity showEntity = showList.get(showPos);
                if (showEntity != null && holder instanceof VH) {
                    VH vh = (VH) holder;
                    vh.content.setText(showEntity.getContent());
                    vh.time.setText(showEntity.getPubTime());
                    vh.icon.setImageResource(R.drawable.bulletin_icon_message_n);
                    // The last shown row hides its bottom line because the divider row or the end
                    // of the list follows it.
                    vh.divider.setVisibility(position == showList.size() - 1 ? View.GONE : View.VISIBLE);
                    // A new listener is set on every bind so it holds this row's index. Returning
                    // false leaves the long press unconsumed.
                    vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (announcementLongClick != null) {
                                announcementLongClick.onShowLongClick(showPos);
                            }
                            return false;
                        }
                    });
                }
                break;

            case DIVIDER:
            default:
                break;
            case HIDE:
                int hidePos = position;
                // Subtracts the shown count and one for the divider row. Example with 2 shown:
                // position 4 gives 4 - 2 - 1 = 1, the second hidden item.
                if (showList != null && showList.size() != 0) {
                    hidePos = position - (showList == null ? 0 : showList.size()) - 1;
                }
                final AnnouncementEntity hideEntity = hideList.get(hidePos);
                if (hideEntity != null && holder instanceof VH) {
                    VH vh = (VH) holder;
                    vh.content.setText(hideEntity.getContent());
                    vh.time.setText(hideEntity.getPubTime());
                    vh.icon.setImageResource(R.drawable.bulletin_icon_message_d);
                    // Hidden rows come last, so only the final row of the whole list hides its
                    // line.
                    vh.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                    final int finalHidePos = hidePos;
                    vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (announcementLongClick != null) {
                                announcementLongClick.onHideLongClick(finalHidePos);
                            }
                            return false;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The divider row is counted only when both lists have items. Example: 2 + 3 + 1 = 6, but
        // 0 shown and 3 hidden gives 3.
        if (showList != null && showList.size() > 0 && hideList != null && hideList.size() > 0) {
            count += (showList.size() + hideList.size() + 1);
        } else {
            count += showList != null ? showList.size() : 0;
            count += hideList != null ? hideList.size() : 0;
        }
        return count;
    }

    /**
     * Used for both shown and hidden rows; the icon and line visibility are set at bind time.
     */
    public static class VH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView content;
        TextView time;
        View divider;

        public VH(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_announcement_icon);
            content = (TextView) itemView.findViewById(R.id.tv_announcement_content);
            time = (TextView) itemView.findViewById(R.id.tv_announcement_time);
            divider = itemView.findViewById(R.id.v_divider);
        }
    }

    /**
     * The divider row shows only its layout and binds no data.
     */
    public static class DividerVH extends RecyclerView.ViewHolder {
        public DividerVH(View itemView) {
            super(itemView);
        }
    }

    public void setAnnouncementLongClick(AnnouncementLongClick announcementLongClick) {
        this.announcementLongClick = announcementLongClick;
    }

    /**
     * Each method gets the index inside showList or hideList, not the adapter position.
     */
    public interface AnnouncementLongClick {
        void onShowLongClick(int position);

        void onHideLongClick(int position);
    }
}

/*
 * Feeds a RecyclerView a list of shop function icons, with optional header and footer views around
 * them. getItemCount adds one slot for each view that is set, getItemViewType puts the header at
 * position 0 and the footer at the last position, and getRealPosition subtracts the header to
 * reach a data index. Each normal cell shows its title and icons, a dot for new functions and a
 * grey title when access is denied. Clicks pass the data index and the new flag to
 * OnItemClickListener. In a GridLayoutManager, the header and footer fill a whole row.
 */
package com.calrezo.sellermodule.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;

import java.util.ArrayList;
import java.util.List;

public class TabShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values come from getItemViewType and are matched in onCreateViewHolder,
     * onBindViewHolder and the span lookup.
     */
    public static final int TYPE_HEADER=0;                  //Header View Type
    public static final int TYPE_NORMAL=1;                  //Normal View Type
    public static final int TYPE_FOOTER=2;                  //Footer View Type

    private View mHeaderView=null;
    private View mFooterView=null;
    private View mLayout=null;
    private View mView;
    private List<TabShopIconEntity> data;
    private Context context;
    private List<String> newFuncList = new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isNew);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public TabShopAdapter(Context context, View view) {
        this.context = context;
        this.mView = view;
    }

    public void setHeaderView(View headerView) {
        mHeaderView=headerView;
        // The header always sits at adapter position 0, so its insertion is reported there.
        notifyItemInserted(0);
    }
    public View getHeaderView() {
        return mHeaderView;
    }
    public void setFooterView(View footerView){
        mFooterView=footerView;
        // The footer is assigned first, so getItemCount already counts it and count-1 is its slot.
        notifyItemInserted(getItemCount()-1);
    }
    public View getFooterView() {
        return mFooterView;
    }

    public void setDataList(List<TabShopIconEntity> dataList) {
        this.data = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer. Example: header, footer and no data give a
        // count of 2, with position 0 as the header and position 1 as the footer.
        if(mHeaderView!=null&&position==0){
            //first item is header
            return TYPE_HEADER;
        }
        if(mFooterView!=null&&position==getItemCount()-1){
            //last item is footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        if(viewType==TYPE_HEADER){
            if (mHeaderView != null) {
                holder = new Holder(mHeaderView);
            }
        }else if(viewType==TYPE_FOOTER){
            if (mFooterView != null) {
                holder = new Holder(mFooterView);
            }
        }else{
            // Each normal cell gets a newly inflated item layout; mLayout holds only the last one.
            mLayout = LayoutInflater.from(context).inflate(R.layout.main_tab_shop_item1, parent, false);
            holder = new Holder(mLayout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header and footer have no entity behind them, so binding stops here before the data
        // index is computed.
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) {
            return ;
        }
        // Example: with a header, layout position 3 maps to data index 2. A footer comes after the
        // data, so it never shifts the index.
        final int pos = getRealPosition(viewHolder);
        final TabShopIconEntity data = this.data.get(pos);
        if (viewHolder instanceof Holder && data != null) {
            final Holder holder= (Holder) viewHolder;
            holder.funcName.setText(data.getTitle());
            Glide.with(context).load(data.getIconsUrl()).into(holder.funcImage);
            Glide.with(context).load(data.getMarkIconsUrl()).into(holder.tag);
            final boolean isNewFunction = isNewFunc(data.getTitle());
            if(isNewFunction) {
                holder.dot.setVisibility(View.VISIBLE);
            } else {
                holder.dot.setVisibility(View.GONE);
            }
            // An isallow value of "0" gives the light grey 0xffdfdfdf; any other value gives the
            // darker 0xff626262.
            if ("0".equals(data.getIconAuthority().getIsallow())) {
                holder.funcName.setTextColor(0xffdfdfdf);
            } else {
                holder.funcName.setTextColor(0xff626262);
            }
            if (mListener != null) {
                // pos and isNewFunction are captured at bind time. If no listener is set before
                // binding, that cell gets no click handler.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onItemClick(pos, isNewFunction);
                    }
                });
            }
        }
    }

    /**
     * A title counts as new only when the shared-preference flag stored under that title is false
     * and the title matches an entry in newFuncList.
     */
    private boolean isNewFunc(String msg) {
        boolean isNew = false;
        boolean isRead = SharePreferenceUtils.getBoolean(context, msg);
        if(!isRead && null != newFuncList) {
            int count = newFuncList.size();
            for(int i = 0; i < count; i++) {
                if(TextUtils.equals(msg, newFuncList.get(i))) {
                    isNew = true;
                    break;
                }
            }
        }
        return isNew;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return  mHeaderView==null? position: position-1;
    }
    @Override
    public int getItemCount() {
        // Example: 5 entities with both a header and a footer give 7; null data counts as 0 items.
        int count = (data == null ? 0 : data.size());
        if(mHeaderView!=null){
            count++;
        }
        if(mFooterView!=null){
            count++;
        }
        return count;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 4, the header and footer each take all 4
                    // columns and every icon cell takes 1.
                    return (getItemViewType(position)==TYPE_HEADER||getItemViewType(position)==TYPE_FOOTER) ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }
    private class Holder extends RecyclerView.ViewHolder {
        ImageView funcImage;
        ImageView tag;
        ImageView dot;
        TextView funcName;

        public Holder(final View itemView) {
            super(itemView);
            // Only the header view skips the lookups; the footer view and the item layouts still
            // search for the four child views.
            if (itemView != mHeaderView) {
                funcImage = (ImageView) itemView.findViewById(R.id.iv_func_image);
                tag = (ImageView) itemView.findViewById(R.id.iv_func_tag);
                dot = (ImageView) itemView.findViewById(R.id.civ_func_new);
                funcName = (TextView) itemView.findViewById(R.id.tv_func_name);
            }
        }
    }
}

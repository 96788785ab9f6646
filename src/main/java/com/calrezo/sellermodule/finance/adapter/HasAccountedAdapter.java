/*
 * Feeds a RecyclerView with entries that are either month headers or detail rows, in the same
 * shape as the all-income list but with view type ids 2 and 3. getItemViewType maps
 * getHasAccountedType to those ids, onCreateViewHolder inflates the month or detail layout, and
 * onBindViewHolder picks the bind method by the entry's runtime class. Detail rows show a state
 * label, a Glide-loaded logo and a commission label for type "1". For type "3" rows, a tap
 * forwards the detail schema to IStateJump.
 */
package com.calrezo.sellermodule.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.XRTextView;
import com.calrezo.sellermodule.finance.interfaces.IStateJump;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.HasAccountedVM;

import java.util.ArrayList;
import java.util.List;

public class HasAccountedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing entries; the constructor and setData keep the caller's list reference rather than
     * copying it.
     */
    private List<HasAccountedVM> list = new ArrayList<>();
    /**
     * View type ids local to this adapter, returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    private static final int MONTH_ITEM = 2;
    private static final int DETAILS_ITEM = 3;
    /**
     * Receives taps on type "3" rows; while it is null, those taps do nothing.
     */
    private IStateJump iStateJump;


    public HasAccountedAdapter(Context context, List<HasAccountedVM> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * 加载更多数据
     */
    public void setData(List<HasAccountedVM> list) {
        // Replaces the list without notifying the adapter, so the caller must call
        // notifyDataSetChanged or a narrower notify method for new rows to appear.
        this.list = list;
    }

    /**
     * Only ids 2 and 3 are handled, and both inflate the same layouts as the all-income list, so
     * the holders look up the same view ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case MONTH_ITEM:
                MonthHolder monthlHolder = new MonthHolder(LayoutInflater.from(context).inflate(R.layout.finance_month_item, parent, false));
                viewHolder = monthlHolder;
                break;
            case DETAILS_ITEM:
                DetailsHolder detailsHolder = new DetailsHolder(LayoutInflater.from(context).inflate(R.layout.finance_income_detail_item, parent, false));
                viewHolder = detailsHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model's class picks the bind path, so a month model must report HASMONTH_ITEM and a
        // detail model HASDETAILS_ITEM, or the holder cast throws.
        final HasAccountedVM allIncomeVM = list.get(position);
        if (allIncomeVM instanceof HasAccountedMonthVM) {
            HasAccountedMonthVM hasAccountedMonthVM = (HasAccountedMonthVM) allIncomeVM;
            onBindMonth((MonthHolder) holder, hasAccountedMonthVM, position);
        } else if (allIncomeVM instanceof HasAccountedDetailsVM) {
            HasAccountedDetailsVM hasAccountedDetailsVM = (HasAccountedDetailsVM) allIncomeVM;
            onBindDetails((DetailsHolder) holder, hasAccountedDetailsVM, position);
        }
    }

    /**
     * 加载月份页面
     */
    private void onBindMonth(MonthHolder holder, HasAccountedMonthVM hasAccountedMonthVM, int position) {
        holder.tv_month.setText(hasAccountedMonthVM.getHasMonth());
    }

    private void onBindDetails(final DetailsHolder holder, final HasAccountedDetailsVM hasAccountedDetailsVM, int position) {
        holder.tv_day.setText(hasAccountedDetailsVM.getDay());
        holder.tv_time.setText(hasAccountedDetailsVM.getTime());
        holder.tv_money.setText(hasAccountedDetailsVM.getMoney());
        // A null state leaves the label INVISIBLE with its space kept; any non-null state, even an
        // empty one, is shown and colored, so getStateColor must then hold a string
        // Color.parseColor accepts.
        holder.tv_state.setVisibility(hasAccountedDetailsVM.getState() != null ? View.VISIBLE : View.INVISIBLE);
        if (hasAccountedDetailsVM.getState() != null) {
            holder.tv_state.setText(hasAccountedDetailsVM.getState());
            holder.tv_state.setTextColor(Color.parseColor(hasAccountedDetailsVM.getStateColor()));
        }
        // There is no fee variant here: the context text always goes into tv_context.
        holder.tv_context.setText(hasAccountedDetailsVM.getContext());
        // Glide loads the logo center-cropped with a cross-fade, replacing the image left in the
        // reused holder.
        Glide.with(context).load(hasAccountedDetailsVM.getLogoUrl()).centerCrop().crossFade().into(holder.iv_logo);
        // The arrow marks type "3" rows, the only ones the click handler forwards.
        holder.right_arrow.setVisibility(TextUtils.equals(hasAccountedDetailsVM.getType(), "3") ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on each bind, so the captured model is always the entry bound to
        // this holder now.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the detail schema only for type "3" rows that have one and only when a
                // callback is set, applying the selector background first; other rows are reset to
                // white.
                if (TextUtils.equals(hasAccountedDetailsVM.getType(), "3") && hasAccountedDetailsVM.getDetailSchemaVM() != null) {
                    if (iStateJump != null) {
                        holder.layout_item.setBackgroundResource(R.drawable.layout_selector);//改变背景色
                        iStateJump.jump(hasAccountedDetailsVM.getDetailSchemaVM());//点击的时候跳转
                    }
                } else {
                    holder.layout_item.setBackgroundResource(R.color.Seller_FFFFFF);
                }
            }
        });
        // The commission label is visible only for type "1" rows.
        holder.tv_commission.setVisibility(TextUtils.equals(hasAccountedDetailsVM.getType(), "1") ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A type matching neither constant falls back to 2, which is MONTH_ITEM here.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 2;
        switch (list.get(position).getHasAccountedType()) {
            case HasAccountedVM.HASMONTH_ITEM:
                result = MONTH_ITEM;
                break;
            case HasAccountedVM.HASDETAILS_ITEM:
                result = DETAILS_ITEM;
                break;
        }
        return result;
    }

    /**
     * The position serves as the id, so ids shift whenever rows above change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MonthHolder extends RecyclerView.ViewHolder {
        private TextView tv_month;

        public MonthHolder(View itemView) {
            super(itemView);
            tv_month = (TextView) itemView.findViewById(R.id.tv_shop_month);
        }
    }

    /**
     * Looks up the detail row views once per inflation, but none of the fee views, which this
     * adapter never touches.
     */
    public class DetailsHolder extends RecyclerView.ViewHolder {
        private TextView tv_day;
        private TextView tv_time;
        private TextView tv_money;
        private XRTextView tv_context;
        private TextView tv_state;
        private ImageView iv_logo;
        private ImageView right_arrow;
        private LinearLayout layout_item;
        private TextView tv_commission;

        public DetailsHolder(View itemView) {
            super(itemView);
            tv_day = (TextView) itemView.findViewById(R.id.tv_shop_day);
            tv_time = (TextView) itemView.findViewById(R.id.tv_shop_time);
            tv_money = (TextView) itemView.findViewById(R.id.tv_shop_money);
            tv_context = (XRTextView) itemView.findViewById(R.id.tv_shop_context);
            tv_state = (TextView) itemView.findViewById(R.id.tv_shop_state);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            right_arrow = (ImageView) itemView.findViewById(R.id.right_arrow);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);
        }
    }

    /**
     * The click handler reads this field at tap time, so it can be set after the rows are bound.
     */
    public void setiStateJump(IStateJump iStateJump) {
        this.iStateJump = iStateJump;
    }
}

/*
 * Shows income records in a RecyclerView as month header rows and detail rows carrying a logo
 * loaded by Glide, an amount, an optional colored state and type-dependent markers.
 * getWaitAccountType() on each WaitAccountedVM selects the layout: 4 for a header, 5 for a detail,
 * anything else a header. onBindViewHolder chooses the binder by the item's class instead, so both
 * must agree. Detail rows whose type is "3" show an arrow and, when tapped, hand their detail
 * schema to the IStateJump listener set through setiStateJump.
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
import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedVM;

import java.util.ArrayList;
import java.util.List;

public class WaitAccountedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WaitAccountedVM> list = new ArrayList<>();
    /**
     * Codes 4 and 5 are what getWaitAccountType() must return; they differ from the 0/1 codes used
     * by the other finance adapters here.
     */
    private static final int MONTH_ITEM = 4;
    private static final int DETAILS_ITEM = 5;
    private IStateJump iStateJump;
    public WaitAccountedAdapter(Context context, List<WaitAccountedVM> list) {
        this.context = context;
        this.list =list;
    }

    public void setData(List<WaitAccountedVM> data){
        this.list = data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case MONTH_ITEM:
                MonthHolder monthlHolder = new MonthHolder(LayoutInflater.from(context).inflate(R.layout.finance_month_item,parent,false));
                holder = monthlHolder;
                break;
            case DETAILS_ITEM:
                DetailsHolder detailsHolder = new DetailsHolder(LayoutInflater.from(context).inflate(R.layout.finance_income_detail_item,parent,false));
                holder = detailsHolder;
                break;

            default:
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast assumes the item's class matches its getWaitAccountType(); a mismatch
        // throws ClassCastException, and an item of neither class leaves the holder unbound.
        WaitAccountedVM allIncomeVM = list.get(position);
        if(allIncomeVM instanceof WaitAccountedMonthVM){
            WaitAccountedMonthVM AllIncomeMonthVM = (WaitAccountedMonthVM) allIncomeVM;
            onBindMonth((MonthHolder) holder,AllIncomeMonthVM,position);
        } else if(allIncomeVM instanceof WaitAccountedDetailsVM){
            WaitAccountedDetailsVM allIncomeDetailsVM = (WaitAccountedDetailsVM) allIncomeVM;
            onBindDetails((DetailsHolder) holder,allIncomeDetailsVM,position);
        }
    }

    private void onBindMonth(MonthHolder holder, WaitAccountedMonthVM waitAccountedMonthVM, int position) {
        holder.tv_month.setText(waitAccountedMonthVM.getWaitMonth());
    }

    private void onBindDetails(final DetailsHolder holder, final WaitAccountedDetailsVM waitAccountedDetailsVM, int position) {
        holder.tv_day.setText(waitAccountedDetailsVM.getDay());
        holder.tv_time.setText(waitAccountedDetailsVM.getTime());
        holder.tv_money.setText(waitAccountedDetailsVM.getMoney());
        // A null state hides the label but keeps its space because it is INVISIBLE rather than
        // GONE. The color is parsed only when a state exists, and it must then be a valid
        // Color.parseColor string.
        holder.tv_state.setVisibility(waitAccountedDetailsVM.getState()!=null?View.VISIBLE:View.INVISIBLE);
        if(waitAccountedDetailsVM.getState()!=null){
            holder.tv_state.setText(waitAccountedDetailsVM.getState());
            holder.tv_state.setTextColor(Color.parseColor(waitAccountedDetailsVM.getStateColor()));
        }

        holder.tv_context.setText(waitAccountedDetailsVM.getContext());
        // Glide loads the logo asynchronously into the recycled ImageView, replacing any earlier
        // request on that view.
        Glide.with(context)
                .load(waitAccountedDetailsVM.getLogoUrl())
                .centerCrop()
                .crossFade()
                .into(holder.iv_logo);
        // TextUtils.equals accepts null, so a missing type simply counts as not "3".
        holder.right_arrow.setVisibility(TextUtils.equals(waitAccountedDetailsVM.getType(), "3")?View.VISIBLE:View.INVISIBLE);
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: type "3" with a detail schema and a registered listener switches the
                // row to the selector background and jumps. Type "3" with no listener changes
                // nothing, and any other type, or a null schema, resets the background to white.
                if(TextUtils.equals(waitAccountedDetailsVM.getType(), "3")&&waitAccountedDetailsVM.getDetailSchemaVM()!=null){
                    if(iStateJump!=null){
                        holder.layout_item.setBackgroundResource(R.drawable.layout_selector);
                        iStateJump.jump(waitAccountedDetailsVM.getDetailSchemaVM());
                    }
                }else{
                    holder.layout_item.setBackgroundResource(R.color.Seller_FFFFFF);
                }
            }
        });
        // The commission marker is shown only for type "1"; otherwise INVISIBLE keeps its space in
        // the layout.
        holder.tv_commission.setVisibility(TextUtils.equals(waitAccountedDetailsVM.getType(), "1")?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (list.get(position).getWaitAccountType()){
            case MONTH_ITEM:
                return MONTH_ITEM;
            case DETAILS_ITEM:
                return DETAILS_ITEM;
            // Unrecognised codes, including 0 and 1, fall back to the header layout.
            default:
                return MONTH_ITEM;
        }
    }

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
            // The content view is cast to XRTextView, so the tv_shop_context element of the detail
            // layout must be of that class.
            tv_context = (XRTextView) itemView.findViewById(R.id.tv_shop_context);
            tv_state = (TextView) itemView.findViewById(R.id.tv_shop_state);
            iv_logo = (ImageView)itemView.findViewById(R.id.iv_shop_logo);
            right_arrow = (ImageView)itemView.findViewById(R.id.right_arrow);
            layout_item = (LinearLayout)itemView.findViewById(R.id.layout_item);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);


        }

    }

    /**
     * Can be set after rows are bound, since the click handlers read this field at tap time.
     */
    public void setiStateJump(IStateJump iStateJump) {
        this.iStateJump = iStateJump;
    }
}

/*
 * Feeds a RecyclerView with a mixed list of income entries, each either a month header or an
 * income detail row. getItemViewType maps each entry's getAllIncomeType value to one of two view
 * type ids, and onCreateViewHolder inflates the matching layout for that id. onBindViewHolder then
 * picks the bind method by the entry's runtime class, so the type value and the class must agree
 * for the holder cast to succeed. Detail rows switch between a fee layout and a plain layout and
 * load a logo with Glide. Taps on type "3" rows go to the IStateJump callback set through
 * setiStateJump.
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
import com.calrezo.sellermodule.finance.viewmodel.AllIncomeDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.AllIncomeMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.AllIncomeVM;

import java.util.ArrayList;
import java.util.List;

public class AllIncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing entries, each a month or detail view model; the constructor and setData store the
     * caller's list reference rather than a copy.
     */
    private List<AllIncomeVM> list = new ArrayList<>();
    /**
     * View type ids local to this adapter: getItemViewType returns one of them and
     * onCreateViewHolder switches on them.
     */
    private static final int MONTH_ITEM = 0;
    private static final int DETAILS_ITEM = 1;
    /**
     * Receives taps on type "3" detail rows; while it is null, tapping such a row does nothing.
     */
    private IStateJump iStateJump;


    public AllIncomeAdapter(Context context, List<AllIncomeVM> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 加载更多数据
     */
    public void setData(List<AllIncomeVM> list) {
        // Replaces the whole list rather than appending to it, so the caller passes the full,
        // already extended list.
        this.list = list;
        // Rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    /**
     * Handles only the MONTH_ITEM and DETAILS_ITEM ids that getItemViewType produces; rows are
     * inflated against parent without attaching, and RecyclerView adds them itself.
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
        // The holder was chosen from getAllIncomeType but the bind path from the class, so a month
        // model must report ALLMONTH_ITEM and a detail model ALLDETAILS_ITEM or the cast throws.
        final AllIncomeVM allIncomeVM = list.get(position);
        if (allIncomeVM instanceof AllIncomeMonthVM) {
            AllIncomeMonthVM allIncomeMonthVM = (AllIncomeMonthVM) allIncomeVM;
            onBindMonth((MonthHolder) holder, allIncomeMonthVM, position);
        } else if (allIncomeVM instanceof AllIncomeDetailsVM) {
            AllIncomeDetailsVM allIncomeDetailsVM = (AllIncomeDetailsVM) allIncomeVM;
            onBindDetails((DetailsHolder) holder, allIncomeDetailsVM, position);
        }
    }

    /**
     * 加载月份页面
     */
    private void onBindMonth(MonthHolder holder, AllIncomeMonthVM allIncomeMonthVM, int position) {
        holder.tv_month.setText(allIncomeMonthVM.getAllMonth());
    }

    private void onBindDetails(final DetailsHolder holder, final AllIncomeDetailsVM allIncomeDetailsVM, int position) {
        holder.tv_day.setText(allIncomeDetailsVM.getDay());
        holder.tv_time.setText(allIncomeDetailsVM.getTime());
        holder.tv_money.setText(allIncomeDetailsVM.getMoney());
        //如果有手续费，要显示手续费 加上颜色设置
        String factorage = allIncomeDetailsVM.getFactorage();
        if (!TextUtils.isEmpty(factorage)) {
            holder.tv_context_factorage.setVisibility(View.VISIBLE);
            holder.tv_context.setVisibility(View.GONE);
            holder.tv_context_factorage.setText(factorage);
            // The fee color is applied only when one is given, and it must be a string
            // Color.parseColor accepts, such as "#RRGGBB".
            if (!TextUtils.isEmpty(allIncomeDetailsVM.getFactorageColor())) {
                holder.tv_context_factorage.setTextColor(Color.parseColor(allIncomeDetailsVM.getFactorageColor()));
            }
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_state_factorage.setVisibility(View.VISIBLE);
            holder.tv_state_factorage.setText(allIncomeDetailsVM.getContext());
        } else {
            // Plain layout: both fee views are hidden and tv_context is shown, with every
            // visibility set again because a reused holder may last have shown the fee layout.
            holder.tv_context_factorage.setVisibility(View.GONE);
            holder.tv_context.setVisibility(View.VISIBLE);
            holder.tv_state_factorage.setVisibility(View.GONE);
            // Only null hides the state label; an empty state string is still shown, and
            // getStateColor must then hold a color Color.parseColor can parse.
            if (allIncomeDetailsVM.getState() != null) {
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.tv_state.setText(allIncomeDetailsVM.getState());
                holder.tv_state.setTextColor(Color.parseColor(allIncomeDetailsVM.getStateColor()));
            } else {
                holder.tv_state.setVisibility(View.GONE);
            }
            holder.tv_context.setText(allIncomeDetailsVM.getContext());
        }
        // Glide loads the logo center-cropped with a cross-fade into the reused image view,
        // replacing whatever the holder showed before.
        Glide.with(context).load(allIncomeDetailsVM.getLogoUrl()).centerCrop().crossFade().into(holder.iv_logo);
        // The arrow marks type "3" rows, the only type the click handler forwards; INVISIBLE keeps
        // its space so other rows stay aligned.
        holder.right_arrow.setVisibility(TextUtils.equals(allIncomeDetailsVM.getType(), "3") ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on each bind, so the captured entry is always the one currently
        // bound to this holder.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A type "3" row forwards its detail schema only when a schema exists and a
                // callback is set, taking the selector background first; any other row is reset to
                // white.
                if (TextUtils.equals(allIncomeDetailsVM.getType(), "3") && allIncomeDetailsVM.getDetailSchemaVM() != null) {
                    if (iStateJump != null) {
                        holder.layout_item.setBackgroundResource(R.drawable.layout_selector);//改变背景色
                        iStateJump.jump(allIncomeDetailsVM.getDetailSchemaVM());//点击的时候跳转
                    }
                } else {
                    holder.layout_item.setBackgroundResource(R.color.Seller_FFFFFF);
                }
            }
        });
        // The commission label shows only for type "1" rows and keeps its space otherwise.
        holder.tv_commission.setVisibility(TextUtils.equals(allIncomeDetailsVM.getType(), "1") ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An entry whose type matches neither constant falls back to 0, the MONTH_ITEM id.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;
        switch (list.get(position).getAllIncomeType()) {
            case AllIncomeVM.ALLMONTH_ITEM:
                result = MONTH_ITEM;
                break;
            case AllIncomeVM.ALLDETAILS_ITEM:
                result = DETAILS_ITEM;
                break;
        }
        return result;
    }

    /**
     * The id is the position itself, so an entry's id changes whenever rows are inserted or
     * removed above it.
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
     * Looks up each detail row view once per inflation; tv_context and tv_state_factorage are
     * XRTextView instances, the other text views plain TextView.
     */
    public class DetailsHolder extends RecyclerView.ViewHolder {
        private TextView tv_day;
        private TextView tv_time;
        private TextView tv_money;
        private XRTextView tv_context;
        private XRTextView tv_state_factorage;
        private TextView tv_context_factorage;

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
            tv_context_factorage = (TextView) itemView.findViewById(R.id.tv_shop_context_factorage);
            tv_state_factorage = (XRTextView) itemView.findViewById(R.id.tv_shop_state_factorage);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            right_arrow = (ImageView) itemView.findViewById(R.id.right_arrow);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);

        }
    }

    /**
     * May be called before or after binding, since the click handler reads the field only at tap
     * time.
     */
    public void setiStateJump(IStateJump iStateJump) {
        this.iStateJump = iStateJump;
    }
}

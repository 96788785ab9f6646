/*
 * Shows withdrawal history in a RecyclerView as month header rows interleaved with per-withdrawal
 * detail rows, both drawn from one PresentRecordVM list. getItemViewType reads each item's present
 * type to pick a layout, while onBindViewHolder picks the binder from the item's class, so the two
 * must agree. setData replaces the list and refreshes the whole view. A tap on the date icon of
 * the first header is passed to an IDataImageClick listener set through setiDataImageClick.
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
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.viewmodel.PresentDetailsVM;
import com.calrezo.sellermodule.finance.viewmodel.PresentMonthVM;
import com.calrezo.sellermodule.finance.viewmodel.PresentRecordVM;

import java.util.ArrayList;
import java.util.List;

public class PresentRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The initializer is overwritten by the constructor argument, so a null list passed in makes
     * getItemCount throw NullPointerException.
     */
    private List<PresentRecordVM> list = new ArrayList<>();
    /**
     * Public codes, compared directly against the values returned by getPresentType().
     */
    public static final int MONTH_ITEM = 0;
    public static final int DETAILS_ITEM = 1;
    private IDataImageClick iDataImageClick;
    public PresentRecordAdapter(Context context, List<PresentRecordVM> list) {
        this.context = context;
        this.list =list;
    }

    public void setData(List<PresentRecordVM> data){
        this.list = data;
        // A full refresh rebinds every visible row; no per-item difference is computed.
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case MONTH_ITEM:
                MonthHolder monthlHolder = new MonthHolder(LayoutInflater.from(context).inflate(R.layout.finance_extract_month_item,parent,false));
                holder = monthlHolder;
                break;
            case DETAILS_ITEM:
                DetailsHolder detailsHolder = new DetailsHolder(LayoutInflater.from(context).inflate(R.layout.finance_extract_item,parent,false));
                holder = detailsHolder;
                break;

            // Not reached, since getItemViewType maps every value to MONTH_ITEM or DETAILS_ITEM.
            default:
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PresentRecordVM presentRecordVM = list.get(position);
        // An item that is neither PresentMonthVM nor PresentDetailsVM is skipped, leaving the
        // holder showing whatever it was last bound to.
        if(presentRecordVM instanceof PresentMonthVM){
            PresentMonthVM PresentMonthVM = (PresentMonthVM) presentRecordVM;
            onBindMonth((MonthHolder) holder,PresentMonthVM,position);
        } else if(presentRecordVM instanceof PresentDetailsVM){
            PresentDetailsVM PresentDetailsVM = (PresentDetailsVM) presentRecordVM;
            onBindDetails((DetailsHolder) holder,PresentDetailsVM,position);
        }
    }

    private void onBindMonth(MonthHolder holder, PresentMonthVM presentMonthVM, int position) {
        holder.tv_month.setText(presentMonthVM.getMonth());
        // The withdrawal total is inserted as a string into %s, so any formatting of the amount
        // must already be done by the view model.
        holder.tv_present_money.setText(String.format("提现总额 ¥%s (提现成功)",presentMonthVM.getWithdrawTotal()));
        // Only position 0, the top header, shows the date icon; setting visibility on every bind
        // also hides it again on recycled headers. The click listener is attached regardless and
        // does nothing while no listener is registered.
        holder.iv_date.setVisibility(position==0?View.VISIBLE:View.INVISIBLE);
        holder.iv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDataImageClick!=null){
                    iDataImageClick.clickDataImage();
                }
            }
        });
    }

    private void onBindDetails(DetailsHolder holder, PresentDetailsVM presentDetailsVM, int position) {
        holder.tv_orderNum.setText(presentDetailsVM.getOrderNum());
        holder.tv_money.setText(presentDetailsVM.getMoney());
        holder.tv_time.setText(presentDetailsVM.getTime());
        holder.tv_state.setText(presentDetailsVM.getState());
        // The state color string must be parseable by Color.parseColor, otherwise binding throws
        // IllegalArgumentException.
        holder.tv_state.setTextColor(Color.parseColor(presentDetailsVM.getTextColor()));
        // The fee line is hidden when the fee text is null or empty and shown otherwise.
        holder.tv_factorage.setVisibility(TextUtils.isEmpty(presentDetailsVM.getFactorage())?View.GONE:View.VISIBLE);
        holder.tv_factorage.setText(presentDetailsVM.getFactorage());
        // With no fee color, the text color is left as it is, which on a recycled holder is the
        // color of the last row bound to it.
        if(!TextUtils.isEmpty(presentDetailsVM.getFactorageColor())){
            holder.tv_factorage.setTextColor(Color.parseColor(presentDetailsVM.getFactorageColor()));
        }
        holder.tv_account_receivable.setText(presentDetailsVM.getAccountReceivable());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (list.get(position).getPresentType()){
            case MONTH_ITEM:
                return MONTH_ITEM;
            case DETAILS_ITEM:
                return DETAILS_ITEM;
            // Unknown types fall back to the month layout; for example, a type of 7 gets a header
            // row.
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
        private TextView tv_present_money;
        private ImageView iv_date;
        public MonthHolder(View itemView) {
            super(itemView);
            tv_month = (TextView) itemView.findViewById(R.id.tv_present_month);
            tv_present_money = (TextView) itemView.findViewById(R.id.tv_all_money);
            iv_date = (ImageView) itemView.findViewById(R.id.iv_date);
        }
    }

    public class DetailsHolder extends RecyclerView.ViewHolder {
        private TextView tv_orderNum;
        private TextView tv_money;
        private TextView tv_time;
        private TextView tv_state;
        private TextView tv_factorage;
        private TextView tv_account_receivable;

        public DetailsHolder(View itemView) {
            super(itemView);
            tv_orderNum = (TextView) itemView.findViewById(R.id.tv_present_orderNum);
            tv_money = (TextView) itemView.findViewById(R.id.tv_present_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_present_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_present_state);
            tv_factorage = (TextView) itemView.findViewById(R.id.tv_present_factorage);
            tv_account_receivable = (TextView) itemView.findViewById(R.id.tv_account_receivable);

        }

    }

    public void setiDataImageClick(IDataImageClick iDataImageClick) {
        this.iDataImageClick = iDataImageClick;
    }

    /**
     * Callback for taps on the date icon in the first month header.
     */
    public interface IDataImageClick{
        void clickDataImage();
    }
}

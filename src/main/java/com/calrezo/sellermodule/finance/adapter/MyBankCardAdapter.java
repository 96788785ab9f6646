/*
 * Creates one finance_my_bank_card_item row per MyBankCardTypeVM entry in a RecyclerView, every
 * row using that one layout and the MyBankViewHolder type.
 */
package com.calrezo.sellermodule.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardTypeVM;

import java.util.List;

public class MyBankCardAdapter extends RecyclerView.Adapter<MyBankCardAdapter.MyBankViewHolder> {

    private Context context;
    private List<MyBankCardTypeVM> list;

    public MyBankCardAdapter(Context context, List<MyBankCardTypeVM> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list without notifying the adapter; the caller triggers the refresh.
     */
    public void setData(List<MyBankCardTypeVM> list) {
        this.list = list;
    }

    @Override
    public MyBankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBankViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.finance_my_bank_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyBankViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list, which must be non-null from the constructor or
        // setData.
        return list.size();
    }

    /**
     * Looks up the card background, bank logo, bank name, card type and card number views once per
     * inflated row; the fields are package-visible.
     */
    public class MyBankViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_carBackground;
        ImageView iv_bankLogo;
        TextView tv_bankName;
        TextView tv_cardType;
        TextView tv_cardNum;

        public MyBankViewHolder(View itemView) {
            super(itemView);
            layout_carBackground = (LinearLayout) itemView.findViewById(R.id.layout_carBackground);
            iv_bankLogo = (ImageView) itemView.findViewById(R.id.iv_bankLogo);
            tv_bankName = (TextView) itemView.findViewById(R.id.tv_bankName);
            tv_cardType = (TextView) itemView.findViewById(R.id.tv_cardType);
            tv_cardNum = (TextView) itemView.findViewById(R.id.tv_cardNum);
        }
    }

    public class FootItemViewHolder extends RecyclerView.ViewHolder {

        public FootItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}

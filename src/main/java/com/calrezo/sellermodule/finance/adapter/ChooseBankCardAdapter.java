/*
 * Lists bank cards for selection in a RecyclerView, one finance_choose_bank_item row per
 * MyBankCardVM, showing the bank name, a parenthesized card number from FinanceUtil.getFourBankNum
 * and a logo loaded with Glide. Tapping a row passes that card's logo URL, id, bank name and card
 * number to the IChooseBankCard callback.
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

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.FinanceUtil;
import com.calrezo.sellermodule.finance.interfaces.IChooseBankCard;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;

import java.util.List;

public class ChooseBankCardAdapter extends RecyclerView.Adapter<ChooseBankCardAdapter.ChooseBankCardViewHolder>{

    private IChooseBankCard iChooseBankCard;
    private List<MyBankCardVM> list;
    private Context context;

    public ChooseBankCardAdapter(Context context, List<MyBankCardVM> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the caller's list without notifying the adapter; the caller runs a notify method
     * afterwards for the rows to refresh.
     */
    public void setData(List<MyBankCardVM> list) {
        this.list = list;
    }

    @Override
    public ChooseBankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseBankCardViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.finance_choose_bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseBankCardViewHolder holder, int position) {
        final MyBankCardVM vm = list.get(position);
        holder.tv_bankName.setText(vm.getBankName());
        // The shown text is the getFourBankNum result wrapped in parentheses, built from the card
        // number held in the view model.
        holder.tv_cardNum.setText("(" + FinanceUtil.getFourBankNum(vm.getCardNum()) + ")");
        Glide.with(context).load(vm.getLogoUrl()).centerCrop().crossFade().into(holder.iv_bankLogo);
        holder.layout_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the view model's card number rather than the displayed text; the
                // callback must be set through setiChooseBankCard before any row is tapped.
                iChooseBankCard.iChooseBankCard(vm.getLogoUrl(), vm.getCardId(),vm.getBankName(),vm.getCardNum());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChooseBankCardViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout layout_bank;
        private ImageView iv_bankLogo;
        private TextView tv_bankName;
        private TextView tv_cardNum;


        public ChooseBankCardViewHolder(View itemView) {
            super(itemView);
            layout_bank = (LinearLayout) itemView.findViewById(R.id.layout_bank);
            iv_bankLogo = (ImageView) itemView.findViewById(R.id.iv_bankLogo);
            tv_bankName = (TextView) itemView.findViewById(R.id.tv_bankName);
            tv_cardNum = (TextView) itemView.findViewById(R.id.tv_cardNum);

        }
    }

    /**
     * The click handler reads this field at tap time, so a callback set after binding still
     * receives the taps.
     */
    public void setiChooseBankCard(IChooseBankCard iChooseBankCard) {
        this.iChooseBankCard = iChooseBankCard;
    }
}

/*
 * Feeds a RecyclerView list of bank cards followed by an add-card footer, built from
 * MyBankCardTypeVM items supplied by the caller. getItemViewType turns each item's bank type into
 * one of two layouts, where 0 means a card row and any other value means the footer.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it by checking the
 * item's runtime class. Taps are forwarded to the IUnBind and IGotoAddBankCard listeners installed
 * through the setters; until a listener is set, the matching tap does nothing.
 */
package com.calrezo.sellermodule.finance.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.calrezo.sellermodule.finance.financeutils.TopRoundedDrawable;
import com.calrezo.sellermodule.finance.interfaces.IGotoAddBankCard;
import com.calrezo.sellermodule.finance.interfaces.IUnBind;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardTypeVM;
import com.calrezo.sellermodule.finance.viewmodel.MyBankCardVM;

import java.util.List;

public class MyBankCardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes; getBankType() values are compared against BANK_ITEM directly, so a card
     * item must report 0.
     */
    private static final int BANK_ITEM = 0;
    private static final int FOOT_ITEM = 1;
    private Context context;
    private List<MyBankCardTypeVM> list;
    IGotoAddBankCard iGotoAddBankCard;
    IUnBind iUnBind;
    public MyBankCardAdapter2(Context context, List<MyBankCardTypeVM> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the backing list reference only; no change notification is sent, so the caller has to
     * notify the adapter for the rows to refresh.
     */
    public void setDate(List<MyBankCardTypeVM> data) {
        this.list = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case BANK_ITEM:
                MyBankViewHolder myBankViewHolder = new MyBankViewHolder(LayoutInflater.from(context).inflate(R.layout.finance_my_bank_card_item, parent, false));
                holder = myBankViewHolder;
                break;
            case FOOT_ITEM:
                FootItemViewHolder footItemViewHolder = new FootItemViewHolder(LayoutInflater.from(context).inflate(R.layout.finance_my_bank_card_foot_item, parent, false));
                holder = footItemViewHolder;
                break;
            // Not reached in practice, because getItemViewType returns only BANK_ITEM or
            // FOOT_ITEM.
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast depends on the item's class agreeing with its getBankType(): a
        // MyBankCardVM must report 0 and any other item a non-zero type, or the cast throws
        // ClassCastException.
        MyBankCardTypeVM model = list.get(position);
        if (model instanceof MyBankCardVM) {
            MyBankCardVM myBankCardVM = (MyBankCardVM) model;
            onBindItemViewHolder((MyBankViewHolder) holder, myBankCardVM, position);
        } else {
            onBindFootViewHolder((FootItemViewHolder) holder, position);
        }
    }

    private void onBindItemViewHolder(MyBankViewHolder holder, final MyBankCardVM model, int position) {
        holder.tv_bankName.setText(model.getBankName());
        holder.tv_cardType.setText(model.getCardTypeName());
        // The card number shown is the result of FinanceUtil.getLastFourBankNum, not the raw value
        // from the model.
        holder.tv_cardNum.setText(FinanceUtil.getLastFourBankNum(model.getCardNum()));
        // Color.parseColor throws IllegalArgumentException for a malformed or null string, so the
        // model must carry a value such as "#RRGGBB"; a fresh drawable is built on every bind.
        TopRoundedDrawable cardBackground = new TopRoundedDrawable(Color.parseColor(model.getBackGroundColor())); //设置背景颜色
        holder.layout_carBackground.setBackground(cardBackground);    //设置给某个控件
        String url = model.getLogoUrl();
        Glide.with(context)
                .load(url)
                .centerCrop()
                .crossFade()
                .into(holder.iv_bankLogo);
        // The listener is re-created on every bind and captures this row's model, so a recycled
        // holder reports the card id of the item it currently shows.
        holder.tv_unBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iUnBind!=null){
                    iUnBind.unBind(model.getCardId());
                }
            }
        });
    }

    private void onBindFootViewHolder(FootItemViewHolder holder, int position) {
        holder.layout_addBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iGotoAddBankCard!=null){
                    iGotoAddBankCard.goToAddBankCard();
                }
            }
        });
    }



    /**
     * The footer is an ordinary list entry, so this count already includes it.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: bank types 0, 0, 2 give two card rows and one footer; any non-zero value, not
        // just 1, selects the footer.
        switch (list.get(position).getBankType()) {
            case BANK_ITEM:
                return BANK_ITEM;
            default:
                return FOOT_ITEM;
        }
    }

    /**
     * Ids equal positions, so they shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setiGotoAddBankCard(IGotoAddBankCard iGotoAddBankCard) {
        this.iGotoAddBankCard = iGotoAddBankCard;
    }

    public void setiUnBind(IUnBind iUnBind) {
        this.iUnBind = iUnBind;
    }

    /**
     * Looks up the card row's views once per inflated layout so binding does not repeat
     * findViewById.
     */
    public class MyBankViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_carBackground;
        ImageView iv_bankLogo;
        TextView tv_bankName;
        TextView tv_cardType;
        TextView tv_cardNum;
        TextView tv_unBind;

        public MyBankViewHolder(View itemView) {
            super(itemView);
            layout_carBackground = (LinearLayout) itemView.findViewById(R.id.layout_carBackground);
            iv_bankLogo = (ImageView) itemView.findViewById(R.id.iv_bankLogo);
            tv_bankName = (TextView) itemView.findViewById(R.id.tv_bankName);
            tv_cardType = (TextView) itemView.findViewById(R.id.tv_cardType);
            tv_cardNum = (TextView) itemView.findViewById(R.id.tv_cardNum);
            tv_unBind = (TextView) itemView.findViewById(R.id.tv_unBind);

        }
    }

    public class FootItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_addBankCard;

        public FootItemViewHolder(View itemView) {
            super(itemView);
            layout_addBankCard = (LinearLayout)itemView.findViewById(R.id.layout_addBankCard);

        }

    }
}

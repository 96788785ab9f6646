/*
 * Shows SupplierListItemModel rows in a RecyclerView. setModelList swaps in a new list and redraws
 * everything; each holder looks up its views once, attaches a tap handler, and upData fills the
 * row from the model. Optional parts of a row, the moq line and the message area, are hidden when
 * the model lacks them, and a right-hand arrow appears only when the joined messages run long.
 */
package com.calrezo.cloudshopmodule.supplierHome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.SupplierListItemModel;

import java.util.ArrayList;
import java.util.List;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.ItemViewHolder> {

    private List<SupplierListItemModel> mList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference; passing null empties the view because getItemCount
     * then returns 0.
     */
    public void setModelList(List<SupplierListItemModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_list, parent, false);
        return new ItemViewHolder(parent, view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SupplierListItemModel itemModel = mList.get(position);
        holder.upData(itemModel);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private ImageView mSupplierIcon;
        private TextView mSupplierName;
        private TextView mSupplierCategory;
        private TextView mSupplierMOQ;
        private TextView mQuota;
        private TextView mSellMsg;
        private ImageView mRightMore;
        private RelativeLayout mMsgrlayout;
        private RelativeLayout mrlayout;

        /**
         * The context comes from the parent RecyclerView so Glide and resource lookups inside
         * upData have one without a separate argument.
         */
        public ItemViewHolder(ViewGroup parent, View itemView) {
            super(itemView);
            context = parent.getContext();
            initView(itemView);
            addEvent();

        }

        private void initView(View itemView) {
            mrlayout = (RelativeLayout) itemView.findViewById(R.id.supplier_list_rlayout);
            mSupplierIcon = (ImageView) itemView.findViewById(R.id.image_supplier_icon);
            mSupplierName = (TextView) itemView.findViewById(R.id.text_supplier_name);
            mSupplierCategory = (TextView) itemView.findViewById(R.id.text_supplier_category);
            mSupplierMOQ = (TextView) itemView.findViewById(R.id.text_supplier_moq);
            mMsgrlayout = (RelativeLayout) itemView.findViewById(R.id.supplier_item_msg_rlayout);
            mQuota = (TextView) itemView.findViewById(R.id.text_goods_quota);
            mSellMsg = (TextView) itemView.findViewById(R.id.supplier_item_sell_msg);
            mRightMore = (ImageView) itemView.findViewById(R.id.image_right_icon);
        }

        /**
         * 添加item上的一些 点击事件
         */
        private void addEvent() {
            // The position is read when tapped rather than when bound, so it reflects where the
            // row sits at that moment.
            mrlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getPosition();
                    MyToast.show(context, "当前的item是 : " + position);
                }
            });
        }


        /**
         * 刷新list中的item
         */
        public void upData(SupplierListItemModel data) {
            // Falls back to a bundled drawable when the icon cannot be loaded.
            Glide.with(context).load(data.getIcon()).error(R.drawable.search_icon_nav_logo02).into(mSupplierIcon);
            mSupplierName.setText(data.getName());
            // The label is a string resource with the category appended; a null category appends
            // the word null.
            mSupplierCategory.setText(context.getResources().getString(R.string.supplier_list_category) + data.getCategory());

            // The moq value fills a format argument in the string resource; a null moq hides the
            // line, and because holders are reused the visibility is set on both paths.
            if (data.getMoq() != null) {
                mSupplierMOQ.setVisibility(View.VISIBLE);
                mSupplierMOQ.setText(context.getResources().getString(R.string.supplier_list_moq, data.getMoq()));
            } else {
                mSupplierMOQ.setVisibility(View.GONE);
            }

            // An empty list still shows the area, with empty text and the arrow hidden.
            if (data.getSellMsgs() != null) {
                mMsgrlayout.setVisibility(View.VISIBLE);
                mQuota.setText(data.getQuotaMinus());
                List<String> msgs = data.getSellMsgs();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < msgs.size(); i++) {
                    // Each message is followed by five spaces; messages "abc" and "defgh" give 8
                    // plus 10, 18 characters.
                    sb.append(msgs.get(i) + "     ");
                }
                mSellMsg.setText(sb.toString());
                // Counts characters of the joined text, spaces included; 18 is over 16, so the
                // arrow shows.
                if (sb.toString().length() > 16) {
                    mRightMore.setVisibility(View.VISIBLE);
                } else {
                    mRightMore.setVisibility(View.GONE);
                }
            } else {
                mMsgrlayout.setVisibility(View.GONE);
            }
        }
    }
}

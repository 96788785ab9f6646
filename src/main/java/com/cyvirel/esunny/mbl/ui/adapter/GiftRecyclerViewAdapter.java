/*
 * Binds promotions into a RecyclerView, one row per AllPromotion, each with a type tag, the
 * promotion name and an optional maximum count. Only rows whose promotionCode is "0108" show the
 * jump icon. Tapping such a row's layout opens SalesPromotionActivity, passing that promotion's
 * number and code; taps on other rows do nothing. The list passed to the constructor is kept as is
 * and never replaced.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity.AllPromotion;
import com.cyvirel.esunny.mbl.ui.activity.product.SalesPromotionActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftRecyclerViewAdapter extends RecyclerView.Adapter<GiftRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<AllPromotion> giftBeanList;

    public GiftRecyclerViewAdapter(Context context, ArrayList<AllPromotion> giftBeanList) {
        this.context = context;
        this.giftBeanList = giftBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent but without attaching, so layout params come from the parent
        // while the RecyclerView itself adds the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A null list gives a count of zero, so this guard only matters if binding is called
        // anyway.
        if(giftBeanList != null) {
        //加载显示礼品活动中按钮
        if (giftBeanList.get(position).promotionCode.equals("0108")) {
            viewHolder.jump.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or
            // not they can jump.
            viewHolder.jump.setVisibility(View.INVISIBLE);
        }

        // The tag text is derived from the promotion code by
        // ProductController.ProductType.getTypeTag.
        viewHolder.giftTag.setText(ProductController.ProductType.getTypeTag(giftBeanList.get(position).promotionCode));
        viewHolder.contant.setText(giftBeanList.get(position).promotionName);
        //根据maxCount 是否有值 来显示礼物数量
        if (!TextUtils.isEmpty(giftBeanList.get(position).maxCount)) {
            viewHolder.giftCount.setVisibility(View.VISIBLE);
            // A maxCount of "3" shows as "X3"; when maxCount is empty the view is removed from the
            // layout.
            viewHolder.giftCount.setText("X" + giftBeanList.get(position).maxCount);
        } else {
            viewHolder.giftCount.setVisibility(View.GONE);
        }

            // The listener is set on every bind so a recycled row does not keep the previous row's
            // behavior. When tapped, it reads the list at the captured position.
            viewHolder.jumpLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    if (giftBeanList.get(position).promotionCode.equals("0108")) {
                        context.startActivity(new Intent(context, SalesPromotionActivity.class)
                                .putExtra("promotionNo", giftBeanList.get(position).promotionNo)
                                .putExtra("promotionCode", giftBeanList.get(position).promotionCode));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return giftBeanList == null ? 0 : giftBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView contant, giftTag, giftCount;
        ImageView jump;
        RelativeLayout jumpLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            contant = (TextView) itemView.findViewById(R.id.gift_contant);
            giftTag = (TextView) itemView.findViewById(R.id.gift_tag);
            giftCount = (TextView) itemView.findViewById(R.id.gift_count);
            jump = (ImageView) itemView.findViewById(R.id.jump);
            jumpLayout = (RelativeLayout) itemView.findViewById(R.id.jumpLayout);
        }
    }
}

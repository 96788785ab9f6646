/*
 * Builds the view for one supplier block on the confirm-order screen: shop logo and name, a row
 * per goods item, an optional discount block, totals and a leave-message box. Goods after the
 * third are hidden, and a trailing more row, added only when there are over three, shows or hides
 * them through toggleOpen, which keeps its open state in that row's tag. MyWatcher writes each
 * edit of the message back into the supplier entity and updates a remaining-character counter. A
 * single shared instance is created lazily and keeps no per-call state, so one object serves every
 * supplier row.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.shopcart.model.entity.GoodsListEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleListEntity;

import java.util.List;

public class ConfirmOrderItemView {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static ConfirmOrderItemView itemView;

    public static ConfirmOrderItemView getInstance() {
        if(itemView == null) {
            synchronized (ConfirmOrderItemView.class) {
                if(itemView == null) {
                    itemView = new ConfirmOrderItemView();
                }
            }
        }
        return itemView;
    }

    /**
     * Returns null when the context or the entity is null; setOrderData skips such results.
     */
    public View getView(Context context, final SettleListEntity entity) {
        View view = null;
        if(context != null && entity != null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_supplier, null);
            if(entity != null) {
                ImageView ivShopLogo = (ImageView) view.findViewById(R.id.iv_shop_logo);
                TextView tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
                final LinearLayout llOrderItem = (LinearLayout) view.findViewById(R.id.ll_order_item);
                LinearLayout couponRoot = (LinearLayout) view.findViewById(R.id.ll_coupon_root);
                TextView orderFee = (TextView) view.findViewById(R.id.tv_order_fee);
                TextView couponFee = (TextView) view.findViewById(R.id.tv_coupon_fee);
                TextView tvAllGoods = (TextView) view.findViewById(R.id.tv_all_goods);
                TextView tvAllMoney = (TextView) view.findViewById(R.id.tv_all_money);
                EditText etLeaveMsg = (EditText) view.findViewById(R.id.et_leave_msg);
                TextView tvLeaveMsgCount = (TextView) view.findViewById(R.id.tv_leave_msg_count);

                //设置图片
                Glide.with(context).load(entity.getSupplierLogo()).error(R.drawable.common_bg_picture).into(ivShopLogo);
                tvShopName.setText(entity.getSupplierName());
                llOrderItem.removeAllViews();
                List<GoodsListEntity> goodsList = entity.getGoodsList();
                if(goodsList != null) {
                    int size = goodsList.size();
                    for(int i = 0; i < size; ++i) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_goods, null);
                        GoodsListEntity goodsListEntity = goodsList.get(i);
                        if(goodsListEntity != null) {
                            ImageView returnIvImage = (ImageView) itemView.findViewById(R.id.return_iv_image);
                            TextView returnTvName = (TextView) itemView.findViewById(R.id.return_tv_name);
                            TextView returnTvSpecifications = (TextView) itemView.findViewById(R.id.return_tv_specifications);
                            TextView returnTvNum = (TextView) itemView.findViewById(R.id.return_tv_num);
                            TextView returnTvMoney = (TextView) itemView.findViewById(R.id.return_tv_money);
                            View vLine = itemView.findViewById(R.id.v_line);

                            Glide.with(context).load(goodsListEntity.getGoodsLogo()).error(R.drawable.common_bg_product_photo).into(returnIvImage);
                            returnTvName.setText(goodsListEntity.getGoodsName());
                            returnTvSpecifications.setText(String.format("规格:\t\t%s", goodsListEntity.getGoodsSpecJson()));
                            returnTvNum.setText(String.format("数量:\t\t%s", goodsListEntity.getGoodsQuantity()));
                            returnTvMoney.setText(String.format("¥%s", goodsListEntity.getGoodsPrice()));

                            // The divider is dropped under the last row and, for lists of over
                            // three, under the third row, which is the last one visible while
                            // collapsed; with five goods, the rows at index 2 and 4 lose it.
                            if((size > 3 && i == 2)||i == (size -1) ) {
                                vLine.setVisibility(View.GONE);
                            }
                        }

                        // Every goods row is added, even one with a null entity, so child index i
                        // always matches list position i. toggleOpen relies on this.
                        llOrderItem.addView(itemView);
                        // With five goods, the rows at index 3 and 4 start hidden until the more
                        // row is clicked.
                        if(i > 2) {//>2为大于3
                            itemView.setVisibility(View.GONE);
                        }
                    }

                    // Appended after every goods row, so it is always the last child of
                    // llOrderItem.
                    if(size > 3) {
                        View moreView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_more, null);
                        llOrderItem.addView(moreView);
                        moreView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toggleOpen(llOrderItem, v);
                            }
                        });
                    }
                }

                //判断是否需要优惠券优惠
                double discount = CalculateUtil.getDouble(entity.getPromoAmount());
                if(CalculateUtil.isZero(discount)) {
                    couponRoot.setVisibility(View.GONE);
                } else {
                    couponRoot.setVisibility(View.VISIBLE);
                    double totalPrice = CalculateUtil.getDouble(entity.getTotalPrice());
                    orderFee.setText(String.format("¥%s", CalculateUtil.getNoSci(totalPrice)));
                    double co = CalculateUtil.getDouble(entity.getPromoAmount());
                    couponFee.setText(String.format("-¥%s",CalculateUtil.getNoSci(co)));
                }
                //合计显示
                tvAllGoods.setText(String.format("共%s件商品", entity.getTotalCount()));
                // The total line uses the entity's total pay, not total price minus promo.
                double totalPay = CalculateUtil.getDouble(entity.getTotalPay());
                tvAllMoney.setText(String.format("合计:\t\t¥%s", CalculateUtil.getNoSci(totalPay)));
                // The watcher is attached before setText, so setting the stored comment already
                // fires onTextChanged and gives the counter its first value; a 10-character
                // comment shows 70.
                etLeaveMsg.addTextChangedListener(new MyWatcher(entity, tvLeaveMsgCount));
                etLeaveMsg.setText(entity.getComment());
            }
        }

        return view;
    }


    /**
     * Tied to one supplier entity and its counter view; one watcher is created for each block that
     * is built.
     */
    private class MyWatcher implements TextWatcher {

        private SettleListEntity entity;
        private TextView showView;

        public MyWatcher(SettleListEntity entity, TextView showView) {
            this.entity = entity;
            this.showView = showView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole current text replaces the comment, which ConfirmOrderPresenter later reads
            // when it builds preOrders.
            entity.setComment(s.toString());
            // The remaining count is 80 minus the length, so 25 characters show 55.
            showView.setText(String.valueOf(80 - s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * A null tag counts as closed, so the first click opens the list; the tag is then set to the
     * opposite of needClose, so clicks alternate between opening and closing.
     */
    private void toggleOpen(LinearLayout llOrderItem, View arrowView) {
        Object tag = arrowView.getTag();
        boolean needClose;
        if(tag == null) {
            needClose = false;
        } else {
            needClose = (boolean) tag;
        }

        TextView tvMore = (TextView) arrowView.findViewById(R.id.return_tv_more);
        ImageView ivOpenClose = (ImageView) arrowView.findViewById(R.id.return_iv_arrow);
        if(tvMore != null) {
            // The label and the arrow show the next action: after opening they offer to collapse,
            // and after closing they offer more.
            tvMore.setText(needClose ? "更多" : "收起");
        }
        if(ivOpenClose != null) {
            ivOpenClose.setImageResource(needClose ? R.drawable.common_icon_nav_down_arrow_s : R.drawable.common_icon_nav_up_arrow_n);
        }

        int childCount = llOrderItem.getChildCount();
        // The divider of the row at index 2 is shown while open and hidden while closed, matching
        // the initial state set in getView.
        if(childCount > 2) {
            View child = llOrderItem.getChildAt(2);
            View vLine = child.findViewById(R.id.v_line);
            vLine.setVisibility(needClose ? View.GONE : View.VISIBLE);
        }
        // Starts at index 3, the first hidden goods row, and skips the more row so that it stays
        // visible.
        for(int i = 3; i < childCount; ++i) {
            View view = llOrderItem.getChildAt(i);
            if(view != null) {
                if(view == arrowView) {
                    continue;
                }
                view.setVisibility(needClose ? View.GONE : View.VISIBLE);
            }
        }
        arrowView.setTag(!needClose);
    }


}

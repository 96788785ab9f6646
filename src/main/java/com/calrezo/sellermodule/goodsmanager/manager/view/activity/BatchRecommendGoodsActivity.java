/*
 * Batch-management screen for the recommended-goods list, built like the own-shop batch screen:
 * the base activity and presenter run the page, and generateAdapter supplies rows drawn by the
 * recommend adapter with batch selection added. Two private binders fill a row's icon, name,
 * prices, stock or sales and category. Each wires a whole-row click to clickGoodsItemCheck and
 * picks the check icon from GoodsViewModel.isSelect(). The second binder also chooses between
 * showing an added-price line with the original price and marking the sell price as adjustable,
 * and it rebuilds the price block's layout params either way.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.BatchRecommendGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.AbstractRecommendGoodsAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IBatchGoodsManagerView;

/**
 * 批量管理【荐品商品库】页面
 */
public class BatchRecommendGoodsActivity extends AbstractBatchGoodsManagerActivity<BatchRecommendGoodsPresenter> implements IBatchGoodsManagerView.BatchRecommendGoodsView {
    /**
     * [批量管理 - 荐品商品库] 【在售中】
     */
    public static final int FROM_ON_SALE_OF_RECOMMEND = 11;

    /**
     * [批量管理 - 荐品商品库] 【已售完】
     */
    public static final int FROM_SELL_OUT_OF_RECOMMEND = 12;

    /**
     * [批量管理 - 荐品商品库] 【所有】
     */
    public static final int FROM_ON_SALE_OF_RECOMMEND_ALL = 13;

    @Override
    protected CommonRecyclerAdapter<GoodsViewModel> generateAdapter() {
        return new AbstractRecommendGoodsAdapter(this) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GoodsViewModel item, int position) {
                super.onUpdate(helper, item, position);
                // Called after the parent binding, so the batch state set here takes precedence
                // over the parent's values for the same views.
                onBatchItemShow(helper, item, position, BatchRecommendGoodsActivity.this.listener);
            }
        };
    }

    /**
     * Fills a plain row: Glide loads the logo into R.id.icon, and the price gets a yuan sign while
     * stock and sales get their labels. The check icon is chosen on every bind because recycled
     * rows keep the previous item's image.
     */
    private void onBindXiaoDianViewHolder(final BaseAdapterHelper helper, final GoodsViewModel goodsViewModel, final int position) {
        ImageView ivIcon = (ImageView) helper.getView(R.id.icon);
        Glide.with(this).load(goodsViewModel.getLogoUrl()).into(ivIcon);
        helper.setText(R.id.name, goodsViewModel.getGoodsName());
        helper.setText(R.id.price, "¥" + goodsViewModel.getGoodsPrice());
        helper.setText(R.id.stock, "库存: " + goodsViewModel.getGoodsInventory());
        helper.setText(R.id.volume, "销量: " + goodsViewModel.getGoodsSaleNum());
        // The listener captures this bind's item and position, and it looks up the check view at
        // click time so it can pass it along with them.
        helper.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView checkView = (ImageView) helper.getView(R.id.op);
                clickGoodsItemCheck(goodsViewModel, position, checkView);
            }
        });
        if (goodsViewModel.isSelect()) {
            helper.setImageResource(R.id.op,R.drawable.common_icon_choice_s);
        } else {
            helper.setImageResource(R.id.op,R.drawable.common_icon_choice_n);

        }

        helper.setText(R.id.category_tv, "分类：" + goodsViewModel.getTagName());
    }

    /**
     * Fills a row with the drawn price, the original price, an optional added-price line, the sell
     * price and the category.
     */
    private void onBindXingLianViewHolder(final BaseAdapterHelper helper, final GoodsViewModel goodsViewModel, final int position) {
        ImageView ivIcon = (ImageView) helper.getView(R.id.icon);
        Glide.with(this).load(goodsViewModel.getLogoUrl()).into(ivIcon);
        helper.setText(R.id.name, goodsViewModel.getGoodsName());
        helper.setVisible(R.id.tv_identification, true);
        helper.setText(R.id.draw_price, " ¥" + goodsViewModel.getDrawPrice());
        String goodsPrice = goodsViewModel.getGoodsPrice();
        helper.setText(R.id.price, "原价: ¥" + goodsPrice);

        String sellPrice = goodsViewModel.getSellPrice();
        String isPriceIncrease = goodsViewModel.getIsPriceIncrease();
        String addedPriceLabel = " (可改价)";

        // Both added_price and price are hidden first so a recycled row does not keep them from an
        // earlier item. They are shown again only in the branch below, when an increase price is
        // present.
        if (helper.getView(R.id.added_price).getVisibility() == View.VISIBLE) {
            helper.setVisible(R.id.added_price, false);
        }
        if (helper.getView(R.id.price).getVisibility() == View.VISIBLE) {
            helper.setVisible(R.id.price, false);
        }
        // Taken when getIncreasePrice() is non-null and non-empty. For example, "5" shows "已加价:
        // ¥5" and the original-price line, and the sell price keeps no adjustable label.
        if (!TextUtils.isEmpty(goodsViewModel.getIncreasePrice())) {
            if (helper.getView(R.id.added_price).getVisibility() == View.GONE) {
                helper.getView(R.id.added_price).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.added_price, "已加价: ¥" + goodsViewModel.getIncreasePrice());
            if (helper.getView(R.id.price).getVisibility() == View.GONE) {
                helper.getView(R.id.price).setVisibility(View.VISIBLE);
            }
            // Puts price_info_layout below category_tv, left-aligned with it and full width. The
            // margins are raw pixels, not dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.category_tv);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.category_tv);
            layoutParams.bottomMargin = 11;
            layoutParams.topMargin = 10;
            helper.getView(R.id.price_info_layout).setLayoutParams(layoutParams);
        } else {
            // 可改价的商品在售价后追加标记
            if ("1".equals(isPriceIncrease)) {
                // For example, sellPrice "20" with isPriceIncrease "1" becomes "20 (可改价)" and is
                // shown below as "售价: ¥20 (可改价)".
                sellPrice = sellPrice + addedPriceLabel;
            }
            // Same params as the other branch, so the price block sits in the same place whichever
            // branch ran.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.category_tv);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.category_tv);
            layoutParams.bottomMargin = 11;
            layoutParams.topMargin = 10;
            helper.getView(R.id.price_info_layout).setLayoutParams(layoutParams);
        }
        helper.setText(R.id.sell_price, "售价: ¥" + sellPrice);

        helper.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView checkView = (ImageView) helper.getView(R.id.op);
                clickGoodsItemCheck(goodsViewModel, position, checkView);
            }
        });
        // Set on every bind so a recycled row never shows the previous item's selection.
        if (goodsViewModel.isSelect()) {
            helper.setImageResource(R.id.op,R.drawable.common_icon_choice_s);
        } else {
            helper.setImageResource(R.id.op,R.drawable.common_icon_choice_n);
        }

        helper.setText(R.id.category_tv, "分类：" + goodsViewModel.getTagName());
    }
}

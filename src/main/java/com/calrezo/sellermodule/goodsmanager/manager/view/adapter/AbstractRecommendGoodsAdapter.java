/*
 * Binds rows in the recommended goods list, where the badge reads 取消 推荐 (cancel recommend) and the
 * layout depends on goods type. Own-shop goods show list price, stock and volume, while every
 * other type shows the draw price, any markup and the sell price. After either branch, spike items
 * have the regular price views hidden and show the struck-through original price and spike price.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;
import java.util.Locale;

public class AbstractRecommendGoodsAdapter extends AbstractGoodsAdapter {

    public AbstractRecommendGoodsAdapter(Context context) {
        super(context);
    }

    public AbstractRecommendGoodsAdapter(Context context, List<GoodsViewModel> data) {
        super(context, data);
    }

    /**
     * Unlike the EA list, on sale is judged from status here, so the same item can get a different
     * answer in the two lists.
     */
    public boolean isCanEditPrice(GoodsViewModel goodsViewModel) {
        return TextUtils.isEmpty(goodsViewModel.getIncreasePrice()) && TextUtils.equals("1", goodsViewModel.getIsPriceIncrease()) && isOnsale(goodsViewModel);
    }

    /**
     * Needs status "1" and inventory parsed by Integer.parseInt above zero; non-integer or null
     * inventory throws NumberFormatException.
     */
    public boolean isOnsale(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getStatus(), "1") && Integer.parseInt(goodsViewModel.getGoodsInventory()) > 0;
    }

    /**
     * Status "1" with a parsed inventory of zero or less; the same parsing precondition applies.
     */
    public boolean isSaleOut(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getStatus(), "1") && Integer.parseInt(goodsViewModel.getGoodsInventory()) <= 0;
    }

    public boolean isOwnShopGoods(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getGoodsType(), "1");
    }

    public boolean isEAShareGoods(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getGoodsType(), "0");
    }

    public String getGoodsOriginName(GoodsViewModel goodsViewModel) {
        return isOwnShopGoods(goodsViewModel) ? "本店商品" : "共享商品";
    }

    /**
     * Any non-empty increase price counts as added, even "0".
     */
    public boolean isAddedPrice(GoodsViewModel goodsViewModel) {
        return !TextUtils.isEmpty(goodsViewModel.getIncreasePrice());
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, GoodsViewModel item, int position) {

        Glide.with(mContext).load(item.getLogoUrl())
                .error(R.drawable.goods_details_default_bg)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.name, item.getGoodsName());
        helper.setText(R.id.price, String.format(Locale.getDefault(), "¥%s", item.getGoodsPrice()));
        //单位
        String units = item.getOrderUnit();

        // For example "件" becomes "/件"; a null or empty unit leaves the text blank.
        helper.setText(R.id.tv_units, TextUtils.isEmpty(units) ? "" : "/" + units);

        helper.setText(R.id.tv_identification, getGoodsOriginName(item));
        //推荐标识
        helper.setText(R.id.tv_recommend, "取消\n推荐");
        //不同类型商品字段不同 --共享商品有特殊操作
        if (isOwnShopGoods(item)) {
            // Own-shop items (goods type "1") show list price, stock and volume; the else branch
            // takes every other type code.
            helper.setVisible(R.id.price, true);
            helper.setVisible(R.id.layout_stock_volume, true);
            helper.setVisible(R.id.stock, true);
            helper.setText(R.id.stock, String.format(Locale.getDefault(), "库存：%s", item.getGoodsInventory()));
            helper.setVisible(R.id.volume, true);
            helper.setText(R.id.volume, String.format(Locale.getDefault(), "销量：%s", item.getGoodsSaleNum()));
            helper.setVisible(R.id.ll_profit, false);
            helper.setVisible(R.id.tv_seller_price, false);
            helper.setVisible(R.id.tv_seller_real_price, false);
            helper.setVisible(R.id.tv_seller_add_price, false);
            helper.setVisible(R.id.iv_ht, item.getIsSeaAmoy());
            helper.setVisible(R.id.iv_ms, item.getIsSpike());
            helper.setVisible(R.id.tv_ms_price_origin,item.getIsSpike());

            helper.setText(R.id.tv_ms_price_origin,String.format(Locale.getDefault(),"原价:￥%s",item.getGoodsPrice()));
            ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setAntiAlias(true);

            helper.setVisible(R.id.tv_ms_price,item.getIsSpike());
            helper.setText(R.id.tv_ms_price,String.format(Locale.getDefault(),"秒杀价:￥%s",item.getSpikePrice()));
        } else {
            // Shared-goods layout: the plain price, stock and volume give way to the profit block
            // with the draw price.
            helper.setVisible(R.id.price, false);
            helper.setVisible(R.id.stock, false);
            helper.setVisible(R.id.volume, false);
            helper.setVisible(R.id.ll_profit, true);
            helper.setText(R.id.tv_draw_price, String.format(Locale.getDefault(), "¥%s", item.getDrawPrice()));

            // The original price line shows only with a markup and no spike; it uses the goods
            // price, not the store price used by the EA list.
            helper.setVisible(R.id.tv_seller_real_price, isAddedPrice(item)&&!item.getIsSpike());
            helper.setText(R.id.tv_seller_real_price, String.format(Locale.getDefault(), "原价:¥%s", item.getGoodsPrice()));
            //已加价
            helper.setVisible(R.id.tv_seller_add_price, isAddedPrice(item));
            helper.setText(R.id.tv_seller_add_price, String.format(Locale.getDefault(), "已加价:¥%s", item.getIncreasePrice()));
            //售价
            helper.setVisible(R.id.tv_seller_price, true);
            // Example: no increase price, isPriceIncrease "1", status "1" and inventory "2" give
            // the "(可加价)" suffix; if the inventory does not parse, isOnsale throws and the bind
            // fails.
            if (isCanEditPrice(item)) {
                helper.setText(R.id.tv_seller_price, String.format(Locale.getDefault(), "售价:¥%s (可加价)", item.getSellPrice()));
            } else {
                helper.setText(R.id.tv_seller_price, String.format(Locale.getDefault(), "售价:¥%s", item.getSellPrice()));
            }
        }
        // Runs after both branches, so spike items end with the seller price lines, plain price
        // and stock block hidden.
        if (item.getIsSpike()) {
            helper.setVisible(R.id.tv_seller_price,!item.getIsSpike());
            helper.setVisible(R.id.tv_seller_real_price,!item.getIsSpike());
            helper.setVisible(R.id.tv_seller_add_price,!item.getIsSpike());
            helper.setVisible(R.id.price,!item.getIsSpike());
            helper.setVisible(R.id.layout_stock_volume,!item.getIsSpike());
        }
        helper.setVisible(R.id.iv_ht, item.getIsSeaAmoy());
        helper.setVisible(R.id.iv_ms, item.getIsSpike());
        helper.setVisible(R.id.tv_ms_price_origin,item.getIsSpike());

        // setFlags replaces all paint flags with strike-through only, so anti-aliasing is turned
        // back on next.
        helper.setText(R.id.tv_ms_price_origin,String.format(Locale.getDefault(),"原价:￥%s",item.getGoodsPrice()));
        ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setAntiAlias(true);

        helper.setVisible(R.id.tv_ms_price,item.getIsSpike());
        helper.setText(R.id.tv_ms_price,String.format(Locale.getDefault(),"秒杀价:￥%s",item.getSpikePrice()));
    }
}

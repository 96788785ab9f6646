/*
 * Binds goods rows keyed on status and inventory, showing list price with order unit, stock and
 * sales volume, and hiding the profit and seller price views. The status predicates sort items
 * into on sale, sold out or in warehouse from the status code and a parsed inventory count. Spike
 * items then have their regular price and stock block hidden and a struck-through original price
 * with the spike price shown.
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

public class AbstractOwnGoodsAdapter extends AbstractGoodsAdapter {

    public AbstractOwnGoodsAdapter(Context context) {
        super(context);
    }

    public AbstractOwnGoodsAdapter(Context context, List<GoodsViewModel> data) {
        super(context, data);
    }

    /**
     * Needs status "1" and an inventory above zero; Integer.parseInt requires plain integer text,
     * so null, "" or "3.5" throws NumberFormatException instead of returning false.
     */
    public boolean isOnsale(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getStatus(), "1") && Integer.parseInt(goodsViewModel.getGoodsInventory()) > 0;
    }

    /**
     * Same parsing precondition as isOnsale; status "1" with inventory "0" or less counts as sold
     * out.
     */
    public boolean isSaleOut(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getStatus(), "1") && Integer.parseInt(goodsViewModel.getGoodsInventory()) <= 0;
    }

    /**
     * Status "2" means in warehouse and never overlaps the two checks above, which need status
     * "1".
     */
    public boolean isInWareHouse(GoodsViewModel goodsViewModel){
        return TextUtils.equals(goodsViewModel.getStatus(), "2");
    }

    public boolean isOwnShopGoods(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getGoodsType(), "1");
    }

    public boolean isEAShareGoods(GoodsViewModel goodsViewModel) {
        return TextUtils.equals(goodsViewModel.getGoodsType(), "0");
    }

    /**
     * Goods type "1" gives 本店商品; "0" or any other code gives 共享商品.
     */
    public String getGoodsOriginName(GoodsViewModel goodsViewModel) {
        return isOwnShopGoods(goodsViewModel) ? "本店商品" : "共享商品";
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, GoodsViewModel item, int position) {

        // Uses the logo URL and a fallback drawable different from the EA list.
        Glide.with(mContext).load(item.getLogoUrl())
                .error(R.drawable.management_nomap_small)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.name, item.getGoodsName());


        helper.setText(R.id.price, String.format(Locale.getDefault(), "¥%s", item.getGoodsPrice()));
        String units = item.getOrderUnit();

        // An order unit such as "件" shows as "/件"; a null or empty unit leaves the view blank.
        helper.setText(R.id.tv_units, TextUtils.isEmpty(units) ? "" : "/" + units);

        helper.setText(R.id.tv_identification, getGoodsOriginName(item));
        //推荐标识
        helper.setText(R.id.tv_recommend, "推荐");
        // Stock and sales volume are shown for these rows, unlike the EA list, which hides them.
        helper.setVisible(R.id.stock, true);
        helper.setText(R.id.stock, String.format(Locale.getDefault(), "库存：%s", item.getGoodsInventory()));
        helper.setVisible(R.id.volume, true);
        helper.setText(R.id.volume, String.format(Locale.getDefault(), "销量：%s", item.getGoodsSaleNum()));

        // Visibility is set both ways here because a recycled row may carry another list's layout
        // state.
        helper.setVisible(R.id.price, true);
        helper.setVisible(R.id.layout_stock_volume, true);
        helper.setVisible(R.id.ll_profit, false);
        helper.setVisible(R.id.tv_seller_price, false);
        helper.setVisible(R.id.tv_seller_real_price, false);
        helper.setVisible(R.id.tv_seller_add_price, false);

        // Applied after the normal layout so spike items end with the price and stock views
        // hidden.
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

        // Here the struck-through original is the goods price; setFlags replaces all paint flags,
        // so anti-aliasing is restored afterwards.
        helper.setText(R.id.tv_ms_price_origin,String.format(Locale.getDefault(),"原价:￥%s",item.getGoodsPrice()));
        ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setAntiAlias(true);

        helper.setVisible(R.id.tv_ms_price,item.getIsSpike());
        helper.setText(R.id.tv_ms_price,String.format(Locale.getDefault(),"秒杀价:￥%s",item.getSpikePrice()));
    }
}

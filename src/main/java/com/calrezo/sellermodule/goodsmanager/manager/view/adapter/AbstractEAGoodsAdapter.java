/*
 * Binds one goods row of the shared item_goods_manager layout for goods whose sale state comes
 * from goodsState and inventory, showing the draw price, any markup and the sell price in place of
 * stock and volume. The is* predicates sort an item by its string codes, and onUpdate reads them
 * to choose which price views show and what text they carry. Spike items are handled last: that
 * step hides the regular price views and shows a struck-through original price and the spike price
 * instead.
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
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;
import java.util.Locale;

public class AbstractEAGoodsAdapter extends AbstractGoodsAdapter{
    public AbstractEAGoodsAdapter(Context context) {
        super(context);
    }

    public AbstractEAGoodsAdapter(Context context, List<GoodsViewModel> data) {
        super(context, data);
    }

    /**
     * On sale means goodsState "0" and an inventory above zero after CalculateUtil.getInt converts
     * the text, so state "0" with inventory "5" gives true, while inventory "0" gives false and
     * counts as sold out instead.
     */
    public boolean isOnsale(GoodsViewModel goodsViewModel){
        return TextUtils.equals(goodsViewModel.getGoodsState(), "0") && CalculateUtil.getInt(goodsViewModel.getGoodsInventory())>0;
    }

    /**
     * Markup is offered only when no increase has been applied yet, isPriceIncrease is "1" and the
     * item is on sale; once getIncreasePrice is non-empty this turns false and isAddedPrice turns
     * true, so the two never hold at once.
     */
    public boolean isCanEditPrice(GoodsViewModel goodsViewModel){
        return TextUtils.isEmpty(goodsViewModel.getIncreasePrice()) && TextUtils.equals("1",goodsViewModel.getIsPriceIncrease()) && isOnsale(goodsViewModel);
    }

    public boolean isAddedPrice(GoodsViewModel goodsViewModel){
        return !TextUtils.isEmpty(goodsViewModel.getIncreasePrice());
    }

    /**
     * Within state "0" this is the complement of isOnsale: an inventory of zero or below.
     */
    public boolean isSaleOut(GoodsViewModel goodsViewModel){
        return TextUtils.equals(goodsViewModel.getGoodsState(), "0") &&  CalculateUtil.getInt(goodsViewModel.getGoodsInventory())<=0;
    }

    /**
     * State "1" counts as history whatever the inventory is.
     */
    public boolean isHistory(GoodsViewModel goodsViewModel){
        return TextUtils.equals(goodsViewModel.getGoodsState(), "1");
    }

    /**
     * Goods type "1" is own-shop and "0" is EA-share; any other code matches neither, and
     * getGoodsOriginName then labels it shared (共享商品).
     */
    public boolean isOwnShopGoods(GoodsViewModel goodsViewModel){
        return TextUtils.equals(goodsViewModel.getGoodsType(), "1");
    }

    public boolean isEAShareGoods(GoodsViewModel goodsViewModel){
        return TextUtils.equals(goodsViewModel.getGoodsType(), "0");
    }

    public String getGoodsOriginName(GoodsViewModel goodsViewModel){
        return isOwnShopGoods(goodsViewModel) ? "本店商品":"共享商品";
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, GoodsViewModel item, int position) {

        // Glide loads the item image asynchronously and shows the default drawable if the load
        // fails.
        Glide.with(mContext).load(item.getUrl())
                .error(R.drawable.goods_details_default_bg)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.name,item.getName());
        // The plain price view is hidden for this list; its text is still filled in below.
        helper.setVisible(R.id.price,false);

        helper.setText(R.id.price, String.format(Locale.getDefault(),"¥%s",item.getGoodsPrice()));

        helper.setText(R.id.tv_identification,getGoodsOriginName(item));
        //推荐标识
        helper.setText(R.id.tv_recommend,"推荐");
        // The recommend badge shows only for items on sale.
        helper.setVisible(R.id.tv_recommend,isOnsale(item));

        helper.setVisible(R.id.stock,false);
        helper.setVisible(R.id.volume,false);

        helper.setVisible(R.id.ll_profit,true);
        // The profit block is always shown here, carrying the draw price.
        helper.setText(R.id.tv_draw_price,String.format(Locale.getDefault(),"¥%s",item.getDrawPrice()));

        //原价
        helper.setVisible(R.id.tv_seller_real_price,isAddedPrice(item)&&!item.getIsSpike());
         // Together with the visibility line above, the store price shows as 原价 only when a markup
         // has been applied and the item is not a spike item.
         helper.setText(R.id.tv_seller_real_price,String.format(Locale.getDefault(),"原价:¥%s",item.getStorePrice()));

        //已加价：
        helper.setVisible(R.id.tv_seller_add_price,isAddedPrice(item));
        // The markup amount line shows whenever an increase price is present.
        helper.setText(R.id.tv_seller_add_price,String.format(Locale.getDefault(),"已加价:¥%s",item.getIncreasePrice()));
        //售价
        helper.setVisible(R.id.tv_seller_price, true);
        String.format(Locale.getDefault(),"售价:¥%s",item.getSellPrice());
        // Example: increasePrice empty, isPriceIncrease "1", goodsState "0" and inventory "3" give
        // "售价:¥<sellPrice> (可加价)"; any of these failing drops the suffix.
        if (isCanEditPrice(item)) {
            helper.setText(R.id.tv_seller_price,String.format(Locale.getDefault(),"售价:¥%s (可加价)",item.getSellPrice()));
        } else {
            helper.setText(R.id.tv_seller_price,String.format(Locale.getDefault(),"售价:¥%s",item.getSellPrice()));
        }

        // This runs after the normal layout so a spike item ends with the seller price lines,
        // plain price and stock block hidden, whatever was set above.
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

        // The struck-through original shows getPrice when a markup exists, otherwise the sell
        // price; setFlags replaces every paint flag, so anti-aliasing is switched back on right
        // after.
        helper.setText(R.id.tv_ms_price_origin,String.format(Locale.getDefault(),"原价:￥%s",isAddedPrice(item) ? item.getPrice():item.getSellPrice()));
        ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) helper.getView(R.id.tv_ms_price_origin)).getPaint().setAntiAlias(true);

        // The spike price line shows only for spike items.
        helper.setVisible(R.id.tv_ms_price,item.getIsSpike());
        helper.setText(R.id.tv_ms_price,String.format(Locale.getDefault(),"秒杀价:￥%s",item.getSpikePrice()));

    }
}

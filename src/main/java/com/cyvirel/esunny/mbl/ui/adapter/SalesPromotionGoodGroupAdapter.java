/*
 * Lists the products of a discount group in a RecyclerView and lets each one be opened or added to
 * the cart. Each bind fills the image, name, unit price, retail price and profit rate from a Gifts
 * entry and wires two click handlers. The image opens the product detail page by dpid, and the
 * cart icon calls reqAddCart. reqAddCart sends one unit of the product's first unit entry through
 * CartController and keeps the activity's loading dialog up until the callback. It then reports a
 * network error, an expired session, success with a CartEvent, or the server's error message.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.DiscountSearchDetailEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.List;

public class SalesPromotionGoodGroupAdapter extends RecyclerView.Adapter<SalesPromotionGoodGroupAdapter.GoodGroupHolder> {

    private List<DiscountSearchDetailEntity.Gifts> list;
    /**
     * Typed as BaseActivity rather than Context, because reqAddCart needs its loading dialog,
     * cookie checks and post.
     */
    private BaseActivity context;

    public SalesPromotionGoodGroupAdapter(BaseActivity context, List<DiscountSearchDetailEntity.Gifts> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GoodGroupHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GoodGroupHolder(LayoutInflater.from(context).inflate(R.layout.layout_good_group_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GoodGroupHolder goodGroupHolder, int posititon) {
        if (list != null && list.size() > 0) {
            final DiscountSearchDetailEntity.Gifts gift = list.get(posititon);
            // A null entry is not bound, so the holder keeps whatever it showed before.
            if (gift != null) {
                goodGroupHolder.mProductImg.setImageUrl(gift.imgurl, ImageDownloader.getInstance().getImageLoader());
                goodGroupHolder.mProductName.setText(gift.prodname);
                // price1 25 with punitp box reads "￥25/box".
                goodGroupHolder.mProductPriceUnit.setText("￥" + gift.price1 + "/" + gift.punitp);
                goodGroupHolder.mProductPrice.setText("市场零售价：" + gift.asprice + "/" + gift.minUnit);
                goodGroupHolder.mProductPriceRate.setText("进货利润率：" + AppUtil.formatPercent2(gift.profitRate));

                goodGroupHolder.mProductImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // String.valueOf turns dpid into the string the detail page receives as
                        // its key.
                        bundle.putString("dpid", String.valueOf(gift.dpid));
                        JumpUtils.jump(context, WebProductDetailActivity.class.getName(), bundle);
                    }
                });

                goodGroupHolder.mProductCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqAddCart(gift);
                    }
                });
            }
        }
    }

    public void reqAddCart(DiscountSearchDetailEntity.Gifts product) {

        // When the product has no unit list, or the list is empty, nothing happens and no message
        // is shown. Otherwise the first unit supplies the unit, price number and price.
        if(product.product != null && product.product.units != null && product.product.units.size() > 0) {
            String pid = product.prodid;
            String priceno = product.product.units.get(0).priceno;
            String unit = product.product.units.get(0).unit;
            String price = product.product.units.get(0).price;
            // deptId and dpid are turned into strings by concatenation.
            String codeDeptId = product.deptId + "";
            String utSku = product.dpid + "";
            // The dialog is shown before the request and hidden at the start of the callback,
            // whatever the outcome.
            context.showLoadingDialog(null);
            // The quantity is always one.
            new CartController().reqAddCart(pid, "1", unit, priceno,
                    price, codeDeptId, utSku,
                    new SimpleCallback() {

                        @Override
                        public void onCallback(Object data) {
                            context.hideLoadingDialog();
                            // A null result is treated as a network error.
                            if (data == null) {
                                ToastUtil.showLongToast(context, R.string.common_neterror);
                            } else {
                                CartCntEntity entity = (CartCntEntity) data;
                                // The cookie check runs before the status check, so an expired
                                // session shows the timeout prompt instead of a status message.
                                if (context.isCookieInvalid(entity)) {
                                    context.showCookieTimeoutTims(entity);
                                } else if ("0".equals(entity.status)) {
                                    ToastUtil.showLongToast(context, "添加成功");
                                    context.post(new CartEvent());
                                } else {
                                    ToastUtil.showLongToast(context, entity.getErrorMsg());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list != null ? list.size() : 0;
    }

    /**
     * Only the reference is swapped. The rows change on the next notify call or rebind.
     */
    public void setDataList(List<DiscountSearchDetailEntity.Gifts> groups) {
        this.list = groups;
    }

    /**
     * Holds the views of layout_good_group_item, looked up once per holder.
     */
    class GoodGroupHolder extends RecyclerView.ViewHolder {
        private NetworkImageView mProductImg;
        private ImageView mProductCart;
        private TextView mProductName;
        private TextView mProductPriceUnit;
        private TextView mOriginalCost;
        private TextView mProductPriceRate;
        private TextView mProductPrice;


        public GoodGroupHolder(View itemView) {
            super(itemView);
            mProductImg = (NetworkImageView) itemView.findViewById(R.id.niv);
            mProductCart = (ImageView) itemView.findViewById(R.id.cart);
            mProductName = (TextView) itemView.findViewById(R.id.pname);
            mProductPriceUnit = (TextView) itemView.findViewById(R.id.tv_price_unit);
            mOriginalCost = (TextView) itemView.findViewById(R.id.tv_price1_unit);
            mProductPriceRate = (TextView) itemView.findViewById(R.id.tv_jhlr);
            mProductPrice = (TextView) itemView.findViewById(R.id.tv_sclsj);

        }
    }
}

/*
 * Binds order line items to a RecyclerView through the classic CommonRecyclerAdapter, choosing one
 * of two row layouts per item. Each OrderProductItemModel is either a product row or a gift row,
 * and getLayoutResId and onUpdate both branch on isGift, so each branch of onUpdate reads views
 * from the layout chosen for that same item. Product rows fill name, codes, quantity, price and
 * amount, toggle the gift and tag_zhigong icons, and load the photo with Glide. Gift rows fill the
 * gift name and count. Every row gets a click listener, but it opens the product detail page only
 * when the item carries a product.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderProductItemModel;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.StringUtil;

import java.util.List;

public class OrderProductAdapter extends CommonRecyclerAdapter<OrderProductItemModel> {
    /**
     * Used for Glide.with; the click handler uses mContext instead.
     */
    private Context context;

    public OrderProductAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    public OrderProductAdapter(Context context, int layoutResId, List<OrderProductItemModel> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public int getLayoutResId(OrderProductItemModel item, int position) {

        // onUpdate branches on the same isGift flag, so whichever layout is picked here, onUpdate
        // fills the matching set of views.
        return item.isGift() ? R.layout.item_order_product_gift : R.layout.item_order_product;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final OrderProductItemModel item, int position) {

        if (!item.isGift()) {

            helper.setText(R.id.tv_opro_name, item.itemProduct.pname);
            helper.setText(R.id.tv_opro_npartno, item.itemProduct.pid);
            helper.setText(R.id.tv_opro_partno, item.itemProduct.partno);
            // Unlike the price line below, the unit here goes through StringUtil.emptyIfNull
            // before AppUtil.append joins it to "X" plus the quantity.
            helper.setText(R.id.tv_opro_num, AppUtil.append("X" + item.itemProduct.qty, " " + StringUtil.emptyIfNull(item.itemProduct.unit)));
            // Price and unit are joined by a slash, so price 12.5 with unit box reads "12.5/box".
            helper.setText(R.id.product_price, item.itemProduct.price + "/" + item.itemProduct.unit);
            helper.setText(R.id.tv_opro_num1, item.itemProduct.amount);

            // isgift "1" shows the quantity in gift_layout2 with the gift tag; any other value,
            // including empty or null, shows gift_layout1 and hides the gift tag.
            if (!TextUtils.isEmpty(item.itemProduct.isgift)) {
                if (item.itemProduct.isgift.equals("1")) {
                    helper.setText(R.id.tv_opro_num_gift, AppUtil.append("X" + item.itemProduct.qty, " " + StringUtil.emptyIfNull(item.itemProduct.unit)));
                    helper.setVisible(R.id.gift_tag, true);
                    helper.setVisible(R.id.gift_layout1, false);
                    helper.setVisible(R.id.gift_layout2, true);
                } else {
                    // Every gift-related view is reset explicitly because a recycled row may still
                    // show the gift state of an earlier item.
                    helper.setText(R.id.tv_opro_num_gift, "");
                    helper.setVisible(R.id.gift_tag, false);
                    helper.setVisible(R.id.gift_layout1, true);
                    helper.setVisible(R.id.gift_layout2, false);
                }

            } else {
                helper.setText(R.id.tv_opro_num_gift, "");
                helper.setVisible(R.id.gift_tag, false);
                helper.setVisible(R.id.gift_layout1, true);
                helper.setVisible(R.id.gift_layout2, false);
            }
            // TextUtils.equals treats null as unequal to "1", so a missing isGlobal hides this
            // icon.
            helper.setVisible(R.id.tag_zhigong, TextUtils.equals(item.itemProduct.isGlobal, "1"));

            ImageView imageView = helper.getView(R.id.iv_opro_photo);
            // Calling into() on a recycled ImageView cancels its earlier Glide request, so a row
            // does not end up with another item's photo; icon_photo_def appears when the load
            // fails.
            Glide.with(context)
                    .load(item.itemProduct.imgurl)
                    .centerCrop()
                    .error(R.drawable.icon_photo_def)
                    .into(imageView);

        } else {

            // Only the first gift shows the tag; INVISIBLE rather than GONE keeps its space, so
            // later gift rows stay aligned with the first.
            if (item.isFirstGift()) {
                helper.getView(R.id.giftTag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.giftTag).setVisibility(View.INVISIBLE);
            }

            helper.setText(R.id.giftcontant, item.gift.pname);

            if (!TextUtils.isEmpty(item.gift.num)) {
                // There is no space before the unit here, so num 2 with unit pcs reads "X2pcs".
                helper.setText(R.id.giftCount, "X" + item.gift.num + item.gift.unit);
            } else {
                helper.setText(R.id.giftCount, "");
            }

            // The divider appears only on the first gift of an item that has no product attached.
            if (item.itemProduct == null && item.isFirstGift()) {
                helper.setVisible(R.id.line, true);
            } else {
                helper.setVisible(R.id.line, false);
            }
        }

        // The listener is set on every bind so it captures the item currently shown; gift items
        // with no product ignore taps.
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.itemProduct != null) {
                    Bundle bundle = new Bundle();
                    // The detail page is opened with the product's dpid as its key.
                    bundle.putString("dpid", item.itemProduct.dpid);
                    JumpUtils.jump(mContext, WebProductDetailActivity.class.getName(), bundle);
                }
            }
        });
    }
}

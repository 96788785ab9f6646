/*
 * Renders one goods line of an order into the order_goods_item layout: the logo, name, price,
 * quantity, a refunded label and a commission line. getLayout supplies the row view,
 * getFindViewByIDs names the views, and renderData fills them for each position. The delivery flag
 * and order status passed to the four-argument constructor are shared by every row. Together with
 * each row's reship status, they decide whether the refund label and the commission line appear.
 */
package com.calrezo.seller2.order.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.order.model.OrderGoodsModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GoodsAdapter extends DataAdapter<OrderGoodsModel> {
    private String toHome;//是否送货上门 0否；1是；
    private String orderStatus;//订单状态  订单接单状态，10：未处理订单，20：已接单，30：配送中，40：待评价，50：订单关闭；

    /**
     * Leaves toHome and orderStatus null. With that, renderData never shows the commission line,
     * and it shows the refund label whenever a row's reship status is "7".
     */
    public GoodsAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
    }

    public GoodsAdapter(Context context, BaseFragment fragment, String toHome, String orderStatus) {
        super(context, fragment);
        this.toHome = toHome;
        this.orderStatus = orderStatus;
    }

    /**
     * 渲染数据的方法
     *
     * @param position
     *            当前的position
     * @param vh
     *            当前的dataViewHolder
     */
    @Override
    public void renderData(int position, DataViewHolder vh) {
        // Text fields show the model value when it is non-empty; an empty value clears the view.
        OrderGoodsModel model = getItemT(position);
        ImageView goodsLogoUrl = vh.getView(ImageView.class, R.id.goodsLogoUrl);
        TextView goodsName = vh.getView(TextView.class, R.id.goodsName);
        TextView goodsPrice = vh.getView(TextView.class, R.id.goodsPrice);
        TextView goodsAmount = vh.getView(TextView.class, R.id.goodsAmount);
        TextView refund_logo = vh.getView(TextView.class, R.id.refund_logo);
        TextView  goodsDrawPrice= vh.getView(TextView.class, R.id.goodsDrawPrice);



        // logo布局

        // An empty URL also goes to the loader, which shows the default drawable for it.
        ImageManager.displayNetworkImage(model.getGoodsLogoUrl(), goodsLogoUrl, NORMAL_IMAGE_OPTIONS);
        if (!TextUtils.isEmpty(model.getGoodsName())) {
            goodsName.setText(model.getGoodsName());
        } else {
            goodsName.setText("");
        }
        if (!TextUtils.isEmpty(model.getGoodsPrice())) {
            // Example: price "12.80" is shown as "￥ 12.80", and the amount "3" below is shown as
            // "* 3".
            goodsPrice.setText("￥ " + model.getGoodsPrice());
        } else {
            goodsPrice.setText("");
        }
        if (!TextUtils.isEmpty(model.getGoodsAmount())) {
            goodsAmount.setText("* "+model.getGoodsAmount());
        } else {
            goodsAmount.setText("");
        }




        // Hidden first because a reused row may still show the label from an earlier item. It is
        // shown again only for reship status "7" while the order status is not "50".
        refund_logo.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(model.getReshipStatus())){
            if(model.getReshipStatus().equals("7")){
                if(!"50".equals(orderStatus)) {
                    refund_logo.setText("已退款");
                    refund_logo.setVisibility(View.VISIBLE);
                }
            }

        }

        goodsDrawPrice.setVisibility(View.GONE);
        // The && short-circuits, so orderStatus is read only when toHome is "0". Rows whose reship
        // status is "7" get no commission line.
        if("0".equals(toHome)  && !orderStatus.equals("50")) {//自提
            if(TextUtils.isEmpty(model.getReshipStatus()) || !model.getReshipStatus().equals("7")){
                // The text is joined, not multiplied: draw price "2.5" and amount "3" give "佣金: ￥
                // 2.5 * 3".
                goodsDrawPrice.setText("佣金: ￥ " + model.getGoodsDrawPrice()+" * "+model.getGoodsAmount());
                goodsDrawPrice.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 获取到所有的需要findViewById的组件的id
     *
     * @return 返回所有需要findViewById
     */
    @Override
    public int[] getFindViewByIDs() {
        // The same six ids that renderData fetches from the holder.
        return new int[] {R.id.goodsLogoUrl, R.id.goodsPrice, R.id.goodsAmount,
                R.id.refund_logo,R.id.goodsName,R.id.goodsDrawPrice};
    }

    /**
     * 获取到layout需要用到的资源布局
     *
     * @param position
     * @param vh
     * @param parent
     *            父布局
     * @return
     */
    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        return this.getResourceView(R.layout.order_goods_item);
    }

    /**
     * Shared display options. An empty or failing URL shows the default drawable, and
     * resetViewBeforeLoading clears a recycled view before a new load starts. RGB_565 stores two
     * bytes per pixel with no alpha.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_loading_img_default) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_loading_img_default) // 设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true) // 缓存到SD卡
            .cacheInMemory(true) // 缓存到内存中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
}

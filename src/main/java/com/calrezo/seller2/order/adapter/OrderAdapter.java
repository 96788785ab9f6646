/*
 * Renders each order as an order_item list row and handles cancelling an order from that row.
 * renderData fills the logos, order number, status, time, totals and close reason, then shows
 * either a delivery panel or a commission panel depending on the delivery flag. It also wires
 * three click targets: the row opens the order details, the delivery button opens the delivery
 * screen, and the cancel button opens a reason dialog. A confirmed reason is posted by
 * cancelOrder, with the adapter as its own HTTP callback. On a success state the adapter shows a
 * toast and calls the Refresh listener set through setRefresh.
 */
package com.calrezo.seller2.order.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.ContainsEmojiEditText;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.http.HttpConnectionCallBack;
import com.calrezo.seller2.order.fragment.OrderDelieveryFragment;
import com.calrezo.seller2.order.fragment.OrderDetailsFragment;
import com.calrezo.seller2.order.model.OrderModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderAdapter extends DataAdapter<OrderModel> implements HttpConnectionCallBack{
    private Context mcontext;

    /**
     * Optional listener. While it is null, a successful cancel only shows the toast.
     */
    private Refresh refresh;

    public void setRefresh(Refresh refresh) {
        this.refresh = refresh;
    }

    /**
     * The context is kept as mcontext for the dialog, the HTTP request and the delivery screen.
     */
    public OrderAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
        mcontext = context;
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
        // Declared final so the click listeners below capture this row's model.
        final OrderModel model = getItemT(position);
        LinearLayout order_lin = vh.getView(LinearLayout.class, R.id.order_lin);
        ImageView  goods_img1= vh.getView(ImageView.class, R.id.goods_img1);
        ImageView goods_img2 = vh.getView(ImageView.class, R.id.goods_img2);
        ImageView goods_img3 = vh.getView(ImageView.class, R.id.goods_img3);
        ImageView more = vh.getView(ImageView.class, R.id.more);


        TextView order_id = vh.getView(TextView.class, R.id.order_id);
        LinearLayout order_commission_lin = vh.getView(LinearLayout.class, R.id.order_commission_lin);
        TextView order_commission_type = vh.getView(TextView.class, R.id.order_commission_type);
        TextView order_commission = vh.getView(TextView.class, R.id.order_commission);
        TextView order_closeReason = vh.getView(TextView.class, R.id.order_closeReason);
        TextView order_state = vh.getView(TextView.class, R.id.order_state);
        TextView order_date = vh.getView(TextView.class, R.id.order_date);
        LinearLayout order_deliever_lin = vh.getView(LinearLayout.class, R.id.order_deliever_lin);
        TextView order_count = vh.getView(TextView.class, R.id.order_count);
        TextView order_sum = vh.getView(TextView.class, R.id.order_sum);
        LinearLayout order_deliever= vh.getView(LinearLayout.class, R.id.order_deliever);
        Button order_deliever_btn= vh.getView(Button.class, R.id.order_deliever_btn);
        Button order_cancel_btn= vh.getView(Button.class, R.id.order_cancel_btn);



            // All logo slots and the more marker are hidden first, then shown by list size. Size 0
            // shows none, sizes 1 to 3 show that many, and above 3 shows three plus the more
            // marker.
            goods_img1.setVisibility(View.GONE);
            goods_img2.setVisibility(View.GONE);
            goods_img3.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            // Example: 5 logos show the first three images and the more marker; the other two are
            // not drawn.
            if(model.getLogoList().size() > 3){
                goods_img1.setVisibility(View.VISIBLE);
                goods_img2.setVisibility(View.VISIBLE);
                goods_img3.setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                // An empty URL in a visible slot starts no load.
                if(!TextUtils.isEmpty(model.getLogoList().get(0))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(0), goods_img1, NORMAL_IMAGE_OPTIONS);
                }
                if(!TextUtils.isEmpty(model.getLogoList().get(1))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(1), goods_img2, NORMAL_IMAGE_OPTIONS);
                }
                if(!TextUtils.isEmpty(model.getLogoList().get(2))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(2), goods_img3, NORMAL_IMAGE_OPTIONS);
                }

            }else if(model.getLogoList().size() == 1){
                goods_img1.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(model.getLogoList().get(0))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(0), goods_img1, NORMAL_IMAGE_OPTIONS);
                }
            }else if(model.getLogoList().size() == 2){
                goods_img1.setVisibility(View.VISIBLE);
                goods_img2.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(model.getLogoList().get(0))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(0), goods_img1, NORMAL_IMAGE_OPTIONS);
                }
                if(!TextUtils.isEmpty(model.getLogoList().get(1))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(1), goods_img2, NORMAL_IMAGE_OPTIONS);
                }
            }else if(model.getLogoList().size() == 3){
                goods_img1.setVisibility(View.VISIBLE);
                goods_img2.setVisibility(View.VISIBLE);
                goods_img3.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(model.getLogoList().get(0))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(0), goods_img1, NORMAL_IMAGE_OPTIONS);
                }
                if(!TextUtils.isEmpty(model.getLogoList().get(1))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(1), goods_img2, NORMAL_IMAGE_OPTIONS);
                }
                if(!TextUtils.isEmpty(model.getLogoList().get(2))){
                    ImageManager.displayNetworkImage(model.getLogoList().get(2), goods_img3, NORMAL_IMAGE_OPTIONS);
                }
            }



        if (!TextUtils.isEmpty(model.getOrderSN())){
            order_id.setText("订单号: " + model.getOrderSN());
        }
        if (!TextUtils.isEmpty(model.getOrderStatusName())){
            order_state.setText(model.getOrderStatusName());
        }

        if (!TextUtils.isEmpty(model.getOrderTime())){
            // Same display pattern as the logistics list: "yyyy-MM-dd  HH:mm:ss", with two spaces
            // before the time.
            String time= StringUtils.getFormatDate(model.getOrderTime(), "yyyy-MM-dd  HH:mm:ss");
            order_date.setText(time);
        }


        if (!TextUtils.isEmpty(model.getTotalGoodsQuantity())){
            // Example: quantity "4" gives "共计4件商品".
            order_count.setText("共计"  + model.getTotalGoodsQuantity() + "件商品");
        }
        // Either field being non-empty is enough to write the line. Amount "100" and fee "8" give
        // "合计:￥ 100 (含运费￥ 8)".
        if(!TextUtils.isEmpty(model.getTotalAmount()) || !TextUtils.isEmpty(model.getDeliveryFee()) ){
            order_sum.setText("合计:￥ " + model.getTotalAmount() + " (含运费￥ " + model.getDeliveryFee()+")");
        }

        //订单状态订单接单状态，10：未处理订单，20：已接单，30：配送中，40：待评价，50：订单关闭；
        order_closeReason.setVisibility(View.GONE);
        // The close reason appears only for status "50"; it is hidden just above so a reused row
        // does not keep it.
        if(model.getOrderStatus().equals("50")){
            order_closeReason.setText(model.getCloseReason());
            order_closeReason.setVisibility(View.VISIBLE);
        }



        // All three panels start hidden so a reused row keeps none from its previous order. The
        // branches below reopen only what this order needs.
        order_deliever_lin.setVisibility(View.GONE);
        order_commission_lin.setVisibility(View.GONE);
        order_deliever.setVisibility(View.GONE);
        // Home delivery: the delivery row is always shown here. Its button panel appears only for
        // status "20" when the refund serial number is empty.
        if ("1".equals(model.getToHome())) {//送货上门
            order_deliever_lin.setVisibility(View.VISIBLE);
            if(model.getOrderStatus().equals("20")){
                //服务返回来的字段： 退货流水号，空为未退货退货
                if(TextUtils.isEmpty(model.getRefundSN())) {
                    order_deliever.setVisibility(View.VISIBLE);
                }
            }
        } else if ("0".equals(model.getToHome())) {//自提0
            // Self pickup: statuses "10", "20" and "30" show the estimated commission label with
            // the draw price.
            if (model.getOrderStatus().equals("10") ||model.getOrderStatus().equals("20") ||model.getOrderStatus().equals("30") ) {
                order_commission_type.setText("预计佣金: ￥");
                order_commission.setText(model.getDrawPrice());
                order_commission_lin.setVisibility(View.VISIBLE);
            }
            else if(model.getOrderStatus().equals("40")){//待评价
                // Status "40": isReshipApply "1" switches to the plain commission label, and "0"
                // keeps the estimated label. Any other value leaves the commission panel hidden.
                if(model.getIsReshipApply().equals("1")){//部分退货
                    order_commission_type.setText("佣金: ￥");
                    order_commission.setText(model.getDrawPrice());
                    order_commission_lin.setVisibility(View.VISIBLE);

                }else if(model.getIsReshipApply().equals("0")){//无退货
                    order_commission_type.setText("预计佣金: ￥");
                    order_commission.setText(model.getDrawPrice());
                    order_commission_lin.setVisibility(View.VISIBLE);
                }
            }else if(model.getOrderStatus().equals("50")){//关闭，不显示佣金
            }
        }

        // Listeners are set on every bind, so a reused row always acts on the model it now shows.
        // The order number goes in the bundle under "ordersn". The context is cast to
        // BaseActivity, so the adapter must be built with a BaseActivity context.
        order_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersn",model.getOrderSN());
                ((BaseActivity)mContext).forwardFragment(new OrderDetailsFragment(),bundle);
            }
        });
        // Opens the delivery screen for this order, with the same bundle key and cast as the row
        // click.
        order_deliever_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", model.getOrderSN());
                ((BaseActivity) mcontext).forwardFragment(new OrderDelieveryFragment(), bundle);
            }
        });
        order_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the reason dialog; nothing is sent until the dialog is confirmed.
                showDialog(model.getOrderSN());
            }
        });

    }

    /**
     * 获取到所有的需要findViewById的组件的id
     *
     * @return 返回所有需要findViewById
     */
    @Override
    public int[] getFindViewByIDs() {
        // The eighteen ids that renderData fetches from the holder.
        return new int[] {R.id.order_lin,R.id.goods_img1,R.id.goods_img2,R.id.goods_img3
                ,R.id.more,R.id.order_id,R.id.order_commission_lin,R.id.order_commission_type
                ,R.id.order_commission,R.id.order_closeReason
                ,R.id.order_state,R.id.order_date, R.id.order_deliever_lin
                ,R.id.order_count,R.id.order_sum,R.id.order_deliever,R.id.order_deliever_btn
                ,R.id.order_cancel_btn};
    }

    /**
     * An empty or failing URL shows the default drawable, and a recycled view is cleared before
     * each new load.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_loading_img_default) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_loading_img_default) // 设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true) // 缓存到SD卡
            .cacheInMemory(true) // 缓存到内存中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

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
        return this.getResourceView(R.layout.order_item);
    }

    /**
     * Builds a modal reason dialog for cancelling the given order number. Touches outside do not
     * close it, and cancel only dismisses it. Confirm dismisses and sends the request only when
     * the typed reason is non-empty; otherwise it shows a toast and stays open.
     */
    public void showDialog(final String order){

        final Dialog dialog = new Dialog(mcontext, R.style.DialogStyle);
        View root = LayoutInflater.from(mcontext).inflate(R.layout.cancel_delivery_dialog, null);

        TextView title = (TextView) root.findViewById(R.id.title);
        final ContainsEmojiEditText content = (ContainsEmojiEditText) root
                .findViewById(R.id.content);

        View confirm = root.findViewById(R.id.confirm);
        View cancel = root.findViewById(R.id.cancel);

        title.setText("取消原因");
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks length only, so a reason made of spaces still passes.
                if(!TextUtils.isEmpty(content.getText().toString())) {
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so a later failure is
                    // reported only by a toast.
                    cancelOrder(order,content.getText().toString());
                }else{
                    MyToast.show(mContext, "取消原因不能为空");
                }
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 延迟弹出软键盘
        // About 200 ms after show(), the reason field takes focus and the soft keyboard is
        // requested on the UI thread, so the keyboard comes after the dialog has appeared.
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.setFocusable(true);
                content.setFocusableInTouchMode(true);
                content.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) content.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(content, 0);
            }
        }, 200);
    }

    /**
     * 确认取消订单
     */
    private void cancelOrder(String orderSN,String reason) {
        // Posts the cancel with the order number, the reason text and orderstatus "51". The reply
        // comes back to this adapter's onSuccess or onFailure.
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        // Tag 100 matches the request code passed to request below.
        httpRequestModel.setRequestTag(100);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("ordersn", orderSN);
        params.put("orderstatus", "51");
        params.put("ordercomment", reason);
        connection.request(mcontext, 100, 1,
                "/portal/order/deliverygoods.do", params);
    }


    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject,
            HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // The header goes to Error.ErrorMsg before the null check and the state check below.
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(mContext, headerModel);
        if(headerModel != null){
            int state = headerModel.getState();
            Logger.e("TAG~~~~adapter~~~~", "" + state);
            // State 0 counts as success: the toast is shown and the Refresh listener, if set, is
            // called.
            if (state == 0) {
                MyToast.show(mContext, "取消成功");
                if(refresh != null){
                    refresh.refresh();
                }
            }else{
                MyToast.show(mContext,"") ;
            }
        }

    }

    @Override
    public void onFailure(VolleyError volleyError,
                          HttpRequestModel httpRequestModel) {
        // A network failure only shows a toast; the listener is not called.
        MyToast.show(mContext, "网络异常");
    }

    /**
     * Callback the owner registers with setRefresh. refresh runs once for each successful cancel
     * reply.
     */
    public interface Refresh{
        void refresh();
    }
}

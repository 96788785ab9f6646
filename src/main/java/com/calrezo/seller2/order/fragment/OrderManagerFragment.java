/*
 * Shows a seller's orders in three lists (ordertype 1, 2 and 3 on the same orderlist.do endpoint).
 * Each list has its own tab, pull-to-refresh layout, adapter, page counter, last-page marker and
 * loaded flag. A tab tap or a pull-down sends a first-page request, and pulling up sends the next
 * page only while that list's last-page marker parses to 0. Every reply comes back through
 * onSuccess or onFailure, where the request code picks the list: 100, 200 and 300 replace a list's
 * rows, while 1000, 2000 and 3000 add to them. initView must run before any request, because the
 * reply handling uses the views and refresh layouts it looks up.
 */
package com.calrezo.seller2.order.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.refresh.BGANormalRefreshViewHolder;
import com.calrezo.seller2.common.refresh.BGARefreshLayout;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.widget.ListViewScrollView;
import com.calrezo.seller2.customerservice.fragment.AfterSalesInquiriesFragment;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.order.adapter.OrderAdapter;
import com.calrezo.seller2.order.model.OrderModel;
import com.calrezo.seller2.order.utils.ShowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the delegate for all three refresh layouts and tells them apart by comparing the layout
 * reference passed in.
 */
public class OrderManagerFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private View gobackButton;
    private TextView goingTextView;
    private TextView finishedTextView;
    private TextView closedTextView;
    private BGARefreshLayout going_mRefreshLayout;
    private BGARefreshLayout ok_mRefreshLayout;
    private BGARefreshLayout close_mRefreshLayout;
    private TextView custom;
    private ListViewScrollView goingOrderListView;
    private ListViewScrollView okOrderListView;
    private ListViewScrollView closeOrderListView;
    private OrderAdapter goingOrderAdapter;
    private OrderAdapter okOrderAdapter;
    private OrderAdapter closeOrderAdapter;
    private TextView going_is_all;
    private TextView ok_is_all;
    private TextView close_is_all;
    /**
     * These become true only after a first-page reply has been shown. While one is true, a tab tap
     * sends no request for that list. Pull-down refresh clears each flag, and getNetWork clears
     * the ongoing one.
     */
    private boolean goingOrderIsWorking = false;
    private boolean okOrderIsWorking = false;
    private boolean closeOrderIsWorking = false;
    /**
     * Next page number to send. A first-page request sends 1 and advances it to 2; a further page
     * advances it only once that page has arrived, so a failed page is asked for again.
     */
    private int going_pagenum = 1;
    private int ok_pagenum = 1;
    private int close_pagenum = 1;
    /**
     * Holds the raw isLast string from the latest reply for that list. It stays null until a reply
     * arrives, and load-more treats null, like any value that parses to a number other than 0, as
     * the end of the list.
     */
    private String going_Last;  //判断是不是最后一页，0不是最后一页
    private String close_Last;  //判断是不是最后一页，0不是最后一页
    private String ok_Last;  //判断是不是最后一页，0不是最后一页
    /**
     * Index of the tab the user last picked (0 ongoing, 1 finished, 2 closed). getNetWork uses it
     * to show that tab again.
     */
    private int pageFew = 0; //页面的标记
    private BGANormalRefreshViewHolder goingRefreshViewHolder; //list 刷新
    private BGANormalRefreshViewHolder okRefreshViewHolder; //list 刷新
    private BGANormalRefreshViewHolder closeRefreshViewHolder; //list 刷新
    /**
     * Given to the ongoing-order adapter, which can call it to reload the list through getNetWork.
     */
    private OrderAdapter.Refresh refresh; //刷新状态
    private RelativeLayout lin_blank_going;
    private RelativeLayout lin_blank_ok;
    private RelativeLayout lin_blank_close;


    /**
     * One listener serves the back button, the after-sales entry and the three tabs. A tab tap
     * stores its index, switches the visible tab and then asks for the first page of that list.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.custom://售后咨询
                    ((BaseActivity) getActivity()).forwardFragment(new AfterSalesInquiriesFragment());
                    break;

                case R.id.left://回退
                    ((BaseActivity) getActivity()).backFragment();
                    break;
                // Tapping a tab whose list has already loaded sends nothing, because getGoingOrder
                // and its siblings return early once the loaded flag is true. The rows already
                // shown stay as they were.
                case R.id.order_going_tv://进入未完成订单
                    pageFew = 0;
                    selectItem(0);
                    getGoingOrder();
                    break;
                case R.id.order_finished_tv://进入已完成订单
                    pageFew = 1;
                    selectItem(1);
                    getOkOrder();
                    break;
                case R.id.order_closed_tv://进入已关闭订单
                    pageFew = 2;
                    selectItem(2);
                    getCloseOrder();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_manager;
    }

    @Override
    protected void initView(View view) {
        gobackButton = view.findViewById(R.id.left);
        goingTextView = (TextView) view.findViewById(R.id.order_going_tv);
        finishedTextView = (TextView) view.findViewById(R.id.order_finished_tv);
        closedTextView = (TextView) view.findViewById(R.id.order_closed_tv);
        custom = (TextView) view.findViewById(R.id.custom);

        // Each tab has its own refresh layout wrapping its own list view.
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore compare against
        // these references to decide which list the gesture belongs to.
        going_mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.going_refresh_layout);
        ok_mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.ok_refresh_layout);
        close_mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.close_refresh_layout);

        goingOrderListView = (ListViewScrollView) view.findViewById(R.id.order_going_lv);
        okOrderListView = (ListViewScrollView) view.findViewById(R.id.order_ok_lv);
        closeOrderListView = (ListViewScrollView) view.findViewById(R.id.order_close_lv);

        // Each list gets its own header instance.
        View top = LayoutInflater.from(getOwnerActivity()).inflate(R.layout.order_top, null);
        goingOrderListView.addHeaderView(top);
        okOrderListView.addHeaderView(LayoutInflater.from(getOwnerActivity()).inflate(R.layout.order_top, null));
        closeOrderListView.addHeaderView(LayoutInflater.from(getOwnerActivity()).inflate(R.layout.order_top, null));
        going_is_all = (TextView) view.findViewById(R.id.going_is_all);
        ok_is_all = (TextView) view.findViewById(R.id.ok_is_all);
        close_is_all = (TextView) view.findViewById(R.id.close_is_all);
        lin_blank_going = (RelativeLayout) view.findViewById(R.id.lin_blank_going);
        lin_blank_ok = (RelativeLayout) view.findViewById(R.id.lin_blank_ok);
        lin_blank_close = (RelativeLayout) view.findViewById(R.id.lin_blank_close);

        gobackButton.setOnClickListener(listener);
        finishedTextView.setOnClickListener(listener);
        closedTextView.setOnClickListener(listener);
        goingTextView.setOnClickListener(listener);
        custom.setOnClickListener(listener);

        // 为BGARefreshLayout 设置代理
        going_mRefreshLayout.setDelegate(this);
        ok_mRefreshLayout.setDelegate(this);
        close_mRefreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格
        goingRefreshViewHolder = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        okRefreshViewHolder = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        closeRefreshViewHolder = new BGANormalRefreshViewHolder(getOwnerActivity(), true);
        going_mRefreshLayout.setRefreshViewHolder(goingRefreshViewHolder);
        ok_mRefreshLayout.setRefreshViewHolder(okRefreshViewHolder);
        close_mRefreshLayout.setRefreshViewHolder(closeRefreshViewHolder);

        // The callback is built here, but it is attached only when the ongoing adapter is first
        // created in onSuccess.
        refresh = new OrderAdapter.Refresh() {
            @Override
            public void refresh() {
                getNetWork();
            }
        };
        // The ongoing tab is shown and requested at start, matching pageFew's initial value of 0.
        selectItem(0);
        getGoingOrder();
    }

    /**
     * 获取未完成订单
     */
    private void getGoingOrder() {
        // The flag becomes true only in onSuccess, so a repeat tap before the response comes back
        // still sends another request for page 1.
        if (!goingOrderIsWorking) { //此接口在执行一次后设置成true,重复点击无反应

            // Every request carries tag 100 whatever the list. Only the request code passed to
            // request() tells onSuccess which list a reply is for.
            HttpRequestModel httpRequestModel = new HttpRequestModel();
            httpRequestModel.setRequestTag(100);
            HttpConnection conn = new HttpConnection(this, httpRequestModel);
            Map<String, String> params = new HashMap<>();
            params.put("ordertype", "1");
            params.put("pagesize", getPageModel().getPageSize() + "");
            // The reset matters once load-more has raised the counter, say to 5. Without it, a
            // refresh would send page 5 and the reply would then replace the whole list with that
            // page.
            going_pagenum = 1;
            params.put("pagenum", String.valueOf(going_pagenum++));
            conn.request(getActivity(), 100, 1, "/portal/order/orderlist.do", params);
        }
    }

    /**
     * 加载更多未完成订单
     */
    private void update_going() {
        // Has no loaded-flag guard. It is called only from onBGARefreshLayoutBeginLoadingMore,
        // after the isLast check has passed.
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setRequestTag(100);
        HttpConnection conn = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("ordertype", "1");
        params.put("pagesize", getPageModel().getPageSize() + "");
        params.put("pagenum", String.valueOf(going_pagenum));
        // Code 1000 means the response is added to the existing ongoing list. The sent page number
        // is the one after the last page that arrived, for example 2 after page 1.
        conn.request(getActivity(), 1000, 1, "/portal/order/orderlist.do", params);
    }

    /**
     * 获取已完成订单
     */
    private void getOkOrder() {
        // Uses the same guard as getGoingOrder for the finished list (ordertype 2), and its first
        // page comes back under code 200.
        if (!okOrderIsWorking) { //此接口在执行一次后设置成true,重复点击无反应

            HttpRequestModel httpRequestModel = new HttpRequestModel();
            httpRequestModel.setRequestTag(100);
            HttpConnection conn = new HttpConnection(this, httpRequestModel);
            Map<String, String> params = new HashMap<>();
            params.put("ordertype", "2");
            params.put("pagesize", getPageModel().getPageSize() + "");
            ok_pagenum = 1;
            params.put("pagenum", String.valueOf(ok_pagenum++));
            conn.request(getActivity(), 200, 1, "/portal/order/orderlist.do", params);
        }
    }

    /**
     * 加载更多已完成订单
     */
    private void update_ok() {
        // Sends ok_pagenum unchanged. onSuccess raises it only on a 2000 reply, so a page that
        // failed is asked for again on the next pull-up.
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setRequestTag(100);
        HttpConnection conn = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("ordertype", "2");
        params.put("pagesize", getPageModel().getPageSize() + "");
        params.put("pagenum", String.valueOf(ok_pagenum));
        conn.request(getActivity(), 2000, 1, "/portal/order/orderlist.do", params);
    }

    /**
     * 获取关闭的订单
     */
    private void getCloseOrder() {
        // Uses the same guard for the closed list (ordertype 3), and its first page comes back
        // under code 300.
        if (!closeOrderIsWorking) { //此接口在执行一次后设置成true,重复点击无反应
            HttpRequestModel httpRequestModel = new HttpRequestModel();
            httpRequestModel.setRequestTag(100);
            HttpConnection conn = new HttpConnection(this, httpRequestModel);
            Map<String, String> params = new HashMap<>();
            params.put("ordertype", "3");
            params.put("pagesize", getPageModel().getPageSize() + "");
            close_pagenum = 1;
            params.put("pagenum", String.valueOf(close_pagenum++));
            conn.request(getActivity(), 300, 1, "/portal/order/orderlist.do", params);
        }
    }

    /**
     * 加载更多关闭的订单
     */
    private void update_close() {
        // Sends close_pagenum unchanged and is answered under code 3000, which appends rows and
        // raises the counter.
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setRequestTag(100);
        HttpConnection conn = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("ordertype", "3");
        params.put("pagesize", getPageModel().getPageSize() + "");
        params.put("pagenum", String.valueOf(close_pagenum));
        conn.request(getActivity(), 3000, 1, "/portal/order/orderlist.do", params);
    }


    /**
     * 对控件进行设置
     *
     * @param pos
     */
    private void selectItem(int pos) {
        // Both ShowUtils calls take the same index from 0 to 2, so the tab label and the visible
        // refresh layout change together.
        ShowUtils.selectItem(pos, goingTextView, finishedTextView, closedTextView); //设置控件
        ShowUtils.show(pos, going_mRefreshLayout, ok_mRefreshLayout, close_mRefreshLayout); //设置控件

    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // With a null header nothing below runs. No list changes, and no load-more indicator is
        // ended.
        if (headerModel != null) {
            int state = headerModel.getState();
            try {
                // Any non-zero header state leaves lists and flags as they are and only ends
                // load-more.
                if (state == 0) {//报文头正确时才进行解析,
                    // Orders are parsed before the request code is checked, so one parsing pass
                    // serves all six codes.
                    List<OrderModel> orders = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("orderList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        OrderModel order = new OrderModel();
                        // Each optional field is copied only when present. isNull is true for both
                        // a missing key and a JSON null, so an absent field leaves the model's
                        // default value.
                        if (!object.isNull("orderSN")) {  //订单号 如果返回内容没有的话就不需要
                            order.setOrderSN(object.getString("orderSN"));
                        }
                        if (!object.isNull("orderStatus")) { //订单状态代码
                            order.setOrderStatus(object.getString("orderStatus"));
                        }
                        if (!object.isNull("orderStatusName")) { //订单状态名
                            order.setOrderStatusName(object.getString("orderStatusName"));
                        }
                        if (!object.isNull("totalGoodsPrice")) { //商品总金额
                            order.setTotalGoodsPrice(object.getString("totalGoodsPrice"));
                        }
                        if (!object.isNull("totalAmount")) { //总金额
                            order.setTotalAmount(object.getString("totalAmount"));
                        }
                        if (!object.isNull("totalGoodsQuantity")) { //商品总数量
                            order.setTotalGoodsQuantity(object.getString("totalGoodsQuantity"));
                        }
                        if (!object.isNull("toHome")) { //送货方式
                            order.setToHome(object.getString("toHome"));
                        }
                        if (!object.isNull("deliveryFee")) { //配送费
                            order.setDeliveryFee(object.getString("deliveryFee"));
                        }
                        if (!object.isNull("drawPrice")) { //抵用价格
                            order.setDrawPrice(object.getString("drawPrice"));
                        }
                        if (!object.isNull("refundSN")) { //退款编号
                            order.setRefundSN(object.getString("refundSN"));
                        }
                        if (!object.isNull("closeReason")) { //关闭原因
                            order.setCloseReason(object.getString("closeReason"));
                        }
                        if (!object.isNull("orderTime")) { //下单时间
                            order.setOrderTime(object.getString("orderTime"));
                        }
                        if (!object.isNull("isReshipApply")) { //是否有换货申请
                            order.setIsReshipApply(object.getString("isReshipApply"));
                        }

                        if (!object.isNull("isRefundApply")) { //是否有退款申请
                            order.setIsRefundApply(object.getString("isRefundApply"));
                        }
                        List<String> logoList = new ArrayList<>(); //图片内容
                        // getJSONArray throws when logoList is missing or is not an array, and the
                        // String cast throws for a non-string entry. Either throw lands in the
                        // catch below, which drops the whole reply, not just this order.
                        JSONArray array_logo = object.getJSONArray("logoList");
                        for (int j = 0; j < array_logo.length(); j++) {  //循环取出图片数组
                            String url = (String) array_logo.get(j);
                            logoList.add(url);
                        }
                        order.setLogoList(logoList);

                        orders.add(order);
                    }

                    // First-page reply for the ongoing list. The first such reply creates the
                    // adapter and attaches it. Later ones clear it first, so a refresh replaces
                    // the rows rather than repeating them.
                    if (100 == requestCode) {
                        going_Last = jsonObject.getString("isLast");
                        if (null == goingOrderAdapter) {
                            goingOrderAdapter = new OrderAdapter(getActivity(), this);
                            goingOrderListView.setAdapter(goingOrderAdapter);
                            goingOrderAdapter.setRefresh(refresh);
                        } else {
                            goingOrderAdapter.clear();
                        }
                        goingOrderAdapter.append(orders);
                        // Setting the flag here makes later taps on this tab send nothing until a
                        // pull-down or getNetWork clears it.
                        goingOrderIsWorking = true;
                        // The empty view is attached only after a reply or failure arrives, not
                        // while the first request is still pending.
                        goingOrderListView.setEmptyView(lin_blank_going);
                    } else if (1000 == requestCode) {
                        going_Last = jsonObject.getString("isLast");
                        goingOrderAdapter.append(orders);
                        going_pagenum++;
                        going_mRefreshLayout.endLoadingMore();
                    } else if (200 == requestCode) {
                        ok_Last = jsonObject.getString("isLast");
                        if (null == okOrderAdapter) {
                            okOrderAdapter = new OrderAdapter(getActivity(), this);
                            okOrderListView.setAdapter(okOrderAdapter);
                        } else {
                            okOrderAdapter.clear();
                        }
                        okOrderAdapter.append(orders);
                        okOrderIsWorking = true;
                        okOrderListView.setEmptyView(lin_blank_ok);
                    } else if (2000 == requestCode) {
                        ok_Last = jsonObject.getString("isLast");
                        okOrderAdapter.append(orders);
                        ok_pagenum++;
                        ok_mRefreshLayout.endLoadingMore();
                    } else if (300 == requestCode) {
                        close_Last = jsonObject.getString("isLast");
                        if (null == closeOrderAdapter) {
                            closeOrderAdapter = new OrderAdapter(getActivity(), this);
                            closeOrderListView.setAdapter(closeOrderAdapter);
                        } else {
                            closeOrderAdapter.clear();
                        }
                        closeOrderAdapter.append(orders);
                        closeOrderIsWorking = true;
                        closeOrderListView.setEmptyView(lin_blank_close);
                    } else if (3000 == requestCode) {
                        close_Last = jsonObject.getString("isLast");
                        closeOrderAdapter.append(orders);
                        close_pagenum++;
                        close_mRefreshLayout.endLoadingMore();
                    }

                } else {
                    going_mRefreshLayout.endLoadingMore();
                    ok_mRefreshLayout.endLoadingMore();
                    close_mRefreshLayout.endLoadingMore();
                }
            } catch (Exception e) {
                // The failing list is not known here, so all three lists get their empty views.
                // Rows already shown stay, and no load-more indicator is ended on this path.
                goingOrderListView.setEmptyView(lin_blank_going);
                okOrderListView.setEmptyView(lin_blank_ok);
                closeOrderListView.setEmptyView(lin_blank_close);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // A failure carries no request code, and every request used tag 100, so all three lists
        // get empty views and end load-more. Page counters are left untouched, so the next pull-up
        // asks for the same page again.
        goingOrderListView.setEmptyView(lin_blank_going);
        okOrderListView.setEmptyView(lin_blank_ok);
        closeOrderListView.setEmptyView(lin_blank_close);
        going_mRefreshLayout.endLoadingMore();
        ok_mRefreshLayout.endLoadingMore();
        close_mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down on a list resets its counter and clears its flag, so the getter passes its
        // guard and asks for page 1. endRefreshing runs right after the request is sent, not when
        // the reply arrives.
        if (going_mRefreshLayout == refreshLayout) {  //goingTextView
            going_pagenum = 1;
            goingOrderIsWorking = false;
            getGoingOrder();
            going_mRefreshLayout.endRefreshing();
        } else if (ok_mRefreshLayout == refreshLayout) {  //finishedTextView
            ok_pagenum = 1;
            okOrderIsWorking = false;
            getOkOrder();
            ok_mRefreshLayout.endRefreshing();
        } else if (close_mRefreshLayout == refreshLayout) {  //closedTextView
            close_pagenum = 1;
            closeOrderIsWorking = false;
            getCloseOrder();
            close_mRefreshLayout.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (going_mRefreshLayout == refreshLayout) {  //未完成订单
            // isLast is parsed as a double, so "0" and "0.0" both mean more pages remain and
            // update_going sends going_pagenum. A value such as "1", or null before any reply,
            // ends load-more with a toast and returns false.
            if (null == going_Last || 0 != Double.parseDouble(going_Last)) { //判断是否是最后一页
                going_mRefreshLayout.endLoadingMore();
                MyToast.show(getActivity(), "已经最后一页");
                return false;
            }
            update_going();
        } else if (ok_mRefreshLayout == refreshLayout) {   //已完成订单
            if (null == ok_Last || 0 != Double.parseDouble(ok_Last)) {
                ok_mRefreshLayout.endLoadingMore();
                MyToast.show(getActivity(), "已经最后一页");
                return false;
            }
            update_ok();
        } else if (close_mRefreshLayout == refreshLayout) {  //已关闭订单
            if (null == close_Last || 0 != Double.parseDouble(close_Last)) {
                close_mRefreshLayout.endLoadingMore();
                MyToast.show(getActivity(), "已经最后一页");
                return false;
            }
            update_close();
        }
        // Returns true when a page request was sent, and also when the layout matches none of the
        // three.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result reloads through getNetWork, whatever the request or result code.
        getNetWork();
    }

    /**
     * Shows the remembered tab again and resets the ongoing list's counter and flag. A request is
     * sent only when that tab is the ongoing one. For the finished and closed tabs only the tab
     * display changes, and those lists keep their rows and loaded flags.
     */
    private void getNetWork() {
        selectItem(pageFew);
        going_pagenum = 1;
        goingOrderIsWorking = false;
        if (pageFew == 0) {
            getGoingOrder();
        }

    }
}

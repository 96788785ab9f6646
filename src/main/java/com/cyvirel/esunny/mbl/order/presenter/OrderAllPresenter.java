/*
 * Loads pages of orders for one status tab and feeds them to IUIOrderAllView. On attach it takes
 * an optional order type from the bundle as the current tab in the OrderListNewManger singleton,
 * then asks the view to select that tab. requestOrderList fetches one page. spliceVM then updates
 * the per-status counts, wraps each row in an OrderAllListVM, saves the page under the current tab
 * and passes it to the view.
 */
package com.cyvirel.esunny.mbl.order.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IUIOrderAllView;
import com.cyvirel.esunny.mbl.order.model.OrderListReqModel;
import com.cyvirel.esunny.mbl.order.utils.OrderListNewManger;

import java.util.ArrayList;
import java.util.List;

public class OrderAllPresenter extends BaseCloudCommonPresenter<IUIOrderAllView> {
    public static final String ORDER_TYPE_ALL = "";
    public static final String ORDER_TYPE_WAU = "WAU";
    public static final String ORDER_TYPE_WPA = "WPA";
    public static final String ORDER_TYPE_WSN = "WSN";
    public static final String ORDER_TYPE_CLO = "CLO";
    /**
     * Bundle key for an order type; a missing or empty value keeps whichever tab the manager
     * already holds.
     */
    public static final String ORDER_TYPE = "order_type";

    private IUIOrderAllView mIUIOrderAllView;
    private OrderListReqModel mOrderListReqModel;


    @Override
    protected void onAttachView(IUIOrderAllView iuiOrderAllView) {
        super.onAttachView(iuiOrderAllView);
        this.mIUIOrderAllView = iuiOrderAllView;
        this.mOrderListReqModel = new OrderListReqModel();

        //处理逻辑
        handler();
        //初始化界面 选择什么tab
        mIUIOrderAllView.selectIndex(OrderListNewManger.getInstance().getOrderTab());
    }


    /**
     * Runs before selectIndex in onAttachView, so a type passed in the bundle is the tab the view
     * selects.
     */
    private void handler() {
        Bundle bundle = getBundle();
        if(bundle != null)
        {
            String orderType = bundle.getString(ORDER_TYPE);
            if(!TextUtils.isEmpty(orderType))
            {
                OrderListNewManger.getInstance().setOrderTab(orderType);
            }
        }
    }


    /**
     * 请求订单列表
     * @param orderStatus 订单状态
     * @param currentPage  第多少页面
     */
    public void requestOrderList(String orderStatus,int currentPage)
    {
        loading(true);

            // The page number is sent as its decimal string, e.g. 3 as "3", with the page size of
            // 10 set by the model.
            mOrderListReqModel.reqOrderList(orderStatus,""+currentPage,mIUIOrderAllView)
                    .compose(new CloudCommonTransformer<OrderListAllEntity>(mIUIOrderAllView))
                    .subscribe(new CloudDefaultSubscriber<OrderListAllEntity>(mIUIOrderAllView){
                        @Override
                        public void onNext(@NonNull OrderListAllEntity value) {
                            loading(false);
                            try
                            {
                                // Exceptions from spliceVM are caught and printed here, so they do
                                // not reach onError.
                                spliceVM(value);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            loading(false);
                            // On a failed first page the view is reset to an empty list shown as
                            // page 1 of 1; a failed further page is passed with its own number.
                            mIUIOrderAllView.updateOrderListData(new ArrayList<OrderAllListVM>(),currentPage,1);
                        }
                    });

    }

    private void spliceVM(OrderListAllEntity entity)
    {
        //更新计数下
        try
        {
            // Counts and list sit in separate try blocks, so a failure while updating counts still
            // lets the list update run.
            OrderListAllEntity.OrderstatuscountBean orderstatuscount = entity.getOrderstatuscount();
            mIUIOrderAllView.updateOrderCount(orderstatuscount);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
      try
      {
          // A null or empty page is shown as an empty list on page 1 of 1, whatever page was
          // requested.
          if(entity.getData() != null && entity.getData().size() > 0)
          {
              List<OrderAllListVM> list = new ArrayList<>();
              List<OrderListAllEntity.DataBean> data = entity.getData();
              for(int i =0 ;i<data.size();i++)
              {
                  OrderListAllEntity.DataBean orderDetaliEntity = data.get(i);
                  // Each row is wrapped with the context into an OrderAllListVM, keeping the
                  // server's order.
                  OrderAllListVM order = new OrderAllListVM(orderDetaliEntity,getContext());
                  list.add(order);
              }

              //保存数据
              OrderListNewManger.getInstance().saveOrderList(OrderListNewManger.getInstance().getOrderTab(),entity.getCurrentPage(),list);
              // The page is saved in the manager under the current tab and the server's page
              // number before the view gets it; e.g. page 2 of 4 with 10 rows is stored for that
              // tab at page 2 and shown as (list, 2, 4).
              mIUIOrderAllView.updateOrderListData(list,entity.getCurrentPage(),entity.getTotalPage());
          }else
          {
              mIUIOrderAllView.updateOrderListData(new ArrayList<OrderAllListVM>(),1,1);
          }

      }catch (Exception e)
      {
          e.printStackTrace();
      }
    }



}

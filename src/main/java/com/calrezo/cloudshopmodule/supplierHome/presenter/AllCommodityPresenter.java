/*
 * Drives a supplier's all-goods list: filter taps and load-more calls send SUPPLIER_INDEX requests
 * through SupplierHomeModel, and the answers come back as EventBus events rather than return
 * values. The presenter listens on the bus from onCreate until onDetachView, so it also receives
 * results of requests it did not send, such as the home screen's first page. pagenum, order and
 * nextPageLoading carry the paging state from a request to its event.
 */
package com.calrezo.cloudshopmodule.supplierHome.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.customerservice.customerutil.NetProgressUtil;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.supplierHome.model.SupplierHomeModel;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.AllCommodityView;
import com.calrezo.commonframework.view.NetProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：全部商品的presenter
 */
public class AllCommodityPresenter extends Presenter<AllCommodityView>
        implements OnLoadListener {

    private boolean isRefresh = false;
    private AllCommodityView allCommodityView;
    private SupplierHomeStoreEntity.SupplierGoodsBean supplierGoods;
    private SupplierHomeStoreEntity.SupplierInfoBean supplierInfo;
    private SupplierHomeModel supplierHomeModel;
    /**
     * Page last requested; filters reset it to 1 and load-more raises it by one.
     */
    private int pagenum = 1;
    /**
     * Sort code sent with every request; "3" until a filter tap changes it.
     */
    private String order = "3";
    private String supplierId;
    private boolean isLoad;
    /**
     * Set from the last page's isLast flag; while true, onLoadMore returns without a request.
     */
    private boolean isLast;
    // True while a load-more request is outstanding, so its failure can step the page back.
    private boolean nextPageLoading;
    private NetProgressBar netProgressBar;

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supplierHomeModel = new SupplierHomeModel();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachView(AllCommodityView view) {
        super.onAttachView(view);
        allCommodityView = view;
        // The view's getSupplierId() supplies the id used for every later load-more and filter
        // request.
        supplierId = allCommodityView.getSupplierId();
        // The progress bar is shown on attach although no request is sent here; the next
        // SupplierHomeStoreEntity or GetDataErrorEvent on the bus dismisses it.
        netProgressBar=new NetProgressBar(getContext());
        NetProgressUtil.show(netProgressBar);

    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    public void getData(String supplierid, String pagesize, int pagenum, String order, String categoryids) {
        NetProgressUtil.show(netProgressBar);
        this.pagenum = pagenum;
        // A fresh request for a given page clears any pending load-more, so a failure of this
        // request does not step pagenum back.
        nextPageLoading = false;
        supplierHomeModel.getData(supplierid, pagesize, pagenum, order, categoryids);
    }


    @Subscribe
    public void onEvent(SupplierHomeStoreEntity supplierHomeStoreEntity) {
        nextPageLoading = false;
        if (supplierHomeStoreEntity != null) {
            supplierGoods = supplierHomeStoreEntity.getSupplierGoods();
            supplierInfo = supplierHomeStoreEntity.getSupplierInfo();
            allCommodityView.appendData(supplierHomeStoreEntity);
        }
        NetProgressUtil.dismiss(netProgressBar);
        allCommodityView.stopRefresh();
        // isLast is true only when the goods flag equals "1"; "0" or null leaves paging open.
        isLast= TextUtils.equals("1",supplierGoods.getIsLast());
    }

    /**
     * A failed load ends the loading state and steps back a pending load-more page, so it is
     * asked for again.
     */
    @Subscribe
    public void onEvent(GetDataErrorEvent event) {
        NetProgressUtil.dismiss(netProgressBar);
        allCommodityView.stopRefresh();
        if (nextPageLoading) {
            nextPageLoading = false;
            // For example, load-more from page 2 asks for page 3; on failure pagenum returns to 2,
            // and the next load-more asks for 3 again.
            pagenum--;
        }
    }


    @Override
    public boolean onLoadMore() {
        if (isLast) {
            MyToast.show(getContext(),"已经是最后一页了");
            allCommodityView.stopRefresh();
            return false;
        }
        setLoad(true);
        nextPageLoading = true;
        // Load-more asks for the page after pagenum (and keeps it unless it fails), page size 20,
        // the current order and no category filter.
        supplierHomeModel.getData(supplierId, "20", ++pagenum, order, "");
        return true;
    }

    public void updateFilter(View ll_content, boolean isUp, String categId) {
        int id = ll_content.getId();
        // Each tab maps its direction to a pair of sort codes: sales 3 or 4, time 9 or 10, price 7
        // or 8, the first of each pair when isUp is true. The chosen tab restarts at page 1 with
        // page size 20 and the given category; an unknown view id changes nothing.
        if (id == R.id.fragment_all_commodity_sales_volume_ll) {
            order = isUp ? "3" : "4";
            NetProgressUtil.show(netProgressBar);
            getData(supplierId, "20", 1, order, categId);
        } else if (id == R.id.fragment_all_commodity_time_ll) {
            order = isUp ? "9" : "10";
            getData(supplierId, "20", 1, order, categId);
        } else if (id == R.id.fragment_all_commodity_price_ll) {
            order = isUp ? "7" : "8";
            getData(supplierId, "20", 1, order, categId);
        }

    }

    /**
     * 跳转商品详情
     */
    public void jumpCommodityDetailsActivity(String goodsId, String specId) {
        // The details screen is opened through the router by class name, with the goods and spec
        // ids under the keys goods_id and spec_id.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putString("spec_id", specId);

        PageRouterRequest build = PageRouterRqBuilder.INSTANCE
                .getBuilder()
                .paramBundle(bundle)
                .alias(CommodityDetailsActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(),build);
    }
}

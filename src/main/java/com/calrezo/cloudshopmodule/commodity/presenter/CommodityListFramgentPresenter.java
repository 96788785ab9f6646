/*
 * Drives the paged goods list inside a fragment, together with its sort options, filter data and
 * cart badge. onAttachView reads the brand, category, entrance and keyword from the view and
 * requests page 1. Each CommodityListEntity event appends its goods to one accumulated list and
 * passes the whole list back to the view. Refresh and sort changes clear that list and go back to
 * page 1, and load-more asks for the next page until the last response is marked as last. The
 * badge shows a cart total plus the latest update delta, both arriving as EventBus events.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.CommodityListModel;
import com.calrezo.cloudshopmodule.commodity.model.CommodityListParams;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.model.event.UpdateCountEvent;
import com.calrezo.cloudshopmodule.commodity.view.fragment.CommodityListFragment;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityListFragmentView;
import com.calrezo.cloudshopmodule.commodity.view.ui.CommodityDetailsActivity;
import com.calrezo.cloudshopmodule.commodity.view.ui.SpecDialog;
import com.calrezo.cloudshopmodule.common.utils.GetShopCartGoodsCountUtil;
import com.calrezo.cloudshopmodule.customerservice.customerutil.NetProgressUtil;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.view.ui.SearchTransitionActivity;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartRequestModel;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.entity.GetShopCartGoodsAmountEntity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.commonframework.view.NetProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description:商品列表fragment中的getdata的控件
 */


public class CommodityListFramgentPresenter extends Presenter<CommodityListFragmentView> implements OnRefreshListener, OnLoadListener {
    private CommodityListFragment commodityListFragment;
    private CommodityListFragmentView commodityListFragmentView;
    /**
     * Performs every list request; getData is the only caller.
     */
    private CommodityListModel commodityListModel;
    private CommodityListParams commodityListParams;

    public static final String[] entranceOne = {"1", "2"};
    public static final String[] entranceTwo = {"2", "2"};

    private String[] stringArray;
    private String brandId;
    private String categoryids;
    private String entrance;
    private String keyword;

    private SearchParam searchParam;
    private boolean isRefresh = false;
    private int pageNum = 1;
    private boolean isLastPage;
    private String order = "3";
    /**
     * count2 holds the total from the last cart response and count1 the delta from the last
     * UpdateCountEvent; the badge and SpecDialog show their sum.
     */
    private int count1,count2;

    private String count = "0";
    private List<GoodsInfoEntity> goodsInfoEntity;
    /**
     * Goods from every page loaded since the last clear; onEvent appends each page to it and
     * passes the whole list to the view.
     */
    private List<GoodsInfoEntity> goodsInfoEntityList = new ArrayList<>();
    private NetProgressBar netProgressBar;
    /**
     * Filter data from the latest non-null response; selectData hands it to the view.
     */
    private CommodityListEntity.FiltersBean filters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers as soon as the presenter is created; onAttachView registers again only when
        // registration is missing.
        EventBus.getDefault().register(this);
        commodityListParams = new CommodityListParams();
        // Bound to whichever activity is current when the presenter is created; getData shows it
        // and onEvent dismisses it.
        netProgressBar = new NetProgressBar(ActivityManager.INSTANCE.getCurrentActivity());
        commodityListModel = new CommodityListModel();
    }

    @Override
    protected void onAttachView(CommodityListFragmentView view) {
        super.onAttachView(view);
        this.commodityListFragmentView = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The attached view must be a CommodityListFragment, since backgroundAlpha reaches the
        // window through it.
        this.commodityListFragment = (CommodityListFragment) view;
        brandId = commodityListFragmentView.returnBrandId();
        categoryids = commodityListFragmentView.returnCategoryId();
        entrance = commodityListFragmentView.returnEntrance();
        stringArray = commodityListFragmentView.returnObject();
        keyword = commodityListFragmentView.returnKeyWord();
        setCategoryids(categoryids);
        // Blank values become "" so that the request receives empty strings instead of null;
        // stringArray is stored as it is.
        if (TextUtils.isEmpty(brandId)) brandId = "";
        if (TextUtils.isEmpty(categoryids)) categoryids = "";
        if (TextUtils.isEmpty(entrance)) entrance = "";
        if (TextUtils.isEmpty(keyword)) keyword = "";
        commodityListParams.setBrandids(brandId);
        commodityListParams.setCategoryids(categoryids);
        commodityListParams.setEntrance(entrance);
        commodityListParams.setEntrances(stringArray);
        // First request: page 1, page size "20", type "1" and default sort order "3".
        getData("", keyword, "1", commodityListParams.getBrandids(), "", commodityListParams.getEntrance(), commodityListParams.getCategoryids(), "", "20", pageNum, order);
    }

    public String getCategoryids() {
        return categoryids;
    }

    public void setCategoryids(String categoryids) {
        this.categoryids = categoryids;
    }

    public CommodityListParams getCommodityListParams() {
        return commodityListParams;
    }

    public void setCommodityListParams(CommodityListParams commodityListParams) {
        this.commodityListParams = commodityListParams;
    }


    @Override
    protected void onResume() {
        super.onResume();

        ShopCartRequestModel model = new ShopCartRequestModel();
        model.getShopCartData(null);
    }
    /**
     * Every list request goes through here: it shows the progress bar and records the requested
     * page before calling the model.
     */
    public void getData(String supplierid, String keyword, String type, String brandids,
                        String pricetype, String entrance, String categoryids,
                        String suppliercateids, String pagesize, int pagenum, String order) {
        NetProgressUtil.show(netProgressBar);
        // Storing the page here lets onLoadMore's pageNum + 1 build on the last page actually
        // requested.
        pageNum = pagenum;
        commodityListModel.getData(supplierid, keyword, type, brandids, pricetype, entrance, categoryids, suppliercateids, pagesize, pagenum, order);
    }


    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CommodityListEntity commodityListEntity) {
        List<GoodsInfoEntity> goodsList = commodityListEntity.getGoodsList();
        // Only the string "1" marks the last page; any other value, including null, lets
        // onLoadMore ask for more.
        isLastPage = TextUtils.equals("1", commodityListEntity.getIsLast());
        if (goodsList != null) {
            commodityListFragmentView.showDataView();
                // Appends instead of replacing: the list is cleared only by onRefresh and
                // updateFilter. For example, a page 1 of 20 items and a page 2 of 20 items give
                // the view 40 items.
                goodsInfoEntityList.addAll(goodsList);
                commodityListFragmentView.filledData(goodsInfoEntityList,isLastPage);
                filters = commodityListEntity.getFilters();
        } else {
            // A response without a goods list shows the empty view and a toast. The accumulated
            // list and the filters from the last response are left unchanged.
            commodityListFragmentView.showEmptyView();
            MyToast.show(getContext(), "商品不存在！");
        }
        // Runs in both branches, so the progress bar closes whether or not goods came back.
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Subscribe
    public void onEvent(GetShopCartGoodsAmountEntity entity) {
        Cart cart = entity.getCart();
        count2=0;
        // Cart total replaces the previous one; count1 is kept, so the badge becomes the new total
        // plus the last update delta.
        count2 = GetShopCartGoodsCountUtil.getGoodsCount(cart);
        commodityListFragmentView.showBadgeView(String.valueOf(count2));
    }

    @Subscribe
    public void onEvent(UpdateCountEvent updateCountEvent) {
        count1=0;
        // Replaces rather than adds: only the most recent delta counts. For example, a cart total
        // of 5 and an update of 2 show "7", and a later update of 1 shows "6".
        count1=updateCountEvent.getCount();
        commodityListFragmentView.showBadgeView(String.valueOf(count1+count2));
    }

    public void selectData() {
        List<CommodityListEntity.FiltersBean> filtersBeanList = new ArrayList<>();
        // The view always receives a list holding zero or one filters bean, depending on whether a
        // response has supplied filters yet.
        if (filters != null) {
            filtersBeanList.add(filters);
        }
        if (filtersBeanList != null) {
            commodityListFragmentView.filledSelectData(filtersBeanList);
        }
    }

    public void updateFilter(View ll_content, boolean isUp) {
        int viewId = ll_content.getId();
        // Clearing and resetting to page 1 before the request makes the newly sorted results
        // replace the old list instead of being appended to it.
        goodsInfoEntityList.clear();
        pageNum = 1;
        String value = commodityListFragmentView.getFilterEntrance();
        // Each sort header maps its direction to an order code: sales gives "3" or "4", price "7"
        // or "8", time "9" or "10". For example, price with isUp true sends order "7". Any other
        // view id still clears the list without reloading.
        if (viewId == R.id.commodity_list_sales_volume_ll) {
            order = isUp ? "3" : "4";
            getData("", keyword, "1", commodityListParams.getBrandids(), "", value, commodityListParams.getCategoryids(), "", "20", pageNum, order);
        } else if (viewId == R.id.commodity_list_price_ll) {
            order = isUp ? "7" : "8";
            getData("", keyword, "1", commodityListParams.getBrandids(), "", value, commodityListParams.getCategoryids(), "", "20", pageNum, order);
        } else if (viewId == R.id.commodity_list_time_ll) {
            order = isUp ? "9" : "10";
            getData("", keyword, "1", commodityListParams.getBrandids(), "", value, commodityListParams.getCategoryids(), "", "20", pageNum, order);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the list and reloads page 1 with the current order and the view's current filter
        // entrance.
        isRefresh = true;
        goodsInfoEntityList.clear();
        pageNum = 1;
        String value = commodityListFragmentView.getFilterEntrance();
        getData("", keyword, "1", commodityListParams.getBrandids(), "", value, commodityListParams.getCategoryids(), "", "20", pageNum, order);
        // Called right after the request is sent, not when the response arrives.
        commodityListFragmentView.stopRefresh();
    }

    @Override
    public boolean onLoadMore() {
        // Once a response has marked the last page, no request is made and false tells the
        // listener nothing more is loading.
        if (isLastPage) {
            MyToast.show(getContext(), "已无最新数据");
            commodityListFragmentView.stopRefresh();
            return false;
        } else {
            String value = commodityListFragmentView.getFilterEntrance();
            // Requests the page after pageNum; getData records it as the new pageNum.
            getData("", keyword, "1", commodityListParams.getBrandids(), "", value, commodityListParams.getCategoryids(), "", "20", pageNum + 1, order);
            return true;
        }

    }

    public void jumpSearchActivity() {
        Bundle b = new Bundle();
        b.putString("search_type", "1");
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(SearchTransitionActivity.class.getName())
                .paramBundle(b)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    public void jumpCommodityDetailActivity(String goodsId, String specId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putString("spec_id", specId);
        PageRouterRequest pageRouterRequest;
        pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(CommodityDetailsActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    public void jumpShopCartActivity() {
        PageRouterRequest pageRouterRequest;
        pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(ShopCartActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    public void standardPopupWindow(GoodsInfoEntity goodsInfoEntity) {
        // The dialog shows the same sum as the badge, count1 + count2.
        SpecDialog specDialog = new SpecDialog(getContext(), goodsInfoEntity, String.valueOf(count1+count2));
        specDialog.show();
        // Requests cart data after opening the dialog so that count2 and the badge can be
        // refreshed.
        ShopCartRequestModel model = new ShopCartRequestModel();
        model.getShopCartData(null);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's window, so the fragment must be attached to an
        // activity when this is called.
        WindowManager.LayoutParams lp = commodityListFragment.getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        commodityListFragment.getActivity().getWindow().setAttributes(lp);

    }

}

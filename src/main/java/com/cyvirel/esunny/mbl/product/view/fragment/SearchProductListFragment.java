/*
 * Shows paged product search results and relays each first page's category, brand and shop data to
 * other listeners through EventBus. Each entry point (the initial arguments via setKeyWord,
 * freashDate, changeCategory, changeScreenData, onRefresh, onLoadMore) sets currentPage and the
 * flags changeList, changeClassify, changeDialogData and isFirstSetScreenDialogData before asking
 * the presenter for a page. The presenter answers through setData or loadError, and setData reads
 * those flags to decide whether to replace or append adapter rows and whether to refresh the data
 * carried on the posted FlaseResutActivity object. Row buttons call back into the identify,
 * add-to-cart and detail handlers; add-to-cart opens a ShoppingDialog and hands the chosen unit
 * and count to the presenter.
 */
package com.cyvirel.esunny.mbl.product.view.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.databinding.SearchProductListFragmentBinding;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;
import com.cyvirel.esunny.mbl.product.adapter.SearchProductListAdapter;
import com.cyvirel.esunny.mbl.product.entity.FlaseResutActivity;
import com.cyvirel.esunny.mbl.product.entity.ScreenDialogEntity;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.interfaces.SearchProductListFragmentView;
import com.cyvirel.esunny.mbl.product.presenter.SearchProductListFragmentPresenter;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;

import java.util.ArrayList;

/**
 * 功能:搜索列表商品展示
 */

@RequiresPresenter(SearchProductListFragmentPresenter.class)
public class SearchProductListFragment extends BaseCloudFragment<SearchProductListFragmentPresenter> implements
        ISearchProductListUnitsInterface, OnRefreshListener, OnLoadListener, SearchProductListFragmentView {
    private RecyclerView mRecyclerView;
    private SearchProductListAdapter adapter;
    private SearchProductListFragmentPresenter presenter;
    /**
     * One-based page index, sent to the presenter as a string; onLoadMore increments it and
     * loadError steps it back when a later page fails.
     */
    private int currentPage = 1;
    private String PAGE_SIZE = "20";
    /**
     * When true, the next setData clears the adapter before adding rows; setData resets it to
     * false, so later pages append.
     */
    private boolean changeList = true;
    private SearchProductListFragmentBinding mBinding;
    /**
     * Taken from the last response and checked by onLoadMore before asking for another page.
     */
    private boolean hasNext = true;
    /**
     * One list instance reused across responses; setData clears and refills it in place, and
     * getCategoryList hands out this same instance.
     */
    private ArrayList<CategoryListEntity> list;
    /**
     * When true, a first-page response copies its brand and shop lists into entity; refresh,
     * load-more and filter changes set it false so the filter dialog keeps its earlier options.
     */
    private boolean changeDialogData = true;
    /**
     * Passed to flaseResutActivity on the next first page and then cleared; only freashDate and
     * changeCategory set it back to true.
     */
    private boolean isFirstSetScreenDialogData = true;
    private ScreenDialogEntity entity;
    /**
     * Created once on the first first-page response, then mutated and posted again on every later
     * one.
     */
    private FlaseResutActivity flaseResutActivity;
    /**
     * Starts true and is set true again only by freashDate, so the category list is replaced on a
     * new keyword but kept across refresh, category and filter changes.
     */
    private boolean changeClassify = true;
    private SearchProductListEntity listEntity;

    @Override
    public int getViewId() {
        return R.layout.search_product_list_fragment;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        mBinding = (SearchProductListFragmentBinding) dataBinding;
        Bundle bundle = getArguments();
        presenter = getPresenter();
        // getArguments must not be null here; the adapter's third argument is true when the
        // "ptype" argument is missing or empty.
        adapter = new SearchProductListAdapter(getActivity(), new ArrayList<>(),
                TextUtils.isEmpty(bundle.getString("ptype")), this);
        mRecyclerView = mBinding.lvProductList.getContentView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mBinding.lvProductList.setOnRefreshListener(this);
        mBinding.lvProductList.setOnLoadListener(this);
        // Hands the arguments with page 1 and the page size to the presenter, before list and
        // entity are created below.
        presenter.setKeyWord(bundle, currentPage, PAGE_SIZE);
        list = new ArrayList<>();
        entity = new ScreenDialogEntity();
        showAuthroizedIcon();
    }

    //获取刷新或加载更多数据
    @Override
    public void setData(SearchProductListEntity listEntity) {
        this.listEntity = listEntity;
        // Both indicators are stopped whichever of refresh or load-more started the request.
        mBinding.lvProductList.refreshComplete();
        mBinding.lvProductList.loadComplete();
        hasNext = listEntity.getHasNext();
        // Only page 1 updates the topic banner, category list, dialog data and empty state; for
        // page 2 and later, control goes straight to appending rows.
        if (currentPage == 1) {
            if (!TextUtils.isEmpty(listEntity.getTopicDesc())) {
                mBinding.tvStyle.setVisibility(View.VISIBLE);
                mBinding.tvStyle.setText(listEntity.getTopicDesc());
            } else {
                mBinding.tvStyle.setVisibility(View.GONE);
            }
            if (flaseResutActivity == null) {
                flaseResutActivity = new FlaseResutActivity();
            }
            if (changeClassify) {
                list.clear();
                list.addAll(listEntity.getCategoryList());
                flaseResutActivity.setList(list);
            }
            // The flag is sent and then cleared, so a later refresh of page 1 posts false unless
            // freashDate or changeCategory set it again.
            flaseResutActivity.setFirstSetScreenDialogData(isFirstSetScreenDialogData);
            isFirstSetScreenDialogData = false;
            changeClassify = false;
            if (changeDialogData) {
                entity.setBrandList(listEntity.getBrandList());
                entity.setShopList(listEntity.getShopList());
                flaseResutActivity.setEntity(entity);
            }
            // An empty first page shows the empty layout, posts the object with GONE and returns
            // before the adapter is touched, so changeList stays true for the next response.
            if (listEntity == null || listEntity.getContent() == null || listEntity.getContent().isEmpty()) {
                mBinding.notheringLayout.setVisibility(View.VISIBLE);
                mBinding.lvProductList.setVisibility(View.GONE);
                flaseResutActivity.setVisible(View.GONE);
                EventBus.getDefault().post(flaseResutActivity);
                return;
            } else {
                mBinding.notheringLayout.setVisibility(View.GONE);
                mBinding.lvProductList.setVisibility(View.VISIBLE);
                flaseResutActivity.setVisible(View.VISIBLE);
                EventBus.getDefault().post(flaseResutActivity);
            }
        }
        // changeList is consumed once: the first response after a reset replaces the rows, and
        // every later one appends.
        if (changeList) {
            changeList = false;
            adapter.cleanList();
            adapter.addList(listEntity.getContent());
        } else {
            adapter.addList(listEntity.getContent());
        }

    }


    //刷新或加载更多失败
    @Override
    public void loadError() {
        // Both indicators are stopped, and a failed further page is asked for again by the next
        // load-more.
        mBinding.lvProductList.refreshComplete();
        mBinding.lvProductList.loadComplete();
        if (currentPage > 1) {
            currentPage--;
        }
    }

    //刷新购物车
    @Override
    public void freshaCar() {
        // The same cart change is announced on two buses: a CartEvent on the project's EventBus
        // and a "gobackcart" notification on the greenrobot EventBus.
        EventBus.getDefault().post(new CartEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationPostObserverParams("gobackcart", ""));
    }

    /**
     * Returns the live list, which the next first-page response with changeClassify set clears and
     * refills.
     */
    public ArrayList<CategoryListEntity> getCategoryList() {
        return list;
    }

    @Override
    public void identifyBtnOnClick() {
        JumpUtils.jumpPages(getActivity());
    }

    @Override
    public void addCartBtnOnClick(final SearchProductEntity entity) {
        // Copies the price, stock, image, unit and promotion data the dialog needs from the tapped
        // product.
        ShoppingDialogEntity dialogEntity = new ShoppingDialogEntity();
        dialogEntity.setUnits(entity.getUnits());
        dialogEntity.setPricePlaceHolder(entity.getPricePlaceHolder());
        dialogEntity.setPriceCanBuy(entity.getPriceCanBuy());
        dialogEntity.setIsZeroInventory(entity.getIsZeroInventory());
        dialogEntity.setProductStockStr(entity.getProductStockStr());
        dialogEntity.setImgurl(entity.getImgurl());
        dialogEntity.setPromotionlist(entity.getAllPromotionVO());
        ShoppingDialog dialog = new ShoppingDialog(getActivity(), dialogEntity,
                new IShoppingDialogInterface() {
                    @Override
                    public void sureBtnClick(Units units, int proCount) {
                        // A product with a null or empty priceno cannot be bought directly, so a
                        // toast is shown and no cart request is made.
                        if (TextUtils.isEmpty(entity.getPriceno())) {
                            MyToast.show(getContext(), "该价格是指导价格，无法直接购买。如需购买请联系销售人员。");
                        } else {
                            // The priceno and whs passed here come from the product, not from the
                            // chosen unit.
                            presenter.addCart(entity, units, proCount, entity.getPriceno(), entity.getWhs());
                        }

                    }
                });
        dialog.show();
    }


    //单品详情页的跳转
    @Override
    public void goShopDetail(String dpid, String whs) {
        // The detail page receives both dpid and whs as intent extras.
        startActivity(new Intent(getActivity(), WebProductDetailActivity.class)
                .putExtra("dpid", dpid).putExtra("whs", whs));

    }

    /**
     * Full reset for a new keyword: the category list, dialog data and rows are all replaced by
     * the next first page.
     */
    public void freashDate(String keyword) {
        currentPage = 1;
        changeList = true;
        changeClassify = true;
        changeDialogData = true;
        isFirstSetScreenDialogData = true;
        presenter.freashDate(keyword, currentPage, PAGE_SIZE);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        changeList = true;
        changeDialogData = false;
        presenter.requestProduct(currentPage + "", PAGE_SIZE, false);
    }

    @Override
    public boolean onLoadMore() {
        // With no next page the method returns false without sending a request, and currentPage is
        // left unchanged.
        if (!hasNext) {
            MyToast.show(getActivity(), "没有更多数据");
            return false;
        }
        changeList = false;
        changeDialogData = false;
        // For example, page 1 becomes 2 and "2" is requested; if that fails, loadError sets it
        // back to 1.
        currentPage++;
        presenter.requestProduct(currentPage + "", PAGE_SIZE, false);
        return true;
    }

    /**
     * Replaces the rows and dialog data but not the category list, because changeClassify is left
     * as it is.
     */
    public void changeCategory(String categoryId) {
        currentPage = 1;
        changeList = true;
        changeDialogData = true;
        isFirstSetScreenDialogData = true;
        presenter.changeCategory(categoryId, currentPage, PAGE_SIZE);

    }

    /**
     * Applies a filter: the rows are replaced but the dialog options are kept; only markid, shopNo
     * and the page go to the presenter.
     */
    public void changeScreenData(GoodsListParams params) {
        currentPage = 1;
        changeList = true;
        changeDialogData = false;
        presenter.changeScreenData(params.markid, params.shopNo, currentPage);
    }
}

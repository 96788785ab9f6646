/*
 * Opens the seller's store-setting, search, batch-edit, classify-management, scan, publish and web
 * pages, and passes store and goods-classification requests to a model. The model calls return
 * nothing here, so data reaches the presenter only through its EventBus @Subscribe handlers. It
 * registers on the default bus in onCreate and unregisters in onDetachView, so those handlers fire
 * only in between. The general classification list and store info go to the attached view. Each
 * specialised list type is instead written into static fields of OwnGoodsListFragment,
 * StarLeagueGoodsListFragment or RecommendGoodsListFragment, which act as state shared outside the
 * view. Pages opened with request code 1000 make onActivityResult post a TabShopRefreshEvent.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.goodsmanager.goods.model.GoodsClassifyModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.GoodsManagerModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityHistoricalAll;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityHistoricalSellOut;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendOne;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendThree;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendTwo;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityStockAll;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfHistoricalEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfOnSaleEntity1;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfOnSaleEntity2;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfSelloutEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfStockEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.goosdmanagerutils.ManagerUtils;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsClassifyManagerActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.OwnGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.RecommendGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.StarLeagueGoodsListFragment;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.HomeDeliveryActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.SendServiceSettingActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopInfoSettingActivity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsManagerPresenter extends Presenter<GoodsManagerView> {
    /**
     * A relative page path; goToH5Choice passes it through FinanceNetWork.webUrl to build the full
     * address before WebActivity opens it.
     */
    private static final String H5_URL = "/m-store/assets/pages/addItems/select.html?from=selfpackage&packageid=1";
    /**
     * Created once in the constructor. It serves every store and classify request except the
     * GoodsClassifyModel calls, which build a fresh model each time.
     */
    private GoodsManagerModel goodsManagerModel;
    /**
     * Reassigned on each goToH5Choice call, so it holds only the bundle from the most recent web
     * jump.
     */
    private Bundle bundle;
    /**
     * Set only by the two-argument addGoodsClassify and never cleared here. Once set, every later
     * GoodsClassifyEntity event also reaches it.
     */
    private GoodsManagerActivity2.AddClassifyCallback mAddClassifyCallback;

    public GoodsManagerPresenter() {
        goodsManagerModel = new GoodsManagerModel();
    }

    public void storeInfo() {
        goodsManagerModel.storeInfo();
    }

    public void getGoodsClassify() {
        goodsManagerModel.getGoodsClassify();
    }

    public void modifyGoodsToClassify(String goodsId, String goodsType, String tagId) {
        goodsManagerModel.modifyGoodsToClassify(goodsId, goodsType, tagId);
    }

    public void forwardShopLegalizeActivity() {
        // Built without a request code, so returning from this page does not trigger the 1000
        // branch of onActivityResult and no tab refresh is posted.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(new Bundle())
                .alias(ShopLegalizeActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardHomeDeliverySettingActivity() {
        // Request code 1000 ties this page to onActivityResult: coming back from it posts a
        // TabShopRefreshEvent so the shop tab reloads.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .requestCode(1000)
                .paramBundle(new Bundle())
                .alias(HomeDeliveryActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardShopInfoSettingActivity() {
        // Uses the same request code 1000, so returning from shop info settings also refreshes the
        // shop tab.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .requestCode(1000)
                .paramBundle(new Bundle())
                .alias(ShopInfoSettingActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardShopManagerActivity() {
        // Same request code 1000 as the other settings pages, so coming back from shop management
        // triggers the tab refresh.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .requestCode(1000)
                .paramBundle(new Bundle())
                .alias(ShopManagerActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }


    public void forwardSearchGoodsActivity() {
        Bundle bundle = new Bundle();
        // SearchActivity reads search_type_key. GoodsManagerPresenter2.goToSearch sends the same
        // "2", so both screens open the same kind of search.
        bundle.putString("search_type_key", "2");
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(SearchActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * The caller's bundle is forwarded unchanged, so whatever keys BatchGoodsActivity expects must
     * already be in it.
     */
    public void forwardBatchGoodsActivity(Bundle bundle) {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(BatchGoodsActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardGoodsClassifyManagerActivity() {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(new Bundle())
                .alias(GoodsClassifyManagerActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardToQRCodeCaptureActivity() {
        // No param bundle is attached here, unlike most other requests in this class.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(QRCodeCaptureActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardToEditPublishGoodsActivity() {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(EditPublishGoodsActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardToAddGoodsHtml() {
        Bundle bundle = new Bundle();
        // The relative add-items path is widened to a full URL by FinanceNetWork.webUrl and handed
        // to WebActivity under the "url" key.
        bundle.putString("url", FinanceNetWork.webUrl("/m-store/assets/pages/addItems/additems.html"));

        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(WebActivity.class.getName())
                .paramBundle(bundle)
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void oneKeyShelvesGoods() {
        goodsManagerModel.oneKeyShelvesGoods();
    }

    public void goToH5Choice() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(H5_URL));
        // Unlike the forward methods, this goes through SearchUtils.jump rather than building a
        // PageRouterRequest itself.
        SearchUtils.jump(getContext(), WebActivity.class.getName(), bundle);
    }

    public void goToSendServiceSetting() {
        SearchUtils.jump(getContext(), SendServiceSettingActivity.class.getName());
    }

    public void getClassifyOfGoodsList() {
        // A new GoodsClassifyModel is made per call and not kept. Any result has to come back
        // through one of the event handlers below.
        GoodsClassifyModel model = new GoodsClassifyModel();
        model.getGoodsClassify();
    }

    public void getClassifyOfGoodsList(String goodsType, String dataType) {
        GoodsClassifyModel model = new GoodsClassifyModel();
        // goodsType and dataType are passed straight to the model. The handler that receives the
        // result depends on which entity class comes back.
        model.getGoodsClassify(goodsType, dataType);
    }

    public void addGoodsClassify(String classifyName) {
        GoodsClassifyModel model = new GoodsClassifyModel();
        model.addGoodsClassify(classifyName);
    }

    public void addGoodsClassify(String classifyName, GoodsManagerActivity2.AddClassifyCallback addClassifyCallback) {
        // The callback is stored before the request starts, so it is already in place when the
        // matching GoodsClassifyEntity event arrives.
        this.mAddClassifyCallback = addClassifyCallback;
        goodsManagerModel.addGoodsClassify(classifyName);
    }

    @Subscribe
    public void onEvent(StoreInfo storeInfo) {
        // A null StoreInfo is ignored, leaving the view's current store details as they were.
        if (null != storeInfo) {
            getView().setStoreInfo(storeInfo);
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntity entity) {
        // The entity itself is dereferenced without a check; only its tag list and the view are
        // guarded. A missing tag list or detached view drops the update.
        List<GoodsClassifyEntity> entities = entity.getTagList();
        GoodsManagerView view = getView();
        if (null != entities && null != view) {
            view.appendData(ManagerUtils.goodsClassifyListEntity(entity, entities));
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfOnSaleEntity1 entity) {
        // Each specialised list arrives as its own event class, so EventBus routes it to exactly
        // one handler. The matching ManagerUtils converter builds a view model whose tags and
        // total are stored on the fragment's static fields, not sent to the view. A null tag list
        // leaves the previous static values in place.
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListOfOnSaleEntity1(entity, entities);
            OwnGoodsListFragment.mMenuDataOfOnSale = model.getTagList();
            OwnGoodsListFragment.mTotalGoodsNumOfOnSale = model.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfOnSaleEntity2 entity) {
        // The second on-sale variant fills StarLeagueGoodsListFragment's on-sale fields, while the
        // first variant above fills OwnGoodsListFragment's.
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListOfOnSaleEntity2(entity, entities);
            StarLeagueGoodsListFragment.mMenuDataOfOnSale = model.getTagList();
            StarLeagueGoodsListFragment.mTotalGoodsNumOfOnSale = model.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfSelloutEntity entity) {
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListOfSelloutEntity(entity, entities);
            OwnGoodsListFragment.mMenuDataOfSellout = model.getTagList();
            OwnGoodsListFragment.mTotalGoodsNumOfSellout = model.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfStockEntity entity) {
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListOfStockEntity(entity, entities);
            OwnGoodsListFragment.mMenuDataOfStock = model.getTagList();
            OwnGoodsListFragment.mTotalGoodsNumOfStock = model.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfHistoricalEntity entity) {
        // Historical lists feed StarLeagueGoodsListFragment, alongside its on-sale, sell-out and
        // all-goods menus.
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListOfHistoricalEntity(entity, entities);
            StarLeagueGoodsListFragment.mMenuDataOfHistorical = model.getTagList();
            StarLeagueGoodsListFragment.mTotalGoodsNumOfHistorical = model.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntityRecommendOne entity) {
        // The three recommend handlers store only the tag list. RecommendGoodsListFragment gets no
        // total-goods count from this presenter.
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListEntityRecommendOne(entity, entities);
            RecommendGoodsListFragment.mMenuDataOfOnSale = model.getTagList();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntityRecommendTwo entity) {
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListEntityRecommendTwo(entity, entities);
            RecommendGoodsListFragment.mMenuDataOfSellout = model.getTagList();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntityRecommendThree entity) {
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListEntityRecommendThree(entity, entities);
            RecommendGoodsListFragment.mMenuDataOfAll = model.getTagList();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntityStockAll entity) {
        // Stock-all keeps only the menu tags, while the plain stock handler above also stores the
        // total count.
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListEntityStockAll(entity, entities);
            OwnGoodsListFragment.mMenuDataOfStockAll = model.getTagList();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntityHistoricalSellOut entity) {
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListEntityHistoricalSellOut(entity, entities);
            StarLeagueGoodsListFragment.mMenuDataOfSellOut = model.getTagList();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntityHistoricalAll entity) {
        List<GoodsClassifyEntity> entities = entity.getTagList();
        if (null != entities) {
            GoodsClassifyListViewModel model = ManagerUtils.goodsClassifyListEntityHistoricalAll(entity, entities);
            StarLeagueGoodsListFragment.mMenuDataOfAll = model.getTagList();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyEntity entity) {
        // Any GoodsClassifyEntity event clears the view and re-requests the whole classification
        // list, so the view is rebuilt rather than patched. The stored callback, if any, then
        // receives the new entity.
        getView().clearData();
        getGoodsClassify();
        if(mAddClassifyCallback != null){
            mAddClassifyCallback.addClassifyCallback(entity);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, so the presenter subscribes only once its base
        // setup is done. Without it none of the @Subscribe handlers would fire.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering at detach stops handlers such as onEvent(StoreInfo) from reaching
        // getView() after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings pages opened with request code 1000 reach this branch, and the result
        // code and data are not checked. For example, returning from ShopManagerActivity with any
        // result posts the refresh.
        if (requestCode == 1000) {
            EventBus.getDefault().post(new TabShopRefreshEvent());
        }
    }

}

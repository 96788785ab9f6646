/*
 * Presenter for the goods management screen: it forwards data requests to GoodsManagerModel or a
 * fresh GoodsClassifyModel, opens other screens through router requests, and turns classification
 * entities received on the default EventBus into view models. None of the request methods return
 * data; results are seen only in the @Subscribe handlers, which are live between register in
 * onCreate and unregister in onDetachView. Some handlers push into the attached view, while others
 * write static fields on OwnGoodsListFragment and StarLeagueGoodsListFragment that outlive this
 * presenter. Screens opened with request code 1000 come back through onActivityResult, which posts
 * TabShopRefreshEvent.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.goods.model.GoodsClassifyModel;
import com.calrezo.sellermodule.goods.model.GoodsManagerModel;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfHistoricalEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfOnSaleEntity1;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfOnSaleEntity2;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfSelloutEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfStockEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsManagerView;
import com.calrezo.sellermodule.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsClassifyManagerActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goods.view.ui.fragment.OwnGoodsListFragment;
import com.calrezo.sellermodule.goods.view.ui.fragment.StarLeagueGoodsListFragment;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.HomeDeliveryActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopInfoSettingActivity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopManagerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsManagerPresenter extends Presenter<GoodsManagerView> {

    /**
     * Relative page path with its query string kept as-is; goToH5Choice turns it into a full
     * address through FinanceNetWork.webUrl before handing it to WebActivity.
     */
    private static final String H5_URL = "/m-store/assets/pages/addItems/select.html?from=selfpackage&packageid=1";

    /**
     * Created once in the constructor and kept for the presenter's life; storeInfo,
     * getGoodsClassify, modifyGoodsToClassify, oneKeyShelvesGoods and the callback overload of
     * addGoodsClassify all go through this one instance.
     */
    private GoodsManagerModel goodsManagerModel;

    public GoodsManagerPresenter() {
        goodsManagerModel = new GoodsManagerModel();
    }

    /**
     * Fire-and-forget request; the store data is only seen if a StoreInfo event reaches
     * onEvent(StoreInfo) while this presenter is registered.
     */
    public void storeInfo() {
        goodsManagerModel.storeInfo();
    }

    /**
     * Also called from onEvent(GoodsClassifyEntity) to reload the classification list after a
     * classification is added.
     */
    public void getGoodsClassify() {
        goodsManagerModel.getGoodsClassify();
    }

    /**
     * The three strings are passed on unchanged; nothing here checks them for null or empty
     * values.
     */
    public void modifyGoodsToClassify(String goodsId, String goodsType, String tagId) {
        goodsManagerModel.modifyGoodsToClassify(goodsId, goodsType, tagId);
    }

    public void forwardShopLegalizeActivity() {
        // Carries an empty bundle and no request code, so returning from this screen does not
        // reach the 1000 branch in onActivityResult and posts no refresh.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(new Bundle()).alias(ShopLegalizeActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardHomeDeliverySettingActivity() {
        // requestCode 1000 is the value onActivityResult checks, so coming back from this screen
        // posts TabShopRefreshEvent.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().requestCode(1000).paramBundle(new Bundle()).alias(HomeDeliveryActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardShopInfoSettingActivity() {
        // Uses the same request code 1000 as the home delivery screen, so both share the single
        // refresh branch in onActivityResult.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().requestCode(1000).paramBundle(new Bundle()).alias(ShopInfoSettingActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardShopManagerActivity() {
        // Also tagged with 1000; a new screen that should refresh the shop tab on return needs
        // this same code, or onActivityResult must be widened.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().requestCode(1000).paramBundle(new Bundle()).alias(ShopManagerActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardSearchGoodsActivity() {
        Bundle bundle = new Bundle();
        // Stored as the string "2", not an int, so the receiving screen has to read this key with
        // getString for the value to be found.
        bundle.putString("search_type_key", "2");

        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle).alias(SearchActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardBatchGoodsActivity(Bundle bundle) {
        // The caller owns the bundle's contents; it is handed to the router untouched, with no
        // request code.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle).alias(BatchGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void forwardGoodsClassifyManagerActivity() {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(new Bundle()).alias(GoodsClassifyManagerActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * 跳转到扫码页面
     */
    public void forwardToQRCodeCaptureActivity() {
        // No paramBundle is set here, unlike the forward methods above that pass an empty Bundle.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias(QRCodeCaptureActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * 跳转到编辑发布页面
     */
    public void forwardToEditPublishGoodsActivity() {
        // Built without a bundle, so the edit screen receives no arguments from this entry point.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias(EditPublishGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * 跳转到批量添加商品页面
     */
    public void forwardToBatchGoodsActivity() {
        Bundle bundle = new Bundle();
        // Fixed int 3 under "key.from.type"; forwardBatchGoodsActivity opens the same screen but
        // leaves the bundle to the caller.
        bundle.putInt("key.from.type", 3);
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias(BatchGoodsActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * 跳转到网页加商品页面
     */
    public void forwardToAddGoodsHtml() {
        Bundle bundle = new Bundle();
        // WebActivity is given the page through the "url" key; the full address comes from
        // FinanceNetWork.webUrl applied to the relative path.
        bundle.putString("url", FinanceNetWork.webUrl("/m-store/assets/pages/addItems/additems.html"));
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().alias(WebActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void oneKeyShelvesGoods() {
        // Delegates straight to the model; any outcome has to arrive as an event, since nothing is
        // returned.
        goodsManagerModel.oneKeyShelvesGoods();
    }

    /**
     * Reassigned on every goToH5Choice call and read nowhere else in this class, so it only ever
     * holds the last bundle sent.
     */
    private Bundle bundle;

    public void goToH5Choice() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(H5_URL));
        // Opens WebActivity through SearchUtils.jump rather than the PageRouterRqBuilder and
        // RootComponentJumping path used by the other navigation methods.
        SearchUtils.jump(getContext(), WebActivity.class.getName(), bundle);
    }

    public void getClassifyOfGoodsList() {
        // A new GoodsClassifyModel is made per call and not kept, unlike goodsManagerModel.
        GoodsClassifyModel goodsClassifyModel = new GoodsClassifyModel();
        goodsClassifyModel.getGoodsClassify();
    }

    /**
     * Same as the no-argument overload but passes goodsType and dataType to the model unchanged.
     */
    public void getClassifyOfGoodsList(String goodsType, String dataType) {
        GoodsClassifyModel goodsClassifyModel = new GoodsClassifyModel();
        goodsClassifyModel.getGoodsClassify(goodsType, dataType);
    }

    /**
     * This overload goes through a throwaway GoodsClassifyModel and leaves addClassifyCallback as
     * it was.
     */
    public void addGoodsClassify(String tagName) {
        GoodsClassifyModel goodsClassifyModel = new GoodsClassifyModel();
        goodsClassifyModel.addGoodsClassify(tagName);
    }

    /**
     * Stores the callback before sending the request, so it is in place by the time a
     * GoodsClassifyEntity event arrives; this overload uses goodsManagerModel, not
     * GoodsClassifyModel.
     */
    public void addGoodsClassify(String tagName, GoodsManagerActivity2.AddClassifyCallback addClassifyCallback) {
        this.addClassifyCallback = addClassifyCallback;
        goodsManagerModel.addGoodsClassify(tagName);
    }


    /**
     * Null until the two-argument addGoodsClassify runs; nothing shown resets it, so once set it
     * is called for every later GoodsClassifyEntity event as well.
     */
    private GoodsManagerActivity2.AddClassifyCallback addClassifyCallback;

    @Subscribe
    public void onEvent(StoreInfo storeInfo) {
        // A null event is ignored; getView() is used without a null check, so this relies on the
        // view still being attached while registered.
        if (storeInfo != null) {
            getView().setStoreInfo(storeInfo);
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListEntity goodsClassifyListEntity) {
        // A null tag list skips the whole conversion and the view gets nothing; a non-null but
        // empty list still goes to appendData, with an empty tag list and the totals copied.
        List<GoodsClassifyEntity> goodsClassifyEntityList = goodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            // Null entries are dropped and order is kept: a list of [A, null, B] yields two view
            // models, A then B.
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    // Both storeId and tagId of the view model are filled from the entity's tag
                    // id.
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());
                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());

                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());

            goodsClassifyListViewModel.setTotalGoodsNum(goodsClassifyListEntity.getTotalGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
            // Of the list handlers, only this one sends its result to the view; the other five
            // write fragment statics instead.
            getView().appendData(goodsClassifyListViewModel);
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfOnSaleEntity1 goodsClassifyListEntity) {
        List<GoodsClassifyEntity> goodsClassifyEntityList = goodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());

                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());

                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());

            goodsClassifyListViewModel.setTotalGoodsNum(goodsClassifyListEntity.getTotalGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
            // Type values set by the list handlers: 0 for own on-sale, 1 for own sellout, 2 for
            // own stock, 3 for StarLeague on-sale and 4 for StarLeague historical.
            goodsClassifyListViewModel.setType(0);

            // These static fields are shared by every OwnGoodsListFragment and overwritten by each
            // event; a null tag list leaves the earlier values in place.
            OwnGoodsListFragment.mMenuDataOfOnSale = goodsClassifyListViewModel.getTagList();
            OwnGoodsListFragment.mTotalGoodsNumOfOnSale = goodsClassifyListViewModel.getTotalGoodsNum();
        }
    }


    @Subscribe
    public void onEvent(GoodsClassifyListOfOnSaleEntity2 goodsClassifyListEntity) {
        List<GoodsClassifyEntity> goodsClassifyEntityList = goodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());

                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());

                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());

            goodsClassifyListViewModel.setTotalGoodsNum(goodsClassifyListEntity.getTotalGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
            goodsClassifyListViewModel.setType(3);

            // Only the tag list and total are copied out, so the shop and star-unit counts set
            // above never reach the fragment.
            StarLeagueGoodsListFragment.mMenuDataOfOnSale = goodsClassifyListViewModel.getTagList();
            StarLeagueGoodsListFragment.mTotalGoodsNumOfOnSale = goodsClassifyListViewModel.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfSelloutEntity goodsClassifyListEntity) {
        List<GoodsClassifyEntity> goodsClassifyEntityList = goodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());

                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());

                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());

            goodsClassifyListViewModel.setTotalGoodsNum(goodsClassifyListEntity.getTotalGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
            goodsClassifyListViewModel.setType(1);

            // Writes the sellout statics only; the on-sale and stock values on the same fragment
            // are untouched.
            OwnGoodsListFragment.mMenuDataOfSellout = goodsClassifyListViewModel.getTagList();
            OwnGoodsListFragment.mTotalGoodsNumOfSellout = goodsClassifyListViewModel.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfStockEntity goodsClassifyListEntity) {
        List<GoodsClassifyEntity> goodsClassifyEntityList = goodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());

                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());

                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());

            goodsClassifyListViewModel.setTotalGoodsNum(goodsClassifyListEntity.getTotalGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
            goodsClassifyListViewModel.setType(2);

            // The stock tag list and total both come from this one event, so they always stay
            // paired.
            OwnGoodsListFragment.mMenuDataOfStock = goodsClassifyListViewModel.getTagList();
            OwnGoodsListFragment.mTotalGoodsNumOfStock = goodsClassifyListViewModel.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyListOfHistoricalEntity goodsClassifyListEntity) {
        List<GoodsClassifyEntity> goodsClassifyEntityList = goodsClassifyListEntity.getTagList();
        if (goodsClassifyEntityList != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyEntityList) {
                if (goodsClassifyEntity != null) {
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());

                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());

                    goodsClassifyViewModelList.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyListViewModel = new GoodsClassifyListViewModel();
            goodsClassifyListViewModel.setShopGoodsNum(goodsClassifyListEntity.getShopGoodsNum());
            goodsClassifyListViewModel.setStarUnitGoodsNum(goodsClassifyListEntity.getStarUnitGoodsNum());

            goodsClassifyListViewModel.setTotalGoodsNum(goodsClassifyListEntity.getTotalGoodsNum());
            goodsClassifyListViewModel.setTagList(goodsClassifyViewModelList);
            goodsClassifyListViewModel.setType(4);

            // Shared static state like the others; values remain after this presenter unregisters,
            // until the next event of this type replaces them.
            StarLeagueGoodsListFragment.mMenuDataOfHistorical = goodsClassifyListViewModel.getTagList();
            StarLeagueGoodsListFragment.mTotalGoodsNumOfHistorical = goodsClassifyListViewModel.getTotalGoodsNum();
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyEntity goodsClassifyEntity) {
        // The view is cleared before the reload is requested, because the refreshed list comes
        // back through appendData, which adds to what is shown.
        getView().clearData();
        getGoodsClassify();
        if (addClassifyCallback != null) {
            // The callback gets the same entity that triggered the reload, at once, not after the
            // reload's result arrives.
            addClassifyCallback.addClassifyCallback(goodsClassifyEntity);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to come after super.onCreate and pairs with unregister in onDetachView;
        // registering the same instance twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // After this, no handler runs, so requests still in flight lose their results for this
        // presenter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from a screen opened with code 1000,
        // including a cancel, posts the refresh event.
        if (requestCode == 1000) {
            EventBus.getDefault().post(new TabShopRefreshEvent());
        }
    }

}

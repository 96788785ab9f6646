/*
 * Presenter for the seller home screen. On attach it subscribes to EventBus and saves a shop token
 * taken from the launch bundle or the JSON parameter entity. On every resume it fetches
 * shop-manager data, index data and shop info from TabShopModel, and it fetches some of them again
 * on refresh events, pull-to-refresh and shop switches. The latest index response is cached in
 * tabShopEntity. Several click handlers read that cache to choose a target page, so they do
 * nothing or fall back while it is still null. Index data also rebuilds the shop-switch list and
 * the POS view model, fills the view and is posted over EventBus.
 */
package com.calrezo.sellermodule.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSONObject;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.uploadlog.common.EAClickClientUtil;
import com.cyvirel.esunny.mbl.Login.LoginControl;
import com.cyvirel.esunny.mbl.Login.interfacce.LoginInterface;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.common.SellerClickClientConstants;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.community.ui.activity.CommunityServiceActivity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.ShopInfoService;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.main.model.entity.IconAuthorityEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;
import com.calrezo.sellermodule.main.model.entity.TabMessageTargetCondition;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;
import com.calrezo.sellermodule.main.model.event.UpdateMsgCountInfo;
import com.calrezo.sellermodule.main.model.request.TabShopModel;
import com.calrezo.sellermodule.main.model.viewmodel.ItemGoodsViewModel;
import com.calrezo.sellermodule.main.model.viewmodel.PosShopViewModel;
import com.calrezo.sellermodule.main.model.viewmodel.SelectShopVM;
import com.calrezo.sellermodule.main.model.viewmodel.SwitchShopItemVM;
import com.calrezo.sellermodule.main.view.interfaces.SellerMainView;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.calrezo.sellermodule.main.view.ui.dialog.PosShopDialog;
import com.calrezo.sellermodule.main.view.widget.AddGoodsDialog;
import com.calrezo.sellermodule.main.view.widget.MainFooterView2;
import com.calrezo.sellermodule.main.view.widget.SelectShopDialog;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SellerMainPresenter extends SellerCommonPresenter<SellerMainView> implements OnRefreshListener, MainFooterView2.MainFooterEventHandler, SelectShopDialog.OnShopItemClickListener {
    /**
     * Reused by every default-branch icon click in jump2Target; the "functionname" and "pagnum"
     * keys are overwritten each time, so the map holds only the last click.
     */
    private HashMap<String, String> logMap = new HashMap<>();
    /**
     * Rebuilt from each index response and null before the first one arrives; while it is null,
     * the add-goods icon falls through to AddGoodsDialog.
     */
    private PosShopViewModel viewModel;
    private TabShopModel tabShopModel;
    private TabShopEntity tabShopEntity;
    /**
     * The same list instance is returned by getSelectShopData and is cleared and refilled on each
     * index response, so callers holding it see the new contents in place.
     */
    private List<SelectShopVM> shopList;
    /**
     * Created lazily on the first add-goods click and reused for later clicks.
     */
    private AddGoodsDialog addGoodsDialog;

    public SellerMainPresenter() {
        shopList = new ArrayList<>();
        tabShopModel = new TabShopModel();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        EventBus.getDefault().register(this);
        view.setFunctionList(null);
        try {
            // The bundle's "token" is tried first, and the parameter entity's JSON "token" is the
            // fallback. An exception from either lookup is caught and printed, so attach still
            // goes on to showLoading.
            String token = getBundle().getString("token");
            if (TextUtils.isEmpty(token)) {
                JSONObject object = getParamEntityJsonString(JSONObject.class);
                token = object.getString("token");
            }

            if (!TextUtils.isEmpty(token)) {
                // The token is kept both in preferences and in LocalInfoControlCenter; goEsunny
                // later reads the preference copy.
                SharePreferenceUtils.setValue(getContext(), "token", token);
                LocalInfoControlCenter.INSTANCES.setToken(token);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showLoading();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Three independent requests with no fixed completion order; onIndexData and
        // onShopInfoData both call refreshComplete, whichever finishes first.
        getShopManager();
        getIndex();
        getShopInfo();
    }

    public void getIndex() {
        // Bound to the view's lifecycle, and the subscriber receives the view; getShopInfo and
        // getShopManager pass null to their subscribers instead.
        tabShopModel.getIndex().compose(new LifecycleTransformer<TabShopEntity>(view))
                .subscribe(new HideLoadingSubscriber<TabShopEntity>(view) {
                    @Override
                    public void onNext(@NonNull TabShopEntity value) {
                        onIndexData(value);
                    }
                });
    }

    public void getShopInfo() {
        tabShopModel.getShopInfo().compose(new LifecycleTransformer<ShopInfoEntity>(view))
                .subscribe(new HideLoadingSubscriber<ShopInfoEntity>(null) {
                    @Override
                    public void onNext(ShopInfoEntity shopInfoEntity) {
                        onShopInfoData(shopInfoEntity);
                    }
                });
    }

    private void getShopManager() {
        tabShopModel.getShopManager().compose(new LifecycleTransformer<ShopManagerDataEntity>(view))
                .subscribe(new HideLoadingSubscriber<ShopManagerDataEntity>(null) {
                    @Override
                    public void onNext(ShopManagerDataEntity shopManagerDataEntity) {
                        onShopManagerData(shopManagerDataEntity);
                    }
                });
    }

    /**
     * 店铺预览
     */
    public void shopPreView() {
        // With no index data cached yet, WebActivity is opened without a "url" extra.
        Bundle bundle = new Bundle();
        if(tabShopEntity != null){
            bundle.putString("url",tabShopEntity.getShopURL());
        }
        JumpUtil.jump(getContext(), -1, WebActivity.class.getName(), bundle);
    }

    public void jumpTabMessageFragment() {
        // When the index data carries a message, its businessContent JSON is parsed and forwarded
        // through its tc condition, and nothing opens if parsing yields null. Otherwise
        // SellerMainActivity is opened with "jump_main_tab" set to "31301".
        if (tabShopEntity != null && tabShopEntity.getMsgList() != null) {
            String json = tabShopEntity.getMsgList().getBusinessContent();
            TabMessageTargetCondition targetCondition = JsonUtils.parseJson(json, TabMessageTargetCondition.class);
            if (targetCondition != null) {
                PageForwardUtils.INSTANCES.forward(getContext(), targetCondition.getTc());
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("jump_main_tab", "31301");
            if (tabShopEntity != null && tabShopEntity.getMsgList() != null) {
                bundle.putString("msgType", tabShopEntity.getMsgList().getMsgType());
            }
            JumpUtil.jump(getContext(), -1, SellerMainActivity.class.getName(), bundle);
        }
        // Runs after either branch; it only sends anything when a message with a non-empty id is
        // cached.
        requestMessage();
    }

    public void forwardToAcountManage() {
        // Relative page paths are passed to JumpUtil.jumpWeb.
        JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/cus-manage.html");
    }

    public void forwardToDataStatistic() {
        JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/dataCount/census.html");
    }

    public void forwardToQRCodeCaptureActivity() {
        JumpUtil.jump(getContext(), -1, QRCodeCaptureActivity.class.getName(), null);
    }

    public void requestMessage() {
        // The read request is not bound to the view lifecycle, and its response is ignored.
        if (tabShopEntity != null && tabShopEntity.getMsgList() != null) {
            String msgId = tabShopEntity.getMsgList().getMsgId();
            if (!TextUtils.isEmpty(msgId)) {
                tabShopModel.requestMessage(msgId).subscribe(new HideLoadingSubscriber<Object>(null) {
                    @Override
                    public void onNext(Object o) {
                    }
                });
            }
        }
    }

    public void refreshComplete() {
        // The view can be null here once the presenter is detached.
        if (view != null) {
            view.refreshComplete();
        }
    }

    /**
     * position indexes the cached icon list. A missing list or an out-of-range index throws, which
     * is caught and printed, so the click is silently dropped. For a new function, true is stored
     * in preferences under the icon's title.
     */
    public void onItemClick(int position, boolean isNewFunction) {
        if (tabShopEntity != null) {
            try {
                TabShopIconEntity shopEntity = tabShopEntity.getActionMainIconsList().get(position);
                if (isNewFunction) {
                    SharePreferenceUtils.setValue(getContext(), shopEntity.getTitle(), true);
                }
                jump2Target(shopEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without an authority entity. When isallow is not "1", it shows the entity's
     * describeInfo as a toast. Otherwise the schema's tm value picks the action: "0" for add
     * goods, "42001" for goEsunny, "30109" for the community page, and anything else is forwarded
     * generically.
     */
    public void jump2Target(TabShopIconEntity entity) {
        if (entity == null) {
            return;
        }

        IconAuthorityEntity iconAuthorityEntity = entity.getIconAuthority();
        if (iconAuthorityEntity != null) {
            if ("1".equals(iconAuthorityEntity.getIsallow())) {
                TargetCondition conditonSchema = entity.getTargetConditonSchema();
                if (conditonSchema != null) {
                    switch (conditonSchema.getTm()) {
                        case "0": //添加商品类型
                            // A shop bound to a POS either shows PosShopDialog, when binding info
                            // should be shown, or opens the POS goods-list web page; other shops
                            // get AddGoodsDialog. The dialog falls back to the current activity
                            // when getContext() is null.
                            if (viewModel != null && viewModel.isBindingPos()) {
                                if (viewModel.isShowBindingPosInfo()) {
                                    PosShopDialog dialog = new PosShopDialog(getContext(), viewModel);
                                    dialog.showPosDialog();
                                } else {
                                    JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/pos/goodslist.html");
                                }

                            } else {
                                if (addGoodsDialog == null) {
                                    addGoodsDialog = new AddGoodsDialog(getContext() == null ? ActivityManager.INSTANCE.getCurrentActivity() : getContext());
                                }
                                addGoodsDialog.show();
                            }

                            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_ADD_GOODS);
                            break;
                        case "42001":
                            goEsunny();
                            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_STOCK_MARKET);
                            break;
                        case "30109": // 社区
                            JumpUtil.jump(getContext(), -1, CommunityServiceActivity.class.getName(), null);
                            break;

                        // Only this branch logs the icon's title and targetMod along with the
                        // click.
                        default:
                            PageForwardUtils.INSTANCES.forward(getContext(), conditonSchema);

                            logMap.put("functionname", entity.getTitle());
                            logMap.put("pagnum", entity.getTargetMod());
                            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_SHOP_MAIN_GIV_ITEM, logMap);
                            break;
                    }
                }
            } else {
                MyToast.show(getContext(), iconAuthorityEntity.getDescribeInfo());
            }
        }
    }

    private void goEsunny() {
        // The loading indicator shown here is dismissed in this code only by the failure callback.
        // The token comes from the preference value saved in onAttach or onSelectedShopItem.
        showLoading();
        String token = SharePreferenceUtils.getString(getContext(), "token");
        LoginControl.getInstance().getAccessToken((Activity) getContext(), token, "0", new LoginInterface() {
            @Override
            public void LoginFaild(long status, String msg) {
                dismissLoading();
            }
        });
    }

    public void homePageAdvertisementOperation(TabShopEntity tabShopEntity) {
        // The dialog is shown only when isPopUpsColse equals "0". The argument must be non-null,
        // since it is dereferenced without a check.
        if (TextUtils.equals(tabShopEntity.getIsPopUpsColse(), "0")) {
            view.showHomePageAdvertisementDialog(tabShopEntity);
        }
    }

    public void closeAdvertisement() {
        // Reports the main-page ad as closed; the response body is ignored.
        tabShopModel.closeMainPageAd()
                .compose(new LifecycleTransformer<Object>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    public void confirmAdvertisement(TabShopEntity tabShopEntity) {
        if (tabShopEntity != null) {
            // The server is told the ad was closed before the app navigates to the ad icon's
            // target condition.
            closeAdvertisement();
            TargetCondition targetCondition = tabShopEntity.getTabShopIconEntity().getTargetConditonSchema();
            if (targetCondition != null) {
                PageForwardUtils.INSTANCES.forward(getContext(), targetCondition);
            }
        }
    }

    /**
     * 获取首页数据
     */
    private void onIndexData(TabShopEntity tabShopEntity) {
        // Runs first, so the refresh indicator stops even when the response is null.
        refreshComplete();
        if (tabShopEntity != null) {
            this.tabShopEntity = tabShopEntity;
            List<SwitchShopItemVM> chainStore = this.tabShopEntity.getChainStore();
            parseShopListToVmList(chainStore);

            ShopIndexData.getInstance().setShopEntity(getContext(), tabShopEntity);

            // A new view model is built on each response from the "1"/other flags. isBindingPos is
            // also saved as the "isPos" preference and posted over EventBus to other subscribers.
            viewModel = new PosShopViewModel();

            viewModel.setBindingPos("1".equals(tabShopEntity.getIsBindingPos()));
            viewModel.setShowBindingPosInfo("1".equals(tabShopEntity.getIsShowBindingPosInfo()));
            viewModel.setPosCode(tabShopEntity.getPosCode());
            SharePreferenceUtils.setValue(getContext(), "isPos", viewModel.isBindingPos());
            EventBus.getDefault().post(viewModel);

            if (view != null) {
                view.setTitle(tabShopEntity.getShopName());
                view.setHeadData(tabShopEntity);
                view.setFunctionList(tabShopEntity.getActionMainIconsList());
                view.setFooterData(tabShopEntity.getSharedMarket());
                view.showSaveMoneyDialog(tabShopEntity);

                // The unread count event is posted only while a view is attached.
                UpdateMsgCountInfo updateMsgCountIn = new UpdateMsgCountInfo();
                updateMsgCountIn.setMsgCount(tabShopEntity.getUnreadMessageCount());
                EventBus.getDefault().post(updateMsgCountIn);
            }
        }
    }

    private void onShopInfoData(ShopInfoEntity shopInfoEntity) {
        if (shopInfoEntity != null) {
            // Hands the entity to ShopInfoService as the "SHOP_INFO_ENTITY_KEY" extra; the service
            // is started only when a context exists, and the refresh is completed either way.
            Intent intent = new Intent(getContext(), ShopInfoService.class);
            intent.putExtra("SHOP_INFO_ENTITY_KEY", shopInfoEntity);
            Context context = getContext();
            if (context != null) {
                context.startService(intent);
            }
        }
        refreshComplete();
    }

    private void onShopManagerData(ShopManagerDataEntity shopManagerDataEntity) {
        if (shopManagerDataEntity != null) {
            // Wrapped in a view object and stored in the ShopManagerData singleton for use outside
            // this presenter.
            ShopManagerViewObject viewObject = new ShopManagerViewObject(shopManagerDataEntity);
            ShopManagerData.getInstance().setShopManagerData(getContext(), viewObject);
        }
    }

    @Subscribe
    public void onEvent(RefreshCommand.IndexRefresh refresh) {
        if (refresh != null) {
            getIndex();
            getShopInfo();
        }
    }

    @Subscribe
    public void onEvent(TabShopRefreshEvent tabShopRefreshEvent) {
        if (tabShopRefreshEvent != null) {
            getIndex();
            getShopManager();
        }
    }


    @Override
    public void onRefresh() {
        getIndex();
    }

    @Override
    public void onClickGoodsItem(ItemGoodsViewModel viewModel) {
        // The distribution-goods page receives the product and goods ids as a parcelable
        // "dis_goods" extra.
        DistributionGoodsEntity entity = new DistributionGoodsEntity(viewModel.getProductId(), viewModel.getGoodsId());
        Bundle bundle = new Bundle();
        bundle.putParcelable("dis_goods", entity);
        JumpUtil.jump(getContext(), -1, DistributionGoodsActivity.class.getName(), bundle);
    }

    @Override
    public void onClickMoreShareMarketGoods(TargetCondition targetCondition) {
        Context context = getContext();
        // Forwards only from an Activity context with a non-null condition.
        if (context instanceof Activity && targetCondition != null) {
            PageForwardUtils.INSTANCES.forward(context, targetCondition);
        }
    }

    public List<SelectShopVM> getSelectShopData() {
        return shopList;
    }

    /**
     * Each store becomes a SelectShopVM holding its token and an isSelect == "1" flag. With
     * cityName "AB" and storeName "Shop", the text is "[AB] Shop", and the span
     * 0..cityName.length()+2 = 0..4 colours "[AB]" #333333. A store missing either name is still
     * added, but without display text.
     */
    private void parseShopListToVmList(List<SwitchShopItemVM> chainStore) {
        shopList.clear();
        if (chainStore != null) {
            int size = chainStore.size();
            for (int i = 0; i < size; i++) {
                SelectShopVM selectShopVM = new SelectShopVM();

                SwitchShopItemVM switchShopItemVM = chainStore.get(i);
                selectShopVM.setShopToken(switchShopItemVM.storeToken);
                selectShopVM.setIsSelected(TextUtils.equals(switchShopItemVM.isSelect, "1"));

                String cityName = switchShopItemVM.cityName;
                String storeName = switchShopItemVM.storeName;
                if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(storeName)) {
                    // 设置文字
                    SpannableString str = new SpannableString("[" + cityName + "] " + storeName);
                    // 设置前景色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    str.setSpan(colorSpan, 0, cityName.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    selectShopVM.setCityAndShopName(str);
                }

                shopList.add(selectShopVM);
            }
        }
    }

    @Override
    public void onSelectedShopItem(String shopToken) {
        view.showLoading();
        SharePreferenceUtils.setValue(getContext(), "token", shopToken);
        LocalInfoControlCenter.INSTANCES.setToken(shopToken);
        getShopManager();
        getIndex();
        getShopInfo();
    }
}

/*
 * Drives a goods detail screen. onAttach resolves the goods id from the incoming bundle, taken
 * from a parcelled SelfGoods or else a DistributionGoodsEntity parameter; getGoods then fetches
 * the detail, and parseModel turns it into a SelfGoodsVM for the view. The fetched entity stays in
 * model and is reused by shelveGoods, which sends an optype to the server; on success
 * upDateGoodsState updates the local status, button text and share visibility, notifies
 * GoodsOptObserver and posts a list-refresh event. shelveGoods and upDateGoodsState read model, so
 * a successful getGoods must come first. The presenter is registered on the EventBus from onAttach
 * until onDetach.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ProductParametersSchema;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.PublishSuccessEvent;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SelfGoodsVM;
import com.calrezo.sellermodule.goodsmanager.goods.view.SelfView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SelfPresenter extends SellerCommonPresenter<SelfView> {
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * Request codes chosen in shelveGoods and passed to upDateGoodsState; a code of 0 matches none
     * of them, so no state change happens.
     */
    public static final int REQ_DELETE = 2;
    public static final int REQ_UNSHELVE = 3;
    public static final int REQ_SHELVE = 4;
    /**
     * Set true by parseModel when no photos came back, and never reset here, so every later
     * shelveGoods call redirects to the edit page.
     */
    private boolean isNoGoodsImage;
    /**
     * Null until getGoods succeeds; its status is rewritten locally after each shelve change so
     * the next toggle picks the right direction.
     */
    private SelfGoodsEntity model;
    private ShareInfo shareInfo;

    private SelfGoodsVM viewModel;
    /**
     * Forwarded unchanged to the edit page by toEdit.
     */
    private int mFromValue;


    @Override
    public void onAttach() {
        // Registration lets onEvent receive PublishSuccessEvent; onDetach unregisters, so the two
        // must stay paired.
        EventBus.getDefault().register(this);
        Bundle bundle = view.getBundle();
        SelfGoods selfGoods = bundle.getParcelable("goods");
        mFromValue = bundle.getInt("from_key");
        // The parcelled goods takes priority; if neither source yields an id, goodsId stays null
        // and is sent as is.
        if (selfGoods == null) {
            //从分销商品入口进入
            DistributionGoodsEntity distributionGoodsEntity = getParamEntityJsonString(
                    DistributionGoodsEntity.class);
            if (distributionGoodsEntity != null) {
                goodsId = distributionGoodsEntity.getGoodsid();
            }
        } else {
            goodsId = selfGoods.getGoodsId();
        }
        getGoods();
    }


    public void getGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        view.showLoading();
        RetrofitSingleton.getInstance()
                .getHttpApiService(MainApiInterface.class)
                .getSelfGoodsState(params)
                .compose(new DefaultTransformer<SelfGoodsDetailEntity>())
                .compose(new LifecycleTransformer<SelfGoodsDetailEntity>(view))
                .subscribe(new HideLoadingSubscriber<SelfGoodsDetailEntity>(view) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull SelfGoodsDetailEntity value) {
                        parseModel(value);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * An optype of "1" toggles the shelf state based on the current model status; any other value
     * deletes the goods. Example: status "1" sends optype "2" with REQ_UNSHELVE, while status "2"
     * or "4" sends optype "1" with REQ_SHELVE.
     */
    public void shelveGoods(String optype) {
        if (isNoGoodsImage) {
            view.showToast("请添加主图或其他商品信息");
            toEdit();
        } else {
            view.showLoading();
            // Stays 0 for optype "1" when the status is neither "1", "2" nor "4".
            int requestCode = 0;
            if ("1".equals(optype)) {
                if ("1".equals(model.getStatus())) {
                    optype = "2";
                    requestCode = REQ_UNSHELVE;
                }
                // Tests model status, not optype, so the value just set above cannot toggle back.
                // A status other than "1", "2" or "4" leaves requestCode 0, and upDateGoodsState
                // then does nothing.
                if ("2".equals(model.getStatus()) || "4".equals(model.getStatus())) {
                    optype = "1";
                    requestCode = REQ_SHELVE;
                }
            } else {
                requestCode = REQ_DELETE;
            }

            Map<String, String> params = new HashMap<>();
            // Uses the id from the fetched model, not the goodsId field that toEdit uses.
            params.put("goodsids", model.getGoodsId());
            params.put("optype", optype);

            // The anonymous subscriber can only capture an effectively final copy, because
            // requestCode is reassigned above.
            int finalRequestCode = requestCode;
            RetrofitSingleton.getInstance()
                    .getHttpApiService(MainApiInterface.class)
                    .updateSelfGoodsState(params)
                    .compose(new DefaultResponseTransformer<Response<JSONObject>>())
                    .compose(new LifecycleTransformer<Response<JSONObject>>(view))
                    .subscribe(new HideLoadingSubscriber<Response<JSONObject>>(view) {

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<JSONObject> value) {
                            try {
                                JSONObject jsonObject = value.getContent();
                                // optString returns an empty string for a missing key, so a
                                // response without isSuccess is reported as 操作失败.
                                String isSuccess = jsonObject.optString("isSuccess");
                                if ("1".equals(isSuccess)) {
                                    view.showToast(value.getMessage());
                                    upDateGoodsState(finalRequestCode);
                                } else {
                                    view.showToast("操作失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the try/catch, so the loading indicator is dismissed even
                            // when reading the content throws.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            view.dismissLoading();
                        }
                    });
        }
    }

    /**
     * Delete notifies observers with command code 2, exits the page and asks lists to refresh;
     * shelve and unshelve use codes 4 and 6. The codes differ, so at most one branch runs even
     * though the first check is a separate if.
     */
    public void upDateGoodsState(int requestCode) {
        if (requestCode == REQ_DELETE) {
            GoodsOptCommand command = new GoodsOptCommand(
                    2, view);
            command.setGoodsId(model.getGoodsId());
            GoodsOptObserver.getInstance().notifyObservers(command);
            view.exit();
            EventBus.getDefault().post(new OnRefreshGoodsListEntity());
        }
        if (requestCode == REQ_SHELVE) {
            GoodsOptCommand command = new GoodsOptCommand(
                    4, view);
            command.setGoodsId(model.getGoodsId());
            GoodsOptObserver.getInstance().notifyObservers(command);

            String msg = "下架";
            // Mirrors parseModel's mapping: status "1" shows 下架 and sharing, matching the server
            // state after shelving.
            model.setStatus("1");
            view.changeButtonText(msg);
            viewModel.setShelvedOrUnshelved(msg);
            view.showShare(true);
            EventBus.getDefault().post(new OnRefreshGoodsListEntity());
        } else if (requestCode == REQ_UNSHELVE) {
            GoodsOptCommand command = new GoodsOptCommand(
                    6, view);
            command.setGoodsId(model.getGoodsId());
            GoodsOptObserver.getInstance().notifyObservers(command);

            String msg = "上架";
            // Status "2" makes the next shelveGoods call shelve again without refetching.
            model.setStatus("2");
            view.changeButtonText(msg);
            viewModel.setShelvedOrUnshelved(msg);
            view.showShare(false);
            EventBus.getDefault().post(new OnRefreshGoodsListEntity());
        }
    }

    /**
     * shareInfo comes from the latest parseModel; before any successful fetch it is null and only
     * the toast is shown.
     */
    public void share() {
        if (shareInfo != null) {
            ShareUtils.getInstance()
                    .setShareInfo(shareInfo)
                    .showShare(getContext());
        } else {
            view.showToast("分享信息获取失败");
        }
    }

    /**
     * Passes the goods id under my_goods_id_key together with the original from_key so the edit
     * page knows its entry point.
     */
    public void toEdit() {
        if (TextUtils.isEmpty(goodsId))
            view.showToast("商品信息获取失败");
        else {
            Bundle bundle = new Bundle();
            bundle.putString("my_goods_id_key", goodsId);
            bundle.putInt("from_key",mFromValue);
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(bundle)
                    .alias(EditPublishGoodsActivity.class.getName()).build();
            RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
        }
    }

    /**
     * Replaces model, shareInfo and viewModel on every call. For status "3" or an unknown status
     * it shows a toast and calls exit, yet still goes on to build the view model with an empty
     * button label.
     */
    private void parseModel(SelfGoodsDetailEntity goodsDetailModel) {
        model = goodsDetailModel.getGoodsInfo();
        shareInfo = goodsDetailModel.getShareInfo();

        viewModel = new SelfGoodsVM();

        String status = "";
        if ("1".equals(model.getStatus())) {
            status = "下架";
            // 上架才能分享
            viewModel.setShowShare(View.VISIBLE);
        } else if ("2".equals(model.getStatus())) {
            status = "上架";
            viewModel.setShowShare(View.GONE);
        } else if ("3".equals(model.getStatus())) {
            view.showToast("商品已删除");
            view.exit();
        }else if ("4".equals(model.getStatus())) {
            // Status "4" gets the same label as "2" but does not set share visibility.
            status = "上架";
        } else {
            view.showToast("商品状态异常");
            view.exit();
        }

        viewModel.setShelvedOrUnshelved(status);
        if (!TextUtils.isEmpty(model.getGoodsName()))
            viewModel.setGoodsName(model.getGoodsName());
        if (!TextUtils.isEmpty(model.getGoodsPrice()))
            viewModel.setPrice(TextUtils.concat("¥", model.getGoodsPrice()).toString());
        // SKUs are shown only when isSpec is "1" and a spec list exists; otherwise the no-SKU
        // layout is used.
        if ("1".equals(model.getIsSpec()) && model.getSpecList() != null) {
            viewModel.setShowSku(View.VISIBLE);
            viewModel.setShowNoSku(View.GONE);
            viewModel.setSkuList(model.getSpecList());
        } else {
            viewModel.setShowSku(View.GONE);
            viewModel.setShowNoSku(View.VISIBLE);
        }
        String inventory = model.getGoodsInventory();
        // An empty inventory becomes "0" so both the label and parseInt below get a number; a
        // non-numeric value still makes parseInt throw.
        if (TextUtils.isEmpty(inventory)){
            inventory = "0";
        }
        // E.g. inventory "25" gives 总库存：25件.
        viewModel.setInventory(TextUtils.concat("总库存：", inventory, "件").toString());
        int inven = Integer.parseInt(inventory);
        if ( inven <= 0) {
            // 售罄状态设置不可见
            viewModel.setShevelVisibility(View.GONE);
        } else {
            viewModel.setShevelVisibility(View.VISIBLE);
        }
        // E.g. sale count "8" gives 销量：8笔, and an empty count gives 销量：0笔.
        if (!TextUtils.isEmpty(model.getGoodsSaleNum()))
            viewModel.setSalNum(TextUtils.concat("销量：", model.getGoodsSaleNum(), "笔").toString());
        else
            viewModel.setSalNum(TextUtils.concat("销量：", "0笔").toString());
        // A null or empty photo list leaves pics unset and marks the goods as missing its main
        // image, which blocks shelving.
        if (model.getGoodsPics() != null && model.getGoodsPics().size() > 0)
            viewModel.setPics(model.getGoodsPics());
        else
            isNoGoodsImage = true;
        if(!TextUtils.isEmpty(model.getMpid())){
            ProductParametersSchema productParameters = model.getProductParameters();
            viewModel.setProductParameters(productParameters);
        }



        // The view receives the whole freshly built view model at once.
        view.showGoods(viewModel);
    }

    @Override
    public void onDetach() {
        // Unregistering before the base teardown stops onEvent from reaching a detached presenter.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onEvent(PublishSuccessEvent publishSuccessEvent) {
        finish();
    }

}

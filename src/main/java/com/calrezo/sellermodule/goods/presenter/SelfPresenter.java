/*
 * Loads and manages the detail screen for one of the seller's own goods. On attach it reads the
 * "goods" parcel from the bundle and requests the detail. This presenter is the HTTP callback for
 * every request, and onSuccess uses the request code to decide what to do. A detail response fills
 * model, shareInfo and viewModel through parseModel, then shows them. Shelve, unshelve and delete
 * responses change the stored status and the view, and post OnRefreshGoodsListEntity so that list
 * screens reload. model and viewModel are only set by parseModel, so shelveGoods and the handling
 * that follows an operation depend on the detail having loaded first.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goods.model.entity.SelfGoodsDetailEntity;
import com.calrezo.sellermodule.goods.model.entity.SelfGoodsEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.SelfGoodsVM;
import com.calrezo.sellermodule.goods.view.SelfView;
import com.calrezo.sellermodule.goods.view.ui.activity.EditPublishGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SelfPresenter extends Presenter<SelfView> implements HttpConnectionCallBack {

    private static final String GET_GOODS = "/portal/zy/store/goodsdetail.do";
    private static final String PUB_GOODS = "/portal/zy/store/pubgoods.do";

    /**
     * Request codes passed to HttpConnection.request and received back in onSuccess, where they
     * select the handling for the response.
     */
    public static final int REQ_DETAIL = 1;
    public static final int REQ_DELETE = 2;
    public static final int REQ_UNSHELVE = 3;
    public static final int REQ_SHELVE = 4;

    private SelfView view;
    private Context context;
    /**
     * Taken from the "goods" parcel in onAttachView. It stays null when the bundle holds no such
     * parcel.
     */
    private String goodsId;
    /**
     * Detail entity from the last detail response. shelveGoods and onSuccess update its status so
     * the next toggle goes the opposite way.
     */
    private SelfGoodsEntity model;
    private SelfGoodsVM viewModel;
    private ShareInfo shareInfo;

    @Override
    protected void onAttachView(SelfView view) {
        super.onAttachView(view);
        this.view = view;
        this.context = getContext();
        SelfGoods selfGoods = getBundle().getParcelable("goods");
        if (selfGoods != null) {
            goodsId = selfGoods.getGoodsId();
        }
        // The detail request starts as soon as the view attaches. Nothing else sets model or
        // shareInfo.
        getGoods();
    }

    public void getGoods() {
        HttpRequestModel requestModel = new HttpRequestModel(GET_GOODS);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        // The progress indicator is hidden again in either onSuccess or onFailure.
        view.showProgress();
        connection.request(REQ_DETAIL, 1, GET_GOODS, params);
    }

    /**
     * 商品上下架
     *
     * @param optype "1"上下架；"2"删除；
     */
    public void shelveGoods(String optype) {
        // With optype "1" the request toggles the current status. Status "1" sends "2" with
        // REQ_UNSHELVE, and status "2" or "4" sends "1" with REQ_SHELVE. With any other status
        // requestCode stays 0 and optype "1" is sent, so onSuccess only shows the result toast.
        // Any optype other than "1" is a delete. model must already be loaded by getGoods.
        view.showProgress();
        int requestCode = 0;
        if ("1".equals(optype)) {//上/下架
            if ("1".equals(model.getStatus())) {//上架状态
                optype = "2";//下架
                requestCode = REQ_UNSHELVE;//下架
            }
            if ("2".equals(model.getStatus()) || "4".equals(model.getStatus())) {//下架状态
                optype = "1";//上架
                requestCode = REQ_SHELVE;//上架
            }
        } else {
            requestCode = REQ_DELETE;//删除
        }
        HttpRequestModel requestModel = new HttpRequestModel(PUB_GOODS);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        // The goods id comes from the loaded model, not from the goodsId field.
        params.put("goodsids", model.getGoodsId());
        params.put("optype", optype);
        connection.request(requestCode, 1, PUB_GOODS, params);
    }

    /**
     * 分享
     */
    public void share() {
        // shareInfo is only set by parseModel, so until the detail loads this shows the failure
        // toast.
        if (shareInfo != null) {
            ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
        } else {
            view.showToast("分享信息获取失败");
        }
    }

    /**
     * 编辑商品信息
     */
    public void toEdit() {
        // Both the bundle id and a loaded model are required. The edit screen receives the model's
        // goods id under the "my_goods_id_key" key.
        if (TextUtils.isEmpty(goodsId) || model == null) {
            view.showToast("商品信息获取失败");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("my_goods_id_key", model.getGoodsId());
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .paramBundle(bundle)
                    .alias(EditPublishGoodsActivity.class.getName())
                    .build();
            RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        view.hideProgress();
        // Header state 0 is the success path. Any other state goes to HeaderUtils, which casts the
        // view to an Activity, so the attached SelfView must be an Activity.
        if (headerModel.getState() == 0) {
            if (requestCode == REQ_DETAIL) {
                // The detail response is parsed from the whole JSON object. parseModel then
                // replaces model, shareInfo and viewModel.
                SelfGoodsDetailEntity goodsDetailModel = JsonUtils.parseJson(obj.toString(), SelfGoodsDetailEntity.class);
                parseModel(goodsDetailModel);
            } else {
                // The toast depends on isSuccess, and the delete, shelve and unshelve handling
                // below runs only when isSuccess is "1".
                String isSuccess = obj.optString("isSuccess");
                if ("1".equals(isSuccess)) {
                    view.showToast(headerModel.getMsg());
                } else {
                    view.showToast("操作失败");
                    return;
                }
                // A delete closes the screen and posts the refresh event. The shelve and unshelve
                // branches below do not match REQ_DELETE, so nothing else runs.
                if (requestCode == REQ_DELETE) {//删除
                    view.exit();
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                }
                // After shelving, the status becomes "1" and the button offers "下架", so the next
                // shelveGoods("1") sends an unshelve. Sharing is shown because only listed goods
                // have the share option visible.
                if (requestCode == REQ_SHELVE) {//"1"上架
                    String msg = "下架";
                    model.setStatus("1");
                    view.changeButtonText(msg);
                    viewModel.setShelvedOrUnshelved(msg);
                    view.showShare(true);
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                } else if (requestCode == REQ_UNSHELVE) {//"2"下架
                    // After unshelving, the status becomes "2" and the button offers "上架", which
                    // makes the next toggle a shelve. Sharing is hidden, matching how parseModel
                    // treats status "2".
                    String msg = "上架";
                    model.setStatus("2");
                    view.changeButtonText(msg);
                    viewModel.setShelvedOrUnshelved(msg);
                    view.showShare(false);
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                }
            }
        } else {
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), (Activity) view);
        }
    }

    /**
     * Builds the view model from the detail. Status "1" gives button text "下架" with sharing
     * visible. Status "2" gives "上架" with sharing hidden. Status "4" gives "上架" and leaves share
     * visibility unset. Status "3" and any unknown status show a toast and call onBackPressed on
     * the context, which must be a BaseCommonActivity. The method then carries on filling in and
     * showing the view model.
     */
    private void parseModel(SelfGoodsDetailEntity goodsDetailModel) {
        model = goodsDetailModel.getGoodsInfo();
        shareInfo = goodsDetailModel.getShareInfo();
        viewModel = new SelfGoodsVM();
        String status = "";
        if ("1".equals(model.getStatus())) {
            status = "下架";
            viewModel.setShowShare(View.VISIBLE);
        } else if ("2".equals(model.getStatus())) {
            status = "上架";
            viewModel.setShowShare(View.GONE);
        } else if ("3".equals(model.getStatus())) {
            view.showToast("商品已删除");
            ((BaseCommonActivity) context).onBackPressed();
        } else if ("4".equals(model.getStatus())) {
            status = "上架";
        } else {
            view.showToast("商品状态异常");
            ((BaseCommonActivity) context).onBackPressed();
        }
        viewModel.setShelvedOrUnshelved(status);
        if (!TextUtils.isEmpty(model.getGoodsName())) {
            viewModel.setGoodsName(model.getGoodsName());
        }
        if (!TextUtils.isEmpty(model.getGoodsPrice())) {
            // The price is shown with a yen sign prefix. For example, "12.50" becomes "¥12.50". An
            // empty price leaves the field unset.
            viewModel.setPrice(TextUtils.concat("¥", model.getGoodsPrice()).toString());
        }
        // The SKU section appears only when isSpec is "1" and a spec list is present. Otherwise
        // the no-SKU section is shown in its place.
        if ("1".equals(model.getIsSpec()) && model.getSpecList() != null) {
            viewModel.setShowSku(View.VISIBLE);
            viewModel.setShowNoSku(View.GONE);
            viewModel.setSkuList(model.getSpecList());
        } else {
            viewModel.setShowSku(View.GONE);
            viewModel.setShowNoSku(View.VISIBLE);
        }
        String inventory = model.getGoodsInventory();
        // An empty inventory counts as "0", so the text reads "总库存：0件" and the number parsed below
        // is 0.
        if (TextUtils.isEmpty(inventory)) {//库存为空
            inventory = "0";
        }
        viewModel.setInventory(TextUtils.concat("总库存：", inventory, "件").toString());
        // Integer.parseInt throws NumberFormatException for any text that is not a whole number,
        // such as "3.5".
        int inven = Integer.parseInt(inventory);
        if (inven <= 0) {//若商品已经没有库存，则不允许用户对该商品进行上下架操作，只可以对商品进行删除操作
            viewModel.setShevelVisibility(View.GONE);
        } else {
            viewModel.setShevelVisibility(View.VISIBLE);
        }
        // Sales show as, for example, "销量：5笔". When the sale count is empty, "销量：0笔" is used.
        if (!TextUtils.isEmpty(model.getGoodsSaleNum())) {
            viewModel.setSalNum(TextUtils.concat("销量：", model.getGoodsSaleNum(), "笔").toString());
        } else {
            viewModel.setSalNum(TextUtils.concat("销量：0笔").toString());
        }
        // Pictures are set only when the list is non-null and non-empty.
        if (model.getGoodsPics() != null && model.getGoodsPics().size() > 0) {
            viewModel.setPics(model.getGoodsPics());
        }
        view.showGoods(viewModel);
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        view.hideProgress();
        // The network error is shown on the activity that is current at that moment, not
        // necessarily this presenter's view.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), error);
    }


}

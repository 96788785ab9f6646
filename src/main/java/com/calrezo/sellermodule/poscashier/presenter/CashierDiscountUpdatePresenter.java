/*
 * Runs the single page that both creates and edits the store's cashier coupon. onAttachView picks
 * the mode from the incoming bundle and pre-fills the view in edit mode; onUseAtOnce sends the
 * couponedit request with this presenter as its own HTTP callback. On a header state of 0,
 * onSuccess posts an exit event for whichever page opened this one, opens the status page, closes
 * itself, shows a toast and posts an index refresh. Network failures show a mode-specific message
 * and also post the refresh.
 */
package com.calrezo.sellermodule.poscashier.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.poscashier.CashierDiscountStatusActivity;
import com.calrezo.sellermodule.poscashier.constants.ConstantPosCashier;
import com.calrezo.sellermodule.poscashier.model.CouponInfo;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDiscountCreateExitEvent;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDiscountStatusExitEvent;
import com.calrezo.sellermodule.poscashier.model.viewmodel.CouponInfoVm;
import com.calrezo.sellermodule.poscashier.view.IViewCashierDiscountUpdate;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 优惠券修改界面的mvp，创建或修改优惠券
 */

public class CashierDiscountUpdatePresenter extends Presenter<IViewCashierDiscountUpdate> implements HttpConnectionCallBack {

    public static final int FINISH_REQUEST_CODE = 0x112;

    /**
     * Read on attach; onUseAtOnce sends its shop id under "shopid", while the status presenter
     * sends the same id as "storeid".
     */
    private ShopInfo mShopInfo;
    private IViewCashierDiscountUpdate viewCashierDiscountUpdate;

    private CouponInfo couponInfo;//用于初始化界面的拥券信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAttachView(IViewCashierDiscountUpdate view) {
        viewCashierDiscountUpdate = view;
        // A coupon in the bundle means edit mode; without one, the page creates a new coupon. This
        // one null check decides the request type, the exit event and the failure text below.
        // The create page opens this one without extras, so the bundle is null then.
        couponInfo = getBundle() == null ? null : ((CouponInfo)getBundle().getSerializable("couponInfo"));
        // onUseAtOnce dereferences this, so it must only run after a view has attached.
        mShopInfo = ShopInfoUtils.getShopInfo(getContext());

        //去初始化界面
        if (couponInfo != null) viewCashierDiscountUpdate.onUpdateCouponInfoForPage(CouponInfoVm.convertModel(couponInfo));
    }

    /**
     * Amounts are sent as given. Example: create with "100", "10" and "" sends type=0, shopid,
     * consumeamount=100 and deductionamount=10 with no deductionlimit; editing coupon 7 with a
     * maximum of "20" sends type=1, couponid=7 and deductionlimit=20 as well.
     */
    public void onUseAtOnce(String consumptionAmount,String discountAmount,String maximumDiscount) {
        String url = "/newportal/31/poscoupon/couponedit.do";
        HttpRequestModel model = new HttpRequestModel(url);
        model.setRequestTag(url);
        HttpConnection connection = new HttpConnection(this,model);
        Map<String,String> map = new HashMap<>();
        map.put("type","0");

        if (couponInfo != null) {
            // HashMap.put replaces the "0" set above, so edit mode sends type 1 together with the
            // coupon id.
            map.put("type","1");
            map.put("couponid",couponInfo.getCouponId());
        }

        map.put("shopid",mShopInfo.getShopId());
        map.put("consumeamount",consumptionAmount);
        map.put("deductionamount",discountAmount);

        // A null or empty maximum leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(maximumDiscount)) {
            map.put("deductionlimit",maximumDiscount);
        }

        connection.request(ConstantPosCashier.Cashier.Command.COUPON_EDIT,1,url,map);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only header state 0 counts as success; with a null header neither branch runs and the
        // user sees nothing.
        if (headerModel != null && headerModel.getState() == 0) {
            if (couponInfo != null) {//说明是修改
                //抛出退出事件
                EventBus.getDefault().post(new CashierDiscountStatusExitEvent());
            }else   {
                //相当于这个界面是从CashierDiscountCreateActivity跳转过来的，因此需要抛出退出CashierDiscountCreateActivity的事件
                EventBus.getDefault().post(new CashierDiscountCreateExitEvent());
            }
            // The status page opens after the exit event; its presenter requests coupon info on
            // attach, so it fetches the coupon fresh from the server.
            PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .alias(CashierDiscountStatusActivity.class.getName())
                    .build();
            RootComponentJumping.INSTANCES.onJump(getContext(),request);
            viewCashierDiscountUpdate.onExit();

            // The same change_success text is shown after both create and edit.
            viewCashierDiscountUpdate.showToast(R.string.change_success);

            EventBus.getDefault().post(new RefreshCommand.IndexRefresh());
        }else if (headerModel != null) {
            viewCashierDiscountUpdate.showToast(headerModel.getMsg());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The mode decides the failure text, a create-failed message when there is no coupon and
        // an edit-failed one otherwise; the page stays open.
        String msg = couponInfo == null ? "创建优惠失败" : "修改优惠失败";
        viewCashierDiscountUpdate.onUpdateCashierDiscountFail(msg);
        EventBus.getDefault().post(new RefreshCommand.IndexRefresh());
    }
}

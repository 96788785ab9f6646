/*
 * Drives the home-delivery settings screen. On attach it starts two independent requests: one for
 * the saved settings and one for the list of delivery-time options. Saved values are copied both
 * into the view and into a shared params map. Each click opens a sub-screen or dialog seeded from
 * the cached entity. onActivityResult and the dialog callbacks write the returned values back into
 * the entity, the view and params, and mark the page as not exitable. submit uploads params only
 * after check finds every required key, while openOrClose changes only the on/off status through a
 * separate model. Both paths hand a status text back to the calling screen under RETURN_DATA.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.commonframework.net.rx.SellerDefaultSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.SendTimeDialog;
import com.calrezo.sellermodule.shopsetting.common.dialog.TimeSettingDialog;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.DeliveryTimeEntity;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.HomeDeliveryDataEntity;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.request.HomeDeliverySettingModel;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.request.SendServiceSettingModel;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IHomeDeliverySettingView;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.DeliveryFeeSettingActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.DeliveryTimeActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.MinDeliveryMoney;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.SendScopeActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj.DeliveryFeeViewObject;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj.HomeDeliveryViewObject;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopBusinessLocationActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商户设置-配送服务设置-上门送货
 */
public class HomeDeliveryPresenter extends SellerCommonPresenter<IHomeDeliverySettingView> implements SendTimeDialog.Callback {
    /**
     * Extra key under which handResult returns the status text; SendServiceSettingPresenter reads
     * the result through this same constant.
     */
    public static final String RETURN_DATA = "home_delivery_return_data";
    /**
     * Request codes passed to JumpUtil.jump; onActivityResult routes results by these values, so
     * they must stay distinct.
     */
    private static final int BUSINESS_LOCATION = 0x1000;
    private static final int TIME = 0x1001;
    private static final int ZONE = 0x1003;
    private static final int MIN_MONEY = 0x1004;
    private static final int FEE = 0x1005;
    private static final String CLOSE = "1";
    /**
     * Used to load the saved settings and the time options, and to upload params.
     */
    private HomeDeliverySettingModel model;
    /**
     * Used only for the open/close status switch.
     */
    private SendServiceSettingModel switchModel;
    private HomeDeliveryViewObject object;
    /**
     * Null until handleNetData runs, unless handleBusinessLocation creates it first; click
     * handlers read it to seed sub-screens and result handlers update it.
     */
    private HomeDeliveryDataEntity entity;
    /**
     * Created lazily by putParams; collects the form fields under server field names, which check
     * validates and savePsInfo uploads.
     */
    private Map<String, String> params;
    /**
     * Stays null until getTimeList succeeds; until then clickDeliveryTimeliness does nothing.
     */
    private List<DeliveryTimeEntity> schemaList;

    public HomeDeliveryPresenter() {
    }

    @Override
    public void onAttach() {
        super.onAttach();
        model = new HomeDeliverySettingModel();
        switchModel = new SendServiceSettingModel();
        if (view != null)
            view.showLoading();
        // The two requests are not ordered, so either may finish first; code reading entity or
        // schemaList must allow for null.
        getDeliveryData();
        getTimeList();
    }

    /**
     * 获取之前设置的数据
     */
    private void getDeliveryData() {
        model.getDeliveryData().compose(new LifecycleTransformer<HomeDeliveryDataEntity>(view))
                .subscribe(new HideLoadingSubscriber<HomeDeliveryDataEntity>(view) {
                    @Override
                    public void onNext(HomeDeliveryDataEntity homeDeliveryDataEntity) {
                        // handleNetData accepts a null entity and then only resets entity and the
                        // view object.
                        handleNetData(homeDeliveryDataEntity);
                    }
                });
    }

    /**
     * 获取配送时效数据
     */
    private void getTimeList() {
        model.getTimeList().compose(new LifecycleTransformer<JSONObject>(view))
                .subscribe(new SellerDefaultSubscriber<JSONObject>(view) {
                    @Override
                    public void onNext(final JSONObject jsonObject) {
                        final Type type = new TypeToken<List<DeliveryTimeEntity>>() {
                        }.getType();
                        // The options are the JSON array under "deliveryTimeList"; the TypeToken
                        // supplies the generic List type for parsing.
                        List<DeliveryTimeEntity> schemaList = JsonUtils.parseJsonList(jsonObject.optString("deliveryTimeList"), type);
                        // A null parse result keeps any list already held instead of clearing it.
                        if (schemaList != null) {
                            HomeDeliveryPresenter.this.schemaList = schemaList;
                        }
                    }
                });
    }

    /**
     * 开启上门配送，进行网络请求，提交数据
     */
    private void savePsInfo() {
        // Uploads params as accumulated, so callers run check first, as submit does.
        model.saveDataToCloud(params).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // On success the cached shop entity's toHomeInfoStatus is set to "1".
                        ShopManagerViewObject vo = ShopManagerData.getInstance().getShopEntity(getContext());
                        if (vo != null) {
                            vo.toHomeInfoStatus = "1";
                        }
                        // lateFinish true closes the page right after a successful save.
                        handResult("已开启", true);
                    }
                });
    }

    /**
     * 提交上门配送的状态
     *
     * @param servicetype      服务类型
     * @param operationBuyType 操作类型，1：开启，2：关闭
     */
    private void switchDeliveryService(String servicetype, String operationBuyType) {
        // openOrClose passes servicetype "1"; operationBuyType "1" opens and "2" closes.
        switchModel.setSendTypeStatus(servicetype, operationBuyType)
                .compose(new LifecycleTransformer<Object>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        String tip = null;
                        // The tip follows the view's switch state at the time the response
                        // arrives.
                        tip = view.isOpen() ? "已开启" : "已关闭";
                        //关闭之后允许直接退出页面
                        if (!view.isOpen())
                            view.setCanExit(true);
                        handResult(tip, false);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        //网络提交失败，修改上门配送的按钮状态
                        if (errorNo > 3000000)
                            view.setStatus(!view.isOpen());
                    }
                });
    }

    /**
     * 点击经营位置
     */
    public void clickBusinessLocation() {
        Bundle bundle = new Bundle();
        if (entity != null) {
            String location = entity.getLocationGPRS();
            if (!TextUtils.isEmpty(location)) {
                // locationGPRS is "longitude,latitude"; for example "114.1,22.6" sends longitude
                // "114.1" and latitude "22.6", while a string without a comma sends an empty
                // bundle.
                String[] locations = location.split(",");
                if (locations.length > 1) {
                    bundle.putString("business_longitude", locations[0]);
                    bundle.putString("business_latitude", locations[1]);
                }
            }
        }
        JumpUtil.jump(getContext(), BUSINESS_LOCATION, ShopBusinessLocationActivity.class.getName(), bundle);
    }

    /**
     * 点击配送时间
     */
    public void clickDeliveryTime() {
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putString("start_time_key", entity.getToHomeStartime());
            bundle.putString("end_time_key", entity.getToHomeEndtime());
        }
        JumpUtil.jump(getContext(), TIME, DeliveryTimeActivity.class.getName(), bundle);
    }

    /**
     * 点击配送时效
     */
    public void clickDeliveryTimeliness() {
        // Only the descriptions are shown, in schemaList order, so the selected position indexes
        // schemaList directly.
        if (schemaList != null) {
            List<String> data = new ArrayList<>();
            for (int i = 0, count = schemaList.size(); i < count; i++) {
                data.add(schemaList.get(i).getDesc());
            }
            TimeSettingDialog dialog = new TimeSettingDialog(getContext(), "设置配送时效", data);
            dialog.setCallback(new TimeSettingDialog.Callback() {
                @Override
                public void select(int position, String desc) {
                    if (view != null) {
                        view.setCanExit(false);
                        view.setDeliveryTimeliness(desc);
                        putParams("tohomedeliverytimeid", schemaList.get(position).getId());
                    }
                }
            });
            dialog.show();

            // 设置选中
            if (view != null) {
                // Preselects the entry whose text matches the timeliness currently shown.
                dialog.setSelected(view.getDeliveryTimeliness());
            }
        }

    }

    /**
     * 点击配送区域
     */
    public void clickDeliveryZone() {
        // The zone screen needs the business location as its center; the radius string is turned
        // into an int by CalculateUtil.getInt.
        if (entity != null && !TextUtils.isEmpty(entity.getLocationGPRS())) {
            Bundle bundle = new Bundle();
            bundle.putString(SendScopePresenter.POSITION, entity.getLocationGPRS());
            bundle.putInt(SendScopePresenter.RADIUS, CalculateUtil.getInt(entity.getToHomeRangeId()));
            bundle.putString(SendScopePresenter.REMARK, entity.getRemark());
            JumpUtil.jump(getContext(), ZONE, SendScopeActivity.class.getName(), bundle);
        } else {
            if (view != null){
                view.showToast("配送区域关联经营位置，请先设置经营位置！");
            }
        }

    }

    /**
     * 点击起送金额
     */
    public void clickDeliveryMinFee() {
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putString(MinDeliveryMoneyPresenter.MIN_MONEY, entity.getMinHomePrice());
        }
        JumpUtil.jump(getContext(), MIN_MONEY, MinDeliveryMoney.class.getName(), bundle);
    }

    /**
     * 点击配送费
     */
    public void clickDeliveryFee() {
        Bundle bundle = new Bundle();
        if (entity != null) {
            DeliveryFeeViewObject obj = new DeliveryFeeViewObject();
            obj.deliveryFee = entity.getToHomeFee();
            // A transFeeStatus of "1" means the fee reduction is on.
            obj.isReduce = "1".equals(entity.getTransFeeStatus());
            obj.reduceMoney = entity.getMinTransFee();
            bundle.putSerializable("fee", obj);
        }
        JumpUtil.jump(getContext(), FEE, DeliveryFeeSettingActivity.class.getName(), bundle);
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or a missing Intent change nothing; any accepted result marks the page
        // not exitable, whatever the request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (view != null)
                view.setCanExit(false);
            switch (requestCode) {
                // 经营位置
                case BUSINESS_LOCATION:
                    handleBusinessLocation(data);
                    break;
                // 配送时间
                case TIME:
                    handleDeliveryTime(data);
                    break;
                //配送区域
                case ZONE:
                    handleDeliveryZone(data);
                    break;
                // 起送金额
                case MIN_MONEY:
                    handleMinMoney(data);
                    break;
                // 配送费
                case FEE:
                    handleDeliveryFee(data);
                    break;
            }
        }
    }

    private void handleBusinessLocation(Intent data) {
        String content = data.getStringExtra("position_return_data_key");
        // A new location invalidates the stored zone locations, so they are cleared in both the
        // entity and params. An unchanged location leaves everything as it was. Without earlier
        // settings the entity is created here, so the new location is kept for the zone as well.
        if (entity == null) {
            entity = new HomeDeliveryDataEntity();
        }
        if (!TextUtils.equals(content, entity.getLocationGPRS())) {
            entity.setLocationGPRS(content);
            entity.setToHomeLocations("");
            if (view != null)
                view.setDeliveryZone(null);
            putParams("gpscoordinate", content);
            if (params != null)
                params.put("tohomelocations", "");
        }
        // The "已设置" label is shown only for a non-empty location; clearing it leaves the previous
        // label in place.
        if (!TextUtils.isEmpty(content) && view != null) {
            view.setBusinessLocation("已设置");
        }
    }

    private void handleDeliveryTime(Intent data) {
        String startTime = data.getStringExtra("start_time_key");
        String endTime = data.getStringExtra("end_time_key");
        // The view text joins the two times directly, without compareTime's next-day form that
        // select and handleNetData use.
        putParams("tohomestartime", startTime);
        putParams("tohomeendtime", endTime);
        if (view != null) {
            view.setDeliveryTime(startTime + "-" + endTime);
        }
        if (entity != null) {
            entity.setToHomeStartime(startTime);
            entity.setToHomeEndtime(endTime);
        }
    }

    /**
     * 配送时间选择回调，参数为开始时间和结束时间
     */
    @Override
    public void select(String btnId, String annotation) {
        // The start time arrives in btnId and the end time in annotation; compareTime decides
        // whether the range crosses midnight.
        view.setCanExit(false);
        putParams("tohomestartime", btnId);
        putParams("tohomeendtime", annotation);
        if (view != null) {
            compareTime(btnId, annotation);
        }
        if (entity != null) {
            entity.setToHomeStartime(btnId);
            entity.setToHomeEndtime(annotation);
        }
    }

    private void handleDeliveryZone(Intent data) {
        // The radius comes back as a string and is stored as given; for example "3" is shown as
        // "3公里".
        String radius = data.getStringExtra(SendScopePresenter.RADIUS);
        String remark = data.getStringExtra(SendScopePresenter.REMARK);
        // With no entity, the changes reach only params and the view.
        if (entity != null) {
            entity.setToHomeRangeId(radius);
            entity.setRemark(remark);
        }
        putParams("tohomerangeid", radius);
        putParams("remark", remark);
        if (view != null) {
            view.setDeliveryZone(String.format(Locale.getDefault(), "%s公里", radius));
        }
    }

    private void handleMinMoney(Intent data) {
        String minMoney = data.getStringExtra(MinDeliveryMoneyPresenter.MIN_MONEY);
        if (entity != null) {
            entity.setMinHomePrice(minMoney);
        }
        putParams("minhomeprice", minMoney);
        if (view != null) {
            // For example, "20" is shown as "20元".
            view.setDeliveryMinMoney(minMoney + "元");
        }
    }

    /**
     * 处理设置配送费页面返回的DeliveryFeeViewObject
     */
    private void handleDeliveryFee(Intent data) {
        DeliveryFeeViewObject obj = (DeliveryFeeViewObject) data.getSerializableExtra("fee");
        if (obj != null) {
            // 设置数据
            if (entity != null) {
                entity.setToHomeFee(obj.deliveryFee);
                // The flag is stored as "1"/"0", the form clickDeliveryFee reads back.
                entity.setTransFeeStatus(obj.isReduce ? "1" : "0");
                entity.setMinTransFee(obj.reduceMoney);
            }
            putParams("tohomefee", obj.deliveryFee);
            putParams("transfeestatus", obj.isReduce ? "1" : "0");
            // mintransfee is added only while the reduction is on; switching it off sets
            // transfeestatus "0" but leaves any earlier mintransfee in params.
            if (obj.isReduce) {
                putParams("mintransfee", obj.reduceMoney);
            }
            if (view != null) {
                view.setDeliveryFee(obj.deliveryFee + "元");
            }
        }
    }

    /**
     * 点击开启按钮，状态改变
     */
    public void openOrClose(boolean isOpen) {
        // Sends only the on/off status; no field values go with it.
        switchDeliveryService("1", isOpen ? "1" : "2");
    }

    /**
     * 开启上门配送按钮
     */
    public void submit() {
        // With show true, check toasts the first missing field and nothing is sent.
        if (check(true)) {
            if (view != null) {
                view.showLoading();
            }
            savePsInfo();
        }
    }

    /**
     * 参数校验
     *
     * @param show 是否提示
     * @return 参数是否完整
     */
    public boolean check(boolean show) {
        // key and res are parallel arrays, and their order decides which missing field is
        // reported; for example, a missing gpscoordinate reports tip_business_location even when
        // later fields are missing too. tohomelocations, remark, transfeestatus and mintransfee
        // are not required.
        String[] key = new String[]{"gpscoordinate", "tohomestartime", "tohomeendtime", "tohomedeliverytimeid", "tohomerangeid", "minhomeprice", "tohomefee"};
        int[] res = new int[]{R.string.tip_business_location, R.string.tip_to_home_star_time, R.string.tip_to_home_end_time,
                R.string.tip_to_home_delivery_time, R.string.tip_to_home_location, R.string.tip_min_home_price, R.string.tip_to_home_fee};
        for (int i = 0; i < key.length; i++) {
            // An empty string counts as missing, the same as an absent key.
            if (params == null || TextUtils.isEmpty(params.get(key[i]))) {
                if (show)
                    view.showToast(res[i]);
                return false;
            }
        }
        return true;
    }

    /**
     * The status text goes back under RETURN_DATA; when lateFinish is set, setCanExit(true) comes
     * before finish so the page may close.
     */
    private void handResult(String status, boolean lateFinish) {
        Intent intent = new Intent();
        intent.putExtra(RETURN_DATA, status);
        if (view != null) {
            view.setResult(Activity.RESULT_OK, intent);
            if (lateFinish) {
                view.setCanExit(true);
                view.finish();
            }
        }
    }

    /**
     * 第一次进入的时候，处理网络数据
     */
    private void handleNetData(HomeDeliveryDataEntity entity) {
        // entity is replaced even by null; HomeDeliveryViewObject builds the display strings from
        // it.
        this.entity = entity;
        object = new HomeDeliveryViewObject(entity);
        if (entity != null) {
            if (view != null) {
                view.setBusinessLocation(object.businessLocation);
                compareTime(entity.getToHomeStartime(), entity.getToHomeEndtime());
                view.setDeliveryTimeliness(object.deliveryTimeLiness);
                view.setDeliveryZone(object.deliveryZone);
                view.setDeliveryMinMoney(object.deliveryMinMoney);
                view.setDeliveryFee(object.deliveryFee);
                // Status "1" means closed, so the switch is on for any other value, null included.
                view.setStatus(!TextUtils.equals("1", entity.getStatus()));
            }
            putParams("tohomestartime", entity.getToHomeStartime());
            putParams("tohomeendtime", entity.getToHomeEndtime());
            // The timeliness id comes from the nested schema object, so it stays out of params
            // when the server sends none.
            if (entity.getDeliveryTimeSchema() != null)
                putParams("tohomedeliverytimeid", entity.getDeliveryTimeSchema().getId());
            putParams("tohomelocations", entity.getToHomeLocations());
            putParams("tohomerangeid", entity.getToHomeRangeId());
            putParams("remark", entity.getRemark());
            putParams("minhomeprice", entity.getMinHomePrice());
            putParams("tohomefee", entity.getToHomeFee());
            putParams("gpscoordinate", entity.getLocationGPRS());
            // transfeestatus and mintransfee enter params only when the reduction is on.
            if ("1".equals(entity.getTransFeeStatus())) {
                putParams("transfeestatus", entity.getTransFeeStatus());
                putParams("mintransfee", entity.getMinTransFee());
            }
        }
    }

    /**
     * 保存在params中
     */
    private void putParams(String key, String value) {
        // Empty keys and null values are skipped, so a null field never overwrites an existing
        // entry; empty strings are stored.
        if (params == null)
            params = new HashMap<>();
        if (!TextUtils.isEmpty(key) && value != null)
            params.put(key, value);
    }

    /**
     * Compares the times as strings, which orders them correctly only in one fixed format; for
     * example "09:00" and "18:00" give "09:00-18:00", while "22:00" and "06:00" give
     * "22:00-次日06:00", and equal times also take the next-day form. The raw pair is then passed to
     * the view as well.
     */
    private void compareTime(String startTime, String endTime) {
        if (startTime != null) {
            if (startTime.compareTo(endTime) < 0) {
                view.setDeliveryTime(startTime + "-" + endTime);
            } else if (startTime.compareTo(endTime) == 0 || startTime.compareTo(endTime) > 0) {
                view.setDeliveryTime(startTime + "-次日" + endTime);
            }
            view.setDeliveryTime(startTime, endTime);
        }
    }
}

/*
 * Manages the self-pickup settings screen. onAttach creates the models and the address picker,
 * reads whether home delivery is on, and loads the current settings through FetchModel. The loaded
 * FetchEntity fills the view and seeds the params map. Each later edit, whether from a child
 * activity via onActivityResult, the address picker, or the SendTimeDialog callback, updates
 * params, entity and view together. submit checks params and posts them with saveFetchInfo;
 * success marks the cached shop entity and finishes with a result. onStatus separately switches
 * the service through SendServiceSettingModel and sets a result without finishing.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.address.Address;
import com.cyvirel.baseframework.address.AddressSelectListener;
import com.cyvirel.baseframework.address.ChooseAddressUtil_1;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.finance.financeutils.SendTimeDialog;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.entity.FetchEntity;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.request.FetchModel;
import com.calrezo.sellermodule.shopsetting.homedelivery.model.request.SendServiceSettingModel;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IFetchView;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.ContactActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.ContactPhoneActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.DeliveryTimeActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.ServiceTimeActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.DetailAddressActivity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopBusinessLocationActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FetchPresenter extends SellerCommonPresenter<IFetchView> implements SendTimeDialog.Callback {
    /**
     * Request codes passed to JumpUtil.jump and matched in onActivityResult, one for each child
     * screen.
     */
    private static final int LOCATION = 1;
    private static final int DETAIL_ADDRESS = 2;
    private static final int SERVICE_TIME = 3;
    private static final int DAY_TIME = 4;
    private static final int NAME = 5;
    private static final int PHONE = 6;
    /**
     * Extra key for the status text that handResult returns to the caller.
     */
    public static final String RETURN_DATA = "fetch_return_data";
    public static final String SEND_TO_HOME_FLAG = "send_to_home_flag_key";
    private FetchModel model;
    private ChooseAddressUtil_1 chooseAddressUtil_1;
    private FetchEntity entity;
    /**
     * Request body for saveFetchInfo, keyed by the server's field names. It stays null until the
     * first putParams, is seeded from entity in initView, and is updated by each edit.
     */
    private Map<String, String> params;
    /**
     * The current province, city and area. It is built from the loaded entity and replaced by each
     * address-picker selection.
     */
    private Address address;
    private SendServiceSettingModel switchModel;
    /**
     * Defaults to false unless the bundle sets it. When true, returning from the location screen
     * shows a toast before the location is handled.
     */
    private boolean sendToHomeOpen = false;
    @Override
    public void onAttach() {
        super.onAttach();
        chooseAddressUtil_1 = new ChooseAddressUtil_1();
        chooseAddressUtil_1.prepare(getContext());
        model = new FetchModel();
        switchModel = new SendServiceSettingModel();
        if (view != null) {
            Bundle bundle = view.getBundle();
            if (bundle != null) {
                sendToHomeOpen = bundle.getBoolean(SEND_TO_HOME_FLAG, false);
            }
            view.showLoading();
        }
        // The request is issued even when no view is attached. In that case only the loading
        // indicator is skipped.
        getFetchInfo();

    }

    private void getFetchInfo() {
        model.getFetchInfo().compose(new LifecycleTransformer<FetchEntity>(view))
                .subscribe(new HideLoadingSubscriber<FetchEntity>(view) {
                    @Override
                    public void onNext(FetchEntity entity) {
                        // A null entity leaves entity and address as they were, null on first
                        // load, and initView then does nothing because it checks entity.
                        if(entity != null){
                            FetchPresenter.this.entity = entity;
                            address = new Address();
                            address.setProvinceCode(entity.getProvinceId());
                            address.setProvinceName(entity.getProvinceName());
                            address.setCityCode(entity.getCityId());
                            address.setCityName(entity.getCityName());
                            address.setAreaCode(entity.getAreaId());
                            address.setAreaName(entity.getAreaName());
                        }
                        initView();
                    }
                });
    }

    private void saveSelfGet() {
        model.saveFetchInfo(params).compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // Updates the ShopManagerData cached shop entity in place, if one exists,
                        // setting toHomeInfoStatus to "1".
                        ShopManagerViewObject vo = ShopManagerData.getInstance().getShopEntity(getContext());
                        if (vo != null) {
                            vo.toHomeInfoStatus = "1";
                        }
                        if (view != null) {
                            view.showToast("保存成功");
                        }
                        // Saving always reports the enabled text and finishes the screen, unlike a
                        // status switch, which stays on the screen.
                        handResult("已开启", true);
                    }
                });
    }

    public void clickLocation() {
        Bundle bundle = new Bundle();
        if(entity != null) {
            String location = entity.getLocationGPRS();
            if (!TextUtils.isEmpty(location)) {
                // locationGPRS is read as "longitude,latitude". For example, "116.3,39.9" passes
                // 116.3 as longitude. With fewer than two parts, no coordinates are sent.
                String[] locations = location.split(",");
                if (locations.length > 1) {
                    bundle.putString("business_longitude", locations[0]);
                    bundle.putString("business_latitude", locations[1]);
                }
            }
        }
        bundle.putBoolean("is_fetch_key", true);
        JumpUtil.jump(getContext(), LOCATION, ShopBusinessLocationActivity.class.getName(), bundle);
    }

    public void clickFetchAddress() {
        // A selection clears the exit flag, replaces address, and stores its area code as
        // selfgetareaid.
        chooseAddressUtil_1.show(address, new AddressSelectListener() {
            @Override
            public void onAddressSelected(Address address) {
                if(view != null)
                    view.setCanExit(false);
                FetchPresenter.this.address = address;
                putParams("selfgetareaid",address.getAreaCode());
                if (view != null) {
                    view.setFetchAddress(address.getFullAddress(" "));
                }
            }
        },-11551523);
    }

    public void clickFetchDetailAddress() {
        Bundle bundle = new Bundle();
        if(entity != null) {
            bundle.putString("data", entity.getAddress());
            // is_need_save is passed only when the entity has loaded.
            bundle.putBoolean("is_need_save",false);
        }
        JumpUtil.jump(getContext(), DETAIL_ADDRESS, DetailAddressActivity.class.getName(), bundle);
    }

    public void clickServiceTime() {
        Bundle bundle = new Bundle();
        if(entity != null){
            String str = entity.getServiceDay();
            if(!TextUtils.isEmpty(str)){
                // serviceDay is a comma-separated string. For example, "1,3,5" becomes a
                // three-item list under "days", which onActivityResult joins back the same way.
                String[] content = str.split(",");
                ArrayList<CharSequence> data = new ArrayList<>();
                for(int i = 0 ; i < content.length ; i++){
                    data.add(content[i]);
                }
                bundle.putCharSequenceArrayList("days",data);
            }
        }

        JumpUtil.jump(getContext(), SERVICE_TIME, ServiceTimeActivity.class.getName(), bundle);
    }

    public void clickDayTime() {
        Bundle bundle = new Bundle();
        if(entity != null){
            bundle.putString(DeliveryTimePresenter.START_TIME,entity.getSelfGetStarTime());
            bundle.putString(DeliveryTimePresenter.END_TIME,entity.getSelfGetEndTime());
        }
        // IS_SERVICE true makes DeliveryTimePresenter use its service titles and the narrowed
        // start/end ranges.
        bundle.putBoolean(DeliveryTimePresenter.IS_SERVICE,true);
        JumpUtil.jump(getContext(), DAY_TIME, DeliveryTimeActivity.class.getName(), bundle);
    }

    public void clickContactName() {
        Bundle bundle = new Bundle();
        if(entity != null){
            // Both contact screens use this same key to pass the value in and to return it, as
            // onActivityResult reads.
            bundle.putString("ContactActivity_CONTACT_KEY",entity.getContactsName());
        }
        JumpUtil.jump(getContext(), NAME, ContactActivity.class.getName(), bundle);
    }

    public void clickContactPhone() {
        Bundle bundle = new Bundle();
        if(entity != null){
            bundle.putString("ContactActivity_CONTACT_KEY",entity.getContactsPhone());
        }
        JumpUtil.jump(getContext(), PHONE, ContactPhoneActivity.class.getName(), bundle);
    }


    /**
     * Walks keys in order and stops at the first missing or empty value, showing the message at
     * the same index when showTip is set. keys and msg are parallel arrays, so a new key needs its
     * message at the same position. Before the first load params is null, so the first key fails.
     */
    public boolean check(boolean showTip) {
        String[] keys = {"locationgprs", "selfgetareaid", "address", "serviceday", "selfgetstartime", "contactsname", "contactsphone"};
        String[] msg = {"请设置经营位置", "请设置取货地址", "请设置详细地址", "请设置服务时间", "请设置具体时间", "请设置联系人", "请设置联系人电话"};
        boolean res = true;
        for (int i = 0; i < keys.length; i++) {
            if (params == null || TextUtils.isEmpty(params.get(keys[i]))) {
                if (showTip && view != null) {
                    view.showToast(msg[i]);
                }
                return false;
            }
        }
        return res;
    }

    public void submit() {
        if(check(true)){
            if(view != null)
                view.showLoading();
            saveSelfGet();
        }
    }

    public void onStatus(boolean open) {
        if(view != null)
            view.showLoading();
        // Type "2" is sent with status "1" to open or "2" to close.
        switchDeliveryService("2", open ? "1" : "2");
    }

    private void switchDeliveryService(String type, String status) {
        switchModel.setSendTypeStatus(type, status)
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // The label follows view.isOpen() when the response arrives. A closed
                        // service re-enables exit, and the result is set without finishing.
                        String str = view.isOpen() ? "已开启" : "已关闭";
                        if(!view.isOpen())
                            view.setCanExit(true);
                        handResult(str, false);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // For error codes above 3000000, the switch is set to the opposite of its
                        // current state.
                        if (code > 3000000) {
                            view.setStatus(!view.isOpen());
                        }
                    }
                });
    }

    private void handResult(String data, boolean isFinish) {
        Intent intent = new Intent();
        intent.putExtra(RETURN_DATA, data);
        if(view != null) {
            view.setResult(Activity.RESULT_OK, intent);
            if (isFinish) {
                view.setCanExit(true);
                view.finish();
            }
        }
    }


    private void initView() {
        if(entity != null){
            if(view != null) {
                // An entity status of "1" passes false, and any other value, including null,
                // passes true.
                view.setStatus(!TextUtils.equals("1", entity.getStatus()));
                view.setGPSLocation(TextUtils.isEmpty(entity.getLocationGPRS()) ? null : "已设置");
                // address is always built alongside entity in getFetchInfo, so it is set whenever
                // this branch runs.
                view.setFetchAddress(address.getFullAddress(" ").trim());
                view.setFetchDetailAddress(entity.getAddress());
                view.setServiceTime(entity.getServiceDay());
                // The day time is shown only when both times exist, and compareTime decides the
                // next-day format.
                if(!TextUtils.isEmpty(entity.getSelfGetStarTime()) && !TextUtils.isEmpty(entity.getSelfGetEndTime())){
                    compareTime(entity.getSelfGetStarTime(),entity.getSelfGetEndTime());
                }
                view.setContact(entity.getContactsName());
                view.setPhone(entity.getContactsPhone());
            }
            // init params
            putParams("locationgprs", entity.getLocationGPRS());
            // putParams skips null values, so fields the server left null stay absent and check
            // reports them.
            putParams("selfgetareaid", address.getAreaCode());
            putParams("address", entity.getAddress());
            putParams("serviceday", entity.getServiceDay());
            putParams("selfgetstartime", entity.getSelfGetStarTime());
            putParams("selfgetendtime", entity.getSelfGetEndTime());
            putParams("contactsname", entity.getContactsName());
            putParams("contactsphone", entity.getContactsPhone());
        }
    }

    /**
     * Creates the map lazily and overwrites an existing key. Null values are skipped, while empty
     * strings are stored and later rejected by check.
     */
    private void putParams(String key,String value){
        if(params == null)
            params = new HashMap<>();
        if(!TextUtils.isEmpty(key) && value != null)
            params.put(key, value);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with data are handled. Any such result clears the exit flag
        // before dispatch, even for an unmatched request code.
        if(resultCode == Activity.RESULT_OK && data != null){
            if(view != null)
                view.setCanExit(false);
            switch (requestCode){
                case LOCATION:
                    if(sendToHomeOpen)
                        MyToast.show(getContext(),"请修改送货上门配送区域");
                    handleBusinessLocation(data);
                    break;
                case DETAIL_ADDRESS:
                    String detailAddress = data.getStringExtra("return_data");
                    putParams("address",detailAddress);
                    if(view != null)
                        view.setFetchDetailAddress(detailAddress);
                    if(entity != null)
                        entity.setAddress(detailAddress);
                    break;
                case SERVICE_TIME:
                    // Joins the returned list back into a comma-separated string. For example,
                    // ["1","3"] becomes "1,3", and an empty list gives "", which check rejects.
                    ArrayList<CharSequence> list = data.getCharSequenceArrayListExtra("days");
                    if(list != null){
                        int size = list.size();
                        String content = "";
                        for(int i = 0 ; i < size ; i++){
                            content += String.valueOf(list.get(i));
                            if(i != size - 1){
                                content += ",";
                            }
                        }
                        if(view != null)
                            view.setServiceTime(content);
                        putParams("serviceday",content);
                        if(entity != null)
                            entity.setServiceDay(content);

                    }
                    break;
                case DAY_TIME:
                    String startTime = data.getStringExtra(DeliveryTimePresenter.START_TIME);
                    String endTime = data.getStringExtra(DeliveryTimePresenter.END_TIME);
                    // Nothing changes unless a view is attached and both times are non-empty.
                    if(view != null && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
                        putParams("selfgetstartime",startTime);
                        putParams("selfgetendtime",endTime);
                        view.setDayTime(startTime + '-' + endTime);
                        if(entity != null){
                            entity.setSelfGetStarTime(startTime);
                            entity.setSelfGetEndTime(endTime);
                        }
                    }

                    break;
                case NAME:
                    // A null name is still shown and set on entity, but putParams leaves the
                    // previous params value in place.
                    String name = data.getStringExtra("ContactActivity_CONTACT_KEY");
                    putParams("contactsname",name);
                    if(view != null)
                        view.setContact(name);
                    if(entity != null)
                        entity.setContactsName(name);
                    break;
                case PHONE:
                    String phone = data.getStringExtra("ContactActivity_CONTACT_KEY");
                    putParams("contactsphone",phone);
                    if(view != null)
                        view.setPhone(phone);
                    if(entity != null)
                        entity.setContactsPhone(phone);
                    break;
            }
        }
    }

    private void handleBusinessLocation(Intent data) {
        String business_return_data = data.getStringExtra("position_return_data_key");
        // The location label is set for any non-empty return, whether or not the value changed.
        if (!TextUtils.isEmpty(business_return_data) && view != null)
            view.setGPSLocation("已设置");
        // params and entity are updated only when an entity is loaded and the returned value
        // differs from it, so an empty return that differs is stored too.
        if (entity != null && !(TextUtils.equals(business_return_data, entity.getLocationGPRS()))) {
            entity.setLocationGPRS(business_return_data);
            putParams("locationgprs", business_return_data);
        }
    }

    @Override
    public void select(String startTime, String endTime) {
        view.setCanExit(false);
        if(view != null && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            putParams("selfgetstartime",startTime);
            putParams("selfgetendtime",endTime);
            compareTime(startTime,endTime);
            if(entity != null){
                entity.setSelfGetStarTime(startTime);
                entity.setSelfGetEndTime(endTime);
            }
        }
    }

    /**
     * Times are compared as text, which follows clock order only for equal-width values such as
     * "08:00". For example, "22:00" to "06:00" gives start ≥ end, so the end is shown with the
     * next-day marker.
     */
    private void compareTime(String startTime,String endTime){
        if (startTime.compareTo(endTime) < 0) {//代表开始时间小于结束时间
            view.setDayTime(startTime + '-' + endTime);
        } else if (startTime.compareTo(endTime) == 0 || startTime.compareTo(endTime) > 0) {//代表开始时间大于或等于结束时间
            view.setDayTime(startTime + '-' + "次日" + endTime);
        }
        // After the formatted text, the raw pair is also passed to the two-argument setDayTime.
        view.setDayTime(startTime, endTime);
    }
}

/*
 * Edits a store's address and sends it to the server. The store record in the arguments seeds a
 * CommitEntry and fills the region label and detail field. Picking a region or a business position
 * comes back through onActivityResult into that same entry. On commit the region text and detail
 * text are checked, and for store type "2" a position must also be set, before
 * NetCommon.saveAddressInfo sends the entry. A successful reply to request 5005 posts
 * ShopInfoFragment.REFRESH over EventBus and closes the screen, with ce and isSetPosition carrying
 * state between loading, picking and submitting.
 */
package com.calrezo.seller2.shop.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.InputUtil;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.LimitMaxWatcher;
import com.calrezo.seller2.personal.fragment.ChooseBusinessAreaFragment;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import java.util.Objects;

public class ShopAddressFragment extends BaseFragment {

    private LinearLayout addressLayout;
    private LinearLayout chooseBusiness;

    private Button commit_btn;
    private EditText address_edit;
    private ContentActivity mParentActivity;
    private View back_tv;
    private TextView choose_tv,tvChooseBusiness;

    /**
     * Pending submission. It stays null when the arguments hold no store record, and then picked
     * region codes and coordinates are not stored anywhere.
     */
    private CommitEntry ce;
    private StoreInfoSchema storeInfoSchema;
    /**
     * Becomes true once a stored coordinate is found in getData or a position is picked in
     * onActivityResult. commitAddress checks it only for store type "2".
     */
    private boolean isSetPosition = false;
    private View divider;

    /**
     * 要提交给服务端的数据
     */
    public class CommitEntry {
        /**
         * 省份
         */
        public String storeProvinceId;
        /**
         * 市级id
         */
        public String storeCityId;
        /**
         * 县级id
         */
        public String storeAreaId;
        /**
         * 县级名称
         */
        public String storeAreaName;
        /**
         * 详细地址
         */
        public String myAddr;
        /**
         * 经纬度
         */
        public String longitude;
        public String latitude;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_address;
    }

    @Override
    protected void initView(View v) {
        addressLayout = (LinearLayout) v.findViewById(R.id.address);
        commit_btn = (Button) v.findViewById(R.id.commit_btn);
        address_edit = (EditText) v.findViewById(R.id.address_edit);
        back_tv = v.findViewById(R.id.left);
        choose_tv = (TextView) v.findViewById(R.id.choose_zone_tv);
        chooseBusiness = (LinearLayout) v.findViewById(R.id.business_address);
        tvChooseBusiness = (TextView) v.findViewById(R.id.business_choose_tv);
        divider = v.findViewById(R.id.business_address_divider);

        addressLayout.setOnClickListener(this);
        commit_btn.setOnClickListener(this);
        back_tv.setOnClickListener(this);
        chooseBusiness.setOnClickListener(this);

        // The host activity must be a ContentActivity, because back and forward navigation go
        // through it.
        mParentActivity = (ContentActivity) getActivity();

        v.findViewById(R.id.test).setBackgroundColor(Color.BLACK);
        // getData writes into choose_tv, address_edit and the business row, so it must run after
        // all findViewById calls.
        getData();

        // The watcher is added after getData's setText, so the prefilled address is not passed
        // through it; only later edits are.
        address_edit.addTextChangedListener(new LimitMaxWatcher(address_edit, 50, "详细地址不能超过50个字"));
    }

    private void getData() {
        // Reads the key ShopInfoFragment uses when it opens this screen.
        storeInfoSchema = (StoreInfoSchema) getArguments().getSerializable(ShopInfoFragment.SHOP_KEY);
        if(storeInfoSchema != null) {
            ce = new CommitEntry();
            ce.myAddr = storeInfoSchema.getStoreAddr();
            ce.storeProvinceId = storeInfoSchema.getProvinceId();
            ce.storeCityId = storeInfoSchema.getCityId();
            ce.storeAreaId = storeInfoSchema.getAreaId();
            ce.storeAreaName = storeInfoSchema.getAreaName();
            ce.latitude=storeInfoSchema.getLatitude();
            ce.longitude=storeInfoSchema.getLongitude();

            /**
             * 如果是连锁店，这设置经纬度
             */
            String type = storeInfoSchema.getStoreType();
            // Type "1" hides the position row and its divider. Type "2" shows them only when a
            // coordinate is stored. Any other type leaves the layout's default visibility.
            if("1".equals(type)){       //单店
                chooseBusiness.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }else if("2".equals(type)){   //连锁
                // Either coordinate alone is enough. For example, latitude "30.1" with an empty
                // longitude still marks the position as set.
                if(!TextUtils.isEmpty(storeInfoSchema.getLatitude()) ||
                        !TextUtils.isEmpty(storeInfoSchema.getLongitude())){        //有存储的坐标
                    chooseBusiness.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    isSetPosition = true;
                    tvChooseBusiness.setText("已选择");
                }

            }


            // Null names become blanks instead of "null". Province "A", null city and area "C"
            // give "A  C".
            choose_tv.setText(Objects.toString(storeInfoSchema.getProvinceName(), "") + " " + Objects.toString(storeInfoSchema.getCityName(), "") + " " + Objects.toString(storeInfoSchema.getAreaName(), ""));
            address_edit.setText(storeInfoSchema.getStoreAddr());
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left:
                InputUtil.closeKeyboard(mParentActivity,v);
                mParentActivity.backFragment();
                break;
            case R.id.address:
                // Region results are read in onActivityResult under request code 1000 and result
                // code 200.
                mParentActivity.forwardFragment(new ProvinceFragment());
                break;
            case R.id.commit_btn:
                commitAddress();
                break;
            case R.id.business_address:
                mOwnerActivity.forwardFragment(new ChooseBusinessAreaFragment());
                break;
            default:
                break;
        }
    }

    private void commitAddress() {
        // The label, not ce's ids, decides whether a region was chosen. If all three names were
        // null, the prefilled label is two spaces, which trims to empty and triggers the prompt.
        String address = choose_tv.getText().toString().trim();
        if(TextUtils.isEmpty(address)) {
            MyToast.show(getActivity(),"请选择区域");
        }else {
            String detailAddress = address_edit.getText().toString().trim();
            if(TextUtils.isEmpty(detailAddress)) {
                MyToast.show(getActivity(),"请填写店铺的详细地址");
            }else {
                // Only chain stores need a business position; the return stops before anything is
                // sent.
                if("2".equals(storeInfoSchema.getStoreType())) {
                    if(!isSetPosition) {
                        MyToast.show(getActivity(),"请设置店铺经营位置");
                        return;
                    }
                }
                // Only the detail text is taken from the screen here; the region ids and
                // coordinates were already set in getData or onActivityResult.
                ce.myAddr = detailAddress;
                // The reply goes to onSuccess, which acts only on request code 5005.
                NetCommon.getInstance().saveAddressInfo(getActivity(),this,ce);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, result code or missing intent is ignored.
        if(requestCode == 1000 && resultCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle == null) return;
            String code = bundle.getString("code");
            String addressName = bundle.getString("addressName");

            if(!TextUtils.isEmpty(code) && ce != null) {
                // The province and city ids are prefixes of the area code, which must have at
                // least four characters. For example, "110105" gives "11", "1101" and "110105".
                ce.storeProvinceId = code.substring(0,2);
                ce.storeCityId = code.substring(0,4);
                ce.storeAreaId = code;
                ce.storeAreaName = addressName;
            }

            // The label is updated even when ce is null.
            if(addressName != null)
                choose_tv.setText(addressName);

            //选取经营位置
            String position = bundle.getString("position_tag");
            // position_tag is "latitude-longitude". For example, "30.25-120.16" gives latitude
            // "30.25" and longitude "120.16"; a value that does not split into exactly two parts
            // is ignored.
            if(!TextUtils.isEmpty(position)){
                String[] pos = position.split("-");
                if(pos.length == 2){
                    if(ce != null){
                        ce.latitude = pos[0];
                        ce.longitude = pos[1];
                    }
                    isSetPosition = true;
                    tvChooseBusiness.setText("已选择");
                }
            }

        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json, HeaderModel header, HttpRequestModel request) {
        // A null header gives a generic failure message, state 1 gets the illegal-character
        // message, any other nonzero state shows the server's message, and state 0 acts only on
        // request 5005.
        if(header == null) {
            MyToast.show(mOwnerActivity,"获取网络数据失败");
        }else if(header.getState() != 0) {
            if(1 == header.getState()) {
                MyToast.show(mOwnerActivity,"请不要输入表情等非法字符");
            }else {
                MyToast.show(mOwnerActivity, header.getMsg());
            }
        }else {
            if(requestCode == 5005){
                MyToast.show(getActivity(),"地址设置成功");
                // ShopInfoFragment reloads the store in its onEvent when it receives this string.
                EventBus.getDefault().post(ShopInfoFragment.REFRESH);
                mParentActivity.backFragment();
                InputUtil.closeKeyboard(getOwnerActivity(),address_edit);
            }
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel request) {
        super.onFailure(error, request);
    }
}

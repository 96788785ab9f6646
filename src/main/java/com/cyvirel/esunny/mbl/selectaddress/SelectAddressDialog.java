/*
 * Dialog that collects a region and a street for the given user, then submits them in one request.
 * The params map is filled in stages: the constructor adds the username, the region picker
 * callback adds province, city and area codes and names, and confirm adds the street once judge
 * passes. netWork sends the map through SelectAddresModule with the view's transformer and
 * subscriber. It closes both the progress bar and the dialog whether the call succeeds or fails.
 */
package com.cyvirel.esunny.mbl.selectaddress;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.address.Address;
import com.cyvirel.baseframework.address.AddressSelectListener;
import com.cyvirel.baseframework.address.ChooseAddressUtil_1;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.selectaddress.module.SelectAddresEntity;
import com.cyvirel.esunny.mbl.selectaddress.module.SelectAddresModule;
import com.calrezo.commonframework.view.NetProgressBar;

import java.util.HashMap;
import java.util.Map;

public class SelectAddressDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_close;
    private TextView tv_selcect_address;
    private EditText et_detail_address;
    private TextView tv_select_confirm;
    /**
     * Request body built up across the constructor, the picker callback and the confirm click;
     * values from an earlier selection stay until they are overwritten.
     */
    private Map<String,String> params=new HashMap<>();
    private String detailAddress;
    /**
     * Set only by the region picker; judge treats it as the sign that a region was chosen.
     */
    private String fullAddress;
    private BaseCloudCommonView mvpCommonView;
    private String userName;
    private NetProgressBar netProgressBar;
    private ChooseAddressUtil_1 chooseAddressUtil;


    public SelectAddressDialog(@NonNull Context context, BaseCloudCommonView mvpCommonView,String userName) {
        super(context, R.style.DialogStyle);
        this.mvpCommonView=mvpCommonView;
        this.userName=userName;
        // The username goes into params at once, so every request sent from this dialog carries
        // it.
        params.put("username",userName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cloud_select_address);
        findViews();
        addEvents();
    }

    private void findViews() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_selcect_address=(TextView) findViewById(R.id.tv_selcect_address);
        et_detail_address =(EditText) findViewById(R.id.et_detail_address);
        tv_select_confirm=(TextView) findViewById(R.id.tv_select_confirm);
    }

    private void addEvents() {
        netProgressBar=new NetProgressBar(getContext());
        // clickShopAddress relies on the picker created and prepared here, so it works only after
        // onCreate has run.
        chooseAddressUtil=new ChooseAddressUtil_1();
        chooseAddressUtil.prepare(getContext());
        iv_close.setOnClickListener(this);
        tv_selcect_address.setOnClickListener(this);
        et_detail_address.setOnClickListener(this);
        tv_select_confirm.setOnClickListener(this);
        // The back key closes the dialog, but taps outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Clicks on the detail-address field match no branch and do nothing; confirm sends only after
     * judge returns true.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==iv_close.getId()){
            dismiss();
        }else if (v.getId()==tv_selcect_address.getId()){
            clickShopAddress();
        }else if (v.getId()==tv_select_confirm.getId()){
            if (judge()){
                params.put("street",detailAddress);
                netWork();
            }
        }
    }

    /**
     * Reads the street text into detailAddress. It returns true only when a region has been picked
     * and the street is non-empty; otherwise it shows a toast for the first missing part, checking
     * the region before the street.
     */
    private boolean judge() {
        boolean judge=false;
        detailAddress= et_detail_address.getText().toString();
        if (TextUtils.isEmpty(fullAddress)){
            MyToast.show(getContext(),"请选择省市区");
        }else if (TextUtils.isEmpty(detailAddress)){
            MyToast.show(getContext(),"请填写详细地址");
        }else {
            judge=true;
        }
        return judge;
    }

    /**
     * Shows the progress bar before subscribing. onNext and onError each close the dialog and then
     * the bar, so the dialog closes after any outcome, and the error path lets the base subscriber
     * handle the failure first.
     */
    private void netWork() {
        show(netProgressBar);
        SelectAddresModule.selectAddres(params).compose(new CloudCommonTransformer<SelectAddresEntity>(mvpCommonView))
        .subscribe(new CloudDefaultSubscriber<SelectAddresEntity>(mvpCommonView) {
            @Override
            public void onNext(SelectAddresEntity value) {
                SelectAddressDialog.this.dismiss();
                SelectAddressDialog.this.dismiss(netProgressBar);
            }

            @Override
            public void onError(int status, String logMessage) {
                super.onError(status, logMessage);
                SelectAddressDialog.this.dismiss();
                SelectAddressDialog.this.dismiss(netProgressBar);
            }
        });
    }

    /**
     * A blank Address is passed as the starting value. On selection, the six region fields go into
     * params, and the space-joined full address is kept in fullAddress and shown. A null selection
     * changes nothing, so a previous choice stays.
     */
    public void clickShopAddress() {
        Address add=new Address();
        chooseAddressUtil.show(add, new AddressSelectListener() {
            @Override
            public void onAddressSelected(Address address) {
                if (address != null){
                    params.put("provinceid",address.getProvinceCode());
                    params.put("provincename",address.getProvinceName());
                    params.put("cityid",address.getCityCode());
                    params.put("cityname",address.getCityName());
                    params.put("areaid",address.getAreaCode());
                    params.put("areaname",address.getAreaName());
                    fullAddress=address.getFullAddress(" ");
                    tv_selcect_address.setText(fullAddress);
                }
            }
        }, -1436123);
    }

    /**
     * Does nothing for a null bar or one that is already showing.
     */
    private void show(NetProgressBar netProgressBar){
        if (netProgressBar!=null&&!netProgressBar.isShowing()){
            netProgressBar.show();
        }
    }

    /**
     * Overload taking the bar; unlike Dialog.dismiss(), it leaves this dialog open.
     */
    private void dismiss(NetProgressBar netProgressBar){
        if (netProgressBar!=null&&netProgressBar.isShowing()){
            netProgressBar.dismiss();
        }
    }
}

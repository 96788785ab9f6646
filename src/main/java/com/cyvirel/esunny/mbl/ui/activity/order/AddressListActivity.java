/*
 * Shows the user's delivery addresses in a list fetched through AddressController when the screen
 * opens, and lets the user pick one unless the screen was opened as view-only. onCreate reads the
 * mode flag, builds the list and its adapter, attaches the click listener, then starts the
 * request, whose callback fills the adapter. A tapped address is copied field by field into an
 * ObtainAddressViewObject, posted to EventBus as a sticky event so a subscriber registered later
 * still gets it, and the activity then closes.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.AddressController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.ResAddressEntity;
import com.cyvirel.esunny.mbl.handler.order.viewobject.ObtainAddressViewObject;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.AddressListAdapter;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra key; a true value makes the list read-only, so taps do nothing.
     */
    public static final String ENTRANCE_TAG = "entrance_tag";

    private ListView mListView;
    private AddressListAdapter mAdapter;

    private boolean isViewOnly;

    private AddressController mAddressController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);

        // A missing extra falls back to false, so by default tapping an address selects it.
        isViewOnly = getIntent().getBooleanExtra(ENTRANCE_TAG, false);
        mAddressController = new AddressController();
        // initUI must run before initListener and initData, because both use the list and adapter
        // that initUI creates.
        initUI();
        initListener();
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initData() {
        reqAddressList();
    }

    private void initUI() {
        initTitleBarForLeft("收货地址");

        mListView = (ListView) findViewById(R.id.lv_address_mgr);
        mAdapter = new AddressListAdapter(mContext);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
    }

    private void reqAddressList() {
        // Every path through the callback hides this dialog first, including failures.
        showLoadingDialog(null);
        mAddressController.reqAddressList(new SimpleCallback() {
            @Override
            public void onCallback(Object o) {
                hideLoadingDialog();
                // A null result means the request failed, so the list is left as it was.
                if (o == null) {
                    showDialog("网络或服务器异常");
                    return;
                }
                ResAddressEntity resAddressEntity = (ResAddressEntity) o;
                // Expired login is checked before the status code, so it takes priority over any
                // other error.
                if (isCookieInvalid(resAddressEntity)) {
                    showCookieTimeoutTims(resAddressEntity);
                } else if ("0".equals(resAddressEntity.status)) {
                    mAdapter.setListData(resAddressEntity.addressMOList);
                } else if (!"1001".equals(resAddressEntity.status)) {
                    showDialog(resAddressEntity.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isViewOnly) {
            return;
        }
        // The position indexes the adapter's current data, which was set by the last successful
        // request.
        ResAddressEntity.AddressEntity entity = mAdapter.getItem(position);
        manageData(entity);
        finish();
    }

    /**
     * Posts the chosen address as a sticky event for the order screen.
     */
    private void manageData(ResAddressEntity.AddressEntity entity) {
        ObtainAddressViewObject obtainAddressViewObject = new ObtainAddressViewObject();

        obtainAddressViewObject.setAddress(entity.address);
        obtainAddressViewObject.setAddressNo(entity.addressNo);
        obtainAddressViewObject.setArea(entity.area);
        obtainAddressViewObject.setCity(entity.city);
        obtainAddressViewObject.setContact(entity.contact);
        obtainAddressViewObject.setIsdefault(entity.isdefault);
        obtainAddressViewObject.setMtel(entity.mtel);
        obtainAddressViewObject.setProvince(entity.province);
        obtainAddressViewObject.setTel(entity.tel);
        obtainAddressViewObject.setUid(entity.uid);

        EventBus.getDefault().postSticky(obtainAddressViewObject);
    }
}

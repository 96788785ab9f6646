/*
 * Lists nearby shops and opens a shop's products when one is tapped. onCreate sets the layout,
 * binds the list to its adapter and then requests the shops. On status "0" the callback fills the
 * adapter with pDeptMOList. A tap passes the tapped shop entity to NearbyProductActivity under
 * "extra_nearby_shop".
 */
package com.cyvirel.esunny.mbl.ui.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.NearbyController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.NearbyShopWapper;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.NearbyShopAdapter;
import com.cyvirel.esunny.mbl.util.ToastUtil;

public class NearbyShopActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private NearbyShopAdapter mAdapter;
    private NearbyController mNearbyController;

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_shop);
        mNearbyController = new NearbyController();

        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        initTitleBarForLeft("临近店铺");
        mListView = (ListView) findViewById(R.id.lv_nearby_shop);
        mAdapter = new NearbyShopAdapter(mContext);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        reqNearbyShop();
    }

    private void reqNearbyShop() {

        showLoadingDialog(null);

        mNearbyController.reqNearbyShop(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {

                // Hidden first, whatever the outcome.
                hideLoadingDialog();

                // A null result means the request failed, and it is reported with a long toast.
                if (data == null) {
                    ToastUtil.showLongToast(mContext, R.string.common_neterror);
                    return;
                }

                NearbyShopWapper entity = (NearbyShopWapper) data;

                // An expired cookie is handled before the status is read.
                if (isCookieInvalid(entity)) {
                    showCookieTimeoutTims(entity);
                    return;
                }

                if (!"0".equals(entity.status))
                    showDialog(entity.getErrorMsg());
                else {
                    // Replaces the list shown in the adapter with the server's shop list.
                    mAdapter.setListData(entity.pDeptMOList);
                }

            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position maps directly to the adapter's item, which is sent whole as the
        // intent extra.
        NearbyShopWapper.NearbyShopEntity n = mAdapter.getItem(position);
        startAnimActivity(new Intent(mContext, NearbyProductActivity.class).putExtra("extra_nearby_shop", n));
    }
}

/*
 * Seller log screen that lists the entries of the seller log store and lets the user wipe it.
 * initView opens a LogToDB on EASellerLog, feeds getAllPoints into an XuanFuDBAdapter shown in a
 * vertical list, and addEvents wires the delete button and an item callback to that adapter, so
 * initView must run first. The item callback inverts the adapter's visibility flag and applies the
 * result to the tapped text view.
 */
package com.calrezo.sellermodule.common.console.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvirel.baseframework.common.console.db.LogToDB;
import com.cyvirel.baseframework.common.console.xuanfulog.XuanFuDBAdapter;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.console.interfaces.ISellerLogView;
import com.calrezo.sellermodule.common.console.presenter.SellerLogPresenter;

@RequiresPresenter(SellerLogPresenter.class)
public class SellerLogActivity extends BaseCommonActivity<SellerLogPresenter> implements ISellerLogView, View.OnClickListener {

    private SellerLogPresenter presenter;

    private Button bt_deleteDB;
    private RecyclerView log_recycleview;
    private XuanFuDBAdapter adapter;
    private LogToDB logToDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_log;
    }

    @Override
    public void initView() {
        // Hides the base activity's toolbar, so this page shows only the list and the delete
        // button.
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();

        logToDB = new LogToDB(this, LogToDB.EASellerLog);

        bt_deleteDB = (Button) findViewById(R.id.bt_deleteDB);
        log_recycleview = (RecyclerView) findViewById(R.id.log_recycleview);

        // The adapter is filled once here with the points read at this moment; in this class it is
        // refreshed only after a delete.
        adapter = new XuanFuDBAdapter(this, logToDB.getAllPoints());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        log_recycleview.setLayoutManager(layoutManager);
        log_recycleview.setAdapter(adapter);

    }

    @Override
    public void addEvents() {
        bt_deleteDB.setOnClickListener(this);
        adapter.setiItemClickVisibility(clickVisibility);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == bt_deleteDB.getId()) {
            // Deletes the seller database, reloads the adapter from the store, then closes the
            // page.
            LogToDB.deleteSellerDB();
            adapter.setData(logToDB.getAllPoints());
            SellerLogActivity.this.finish();
        }
    }

    XuanFuDBAdapter.IItemClickVisibility clickVisibility = new XuanFuDBAdapter.IItemClickVisibility() {
        @Override
        public void itemClick(int position, boolean isVisibility, TextView textView) {
            if (isVisibility) {
                adapter.setVisibility(false);
            } else {
                adapter.setVisibility(true);
            }
            textView.setVisibility(adapter.isVisibility() ? View.VISIBLE : View.GONE);
        }
    };
}

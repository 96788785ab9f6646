/*
 * List screen for picking one data item. The presenter supplies the items through setAdapter,
 * learns the chosen row through selected(position), and asks for redraws through
 * notifyDataChanged.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.DataItemSelectPresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.adapter.DataItemAdapter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IDataItemSelect;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.DataItemViewObject;

import java.util.List;

public class DataItemSelectActivity extends SellerCommonActivity<DataItemSelectPresenter> implements IDataItemSelect {

    private ListView lv;
    private DataItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_item_select;
    }

    /**
     * The title extra is a string resource id; a missing bundle or a 0 value keeps the toolbar's
     * default title.
     */
    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int title = extras.getInt("title");
            if (title != 0) {
                toolBarModel.centerText = getString(title);
            }
        }
    }

    @Override
    public void initView() {
        lv = (ListView) findViewById(R.id.lv_data);
    }

    @Override
    public void setAdapter(List<DataItemViewObject> viewObjectList) {
        // The adapter is made once and attached to the list; later calls only swap its data, so
        // the list keeps the same adapter.
        if (adapter != null) {
            adapter.setData(viewObjectList);
        } else {
            adapter = new DataItemAdapter(this, viewObjectList);
            lv.setAdapter(adapter);
        }
    }

    @Override
    public void addEvents() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before the first setAdapter, or without a presenter, are ignored. The
                // position is the row index in the adapter's list.
                if (adapter != null && presenter != null) {
                    presenter.selected(position);
                }
            }
        });
    }

    @Override
    public void notifyDataChanged() {
        // Does nothing until setAdapter has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

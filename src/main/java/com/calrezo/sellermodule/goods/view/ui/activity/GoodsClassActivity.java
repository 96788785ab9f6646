/*
 * Screen for choosing a goods class from a list. The presenter loads the classes when the activity
 * is created and pushes them in through setAdapterData. A tap on a row hands the tapped Tag back
 * to the presenter, and the "new class" text asks the presenter to create one; the activity itself
 * keeps no selection state.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.presenter.GoodsClassPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.IGoodsClassView;
import com.calrezo.sellermodule.goods.view.ui.adapter.TagAdapter;
import com.calrezo.sellermodule.goods.view.ui.viewobj.Tag;

import java.util.List;

@RequiresPresenter(GoodsClassPresenter.class)
public class GoodsClassActivity extends BaseCommonActivity<GoodsClassPresenter> implements IGoodsClassView {
    private GoodsClassPresenter presenter;
    private ListView tagListView;
    private TagAdapter adapter;
    private TextView newClassify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            // The data arrives later through setAdapterData, which fills the list.
            presenter.initData(); // 初始化数据
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_class;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.select_goods_class);
    }

    @Override
    public void initView() {
        tagListView = (ListView) findViewById(R.id.lv_tag);
        newClassify = (TextView) findViewById(R.id.new_classify);
    }

    @Override
    public void setAdapterData(List<Tag> data) {
        // The first call creates and attaches the adapter, and later calls only swap its data, so
        // the list keeps the same adapter instance.
        if (adapter == null) {
            adapter = new TagAdapter(this, data);
            tagListView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void addEvents() {
        tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (presenter != null) {
                    // The item comes from the adapter by position, so it matches the data most
                    // recently passed to setAdapterData.
                    presenter.itemClick((Tag)adapter.getItem(position));
                }
            }
        });
        newClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.clickCreateNewTag();
                }
            }
        });

    }
}

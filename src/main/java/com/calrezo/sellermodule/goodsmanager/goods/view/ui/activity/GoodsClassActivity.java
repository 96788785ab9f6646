/*
 * Lists goods tags so the user can choose a goods class. The presenter supplies the tags through
 * setAdapterData. A tap on a tag and a tap on the new-classify text are both passed back to the
 * presenter.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IGoodsClassView;
import com.calrezo.sellermodule.goodsmanager.publish.presenter.GoodsClassPresenter;
import com.calrezo.sellermodule.goodsmanager.publish.view.adapter.TagAdapter;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.Tag;

import java.util.List;

public class GoodsClassActivity extends SellerCommonActivity<GoodsClassPresenter> implements IGoodsClassView {
    private ListView tagListView;
    private TagAdapter adapter;
    private TextView newClassify;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_class;
    }


    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.select_goods_class);
    }

    @Override
    public void initView() {
        tagListView = (ListView) findViewById(R.id.lv_tag);
        newClassify = (TextView) findViewById(R.id.new_classify);
    }

    @Override
    public void setAdapterData(List<Tag> tags) {
        // The first call creates the adapter and attaches it to the list. Later calls only replace
        // its data, so the list keeps one adapter instance for its whole life.
        if (adapter == null) {
            adapter = new TagAdapter(GoodsClassActivity.this, tags);
            tagListView.setAdapter(adapter);
        } else {
            adapter.setData(tags);
        }
    }

    @Override
    public void addEvents() {
        tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while there is no presenter. The tag at the tapped position
                // comes from the same adapter that setAdapterData filled.
                if (presenter != null) {
                    presenter.itemClick((Tag) adapter.getItem(position));
                }
            }
        });

        newClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // Creating a tag is left to the presenter. The list here changes only when the
                    // presenter calls setAdapterData again.
                    presenter.clickCreateNewTag();
                }
            }
        });


    }
}

/*
 * Base activity for screens that pair a fragment with a side drawer holding a classification list
 * and ok, cancel and create buttons. initView binds the drawer views and then attaches listeners.
 * Each listener forwards its click to whatever getCurrentFragment returns at that moment, but only
 * if that is a BaseGoodsFragment. The adapter comes from setClassifyAdapter and is reset each time
 * the drawer opens.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.GoodsTagListAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.BaseGoodsFragment;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.IDrawerLayoutOperate;

/**
 * 分类选择和查询抽象activity
 */
public abstract class AbstractSearchActivity<P extends SellerCommonPresenter> extends SellerCommonActivity<P> implements IDrawerLayoutOperate {
    /**
     * View references stay null until initDrawerLayout runs.
     */
    public LinearLayout classify_drawer_layout,layout_creat_classify;
    public DrawerLayout drawer_layout;
    public ListView classify_list;
    public TextView ok, cancel;
    /**
     * Stays null until setClassifyAdapter is called, so openDrawerLayout checks it before each
     * use.
     */
    GoodsTagListAdapter adapter;


    @Override
    public void initView() {
        // The order matters: listenerOperate dereferences cancel, ok and layout_creat_classify, so
        // calling it before initDrawerLayout has bound them would throw a NullPointerException.
        super.initView();
        initDrawerLayout();
        listenerOperate();
    }

    public void initDrawerLayout() {
        classify_drawer_layout = (LinearLayout) findViewById(R.id.classify_drawer_layout);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        classify_list = (ListView) findViewById(R.id.classify_list);
        ok = (TextView) findViewById(R.id.ok);
        cancel = (TextView) findViewById(R.id.cancel);
        layout_creat_classify = (LinearLayout) findViewById(R.id.layout_creat_classify);
    }


    @Override
    public void setClassifyAdapter(GoodsTagListAdapter adapter) {
        // The adapter is kept so openDrawerLayout can reset its selection later.
        this.adapter = adapter;
        classify_list.setAdapter(adapter);
    }

    @Override
    public void listenerOperate() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is looked up at click time, so the click follows the fragment shown
                // now; any other fragment type, or null, is ignored.
                if (getCurrentFragment() instanceof BaseGoodsFragment) {
                    ((BaseGoodsFragment) getCurrentFragment()).clickCancel();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFragment() instanceof BaseGoodsFragment) {
                    ((BaseGoodsFragment) getCurrentFragment()).clickOk();
                }
            }
        });

        layout_creat_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCurrentFragment() instanceof BaseGoodsFragment) {
                    ((BaseGoodsFragment) getCurrentFragment()).showNewClassify();
                }
            }
        });
    }

    /**
     * 执行确认操作
     */
    @Override
    public void performOkClick(){
        // performClick runs the listener set in listenerOperate, so the current
        // BaseGoodsFragment's clickOk runs as if ok had been tapped.
        ok.performClick();
    }
    @Override
    public void openDrawerLayout(GoodsViewModel viewModel) {
        // Does nothing when the drawer is already open, so repeated calls do not reset the list
        // while it is shown.
        if (!drawer_layout.isDrawerOpen(classify_drawer_layout)) {
            if (null != adapter) {
                // The selection is set back to 0 before the adapter receives the view model, so an
                // earlier selection is not carried into that call.
                adapter.setSelectedPosition(0);
                adapter.setSelectCurrentClassifyPosition(viewModel);
            }
            drawer_layout.openDrawer(classify_drawer_layout);
            if (null != adapter) {
                // After opening, the list scrolls to the adapter's selectedPosition.
                classify_list.setSelection(adapter.selectedPosition);
            }
        }
    }

    @Override
    public void closeDrawerLayout() {
        // Closes only when open, mirroring the guard in openDrawerLayout.
        if (drawer_layout.isDrawerOpen(classify_drawer_layout)) {
            drawer_layout.closeDrawer(classify_drawer_layout);
        }
    }

    /**
     * Subclasses return the fragment on screen; each drawer button click queries it again.
     */
    public abstract Fragment getCurrentFragment();

}

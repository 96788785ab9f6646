/*
 * Puts a ListView inside the pull container, built without the layout attributes, with the id
 * android.R.id.list and the header label as a non-selectable first row.
 */
package com.cyvirel.esunny.mbl.ui.lib.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可上拉加载的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        // 头部占列表第0行（调用方按 position - 1 取数据）
        listView.addHeaderView(mHeaderLabel, null, false);
        return listView;
    }
}

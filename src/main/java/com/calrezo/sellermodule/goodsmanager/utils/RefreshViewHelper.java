/*
 * Configures a RecyclerView, optionally wrapped in a RefreshRecyclerView, through chained setters
 * followed by build, then tracks paging for pull-to-refresh and load-more. Settings take effect
 * only when build runs, and setAdapter needs the RecyclerView that build or recyclerView provides.
 * The loadSuccess, loadFailed and complete methods fill a CommonRecyclerAdapter page by page,
 * advance pageIndex and record in hasMore whether more data remains. An optional empty view is
 * placed beside the refresh view and swapped with it when the adapter reports a full change.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 统一管理RefreshRecyclerView、RecyclerView的初始化、刷新及加载数据
 */
public class RefreshViewHelper {

    private Context context;
    private RefreshRecyclerView refreshRecyclerView;
    private RecyclerView realRecyclerView;
    private ViewGroup emptyView;
    /**
     * Set by setAdapter; loadSuccess only changes the list when this is a CommonRecyclerAdapter.
     */
    private RecyclerView.Adapter commonAdapter;

    private boolean isLinearLayout = true;   //标识是否是竖线列表
    /**
     * -1 means build adds no divider.
     */
    private int resColor = -1;   //列表分隔线的颜色资源ID，
    /**
     * Read by build only when gridLayout was chosen.
     */
    private int spanCount = 1;  //列表列数默认为1列

    private boolean enableRefresh = true;  //是否可以刷新
    private boolean enableloadMore = true;  //是否可以加载更多


    public RefreshViewHelper() {
    }

    public RefreshViewHelper init(Context context) {
        this.context = context;
        return this;
    }

    public RefreshViewHelper refreshRecyclerView(RefreshRecyclerView refreshRecyclerView) {
        this.refreshRecyclerView = refreshRecyclerView;
        return this;
    }

    public RefreshViewHelper recyclerView(RecyclerView recyclerView) {
        this.realRecyclerView = recyclerView;
        return this;
    }

    public RefreshViewHelper emptyView(ViewGroup emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public RefreshViewHelper enableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    public RefreshViewHelper enableloadMore(boolean enableloadMore) {
        this.enableloadMore = enableloadMore;
        return this;
    }

    /**
     * 把RecyclerView设置为线性布局
     */
    public RefreshViewHelper linearLayout() {
        isLinearLayout = true;
        return this;
    }

    /**
     * 把RecyclerView设置为网格布局
     *
     * @param spanCount 网格的列数，不能小于1
     */
    public RefreshViewHelper gridLayout(int spanCount) {
        isLinearLayout = false;
        this.spanCount = spanCount;
        return this;
    }

    /**
     * 设置列表的分隔线
     *
     * @param color 资源ID，不能为资源的色值
     */
    public RefreshViewHelper divider(int color) {
        this.resColor = color;
        return this;
    }

    /**
     * Returns without configuring anything when context is null or when neither view was given. A
     * RecyclerView set directly takes precedence over the refresh view's content view.
     */
    public void build() {
        if (this.context == null) {
            Logger.d("  context  is null ");
            return;
        }

        if (realRecyclerView == null && refreshRecyclerView != null) {
            realRecyclerView = refreshRecyclerView.getContentView();
        }
        if (realRecyclerView == null) {
            Logger.d("  realRecyclerView && refreshRecyclerView  is null ");
            return;
        }

        realRecyclerView.setHasFixedSize(true);
        realRecyclerView.setItemAnimator(new DefaultItemAnimator());

        if (isLinearLayout) {
            realRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // 设置分隔线
            if (resColor != -1) {
                LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(context, 0, 2, ContextCompat.getColor(context, resColor));
                realRecyclerView.addItemDecoration(itemDecoration);
            }
        } else {  // 网格布局
            // Dividers are added rather than replaced, so each call to build adds another
            // decoration.
            realRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));

            // 设置分隔线
            if (resColor != -1) {
                GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(ContextCompat.getColor(context, resColor));
                realRecyclerView.addItemDecoration(itemDecoration);
            }
        }

        // Refresh and load-more flags apply only to the refresh wrapper; a plain RecyclerView has
        // neither.
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setEnableLoadMore(enableloadMore);
            refreshRecyclerView.setEnableRefresh(enableRefresh);
        }

        // When an empty view is set, refreshRecyclerView must be non-null and have a ViewGroup
        // parent, because addEmptyView reads that parent without a check.
        addEmptyView();
    }

    private void addEmptyView() {
        if (emptyView != null) {
            // Inserting at the refresh view's index places the empty view just before it in the
            // same parent, sized to fill that parent.
            int index = ((ViewGroup) refreshRecyclerView.getParent()).indexOfChild(refreshRecyclerView);
            if (index != -1) {
                ((ViewGroup) refreshRecyclerView.getParent()).addView(emptyView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Starts hidden; the observer registered in setAdapter shows it when the list becomes
            // empty.
            emptyView.setVisibility(View.GONE);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty view hides it and starts a refresh, which acts as a retry.
                    emptyView.setVisibility(View.GONE);
                    if (refreshRecyclerView != null) {
                        refreshRecyclerView.beginRefresh(true);
                    }
                }
            });
        }
    }

    /**
     * Page 1 means a refresh result and any higher page means a load-more result; only loadSuccess
     * or setPageIndex changes it.
     */
    private int pageIndex = 1;     // 当前页号
    private int pageSize = 20;     // 每页返回数据条数
    private boolean hasMore = true; // 是否还有下一页数据

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Each call handles the result for pageIndex: page 1 replaces the list and later pages append
     * to it. The final hasMore comes from loadMoreComplete. With pageSize 20, a page of 20 items
     * leaves hasMore true and a page of 7 leaves it false, and pageIndex advances in both cases. A
     * null or empty result keeps pageIndex, sets hasMore false and clears the list when on page 1.
     */
    public <T> void loadSuccess(List<T> list) {
        if (commonAdapter instanceof CommonRecyclerAdapter) {
            if (pageIndex == 1) {
                if (null != list && !list.isEmpty()) {
                    CommonRecyclerAdapter<T> adapter = (CommonRecyclerAdapter<T>) commonAdapter;
                    adapter.replaceAll(list);
                    refreshComplete(true);
                    loadMoreComplete(list.size() >= pageSize);
                    pageIndex++;
                } else {
                    CommonRecyclerAdapter<T> adapter = (CommonRecyclerAdapter<T>) commonAdapter;
                    adapter.clear();
                    refreshComplete(true);
                    loadMoreComplete(false);
                }
            } else {
                if (null != list && !list.isEmpty()) {
                    CommonRecyclerAdapter<T> adapter = (CommonRecyclerAdapter<T>) commonAdapter;
                    adapter.addAll(list);
                    loadMoreComplete(list.size() >= pageSize);
                    pageIndex++;
                } else {
                    loadMoreComplete(false);
                }
            }
        }
    }

    /**
     * Here the caller decides whether more pages exist, and hasMore ends as the negation of
     * noMoreLoading. pageIndex advances only when noMoreLoading is false, even after an empty
     * result. On later pages an empty result leaves the list unchanged.
     */
    public <T> void loadSuccess(List<T> list, boolean noMoreLoading) {
        if (commonAdapter instanceof CommonRecyclerAdapter) {
            if (pageIndex == 1) {
                if (null != list && !list.isEmpty()) {
                    CommonRecyclerAdapter<T> adapter = (CommonRecyclerAdapter<T>) commonAdapter;
                    adapter.replaceAll(list);
                } else {
                    CommonRecyclerAdapter<T> adapter = (CommonRecyclerAdapter<T>) commonAdapter;
                    adapter.clear();
                }
                refreshComplete(!noMoreLoading);
            } else {
                if (null != list && !list.isEmpty()) {
                    CommonRecyclerAdapter<T> adapter = (CommonRecyclerAdapter<T>) commonAdapter;
                    adapter.addAll(list);
                }
            }
            if (!noMoreLoading) {
                pageIndex++;
            }
            loadMoreComplete(!noMoreLoading);
        }
    }

    /**
     * pageIndex is kept, so the next load asks for the same page again, and hasMore is set true
     * either way.
     */
    public void loadFailed() {
        if (pageIndex == 1) {
            refreshComplete(true);
        } else {
            loadMoreComplete(true);
        }
    }

    /**
     * 界面的loadMore处理
     *
     * @param moreLoading 尚有数据加载
     */
    public void loadMoreComplete(boolean moreLoading) {
        // refreshRecyclerView must be non-null here and in refreshComplete.
        refreshRecyclerView.loadComplete();
        this.hasMore = moreLoading;
    }

    /**
     * 界面的refresh处理
     *
     * @param moreLoading 尚有数据加载
     */
    public void refreshComplete(boolean moreLoading) {
        refreshRecyclerView.refreshComplete();
        this.hasMore = moreLoading;
    }


    public boolean hasMore() {
        return hasMore;
    }

    /**
     * realRecyclerView must already be set, by recyclerView or by a build that resolved it, before
     * this is called.
     */
    public void setAdapter(final RecyclerView.Adapter adapter) {
        if (adapter == null) {
            Logger.d("adapter  is null ");
            return;
        }
        realRecyclerView.setAdapter(adapter);
        commonAdapter = adapter;
        // 如果adapter实现了拖动接口，则绑定拖动接口的监听
        if (adapter instanceof DragItemTouchHelperListener) {
            DragItemTouchHelperCallBack callback = new DragItemTouchHelperCallBack((DragItemTouchHelperListener) adapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(realRecyclerView);
        }
        // Only onChanged is overridden, so the empty-view swap follows full data-set change
        // notifications and not item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // A non-empty list shows the refresh view and hides the empty view, and an empty
                // list does the reverse, each change made only when the current visibility
                // differs.
                if (adapter.getItemCount() > 0) {
                    if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (refreshRecyclerView != null && refreshRecyclerView.getVisibility() == View.GONE) {
                        refreshRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (refreshRecyclerView != null && refreshRecyclerView.getVisibility() == View.VISIBLE) {
                        refreshRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}

/*
 * Shows product search results in a two-column grid, with a sort bar (time, sales, price) and a
 * category popup. Search parameters arrive in the fragment arguments and go to the presenter in
 * onCreate, before the views exist. The presenter handles pull-to-refresh and load-more and
 * reports back through onSuccessLoadGoods, onFailLoadGoods and stopRefreshLayout. Sort state lives
 * in each filter view's tag: a Boolean gives the active direction and null marks an inactive sort.
 * Clicking a sort flips or starts it, clears the other two and starts a refresh.
 */
package com.calrezo.cloudshopmodule.search.view.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.search.adapter.SearchSupplierGoodsAdapter;
import com.calrezo.cloudshopmodule.search.presenter.SearchGoodsPresenter;
import com.calrezo.cloudshopmodule.search.view.CategoryPopWindow;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchGoodsView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type comes from this annotation, so getPresenter() returns a SearchGoodsPresenter.
 */
@RequiresPresenter(SearchGoodsPresenter.class)
public class SearchGoodsFragment extends BaseCommonFragment<SearchGoodsPresenter> implements SearchGoodsView, PopupWindow.OnDismissListener {
    private RefreshRecyclerView mRefreshRv;
    private RecyclerView mRecyclerView;
    private SearchSupplierGoodsAdapter searchSupplierGoodsAdapter;
    /**
     * The initial backing list is handed to the adapter in initView; later data goes through
     * setDataList.
     */
    private List<GoodsInfoEntity> lists = new ArrayList<>();
    private SearchGoodsPresenter searchGoodsPresenter;
    /**
     * Used only to delay finishing the activity in onExit.
     */
    private Handler handler;

    private Context context;//上下文
    private TextView et_search;
    //价格 销量筛选相关
    private View ll_filter;
    private View tv_empty;
    private View ll_filter_time;
    private View ll_filter_sales;
    private View ll_filter_price;

    //分类 价格 销量 时间
    private TextView tv_filter_category, tv_filter_price, tv_filter_sales, tv_filter_time;
    private int blueColor;
    private int greyColor;
    /**
     * The up arrow goes with the blue colour and the down arrow with grey in updateTv; the default
     * arrow marks an inactive sort.
     */
    private Drawable drawableUpArrow;
    private Drawable drawableDownArrow;
    private Drawable drawableDefaultArrow;
    private CategoryPopWindow categoryPopWindow;//分类popwindow

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // getArguments() must not be null, or this line throws NullPointerException before the
        // presenter is set.
        SearchParam searchParam = (SearchParam) getArguments().getSerializable("search_param");
        getPresenter().setSearchParam(searchParam);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_search_goods_result;
    }

    @Override
    public void initView(View rootView) {
        searchGoodsPresenter = getPresenter();

        handler = new Handler();//初始化
        drawableUpArrow = getContext().getResources().getDrawable(R.drawable.ic_up_arrow_blue);
        drawableDownArrow = getContext().getResources().getDrawable(R.drawable.ic_down_arrow_grey);
        drawableDefaultArrow = getContext().getResources().getDrawable(R.drawable.ic_default_arrow_transparent);

        blueColor = getResources().getColor(R.color.Seller_066B89);
        greyColor = getResources().getColor(R.color.Seller_626262);

        //屏蔽toolbar
        getToolbar().setVisibility(View.GONE);

        tv_empty = rootView.findViewById(R.id.tv_empty_commodity);
        ll_filter = rootView.findViewById(R.id.ll_filter);
        ll_filter_time = rootView.findViewById(R.id.ll_filter_time);
        ll_filter_sales = rootView.findViewById(R.id.ll_filter_sales);
        ll_filter_price = rootView.findViewById(R.id.ll_filter_price);
        tv_filter_category = (TextView) rootView.findViewById(R.id.tv_filter_category);
        tv_filter_price = (TextView) rootView.findViewById(R.id.tv_filter_price);
        tv_filter_sales = (TextView) rootView.findViewById(R.id.tv_filter_sales);
        tv_filter_time = (TextView) rootView.findViewById(R.id.tv_filter_time);

        // The presenter is told first, so the first refresh already uses the time sort; updateTv
        // then stores true in the tag, and a first click on time flips it to false.
        searchGoodsPresenter.updateFilter(ll_filter_time, true);//默认选择时间
        updateTv(ll_filter_time, tv_filter_time, true);//更新ui
        recoverDefaultTv(ll_filter_sales, tv_filter_sales);//恢复默认值
        recoverDefaultTv(ll_filter_price, tv_filter_price);//恢复默认值

        et_search = (TextView) rootView.findViewById(R.id.et_search);
        mRefreshRv = (RefreshRecyclerView) rootView.findViewById(R.id.search_rv);
        mRecyclerView = mRefreshRv.getContentView();

        searchSupplierGoodsAdapter = new SearchSupplierGoodsAdapter(getContext(), lists);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        // View type 0 takes one of the two spans and type 1 takes both, so a type 1 item fills its
        // own row.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = searchSupplierGoodsAdapter.getItemViewType(position);
                // 0: 普通商品占一列, 1: 占满整行
                switch (type) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        mRecyclerView.setLayoutManager(glm);
        mRecyclerView.setAdapter(searchSupplierGoodsAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void addEvents() {
        // The presenter is both the refresh and the load-more listener, so it is responsible for
        // paging.
        mRefreshRv.setOnRefreshListener(searchGoodsPresenter);
        mRefreshRv.setOnLoadListener(searchGoodsPresenter);

        // Each view gets its own listener instance, but every instance branches on the clicked
        // view's id, so any of them can serve all three.
        ll_filter_time.setOnClickListener(returnFilterOnClickListener());
        ll_filter_sales.setOnClickListener(returnFilterOnClickListener());
        ll_filter_price.setOnClickListener(returnFilterOnClickListener());
        tv_filter_category.setOnClickListener(returnFilterCateOnClickListener());
    }

    @Override
    public void onSuccessLoadGoods(List<GoodsInfoEntity> mLists) {
        // The last-page flag lets the adapter know whether more pages can load; on failure false
        // is passed instead.
        searchSupplierGoodsAdapter.setDataList(searchGoodsPresenter.isLastPage(), mLists);
        updateEmptyUi();
    }

    /**
     * With no data the sort bar is hidden and only the empty message shows.
     */
    private void updateEmptyUi() {
        tv_empty.setVisibility(searchSupplierGoodsAdapter.isEmptyData() ? View.VISIBLE : View.GONE);
        ll_filter.setVisibility(searchSupplierGoodsAdapter.isEmptyData() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailLoadGoods(List<GoodsInfoEntity> mLists) {
        searchSupplierGoodsAdapter.setDataList(false, mLists);
        updateEmptyUi();
    }

    @Override
    public void stopRefreshLayout() {
        // Both are called because the presenter does not say whether a refresh or a load-more has
        // finished.
        mRefreshRv.refreshComplete();
        mRefreshRv.loadComplete();
    }


    @Override
    public void showToast(String msg) {
        MyToast.show(getContext(), msg);
    }

    @Override
    public List<GoodsInfoEntity> getCurrentList() {
        return searchSupplierGoodsAdapter.getDataList();
    }

    @Override
    public void updateKeyWord(String keyword) {
        et_search.setText(keyword);
    }

    @Override
    public void onExit(String error) {
        MyToast.show(getActivity(), error);
        // The 5000 ms delay leaves time to read the toast; getActivity() may be null by then if
        // the fragment has been detached, so it is checked first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 5000);
    }


    @Override
    public void showCatePopWindow(CategoryPopWindow categoryPopWindow) {
        // Registering this fragment makes onDismiss run, which resets the category colour when no
        // category was chosen.
        categoryPopWindow.setOnDismissListener(this);
        categoryPopWindow.showPopupWindow(tv_filter_category);
    }

    @Override
    public void onSelectedCate(String position) {
        tv_filter_category.setTextColor(blueColor);
        tv_filter_category.setText(position);
    }

    /*更新筛选条件UI*/
    private void updateTv(View ll_content, TextView tv, boolean isUp) {
        // The Boolean tag is read back by the click listener to decide the next direction.
        ll_content.setTag(isUp);
        tv.setTextColor(isUp ? blueColor : greyColor);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, isUp ? drawableUpArrow : drawableDownArrow, null);
    }

    /**
     * A null tag makes the next click on this sort start at true instead of flipping.
     */
    private void recoverDefaultTv(View ll_content, TextView tv) {
        ll_content.setTag(null);
        tv.setTextColor(greyColor);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDefaultArrow, null);
    }

    /**
     * 筛选按钮的点击事件
     * 操作ui 并通知presenter更新筛选条件
     */
    private View.OnClickListener returnFilterOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace for any sort: tag null gives true, tag true gives false, tag false gives
                // true. The other two sorts are reset, so at most one sort is active.
                if (view.getId() == R.id.ll_filter_time) {
                    if (view.getTag() != null) {
                        // The tag is read here and again on the next line before updateTv
                        // overwrites it. If updateTv ran first, the presenter would receive the
                        // opposite direction from the UI.
                        searchGoodsPresenter.updateFilter(ll_filter_time, !(boolean) view.getTag());
                        updateTv(ll_filter_time, tv_filter_time, !(boolean) view.getTag());//更新ui
                    } else {
                        searchGoodsPresenter.updateFilter(ll_filter_time, true);
                        updateTv(ll_filter_time, tv_filter_time, true);//更新ui
                    }
                    recoverDefaultTv(ll_filter_sales, tv_filter_sales);
                    recoverDefaultTv(ll_filter_price, tv_filter_price);
                } else if (view.getId() == R.id.ll_filter_sales) {
                    if (view.getTag() != null) {
                        searchGoodsPresenter.updateFilter(ll_filter_sales, !(boolean) view.getTag());
                        updateTv(ll_filter_sales, tv_filter_sales, !(boolean) view.getTag());//更新ui
                    } else {
                        searchGoodsPresenter.updateFilter(ll_filter_sales, true);
                        updateTv(ll_filter_sales, tv_filter_sales, true);//更新ui
                    }
                    recoverDefaultTv(ll_filter_time, tv_filter_time);
                    recoverDefaultTv(ll_filter_price, tv_filter_price);
                } else if (view.getId() == R.id.ll_filter_price) {
                    if (view.getTag() != null) {
                        searchGoodsPresenter.updateFilter(ll_filter_price, !(boolean) view.getTag());
                        updateTv(ll_filter_price, tv_filter_price, !(boolean) view.getTag());//更新ui
                    } else {
                        searchGoodsPresenter.updateFilter(ll_filter_price, true);
                        updateTv(ll_filter_price, tv_filter_price, true);//更新ui
                    }
                    recoverDefaultTv(ll_filter_time, tv_filter_time);
                    recoverDefaultTv(ll_filter_sales, tv_filter_sales);
                }
                // Runs after the presenter has the new filter, so the reload uses it.
                mRefreshRv.beginRefresh(true);
            }
        };
    }

    private View.OnClickListener returnFilterCateOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label turns blue while the popup is open; onDismiss turns it grey again if
                // no category was chosen.
                tv_filter_category.setTextColor(blueColor);

                searchGoodsPresenter.showCategory();
            }
        };
    }

    @Override
    public void onDismiss() {

        // The text still equals the default label only when onSelectedCate has not replaced it, so
        // a chosen category keeps its blue colour.
        if (TextUtils.equals(tv_filter_category.getText(), "分类")) {
            tv_filter_category.setTextColor(greyColor);
        }
    }
}

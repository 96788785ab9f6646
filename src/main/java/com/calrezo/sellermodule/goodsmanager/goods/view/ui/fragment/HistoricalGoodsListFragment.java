/*
 * Lists historical star-league goods in a pull-to-refresh ListView. The tag id and sort order come
 * from the GoodsHelper.INSTANCES singleton, and the search keyword comes from a hosting
 * SearchEAActivity. The first load, pull-to-refresh and load-more all call
 * HistoricalGoodsListPresenter with 1 as the first argument plus keyword, tag and sort.
 * replaceData, appendData, onRefreshComplete and the item add and delete methods form the
 * GoodsListView side that updates the list. Between onAttach and onDestroy the fragment is on the
 * event bus. An EventButsSale changes the sort and a GoodsClassifyEntity reloads the first page.
 * An inflated empty layout is placed into the list's parent when nothing is shown.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshListView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.HistoricalGoodsListOfStarLeagueAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.HistoricalGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IClassifyClick;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.view.ui.activity.SearchEAActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(HistoricalGoodsListPresenter.class)
public class HistoricalGoodsListFragment extends BaseCommonFragment<HistoricalGoodsListPresenter> implements GoodsListView {


    private RefreshListView mRefreshListView;
    private ListView mListView;//商品列表
    private HistoricalGoodsListOfStarLeagueAdapter historicalGoodsListAdapter;
    private View mEmptyView;//空布局


    /**
     * Starts as "" but initView overwrites it with the GoodsHelper tag, so a setTagId call made
     * before initView is lost.
     */
    private String mTagId = "";//标签id
    /**
     * Sort value passed with every page request; seeded from GoodsHelper in initView and replaced
     * by each EventButsSale.
     */
    private String orderRecommend = "";
    /**
     * Stays null unless the host activity is a SearchEAActivity, and is then sent as null with
     * each request.
     */
    private String mKeyWord;//搜索关键字

    public void setTagId(String mTagId) {
        this.mTagId = mTagId;
    }

    @Override
    protected int getViewId() {
        return R.layout.stock_goods_list;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregistration in onDestroy, so the bus stops
        // delivering events to this fragment once it is destroyed.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }


    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        // Every list field and the GoodsHelper tag and sort are set only inside this block, so
        // they remain unset when no root view is passed.
        if (view != null && view != null) {
            mRefreshListView = (RefreshListView) view.findViewById(R.id.stock_goods_refresh_layout);
            mListView = mRefreshListView.getContentView();//商品列表
            mListView.setDividerHeight(0);
            // The adapter gets the presenter directly as well as the classify callback attached in
            // addEvents.
            historicalGoodsListAdapter = new HistoricalGoodsListOfStarLeagueAdapter(getActivity(), getPresenter());
            mListView.setAdapter(historicalGoodsListAdapter);//设置适配器
            // Inflated without a parent; showEmptyView supplies MATCH_PARENT layout params when
            // attaching it.
            mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, null);
            mTagId = GoodsHelper.INSTANCES.getStarLeagueTagId();
            orderRecommend = GoodsHelper.INSTANCES.getStarLeagueSort();
        }
    }


    // 修改商品分类的点击回调
    IClassifyClick iClassifyClick = new IClassifyClick() {
        @Override
        public void iClassifyClick(String goodsId, String goodstype, String tagid) {
            // Logs the three values and forwards them unchanged to modifyGoodsToClassifys; the
            // adapter invokes this callback once addEvents registers it with setiClassifyClick.
            Logger.e("请求网络~~" + goodsId + "~~" + goodstype + "~~" + tagid);
            getPresenter().modifyGoodsToClassifys(goodsId, goodstype, tagid);
        }
    };

    /**
     * Needs the adapter and list view created in initView. The keyword is read from the activity
     * before the first request so that the request includes it.
     */
    @Override
    public void addEvents() {
        historicalGoodsListAdapter.setiClassifyClick(iClassifyClick);
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });

        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // isLast true shows the last-page toast and returns false; isLast false returns
                // true.
                boolean isLast = getNextPageGoodsList();
                if (isLast) {
                    MyToast.show(getActivity(), "已经最后一页");
                }
                return !isLast;
            }
        });

        Activity activity=getActivity();
        // instanceof is already false for null, so any other host activity simply leaves mKeyWord
        // null.
        if(activity!=null&&activity instanceof SearchEAActivity){
            mKeyWord=((SearchEAActivity) activity).getKeyword();
        }
        // The initial load uses the tag and sort read from GoodsHelper in initView.
        getPresenter().getGooodsListOfStarLeague(1,mKeyWord, mTagId, orderRecommend);
    }


    @Override
    public void appendData(List<GoodsViewModel> list) {
        // A null list is ignored; otherwise the items are added after the ones already shown.
        if (list != null) {
            historicalGoodsListAdapter.append(list);//刷新列表
        }
    }

    @Override
    public void replaceData(List<GoodsViewModel> list) {
        // Clearing before appending makes the list show only the new items; a null list leaves the
        // current items in place.
        if (list != null) {
            if (!historicalGoodsListAdapter.isEmpty()) {
                historicalGoodsListAdapter.clear();
            }
            historicalGoodsListAdapter.append(list);

        }
    }

    @Override
    public boolean getNextPageGoodsList() {
        // Returns the presenter's answer directly; the load-more listener treats true as "no
        // further page".
        return getPresenter().getNextPageGoodsListOfStarLeague(1, mKeyWord,mTagId, orderRecommend);
    }


    @Override
    public void getFirstPageGoodsList() {
        getPresenter().getFirstPageGoodsListOfStarLeague(1,mKeyWord, mTagId, orderRecommend);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
        // Ignores the entity's contents and reloads the first page with the current keyword, tag
        // and sort.
        getFirstPageGoodsList();
    }

    @Override
    public void onRefreshComplete() {
        // Ends both load-more and refresh, so the same call closes whichever one was active.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void addGoodsItem(GoodsViewModel goodsViewModel) {
        historicalGoodsListAdapter.insert(goodsViewModel);
        // After an insert the list is no longer empty, so the empty layout is removed if it is
        // attached.
        removeEmptyView();
    }

    @Override
    public void deleteGoodsItem(GoodsViewModel goodsItem) {
        historicalGoodsListAdapter.removeItem(goodsItem);
        // Deleting the last item shows the empty layout.
        if (historicalGoodsListAdapter.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        // Removing first guarantees the view is not already in the parent, since adding a view
        // that has a parent throws an IllegalStateException. The adapter is then cleared so no
        // items are left behind the empty layout.
        removeEmptyView();
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (historicalGoodsListAdapter != null && !historicalGoodsListAdapter.isEmpty()) {
            historicalGoodsListAdapter.clear();
        }
    }

    @Override
    public void removeEmptyView() {
        // A no-op when the empty layout is not attached.
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }

    /**
     * Answers from whether the empty layout is attached, not from the adapter's item count.
     */
    public boolean isEmpty() {
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            return true;
        }
        return false;
    }

    @Subscribe
    public void onEvent(EventButsSale eventButsSale) {
        if (eventButsSale != null) {
            // The string concatenation stores the state's text form; a state of 2, for example,
            // becomes "2" and is sent as the sort value on the next page request.
            orderRecommend = "" + eventButsSale.getState();

            // This method makes no page request itself; it only starts the list's refresh
            // indicator through beginRefresh.
            showProgressBar();
            if (GoodsHelper.INSTANCES.getTab() == 2) {

                showProgressBar();
            }
        }
    }

    /**
     * Public and not an override, so the event handlers and outside callers can start the refresh
     * indicator.
     */
    public void showProgressBar() {
        mRefreshListView.beginRefresh(true);
    }



    @Subscribe
    public void onEvent(GoodsClassifyEntity goodsClassifyEntity) {
        // The event's contents are not read; the indicator is started and the first page is
        // requested with the current keyword, tag and sort.
        showProgressBar();
        getFirstPageGoodsList();
    }

}

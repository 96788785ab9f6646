/*
 * Shows one list of on-sale goods inside a host that is either a parent fragment
 * (RecommendGoodsListFragment, StarLeagueGoodsListFragment or OwnGoodsListFragment) or, when there
 * is no parent, one of three search activities. Almost every method branches on that host to pick
 * one of two adapters and the matching presenter call. initView picks the adapter and the sort
 * order, addEvents wires pull-to-refresh, load-more and the empty-page setting button, and the
 * presenter reports back through appendData, replaceData, showEmptyView and onRefreshComplete.
 * Many parent-hosted branches also require the shared GoodsHelper.INSTANCES state or tab to equal
 * a fixed value, so only the instance whose value matches changes its list. Event-bus events from
 * onAttach to onDestroy can change the sort order and restart the refresh, and empty pages are
 * shown by inserting a view in front of the list inside the list's parent.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.OnSaleGoodsListOfStarLeagueAdapterTwo;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.RecommendedSaleAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.model.StockGoodsEventBus;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IClassifyClick;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IRecommendEventBusView;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.OnSaleGoodsRefreshGoodsListView;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.view.ui.activity.SearchEAActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchRecommendActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchThisShopActivity2;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(OnSaleGoodsListPresenter.class)  //关联presenter
public class OnSaleGoodsListFragment extends BaseCommonFragment<OnSaleGoodsListPresenter>
        implements OnSaleGoodsRefreshGoodsListView, GoodsListView, IRecommendEventBusView {

    /**
     * Pull-to-refresh wrapper, and the parent ViewGroup that receives the empty pages; every
     * empty-view method assumes it is set and already attached to a parent.
     */
    private RefreshRecyclerView mRefreshListView;
    private RecyclerView mListView;
    /**
     * Both empty pages are inflated once in initView and then reused, being added to and removed
     * from the list's parent as the list empties and fills.
     */
    private View mEmptyView;
    private View mRecommendedSaleEmptyView;
    private TextView tv_setting;

    /**
     * Used for the recommend and own parents and for the SearchRecommendActivity and
     * SearchThisShopActivity2 hosts; initView assigns at most one of the two adapter fields, and
     * the other stays null, which is why replaceData and showEmptyViewTwo check for null.
     */
    RecommendedSaleAdapter mOnSaleGoodsListAdapter;
    /**
     * Used for the star-league parent and for the SearchEAActivity host.
     */
    private OnSaleGoodsListOfStarLeagueAdapterTwo mOnSaleGoodsListOfStarLeagueAdapter;

    /**
     * Tag filter and keyword, both empty by default, passed into the presenter list requests; the
     * setters only change later requests, and automaticSettingRecommend overwrites mKeyWord with
     * the search activity's keyword.
     */
    private String mTagId = "";
    private String mKeyWord = "";

    private NetProgressBar netProgressBar;

    /**
     * Stays 0 until showSettingRecommendEmptyView stores the server value; only the value 1 makes
     * recommendedSaleEmptyView show the page with the setting button.
     */
    private int isAutoRecommend;

    List<GoodsViewModel> goodsViewModelList = new ArrayList<GoodsViewModel>();

    /**
     * Sort value sent with every list request; parent-hosted instances start from the GoodsHelper
     * sort for their host, search-hosted ones start empty, and an EventButsSale event replaces it
     * with the decimal text of its state, so a state of 3 becomes "3".
     */
    private String orderSale = "";
    /**
     * Page index from the arguments; it is passed to the presenter in onResume and compared with
     * GoodsClassifyEntity.eventPage to decide whether a classify event refreshes this instance.
     */
    private int eventPage;

    /**
     * Stores eventPage under the "eventPage" key that onCreate reads back; if the fragment is
     * created without arguments, eventPage stays 0.
     */
    public static OnSaleGoodsListFragment newInstance(int eventPage) {
        Bundle args = new Bundle();
        args.putInt("eventPage", eventPage);
        OnSaleGoodsListFragment fragment = new OnSaleGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventPage = getArguments().getInt("eventPage");
        }
    }

    /**
     * Only stores the value; nothing reloads until the next refresh, page load or resume.
     */
    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    public void setKeyWord(String key) {
        mKeyWord = key;
    }

    @Override
    protected int getViewId() {
        return R.layout.on_sale_goods_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.e("TAGregister");
        // Registration here is paired with unregistering in onDestroy, so events can arrive while
        // the fragment is attached but not yet showing.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("TAGunregister");
        EventUtil.unregister(this);
    }

    /**
     * Each resume reloads the list through automaticSettingRecommend, so coming back to the
     * fragment shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();

        //设置出售中第一、第二、第三交易事件的页面位置，用来判断是否在当前页面中进行接收刷新数据的事件
        getPresenter().setEventPage(eventPage);

        automaticSettingRecommend();
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);

        netProgressBar = new NetProgressBar(getActivity());

        if (view != null) {
            mRefreshListView = (RefreshRecyclerView) view.findViewById(R.id.on_sale_goods_refresh_layout);
            // The refresh view wraps this RecyclerView; it needs a layout manager before the
            // adapter set below can lay out rows.
            mListView = mRefreshListView.getContentView();
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));

            Fragment fragment = getParentFragment();
            // opType stays "1" except for the recommend parent and SearchRecommendActivity, which
            // pass "2" to RecommendedSaleAdapter; no adapter is set for any other host.
            String opType = "1";
            if (fragment != null) {
                if (fragment instanceof RecommendGoodsListFragment) {
                    opType = "2";
                    mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), opType);
                    mListView.setAdapter(mOnSaleGoodsListAdapter);
                    // Only parent-hosted instances take their starting sort from GoodsHelper;
                    // search-hosted branches leave orderSale empty.
                    orderSale = GoodsHelper.INSTANCES.getRecommendSort();
                } else if (fragment instanceof StarLeagueGoodsListFragment) {
                    mOnSaleGoodsListOfStarLeagueAdapter = new OnSaleGoodsListOfStarLeagueAdapterTwo(getActivity(), getPresenter(), opType);
                    mListView.setAdapter(mOnSaleGoodsListOfStarLeagueAdapter);
                    orderSale = GoodsHelper.INSTANCES.getStarLeagueSort();
                } else if (fragment instanceof OwnGoodsListFragment) {
                    mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), opType);
                    mListView.setAdapter(mOnSaleGoodsListAdapter);
                    orderSale = GoodsHelper.INSTANCES.getOwnSort();
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    if (activity instanceof SearchRecommendActivity) {
                        opType = "2";
                        mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), opType);
                        mListView.setAdapter(mOnSaleGoodsListAdapter);
                        // The classify-click callback is attached only in search-activity hosts,
                        // so only there can a row send goods to new tags through the presenter.
                        mOnSaleGoodsListAdapter.setiClassifyClick(iClassifyClick);
                    } else if (activity instanceof SearchEAActivity) {
                        mOnSaleGoodsListOfStarLeagueAdapter = new OnSaleGoodsListOfStarLeagueAdapterTwo(getActivity(), getPresenter(), opType);
                        mListView.setAdapter(mOnSaleGoodsListOfStarLeagueAdapter);
                        mOnSaleGoodsListOfStarLeagueAdapter.setiClassifyClick(iClassifyClick);
                    } else if (activity instanceof SearchThisShopActivity2) {
                        mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), opType);
                        mListView.setAdapter(mOnSaleGoodsListAdapter);
                        mOnSaleGoodsListAdapter.setiClassifyClick(iClassifyClick);
                    }
                }
            }

            // Inflated with a null parent so they stay detached until goodsEmptyView or
            // recommendedSaleEmptyView adds them.
            mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, null);
            mRecommendedSaleEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_recommend_view, null);
            // addEvents calls setOnClickListener on this view, so it relies on initView having
            // been given a non-null view.
            tv_setting = (TextView) mRecommendedSaleEmptyView.findViewById(R.id.tv_setting);
        }
    }

    @Override
    public void addEvents() {

        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting button on the recommend empty page asks the presenter to turn on
                // automatic setting.
                getPresenter().automaticSetting();
            }
        });

        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });

        // getNextPageGoodsList returns true when there is no further page; in that case the user
        // gets the last-page toast and the listener returns false, otherwise it returns true.
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                boolean result = getNextPageGoodsList();
                if (result) {
                    MyToast.show(getActivity(), "已经最后一页");
                }
                return !result;
            }
        });

        // Requests the first data as soon as the listeners are in place.
        automaticSettingRecommend();
    }

    @Override
    public void appendData(List<GoodsViewModel> datas) {
        // A null list is ignored, so the current rows stay on screen.
        if (datas == null) {
            return;
        }

        // With a parent fragment, data is appended only when the shared state matches that host:
        // 1000 for recommend, 1021 for star league, 1046 for own; for example, an own-goods
        // instance with state 1000 appends nothing, while search-activity hosts append whatever
        // the state is.
        int state = GoodsHelper.INSTANCES.getState();

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1000) {
                mOnSaleGoodsListAdapter.addData(datas);
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                mOnSaleGoodsListOfStarLeagueAdapter.addData(datas);
            } else if (fragment instanceof OwnGoodsListFragment && state == 1046) {
                mOnSaleGoodsListAdapter.addData(datas);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    mOnSaleGoodsListAdapter.addData(datas);
                } else if (activity instanceof SearchEAActivity) {
                    mOnSaleGoodsListOfStarLeagueAdapter.addData(datas);
                } else if (activity instanceof SearchThisShopActivity2) {
                    mOnSaleGoodsListAdapter.addData(datas);
                }
            }
        }
    }

    /**
     * Same host and state gating as appendData, but it first empties the adapter with clear(false)
     * and then adds the new rows, so the page replaces the list instead of extending it.
     */
    @Override
    public void replaceData(List<GoodsViewModel> datas) {
        if (datas == null) {
            return;
        }

        int state = GoodsHelper.INSTANCES.getState();

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1000) {
                if (mOnSaleGoodsListAdapter != null) {
                    mOnSaleGoodsListAdapter.clear(false);
                    mOnSaleGoodsListAdapter.addData(datas);
                }
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                if (mOnSaleGoodsListOfStarLeagueAdapter != null) {
                    mOnSaleGoodsListOfStarLeagueAdapter.clear(false);
                    mOnSaleGoodsListOfStarLeagueAdapter.addData(datas);
                }
            } else if (fragment instanceof OwnGoodsListFragment && state == 1046) {
                if (mOnSaleGoodsListAdapter != null) {
                    mOnSaleGoodsListAdapter.clear(false);
                    mOnSaleGoodsListAdapter.addData(datas);
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    if (mOnSaleGoodsListAdapter != null) {
                        mOnSaleGoodsListAdapter.clear(false);
                        mOnSaleGoodsListAdapter.addData(datas);
                    }
                } else if (activity instanceof SearchEAActivity) {
                    if (mOnSaleGoodsListOfStarLeagueAdapter != null) {
                        mOnSaleGoodsListOfStarLeagueAdapter.clear(false);
                        mOnSaleGoodsListOfStarLeagueAdapter.addData(datas);
                    }
                } else if (activity instanceof SearchThisShopActivity2) {
                    if (mOnSaleGoodsListAdapter != null) {
                        mOnSaleGoodsListAdapter.clear(false);
                        mOnSaleGoodsListAdapter.addData(datas);
                    }
                }
            }
        }
    }

    /**
     * Returns the presenter's result, which the load listener reads as no further page; with no
     * matching host it returns false. Argument order differs per call: recommend takes ("1",
     * keyword, sort, tag), star league takes (0, keyword, tag, sort), and own takes (tag, keyword,
     * sort).
     */
    @Override
    public boolean getNextPageGoodsList() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                return getPresenter().getNextPageGoodsListOfRecommend("1", mKeyWord, orderSale, mTagId);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                return getPresenter().getNextPageGoodsListOfStarLeague(0, mKeyWord, mTagId, orderSale);
            } else if (fragment instanceof OwnGoodsListFragment) {
                return getPresenter().getNextPageGoodsList(mTagId, mKeyWord, orderSale);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    return getPresenter().getNextPageGoodsListOfRecommend("1", mKeyWord, orderSale, mTagId);
                } else if (activity instanceof SearchEAActivity) {
                    return getPresenter().getNextPageGoodsListOfStarLeague(0, mKeyWord, mTagId, orderSale);
                } else if (activity instanceof SearchThisShopActivity2) {
                    return getPresenter().getNextPageGoodsList(mTagId, mKeyWord, orderSale);
                }
            }
        }
        return false;
    }

    /**
     * Each instance stores the new sort, but only the instance whose parent matches the shared tab
     * starts a refresh: tab 0 for recommend, 1 for own, 2 for star league; search-hosted instances
     * update the sort without refreshing.
     */
    @Subscribe
    public void onEvent(EventButsSale e) {
        Logger.e("TAG接收到了eventBus");

        if (e != null) {
            orderSale = e.getState() + "";

            int tab = GoodsHelper.INSTANCES.getTab();
            Fragment fragment = getParentFragment();
            if (fragment != null) {
                if (fragment instanceof RecommendGoodsListFragment && tab == 0) {
                    showProgressBar();
                } else if (fragment instanceof StarLeagueGoodsListFragment && tab == 2) {
                    showProgressBar();
                } else if (fragment instanceof OwnGoodsListFragment && tab == 1) {
                    showProgressBar();
                }
            }
        }
    }

    /**
     * Same host dispatch and argument order as getNextPageGoodsList, but asks the presenter for
     * the first page.
     */
    @Override
    public void getFirstPageGoodsList() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfRecommend("1", mKeyWord, orderSale, mTagId);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfStarLeague(0, mKeyWord, mTagId, orderSale);
            } else if (fragment instanceof OwnGoodsListFragment) {
                getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderSale);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    getPresenter().getFirstPageGoodsListOfRecommend("1", mKeyWord, orderSale, mTagId);
                } else if (activity instanceof SearchEAActivity) {
                    getPresenter().getFirstPageGoodsListOfStarLeague(0, mKeyWord, mTagId, orderSale);
                } else if (activity instanceof SearchThisShopActivity2) {
                    getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderSale);
                }
            }
        }

    }

    public void showProgressBar() {
        // Starts the refresh view's refresh animation; events use this to reload the list.
        mRefreshListView.beginRefresh(true);
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity e) {
        // A null entity is ignored; an entity carrying a goods item removes just that row, and one
        // without an item reloads the first page.
        if (e != null) {
            GoodsViewModel goodsViewModel = e.getGoodsViewModel();
            if (goodsViewModel != null) {
                deleteGoodsItem(goodsViewModel);
            } else {
                getFirstPageGoodsList();
            }
        }
    }

    @Override
    public void onRefreshGoodsList(OnSaleGoodsRefreshGoodsListEntity e) {
        getFirstPageGoodsList();
    }

    /**
     * 刷新完成
     */
    @Override
    public void onRefreshComplete() {
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    /**
     * Inserts the item at position 0 so it appears at the top, then removes any empty page so the
     * list shows again; unlike appendData, this does not check the shared state.
     */
    @Override
    public void addGoodsItem(GoodsViewModel goodsViewModel) {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                mOnSaleGoodsListAdapter.insertData(0, goodsViewModel);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                mOnSaleGoodsListOfStarLeagueAdapter.insertData(0, goodsViewModel);
            } else if (fragment instanceof OwnGoodsListFragment) {
                mOnSaleGoodsListAdapter.insertData(0, goodsViewModel);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    mOnSaleGoodsListAdapter.insertData(0, goodsViewModel);
                } else if (activity instanceof SearchEAActivity) {
                    mOnSaleGoodsListOfStarLeagueAdapter.insertData(0, goodsViewModel);
                } else if (activity instanceof SearchThisShopActivity2) {
                    mOnSaleGoodsListAdapter.insertData(0, goodsViewModel);
                }
            }
        }

        removeEmptyView();
    }

    /**
     * Removes the row from the adapter for this host, and if that leaves zero rows, hands over to
     * showEmptyView, which applies its own state check.
     */
    @Override
    public void deleteGoodsItem(GoodsViewModel goodsViewModel) {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                if (mOnSaleGoodsListAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                onSaleGoodsListOfStarLeagueAdapterRemoveItem(goodsViewModel);
                if (mOnSaleGoodsListOfStarLeagueAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
            } else if (fragment instanceof OwnGoodsListFragment) {
                onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                if (mOnSaleGoodsListAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                    if (mOnSaleGoodsListAdapter.getItemCount() == 0) {
                        showEmptyView();
                    }
                } else if (activity instanceof SearchEAActivity) {
                    onSaleGoodsListOfStarLeagueAdapterRemoveItem(goodsViewModel);
                    if (mOnSaleGoodsListOfStarLeagueAdapter.getItemCount() == 0) {
                        showEmptyView();
                    }
                } else if (activity instanceof SearchThisShopActivity2) {
                    onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                    if (mOnSaleGoodsListAdapter.getItemCount() == 0) {
                        showEmptyView();
                    }
                }
            }
        }
    }

    @Override
    public void showEmptyView() {
        // Uses the same parent and state pairs as appendData; with no parent fragment, any
        // non-null activity shows the empty page, not only the three search activities.
        int state = GoodsHelper.INSTANCES.getState();

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1000) {
                showEmptyViewTwo();
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                showEmptyViewTwo();
            } else if (fragment instanceof OwnGoodsListFragment && state == 1046) {
                showEmptyViewTwo();
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                showEmptyViewTwo();
            }
        }
    }

    /**
     * Any empty page already added is removed first, because a view that already has a parent
     * cannot be added again; then the right page is added and both adapters are cleared.
     */
    private void showEmptyViewTwo() {
        removeEmptyView();

        determineWhichLayout();

        if (mOnSaleGoodsListAdapter != null) {
            mOnSaleGoodsListAdapter.clear();
        }
        if (mOnSaleGoodsListOfStarLeagueAdapter != null) {
            mOnSaleGoodsListOfStarLeagueAdapter.clear();
        }
    }

    // 推荐商品使用推荐空白页，其余使用普通空白页
    private void determineWhichLayout() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                recommendedSaleEmptyView();
            } else {
                goodsEmptyView();
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    recommendedSaleEmptyView();
                } else {
                    goodsEmptyView();
                }
            }
        }
    }

    /**
     * Only when the server reported automatic recommending as 1 does the recommend host get the
     * page with the setting button; any other value falls back to the common empty page.
     */
    private void recommendedSaleEmptyView() {
        if (isAutoRecommend == 1) {
            ((ViewGroup) mRefreshListView.getParent()).addView(mRecommendedSaleEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            mRefreshListView.setVisibility(View.GONE);
        } else {
            goodsEmptyView();
        }
    }

    private void goodsEmptyView() {
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        mRefreshListView.setVisibility(View.GONE);
    }

    /**
     * Uses the same host and state gating as showEmptyView, so a list only leaves its empty state
     * when the shared state matches its host, or whenever it is hosted by an activity.
     */
    @Override
    public void removeEmptyView() {
        int state = GoodsHelper.INSTANCES.getState();

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1000) {
                removeEmptyViewTwo();
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                removeEmptyViewTwo();
            } else if (fragment instanceof OwnGoodsListFragment && state == 1046) {
                removeEmptyViewTwo();
            }
        } else if (getActivity() != null) {
            removeEmptyViewTwo();
        }
    }

    private void removeEmptyViewTwo() {
        // Each empty page is removed only if it is currently a child of the list's parent, since
        // indexOfChild returns -1 when it is absent; either case makes the list visible again.
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            mRefreshListView.setVisibility(View.VISIBLE);
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mRecommendedSaleEmptyView) != -1) {
            mRefreshListView.setVisibility(View.VISIBLE);
            ((ViewGroup) mRefreshListView.getParent()).removeView(mRecommendedSaleEmptyView);
        }
    }

    /**
     * True only for a parent-hosted instance whose shared state matches its host and whose common
     * empty page is showing; activity-hosted instances always get false.
     */
    public boolean isEmpty() {
        boolean flag = false;
        int state = GoodsHelper.INSTANCES.getState();

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1000) {
                if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else if (fragment instanceof OwnGoodsListFragment && state == 1046) {
                if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        }
        return flag;
    }


    /**
     * Same checks as isEmpty, but it tests for the recommend empty page instead of the common one.
     */
    public boolean isEmpty2() {
        boolean flag = false;
        int state = GoodsHelper.INSTANCES.getState();

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1000) {
                if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mRecommendedSaleEmptyView) != -1) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mRecommendedSaleEmptyView) != -1) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else if (fragment instanceof OwnGoodsListFragment && state == 1046) {
                if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mRecommendedSaleEmptyView) != -1) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        }

        return flag;
    }

    /**
     * Assumes mOnSaleGoodsListAdapter was assigned for this host in initView.
     */
    private void onSaleGoodsListAdapterRemoveItem(GoodsViewModel goodsViewModel) {
        mOnSaleGoodsListAdapter.removeItem(goodsViewModel);
    }

    private void onSaleGoodsListOfStarLeagueAdapterRemoveItem(GoodsViewModel goodsViewModel) {
        mOnSaleGoodsListOfStarLeagueAdapter.removeItem(goodsViewModel);
    }

    /**
     * Recommend and star-league parents load with an empty keyword through the getGooodsList
     * calls, while the own parent uses the first-page call with mKeyWord. Search hosts first copy
     * the activity's keyword into mKeyWord, so later paging and refreshes search with the same
     * word.
     */
    @Override
    public void automaticSettingRecommend() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getGooodsListOfRecommend("1", "", orderSale, mTagId);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                getPresenter().getGooodsListOfStarLeague(0, "", mTagId, orderSale);
            } else if (fragment instanceof OwnGoodsListFragment) {
                getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderSale);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    SearchRecommendActivity mSearchRecommendActivity = (SearchRecommendActivity) activity;
                    mKeyWord = mSearchRecommendActivity.getKeyword();
                    getPresenter().getGooodsListOfRecommend("1", mKeyWord, orderSale, mTagId);
                } else if (activity instanceof SearchEAActivity) {
                    SearchEAActivity mSearchStarLeagueActivity = (SearchEAActivity) activity;
                    mKeyWord = mSearchStarLeagueActivity.getKeyword();
                    getPresenter().getGooodsListOfStarLeague(0, mKeyWord, mTagId, orderSale);
                } else if (activity instanceof SearchThisShopActivity2) {
                    SearchThisShopActivity2 mSearchThisShopActivity2 = (SearchThisShopActivity2) activity;
                    mKeyWord = mSearchThisShopActivity2.getKeyword();
                    // SearchThisShopActivity2 uses the presenter's getGoodsList with 1 and an
                    // empty string in front of the keyword and sort, unlike the tag-based calls
                    // used for the other hosts.
                    getPresenter().getGoodsList(1, "", mKeyWord, orderSale);
                }
            }
        }
    }

    @Override
    public void showSettingRecommendEmptyView(OnSaleGoodsEntity entity) {
        // Stores the flag so the next empty page can choose between the recommend and the common
        // layout; entity must not be null.
        isAutoRecommend = entity.getIsAutoRecommend();
        Logger.e("isAutoRecommend~~" + entity.getIsAutoRecommend());
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    /**
     * Created when the fragment is constructed, so it already exists when initView attaches it to
     * the adapters of search hosts; each click passes the goods ids and the chosen tag ids
     * straight to the presenter.
     */
    IClassifyClick iClassifyClick = new IClassifyClick() {
        @Override
        public void iClassifyClick(String goodsId, String goods_bean_id, String tagIds) {
            Logger.e("请求网络~~" + goodsId + "~~" + goods_bean_id + "~~" + tagIds);
            getPresenter().modifyGoodsToClassifys(goodsId, goods_bean_id, tagIds);
        }
    };

    @Subscribe
    public void onEvent(GoodsClassifyEntity classifyEntity) {
        Logger.d("出售中---》1 ------" + classifyEntity);
        // A null event only logs; a classify event refreshes only the instance whose eventPage
        // equals the event's page, and the others leave their lists unchanged.
        if (classifyEntity != null) {
            Logger.d("出售中---》2 ------" + classifyEntity.eventPage);
            Logger.d("出售中---》3 ------" + eventPage);
            if (classifyEntity.eventPage == eventPage) {
                Logger.d("出售中---》4   刷新数据");
                showProgressBar();
            } else {
                Logger.d("出售中---》5   不需要刷新数据");
            }
        } else {
            Logger.d("出售中---》6 空的 ");
        }
    }

    @Subscribe
    public void onEvent(StockGoodsEventBus event) {
    }

}

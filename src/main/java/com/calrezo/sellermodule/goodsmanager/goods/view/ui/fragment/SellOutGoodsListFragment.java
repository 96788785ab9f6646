/*
 * Shows a refreshable, pageable list of goods inside one of three parent tab fragments or one of
 * two search activities, and picks the presenter request and its arguments from the host's type.
 * initView reads an op type, tag id and sort key for the parent from GoodsHelper, then builds the
 * adapter and the detached empty view. addEvents wires pull-to-refresh to first-page requests and
 * load-more to next-page requests, then fires the initial load. The presenter reports back through
 * appendData, replaceData and showEmptyView; under a parent fragment these act only while
 * GoodsHelper's shared state holds the value paired with that parent. Subscribed events change the
 * sort key or force a reload.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.SellOutGoodsListAdapter2;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.EventButsSale;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IClassifyClick;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.ISellOutGoodsEventBusView;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.view.ui.activity.SearchRecommendActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchThisShopActivity2;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The generic parameter types getPresenter() as SellOutGoodsListPresenter, whose request methods
 * every loader below calls.
 */
@RequiresPresenter(SellOutGoodsListPresenter.class)
public class SellOutGoodsListFragment extends BaseCommonFragment<SellOutGoodsListPresenter> implements GoodsListView, ISellOutGoodsEventBusView {

    /**
     * Wraps mListView; its parent ViewGroup is where the empty view is inserted and removed, so
     * the list itself is never replaced.
     */
    private RefreshRecyclerView mRefreshListView;
    private RecyclerView mListView;
    private SellOutGoodsListAdapter2 sellOutGoodsListAdapter;
    /**
     * Inflated once in initView with no parent and reused for every empty state by being added to
     * and removed from mRefreshListView's parent.
     */
    private View mEmptyView;
    /**
     * Only sellOutGoodsRecommend assigns this, and only under a search activity; under a parent
     * fragment it stays null and is passed as null to the paging calls.
     */
    private String mKeyWord;
    /**
     * Starts empty; initView overwrites it for each of the three parent fragment types, so
     * setTagId only has a lasting effect under a search activity or an unknown host.
     */
    private String mTagId = "";
    /**
     * Sort key for every request; seeded from GoodsHelper in initView and replaced by the text of
     * each EventButsSale state.
     */
    private String orderRecommend = "";

    /**
     * A value set before initView is lost when the parent is one of the three known fragment
     * types.
     */
    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    @Override
    protected int getViewId() {
        // The layout must contain sell_out_goods_refresh_layout, which initView casts to
        // RefreshRecyclerView.
        return R.layout.sell_out_goods_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration in onAttach is paired with the unregister in onDestroy.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initView(View view) {
        // The toolbar is hidden before the null check, so it is hidden even when no view is
        // passed.
        getToolbar().setVisibility(View.GONE);

        if (view == null) {
            return;
        }
        if (null == view) {
            return;
        }
        mRefreshListView = (RefreshRecyclerView) view.findViewById(R.id.sell_out_goods_refresh_layout);
        mListView = mRefreshListView.getContentView();

        // Stays empty when the host is none of the five known types; the adapter receives it as
        // is.
        String opType = "";
        Fragment fragment = getParentFragment();

        // Example: under OwnGoodsListFragment opType becomes "1" and the tag id and sort come from
        // GoodsHelper's own-goods getters; under SearchRecommendActivity only opType changes, to
        // "2".
        if (null != fragment) {
            if (fragment instanceof RecommendGoodsListFragment) {
                opType = "2";
                mTagId = GoodsHelper.INSTANCES.getRecommendTagId();
                orderRecommend = GoodsHelper.INSTANCES.getRecommendSort();
            } else if (fragment instanceof OwnGoodsListFragment) {
                opType = "1";
                mTagId = GoodsHelper.INSTANCES.getOwnTagId();
                orderRecommend = GoodsHelper.INSTANCES.getOwnSort();
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                opType = "1";
                mTagId = GoodsHelper.INSTANCES.getStarLeagueTagId();
                orderRecommend = GoodsHelper.INSTANCES.getStarLeagueSort();
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    opType = "2";
                } else if (activity instanceof SearchThisShopActivity2) {
                    opType = "1";
                }
            }
        }

        // The adapter gets the presenter directly, so item actions in the adapter can reach it
        // without going through this fragment.
        sellOutGoodsListAdapter = new SellOutGoodsListAdapter2(getActivity(), getPresenter(), opType);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(sellOutGoodsListAdapter);

        // Inflated with a null root, so its layout params are supplied when showEmptyView adds it.
        mEmptyView = ((Activity) getActivity()).getLayoutInflater().inflate(R.layout.empty_view, null);
    }

    @Override
    public void addEvents() {
        // Classify clicks in rows are forwarded to the presenter by the iClassifyClick field
        // below.
        sellOutGoodsListAdapter.setiClassifyClick(iClassifyClick);
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });

        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // getNextPageGoodsList returns true when the presenter reports the last page; the
                // listener gets the negation. Example: presenter returns true, the toast shows and
                // false is returned. When the host matches no branch, false comes back, so true is
                // returned although no request was made.
                boolean isLastPage = getNextPageGoodsList();

                if (isLastPage) {
                    MyToast.show(getActivity(), "已经最后一页");
                }

                return !isLastPage;
            }
        });

        // Initial load, issued once the listeners are in place.
        sellOutGoodsRecommend();
    }

    /**
     * Null lists are ignored. Under a parent fragment the page is appended only when GoodsHelper's
     * state equals the value paired with that parent type, and is otherwise dropped. Under a
     * search activity the page is always appended.
     */
    @Override
    public void appendData(List<GoodsViewModel> list) {
        if (list != null) {
            int state = GoodsHelper.INSTANCES.getState();
            Fragment fragment = getParentFragment();
            if (null != fragment) {
                // Example: with OwnGoodsListFragment as parent and state 1001, no branch matches
                // and the page is dropped.
                if (fragment instanceof RecommendGoodsListFragment && state == 1001) {
                    sellOutGoodsListAdapter.addData(list);
                } else if (fragment instanceof OwnGoodsListFragment && state == 1047) {
                    sellOutGoodsListAdapter.addData(list);
                } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                    sellOutGoodsListAdapter.addData(list);
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    if (activity instanceof SearchRecommendActivity) {
                        sellOutGoodsListAdapter.addData(list);
                    } else if (activity instanceof SearchThisShopActivity2) {
                        sellOutGoodsListAdapter.addData(list);
                    }
                }
            }
        }
    }

    /**
     * Same gating as appendData, but setData replaces the whole adapter content instead of
     * appending.
     */
    @Override
    public void replaceData(List<GoodsViewModel> list) {
        if (list != null) {
            int state = GoodsHelper.INSTANCES.getState();
            Fragment fragment = getParentFragment();
            if (null != fragment) {
                if (fragment instanceof RecommendGoodsListFragment && state == 1001) {
                    sellOutGoodsListAdapter.setData(list);
                } else if (fragment instanceof OwnGoodsListFragment && state == 1047) {
                    sellOutGoodsListAdapter.setData(list);
                } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                    sellOutGoodsListAdapter.setData(list);
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    if (activity instanceof SearchRecommendActivity) {
                        sellOutGoodsListAdapter.setData(list);
                    } else if (activity instanceof SearchThisShopActivity2) {
                        sellOutGoodsListAdapter.setData(list);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(EventButsSale stateEvent) {
        // The sort key is updated on every registered instance, stored as the state's text; only
        // the instance whose parent matches GoodsHelper's tab (0 recommend, 1 own, 2 star league)
        // starts the refresh animation. Under a search activity the sort changes but nothing
        // reloads here.
        Logger.e("TAG接收到了eventBus");
        if (stateEvent != null) {
            orderRecommend = stateEvent.getState()+"";
            int tab = GoodsHelper.INSTANCES.getTab();
            Fragment fragment = getParentFragment();
            if (null != fragment) {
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
     * Starts the refresh layout's refresh state through beginRefresh(true).
     */
    public void showProgressBar() {
        mRefreshListView.beginRefresh(true);
    }

    @Override
    public boolean getNextPageGoodsList() {
        Fragment fragment = getParentFragment();
        if (null != fragment) {
            if (fragment instanceof RecommendGoodsListFragment) {
                return getPresenter().getNextPageGoodsListOfRecommend("2", mKeyWord, orderRecommend, mTagId);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                return getPresenter().getNextPageGoodsListOfEA(2, mKeyWord, mTagId, orderRecommend);
            } else if (fragment instanceof OwnGoodsListFragment) {
                return getPresenter().getNextPageGoodsList(mTagId, mKeyWord, orderRecommend);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    return getPresenter().getNextPageGoodsListOfRecommend("2", mKeyWord, orderRecommend, mTagId);
                } else if (activity instanceof SearchThisShopActivity2) {
                    return getPresenter().getNextPageGoodsList(mTagId, mKeyWord, orderRecommend);
                }
            }
        }
        return false;
    }

    // 请求第一页数据
    @Override
    public void getFirstPageGoodsList() {
        // Same host routing as getNextPageGoodsList, using the first-page counterpart of each call
        // and ignoring any result.
        Fragment fragment = getParentFragment();
        if (null != fragment) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfRecommend("2", mKeyWord, orderRecommend, mTagId);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfEA(2, mKeyWord, mTagId, orderRecommend);
            } else if (fragment instanceof OwnGoodsListFragment) {
                getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderRecommend);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    getPresenter().getFirstPageGoodsListOfRecommend("2", mKeyWord, orderRecommend, mTagId);
                } else if (activity instanceof SearchThisShopActivity2) {
                    getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderRecommend);
                }
            }
        }
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity entity) {
        // The entity's content is not read; any such callback simply reloads the first page.
        getFirstPageGoodsList();
    }

    @Override
    public void onRefreshComplete() {
        // Both completion calls are made so that whichever indicator is running, load-more or
        // refresh, stops.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void addGoodsItem(GoodsViewModel item) {
    }

    @Override
    public void deleteGoodsItem(GoodsViewModel item) {
        // When the last item is removed the empty view is requested, but showEmptyView still
        // applies the state gating, so it may show nothing.
        sellOutGoodsListAdapter.removeItemData(item);
        if (sellOutGoodsListAdapter.getItemCount() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        // Under a parent fragment the state must match the parent's paired value; under any
        // activity host the empty view is shown with no type check, unlike appendData.
        int state = GoodsHelper.INSTANCES.getState();
        Fragment fragment = getParentFragment();
        if (null != fragment) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1001) {
                showEmptyView(mRefreshListView);
            } else if (fragment instanceof OwnGoodsListFragment && state == 1047) {
                showEmptyView(mRefreshListView);
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                showEmptyView(mRefreshListView);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                showEmptyView(mRefreshListView);
            }
        }
    }

    @Override
    public void removeEmptyView() {
        // Checks presence first, so calling it while no empty view is shown changes nothing.
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            mRefreshListView.setVisibility(View.VISIBLE);
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }

    /**
     * Returns false under a search activity, and under a parent fragment whenever the state does
     * not match, even if the empty view is attached.
     */
    public boolean isEmpty() {
        Fragment fragment = getParentFragment();
        boolean isEmpty = false;
        int state = GoodsHelper.INSTANCES.getState();
        if (null != fragment) {
            if (fragment instanceof RecommendGoodsListFragment && state == 1001) {
                isEmpty = ((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
            } else if (fragment instanceof OwnGoodsListFragment && state == 1047) {
                isEmpty = ((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
            } else if (fragment instanceof StarLeagueGoodsListFragment && state == 1021) {
                isEmpty = ((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
            }
        }
        return isEmpty;
    }

    private void showEmptyView(RefreshRecyclerView mRefreshLayout) {
        // Removing first keeps the view from being added while it already has a parent, which
        // addView rejects with an IllegalStateException.
        removeEmptyView(mRefreshLayout);
        ((ViewGroup) mRefreshLayout.getParent()).addView(mEmptyView, 0,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Index 0 in the addView call puts the empty view before the other children; the list is
        // hidden and any leftover items are cleared so a later removeEmptyView shows an empty
        // list.
        mRefreshLayout.setVisibility(View.GONE);
        if (sellOutGoodsListAdapter != null) {
            if (sellOutGoodsListAdapter.getItemCount() != 0) {
                sellOutGoodsListAdapter.clearData();
            }
        }
    }

    /**
     * Public twin of removeEmptyView() that works on a given refresh layout instead of the field.
     */
    public void removeEmptyView(RefreshRecyclerView mRefreshLayout) {
        if (((ViewGroup) mRefreshLayout.getParent()).indexOfChild(mEmptyView) != -1) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            ((ViewGroup) mRefreshLayout.getParent()).removeView(mEmptyView);
        }
    }

    @Override
    public void sellOutGoodsRecommend() {
        Fragment fragment = getParentFragment();
        if (null != fragment) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getGooodsListOfRecommend("2", "", orderRecommend, mTagId);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                getPresenter().getGooodsListOfEA(2, "", mTagId, orderRecommend);
            } else if (fragment instanceof OwnGoodsListFragment) {
                getPresenter().getFirstPageGoodsList(mTagId, mKeyWord, orderRecommend);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof SearchRecommendActivity) {
                    mKeyWord = ((SearchRecommendActivity) activity).getKeyword();
                    getPresenter().getGooodsListOfRecommend("2", mKeyWord, orderRecommend, mTagId);
                } else if (activity instanceof SearchThisShopActivity2) {
                    mKeyWord = ((SearchThisShopActivity2) activity).getKeyword();
                    getPresenter().getGoodsList(2, "", mKeyWord, "");
                }
            }
        }
    }

    @Subscribe
    public void onEvent(GoodsClassifyEntity bean) {
        // The event's content is ignored; every registered instance shows the refresh state and
        // requests the first page with its current tag, keyword and sort.
        showProgressBar();
        getFirstPageGoodsList();
    }

    /**
     * Logs the three values and passes them unchanged to the presenter's modifyGoodsToClassifys;
     * the adapter receives this in addEvents.
     */
    IClassifyClick iClassifyClick = new IClassifyClick() {
        @Override
        public void iClassifyClick(String goodsId, String goodstype, String tagid) {
            Logger.e("请求网络~~" +goodsId+"~~"+goodstype+"~~"+tagid);
            getPresenter().modifyGoodsToClassifys(goodsId,goodstype,tagid);
        }
    };
}

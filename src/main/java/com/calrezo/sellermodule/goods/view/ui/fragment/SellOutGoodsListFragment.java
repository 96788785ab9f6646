/*
 * Sold-out goods list with pull-to-refresh and load-more that chooses its presenter calls by host.
 * Under RecommendGoodsListFragment or RecommendActivity it uses the recommend calls with "2".
 * Under OwnGoodsListFragment or SearchThisShopActivity it uses the tag-filtered calls with mTagId.
 * The same host check repeats in initView for the adapter's opType, and in getFirstPageGoodsList,
 * getNextPageGoodsList and sellOutGoodsRecommend. The parent fragment always wins, and the
 * activity is checked only when there is no parent. Results come back through appendData,
 * replaceData, showEmptyView and onRefreshComplete.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

import android.support.v4.app.Fragment;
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
import com.calrezo.sellermodule.goods.adapter.SellOutGoodsListAdapter;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.SellOutGoodsListPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goods.view.interfaces.ISellOutGoodsEventBusView;
import com.calrezo.sellermodule.search.view.ui.activity.RecommendActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchThisShopActivity;

import java.util.List;

@RequiresPresenter(SellOutGoodsListPresenter.class)
public class SellOutGoodsListFragment extends BaseCommonFragment<SellOutGoodsListPresenter> implements GoodsListView, ISellOutGoodsEventBusView {

    private SellOutGoodsListAdapter sellOutGoodsListAdapter;
    private RefreshListView mRefreshListView;
    private ListView mListView;
    /**
     * Starts empty, so tag-filtered loads receive "" until setTagId is called, for example by
     * OwnGoodsListFragment.onFilterClassify.
     */
    private String mTagId = "";
    /**
     * Null until sellOutGoodsRecommend runs, and assigned only when the host is an activity; under
     * a parent fragment, page loads pass null.
     */
    private String mKeyWord;
    private View mEmptyView;

    public void setTagId(String mTagId) {
        this.mTagId = mTagId;
    }

    @Override
    protected int getViewId() {
        return R.layout.sell_out_goods_list;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);

        if (view != null) {
            if (view != null) {
                mRefreshListView = (RefreshListView) view.findViewById(R.id.sell_out_goods_refresh_layout);
                mListView = mRefreshListView.getContentView();
                mListView.setDividerHeight(0);

                // Stays "" when the host matches none of the four checked types.
                String opType = "";

                Fragment fragment = getParentFragment();
                if (fragment != null) {
                    if (fragment instanceof RecommendGoodsListFragment) {
                        opType = "2";
                    } else if (fragment instanceof OwnGoodsListFragment) {
                        opType = "1";
                    }
                } else {
                    android.app.Activity activity = getActivity();
                    if (activity != null) {
                        if (activity instanceof RecommendActivity) {
                            opType = "2";
                        } else if (activity instanceof SearchThisShopActivity) {
                            opType = "1";
                        }
                    }
                }

                sellOutGoodsListAdapter = new SellOutGoodsListAdapter(getActivity(), getPresenter(), opType);
                mListView.setAdapter(sellOutGoodsListAdapter);

                // Inflated once and reused; showEmptyView and removeEmptyView attach it to, and
                // detach it from, the list's parent.
                mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, null);
            }
        }
    }

    @Override
    public void addEvents() {
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });

        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // A true result means the last page was reached: a toast is shown and the listener
                // gets the inverse, false.
                boolean isLastPage = getNextPageGoodsList();
                if (isLastPage)
                    MyToast.show(getActivity(), "已经最后一页");
                return !isLastPage;
            }
        });

        // The first load starts here, after both listeners are attached; for activity hosts it
        // also captures mKeyWord before any refresh or load-more.
        sellOutGoodsRecommend();
    }

    @Override
    public void appendData(List<GoodsViewModel> list) {
        if (list != null) {
            sellOutGoodsListAdapter.append(list);
        }
    }

    @Override
    public void replaceData(List<GoodsViewModel> list) {
        if (list != null) {
            // Clears first so the list is replaced rather than extended; a null list leaves the
            // current rows untouched.
            if (!sellOutGoodsListAdapter.isEmpty()) {
                sellOutGoodsListAdapter.clear();
            }
            sellOutGoodsListAdapter.append(list);
        }
    }

    @Override
    public boolean getNextPageGoodsList() {
        // Stays false when no host branch matches, so onLoadMore does not treat the page as the
        // last one.
        boolean result = false;
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                result = getPresenter().getNextPageGoodsListOfRecommend("2", mKeyWord);
            } else if (!(fragment instanceof StarLeagueGoodsListFragment) && fragment instanceof OwnGoodsListFragment) {
                result = getPresenter().getNextPageGoodsList(mTagId, mKeyWord);
            }
        } else {
            android.app.Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    result = getPresenter().getNextPageGoodsListOfRecommend("2", mKeyWord);
                } else if (activity instanceof SearchThisShopActivity) {
                    result = getPresenter().getNextPageGoodsList(mTagId, mKeyWord);
                }
            }
        }
        return result;
    }

    @Override
    public void getFirstPageGoodsList() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfRecommend("2", mKeyWord);
            } else if (!(fragment instanceof StarLeagueGoodsListFragment) && fragment instanceof OwnGoodsListFragment) {
                getPresenter().getFirstPageGoodsList(mTagId, mKeyWord);
            }
        } else {
            android.app.Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    getPresenter().getFirstPageGoodsListOfRecommend("2", mKeyWord);
                } else if (activity instanceof SearchThisShopActivity) {
                    getPresenter().getFirstPageGoodsList(mTagId, mKeyWord);
                }
            }
        }
    }

    @Override
    public void addGoodsItem(GoodsViewModel goodsViewModel) {
        //不做任何处理
    }

    @Override
    public void deleteGoodsItem(GoodsViewModel GoodsViewModel) {
        // Removing the last row switches to the empty view.
        sellOutGoodsListAdapter.removeItem(GoodsViewModel);
        if (sellOutGoodsListAdapter.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
        getFirstPageGoodsList();
    }

    @Override
    public void onRefreshComplete() {
        // Both are ended because this one callback closes either a pull-to-refresh or a load-more.
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    @Override
    public void showEmptyView() {
        // Removed first because adding a view that already has a parent throws; it is inserted at
        // index 0 and fills the parent.
        removeEmptyView();
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Clears any stale rows so the list and the empty view never show together.
        if (sellOutGoodsListAdapter != null && !sellOutGoodsListAdapter.isEmpty()) {
            sellOutGoodsListAdapter.clear();
        }
    }

    @Override
    public void removeEmptyView() {
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }

    /**
     * Reports whether the empty view is attached, not whether the adapter holds any rows.
     */
    public boolean isEmpty() {
        return ((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1;
    }

    @Override
    public void sellOutGoodsRecommend() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                // Under a parent fragment the recommend call gets an empty keyword; under
                // RecommendActivity the keyword is read from the activity once, here.
                getPresenter().getGooodsListOfRecommend("2", "");
            } else if (!(fragment instanceof StarLeagueGoodsListFragment) && fragment instanceof OwnGoodsListFragment) {
                getPresenter().getGoodsList(BaseGoodsModel.SELL_OUT);
            }
        } else {
            android.app.Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    mKeyWord = ((RecommendActivity) activity).getKeyword();
                    getPresenter().getGooodsListOfRecommend("2", mKeyWord);
                } else if (activity instanceof SearchThisShopActivity) {
                    mKeyWord = ((SearchThisShopActivity) activity).getKeyword();
                    // Only the activity-hosted path passes a keyword; the parent-fragment path
                    // above calls the one-argument overload.
                    getPresenter().getGoodsList(BaseGoodsModel.SELL_OUT, "", mKeyWord);
                }
            }
        }
    }
}

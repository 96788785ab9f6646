/*
 * Shows a seller's on-sale goods in a pull-to-refresh list and passes paging, insert and delete
 * events from its presenter to one of two adapter types. The adapter and the presenter query are
 * chosen by the parent fragment when there is one, or else by the hosting activity. Each list
 * method repeats that same type test, so it reaches the adapter field that initView filled.
 * Pull-to-refresh loads page one and reaching the bottom loads the next page, while onResume and
 * addEvents call automaticSettingRecommend for a fresh load. The empty state is a placeholder view
 * inserted at index 0 of the refresh view's parent and removed before any new one is inserted.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

import android.app.Activity;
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
import com.calrezo.sellermodule.goods.adapter.OnSaleGoodsListOfStarLeagueAdapterTwo;
import com.calrezo.sellermodule.goods.adapter.RecommendedSaleAdapter;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.OnSaleGoodsListPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goods.view.interfaces.IRecommendEventBusView;
import com.calrezo.sellermodule.goods.view.interfaces.OnSaleGoodsRefreshGoodsListView;
import com.calrezo.sellermodule.search.view.ui.activity.CovenantActivity;
import com.calrezo.sellermodule.search.view.ui.activity.RecommendActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchThisShopActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(OnSaleGoodsListPresenter.class)
public class OnSaleGoodsListFragment extends BaseCommonFragment<OnSaleGoodsListPresenter>  implements OnSaleGoodsRefreshGoodsListView, GoodsListView, IRecommendEventBusView {
    /**
     * Tag and keyword both start as empty strings and are passed straight into the presenter
     * queries; when the fragment sits directly in one of the search activities,
     * automaticSettingRecommend overwrites mKeyWord with that activity's keyword.
     */
    private String mTagId = "";
    private String mKeyWord = "";

    private RecyclerView mListView;
    private RefreshRecyclerView mRefreshListView;
    private View mEmptyView;
    private TextView tv_setting;
    private View mRecommendedSaleEmptyView;
    /**
     * Set only when the parent is a StarLeagueGoodsListFragment or the host is a CovenantActivity;
     * stays null for every other host.
     */
    private OnSaleGoodsListOfStarLeagueAdapterTwo mOnSaleGoodsListOfStarLeagueAdapter;
    /**
     * Stays 0 until showSettingRecommendEmptyView runs; recommendedSaleEmptyView tests it against
     * 1 only, so any other value falls back to the generic empty view.
     */
    private int isAutoRecommend;///是否自动设置了推款设置 0：未设置，1：设置了

    /**
     * Created in initView and shown or hidden through NetProgressUtil by showLoading and
     * hideLoading.
     */
    private NetProgressBar netProgressBar;
    /**
     * Takes effect on the next presenter query, because the tag is read at call time and not
     * cached elsewhere.
     */
    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }
    @Override
    protected int getViewId() {
        return R.layout.on_sale_goods_list;
    }

    /**
     * Reloads the list on every resume, so goods changed on another screen show up when the user
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        automaticSettingRecommend();
    }

    /**
     * Must run before addEvents and before any list callback, because those dereference
     * mRefreshListView, tv_setting and the adapter fields set here.
     */
    @Override
    public void initView(View rootView) {
        getToolbar().setVisibility(View.GONE);
        netProgressBar = new NetProgressBar(getActivity());
        if (rootView != null) {

            mRefreshListView = (RefreshRecyclerView) rootView.findViewById(R.id.on_sale_goods_refresh_layout);
            mListView = mRefreshListView.getContentView();
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));

            // A parent fragment takes precedence, so for a nested fragment the host activity is
            // never checked. Recommend parent gives RecommendedSaleAdapter with "2", star-league
            // parent gives OnSaleGoodsListOfStarLeagueAdapterTwo with "1", own-goods parent gives
            // RecommendedSaleAdapter with "1"; any other parent leaves both adapter fields null.
            Fragment fragment = getParentFragment();
            if (fragment != null) {
                if (fragment instanceof RecommendGoodsListFragment) {
                    mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), "2");
                    mListView.setAdapter(mOnSaleGoodsListAdapter);

                } else if (fragment instanceof StarLeagueGoodsListFragment) {
                    mOnSaleGoodsListOfStarLeagueAdapter = new OnSaleGoodsListOfStarLeagueAdapterTwo(getActivity(), getPresenter(), "1");
                    mListView.setAdapter(mOnSaleGoodsListOfStarLeagueAdapter);
                } else if (fragment instanceof OwnGoodsListFragment) {
                    mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), "1");
                    mListView.setAdapter(mOnSaleGoodsListAdapter);

                }

            } else {
                // Same mapping for a top-level fragment: RecommendActivity matches the recommend
                // parent, CovenantActivity the star-league parent and SearchThisShopActivity the
                // own-goods parent.
                Activity activity = getActivity();
                if (activity != null) {
                    if (activity instanceof RecommendActivity) {
                        mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), "2");
                        mListView.setAdapter(mOnSaleGoodsListAdapter);

                    } else if (activity instanceof CovenantActivity) {
                        mOnSaleGoodsListOfStarLeagueAdapter = new OnSaleGoodsListOfStarLeagueAdapterTwo(getActivity(), getPresenter(), "1");
                        mListView.setAdapter(mOnSaleGoodsListOfStarLeagueAdapter);
                    } else if (activity instanceof SearchThisShopActivity) {
                        mOnSaleGoodsListAdapter = new RecommendedSaleAdapter(getActivity(), getPresenter(), "1");
                        mListView.setAdapter(mOnSaleGoodsListAdapter);
                    }

                }
            }

            // Both placeholders are inflated without a parent and are attached only later, by
            // goodsEmptyView or recommendedSaleEmptyView.
            mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, null);

            mRecommendedSaleEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_recommend_view, null);
            // The settings button exists only inside the recommend placeholder, so it is reachable
            // only while that view is attached.
            tv_setting = (TextView) mRecommendedSaleEmptyView.findViewById(R.id.tv_setting);

        }
    }

    @Override
    public void addEvents() {
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter to turn on automatic recommendation from the empty recommend
                // screen.
                getPresenter().automaticSetting();
            }
        });
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page one, so the refresh layout does not need
                // to remember the current page.
                getFirstPageGoodsList();
            }
        });

        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // The listener returns the inverse of getNextPageGoodsList, so it returns false,
                // with a toast, exactly when the presenter says the last page is already loaded.
                boolean loadedAll = getNextPageGoodsList();
                // 尝试去继续出发加载更多，表明界面又拉到底了，如果已经是最后一页调用getNextPageGoodsList返回true
                if (loadedAll) {
                    MyToast.show(getActivity(), "已经最后一页");
                }

                return !loadedAll;
            }
        });
        // Starts the first load as soon as the listeners are in place.
        automaticSettingRecommend();
    }



    /**
     * Adds to the end of the adapter picked by the same parent-or-activity test as initView; a
     * null list is ignored and existing rows are kept.
     */
    @Override
    public void appendData(List<GoodsViewModel> list) {
        if (list == null) {
            return;
        }

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                mOnSaleGoodsListAdapter.addData(list);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                mOnSaleGoodsListOfStarLeagueAdapter.addData(list);
            } else if (fragment instanceof OwnGoodsListFragment) {
                mOnSaleGoodsListAdapter.addData(list);
            }

        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    mOnSaleGoodsListAdapter.addData(list);
                } else if (activity instanceof CovenantActivity) {
                    mOnSaleGoodsListOfStarLeagueAdapter.addData(list);
                } else if (activity instanceof SearchThisShopActivity) {
                    mOnSaleGoodsListAdapter.addData(list);
                }
            }
        }
    }

    /**
     * Clears the chosen adapter and then adds the new rows, so a first-page result replaces stale
     * content; a null list or an adapter that was never created leaves the list unchanged.
     */
    @Override
    public void replaceData(List<GoodsViewModel> list) {
        if (list == null) {
            return;
        }


        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                if (mOnSaleGoodsListAdapter != null) {
                    mOnSaleGoodsListAdapter.clear(false);
                    mOnSaleGoodsListAdapter.addData(list);
                }
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                if (mOnSaleGoodsListOfStarLeagueAdapter != null) {
                    mOnSaleGoodsListOfStarLeagueAdapter.clear(false);
                    mOnSaleGoodsListOfStarLeagueAdapter.addData(list);
                }
            } else if (fragment instanceof OwnGoodsListFragment) {
                if (mOnSaleGoodsListAdapter != null) {
                    mOnSaleGoodsListAdapter.clear(false);
                    mOnSaleGoodsListAdapter.addData(list);
                }
            }

        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    if (mOnSaleGoodsListAdapter != null) {
                        mOnSaleGoodsListAdapter.clear(false);
                        mOnSaleGoodsListAdapter.addData(list);
                    }
                } else if (activity instanceof CovenantActivity) {
                    if (mOnSaleGoodsListOfStarLeagueAdapter != null) {
                        mOnSaleGoodsListOfStarLeagueAdapter.clear(false);
                        mOnSaleGoodsListOfStarLeagueAdapter.addData(list);
                    }
                } else if (activity instanceof SearchThisShopActivity) {
                    if (mOnSaleGoodsListAdapter != null) {
                        mOnSaleGoodsListAdapter.clear(false);
                        mOnSaleGoodsListAdapter.addData(list);
                    }
                }
            }
        }

    }

    /**
     * Returns the presenter's last-page answer. If no host type matches it returns false, which
     * onLoadMore turns into true without a toast.
     */
    @Override
    public boolean getNextPageGoodsList() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                // Recommend queries pass "1" and the keyword; star-league queries pass 0, the
                // keyword and the tag; own-goods queries pass tag first, then keyword.
                return getPresenter().getNextPageGoodsListOfRecommend("1",mKeyWord);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                return getPresenter().getNextPageGoodsListOfStarLeague(0,mKeyWord,mTagId);
            } else if (fragment instanceof OwnGoodsListFragment) {
                return getPresenter().getNextPageGoodsList(mTagId,mKeyWord);
            }

        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    return getPresenter().getNextPageGoodsListOfRecommend("1",mKeyWord);
                } else if (activity instanceof CovenantActivity) {
                    return getPresenter().getNextPageGoodsListOfStarLeague(0,mKeyWord,mTagId);
                } else if (activity instanceof SearchThisShopActivity) {
                    return getPresenter().getNextPageGoodsList(mTagId,mKeyWord);
                }
            }
        }
        return false;
    }

    /**
     * Uses the same host-to-query mapping as getNextPageGoodsList, so the first page and later
     * pages come from the same presenter query.
     */
    @Override
    public void getFirstPageGoodsList() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfRecommend("1", mKeyWord);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                getPresenter().getFirstPageGoodsListOfStarLeague(0, mKeyWord,mTagId);
            } else if (fragment instanceof OwnGoodsListFragment) {
                getPresenter().getFirstPageGoodsList(mTagId, mKeyWord);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    getPresenter().getFirstPageGoodsListOfRecommend("1",mKeyWord);
                } else if (activity instanceof CovenantActivity) {
                    getPresenter().getFirstPageGoodsListOfStarLeague(0, mKeyWord,mTagId);
                } else if (activity instanceof SearchThisShopActivity) {
                    getPresenter().getFirstPageGoodsList(mTagId,mKeyWord);
                }
            }
        }
    }

    /**
     * An entity carrying a goods model removes just that row locally, one without a model reloads
     * page one, and a null entity does nothing.
     */
    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity entity) {
        if (entity != null) {
            GoodsViewModel goodsViewModel = entity.getGoodsViewModel();
            if (goodsViewModel != null) {
                deleteGoodsItem(goodsViewModel);
            } else {
                getFirstPageGoodsList();
            }
        }
    }

    /**
     * Any event of this type reloads page one, whatever the entity holds.
     */
    @Override
    public void onRefreshGoodsList(OnSaleGoodsRefreshGoodsListEntity entity) {
        getFirstPageGoodsList();
    }

    /**
     * Both animations are ended because this one callback follows either a refresh or a load-more.
     */
    @Override
    public void onRefreshComplete() {
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    /**
     * New goods go to position 0, so they appear at the top; the placeholder is then removed, so a
     * list that was empty shows the new row.
     */
    @Override
    public void addGoodsItem(GoodsViewModel goodsViewModel) {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                mOnSaleGoodsListAdapter.insertData(0,goodsViewModel);
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                mOnSaleGoodsListOfStarLeagueAdapter.insertData(0,goodsViewModel);
            } else if (fragment instanceof OwnGoodsListFragment) {
                mOnSaleGoodsListAdapter.insertData(0,goodsViewModel);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    mOnSaleGoodsListAdapter.insertData(0,goodsViewModel);
                } else if (activity instanceof CovenantActivity) {
                    mOnSaleGoodsListOfStarLeagueAdapter.insertData(0,goodsViewModel);
                } else if (activity instanceof SearchThisShopActivity) {
                    mOnSaleGoodsListAdapter.insertData(0,goodsViewModel);
                }
            }
        }
        removeEmptyView();

    }

    /**
     * After the row is removed, an adapter count of 0 switches to the empty state. For example,
     * deleting the only remaining item makes getItemCount return 0 and calls showEmptyView.
     */
    @Override
    public void deleteGoodsItem(GoodsViewModel goodsViewModel) {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                // The empty view is shown when the last item is removed.
                if (mOnSaleGoodsListAdapter.getItemCount() == 0)
                    showEmptyView();
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                onSaleGoodsListOfStarLeagueAdapterRemoveItem(goodsViewModel);
                if (mOnSaleGoodsListOfStarLeagueAdapter.getItemCount() == 0)
                    showEmptyView();
            } else if (fragment instanceof OwnGoodsListFragment) {
                onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                if (mOnSaleGoodsListAdapter.getItemCount() == 0)
                    showEmptyView();
            }

        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                    if (mOnSaleGoodsListAdapter.getItemCount() == 0)
                        showEmptyView();

                } else if (activity instanceof CovenantActivity) {
                    onSaleGoodsListOfStarLeagueAdapterRemoveItem(goodsViewModel);
                    if (mOnSaleGoodsListOfStarLeagueAdapter.getItemCount() == 0)
                        showEmptyView();
                } else if (activity instanceof SearchThisShopActivity) {
                    onSaleGoodsListAdapterRemoveItem(goodsViewModel);
                    if (mOnSaleGoodsListAdapter.getItemCount() == 0)
                        showEmptyView();
                }
            }
        }
    }


    /**
     * Removing first ensures a placeholder is never added twice, since Android will not add a view
     * that already has a parent. Both adapters are then cleared, whichever one the host uses.
     */
    @Override
    public void showEmptyView() {
        removeEmptyView();
        determineWhichLayout();

        if (mOnSaleGoodsListAdapter != null) {
            mOnSaleGoodsListAdapter.clear();
        }
        if (mOnSaleGoodsListOfStarLeagueAdapter != null) {
            mOnSaleGoodsListOfStarLeagueAdapter.clear();
        }
    }

    /**
     * Only recommend hosts (a RecommendGoodsListFragment parent or a RecommendActivity) may get
     * the recommend placeholder; every other host gets the generic one. With neither a parent
     * fragment nor an activity, nothing is added.
     */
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
                if (activity instanceof RecommendActivity) {
                    recommendedSaleEmptyView();
                } else {
                    goodsEmptyView();
                }
            }
        }
    }

    /**
     * When isAutoRecommend is 1 the placeholder with the settings button is shown; for 0 or any
     * other value the generic placeholder is used.
     */
    private void recommendedSaleEmptyView() {
        if (isAutoRecommend==1){//已设置自动推款

            ((ViewGroup)mRefreshListView.getParent()).addView(mRecommendedSaleEmptyView,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        }else{//未设置自动推款
            goodsEmptyView();
        }

    }
    /**
     * Index 0 puts the placeholder ahead of the refresh view in their shared parent, and
     * MATCH_PARENT lets it fill the available space; the parent must accept
     * LinearLayout.LayoutParams.
     */
    private void goodsEmptyView() {
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }
    /**
     * Each placeholder is removed only if it is currently a child, so calling this with nothing
     * attached does nothing.
     */
    @Override
    public void removeEmptyView() {
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mRecommendedSaleEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mRecommendedSaleEmptyView);
        }

    }

    /**
     * True while the generic placeholder is attached to the refresh view's parent.
     */
    public boolean isEmpty() {
        return (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1);
    }

    /**
     * True while the recommend placeholder is attached; it is checked separately from isEmpty
     * because the two placeholders are different views.
     */
    public boolean isEmpty2() {
        return (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mRecommendedSaleEmptyView) != -1);
    }


    /**
     * Shared by the recommend and own-goods/search hosts; the two uses differ only in the "2" or
     * "1" passed at construction.
     */
    RecommendedSaleAdapter mOnSaleGoodsListAdapter;

    /**
     * Removes the row that matches the given model from the shared adapter; the caller then checks
     * the count.
     */
    private void onSaleGoodsListAdapterRemoveItem(GoodsViewModel goodsViewModel) {
        mOnSaleGoodsListAdapter.removeItem(goodsViewModel);
    }

    /**
     * Star-league counterpart of the helper above, used only for star-league and covenant hosts.
     */
    private void onSaleGoodsListOfStarLeagueAdapterRemoveItem(GoodsViewModel goodsViewModel) {
        mOnSaleGoodsListOfStarLeagueAdapter.removeItem(goodsViewModel);
    }

    /**
     * Under a parent fragment the queries use an empty keyword (own goods passes only ON_SALE).
     * Under a search activity the activity's keyword is copied into mKeyWord first, so later
     * paging calls use the same keyword.
     */
    @Override
    public void automaticSettingRecommend() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendGoodsListFragment) {
                getPresenter().getGooodsListOfRecommend("1", "");
            } else if (fragment instanceof StarLeagueGoodsListFragment) {
                getPresenter().getGooodsListOfStarLeague(0,"",mTagId);
            } else if (fragment instanceof OwnGoodsListFragment) {
                getPresenter().getGoodsList(BaseGoodsModel.ON_SALE);
            }

        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RecommendActivity) {
                    RecommendActivity recommendActivity = (RecommendActivity) activity;
                    mKeyWord = recommendActivity.getKeyword();
                    getPresenter().getGooodsListOfRecommend("1", mKeyWord);
                } else if (activity instanceof CovenantActivity) {
                    CovenantActivity covenantActivity = (CovenantActivity) activity;
                    mKeyWord = covenantActivity.getKeyword();
                    getPresenter().getGooodsListOfStarLeague(0, mKeyWord,mTagId);
                } else if (activity instanceof SearchThisShopActivity) {
                    SearchThisShopActivity searchThisShopActivity = (SearchThisShopActivity) activity;
                    mKeyWord = searchThisShopActivity.getKeyword();
                    getPresenter().getGoodsList(BaseGoodsModel.ON_SALE, "",mKeyWord);
                }
            }
        }
    }

    /**
     * Only stores the flag; a placeholder that is already shown is not swapped until showEmptyView
     * runs again.
     */
    @Override
    public void showSettingRecommendEmptyView(OnSaleGoodsEntity goodsEntity) {
        isAutoRecommend = goodsEntity.getIsAutoRecommend();
        Logger.e("isAutoRecommend~~"+goodsEntity.getIsAutoRecommend());
    }

    /**
     * Shows and hides the progress bar made in initView.
     */
    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    List<GoodsViewModel> goodsViewModelList = new ArrayList<GoodsViewModel>();
}

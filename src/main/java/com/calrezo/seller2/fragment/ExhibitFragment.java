/*
 * Shows a seller's goods screen with two tabs: a paged "recommended goods" list and a two-level
 * category browser. Page requests (code 1022) flow through getRecommendGoodsFromServer into
 * onSuccess, then handleRecommendGoods. Shelve toggles start in the image click listener, go
 * through doShelves (code 1001 or 1002) and come back through onSuccess or onFailure to
 * handleResultShelveGoods. The page number from getPageModel, the mIsRefreshing flag and
 * isLastPage are shared by the pull-to-refresh listener, the bottom-scroll listener and the
 * response handlers. Broadcasts can replace the category list or update one item's state.
 */
package com.calrezo.seller2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.commodity.adapter.FirstGoodsCategoryAdapter;
import com.calrezo.seller2.commodity.adapter.RecommendGoodsAdapter;
import com.calrezo.seller2.commodity.adapter.SecondGoodsCategoryAdapter;
import com.calrezo.seller2.commodity.fragment.GoodsResultFragment;
import com.calrezo.seller2.commodity.model.GoodsCategoryModel;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.commodity.until.GoodsUntil;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.start.SearcherActivity;
import com.calrezo.seller2.widget.RefreshLayout;
import com.calrezo.seller2.widget.recyclerview.ABaseLinearLayoutManager;
import com.calrezo.seller2.widget.recyclerview.OnRecyclerViewScrollLocationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose views are bound in initView before initData runs, because initData uses those
 * fields at once. parentActivity is set in onAttach and serves as the Context for adapters,
 * inflation and toasts.
 */
public class ExhibitFragment extends BaseFragment {

    /**
     * Broadcast whose extras carry a serializable List of GoodsCategoryModel under
     * KEY_GOODS_CATEGORY_LIST. onReceive swaps it into the first-level list.
     */
    public static final String ACTION_REFRESH_GOODS_CATEGORY = "ACTION_REFRESH_GOODS_CATEGORY";
    public static final String KEY_GOODS_CATEGORY_LIST = "KEY_GOODS_CATEGORY_LIST";

    /**
     * Broadcast read with extras "goods_index_in_list" (row index), "status" (new goods state) and
     * "pid" (product id). The handler reads "pid" without a null check.
     */
    public static final String ACTION_REFRESH_SINGLE_GOODS = "ACTION_REFRESH_SINGLE_GOODS";

    /**
     * True while a recommend-page request is in flight. Pull-to-refresh and bottom scrolling check
     * it so they don't start a second load; response and failure handlers clear it.
     */
    private boolean mIsRefreshing = false;
    /**
     * Delay in milliseconds used twice: before showing the final shelve icon, and to debounce
     * second-level category taps.
     */
    private final int ANIMATION_DELAY_TIME = 1000;
    private SparseArray<String> loadedPageNum = new SparseArray<>();
    private final int TAB_RECOMMEND_GOODS = 1;
    private final int TAB_CATEGORY = 2;
    private View footerView;

    /**
     * initData calls updateTabLayout, which flips this value, so the screen actually opens on the
     * recommend tab.
     */
    private int currentTab = TAB_CATEGORY;//初始到分类页


    private BaseActivity parentActivity;

    private RecommendGoodsAdapter mRecommendGoodsAdapter;
    private RefreshLayout refreshLayout;

    private Handler handler;
    private View menuRl;
    private RecyclerView mRecyclerView;
    private TextView btnRecommend;
    private TextView btnCategory;
    private ListView firstGoodsListvew;
    private ListView secondaryGoodsListvew;
    private ImageView ivSearch;
    private FirstGoodsCategoryAdapter firstGoodsCategoryAdapter;
    private SecondGoodsCategoryAdapter secondGoodsCategoryAdapter;
    private boolean isSecondCateClicked;
    private boolean isLastPage;
    private GoodsCategoryModel currentFirstGoodsCategoryModel;
    /**
     * Paired with currenntFCateView so showSecondCategory can restore the previous first-level
     * item's unselected look before highlighting the new one.
     */
    private GoodsCategoryModel lastFirstGoodsCategoryModel;//上一个被点击的
    private View currenntFCateView;//当前一级分类点击最外层View
    private Drawable firstCateDrawableSelected;
    private Drawable firstCateDrawableUnSelected;

    /**
     * 切换推荐和分类标签
     */
    private void updateTabLayout() {
        // Each call flips the tab whatever its current value, so both tab buttons act as a toggle.
        firstGoodsListvew.removeFooterView(null);
        // Leaving the recommend tab: the category menu is shown and the recycler view is hidden.
        if (currentTab == TAB_RECOMMEND_GOODS) {
            btnRecommend.setBackgroundResource(leftUnSelected);
            btnRecommend.setTextColor(Color.WHITE);
            btnCategory.setTextColor(getResources().getColor(R.color.deep_red));
            btnCategory.setBackgroundResource(rightSelected);
            currentTab = TAB_CATEGORY;
            menuRl.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (currentTab == TAB_CATEGORY) {
            btnRecommend.setBackgroundResource(leftSelected);
            btnRecommend.setTextColor(getResources().getColor(R.color.deep_red));
            btnCategory.setTextColor(Color.WHITE);
            btnCategory.setBackgroundResource(rightUnSelected);
            currentTab = TAB_RECOMMEND_GOODS;
            menuRl.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Fills in whatever the newly shown tab is missing.
        checkDataStatus();
    }

    private void checkDataStatus() {
        if (currentTab == TAB_RECOMMEND_GOODS) {
            if (mRecommendGoodsAdapter.getList().size() <= 0) {
            }
        } else if (currentTab == TAB_CATEGORY) {
            // No first-level categories yet: load them from cache or the server.
            if (firstGoodsCategoryAdapter.getItems().size() <= 0) {
                getFirstCategory();
            } else if (secondGoodsCategoryAdapter.getItems().size() <= 0) {
                View vv = getViewByPosition(0, firstGoodsListvew);
                showSecondCategory(currentFirstGoodsCategoryModel, vv);
            }
        }
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // Replaces the first-level list and selects its first entry. The broadcast list must hold
        // at least one element, since index 0 is read.
        if (intent.getAction().equals(ACTION_REFRESH_GOODS_CATEGORY)) {
            List<GoodsCategoryModel> goodsCategorys = (List<GoodsCategoryModel>) intent.getExtras().getSerializable(
                    KEY_GOODS_CATEGORY_LIST);
            firstGoodsCategoryAdapter.getItems().clear();
            firstGoodsCategoryAdapter.append(goodsCategorys);
            View firstView = firstGoodsListvew.getChildAt(0);
            showSecondCategory(goodsCategorys.get(0), firstView);
        } else if (intent.getAction().equals(ACTION_REFRESH_SINGLE_GOODS)) {
            int index = intent.getIntExtra("goods_index_in_list", -1);
            int status = intent.getIntExtra("status", -1);
            String productID = intent.getStringExtra("pid");
            // Each recycler row holds two goods, so row index i maps to list slots 2i and 2i+1.
            // For example, index 3 checks slots 6 and 7. The product id decides which slot is
            // updated; if both match, the right slot wins.
            int indexLeft = index * 2;
            int indexRight = index * 2 + 1;
            GoodsModel model = null;
            if (indexLeft < mRecommendGoodsAdapter.getList().size() && productID.equals(mRecommendGoodsAdapter.getList().get(indexLeft).getProductId())) {
                model = mRecommendGoodsAdapter.getList().get(indexLeft);
            }
            if (indexRight < mRecommendGoodsAdapter.getList().size() && productID.equals(mRecommendGoodsAdapter.getList().get(indexRight).getProductId())) {
                model = mRecommendGoodsAdapter.getList().get(indexRight);
            }
            if (model != null) {
                model.setGoodsState(status);
            }
            // Row position, not list position, is passed here because the adapter's rows are the
            // two-goods pairs.
            mRecommendGoodsAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.tab_exhibit;
    }

    @Override
    protected void initView(View view) {
        secondaryGoodsListvew = (ListView) view.findViewById(R.id.secondary_goods_lv);
        menuRl = view.findViewById(R.id.menu_rl);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh always reloads from page 1. If a load is already running it only stops
        // the spinner, so two loads don't overlap.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (mRecommendGoodsAdapter.getmFooterView() != null) {
                    mRecommendGoodsAdapter.removeFooter();
                }
                if (mIsRefreshing) {
                    refreshLayout.setRefreshing(false);
                } else {
                    mIsRefreshing = true;
                    refreshLayout.setBottomLoading(false);
                    getRecommendGoodsFromServer(true);
                }
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecommendGoodsAdapter = new RecommendGoodsAdapter(getActivity());
        mRecyclerView.setAdapter(mRecommendGoodsAdapter);
        // The footer is built inside post(), so footerView stays null until the recycler view's
        // queued message runs. Its height is 200 px with a 12 dp top margin.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                footerView = LayoutInflater.from(parentActivity).inflate(R.layout.swipe_refresh_footer, null);
                RecyclerView.LayoutParams footerLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 200);
                footerLayoutParams.setMargins(0, Platform.dip2px(parentActivity, 12), 0, 0);
                footerView.setLayoutParams(footerLayoutParams);
            }
        });

        ABaseLinearLayoutManager mABaseLinearLayoutManager = new ABaseLinearLayoutManager(parentActivity);
        // Loads the next page when scrolling stops at the bottom. If a load is running or the last
        // page has been reached, it only removes the footer.
        mABaseLinearLayoutManager.setOnRecyclerViewScrollLocationListener(mRecyclerView, new OnRecyclerViewScrollLocationListener() {
            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {

            }

            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                if (mIsRefreshing || isLastPage) {
                    if (mRecommendGoodsAdapter.getmFooterView() != null)
                        mRecommendGoodsAdapter.removeFooter();
                } else {
                    mRecommendGoodsAdapter.addFooter(footerView);
                    mIsRefreshing = true;
                    // The page number is raised before the request. onFailure lowers it again, so
                    // the same page is retried on the next scroll.
                    getPageModel().setPageNum(getPageModel().getPageNum() + 1);
                    getRecommendGoodsFromServer(false);

                }
            }
        });
        mRecyclerView.setLayoutManager(mABaseLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        btnRecommend = (TextView) view.findViewById(R.id.btn_recommend);
        btnCategory = (TextView) view.findViewById(R.id.btn_category);

        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        firstGoodsListvew = (ListView) view.findViewById(R.id.first_goods_lv);
        firstGoodsCategoryAdapter = new FirstGoodsCategoryAdapter(parentActivity, ExhibitFragment.this);
        firstGoodsListvew.setAdapter(firstGoodsCategoryAdapter);

        secondGoodsCategoryAdapter = new SecondGoodsCategoryAdapter(parentActivity, ExhibitFragment.this);
        secondaryGoodsListvew.setAdapter(secondGoodsCategoryAdapter);
    }

    @Override
    protected void initData() {
        // The receivers are registered here and their actions handled in onReceive.
        registerReceiver(ACTION_REFRESH_GOODS_CATEGORY);
        registerReceiver(ACTION_REFRESH_SINGLE_GOODS);
        handler = new Handler();
        // Both drawables are loaded once and reused by showSecondCategory for every highlight
        // change.
        firstCateDrawableSelected = getResources().getDrawable(R.drawable.bg_f_cate_selected);
        firstCateDrawableUnSelected = getResources().getDrawable(R.drawable.bg_f_cate_unselected);
        setListener();
        // Flips the initial TAB_CATEGORY to TAB_RECOMMEND_GOODS.
        updateTabLayout();
        // The list stays invisible until handleRecommendGoods makes it visible when the first
        // response arrives.
        mRecyclerView.setVisibility(View.INVISIBLE);
        refreshLayout.showRefreshing(true);
        getRecommendGoodsFromServer(true);
        getFirstCategory();
    }

    // 获得一级分类
    private void getFirstCategory() {
        // Categories cached in the GoodsUntil singleton are used right away. Otherwise they are
        // fetched, and completedUI fills the list.
        List<GoodsCategoryModel> goodsCategorys = GoodsUntil.getIntance().getGoodsCategorys();
        if (goodsCategorys != null && goodsCategorys.size() > 0) {
            currentFirstGoodsCategoryModel = goodsCategorys.get(0);
            // A null view means no item is highlighted yet; only the second-level list is filled.
            showSecondCategory(currentFirstGoodsCategoryModel, null);
            firstGoodsCategoryAdapter.getItems().clear();
            firstGoodsCategoryAdapter.append(goodsCategorys);
        } else {
            // The callback gets a Handler created on the calling thread, so completedUI runs there
            // and can touch views.
            GoodsUntil.getIntance().new AllGoodsCategoryUICallBack(new Handler()) {
                @Override
                public void proceedIngUI() {
                }

                @Override
                public void completedUI(List<GoodsCategoryModel> list) {
                    firstGoodsListvew.setVisibility(View.VISIBLE);
                    currentFirstGoodsCategoryModel = list.get(0);
                    // Fills the resource-id tables that showSecondCategory later looks up by
                    // category id.
                    GoodsUntil.getIntance().initResIDs(list);
                    firstGoodsCategoryAdapter.getItems().clear();
                    firstGoodsCategoryAdapter.append(list);
                }
            }.getAllGoodsCategoryAsync(parentActivity);
        }
    }

    private void setListener() {
        ivSearch.setOnClickListener(onClickListener);
        btnRecommend.setOnClickListener(onClickListener);
        btnCategory.setOnClickListener(onClickListener);
        mRecommendGoodsAdapter.registerShelveImageViewListener(onShelveImageViewListener);

        secondaryGoodsListvew.setOnItemClickListener(itemClickListener);
        firstGoodsListvew.setOnItemClickListener(itemClickListener);

    }

    /**
     * Called after a shelve request finishes or fails: waits ANIMATION_DELAY_TIME, shows the final
     * icon, then re-enables the view that doShelves disabled.
     */
    private void delayedForAnimation(final ImageView usingView, final int resID) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                usingView.setImageResource(resID);
                usingView.setEnabled(true);
            }
        }, ANIMATION_DELAY_TIME);
    }

    private void getRecommendGoodsFromServer(boolean isFirstTime) {
        // A fresh load resets to page 1, which makes handleRecommendGoods clear the old list
        // before appending.
        if (isFirstTime) {
            getPageModel().setPageNum(1);
        }
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1022);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagenum", getPageModel().getPageNum() + "");
        params.put("pagesize", getPageModel().getPageSize() + "");
        // Request code 1022 sends the response to handleRecommendGoods via onSuccess.
        connection.request(getActivity(), 1022, 1, "/portal/goods/recomment.do",
                params);

    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        Logger.e(getTag(), requestCode+"---------");
        // Codes 1001, 1002 and 1013 are shelve operations whose tag is the tapped ImageView; 1022
        // is a recommend page.
        switch (requestCode) {
            case 1001:
                handleResultShelveGoods(headerModel, httpRequestModel, 1001);
                break;
            case 1002:
                handleResultShelveGoods(headerModel, httpRequestModel, 1002);
                break;
            case 1013:
                handleResultShelveGoods(headerModel, httpRequestModel, 1013);
                break;
            case 1022:
                handleRecommendGoods(obj, headerModel);
                break;
        }
        // Only the shelve and unshelve codes broadcast the count-change action; 1013 does not.
        if (requestCode == 1001){
            sendBroadcast(new Intent("com.del.goods.count.action"));
        }else if (requestCode == 1002){
            sendBroadcast(new Intent("com.del.goods.count.action"));

        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // Every failure stops both the pull and the bottom-loading indicators.
        refreshLayout.showRefreshing(false);
        refreshLayout.setBottomLoading(false);
        loadedPageNum.remove(getPageModel().getPageNum());
        // An ImageView tag marks a shelve request. The icon is restored from the unchanged model
        // state: state 0 gets the grey "down" icon, any other state the red "add" icon.
        if (httpRequestModel != null && httpRequestModel.getTag() instanceof ImageView) {
            ImageView usingView = (ImageView) httpRequestModel.getTag();
            GoodsModel model = (GoodsModel) usingView.getTag();
            delayedForAnimation(usingView, model.getGoodsState() == 0 ? R.drawable.ic_down_grey_goods : R.drawable.ic_add_red_goods);
        } else {
            mIsRefreshing = false;
            // For a page load, the page number is rolled back except at page 1. For example, a
            // failed page 3 goes back to 2, and the next bottom scroll asks for 3 again.
            if (getPageModel().getPageNum() > 1) {
                getPageModel().setPageNum(getPageModel().getPageNum() - 1);
            }
        }
    }

    private void handleResultShelveGoods(HeaderModel headerModel, HttpRequestModel httpRequestModel, int whichCase) {
        // Responses without an ImageView tag have no view or model to update, so they are ignored.
        if (httpRequestModel.getTag() == null || !(httpRequestModel.getTag() instanceof ImageView)) {
            return;
        }
        ImageView usingView = (ImageView) httpRequestModel.getTag();
        GoodsModel model = (GoodsModel) usingView.getTag();
        // Starts as the generic failure text; each handled code replaces it below.
        int resultTips = R.string.peration_fail;
        // Header state 0 means success. Shelving (1001 or 1013) sets state 0 with the grey "down"
        // icon. Unshelving (1002) sets state 1 with the red "add" icon.
        if (headerModel != null && headerModel.getState() == 0) {
            switch (whichCase) {
                case 1013:
                case 1001:
                    delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                    model.setGoodsState(0);
                    resultTips = R.string.exhibited_successed;
                    break;
                case 1002:
                    delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                    model.setGoodsState(1);
                    resultTips = R.string.undercarriage_successed;
                    break;
            }
        } else {
            // On failure the model is set to the state opposite to the success case, so a failed
            // shelve leaves state 1 even if it started at 2 or 5.
            switch (whichCase) {
                case 1013:
                case 1001:
                    delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                    model.setGoodsState(1);
                    resultTips = R.string.exhibited_fail;
                    break;
                case 1002:
                    delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                    model.setGoodsState(0);
                    resultTips = R.string.undercarriage_fail;
                    break;
            }
        }
        MyToast.show(parentActivity, parentActivity.getString(resultTips));
    }

    private void handleRecommendGoods(JSONObject obj, HeaderModel headerModel) {
        // Cleared first so later scroll or refresh events may load again, whatever this response
        // contains.
        mIsRefreshing = false;
        if (currentTab == TAB_RECOMMEND_GOODS && mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (headerModel != null && headerModel.getState() == 0) {
            if (obj != null) {
                try {
                    List<GoodsModel> goodsArrayList = null;
                    // Page 1 replaces the list; later pages append to it.
                    if (getPageModel().getPageNum() == 1) {
                        mRecommendGoodsAdapter.getList().clear();
                    }
                    // "isLastPage" equal to 1 stops further bottom loading. Otherwise the footer
                    // is shown to indicate more pages exist.
                    if (obj.getInt("isLastPage") == 1) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                        mRecommendGoodsAdapter.addFooter(footerView);
                    }
                    JSONArray objArray = obj.getJSONArray("goodsList");
                    goodsArrayList = (List<GoodsModel>) JsonUtils.parseJsonList(objArray.toString(), new TypeToken<List<GoodsModel>>() {
                    }.getType());
                    mRecommendGoodsAdapter.append(goodsArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (headerModel != null && !TextUtils.isEmpty(headerModel.getMsg())) {
            MyToast.show(parentActivity, headerModel.getMsg());
        }
        // Runs on every path, so the spinners stop even when the server reports an error.
        refreshLayout.setRefreshing(false);
        refreshLayout.setBottomLoading(false);
    }

    private void doShelves(GoodsModel model, View usingView) {
        // States 1, 2 and 5 request a shelve (optype 1, code 1001) and state 0 requests an
        // unshelve (optype 2, code 1002). Any other state sends nothing.
        int status = model.getGoodsState();
        int optype;
        int requestCode;
        if (status == 1) {
            optype = 1;
            requestCode = 1001;
        } else if (status == 2) {
            optype = 1;
            requestCode = 1001;
        } else if (status == 0) {
            optype = 2;
            requestCode = 1002;
        } else if (status == 5) {
            optype = 1;
            requestCode = 1001;
        } else {
            return;
        }
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        // Disabled until delayedForAnimation re-enables it, which blocks repeated taps from
        // sending duplicate requests.
        usingView.setEnabled(false);
        // The response handlers recover both the view and its GoodsModel (the view's own tag) from
        // this request tag.
        httpRequestModel.setTag(usingView);
        httpRequestModel.setRequestTag(requestCode);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("productlist", "" + model.getProductId());
        params.put("optype", "" + optype);
        connection.request(getActivity(), requestCode, 1, "/portal/store/pubgoods.do",
                params);
    }

    /**
     * 点击图片更改状态并且发送网络请求
     */
    private View.OnClickListener onShelveImageViewListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The adapter must set the tapped view's tag to its GoodsModel, and the view must be
            // an ImageView.
            GoodsModel model = (GoodsModel) v.getTag();
            ImageView iv = (ImageView) v;
            AnimationDrawable ad;
            // Only the same states that doShelves handles (0, 1, 2, 5) get the progress animation;
            // other states return, so no request is made.
            if (model.getGoodsState() == 1) {
                iv.setImageResource(R.drawable.animation_circle_shelves_process);
            } else if (model.getGoodsState() == 0) {
                iv.setImageResource(R.drawable.animation_circle_shelves_process);
            } else if (model.getGoodsState() == 2) {
                iv.setImageResource(R.drawable.animation_circle_shelves_process);
            } else if (model.getGoodsState() == 5) {
                iv.setImageResource(R.drawable.animation_circle_shelves_process);
            } else {
                return;
            }
            // The animation is started by hand, because setting an AnimationDrawable on the view
            // doesn't start it.
            ad = (AnimationDrawable) iv.getDrawable();
            if (ad != null) {
                ad.start();
            }
            doShelves(model, v);
        }
    };

    /**
     * 一级和二级分类
     */

    private void showSecondCategory(GoodsCategoryModel model, View viewCurrentClick) {
        // A null model leaves everything unchanged.
        if (model != null) {
            // Resets the previously highlighted first-level row to its unselected icon (looked up
            // by category id), grey text and unselected arrow.
            if (currenntFCateView != null && lastFirstGoodsCategoryModel != null) {
                //更改上一个一级分类图片和文字
                ImageView iv = (ImageView) currenntFCateView.findViewById(R.id.primary_goods_item_iv);
                int cateID = lastFirstGoodsCategoryModel.getCateID();
                int result = GoodsUntil.getIntance().getCateResIdSa().get(cateID);
                iv.setBackgroundResource(result);
                TextView tv = (TextView) currenntFCateView.findViewById(R.id.primary_goods_item_tv);
                tv.setTextColor(getResources().getColor(R.color.home_page_bar_grey));
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, firstCateDrawableUnSelected, null);
            }

            //更改当前的一级分类图片和文字
            if (GoodsUntil.getIntance().getCateResIdSaSelected().get(model.getCateID()) != null && viewCurrentClick != null) {
                ImageView iv = (ImageView) viewCurrentClick.findViewById(R.id.primary_goods_item_iv);
                iv.setBackgroundResource(GoodsUntil.getIntance().getCateResIdSaSelected().get(model.getCateID()));
                TextView tv = (TextView) viewCurrentClick.findViewById(R.id.primary_goods_item_tv);
                tv.setTextColor(getResources().getColor(R.color.bright_red));
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, firstCateDrawableSelected, null);
                currenntFCateView = viewCurrentClick;
            }


            // The second-level list is always replaced by the model's child categories.
            secondGoodsCategoryAdapter.getItems().clear();
            secondGoodsCategoryAdapter.append(model.getNextCategorys());

        }
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.first_goods_lv:
                    // Item 0 can carry a one-time "needs selected" flag for its default highlight.
                    // On the first click it is treated as the previous selection, so its highlight
                    // gets undone.
                    if (firstGoodsCategoryAdapter.getItems().get(0).isNeedSelected()) {
                        firstGoodsCategoryAdapter.getItems().get(0).setIsNeedSelected(false);
                        currentFirstGoodsCategoryModel = firstGoodsCategoryAdapter.getItems().get(0);
                        currenntFCateView = getViewByPosition(0, firstGoodsListvew);
                    }
                    // Keeps the old selection so showSecondCategory can reset its look before
                    // highlighting the tapped row.
                    lastFirstGoodsCategoryModel = currentFirstGoodsCategoryModel;
                    currentFirstGoodsCategoryModel = firstGoodsCategoryAdapter.getItems().get(position);

                    showSecondCategory(currentFirstGoodsCategoryModel, view);
                    break;
                case R.id.secondary_goods_lv:
                    // Debounces taps: further taps are ignored until the flag is cleared
                    // ANIMATION_DELAY_TIME later, so fast taps don't open several result screens.
                    if (isSecondCateClicked) {
                        break;
                    }
                    isSecondCateClicked = true;
                    // Opens ContentActivity hosting GoodsResultFragment, passing the category name
                    // and id and search type 2.
                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("keyWord.search", secondGoodsCategoryAdapter.getItems().get(position).getClassName());
                    intent.putExtra("cateID.search", secondGoodsCategoryAdapter.getItems().get(position).getCateID());
                    intent.putExtra("type.search",
                            2);
                    intent.putExtra("key.class", GoodsResultFragment.class.getName());
                    startActivity(intent);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSecondCateClicked = false;
                        }
                    }, ANIMATION_DELAY_TIME);
                    break;
            }
        }
    };


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both tab buttons call the same toggle, so tapping the tab already shown also
                // switches away from it.
                case R.id.btn_recommend:
                    updateTabLayout();
                    break;
                case R.id.btn_category:
                    updateTabLayout();
                    break;
                case R.id.iv_search:
                    startActivity(new Intent(getActivity(), SearcherActivity.class));
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseActivity or this cast throws.
        parentActivity = (BaseActivity) activity;
    }

    /**
     * Returns the row's on-screen child when the position is visible. Otherwise it asks the
     * adapter for a view built with no recycled view, so changes to that view don't appear in the
     * list.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        // For example, first visible position 5 with 4 children gives a visible range of 5 to 8.
        // Position 7 maps to child index 2, while position 0 falls outside and goes to the
        // adapter.
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

}

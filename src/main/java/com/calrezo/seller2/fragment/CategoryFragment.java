/*
 * Shows two switchable tabs: a paged list of recommended goods with swipe-to-refresh and
 * load-on-scroll, and a two-level category browser in which the chosen first-level category sets
 * the banner, the description and a three-column grid of second-level categories. initView wires
 * the views and adapters, registers for a broadcast that updates one good's state, then requests
 * the category list and the first recommendation page. Replies come back through onSuccess and
 * onFailure, keyed by request code: 1001 and 1002 for shelve actions, 1022 for recommendations and
 * 1023 for categories. The page number lives in the base class page model, and mIsRefreshing
 * allows only one recommendation load at a time. Tapping a good's shelve icon starts an animation,
 * disables the icon and sends a request; the reply sets the good's new state and, after a delay,
 * its final icon.
 */
package com.calrezo.seller2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.adapter.RecommendGoodsAdapter;
import com.calrezo.seller2.commodity.fragment.GoodsResultFragment;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.homepage.FirstCategoryAdapter;
import com.calrezo.seller2.homepage.SecondaryCategoryAdapter;
import com.calrezo.seller2.homepage.model.FirstCategoryModel;
import com.calrezo.seller2.homepage.model.SecondaryCategoryModel;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.start.SearcherActivity;
import com.calrezo.seller2.widget.RefreshLayout;
import com.calrezo.seller2.widget.recyclerview.ABaseLinearLayoutManager;
import com.calrezo.seller2.widget.recyclerview.OnRecyclerViewScrollLocationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类
 */

public class CategoryFragment extends BaseFragment {
    private ImageView mBanner, mRedPoint;
    private TextView mCateDesc;

    private RecyclerView mFirstList, mSecondList;//一级、二级分类

    private FirstCategoryAdapter mFirstAdapter; //一级分类适配器
    private SecondaryCategoryAdapter mSecondAdapter; //二级分类适配器

    private FirstCategoryModel mFirstCateModel; //一级分类
    private String mSecondCateID; //二级分类ID

    private List<FirstCategoryModel> mFirstData; //一级分类数据
    private List<SecondaryCategoryModel> mSecondData; //二级分类数据

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * True from the moment a recommendation request is sent until its reply or failure is handled.
     * The scroll and swipe handlers check it so that a second page request is not sent while one
     * is pending.
     */
    private boolean mIsRefreshing; //是否正在刷新
    private RefreshLayout refresh_layout;


    private LinearLayout menuRl;//分类界面的布局
    private ImageView ivSearch;

    private RecyclerView rvRecommend;
    private RecommendGoodsAdapter mRecommendGoodsAdapter;

    private TextView btnRecommend;
    private TextView btnCategory;

    /**
     * Tab identifiers compared against currentTab in updateTabLayout.
     */
    private final int TAB_RECOMMEND_GOODS = 1;
    private final int TAB_CATEGORY = 2;
    /**
     * Starts at the category tab, but initView calls updateTabLayout once, which flips it, so the
     * recommendation tab is the one shown first.
     */
    private int currentTab = TAB_CATEGORY;
    /**
     * Set from the isLastPage flag of each recommendation reply. While it is true, reaching the
     * bottom of the list shows a toast instead of requesting another page.
     */
    private boolean isLastPageRecommend = false;//商品推荐是否是最后一页
    /**
     * Milliseconds a shelve icon stays disabled, with its progress animation running, before
     * delayedForAnimation sets the final icon.
     */
    private final int ANIMATION_DELAY_TIME = 1000;
    /**
     * Created in initView, so delayedForAnimation works only after the view has been set up.
     */
    private Handler handler;

    /**
     * Broadcast action registered in initView and handled in onReceive to update the state of one
     * recommended good.
     */
    public static final String ACTION_REFRESH_SINGLE_GOODS = "ACTION_REFRESH_SINGLE_GOODS";


    @Override
    protected int getViewId() {
        return R.layout.fragment_category;
    }

    /**
     * Updates the state of one recommended good from the broadcast extras. It checks that the pid
     * extra matches the product at the computed list entry before it changes anything.
     */
    @Override
    protected void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_REFRESH_SINGLE_GOODS)) {
            int index = intent.getIntExtra("goods_index_in_list", -1);
            int status = intent.getIntExtra("status", -1);
            String productID = intent.getStringExtra("pid");

            // The adapter position goods_index_in_list is treated as a row that holds two goods,
            // the list entries 2i and 2i+1. For example, index 3 checks entries 6 and 7.
            int indexLeft = index * 2;
            int indexRight = index * 2 + 1;

            GoodsModel model = null;
            // The size check keeps a position past the end of the list, such as the right half of
            // a last row that has only one good, from being read.
            if (indexLeft < mRecommendGoodsAdapter.getList().size() && productID.equals(mRecommendGoodsAdapter.getList().get(indexLeft).getProductId())) {
                model = mRecommendGoodsAdapter.getList().get(indexLeft);
            }
            // If both entries matched, the right one would win because it is assigned second.
            if (indexRight < mRecommendGoodsAdapter.getList().size() && productID.equals(mRecommendGoodsAdapter.getList().get(indexRight).getProductId())) {
                model = mRecommendGoodsAdapter.getList().get(indexRight);
            }

            if (model != null) {
                model.setGoodsState(status);
            }
            // Refreshes the row position, not the list index, which fits the two-goods-per-row
            // layout.
            mRecommendGoodsAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void initView(View view) {
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);

        btnRecommend = (TextView) view.findViewById(R.id.btn_recommend);
        btnCategory = (TextView) view.findViewById(R.id.btn_category);
        btnRecommend.setOnClickListener(this);
        btnCategory.setOnClickListener(this);

        mFirstList = (RecyclerView) view.findViewById(R.id.first_recyclerview);
        mSecondList = (RecyclerView) view.findViewById(R.id.secondary_recyclerview);
        mBanner = (ImageView) view.findViewById(R.id.banner_iv);
        mCateDesc = (TextView) view.findViewById(R.id.catedesc_tv);
        mRedPoint = (ImageView) view.findViewById(R.id.red_point_iv);
        menuRl = (LinearLayout) view.findViewById(R.id.normal_ll);

        rvRecommend = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecommendGoodsAdapter = new RecommendGoodsAdapter(getActivity());
        rvRecommend.setAdapter(mRecommendGoodsAdapter);

        ivSearch = (ImageView) view.findViewById(R.id.iv_search);

        // Scroll callbacks from this manager drive load-more: an idle scroll at the bottom fetches
        // the next page.
        ABaseLinearLayoutManager mABaseLinearLayoutManager = new ABaseLinearLayoutManager(getOwnerActivity());
        mABaseLinearLayoutManager.setOnRecyclerViewScrollLocationListener(rvRecommend, new OnRecyclerViewScrollLocationListener() {
            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {
            }

            // Fires when scrolling stops at the bottom of the list. It either asks for the next
            // page or, when a load is pending or the last page has been reached, removes any
            // footer view.
            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                if (!mIsRefreshing && !isLastPageRecommend) {
                    mIsRefreshing = true;
                    // The page number is raised before the request is sent. If the request fails,
                    // onFailure lowers it again so that the same page is asked for on the next
                    // try.
                    getPageModel().setPageNum(getPageModel().getPageNum() + 1);
                    getRecommendGoodsFromServer(false);
                } else {
                    if (isLastPageRecommend) {
                        MyToast.show(mOwnerActivity, "已经是最后一页");
                    }
                    if(mRecommendGoodsAdapter.getmFooterView() != null){
                        mRecommendGoodsAdapter.removeFooter();
                    }
                }
            }
        });

        rvRecommend.setLayoutManager(mABaseLinearLayoutManager);
        rvRecommend.setHasFixedSize(true);


        // Both lists start empty and are shared with their adapters. Later data arrives through
        // setData, which replaces these references.
        mFirstData = new ArrayList<FirstCategoryModel>();
        mSecondData = new ArrayList<SecondaryCategoryModel>();
        mFirstAdapter = new FirstCategoryAdapter(mOwnerActivity, mFirstData);
        mSecondAdapter = new SecondaryCategoryAdapter(mOwnerActivity, mSecondData);
        mLinearLayoutManager = new LinearLayoutManager(mOwnerActivity);
        mFirstList.setLayoutManager(mLinearLayoutManager);
        mFirstList.setAdapter(mFirstAdapter);
        // Second-level categories are laid out three per row.
        mSecondList.setLayoutManager(new GridLayoutManager(mOwnerActivity, 3));
        mSecondList.setAdapter(mSecondAdapter);

        mFirstList.setHasFixedSize(true);
        mSecondList.setHasFixedSize(true);

        mFirstList.setItemAnimator(new DefaultItemAnimator());
        mSecondList.setItemAnimator(new DefaultItemAnimator());

        handler = new Handler();

        // Registration is needed for onReceive to get ACTION_REFRESH_SINGLE_GOODS.
        registerReceiver(ACTION_REFRESH_SINGLE_GOODS);

        setListener();

        // Flips from the initial category tab to the recommendation tab.
        updateTabLayout();

        getCategory(); //获取分类数据

        // Marked as loading before the first request, so a swipe or a bottom scroll during the
        // initial load does not send a duplicate request.
        mIsRefreshing = true;
        getRecommendGoodsFromServer(true);//首次加载推荐商品
    }

    private void setListener() {
        mBanner.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // Pull-to-refresh reloads from page 1. When a load is already pending, it only stops the
        // spinner, so the pending reply is left to finish.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(mRecommendGoodsAdapter.getmFooterView() != null){
                    mRecommendGoodsAdapter.removeFooter();
                }

                if (mIsRefreshing) {
                    refresh_layout.setRefreshing(false);
                } else {
                    mIsRefreshing = true;
                    refresh_layout.setBottomLoading(false);
                    getRecommendGoodsFromServer(true);
                }
            }
        });

        // Selecting a first-level category shows its banner and description when they are
        // non-empty. Empty values leave the previous category's banner and text in place.
        mFirstAdapter.setOnItemClickListener(new FirstCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FirstCategoryModel model = mFirstData.get(position);
                if (model == null)
                    return;

                String bannerUrl = model.getBannerUrl();
                if (!TextUtils.isEmpty(bannerUrl)) {
                    ImageManager.displayNetworkImage(bannerUrl, mBanner);
                }

                String description = model.getCateDesc();
                if (!TextUtils.isEmpty(description)) {
                    mCateDesc.setText(description);
                }

                // mSecondData is replaced, not filled in, so the second-level click handler below
                // must read it and not the list given to the adapter in initView.
                mSecondData = model.getSubList();
                mSecondAdapter.setData(mSecondData);

                mFirstCateModel = model; //赋值一级分类
                // An offset of 0 puts the tapped category at the top of the list.
                mLinearLayoutManager.scrollToPositionWithOffset(position, 0);//点击一级类目，列表自动滑到上面
            }
        });

        // Opens a goods search for the tapped second-level category. Type 2 and the category id
        // are passed with the fragment class name under key.class.
        mSecondAdapter.setOnItemClickListener(new SecondaryCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SecondaryCategoryModel model = mSecondData.get(position);
                if (model == null) {
                    return;
                }

                mSecondCateID = model.getSubCategoryId();
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("keyWord.search", model.getSubCateName());
                intent.putExtra("cateID.search", mSecondCateID);
                intent.putExtra("type.search", 2);
                intent.putExtra("key.class", GoodsResultFragment.class.getName());
                startActivity(intent);
            }
        });

        //商品上下架
        mRecommendGoodsAdapter.registerShelveImageViewListener(onShelveImageViewListener);
    }

    /**
     * Handles taps on a good's shelve icon. The clicked view must be an ImageView whose tag is its
     * GoodsModel. States 0, 1, 2 and 5 each start the same progress animation and go on to
     * doShelves; any other state returns with no request sent.
     */
    private View.OnClickListener onShelveImageViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsModel model = (GoodsModel) v.getTag();

            AnimationDrawable ad = null;

            ImageView iv = (ImageView) v;
            if (model.getGoodsState() == 1) {

                iv.setImageResource(R.drawable.animation_circle_shelves_process);
                ad = (AnimationDrawable) iv.getDrawable();

            } else if (model.getGoodsState() == 0) {

                iv.setImageResource(R.drawable.animation_circle_shelves_process);
                ad = (AnimationDrawable) iv.getDrawable();

            } else if (model.getGoodsState() == 2) {

                iv.setImageResource(R.drawable.animation_circle_shelves_process);
                ad = (AnimationDrawable) iv.getDrawable();

            } else if (model.getGoodsState() == 5) {

                iv.setImageResource(R.drawable.animation_circle_shelves_process);
                ad = (AnimationDrawable) iv.getDrawable();

            } else {
                return;
            }
            // The cast makes ad non-null whenever a branch ran, because each branch has just set
            // an AnimationDrawable resource.
            if (ad != null) {
                ad.start();
            }

            // 发送服务器请求
            doShelves(model, v);

        }
    };


    /**
     * Maps the good's current state to a server operation and a request code. States 1, 2 and 5
     * send optype 1 under code 1001, and state 0 sends optype 2 under code 1002. Other states
     * return without a request, and the view stays enabled.
     */
    private void doShelves(GoodsModel model, View usingView) {

        int status = model.getGoodsState();
        int optype = 0;
        int requestCode = 0;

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
        // The icon stays disabled until delayedForAnimation runs after the reply or the failure,
        // so repeated taps cannot send overlapping requests for the same good.
        usingView.setEnabled(false);
        // The view is carried as the request tag so that the reply handlers can find both the icon
        // and, through its own tag, the GoodsModel.
        httpRequestModel.setTag(usingView);
        httpRequestModel.setRequestTag(requestCode);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);

        Map<String, String> params = new HashMap<String, String>();
        params.put("productlist", "" + model.getProductId());
        params.put("optype", "" + optype);
        connection.request(getActivity(), requestCode, 1, "/portal/store/pubgoods.do", params);

    }

    /**
     * Both tab buttons call updateTabLayout, which always flips the current tab.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_recommend: {
                updateTabLayout();
            }
            break;

            case R.id.btn_category: {
                updateTabLayout();
            }
            break;

            case R.id.iv_search: {
                // 打开搜索页
                Intent intent = new Intent(getActivity(), SearcherActivity.class);
                startActivity(intent);
            }
            break;

            // The banner leads to a search for the current first-level category. Nothing happens
            // until the category list has loaded with at least one entry, or until a first-level
            // item has been tapped.
            case R.id.banner_iv: {
                if (mFirstCateModel == null)
                    return;

                // 一级分类搜索.
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("keyWord.search", mFirstCateModel.getCateName());
                intent.putExtra("cateID.search", mFirstCateModel.getCategoryId());
                intent.putExtra("categoryType", "1");
                intent.putExtra("type.search", 2);
                intent.putExtra("key.class", GoodsResultFragment.class.getName());
                startActivity(intent);
            }
            break;

            default: {
            }
        }

    }


    /**
     * Flips between the two tabs, swapping the selected style of the two buttons and showing
     * either the category layout or the recommendation list. The selected and unselected
     * background resources are not declared in this class.
     */
    private void updateTabLayout() {
        if (currentTab == TAB_RECOMMEND_GOODS) {
            btnRecommend.setBackgroundResource(leftUnSelected);
            btnRecommend.setTextColor(Color.WHITE);

            btnCategory.setTextColor(getResources().getColor(R.color.deep_red));
            btnCategory.setBackgroundResource(rightSelected);

            currentTab = TAB_CATEGORY;

            menuRl.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);

        } else if (currentTab == TAB_CATEGORY) {
            btnRecommend.setBackgroundResource(leftSelected);
            btnRecommend.setTextColor(getResources().getColor(R.color.deep_red));

            btnCategory.setTextColor(Color.WHITE);
            btnCategory.setBackgroundResource(rightUnSelected);

            currentTab = TAB_RECOMMEND_GOODS;

            menuRl.setVisibility(View.GONE);
            refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    //获取推荐商品
    private void getRecommendGoodsFromServer(boolean isFirstTime) {
        // A first load resets the page to 1, and handleRecommendGoods then clears the old list
        // before it appends the new goods.
        if (isFirstTime) {
            getPageModel().setPageNum(1);
        }

        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        // The request tag 1022 lets onFailure, which gets no request code, tell a recommendation
        // failure apart from the others.
        httpRequestModel.setRequestTag(1022);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);

        Map<String, String> params = new HashMap<String, String>();
        params.put("pagenum", "" + getPageModel().getPageNum());
        params.put("pagesize", "" + getPageModel().getPageSize());

        connection.request(getActivity(), 1022, 1, "/portal/goods/recomment.do", params);
    }


    // 获取分类
    private void getCategory() {
        // Loads the category tree with no parameters and with the progress indicator shown. The
        // reply goes to handleCategoryList under code 1023.
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1023);
        model.setShowProgress(true);
        HttpConnection connection = new HttpConnection(this, model);
        connection.request(getActivity(), 1023, 1, "/portal/store/categorylist.do", null);
    }

    /**
     * Sends each successful reply to its handler by request code. Code 1013 is handled like 1001,
     * and unknown codes are ignored.
     */
    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        switch (requestCode) {
            case 1001: {
                handleResultShelveGoods(headerModel, httpRequestModel, 1001);
            }
            break;

            case 1002: {
                handleResultShelveGoods(headerModel, httpRequestModel, 1002);
            }
            break;

            case 1013: {
                handleResultShelveGoods(headerModel, httpRequestModel, 1013);
            }
            break;

            case 1022: {
                handleRecommendGoods(obj, headerModel);
            }
            break;

            case 1023: {
                handleCategoryList(obj, headerModel);
            }
            break;

            default: {
            }
            break;
        }
    }

    /**
     * Applies the outcome of a shelve request to the good and its icon. Codes 1001 and 1013 set
     * state 0 and the down icon on success, or roll back to state 1 and the add icon on failure.
     * Code 1002 does the reverse. A header state of 0 counts as success.
     */
    private void handleResultShelveGoods(HeaderModel headerModel, HttpRequestModel httpRequestModel, int whichCase) {
        // The instanceof check also covers a null tag, so a reply with no icon attached is ignored
        // and no toast is shown.
        if (httpRequestModel.getTag() != null && httpRequestModel.getTag() instanceof ImageView) {
            ImageView usingView = (ImageView) httpRequestModel.getTag();
            GoodsModel model = (GoodsModel) usingView.getTag();
            int resultTips = R.string.peration_fail;
            // A null header is treated as a failure, not as a success.
            if (headerModel != null && headerModel.getState() == 0) {
                if (whichCase == 1001 ||
                        whichCase == 1013) {
                    delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                    model.setGoodsState(0);
                    resultTips = R.string.exhibited_successed;

                } else if (whichCase == 1002) {
                    delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                    model.setGoodsState(1);
                    resultTips = R.string.undercarriage_successed;
                }

            } else {
                if (whichCase == 1001 ||
                        whichCase == 1013) {
                    delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                    model.setGoodsState(1);
                    resultTips = R.string.exhibited_fail;
                } else if (whichCase == 1002) {
                    delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                    model.setGoodsState(0);
                    resultTips = R.string.undercarriage_fail;
                }

            }

            MyToast.show(getOwnerActivity(), getOwnerActivity().getString(resultTips));
        }
    }

    /**
     * After ANIMATION_DELAY_TIME ms, re-enables the icon that doShelves disabled and puts the
     * final image in place of the progress animation. The icon is replaced after this delay even
     * if the reply came back at once.
     */
    private void delayedForAnimation(final ImageView usingView, final int resID) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                usingView.setEnabled(true);
                usingView.setImageResource(resID);
            }
        }, ANIMATION_DELAY_TIME);
    }

    /**
     * Adds a recommendation page to the list. Page 1 replaces the list and later pages append to
     * it. Errors reading the JSON are caught and printed, and the loading flags are cleared in
     * every case.
     */
    private void handleRecommendGoods(JSONObject obj, HeaderModel headerModel) {
        // Makes sure the list container is visible once a recommendation reply arrives.
        if (refresh_layout.getVisibility() != View.VISIBLE) {
            refresh_layout.setVisibility(View.VISIBLE);
        }
        if (headerModel != null && headerModel.getState() == 0) {
            JSONArray objArray = null;
            if (obj != null) {
                try {

                    // 首次要删除原有数据
                    if (getPageModel().getPageNum() == 1) {
                        mRecommendGoodsAdapter.getList().clear();
                    }

                    // 是否最后一页
                    if (obj.getInt("isLastPage") == 1) {
                        isLastPageRecommend = true;
                    } else {
                        isLastPageRecommend = false;
                    }

                    objArray = obj.getJSONArray("goodsList");
                    List<GoodsModel> goodsArrayList = JsonUtils.parseJsonList(objArray.toString(), new TypeToken<List<GoodsModel>>() {
                    }.getType());

                    // Nothing is appended when the reply has no body or carries a failure header;
                    // only the flags below are reset.
                    mRecommendGoodsAdapter.append(goodsArrayList);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            if (headerModel != null && !TextUtils.isEmpty(headerModel.getMsg())) {
                MyToast.show(getOwnerActivity(), headerModel.getMsg());
            }
        }

        // Runs for success and failure alike, so the spinner, the bottom loader and mIsRefreshing
        // are always cleared once a reply arrives.
        refresh_layout.setRefreshing(false);
        refresh_layout.setBottomLoading(false);
        mIsRefreshing = false;
    }


    /**
     * Fills the first-level list and selects its first entry, showing that entry's banner,
     * description and second-level grid. A null header is ignored entirely, and a failure header
     * hides the red dot and shows the server message if there is one.
     */
    private void handleCategoryList(JSONObject obj, HeaderModel headerModel) {
        if (headerModel != null) {
            if (headerModel.getState() == 0) {
                changeVisible(true, false, false);
                try {
                    JSONArray array = obj.getJSONArray("list");
                    mFirstData = JsonUtils.parseJsonList(array.toString(), new TypeToken<List<FirstCategoryModel>>() {
                    }.getType()); //jsonobject 转化为firstcategorymodel
                    mFirstAdapter.setData(mFirstData); // 通过adapet设置数据

                    // With an empty list no category is selected, so mFirstCateModel keeps its old
                    // value, which is null until the first successful load.
                    FirstCategoryModel model = mFirstData.isEmpty() ? null : mFirstData.get(0); //获得第一个一级分类的所有值
                    if (model != null) {
                        String bannerUrl = model.getBannerUrl();
                        if (!TextUtils.isEmpty(bannerUrl)) {
                            ImageManager.displayNetworkImage(bannerUrl, mBanner);//显示topimage
                        }

                        String description = model.getCateDesc();
                        if (!TextUtils.isEmpty(description)) {
                            mCateDesc.setText(description);//显示推荐标题
                        }

                        mSecondData = model.getSubList(); //获取下级subList<SecondarycategroyModel>
                        mSecondAdapter.setData(mSecondData);

                        mFirstCateModel = model; //获得外部一级分类数据
                        mRedPoint.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    changeVisible(false, false, true);
                    e.printStackTrace();
                }

            } else {
                mRedPoint.setVisibility(View.INVISIBLE);

                changeVisible(false, false, true);

                String msg = headerModel.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    MyToast.show(mOwnerActivity, msg);
                }
            }
        }
    }

    private void changeVisible(boolean success, boolean connectfailure, boolean serviceerror) {
    }

    /**
     * Handles a failed request by the tag set when it was sent. A failed recommendation load
     * clears the loading flags and steps back the page number that the bottom-scroll handler
     * raised. Other codes, except 1023, 1022 and 1004, are treated as shelve requests and rolled
     * back.
     */
    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // The request tag must be an Integer for this cast to succeed.
        int requestCode = (Integer) httpRequestModel.getRequestTag();

        if (requestCode == 1022) {
            refresh_layout.setRefreshing(false);
            refresh_layout.setBottomLoading(false);
            mIsRefreshing = false;
            // Page 1 is never lowered, so a failed first load retries page 1.
            if (getPageModel().getPageNum() > 1) {
                getPageModel().setPageNum(getPageModel().getPageNum() - 1);
            }
        }

        if (requestCode != 1023 &&
                requestCode != 1022 &&
                requestCode != 1004) {

            int resultTips = R.string.peration_fail;

            // For the shelve codes, the tag is the icon set in doShelves.
            ImageView usingView = (ImageView) httpRequestModel.getTag();
            GoodsModel model = (GoodsModel) usingView.getTag();

            if (requestCode == 1001 ||
                    requestCode == 1013) {
                delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                model.setGoodsState(1);
                resultTips = R.string.shelved_fail;

            } else if (requestCode == 1002) {
                delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                model.setGoodsState(0);
                resultTips = R.string.undercarriage_fail;
            }
            MyToast.show(getOwnerActivity(), getOwnerActivity().getString(resultTips));
        }

        // Hides the red dot after any failure, whatever the request code.
        mRedPoint.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shows a paged list of the seller's goods found by keyword or by category id, lets the user sort
 * it, filter it and pick a province/city area, and switches each row's shelve state from the list.
 * onCreate reads the search arguments, initView wires views and listeners, and initData issues the
 * first search. Each sort, goods-type, filter-confirm or drop-down refresh action restarts at page
 * 1 through getDataFromServer, while bottom loads move to the next page. Responses come back
 * through onSuccess and onFailure by request code: 1004 goes to handleSearchGoods, which replaces
 * or appends adapter rows, and 1001, 1002 and 1013 go to the shelve-result handling, which sets
 * the row icon after a delay. mIsRefreshing keeps searches from overlapping, and filterSet holds
 * the drawer's pending choices while confirmedFilterSet holds the last confirmed ones.
 */
package com.calrezo.seller2.commodity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.application.MyInfomation;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.commodity.adapter.ResultAdapter;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.fragment.ProvinceFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.Address;
import com.calrezo.seller2.common.model.AddressModel;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.shop.fragment.SendToHomeFragment;
import com.calrezo.seller2.start.SearcherActivity;
import com.calrezo.seller2.widget.RefreshLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The scroll listener methods are left empty; paging comes from the RefreshLayout callbacks
 * onBottomLoad and onDropDownRefresh, which initView registers together with the adapter.
 */
public class GoodsResultFragment extends BaseFragment implements
        AbsListView.OnScrollListener, RefreshLayout.OnInitRefreshLayoutListener {
    // 是否正在加载
    private boolean mIsRefreshing = true;
    // 关键字
    private String keyWord = "";
    // 排序方式
    private String sort = "2";
    /**
     * Filter ids ticked in the drawer: "1" for cbInStock, "2" for cbFreeShipping and "3" for
     * cbUnderCarriageShow. getDataFromServer sends this set, not confirmedFilterSet, so the drawer
     * listener must restore it when the drawer closes without a confirm.
     */
    private Set<String> filterSet = new HashSet<>();
    // 已确认的筛选项
    private Set<String> confirmedFilterSet = new HashSet<>();
    /**
     * Set in onAttach; initView builds the adapter with it, so onAttach must have run before
     * initView.
     */
    private BaseActivity parentActivity;
    private ListView goodsListView;
    private RefreshLayout refreshLayout;
    private ResultAdapter resultAdapter;
    private View goBackTextView;
    /**
     * Taken from the response's "isLast" field; while true, onBottomLoad shows a toast instead of
     * requesting another page.
     */
    private boolean isLastPage;
    private View llSearch;
    private TextView tvShowSearch, tvNoData;
    private TextView tvConfirm, tvFilter, tvCommission, tvSales, tvCancel, tvPrice;
    private TextView tv_distribution, tv_own_business;
    private TextView tvSearch;
    /**
     * Loaded once in initView and swapped onto the goods-type and filter headers by
     * updateOwnBusiness.
     */
    private Drawable goodsSelectedDrawble;
    private Drawable goodsUncheckedDrawble;
    private Drawable ic_filter_search_goods;
    private Drawable ic_filter_search_goods_disable;
    private TextView tvCache;
    /**
     * Holds DISTRIBUTION "0" or OWN_BUSINESS "1". It is sent as the goodstype parameter and
     * stamped onto every GoodsModel parsed from a search response.
     */
    public String goodsType;
    private CheckBox cbInStock, cbFreeShipping, cbUnderCarriageShow;
    private DrawerLayout mRightDrawerLayout;
    private View rl_content;
    private View ll_no_data;
    private TextView area;
    private View llArea, ll_first_filter;
    /**
     * Both stay null until onActivityResult receives an Address; after that, any non-empty codes
     * are added as provinceid and cityid on the next search.
     */
    private AddressModel province;
    private AddressModel city;
    /**
     * Posts the delayed icon resets from delayedForAnimation.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds the shelve progress animation keeps running after a response before the final
     * icon is set.
     */
    private final int ANIMATION_DELAY_TIME = 1000;
    private String title;
    /**
     * Set from the "type.search" argument, 1 by default. onCreate treats 1 as a keyword search and
     * any other value as a category search, while getDataFromServer sends category parameters only
     * for 2 and sends the word parameter otherwise.
     */
    private int typeSearch = 1;
    /**
     * Set to true only by the confirm button and cleared when tvFilter opens the drawer;
     * onDrawerClosed reads it to decide whether to keep the pending filters.
     */
    private boolean isUserFilter = false;
    private View line_hexian3;
    // categoryType
    public static final String CATEGORY_TYPE = "categoryType";
    // 一级类目
    public static final String FIRST_CATEGORY_TYPE = "1";
    // 二级类目
    public static final String SECOND_CATEGORY_TYPE = "2";
    /**
     * Chooses whether a category search sends categoryid (second level) or firstcategoryid (first
     * level).
     */
    private String current_category_type;

    private final String DISTRIBUTION = "0";// 分销
    private final String OWN_BUSINESS = "1";// 自营

    /**
     * Positions at or beyond the adapter's item count are ignored. The index goes in under the
     * same "goods_index_in_list" key that onReceive reads back from ACTION_REFRESH_SINGLE_GOODS.
     */
    private AdapterView.OnItemClickListener onitemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 跳转到商品详情页面
            if (position < resultAdapter.getItems().size()) {
                GoodsModel goodsModel = resultAdapter.getItems().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", goodsModel);
                bundle.putInt("goods_index_in_list", position);
                bundle.putString("key.class", GoodsDetailsFragment.class.getName());
                parentActivity
                        .forwardFragment(new GoodsDetailsFragment(), bundle);
            }
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_result;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // Updates one row in place instead of reloading the list: the model's state is replaced
        // with the broadcast status, then the row's shelve icon is redrawn from that state. State
        // 0 gets the grey down icon, 1 and 2 get the red add icon, 3 and 4 get the progress
        // animation drawable, and any other state keeps the red add icon.
        if (intent.getAction().equals("ACTION_REFRESH_SINGLE_GOODS")) {
            int index = intent.getIntExtra("goods_index_in_list", -1);
            int status = intent.getIntExtra("status", -1);
            GoodsModel model = resultAdapter.getItems().get(index);
            if (model != null) {
                model.setGoodsState(status);
            }
            // getViewByPosition returns the live child when the row is on screen; otherwise it
            // returns a newly built view that is not attached to the list, so the icon change is
            // not visible until the row is drawn again.
            ImageView shelveImageView = (ImageView) getViewByPosition(index, goodsListView).findViewById(R.id.iv_goods_item_shelve);
            int displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
            switch (model.getGoodsState()) {
                case 0:
                    displayShelveTxtInfoResID = R.drawable.ic_down_grey_goods;
                    break;
                case 1:
                    displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                    break;
                case 2:
                    displayShelveTxtInfoResID = R.drawable.ic_add_red_goods;
                    break;
                case 3:
                    displayShelveTxtInfoResID = R.drawable.animation_circle_shelves_process;
                    break;
                case 4:
                    displayShelveTxtInfoResID = R.drawable.animation_circle_shelves_process;
                    break;
            }
            shelveImageView.setImageResource(displayShelveTxtInfoResID);
            // The click listener reads the model back from this tag when the icon is tapped.
            shelveImageView.setTag(model);
        }
    }

    /**
     * Maps an adapter position to the child index among the visible rows. Example: with first
     * visible position 10 and 5 children, the last visible position is 14, so pos 12 returns child
     * 2, while pos 20 falls outside and the adapter builds a view for it with no convertView.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    protected void initView(View view) {
        goodsType = "0";
        line_hexian3 = view.findViewById(R.id.hexian3);
        goodsSelectedDrawble = getResources().getDrawable(R.drawable.goods_selected);
        goodsUncheckedDrawble = getResources().getDrawable(R.drawable.goods_unchecked);
        ic_filter_search_goods = getResources().getDrawable(R.drawable.ic_filter_search_goods);
        ic_filter_search_goods_disable = getResources().getDrawable(R.drawable.ic_filter_search_goods_disable);
        ll_first_filter = view.findViewById(R.id.ll_first_filter);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        goodsListView = (ListView) view.findViewById(R.id.result_goods_list);
        tvShowSearch = (TextView) view.findViewById(R.id.search_tv);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvCommission = (TextView) view.findViewById(R.id.tv_commission);
        tvSales = (TextView) view.findViewById(R.id.tv_sales);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tv_distribution = (TextView) view.findViewById(R.id.tv_distribution);
        tv_own_business = (TextView) view.findViewById(R.id.tv_own_business);
        goBackTextView = view.findViewById(R.id.left);
        // Needs parentActivity from onAttach; the fragment is passed too.
        resultAdapter = new ResultAdapter(parentActivity, this);
        llSearch = view.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(listener);
        tvShowSearch.setOnClickListener(listener);
        // Registers this fragment as the receiver of the drop-down and bottom-load callbacks.
        refreshLayout.setOnInitRefreshLayoutListener(this, resultAdapter);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        rl_content = view.findViewById(R.id.rl_content);
        cbInStock = (CheckBox) view.findViewById(R.id.cb_in_stock);
        cbFreeShipping = (CheckBox) view.findViewById(R.id.cb_free_shipping);
        cbUnderCarriageShow = (CheckBox) view.findViewById(R.id.cb_undercarriage_show);
        mRightDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_goods_result);
        mRightDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // 不允许手势操作右抽屉
        mRightDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        area = (TextView) view.findViewById(R.id.txt_area);
        llArea = view.findViewById(R.id.ll_area);
        tvSearch = (TextView) view.findViewById(R.id.tv_searcher);
        goodsListView.setOnItemClickListener(onitemClickListener);
        // Highlights the sales header with the down arrow to match the initial sort "2". tvCache
        // is still null here, so no earlier header is reset, and it is then pointed at tvSales so
        // the next header change resets it.
        changeFilterTv(tvSales, true);
        tvCache = tvSales;
        // Shows or hides the distribution/own-business row based on the store type.
        checkIsOwnerShop();
        setListener();
        Platform.close(parentActivity, tvSearch);
    }

    /**
     * 检查是否是自营
     */
    private void checkIsOwnerShop() {
        // When storeInfoSchema is null, both views keep the visibility set in the layout.
        // Otherwise the filter row and its divider show only when the store type is "2"; the row
        // becomes GONE and the divider INVISIBLE for any other type.
        if (MyInfomation.storeInfoSchema != null) {
            ll_first_filter.setVisibility(TextUtils.equals(MyInfomation.storeInfoSchema.getStoreType(), "2") ? View.VISIBLE : View.GONE);
            line_hexian3.setVisibility(TextUtils.equals(MyInfomation.storeInfoSchema.getStoreType(), "2") ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A category search defaults to second level unless the arguments say otherwise.
        current_category_type = "2";
        if (getArguments() != null) {
            // In keyword mode the keyword is also the title. In category mode keyWord holds the
            // category id (default "-1") and the title comes from "keyWord.search".
            typeSearch = getArguments().getInt("type.search", 1);
            if (typeSearch == 1) {
                keyWord = getArguments().getString("keyWord.search");
                title = keyWord;
            } else {
                keyWord = getArguments().getString("cateID.search", "-1");
                current_category_type = getArguments().getString(CATEGORY_TYPE, SECOND_CATEGORY_TYPE);
                title = getArguments().getString("keyWord.search");
            }

        }
    }

    @Override
    protected void initData() {
        // Subscribes onReceive to single-row state updates.
        registerReceiver("ACTION_REFRESH_SINGLE_GOODS");
        // The page size must be set before the first request because getDataFromServer reads it
        // into the pagesize parameter.
        getPageModel().setPageSize(20);
        tvShowSearch.setText(title);
        refreshLayout.showRefreshing(true);
        getDataFromServer(true, keyWord, typeSearch);
    }

    /**
     * Resets the header held in tvCache to the neutral icon and grey text, then highlights tv in
     * red with a down arrow when isSelected is true and an up arrow when it is false. Callers
     * update tvCache after calling, so it still points at the previous header here; when tv is
     * that same header it is reset and then highlighted again.
     */
    private void changeFilterTv(TextView tv, boolean isSelected) {
        if (tvCache != null) {
            Drawable drawableNone = getResources().getDrawable(R.drawable.ic_filter_none);
            tvCache.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
            tvCache.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
        }
        Drawable drawable = isSelected ? getResources().getDrawable(R.drawable.ic_filter_down) : getResources().getDrawable(R.drawable.ic_filter_up);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tv.setTextColor(getResources().getColor(R.color.bright_red));
    }

    /**
     * With isFirstTime the page number goes back to 1 and the spinner is shown; without it, the
     * page number already raised by onBottomLoad is used. Request tag 1004 routes the reply to
     * handleSearchGoods or to the search branch of onFailure.
     */
    private void getDataFromServer(boolean isFirstTime, String mKeyWordOrCateID, int typeSearch) {
        if (isFirstTime) {
            refreshLayout.showRefreshing(true);
            getPageModel().setPageNum(1);
        }

        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1004);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagenum", "" + getPageModel().getPageNum());
        params.put("pagesize", "" + getPageModel().getPageSize());
        params.put("goodstype", goodsType);
        // Example: typeSearch 2 with current_category_type "1" sends the id as firstcategoryid;
        // with "2" it sends categoryid.
        if (typeSearch == 2) {
            // 类目ID - 二级类目
            if (TextUtils.equals(current_category_type, SECOND_CATEGORY_TYPE)) {
                params.put("categoryid", mKeyWordOrCateID);
            } else {
                // 类目ID - 一级类目
                params.put("firstcategoryid", mKeyWordOrCateID);
            }
        } else {
            params.put("word", mKeyWordOrCateID);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }

        // Sends the pending set joined by commas. Example: {"1","3"} becomes "1,3" or "3,1",
        // following HashSet iteration order.
        if (filterSet.size() > 0) {
            params.put("filter", set2ArrayString(filterSet));
        }

        // Province and city are added only when a code is present, so a search with no area chosen
        // omits both.
        if (province != null) {
            String code = province.getCode();
            if (!TextUtils.isEmpty(code)) {
                params.put("provinceid", code);
            }
        }

        if (city != null) {
            String code = city.getCode();
            if (!TextUtils.isEmpty(code)) {
                params.put("cityid", code);
            }
        }
        Logger.e(getTag(), params.toString());
        connection.request(getOwnerActivity(), 1004, 1, "/portal/goods/searchmygoods.do", params);
    }

    /**
     * 遍历set
     */
    public String set2ArrayString(Set<String> oSet) {
        // Joins the elements with commas and puts no separator after the last index. Example:
        // {"2","3"} gives "2,3", and an empty set gives "".
        Object[] oArray = oSet.toArray();
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < oArray.length; i++) {
            Object oj = oArray[i];
            if (oj instanceof String) {
                String s = i < oArray.length - 1 ? "," : "";
                sb.append(oj + s);
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles any request code and reads only the "address" extra. A new Address replaces both
        // province and city, and the area label is rebuilt as province name, a space, then city
        // name, from whatever models are currently held. No search is started here; the codes take
        // effect on the next request.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Address address = (Address) bundle.getSerializable("address");
                if (address != null) {
                    province = new AddressModel();
                    province.setCode(address.getProvinceCode());
                    province.setName(address.getProviceName());
                    city = new AddressModel();
                    city.setCode(address.getCityCode());
                    city.setName(address.getCityName());
                }

                String name = "";
                if (province != null) {
                    String provinceName = province.getName();
                    name = name + provinceName + " ";
                }
                if (city != null) {
                    String cityName = city.getName();
                    name = name + cityName;
                }
                area.setText(name);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    private void setListener() {
        tvConfirm.setOnClickListener(listener);
        goBackTextView.setOnClickListener(listener);
        tvSearch.setOnClickListener(listener);
        tvFilter.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvCommission.setOnClickListener(listener);
        tvSales.setOnClickListener(listener);
        tvPrice.setOnClickListener(listener);
        area.setOnClickListener(listener);
        llArea.setOnClickListener(listener);
        tv_distribution.setOnClickListener(listener);
        tv_own_business.setOnClickListener(listener);
        mRightDrawerLayout.setDrawerListener(mSimpleRightDrawerListener);
        resultAdapter.registerShelveImageViewListener(listener);
        cbInStock.setOnCheckedChangeListener(onCheckedChangeListener);
        cbFreeShipping.setOnCheckedChangeListener(onCheckedChangeListener);
        cbUnderCarriageShow.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 更新分销或自营
     *
     * @param goodsType
     */
    private void updateOwnBusiness(String goodsType) {
        // Distribution enables the commission and filter headers in grey text with the normal
        // filter icon. Own business disables both, greys them with a lighter colour and clears the
        // commission arrow, and a commission sort ("5" or "6") falls back to "2" with the sales
        // header highlighted.
        if (TextUtils.equals(goodsType, DISTRIBUTION)) {
            tv_distribution.setCompoundDrawablesWithIntrinsicBounds(goodsSelectedDrawble, null, null, null);
            tv_own_business.setCompoundDrawablesWithIntrinsicBounds(goodsUncheckedDrawble, null, null, null);
            tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ic_filter_search_goods, null);
            tvCommission.setEnabled(true);
            tvFilter.setEnabled(true);
            tvCommission.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
            tvFilter.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
        } else {// 自营
            tv_own_business.setCompoundDrawablesWithIntrinsicBounds(goodsSelectedDrawble, null, null, null);
            tv_distribution.setCompoundDrawablesWithIntrinsicBounds(goodsUncheckedDrawble, null, null, null);
            tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ic_filter_search_goods_disable, null);
            // 选中自营时，若按佣金排序则改回默认排序
            if ("5".equals(sort) || "6".equals(sort)) {
                sort = "2";
                changeFilterTv(tvSales, true);
                // tvCache must follow the highlighted header so the next changeFilterTv call
                // resets sales.
                tvCache = tvSales;
            }
            tvCommission.setEnabled(false);
            tvFilter.setEnabled(false);
            tvCommission.setTextColor(getResources().getColor(R.color.grey_D8D8D8));
            tvFilter.setTextColor(getResources().getColor(R.color.grey_D8D8D8));
            tvCommission.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_filter_none), null);
        }
    }

    /**
     * Handles every click in this screen by view id, including the row shelve icons that the
     * adapter registers through registerShelveImageViewListener.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.left) {
                parentActivity.backFragment();
                //左上角分销
            } else if (v.getId() == R.id.tv_distribution) {
                // Tapping the goods type already active does nothing, so no duplicate request is
                // sent.
                if (!goodsType.equals(DISTRIBUTION)) {
                    goodsType = DISTRIBUTION;
                    updateOwnBusiness(goodsType);
                    getDataFromServer(true, keyWord, typeSearch);
                }
                //左上角自营
            } else if (v.getId() == R.id.tv_own_business) {
                if (!goodsType.equals(OWN_BUSINESS)) {
                    goodsType = OWN_BUSINESS;
                    updateOwnBusiness(goodsType);
                    getDataFromServer(true, keyWord, typeSearch);
                }
            } else if (v.getId() == R.id.tv_sales) {
                // Sales toggles between "2" (down arrow) and "1" (up arrow). Any other current
                // sort, such as "4" from price, switches to "2". Example: sort "2" then tap gives
                // "1"; tap again gives "2".
                if (!TextUtils.isEmpty(sort)) {
                    if (TextUtils.equals(sort, "2")) {
                        changeFilterTv(tvSales, false);
                        sort = "1";
                    } else {
                        sort = "2";
                        changeFilterTv(tvSales, true);
                    }
                } else {
                    sort = "2";
                    changeFilterTv(tvSales, true);
                }
                tvCache = tvSales;
                getDataFromServer(true, keyWord, typeSearch);
            } else if (v.getId() == R.id.tv_price) {
                // Price toggles between "4" (down arrow) and "3" (up arrow); any other non-empty
                // sort switches to "4".
                if (!TextUtils.isEmpty(sort)) {
                    if (TextUtils.equals(sort, "4")) {
                        changeFilterTv(tvPrice, false);
                        sort = "3";
                    } else {
                        sort = "4";
                        changeFilterTv(tvPrice, true);
                    }
                } else {
                    sort = "4";
                    changeFilterTv(tvPrice, false);
                }
                tvCache = tvPrice;
                getDataFromServer(true, keyWord, typeSearch);
            } else if (v.getId() == R.id.tv_commission) {
                // Commission toggles between "6" (down arrow) and "5" (up arrow); it can be
                // reached only while tvCommission is enabled, which updateOwnBusiness allows only
                // for distribution.
                if (!TextUtils.isEmpty(sort)) {
                    if (TextUtils.equals(sort, "6")) {
                        changeFilterTv(tvCommission, false);
                        sort = "5";
                    } else {
                        sort = "6";
                        changeFilterTv(tvCommission, true);
                    }
                } else {
                    sort = "6";
                    changeFilterTv(tvCommission, false);
                }
                tvCache = tvCommission;
                getDataFromServer(true, keyWord, typeSearch);
            } else if (v.getId() == R.id.tv_filter) {
                // 抽屉未打开时打开，并同步筛选项
                if (!mRightDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mRightDrawerLayout.openDrawer(Gravity.RIGHT);
                    // Cleared so that closing this session without confirming restores
                    // confirmedFilterSet.
                    isUserFilter = false;
                    // Syncs the checkboxes to filterSet. Each setChecked call runs
                    // onCheckedChangeListener, which adds or removes the same id again, so the
                    // set's contents do not change.
                    cbInStock.setChecked(filterSet.contains("1"));
                    cbFreeShipping.setChecked(filterSet.contains("2"));
                    cbUnderCarriageShow.setChecked(filterSet.contains("3"));
                }
            } else if (v.getId() == R.id.ll_search || v.getId() == R.id.search_tv) {
                // 关键字搜索进入时直接结束
                if (typeSearch == 1) {
                    parentActivity.finish();
                } else {
                    // A category search opens a fresh SearcherActivity instead of finishing.
                    parentActivity.startActivity(new Intent(parentActivity,
                            SearcherActivity.class));
                }
            } else if (v.getId() == R.id.iv_goods_item_shelve) {
                // The tag is the row's GoodsModel. States 1, 0, 2 and 5 start the progress
                // animation and call doShelves; any other state ignores the tap. The cast is
                // checked against null before the animation starts.
                GoodsModel model = (GoodsModel) v.getTag();
                final ImageView iv = (ImageView) v;
                if (model.getGoodsState() == 1) {
                    iv.setImageResource(R.drawable.animation_circle_shelves_process);
                    AnimationDrawable ad = (AnimationDrawable) iv.getDrawable();
                    if (ad != null) {
                        ad.start();
                    }
                    doShelves(model, v);
                } else if (model.getGoodsState() == 0) {
                    iv.setImageResource(R.drawable.animation_circle_shelves_process);
                    AnimationDrawable ad = (AnimationDrawable) iv.getDrawable();
                    if (ad != null) {
                        ad.start();
                    }
                    doShelves(model, v);
                } else if (model.getGoodsState() == 2) {
                    iv.setImageResource(R.drawable.animation_circle_shelves_process);
                    AnimationDrawable ad = (AnimationDrawable) iv.getDrawable();
                    if (ad != null) {
                        ad.start();
                    }
                    doShelves(model, v);
                } else if (model.getGoodsState() == 5) {
                    iv.setImageResource(R.drawable.animation_circle_shelves_process);
                    AnimationDrawable ad = (AnimationDrawable) iv.getDrawable();
                    if (ad != null) {
                        ad.start();
                    }
                    doShelves(model, v);
                }
            } else if (v.getId() == R.id.tv_cancel) {
                // Closing from here leaves isUserFilter false, so onDrawerClosed restores the
                // confirmed filters.
                mRightDrawerLayout.closeDrawers();
            } else if (v.getId() == R.id.tv_confirm) {
                // isUserFilter is set before the drawer closes so onDrawerClosed keeps the pending
                // choices; the snapshot becomes the set to restore after later cancelled edits.
                isUserFilter = true;
                confirmedFilterSet.clear();
                confirmedFilterSet.addAll(filterSet);
                mRightDrawerLayout.closeDrawers();
                getDataFromServer(true, keyWord, typeSearch);
            } else if (v.getId() == R.id.ll_area) {
                // 跳转到省份选择
                Bundle bundle = new Bundle();
                // The bundle asks ProvinceFragment for the cascading picker and names this
                // fragment's class under "key.back.fragment.class".
                bundle.putBoolean("key.cascade.all", true);
                bundle.putSerializable("key.back.fragment.class",
                        GoodsResultFragment.class);
                getOwnerActivity()
                        .forwardFragment(new ProvinceFragment(), bundle);
            }
        }
    };

    /**
     * Only the close event acts. isUserFilter stays true after a confirm until tvFilter opens the
     * drawer again, so a close in that window keeps filterSet as it is.
     */
    DrawerLayout.SimpleDrawerListener mSimpleRightDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerClosed(View drawerView) {
            // Closing the drawer without confirming restores the last confirmed filter set.
            if (!isUserFilter) {
                filterSet.clear();
                filterSet.addAll(confirmedFilterSet);
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }
    };

    /**
     * Each checkbox change edits filterSet right away. The change reaches the server only on the
     * next search, normally the one started by confirm.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cb_in_stock:
                    if (isChecked) {
                        filterSet.add("1");
                    } else {
                        filterSet.remove("1");
                    }
                    break;
                case R.id.cb_free_shipping:
                    if (isChecked) {
                        filterSet.add("2");
                    } else {
                        filterSet.remove("2");
                    }
                    break;
                case R.id.cb_undercarriage_show:
                    if (isChecked) {
                        filterSet.add("3");
                    } else {
                        filterSet.remove("3");
                    }
                    break;
            }
        }
    };

    /**
     * Maps the goods state to an operation: states 1, 2 and 5 send optype 1 with request code
     * 1001, state 0 sends optype 2 with 1002, and any other state returns without a request. The
     * view is disabled so repeated taps send nothing until delayedForAnimation enables it again,
     * and it travels as the request tag so the result handlers can find the icon and its model.
     */
    private void doShelves(GoodsModel model, View usingView) {
        int state = model.getGoodsState();
        int optype;
        int requestCode;
        if (state == 1) {
            optype = 1;
            requestCode = 1001;
        } else if (state == 2) {
            optype = 1;
            requestCode = 1001;
        } else if (state == 0) {
            optype = 2;
            requestCode = 1002;
        } else if (state == 5) {
            optype = 1;
            requestCode = 1001;
        } else {
            return;
        }

        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        usingView.setEnabled(false);
        httpRequestModel.setTag(usingView);
        httpRequestModel.setRequestTag(requestCode);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> param = new HashMap<String, String>();
        param.put("productlist", "" + model.getProductId());
        param.put("optype", "" + optype);
        connection.request(parentActivity, requestCode, 1,
                "/portal/store/pubgoods.do", param);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        parentActivity = (BaseActivity) activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // Requests 1001 and 1002 also broadcast "com.del.goods.count.action". Request 1013 takes
        // the same result path as 1001 but sends no broadcast.
        switch (requestCode) {
            case 1001:
                sendBroadcast(new Intent("com.del.goods.count.action"));
                handleResultShelveGoods(headerModel, httpRequestModel, 1001);
                break;
            case 1002:
                sendBroadcast(new Intent("com.del.goods.count.action"));
                handleResultShelveGoods(headerModel, httpRequestModel, 1002);
                break;
            case 1004:
                handleSearchGoods(obj, headerModel);
                break;
            case 1013:
                handleResultShelveGoods(headerModel, httpRequestModel, 1013);
                break;
            default:
                break;
        }
    }

    private void handleResultShelveGoods(HeaderModel headerModel, HttpRequestModel httpRequestModel, int whichCase) {
        // Without an ImageView tag there is no icon or model to update, so the result is dropped.
        if (httpRequestModel.getTag() == null || !(httpRequestModel.getTag() instanceof ImageView)) {
            return;
        }
        ImageView usingView = (ImageView) httpRequestModel.getTag();
        GoodsModel model = (GoodsModel) usingView.getTag();
        int resultTips = R.string.peration_fail;
        // Header state 0 means success: 1001 and 1013 end at the grey down icon with state 0, and
        // 1002 ends at the red add icon with state 1. On failure each case goes back to the other
        // icon and state, so a failed 1001 returns to red with state 1.
        if (headerModel != null && headerModel.getState() == 0) {
            if (whichCase == 1001 || whichCase == 1013) {
                delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                model.setGoodsState(0);
                resultTips = R.string.shelved_successed;
            } else if (whichCase == 1002) {
                delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                model.setGoodsState(1);
                resultTips = R.string.undercarriage_successed;
            }
        } else {
            // Only this header state opens the dialog with the server message; the icon and state
            // are restored either way.
            if (headerModel != null && headerModel.getState() ==  3305038) {
                showDialog(headerModel.getMsg());
            }

            if (whichCase == 1001 || whichCase == 1013) {
                delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                model.setGoodsState(1);
                resultTips = R.string.shelved_fail;
            } else if (whichCase == 1002) {
                delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                model.setGoodsState(0);
                resultTips = R.string.undercarriage_fail;
            }
        }
        MyToast.show(parentActivity, parentActivity.getString(resultTips));
    }

    /**
     * Keeps the progress animation visible for ANIMATION_DELAY_TIME, then sets the final icon and
     * enables the view again after doShelves disabled it.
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

    private void handleSearchGoods(JSONObject obj, HeaderModel headerModel) {
        // The flag is cleared before anything else so the next refresh or bottom load is allowed
        // even when the response is an error or fails to parse.
        mIsRefreshing = false;
        stopRefreshLayout();
        if (headerModel != null && headerModel.getState() == 0) {
            if (obj != null) {
                try {
                    JSONArray objArray = obj.getJSONArray("goodsList");
                    if (obj.getInt("isLast") == 1) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }
                    // Page 1 clears the adapter, so a refresh or a new sort replaces the rows
                    // rather than appending to them.
                    if (getPageModel().getPageNum() == 1) {
                        resultAdapter.clear();
                    }
                    List<GoodsModel> goodsArrayList = JsonUtils.parseJsonList(objArray.toString(), new TypeToken<List<GoodsModel>>() {
                    }.getType());
                    for (GoodsModel temp : goodsArrayList) {
                        temp.setGoodsType(goodsType);
                    }
                    // An empty later page keeps the existing rows; only an empty first page shows
                    // the no-data view. A parse exception is printed and leaves the list
                    // unchanged.
                    if (goodsArrayList != null && !goodsArrayList.isEmpty()) {
                        resultAdapter.append(goodsArrayList);
                        showNoData(false);
                    } else if (getPageModel().getPageNum() == 1) {
                        showNoData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A non-success header shows the no-data view, plus a toast when the server gave a
            // message.
            showNoData(true);
            if (headerModel != null && !TextUtils.isEmpty(headerModel.getMsg())) {
                MyToast.show(parentActivity, headerModel.getMsg());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Platform.close(parentActivity, tvSearch);
        // Keeps the soft keyboard hidden when this screen returns.
        parentActivity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Swaps the refresh layout and the no-data view, and formats the no-data text with the current
     * title.
     */
    private void showNoData(boolean isShow) {
        ll_no_data.setVisibility(isShow ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tvNoData.setText(String.format(parentActivity.getString(R.string.txt_search_no_data), title));
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        int requestCode = (Integer) httpRequestModel.getRequestTag();
        if (requestCode != 1004) {
            int resultTips = R.string.peration_fail;
            ImageView usingView = (ImageView) httpRequestModel.getTag();
            GoodsModel model = (GoodsModel) usingView.getTag();
            if (requestCode == 1001 || requestCode == 1013) {
                delayedForAnimation(usingView, R.drawable.ic_add_red_goods);
                model.setGoodsState(1);
                resultTips = R.string.shelved_fail;
            } else if (requestCode == 1002) {
                delayedForAnimation(usingView, R.drawable.ic_down_grey_goods);
                model.setGoodsState(0);
                resultTips = R.string.undercarriage_fail;
            }
            MyToast.show(parentActivity, parentActivity.getString(resultTips));
        } else {
            mIsRefreshing = false;
            if (getPageModel().getPageNum() > 1) {
                getPageModel().setPageNum(getPageModel().getPageNum() - 1);
            }
        }
        // Both paths stop the spinner and the footer.
        stopRefreshLayout();
    }

    private void stopRefreshLayout() {
        // Stops both the top spinner and the bottom loading footer, since either kind of request
        // may be the one finishing.
        refreshLayout.showRefreshing(false);
        refreshLayout.setBottomLoading(false);
    }

    /**
     * Paging is driven by onBottomLoad, so these scroll callbacks do nothing.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBottomLoad(RefreshLayout mRefreshLayout) {
        // Bottom loads are ignored while a search is in flight. mIsRefreshing starts true and is
        // cleared in handleSearchGoods or when the search fails, so no further page is requested
        // before the first search response or failure arrives.
        if (mIsRefreshing) {
            refreshLayout.setBottomLoading(false);
            return;
        }

        // On the last page the footer is stopped and a toast shows instead of a request.
        if (isLastPage) {
            refreshLayout.setBottomLoading(false);
            MyToast.show(parentActivity, "已经是最后一页");
        } else {
            // The page number is raised before the request and isFirstTime is false so it is kept.
            // Example: after page 1, the next bottom load requests page 2, and handleSearchGoods
            // appends its rows.
            mIsRefreshing = true;
            getPageModel().setPageNum(getPageModel().getPageNum() + 1);
            getDataFromServer(false, keyWord, typeSearch);
        }
    }

    @Override
    public void onDropDownRefresh(RefreshLayout mRefreshLayout) {
        // A pull while a search is in flight only hides the spinner. Otherwise page 1 is reloaded,
        // and handleSearchGoods clears the adapter before adding the new rows.
        if (mIsRefreshing) {
            refreshLayout.showRefreshing(false);
            return;
        }
        mIsRefreshing = true;
        getDataFromServer(true, keyWord, typeSearch);
    }

    /**
     * Confirm opens SendToHomeFragment with the store info when it is present; cancel and the
     * confirm overload that takes a result do nothing.
     */
    private void showDialog(String content){
        CustomDialog.showDialog(getActivity(), null, content,
                "去设置", "取消", new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm(String result) {

                    }

                    @Override
                    public void confirm() {
                        if (MyInfomation.storeInfoSchema != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shop_key", MyInfomation.storeInfoSchema);
                            parentActivity.forwardFragment(new SendToHomeFragment(), bundle);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
    }

}

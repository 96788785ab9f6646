/*
 * Shows the goods under one tag, or the untagged group, as a paged list with pull-down refresh and
 * bottom loading, and opens the batch, add and detail screens. The "key.classify.goods" argument
 * picks which model's tag id feeds every request: "0" uses the no-classify model and "1" the
 * classify model, and each reload path makes the same choice. onBottomLoad and onDropDownRefresh
 * set PageModel's pageNum, lastPageNum and lastPageSize before a request. onSuccess then reads
 * those values for request code 1010 to decide whether the page replaces, extends or patches the
 * adapter's list. onReceive records which of four goods broadcasts arrived, in flags that
 * onActivityResult checks.
 */
package com.calrezo.seller2.commodity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.adapter.ClassifyGoodsListAdapter;
import com.calrezo.seller2.commodity.model.GoodsClassifyModel;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.PageModel;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.widget.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签商品列表
 */
public class ClassifyGoodsListFragment extends BaseCommodityFragment {

    private RefreshLayout mClassifyGoodsRefreshLayout;// 标签商品刷新布局
    private ClassifyGoodsListAdapter mClassifyGoodsListAdapter;// 标签商品列表适配器
    private ListView mLvClassifyGoods;// 标签商品列表
    /**
     * Only "0" and "1" lead to requests; any other value, or null, leaves every reload path idle.
     */
    private String mClassifyGoods;// 传入的标签商品类型
    private GoodsClassifyModel mGoodsClassifyModel;// 商品分类Model
    /**
     * Passed to AddGoodsFragment together with the classify model, even when only one of them is
     * in use.
     */
    private GoodsClassifyModel mGoodsNoClassifyModel;// 未分类Model

    private ImageView mAdd;
    private TextView mAddLabel;
    /**
     * Hidden in initView when the shown model has type 0; nothing here shows it again.
     */
    private RelativeLayout mBottom;

    public GoodsClassifyModel getGoodsClassifyModel() {
        return mGoodsClassifyModel;
    }

    /**
     * 是否是未分类的商品
     */
    public boolean isNoClassifyGoods() {
        // With no classify model the result is true. With both models it is true only when their
        // tag ids match. With a classify model but no no-classify model it stays false.
        boolean isNoClassifyGoods = false;
        if (mGoodsClassifyModel == null) {
            isNoClassifyGoods = true;
        }
        if (mGoodsNoClassifyModel != null && mGoodsClassifyModel != null) {
            if (mGoodsNoClassifyModel.getTagId() == mGoodsClassifyModel.getTagId()) {
                isNoClassifyGoods = true;
            } else {
                isNoClassifyGoods = false;
            }
        }

        return isNoClassifyGoods;
    }

    /**
     * 请求标签商品列表数据
     *
     * @param tagId             标签ID
     * @param bIsShowLoadingBar 是否显示加载条：true，显示，false，不显示
     */
    @Override
    protected void requestClassifyGoodsList(long tagId, boolean bIsShowLoadingBar) {
        super.requestClassifyGoodsList(tagId, bIsShowLoadingBar);
        // Set after the request is issued. It blocks bottom loads until a 1010 response or a
        // failure clears it.
        mIsRefreshing = true;
    }

    @Override
    protected int getViewId() {
        return R.layout.classify_goods_list;
    }

    @Override
    public void onRetry() {
        // Repeats the last list request for the current tag with the loading bar; page state is
        // left as it was, so the page that failed is asked for again.
        if (!TextUtils.isEmpty(mClassifyGoods)) {
            if (mClassifyGoods.equals("0")) {
                if (mGoodsNoClassifyModel != null) {
                    requestClassifyGoodsList(mGoodsNoClassifyModel.getTagId(), true);
                }
            } else if (mClassifyGoods.equals("1")) {
                if (mGoodsClassifyModel != null) {
                    requestClassifyGoodsList(mGoodsClassifyModel.getTagId(), true);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        if (rootView != null) {
            // 返回
            mLeft = (TextView) rootView.findViewById(R.id.left);
            // The back button hands navigation to the owning activity.
            mLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOwnerActivity().backFragment();
                }
            });

            mCenter = (TextView) rootView.findViewById(R.id.center);

            mRight = (TextView) rootView.findViewById(R.id.right);
            mRight.setText("批量操作");
            mRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An adapter with no items stops batch mode with a toast. The adapter is built
                    // further down in initView, so it exists by the time a click arrives.
                    if (mClassifyGoodsListAdapter != null && mClassifyGoodsListAdapter.isEmpty()) {
                        MyToast.show(getOwnerActivity(), "暂无商品");
                    } else {
                        Bundle bundle = new Bundle();
                        // The bundle carries whichever model matches mClassifyGoods. If that model
                        // is null, BatchGoodsFragment still opens with an empty bundle.
                        if (!TextUtils.isEmpty(mClassifyGoods)) {
                            if (mClassifyGoods.equals("0")) { // 未分类的商品
                                if (mGoodsNoClassifyModel != null) {
                                    bundle.putSerializable("goods.classify.list", mGoodsNoClassifyModel);
                                }
                            } else if (mClassifyGoods.equals("1")) {
                                if (mGoodsClassifyModel != null) {
                                    bundle.putSerializable("goods.classify.list", mGoodsClassifyModel);
                                }
                            }
                        }
                        getOwnerActivity().forwardFragment(new BatchGoodsFragment(), bundle);
                    }
                }
            });

            // 标签商品刷新布局
            mClassifyGoodsRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.classify_goods_refresh_layout);
            // 标签商品列表适配器
            mClassifyGoodsListAdapter = new ClassifyGoodsListAdapter(getOwnerActivity(), this);
            // 标签商品列表
            mLvClassifyGoods = (ListView) rootView.findViewById(R.id.lv_classify_goods);
            // The listener and the adapter are passed together, so the refresh layout drives both
            // gestures over this list.
            mClassifyGoodsRefreshLayout.setOnInitRefreshLayoutListener(new RefreshLayout.OnInitRefreshLayoutListener() {

                @Override
                public void onBottomLoad(RefreshLayout mRefreshLayout) {
                    // mIsRefreshing stays true from requestClassifyGoodsList until a list response
                    // (1010) arrives or the request fails. While it is set, a bottom load is
                    // refused with the same toast as the last page.
                    if (mIsRefreshing || isLastPage) {
                        onRefreshComplete();
                        MyToast.show(getOwnerActivity(), "已经是最后一页");
                        return;
                    }
                    PageModel pageModel = getPageModel();
                    if (pageModel != null) {
                        // pageNo moves forward only when the previous response filled a whole
                        // page. Example: pageSize 20 and lastPageSize 20 on page 2 give page 3. A
                        // short last page of 5 keeps page 2, so that page is fetched again to pick
                        // up new items.
                        int pageNo = pageModel.getPageNum();
                        if (pageModel.getLastPageSize() != -1) {
                            if (pageModel.getLastPageSize() == pageModel.getPageSize()) {
                                pageNo = pageModel.getPageNum() + 1;
                            } else {
                                pageNo = pageModel.getPageNum();
                            }
                        }
                        // lastPageNum is set so onSuccess can tell the cases apart. Page 3 after
                        // page 2 gets lastPageNum 2, so pageNum equals lastPageNum + 1 and the
                        // data is appended. A repeated page 2 gets lastPageNum 2, so it takes the
                        // patch-the-tail path. A lastPageSize of -1 also keeps the same page.
                        if (pageModel.getPageNum() == pageNo) {
                            pageModel.setLastPageNum(pageNo);
                        } else {
                            pageModel.setLastPageNum(pageNo - 1);
                        }
                        pageModel.setPageNum(pageNo);

                        if (!TextUtils.isEmpty(mClassifyGoods)) {
                            if (mClassifyGoods.equals("0")) {
                                if (mGoodsNoClassifyModel != null) {
                                    requestClassifyGoodsList(mGoodsNoClassifyModel.getTagId(), true);
                                }
                            } else if (mClassifyGoods.equals("1")) {
                                if (mGoodsClassifyModel != null) {
                                    requestClassifyGoodsList(mGoodsClassifyModel.getTagId(), true);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDropDownRefresh(RefreshLayout mRefreshLayout) {
                    // Resets all three paging fields so that onSuccess treats the response as a
                    // fresh first page and replaces the list.
                    PageModel pageModel = getPageModel();
                    if (pageModel != null) {
                        pageModel.setPageNum(1);
                        pageModel.setLastPageNum(0);
                        pageModel.setLastPageSize(0);
                    }
                    if (!TextUtils.isEmpty(mClassifyGoods)) {
                        if (mClassifyGoods.equals("0")) {
                            if (mGoodsNoClassifyModel != null) {
                                requestClassifyGoodsList(mGoodsNoClassifyModel.getTagId(), true);
                            }
                        } else if (mClassifyGoods.equals("1")) {
                            if (mGoodsClassifyModel != null) {
                                requestClassifyGoodsList(mGoodsClassifyModel.getTagId(), true);
                            }
                        }
                    }
                }
            }, mClassifyGoodsListAdapter);

            // 设置商品列表项点击事件
            mLvClassifyGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // position can be past the adapter's count, for example on a header or footer
                    // row. Then no "goods" entry is added, yet the detail fragment still opens.
                    if (mClassifyGoodsListAdapter != null) {
                        int count = mClassifyGoodsListAdapter.getCount();
                        if (position < count) {
                            GoodsModel model = mClassifyGoodsListAdapter.getItemT(position);
                            bundle.putSerializable("goods", model);
                        }

                    }
                    getOwnerActivity().forwardFragment(new GoodsDetailsFragment(), bundle);
                }
            });

            // Shared by the add icon and its label, so either opens AddGoodsFragment with both
            // models. Either model may be null.
            final View.OnClickListener addListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mClassifyGoodsListAdapter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods.classify.list", mGoodsClassifyModel);
                        bundle.putSerializable("no.classify.goods", mGoodsNoClassifyModel);
                        getOwnerActivity().forwardFragment(new AddGoodsFragment(), bundle);
                    }
                }
            };

            mAdd = (ImageView) rootView.findViewById(R.id.add);
            mAddLabel = (TextView) rootView.findViewById(R.id.mAddLabel);
            mAdd.setOnClickListener(addListener);
            mAddLabel.setOnClickListener(addListener);

            // Swaps the icon background on press and release. Returning false lets the click
            // listener still receive the tap.
            mAdd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setBackgroundResource(R.drawable.new_classify_red);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.new_classify);
                    }
                    return false;
                }
            });

            mBottom = (RelativeLayout) rootView.findViewById(R.id.bottom_layout);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // 取到传入的标签商品
            mClassifyGoods = bundle.getString("key.classify.goods");
            GoodsClassifyModel goodsClassifyModel = (GoodsClassifyModel) bundle.getSerializable("goods.classify.list");
            GoodsClassifyModel goodsNoClassifyModel = (GoodsClassifyModel) bundle.getSerializable("no.classify.goods");
            mGoodsClassifyModel = goodsClassifyModel;
            mGoodsNoClassifyModel = goodsNoClassifyModel;
            if (!TextUtils.isEmpty(mClassifyGoods)) {
                if (mClassifyGoods.equals("0")) {// 未分类的商品
                    if (goodsNoClassifyModel != null) {
                        mCenter.setText(goodsNoClassifyModel.getTagName());
                        // Type 0 models have the add bar at the bottom hidden.
                        if (goodsNoClassifyModel.getType() == 0 && mBottom.getVisibility() == View.VISIBLE) {
                            mBottom.setVisibility(View.GONE);
                        }
                        // 请求标签商品列表数据
                        requestClassifyGoodsList(goodsNoClassifyModel.getTagId(), true);
                    }
                } else if (mClassifyGoods.equals("1")) {
                    if (goodsClassifyModel != null) {
                        mCenter.setText(goodsClassifyModel.getTagName());
                        if (goodsClassifyModel.getType() == 0 && mBottom.getVisibility() == View.VISIBLE) {
                            mBottom.setVisibility(View.GONE);
                        }
                        // 请求标签商品列表数据
                        requestClassifyGoodsList(goodsClassifyModel.getTagId(), true);
                        // This return skips the broadcast registration below. Receivers are
                        // registered on the "0" path, and when no model or argument matched.
                        return;
                    }
                }
            }

        }

        // onReceive handles these four actions by setting the matching flag.
        String[] actions = {
                "com.sales.goods.state.action",
                "com.undercarriage.goods.state.action",
                "com.add.goods.count.action",
                "com.del.goods.count.action"
        };
        registerReceiver(actions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These flags come from onReceive. When any is set, the classify model's tag is reloaded,
        // whatever mClassifyGoods says.
        if (mIsAddGoodsCountRefreshing || mIsDelGoodsCountRefreshing || mIsSalesGoodsStateRefreshing || mIsUndercarriageGoodsStateRefreshing) {
            if (mGoodsClassifyModel != null) {
                resetRefreshing();
                requestClassifyGoodsList(mGoodsClassifyModel.getTagId(), true);
            }
        }
        // Runs whether or not a flag was set, so every result with a non-null classify model
        // triggers a reload. When a flag was also set, this is a second request.
        if (mGoodsClassifyModel != null) {
            resetRefreshing();
            requestClassifyGoodsList(mGoodsClassifyModel.getTagId(), true);
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // Stops both refresh indicators for every response, before the request code is looked at.
        onRefreshComplete();
        if (headerModel != null) {
            // Clears any earlier no-data or load-fail placeholder; the branches below set a new
            // one if needed.
            mClassifyGoodsRefreshLayout.setEmptyView(null);
            if (headerModel.getState() == 0) {
                // Request codes: 1010 is the list page, 4000 returns share data, and the codes
                // grouped in the first case trigger a reload.
                switch (requestCode) {
                    // After these operations succeed, the server message is shown and the current
                    // tag's list is reloaded from page 1.
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1021: {
                        MyToast.show(getOwnerActivity(), headerModel.getMsg());
                        // Only pageNum is reset. lastPageNum and lastPageSize keep their values,
                        // but the page-1 branch of 1010 does not read them.
                        getPageModel().setPageNum(1);
                        if (!TextUtils.isEmpty(mClassifyGoods)) {
                            if (mClassifyGoods.equals("0")) {
                                if (mGoodsNoClassifyModel != null) {
                                    requestClassifyGoodsList(mGoodsNoClassifyModel.getTagId(), true);
                                }
                            } else if (mClassifyGoods.equals("1")) {
                                if (mGoodsClassifyModel != null) {
                                    requestClassifyGoodsList(mGoodsClassifyModel.getTagId(), true);
                                }
                            }
                        }
                        break;
                    }
                    case 1010: {
                        // Cleared as soon as a list response arrives, before parsing, so bottom
                        // loads are allowed again even if the body is empty or malformed.
                        mIsRefreshing = false;
                        if (obj != null) {
                            // optString gives an empty string when "list" is missing. In that case
                            // the adapter and placeholders are left untouched.
                            String result = obj.optString("list");
                            try {
                                // A missing or non-integer "isLast" throws, and the catch treats
                                // the page as the last one. This blocks further bottom loads until
                                // a later response says otherwise.
                                int isLast = obj.getInt("isLast");
                                if (isLast == 1) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                }
                            } catch (JSONException e) {
                                isLastPage = true;
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(result)) {
                                Type jsonType = new TypeToken<ArrayList<GoodsModel>>() {
                                }.getType();
                                List<GoodsModel> data = JsonUtils.parseJsonList(result, jsonType);
                                // 组装分页数据
                                if (data != null && data.size() > 0) {
                                    // The old size must be read before it is overwritten, because
                                    // the repeated-page branch needs it to know how many trailing
                                    // items to drop.
                                    int previousPageSize = getPageModel().getLastPageSize();
                                    getPageModel().setLastPageSize(data.size());
                                    // Page 1 into an empty adapter simply inserts the data at the
                                    // front.
                                    if (getPageModel().getPageNum() == 1) {
                                        if (mClassifyGoodsListAdapter.isEmpty()) {
                                            getPageModel().setLastPageSize(data.size());
                                            mClassifyGoodsListAdapter.insertList(0, data);
                                        } else {
                                            // On a page-1 reload with items already shown, the new
                                            // first page replaces the whole list, so later pages
                                            // load again. Example: 45 items shown and an 18-item
                                            // response leaves 18.
                                            List<GoodsModel> currentAdapterList = mClassifyGoodsListAdapter.getItems();
                                            // 移除旧的全部数据
                                            if (currentAdapterList != null) {
                                                currentAdapterList.clear();
                                            }
                                            mClassifyGoodsListAdapter.insertList(0, data);
                                        }
                                    } else if (getPageModel().getPageNum() == getPageModel().getLastPageNum() + 1) {
                                        // A normal next page is added after the items already
                                        // shown.
                                        mClassifyGoodsListAdapter.append(data);
                                    } else {
                                        // The same page was requested again. The trailing items
                                        // loaded from this page last time are dropped, then the
                                        // response is appended. Example: 45 items, 5 loaded last
                                        // time and 8 returned drops indices 40–44 and appends 8,
                                        // leaving 48.
                                        List<GoodsModel> currentAdapterList = mClassifyGoodsListAdapter.getItems();
                                        // 移除列表末尾上次该页加载的旧数据
                                        if (currentAdapterList != null && currentAdapterList.size() > 0) {
                                            int size = currentAdapterList.size();
                                            List<GoodsModel> tempList = new ArrayList<GoodsModel>();
                                            // The start index is clamped to 0 when
                                            // previousPageSize exceeds the list size. A
                                            // previousPageSize of 0 or -1 makes the range empty,
                                            // so nothing is removed.
                                            for (int i = size - Math.min(previousPageSize, size); i < size; i++) {
                                                tempList.add(currentAdapterList.get(i));
                                            }
                                            // removeAll drops every element equal to one in
                                            // tempList, matching by equals rather than by
                                            // position.
                                            currentAdapterList.removeAll(tempList);
                                        }
                                        mClassifyGoodsListAdapter.append(data);
                                    }
                                    // Recorded for the next onBottomLoad. A full page moves to the
                                    // next page number, and a short one makes the same page be
                                    // asked for again.
                                    getPageModel().setLastPageSize(data.size());
                                } else {
                                    // An empty later page only shows a toast. The list and pageNum
                                    // stay as they are, so the next bottom load computes from this
                                    // pageNum.
                                    if (getPageModel().getPageNum() > 1) {
                                        MyToast.show(getOwnerActivity(), "没有更多数据");
                                        onRefreshComplete();
                                    } else {
                                        // An empty first page clears any items left from earlier,
                                        // so the placeholder is not hidden behind stale rows.
                                        if (!mClassifyGoodsListAdapter.isEmpty()) {
                                            mClassifyGoodsListAdapter.clear();
                                        }
                                        // A lastPageSize of 0 never equals a positive page size,
                                        // so a later bottom load stays on page 1.
                                        getPageModel().setLastPageSize(0);
                                        // 当没有数据时，显示占位图
                                        if (mNoDataView2 != null) {
                                            TextView noDataView2TV = (TextView) mNoDataView2.findViewById(R.id.no_data_label);
                                            noDataView2TV.setText("该分类暂无商品");
                                            // The placeholder text is set only when mNoDataView2
                                            // exists; otherwise the list just stays empty.
                                            mClassifyGoodsRefreshLayout.setEmptyView(mNoDataView2);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 4000: {
                        if (obj != null) {
                            // Share data is parsed and, if it is valid, shown through the shared
                            // ShareUtils instance with the owning activity.
                            String shareInfo = obj.optString("shareInfo");
                            ShareInfo shareInfoModel = JsonUtils.parseJson(shareInfo, ShareInfo.class);
                            if (shareInfoModel != null) {
                                ShareUtils shareUtils = ShareUtils.getInstance();
                                shareUtils.setShareInfo(shareInfoModel);
                                shareUtils.showShare(getOwnerActivity());
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Any non-zero state shows the server message and the load-fail view, whatever the
                // request code.
                MyToast.show(getOwnerActivity(), headerModel.getMsg());
                mClassifyGoodsRefreshLayout.setEmptyView(mLoadFailView);
                // Only a failed list request releases mIsRefreshing. A null header skips this
                // whole block, so the flag keeps its value in that case.
                if (requestCode == 1010) {
                    mIsRefreshing = false;
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        super.onFailure(volleyError, httpRequestModel);
        // A network failure always clears mIsRefreshing, so bottom loading is possible again after
        // the error.
        mClassifyGoodsRefreshLayout.setEmptyView(mLoadFailView);
        mIsRefreshing = false;
        onRefreshComplete();
    }

    @Override
    protected void onRefreshComplete() {
        // Both the pull-down indicator and the bottom-loading indicator are turned off, so one
        // call fits either gesture.
        mClassifyGoodsRefreshLayout.showRefreshing(false);
        mClassifyGoodsRefreshLayout.setBottomLoading(false);
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Each known action sets exactly one flag and clears the other three, so only the
            // latest broadcast counts. Unknown actions leave the flags as they are.
            String action = intent.getAction();
            if ("com.sales.goods.state.action".equals(action)) {
                mIsSalesGoodsStateRefreshing = true;
                mIsUndercarriageGoodsStateRefreshing = false;
                mIsAddGoodsCountRefreshing = false;
                mIsDelGoodsCountRefreshing = false;
            } else if ("com.undercarriage.goods.state.action".equals(action)) {
                mIsSalesGoodsStateRefreshing = false;
                mIsUndercarriageGoodsStateRefreshing = true;
                mIsAddGoodsCountRefreshing = false;
                mIsDelGoodsCountRefreshing = false;
            } else if ("com.add.goods.count.action".equals(action)) {
                mIsSalesGoodsStateRefreshing = false;
                mIsUndercarriageGoodsStateRefreshing = false;
                mIsAddGoodsCountRefreshing = true;
                mIsDelGoodsCountRefreshing = false;
            } else if ("com.del.goods.count.action".equals(action)) {
                mIsSalesGoodsStateRefreshing = false;
                mIsUndercarriageGoodsStateRefreshing = false;
                mIsAddGoodsCountRefreshing = false;
                mIsDelGoodsCountRefreshing = true;
            }
        }
    }
}

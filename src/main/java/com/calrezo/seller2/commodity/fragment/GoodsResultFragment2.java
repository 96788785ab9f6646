/*
 * Shows a paged list of goods matching a search keyword or a category id, and lets each row open a
 * details screen or send a tohome or recomment request for it. initView reads the search
 * arguments, wires the list, refresh layout and search entry points, then requests the first page.
 * getDataFromServer sends tag 1004, and onSuccess merges the returned goods into SalesAdapter
 * using the counters kept in the shared PageModel. mIsRefreshing and isLastPage gate bottom loads
 * until a reply or a failure clears them. requestDoor and requestTop store the row callback, which
 * onSuccess calls when their tagged replies arrive.
 */
package com.calrezo.seller2.commodity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.adapter.SalesAdapter;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.PageModel;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.widget.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsResultFragment2 extends CommodityFragment {
    private View parentView;

    private TextView tvShowSearch;

    /**
     * Holds either the search text or, for category searches, the category id as a decimal string;
     * it is sent as the word parameter of every list request.
     */
    private String keyWord = "";

    private ImageView searcher;

    private String title;

    /**
     * 关键字搜索
     **/
    private int typeSearch = 1;

    private ListView mLvSales;
    private SalesAdapter mSalesAdapter;
    private RefreshLayout mSalesRefreshLayout;


    /**
     * Set when a list request is sent and cleared in onSuccess or onFailure; while true, bottom
     * loads are refused.
     */
    private boolean mIsRefreshing;


    private TextView backGround;

    private RadioGroup goodsSearchRg;

    private TextView tvSearch;

    private boolean allSelected = true;

    /**
     * Holds only the callback of the latest requestDoor or requestTop call, so a second call
     * before the first reply makes both replies go to the newer callback.
     */
    private DataAdapter.ItemCallback mItemCallback;

    /**
     * Posts goodsid and optype to the tohome endpoint. optype "1" uses tag 1017 and "2" uses 1018;
     * any other value leaves tag at -1, so nothing is sent. An empty id or type returns before the
     * callback is stored.
     */
    @Override
    public void requestDoor(String id, String type, DataAdapter.ItemCallback itemCallback) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type))
            return;
        mItemCallback = itemCallback;
        HttpRequestModel mRequestModel = new HttpRequestModel();
        HttpConnection mConnection = new HttpConnection(this, mRequestModel);
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsid", id);
        map.put("optype", type);
        int tag = -1;
        if (type.equals("1")) {
            tag = 1017;
        }else if (type.equals("2")){
            tag = 1018;
        }
        if (tag != -1) {
            mConnection.request(getActivity(), tag, 1, "/portal/store/tohome.do", map);
        }
    }

    /**
     * Same flow as requestDoor but against the recomment endpoint: optype "1" uses tag 1019, "2"
     * uses 1020, and other values send nothing.
     */
    @Override
    public void requestTop(String id, String type, DataAdapter.ItemCallback itemCallback) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type))
            return;
        mItemCallback = itemCallback;
        HttpRequestModel mRequestModel = new HttpRequestModel();
        HttpConnection mConnection = new HttpConnection(this, mRequestModel);
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsid", id);
        map.put("optype", type);
        int tag = -1;
        if (type.equals("1")) {
            tag = 1019;
        }else if (type.equals("2")){
            tag = 1020;
        }
        if (tag != -1) {
            mConnection.request(getActivity(), tag, 1, "/portal/store/recomment.do", map);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_result2;
    }

    /**
     * Taken from the isLast field of each list reply; while true, bottom loads stop until a later
     * reply says otherwise.
     */
    private boolean isLastPage;

    @Override
    protected void initView(View view) {
       if (view != null) {
           parentView = view.findViewById(R.id.parent_view);
           int headerExtHeight = (int) getOwnerActivity().getResources().getDimension(R.dimen.title_bar_wave_height);
           mBack = view.findViewById(R.id.left);

           mBack.setOnClickListener(this);

           mSalesRefreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
           mLvSales = (ListView) view.findViewById(R.id.result_goods_list);

           mSalesAdapter = new SalesAdapter(getOwnerActivity(), this);
           mLvSales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   Bundle bundle = new Bundle();
                   if (mSalesAdapter != null) {
                       int count = mSalesAdapter.getCount();
                       // A position at or beyond the adapter count leaves the bundle without
                       // goods, but the details screen is still opened.
                       if (position < count) {
                           GoodsModel goods = mSalesAdapter.getItemT(position);
                           bundle.putSerializable("goods", goods);
                       }
                   }
                   getOwnerActivity().forwardFragment(new GoodsDetailsFragment(), bundle);
               }
           });


           mSalesRefreshLayout.setOnInitRefreshLayoutListener(new RefreshLayout.OnInitRefreshLayoutListener() {
               @Override
               public void onBottomLoad(RefreshLayout mRefreshLayout) {
                   // A load already in flight is reported the same way as the last page: the
                   // bottom spinner stops and the last-page toast shows.
                   if (mIsRefreshing || isLastPage) {
                       mRefreshLayout.setBottomLoading(false);
                       MyToast.show(getOwnerActivity(), "已经是最后一页");
                       return;
                   }
                   PageModel pageModel = getPageModel();
                   if (pageModel != null) {
                       // Advance only when the last page came back full
                       int pageNo = pageModel.getPageNum();
                       // A lastPageSize of -1, as set by pull-down, skips this check and keeps
                       // pageNo at the current page.
                       if (pageModel.getLastPageSize() != -1) {
                           if (pageModel.getLastPageSize() == pageModel.getPageSize()) {
                               pageNo = pageModel.getPageNum() + 1;
                           } else {
                               pageNo = pageModel.getPageNum();
                           }
                       }
                       // lastPageNum marks the page the shown rows end at, and onSuccess compares
                       // it with pageNum to choose between append and replace. Example with
                       // pageSize 20 on page 2: 20 rows back means page 3 is requested with
                       // lastPageNum 2, and onSuccess appends; 7 rows back means page 2 is
                       // requested again with lastPageNum 2, and onSuccess replaces its tail.
                       if (pageModel.getPageNum() == pageNo) {
                           pageModel.setLastPageNum(pageNo);
                       } else {
                           pageModel.setLastPageNum(pageNo - 1);
                       }
                       pageModel.setPageNum(pageNo);
                       getDataFromServer(keyWord, typeSearch);
                   }
               }

               @Override
               public void onDropDownRefresh(RefreshLayout mRefreshLayout) {
                   PageModel pageModel = getPageModel();
                   if (pageModel != null) {
                       // Pull-down restarts at page 1 with lastPageNum and lastPageSize at -1, so
                       // onSuccess takes the page-1 path and replaces the rows instead of
                       // appending.
                       pageModel.setPageNum(1);
                       pageModel.setLastPageNum(-1);
                       pageModel.setLastPageSize(-1);
                   }
                   getDataFromServer(keyWord, typeSearch);
               }
           }, mSalesAdapter);

           if (getArguments() != null) {
               // A type.search of 1 means keyword search, where the text is both query and title.
               // Any other value sends cateID.search as the query (default -1, so id 12 becomes
               // "12") and shows keyWord.search as the title.
               typeSearch = getArguments().getInt("type.search", 1);
               if (typeSearch == 1) {
                   keyWord = getArguments().getString("keyWord.search");
                   title = keyWord;
               } else {
                   keyWord = "" + getArguments().getInt("cateID.search", -1);
                   title = getArguments().getString("keyWord.search");
               }
           }
           tvShowSearch = (TextView) view.findViewById(R.id.search_tv);
           tvShowSearch.setText(title);

           tvShowSearch.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Both the title text and the search icon open a new search screen instead of
                   // editing the query in place.
                   getOwnerActivity().forwardFragment(new SearcherGoodsFragment());
               }
           });

           searcher = (ImageView) view.findViewById(R.id.iv_search_icon);
           searcher.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   getOwnerActivity().forwardFragment(new SearcherGoodsFragment());
               }
           });

           // The first page request uses whatever page number the shared PageModel already holds;
           // resetPageModel is not called here.
           getDataFromServer(keyWord, typeSearch);

       }
   }

    /**
     * Sets page 1, size 20, lastPageSize 0 and cursor -1 on the shared PageModel. Unlike
     * pull-down, it sets lastPageSize to 0 rather than -1 and leaves lastPageNum as it is.
     */
    private void resetPageModel() {
        PageModel pageModel = getPageModel();
        if (pageModel != null) {
            pageModel.setPageNum(1);
            pageModel.setPageSize(20);
            pageModel.setLastPageSize(0);
            pageModel.setCursor(-1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        String[] actions = new String[4];
        actions[0] = "com.sales.goods.state.action";
        actions[1] = "com.undercarriage.goods.state.action";
        actions[2] = "com.add.goods.count.action";
        actions[3] = "com.del.goods.count.action";
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            switch (id) {
                case R.id.left:
                    // The back arrow and the system back both return through backFragmentByClass
                    // to CommodityFragment.
                    getOwnerActivity().backFragmentByClass(CommodityFragment.class);
                    break;
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        getOwnerActivity().backFragmentByClass(CommodityFragment.class);
        return false;
    }


    /**
     * 从服务器获取搜索数据
     **/
    private void getDataFromServer(String mKeyWordOrCateID, int typeSearch) {
        // Marks a list load as running, then posts pagenum, pagesize, word and goodstate 0 with
        // tag 1004 and no progress dialog. The reply reaches onSuccess case 1004 or onFailure, and
        // both clear mIsRefreshing.
        mIsRefreshing = true;
        HttpRequestModel httpRequestModel = new HttpRequestModel();
        httpRequestModel.setShowProgress(false);
        httpRequestModel.setRequestTag(1004);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Unlike the listeners, this reads getPageModel() without a null check, so it must not
        // return null here.
        params.put("pagenum", "" + getPageModel().getPageNum());
        params.put("pagesize", "" + getPageModel().getPageSize());

            params.put("word", mKeyWordOrCateID);
            params.put("goodstate", "0");
        Logger.e(getTag(), params.toString());
        connection.request(getOwnerActivity(), 1004, 1,
                "/portal/store/listmygoods.do", params);

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // Each of the four recognised actions sets its own flag and clears the other three; an
        // unrecognised action leaves all four flags unchanged.
        if (intent != null) {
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
            }
            else if ("com.add.goods.count.action".equals(action)) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onSuccess(int requestCode, JSONObject content, HeaderModel headerModel, HttpRequestModel requestModel) {
        // Every reply, whatever its tag or state, stops both refresh indicators and reopens bottom
        // loading.
        onRefreshComplete();
        mIsRefreshing = false;

        // A null header skips all handling, so the list stays as it was.
        if (null != headerModel) {
            if (headerModel.getState() == 0) {
                switch (requestCode) {
                    case 1004:
                        mSalesRefreshLayout.setEmptyView(null);
                        try {
                            // A missing or non-integer isLast is treated as the last page.
                            int isLast = content.getInt("isLast");
                            if (isLast == 1) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLastPage = true;
                        }

                        onRefreshComplete();
                        if (content != null) {
                            String result = content.optString("goodsList");
                            // optString yields an empty string when goodsList is absent, so an
                            // absent or empty list leaves the rows and the page counters
                            // untouched.
                            if (!TextUtils.isEmpty(result)) {
                                Type mType = new TypeToken<ArrayList<GoodsModel>>() {
                                }.getType();
                                List<GoodsModel> list = JsonUtils.parseJsonList(result, mType);

                                if (list != null && list.size() > 0) {
                                    // Page 1 always replaces what is shown, whether it comes from
                                    // the first load or from a pull-down.
                                    if (getPageModel().getPageNum() == 1) {
                                        if (mSalesAdapter.isEmpty()) {
                                            getPageModel().setLastPageSize(list.size());
                                            mSalesAdapter.insertList(0, list);
                                        } else {
                                            // Drop all old rows before inserting the fresh first page
                                            List<GoodsModel> tempList = mSalesAdapter.getItems();
                                            if (tempList != null) {
                                                tempList.clear();
                                            }
                                            mSalesAdapter.insertList(0, list);
                                        }
                                    } else {
                                        // pageNum one past lastPageNum means the bottom load
                                        // advanced to a new page, so the rows are appended;
                                        // otherwise the same page was fetched again.
                                        if (getPageModel().getPageNum() == (getPageModel().getLastPageNum() + 1)) {
                                            mSalesAdapter.append(list);
                                        } else {
                                            // Same page requested again: replace its tail entries
                                            List<GoodsModel> tempList = mSalesAdapter.getItems();
                                            if (tempList != null && tempList.size() > 0) {
                                                int length = tempList.size();
                                                List<GoodsModel> listTemps = new ArrayList<GoodsModel>();
                                                // Example: with 47 rows shown and lastPageSize 7,
                                                // entries 40 to 46 are removed and the fresh page is
                                                // appended. Math.max keeps the start at 0 when
                                                // lastPageSize exceeds the row count.
                                                for (int i = Math.max(0, length - getPageModel().getLastPageSize()); i < length; i++) {
                                                    listTemps.add(tempList.get(i));
                                                }
                                                tempList.removeAll(listTemps);
                                            }
                                            mSalesAdapter.append(list);
                                        }
                                    }
                                    // Recorded so the next bottom load can tell a full page from a
                                    // short one.
                                    getPageModel().setLastPageSize(list.size());
                                } else {
                                    // An empty later page keeps the shown rows and only reports
                                    // that there is no more data.
                                    if (getPageModel().getPageNum() > 1) {
                                        getPageModel().setLastPageSize(list == null ? 0 : list.size());
                                        MyToast.show(getOwnerActivity(), "没有更多数据");
                                        onRefreshComplete();
                                    } else {
                                        // An empty first page clears the rows and shows
                                        // mNoDataView when one is set.
                                        if (!mSalesAdapter.isEmpty()) {
                                            mSalesAdapter.clear();
                                        }
                                        if (mNoDataView != null) {
                                            mSalesRefreshLayout.setEmptyView(mNoDataView);
                                        }
                                        getPageModel().setLastPageSize(0);
                                    }
                                }
                            }
                        }
                        break;
                    case 1017:
                    case 1018:
                    case 1019:
                    case 1020:
                        // This branch runs only for state 0, so the callback always receives 0
                        // here. A reply with any other state goes to the else branch below and
                        // never reaches the callback.
                        if (mItemCallback != null) {
                            mItemCallback.itemCallback(headerModel.getState());
                        }
                        MyToast.show(getOwnerActivity(), headerModel.getMsg());
                        break;
                    case 4000:
                        if (content != null) {
                            // Tag 4000 reads shareInfo and opens the share panel through the
                            // ShareUtils singleton, but only when parsing yields an object.
                            String shareJson = content.optString("shareInfo");
                             ShareInfo shareInfo = JsonUtils.parseJson(shareJson, ShareInfo.class);
                            if (shareInfo != null) {

                                ShareUtils shareUtils = ShareUtils.getInstance();
                                shareUtils.setShareInfo(shareInfo);
                                shareUtils.showShare(getOwnerActivity());
                            }
                        }
                        break;
                    default:
                        onRefreshComplete();
                        switch (requestCode) {
                            // Tags 1007 to 1009 reload the classification list. Tags 1001 to 1003
                            // set a true tag on the refresh layout, broadcast
                            // com.del.goods.count.action and reload the current page.
                            case 1007:
                            case 1008:
                            case 1009:
                                requestGoodsClassifyList();
                                break;
                            case 1001:
                            case 1002:
                            case 1003:
                                mSalesRefreshLayout.setTag(true);
                                if (requestCode==1001) {
                                    sendBroadcast(new Intent("com.del.goods.count.action"));
                                }else if (requestCode==1002) {
                                    sendBroadcast(new Intent("com.del.goods.count.action"));
                                }else if (requestCode==1003){
                                    sendBroadcast(new Intent("com.del.goods.count.action"));
                                }
                                getDataFromServer(keyWord, typeSearch);
                                break;
                        }
                        MyToast.show(getOwnerActivity(), headerModel.getMsg());
                        break;
                }
            } else {
                // A non-zero state only shows the server message; tag 1015 also replaces the empty
                // view with mLoadFailView.
                MyToast.show(getOwnerActivity(), headerModel.getMsg());
                if (requestCode == 1015) {
                    mSalesRefreshLayout.setEmptyView(mLoadFailView);
                }
                onRefreshComplete();
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel requestModel) {
        // Clearing mIsRefreshing lets the next pull or bottom load be accepted again after a
        // network failure.
        super.onFailure(error, requestModel);
        mIsRefreshing = false;
        onRefreshComplete();
    }

    @Override
    protected void onRefreshComplete() {
        // setRefreshing(false) runs only while a pull is showing, but bottom loading is always
        // ended.
        if (mSalesRefreshLayout.isRefreshing()) {
            mSalesRefreshLayout.setRefreshing(false);
        }
        mSalesRefreshLayout.setBottomLoading(false);

    }
}

/*
 * Shows one goods category's products in a paged, pull-to-refresh list and lets the seller shelve,
 * unshelve or delete the selected ones in one request. initView wires the three action buttons,
 * the refresh layout and the adapter, then loads the category passed in the fragment arguments.
 * Every list request goes through requestBatchGoodsList, which sets mIsRefreshing until onSuccess
 * or onFailure clears it. onSuccess separates batch-operation replies (request codes 1001 to 1003)
 * from list replies. A successful operation clears the selection and reloads from page 1, while a
 * list reply is merged into the adapter using the PageModel counters that onBottomLoad and
 * onDropDownRefresh set before the request.
 */
package com.calrezo.seller2.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.adapter.BatchGoodsListAdapter;
import com.calrezo.seller2.commodity.model.GoodsClassifyModel;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.PageModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.widget.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品批量操作，包括：上架、下架和删除
 */
public class BatchGoodsFragment extends BaseCommodityFragment {
    /**
     * The three batch-action buttons share one click listener, and initOnTouch gives each a
     * pressed background.
     */
    private TextView
            mShelves,     //上架
            mUndercarriage,//下架
            mDelete;      //删除

    /**
     * Drives both pull-down refresh and bottom load-more, and shows mLoadFailView as its empty
     * view after a failed or rejected request.
     */
    private RefreshLayout mBatchGoodsRefreshLayout;
    private ListView mLvBatchGoods;
    private BatchGoodsListAdapter mBatchGoodsListAdapter;
    /**
     * Category taken from the arguments in initView; its tag id is used by every reload, so while
     * it is null, refresh, load-more and post-operation reloads send no request.
     */
    private GoodsClassifyModel mGoodsClassifyModel;

    /**
     * Wraps the inherited list request so the spinner shows and onBottomLoad ignores further
     * load-more gestures until a reply or failure resets mIsRefreshing.
     */
    @Override
    protected void requestBatchGoodsList(long tagId, boolean showStyle) {
        mBatchGoodsRefreshLayout.showRefreshing(true);
        // Set before the request is sent so a second bottom load cannot start while this one is in
        // flight.
        mIsRefreshing = true;
        super.requestBatchGoodsList(tagId, showStyle);
    }

    @Override
    protected int getViewId() {
        return R.layout.batch_goods_list;
    }

    @Override
    protected void initView(View view) {
        if (null != view) {
            // mLeft, mCenter and mRight are inherited title-bar views; here the left one goes
            // back, the centre one shows the title and the right one is hidden.
            mLeft = (TextView) view.findViewById(R.id.left);
            mLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOwnerActivity().backFragment();
                }
            });
            mCenter = (TextView) view.findViewById(R.id.center);
            mCenter.setText("批量操作");
            mRight = (TextView) view.findViewById(R.id.right);
            mRight.setVisibility(View.GONE);

            // One listener serves all three buttons and tells them apart by view id, so a new
            // action needs its own id branch here and a matching type check in onSuccess.
            View.OnClickListener opOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // request code 1001/1002/1003 = 上架/下架/删除
                    int op = -1;
                    // opType is the operation type (1, 2 or 3) sent alongside the command code 1001
                    // to 1003. An unknown view keeps -1 for both.
                    int opType = -1;
                    if (v.getId() == R.id.shelves) {
                        op = 1001;
                        opType = SHELVES_GOODS;
                    } else if (v.getId() == R.id.undercarriage) {
                        op = 1002;
                        opType = UNDERCARRIAGE_GOODS;
                    } else if (v.getId() == R.id.delete) {
                        op = 1003;
                        opType = DELETE_GOODS;
                    }

                    Map<Integer, GoodsModel> goodsSelectedMap = mBatchGoodsListAdapter.getSelectedGoodsMap();
                    mBatchGoodsListAdapter.getSelectedGoodsStateMap();

                    // Nothing is sent when no goods are selected; the user only sees a prompt.
                    if (goodsSelectedMap.isEmpty()) {
                        MyToast.show(getOwnerActivity(), "请选择商品");
                    } else {
                        // Builds a comma-separated list of product ids; for selected ids 5 and 9
                        // the buffer becomes "5,9," and the trailing comma is removed just before
                        // sending, giving "5,9".
                        Iterator<Map.Entry<Integer, GoodsModel>> iter = goodsSelectedMap.entrySet().iterator();
                        StringBuffer sbGoodsIds = new StringBuffer();
                        while (iter.hasNext()) {
                            Map.Entry<Integer, GoodsModel> entry = iter.next();
                            Integer key = entry.getKey();
                            GoodsModel model = entry.getValue();

                            // Entries with a null model are skipped, so if every entry is null the
                            // buffer stays empty and no request is made.
                            if (null != model) {
                                sbGoodsIds.append(model.getProductId()).append(",");
                            }
                        }

                        // Copies are needed because the anonymous dialog listener below can only
                        // capture final or effectively final locals, and op and opType are
                        // reassigned above.
                        final int tempOpType = opType;
                        final int tempCmd = op;

                        // Only delete needs a confirmation dialog; cancelling it sends nothing,
                        // while shelve and unshelve are sent at once.
                        if (op == 1003) {
                            CustomDialog.showRadioDialog1(getOwnerActivity(), "确认要删除吗?", new CustomDialog.DialogClickListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void confirm() {
                                    if (sbGoodsIds.length() > 0)
                                        requestBatchGoodsOp(tempCmd, sbGoodsIds.deleteCharAt(sbGoodsIds.length() - 1).toString(), tempOpType);
                                }

                                @Override
                                public void confirm(String string) {

                                }
                            });
                        } else {
                            if (sbGoodsIds.length() > 0) {
                                requestBatchGoodsOp(tempCmd, sbGoodsIds.deleteCharAt(sbGoodsIds.length() - 1).toString(), tempOpType);
                            }
                        }
                    }
                }
            };
            mShelves = (TextView) view.findViewById(R.id.shelves);
            mShelves.setOnClickListener(opOnClickListener);
            mUndercarriage = (TextView) view.findViewById(R.id.undercarriage);
            mUndercarriage.setOnClickListener(opOnClickListener);
            mDelete = (TextView) view.findViewById(R.id.delete);
            mDelete.setOnClickListener(opOnClickListener);

            // Must run after the three findViewById calls above, because it adds touch listeners
            // to those same fields.
            initOnTouch();

            mBatchGoodsRefreshLayout = (RefreshLayout) view.findViewById(R.id.batch_goods_refresh_layout);

            mLvBatchGoods = (ListView) view.findViewById(R.id.lv_batch_goods);
            mBatchGoodsListAdapter = new BatchGoodsListAdapter(getOwnerActivity(), this);
            mLvBatchGoods.setAdapter(mBatchGoodsListAdapter);
            mLvBatchGoods.setSelection(1);
            // The adapter is passed along with the listener, presumably so the layout can inspect
            // the list it manages.
            mBatchGoodsRefreshLayout.setOnInitRefreshLayoutListener(new RefreshLayout.OnInitRefreshLayoutListener() {
                @Override
                public void onBottomLoad(RefreshLayout mRefreshLayout) {
                    // Load-more runs only when no request is in flight and the last reply did not
                    // report isLast; otherwise the indicators are stopped and the user is told
                    // this is the last page.
                    if (!mIsRefreshing && !isLastPage) {
                        PageModel pageModel = getPageModel();

                        if (null != pageModel) {
                            int pageNo = pageModel.getPageNum();

                            // Chooses the page to fetch: with pageSize 20 and pageNum 2, a last
                            // reply of 20 items moves on to page 3, but a short reply of 13 items
                            // fetches page 2 again to pick up items added since. A lastPageSize of
                            // -1 skips this check and keeps the current page.
                            if (pageModel.getLastPageSize() != -1) {
                                if (pageModel.getLastPageSize() == pageModel.getPageSize())
                                    pageNo = pageModel.getPageNum() + 1;
                                else
                                    pageNo = pageModel.getPageNum();
                            }

                            // lastPageNum tells onSuccess how to merge: pageNum equal to
                            // lastPageNum means the page is replaced, pageNum equal to lastPageNum
                            // + 1 means it is appended. In the example above, page 3 gets
                            // lastPageNum 2 (append) and the repeated page 2 gets lastPageNum 2
                            // (replace).
                            if (pageModel.getPageNum() == pageNo)
                                pageModel.setLastPageNum(pageNo);
                            else
                                pageModel.setLastPageNum(pageNo - 1);

                            pageModel.setPageNum(pageNo);

                            if (null != mGoodsClassifyModel) {
                                requestBatchGoodsList(mGoodsClassifyModel.getTagId(), false);
                            }
                        }

                    } else {
                        onRefreshComplete();
                        MyToast.show(getOwnerActivity(),"已经是最后一页");
                    }
                }

                @Override
                public void onDropDownRefresh(RefreshLayout mRefreshLayout) {
                    PageModel pageModel = getPageModel();

                    if (null != pageModel) {
                        pageModel.setPageNum(1);
                        pageModel.setLastPageNum(0);
                        pageModel.setLastPageSize(0);
                    }

                    if (!mBatchGoodsListAdapter.isEmpty()) {
                        mBatchGoodsListAdapter.clear(false);
                    }

                    if (null != mGoodsClassifyModel) {
                        requestBatchGoodsList(mGoodsClassifyModel.getTagId(), false);
                    }
                }
            }, mBatchGoodsListAdapter);

            // The "goods.classify.list" argument supplies the category; if it is missing, the list
            // stays empty and later refreshes do nothing.
            Bundle bundle = getArguments();
            if (null != bundle) {
                GoodsClassifyModel goodsClassifyModel = (GoodsClassifyModel) bundle.getSerializable("goods.classify.list");
                mGoodsClassifyModel = goodsClassifyModel;
                if (null != goodsClassifyModel)
                    requestBatchGoodsList(goodsClassifyModel.getTagId(), true);
            }
        }
    }

    /**
     * Each button shows a red background while pressed and its normal background on release;
     * returning false leaves the event unconsumed, so the click listener still fires.
     */
    private void initOnTouch() {
        mShelves.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.new_classify_big_red);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.new_classify_big);
                }
                return false;
            }
        });

        mUndercarriage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.new_classify_big_red);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.new_classify_big);
                }
                return false;
            }
        });

        mDelete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.new_classify_big_red);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.new_classify_big);
                }
                return false;
            }
        });
    }

    /**
     * type is the request code. Batch operations use 1001 to 1003, and any other code with state 0
     * is handled as a goods list reply. A null header only stops the refresh indicators.
     */
    @Override
    public void onSuccess(int type, JSONObject object, HeaderModel header, HttpRequestModel requestModel) {
        super.onSuccess(type, object, header, requestModel);
        // Cleared on every reply, successful or not, so load-more is possible again.
        mIsRefreshing = false;
        onRefreshComplete();

        if (null != header) {
            mBatchGoodsRefreshLayout.setEmptyView(null);

            // A header state of 0 means the server accepted the request; any other state shows the
            // load-failure view and the server message.
            if (header.getState() == 0) {
                if (type == 1001||type==1002||type==1003) {
                    if (null != mBatchGoodsListAdapter) {
                        // After a successful batch operation the selection is dropped, because the
                        // affected goods may have moved or been removed, and the list is reloaded
                        // from page 1 as in a pull-down refresh.
                        if (!mBatchGoodsListAdapter.getSelectedGoodsMap().isEmpty())
                            mBatchGoodsListAdapter.getSelectedGoodsMap().clear();
                        if (!mBatchGoodsListAdapter.getSelectedGoodsStateMap().isEmpty())
                            mBatchGoodsListAdapter.getSelectedGoodsStateMap().clear();
                    }

                    PageModel pageModel = getPageModel();
                    if (null != pageModel) {
                        pageModel.setPageNum(1);
                        pageModel.setLastPageNum(0);
                        pageModel.setLastPageSize(0);
                    }
                    if (!mBatchGoodsListAdapter.isEmpty()) {
                        mBatchGoodsListAdapter.clear(false);
                    }

                    if (null != mGoodsClassifyModel) {
                        requestBatchGoodsList(mGoodsClassifyModel.getTagId(), true);
                    }

                    // All three operations send the same broadcast action, so any receiver
                    // recounts goods whichever operation ran.
                    if (type==1001)
                        sendBroadcast(new Intent("com.del.goods.count.action"));
                    else if (type==1002)
                        sendBroadcast(new Intent("com.del.goods.count.action"));
                    else if (type==1003)
                        sendBroadcast(new Intent("com.del.goods.count.action"));
                    MyToast.show(getOwnerActivity(), header.getMsg());
                } else {
                    if (null != object) {
                        String goodsList = object.optString("list");
                        // The isLast flag stops further load-more; if it is missing or not an
                        // integer, the JSONException branch also treats the page as the last one.
                        try {
                            if (object.getInt("isLast") == 1)
                                isLastPage = true;
                            else
                                isLastPage = false;

                        } catch (JSONException e) {
                            isLastPage = true;
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(goodsList)) {
                            // The TypeToken keeps the generic element type so the parser can build
                            // GoodsModel items rather than untyped maps.
                            Type jsonType = new TypeToken<ArrayList<GoodsModel>>() {
                            }.getType();

                            final List<GoodsModel> data = (List<GoodsModel>) JsonUtils.parseJsonList(goodsList, jsonType);

                            if (null != data && data.size() > 0) {
                                // The size of the previous reply is saved before it is
                                // overwritten, because the re-fetch branch below uses it to know
                                // how many trailing items to replace.
                                int prevLastPageSize = getPageModel().getLastPageSize();
                                getPageModel().setLastPageSize(data.size());

                                // A page-1 reply that arrives while items are shown, such as the
                                // one after a batch operation, replaces the first page. With 45
                                // items shown and pageSize 20, the first 20 are removed and the
                                // fresh items are inserted at index 0 in front of the remaining
                                // 25.
                                if (getPageModel().getPageNum() == 1) {
                                    if (mBatchGoodsListAdapter.isEmpty()) {
                                        getPageModel().setLastPageSize(data.size());
                                        mBatchGoodsListAdapter.insertList(0, data);
                                    } else {
                                        List<GoodsModel> currentAdapterList = mBatchGoodsListAdapter.getItems();
                                        if (null != currentAdapterList && currentAdapterList.size() > 0) {
                                            int size = currentAdapterList.size();

                                            if (size > getPageModel().getPageSize())
                                                size = getPageModel().getPageSize();


                                            List<GoodsModel> tempList = new ArrayList<>();
                                            for (int i = 0; i < size; i++) {
                                                tempList.add(currentAdapterList.get(i));
                                            }
                                            currentAdapterList.removeAll(tempList);
                                        }

                                        mBatchGoodsListAdapter.insertList(0, data);
                                    }
                                } else {
                                    // This is the next page after the last one fetched, so its
                                    // items go at the end of the list.
                                    if (getPageModel().getPageNum() == getPageModel().getLastPageNum() + 1) {
                                        mBatchGoodsListAdapter.append(data);
                                    } else {
                                        // This is a re-fetch of the same page, so the items of the
                                        // previous fetch of this page are swapped for the fresh
                                        // ones. With 52 items shown and 13 previously returned,
                                        // indices 39 to 51 are removed and the new items are appended.
                                        List<GoodsModel> currentAdapterList = mBatchGoodsListAdapter.getItems();
                                        if (null != currentAdapterList && currentAdapterList.size() > 0) {
                                            int size = currentAdapterList.size();
                                            List<GoodsModel> tempList = new ArrayList<>();
                                            for (int i = Math.max(0, size - prevLastPageSize); i < size; i++) {
                                                tempList.add(currentAdapterList.get(i));
                                            }
                                            currentAdapterList.removeAll(tempList);
                                        }
                                        mBatchGoodsListAdapter.append(data);
                                    }
                                }
                                getPageModel().setLastPageSize(data.size());
                            } else {
                                // An empty reply past page 1 just means no more data. An empty
                                // page 1 means the category has no goods left, so the list is
                                // cleared and the fragment closes itself.
                                if (getPageModel().getPageNum() > 1) {
                                    MyToast.show(getOwnerActivity(),"没有更多数据");
                                    onRefreshComplete();
                                } else {
                                    if (!mBatchGoodsListAdapter.isEmpty()) {
                                        mBatchGoodsListAdapter.clear();
                                    }

                                    getPageModel().setLastPageSize(0);

                                    getOwnerActivity().backFragment();
                                }
                            }
                        }
                    } else {
                        // A list reply with no JSON body is not merged into the list; only the
                        // header message is shown.
                        MyToast.show(getOwnerActivity(), header.getMsg());
                    }
                }

            } else {
                mBatchGoodsRefreshLayout.setEmptyView(mLoadFailView);
                MyToast.show(getOwnerActivity(), header.getMsg());
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel requestModel) {
        // A network failure resets the in-flight flag and shows the load-failure view, so the user
        // can pull down to retry.
        super.onFailure(volleyError, requestModel);
        mIsRefreshing = false;
        mBatchGoodsRefreshLayout.setEmptyView(mLoadFailView);
        onRefreshComplete();
    }

    /**
     * The top spinner is stopped only if it is running, but bottom loading is always turned off,
     * so this is safe to call after either kind of refresh.
     */
    @Override
    protected void onRefreshComplete() {
        if (mBatchGoodsRefreshLayout.isRefreshing())
            mBatchGoodsRefreshLayout.setRefreshing(false);
        mBatchGoodsRefreshLayout.setBottomLoading(false);
    }
}

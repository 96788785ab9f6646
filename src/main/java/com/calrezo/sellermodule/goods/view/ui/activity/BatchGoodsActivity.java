/*
 * Shows a selectable list of goods for one batch action and sends the chosen goods' ids to
 * BatchGoodsListPresenter. The launching intent carries a source list type (key.from.type) and a
 * batch type. initView uses them to pick one of three adapters and to label the action button, and
 * addEvents loads the first page and the tag list through the presenter. Selection state lives
 * inside the adapters, whose CheckItemListener callbacks enable or dim the action button. The
 * action button calls the presenter directly, asks for delete confirmation, or opens the tag
 * drawer, whose Ok button finishes classify and shelve actions with a chosen or newly created tag.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.view.CommonCustomDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.adapter.BatchGoodsListOfOwnAdapter;
import com.calrezo.sellermodule.goods.adapter.BatchGoodsListOfStarLeagueAdapter;
import com.calrezo.sellermodule.goods.adapter.BatchRecommendedSaleAdapter;
import com.calrezo.sellermodule.goods.adapter.GoodsClassifyListAdapter2;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.BatchGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.presenter.BatchGoodsListPresenter;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The annotation binds BatchGoodsListPresenter, which getPresenter() returns for every list load
 * and batch request below. mFromType and mBatchType are read once in initView and drive nearly
 * every branch afterwards, so both must be set before addEvents runs its initial load.
 */
@RequiresPresenter(BatchGoodsListPresenter.class)
public class BatchGoodsActivity extends BaseCommonActivity<BatchGoodsListPresenter> implements GoodsListView {

    /**
     * The values are also the ints read from the extras under BATCH_TYPE. initView and the click
     * handlers compare mBatchType against these constants.
     */
    public static final int BATCH_CLASSIFY = 0;                            // 0：批量分类
    public static final int BATCH_RECOMMEND = 1;                          // 1：批量推荐
    public static final int BATCH_CANCEL_RECOMMEND = 2;                      // 2：批量取消推荐
    public static final int BATCH_SHELVES = 3;                            // 3：批量上架
    public static final int BATCH_OFF_SHELVES = 4;                         // 4：批量下架
    public static final int BATCH_DELETE = 5;                              // 5：批量删除

    /**
     * Extra key read in initView with default -1. An intent without it leaves mBatchType matching
     * none of the constants, so the action button keeps its layout text and every batch-type
     * branch in the click handlers is skipped.
     */
    public static final String BATCH_TYPE = "batch.type";                       //批量操作类型
    private RefreshRecyclerView mRefreshListView;
    private RecyclerView mListView;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mClassifyDrawerLayout;
    private TextView mCancel;
    private TextView mOk;
    private TextView mBatch;
    private TextView mAllChanged;
    private TextView mAllUnchanged;
    /**
     * All three list adapters are created in initView, but only the one matching mFromType is
     * attached to mListView and fed data. onRefreshGoodsList still clears selections and rows on
     * all three.
     */
    private BatchRecommendedSaleAdapter mBatchRecommendedSaleAdapter;
    private BatchGoodsListOfStarLeagueAdapter mBatchGoodsListOfStarLeagueAdapter;
    private BatchGoodsListOfOwnAdapter mBatchGoodsListOfOwnAdapter;
    /**
     * Holds the latest delete confirmation dialog so its left button can dismiss it. Each delete
     * tap replaces it with a new dialog.
     */
    private DialogPlus mDialogPlus;
    private ListView mClassifyListView;
    /**
     * Adapter for the tag list in the drawer. appendData(GoodsClassifyListViewModel) refills it
     * and adds the extra tag with id 10000 at the end.
     */
    private GoodsClassifyListAdapter2 mGoodsClassifyListAdapter;
    private GoodsViewModel mGoodsViewModel;
    /**
     * Tag that the drawer's Ok button applies. While it is null, Ok only closes the drawer and
     * sends nothing.
     */
    private GoodsClassifyViewModel mGoodsClassifyViewModel;
    private String mGoodsType;
    /**
     * -1 means the intent had no extras or no from-type. The initial load, getFirstPageGoodsList
     * and getNextPageGoodsList then skip the presenter entirely.
     */
    private int mFromType = -1;

    private int mBatchType = -1;

    private View mEmptyView;

    private String mKeyWord;
    /**
     * Set to "1" only for on-sale star-league lists opened for batch recommend; otherwise it stays
     * null. It is passed unchanged to every star-league list request, first page and next page
     * alike.
     */
    private String mIsBatchRecommend;

    /**
     * Static handle to the activity, reassigned on every initView so it points at the most
     * recently initialised instance.
     */
    public static BatchGoodsActivity mBatchGoodsActivity;
    public GoodsClassifyListAdapter2 getGoodsClassifyListAdapter() {
        return mGoodsClassifyListAdapter;
    }

    /**
     * Stores the tag the Ok handler will apply. Nothing in this class assigns
     * mGoodsClassifyViewModel except this setter, so the drawer tag only takes effect after this
     * has been called.
     */
    public void setGoodsClassifyViewModel(GoodsClassifyViewModel goodsClassifyViewModel) {
        mGoodsClassifyViewModel = goodsClassifyViewModel;
    }

    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        mGoodsViewModel = goodsViewModel;
    }

    /**
     * Opens the tag drawer only when it is closed. The action button calls this for classify, and
     * for shelving from historical star-league or own stock lists, which need a tag first.
     */
    public void openDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.openDrawer(mClassifyDrawerLayout);
        }
    }

    /**
     * Mirror of openDrawerLayout. Both drawer buttons call it first, so the drawer closes even
     * when Ok then finds no goods selected.
     */
    public void closeDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.closeDrawer(mClassifyDrawerLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_batch;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel toolBarBaseViewModel) {
        // The toolbar title is a fixed prompt; the name of the batch action is shown on the action
        // button instead.
        toolBarBaseViewModel.getToolBarCenterViewModel().setContent("请选择");
    }

    @Override
    public void initView() {

        // Assigned on every initView, so the static field always refers to the instance that was
        // initialised last.
        mBatchGoodsActivity = BatchGoodsActivity.this;

        mRefreshListView = (RefreshRecyclerView) findViewById(R.id.batch_goods_refresh_layout);

        // The refresh widget wraps its own RecyclerView. The layout manager is set on that inner
        // view before one of the adapters is attached further down.
        mListView = mRefreshListView.getContentView();
        mListView.setLayoutManager(new LinearLayoutManager(this));

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mClassifyDrawerLayout = (LinearLayout) findViewById(R.id.classify_drawer_layout);
        mCancel = (TextView) findViewById(R.id.cancel);
        mOk = (TextView) findViewById(R.id.ok);
        mBatch = (TextView) findViewById(R.id.batch_goods);
        // The action button starts disabled and at half opacity. Only an adapter's
        // CheckItemListener reporting true brings it back to full opacity and enables it.
        mBatch.setEnabled(false);
        mBatch.setAlpha(0.5f);
        mClassifyListView = (ListView) findViewById(R.id.classify_list);
        mAllUnchanged = (TextView) findViewById(R.id.all_unchanged);
        mAllChanged = (TextView) findViewById(R.id.all_changed);
        // The drawer adapter starts empty and is filled by appendData(GoodsClassifyListViewModel)
        // after getGoodsClassify in addEvents.
        mGoodsClassifyListAdapter = new GoodsClassifyListAdapter2(this, 1);
        mClassifyListView.setAdapter(mGoodsClassifyListAdapter);
        // The three adapters share the same callback logic: false disables and dims the action
        // button to 0.5 alpha, true enables it at 1.0. When each adapter reports true or false is
        // up to the adapter itself.
        mBatchRecommendedSaleAdapter = new BatchRecommendedSaleAdapter(this, new CheckItemListener() {
            @Override
            public void isCheckedItem(boolean isChecked) {
                if (!isChecked) {
                    mBatch.setEnabled(false);
                    mBatch.setAlpha(0.5f);
                }else {
                    mBatch.setEnabled(true);
                    mBatch.setAlpha(1.0f);
                }
            }
        });
        mBatchGoodsListOfStarLeagueAdapter = new BatchGoodsListOfStarLeagueAdapter(this, new CheckItemListener() {
            @Override
            public void isCheckedItem(boolean isChecked) {
                if (!isChecked) {
                    mBatch.setEnabled(false);
                    mBatch.setAlpha(0.5f);
                }else {
                    mBatch.setEnabled(true);
                    mBatch.setAlpha(1.0f);
                }
            }
        });
        mBatchGoodsListOfOwnAdapter = new BatchGoodsListOfOwnAdapter(this, new CheckItemListener() {
            @Override
            public void isCheckedItem(boolean isChecked) {
                if (!isChecked) {
                    mBatch.setEnabled(false);
                    mBatch.setAlpha(0.5f);
                }else {
                    mBatch.setEnabled(true);
                    mBatch.setAlpha(1.0f);
                }
            }
        });

        // Without extras both mFromType and mBatchType stay -1, no adapter is attached to the list
        // and no goods list is ever requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to -1 when key.from.type is missing, which the list loaders treat as no
            // source list.
            mFromType = bundle.getInt("key.from.type", -1);

            // Read before the adapter choice because the star-league branch below needs the batch
            // type to decide on mIsBatchRecommend.
            mBatchType = bundle.getInt(BATCH_TYPE, -1);

            /*
              0:批量分类
              1:批量推荐
              2:批量取消推荐
              3:批量上架
              4:批量下架
              5:批量删除
             */

            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                // Recommended lists, on sale or sold out, use the recommended-sale adapter; the
                // three own lists share the own adapter and both star-league lists share the
                // star-league adapter. Any other from-type leaves the list without an adapter.
                mListView.setAdapter(mBatchRecommendedSaleAdapter);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                mListView.setAdapter(mBatchGoodsListOfOwnAdapter);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                // Only on-sale star-league lists opened with BATCH_RECOMMEND mark their requests
                // with "1"; historical lists and other batch types leave the flag null.
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE && mBatchType == BATCH_RECOMMEND){
                    mIsBatchRecommend = "1";
                }
                mListView.setAdapter(mBatchGoodsListOfStarLeagueAdapter);
            }

            // The button label follows the batch type. For -1 or any value above 5, none of the
            // branches match and the layout's own text stays.
            if (mBatchType == BATCH_CLASSIFY) {
                mBatch.setText("批量分类");
            } else if (mBatchType == BATCH_RECOMMEND) {
                mBatch.setText("批量推荐");
            } else if (mBatchType == BATCH_CANCEL_RECOMMEND) {
                mBatch.setText("批量取消推荐");
            } else if (mBatchType == BATCH_SHELVES) {
                mBatch.setText("批量上架");
            } else if (mBatchType == BATCH_OFF_SHELVES) {
                mBatch.setText("批量下架");
            } else if (mBatchType == BATCH_DELETE) {
                mBatch.setText("批量删除");
            }

            // Keyword from the caller, empty when absent. It is passed to every list request,
            // first page and next page, so the batch list is narrowed the same way throughout.
            mKeyWord = bundle.getString("key.word", "");

        }

        // Inflated once with no parent. showEmptyView inserts this same view into the refresh
        // view's parent and removeEmptyView takes it out again.
        mEmptyView = this.getLayoutInflater().inflate(R.layout.empty_view, null);


    }

    @Override
    public void addEvents() {

        // Pull to refresh restarts from page one for the current source list.
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // The presenter's boolean is treated as the last-page flag. When it is true the
                // listener shows the last-page toast and returns false to the refresh widget;
                // otherwise it returns true.
                boolean isLastPage = getNextPageGoodsList();
                if (isLastPage) {
                    MyToast.show(BatchGoodsActivity.this, "已经最后一页");
                }
                return !isLastPage;
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the drawer; the chosen tag stays in mGoodsClassifyViewModel
                // for the next Ok.
                closeDrawerLayout();
            }
        });

        // Ok always closes the drawer first, then works from the chosen tag. The tag with id 10000
        // opens a dialog that creates a new tag and applies it once the presenter reports it; any
        // other tag is applied at once. In both cases only BATCH_CLASSIFY and BATCH_SHELVES send a
        // request here.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawerLayout();
                if (mGoodsClassifyViewModel != null) {
                    String tagId = mGoodsClassifyViewModel.getTagId();
                    // "10000" is the appended "新建分类" entry
                    if ("10000".equals(tagId)) {
                        // Clicks in the new-tag dialog are routed by view id: cancel dismisses it
                        // and hides the keyboard, ok validates the typed name.
                        DialogPlus dialogPlus = CustomDialog.showDialog(BatchGoodsActivity.this, new ViewHolder(R.layout.dialog_new_classify), null, null, new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                                int viewId = view.getId();
                                if (viewId == R.id.tv_cancel) {
                                    dialog.dismiss();
                                    Platform.close(BatchGoodsActivity.this, editText);
                                } else if (viewId == R.id.tv_ok) {
                                    String classifyName = editText.getText().toString();
                                    // An empty name only shows a toast and keeps the dialog open,
                                    // so no blank tag is sent to the presenter.
                                    if (TextUtils.isEmpty(classifyName)) {
                                        MyToast.show(BatchGoodsActivity.this, "请输入分类名称", 0);
                                    } else {
                                        dialog.dismiss();
                                        Platform.close(BatchGoodsActivity.this, editText);
                                        // The selected goods are read inside the callback, after
                                        // the presenter has created the tag. The batch request
                                        // therefore carries the new tag's id from
                                        // goodsClassifyEntity, not 10000.
                                        getPresenter().addGoodsClassify(classifyName, new GoodsManagerActivity2.AddClassifyCallback() {
                                            @Override
                                            public void addClassifyCallback(GoodsClassifyEntity goodsClassifyEntity) {
                                                // Same three source groups as initView. The second
                                                // argument to batchGoodsClassify is 2 for
                                                // star-league, 1 for recommended and 3 for own
                                                // lists, and it is the same on the existing-tag path
                                                // below.
                                                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                                                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                                                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                                                        {
                                                            Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                                            StringBuffer stringBuffer = new StringBuffer();
                                                            while (iterator.hasNext()) {
                                                                Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                                                GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                                                if (goodsViewModel != null) {
                                                                    // Each selected id is appended followed by a comma,
                                                                    // leaving a trailing comma: the product id when
                                                                    // shelving, otherwise the goods id. For example, ids
                                                                    // 11 and 12 produce "11,12,". Null entries in the
                                                                    // map are skipped.
                                                                    stringBuffer.append((mBatchType == BATCH_SHELVES ? goodsViewModel.getProductId() : goodsViewModel.getGoodsId()) + ",");
                                                                }
                                                            }
                                                            // Star-league shelving goes to batchGoods2 with
                                                            // product ids. Recommended and own lists below use
                                                            // batchGoods with goods ids, and all shelve calls
                                                            // pass 0 as the second argument.
                                                            if (mBatchType == BATCH_CLASSIFY){
                                                                getPresenter().batchGoodsClassify(stringBuffer.toString(), 2, goodsClassifyEntity.getTagId());
                                                            }else if (mBatchType == BATCH_SHELVES){
                                                                getPresenter().batchGoods2(stringBuffer.toString(), 0, goodsClassifyEntity.getTagId());
                                                            }
                                                        }
                                                    } else {
                                                        // Reached when the user deselected everything while
                                                        // the new-tag dialog was open. The tag has already
                                                        // been created at this point; only the batch request
                                                        // is skipped.
                                                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                                                    }
                                                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                                                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchRecommendedSaleAdapter.getSelectedGoodsMap();
                                                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                                                        {
                                                            Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                                            StringBuffer stringBuffer = new StringBuffer();
                                                            while (iterator.hasNext()) {
                                                                Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                                                GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                                                if (goodsViewModel != null) {
                                                                    stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                                                }
                                                            }
                                                            if (mBatchType == BATCH_CLASSIFY){
                                                                getPresenter().batchGoodsClassify(stringBuffer.toString(), 1, goodsClassifyEntity.getTagId());
                                                            }else if (mBatchType == BATCH_SHELVES){
                                                                getPresenter().batchGoods(stringBuffer.toString(), 0, goodsClassifyEntity.getTagId());
                                                            }
                                                        }
                                                    } else {
                                                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                                                    }
                                                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                                                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                                                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                                                        {
                                                            Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                                            StringBuffer stringBuffer = new StringBuffer();
                                                            while (iterator.hasNext()) {
                                                                Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                                                GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                                                if (goodsViewModel != null) {
                                                                    stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                                                }
                                                            }
                                                            if (mBatchType == BATCH_CLASSIFY){
                                                                getPresenter().batchGoodsClassify(stringBuffer.toString(), 3, goodsClassifyEntity.getTagId());
                                                            }else if (mBatchType == BATCH_SHELVES){
                                                                getPresenter().batchGoods(stringBuffer.toString(), 0, goodsClassifyEntity.getTagId());
                                                            }
                                                        }
                                                    } else {
                                                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }, null, null, false);

                        // Focus and the soft keyboard go to the name field straight after the
                        // dialog is shown, so the user can type at once.
                        EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
                        editText.requestFocus();
                        Platform.openKeyBoard(BatchGoodsActivity.this, editText);

                        // Clears the highlighted row in the drawer list. mGoodsClassifyViewModel
                        // itself still holds the 10000 tag, so tapping Ok again reopens the
                        // dialog.
                        mGoodsClassifyListAdapter.setSelectedPosition(-1);
                    } else {
                        // Existing tag: the selected goods are sent immediately with
                        // mGoodsClassifyViewModel's tag id. An empty selection only shows a toast,
                        // since the drawer is already closed.
                        if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                            Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                            if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                                StringBuffer stringBuffer = new StringBuffer();
                                if (mGoodsClassifyViewModel != null) {
                                    if (mBatchType == BATCH_CLASSIFY){
                                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                            if (goodsViewModel != null) {
                                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                            }
                                        }
                                        getPresenter().batchGoodsClassify(stringBuffer.toString(), 2, mGoodsClassifyViewModel.getTagId());
                                    }else if (mBatchType == BATCH_SHELVES){
                                        // Star-league shelving collects product ids rather than
                                        // goods ids, because the request goes to batchGoods2. For
                                        // example, selected products 7 and 9 give "7,9,".
                                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                            if (goodsViewModel != null) {
                                                stringBuffer.append(goodsViewModel.getProductId() + ",");
                                            }
                                        }
                                        getPresenter().batchGoods2(stringBuffer.toString(), 0, mGoodsClassifyViewModel.getTagId());
                                    }
                                }
                            } else {
                                MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                            }
                        } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                            // Recommended lists: classify sends goods ids with source code 1, and
                            // shelving uses batchGoods with 0 and the chosen tag id.
                            Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchRecommendedSaleAdapter.getSelectedGoodsMap();
                            if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                                StringBuffer stringBuffer = new StringBuffer();
                                Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                    GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                    if (goodsViewModel != null) {
                                        stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                    }
                                }
                                if (mGoodsClassifyViewModel != null) {
                                    if (mBatchType == BATCH_CLASSIFY){
                                        getPresenter().batchGoodsClassify(stringBuffer.toString(), 1, mGoodsClassifyViewModel.getTagId());
                                    }else if (mBatchType == BATCH_SHELVES){
                                        getPresenter().batchGoods(stringBuffer.toString(), 0, mGoodsClassifyViewModel.getTagId());
                                    }
                                }
                            } else {
                                MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                            }
                        } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                            // Own lists: classify sends goods ids with source code 3, and shelving
                            // uses batchGoods with 0 and the chosen tag id.
                            Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                            if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                                StringBuffer stringBuffer = new StringBuffer();
                                Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                    GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                    if (goodsViewModel != null) {
                                        stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                    }
                                }
                                if (mGoodsClassifyViewModel != null) {
                                    if (mBatchType == BATCH_CLASSIFY){
                                        getPresenter().batchGoodsClassify(stringBuffer.toString(), 3, mGoodsClassifyViewModel.getTagId());
                                    }else if (mBatchType == BATCH_SHELVES){
                                        getPresenter().batchGoods(stringBuffer.toString(), 0, mGoodsClassifyViewModel.getTagId());
                                    }
                                }
                            } else {
                                MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                            }
                        }
                        // Reset after every Ok tap with an existing tag. The new-tag path leaves
                        // mGoodsViewModel as it was.
                        mGoodsViewModel = null;
                    }
                }
            }
        });

        // The action button branches first on the source list, then on the batch type. Each branch
        // needs a non-empty selection map from its adapter; otherwise it only shows a toast.
        // Classify, and shelving from historical star-league or own stock lists, only open the
        // drawer and leave the request to Ok. Delete asks for confirmation, while recommend,
        // cancel recommend and off-shelf call the presenter directly.
        mBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sold-out own goods support classify, delete and off-shelf. The id string is
                // declared final because the delete dialog's listener reads it later, after this
                // method has returned.
                if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                        final StringBuffer deleteStringBuffer = new StringBuffer();
                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                            if (goodsViewModel != null) {
                                deleteStringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }

                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                        }
                        else if (mBatchType == BATCH_DELETE) {
                            // The confirm button sends batchGoods with second argument 2. The
                            // dialog is stored in mDialogPlus so the left button can dismiss it.
                            mDialogPlus = CommonCustomDialog.showDialogWithTwoButtonNoTitle(BatchGoodsActivity.this, "删除后将不能恢复,是否确认删除?",
                                    "我再考虑下", "确认删除", new CommonCustomDialog.OnDialogClickListener() {
                                        @Override
                                        public void onLeftClickListener(View view) {
                                            mDialogPlus.dismiss( );
                                        }

                                        @Override
                                        public void onRightClickListener(View view) {
                                            getPresenter().batchGoods(deleteStringBuffer.toString(), 2, "");
                                        }
                                    });
                        }
                        else if (mBatchType == BATCH_OFF_SHELVES) {
                            // Off-shelf for own and recommended lists uses batchGoods with second
                            // argument 1 and no tag.
                            getPresenter().batchGoods(deleteStringBuffer.toString(), 1, "");
                        }

                    } else {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    }
                }else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                    // On-sale star-league goods: recommend sends goods ids to batchGoodsRecommend
                    // with 2 and "1", and off-shelf sends product ids to batchGoods2 with 1. For
                    // classify the buffer stays empty, because Ok rebuilds the ids itself.
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        if (mBatchType == BATCH_CLASSIFY){
                            openDrawerLayout();
                        }else if (mBatchType == BATCH_RECOMMEND){
                            Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                if (goodsViewModel != null) {
                                    stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                }
                            }
                            getPresenter().batchGoodsRecommend(stringBuffer.toString(), 2, "1");
                        }else if (mBatchType == BATCH_OFF_SHELVES){
                            Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                                GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                                if (goodsViewModel != null) {
                                    stringBuffer.append(goodsViewModel.getProductId() + ",");
                                }
                            }
                            getPresenter().batchGoods2(stringBuffer.toString(), 1, "");
                        }
                    } else {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                    // Historical star-league goods: classify and shelve open the drawer, and
                    // delete sends goods ids after confirmation. Java lets the listener read
                    // stringBuffer because that variable is never reassigned.
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                        StringBuffer stringBuffer = new StringBuffer();

                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }

                        if (mBatchType == BATCH_CLASSIFY){
                            openDrawerLayout();
                        } else if (mBatchType == BATCH_SHELVES) {
                            openDrawerLayout();
                        } else if (mBatchType == BATCH_DELETE) {
                            mDialogPlus = CommonCustomDialog.showDialogWithTwoButtonNoTitle(BatchGoodsActivity.this, "删除后将不能恢复,是否确认删除?",
                                    "我再考虑下", "确认删除", new CommonCustomDialog.OnDialogClickListener() {
                                        @Override
                                        public void onLeftClickListener(View view) {
                                            mDialogPlus.dismiss( );
                                        }

                                        @Override
                                        public void onRightClickListener(View view) {
                                            // Delete from historical star-league lists uses goods
                                            // ids with batchGoods, not batchGoods2, even though
                                            // shelving on this source uses product ids.
                                            getPresenter().batchGoods(stringBuffer.toString(), 2, "");
                                        }
                                    });
                        }

                    } else {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                    // Recommended lists: cancel recommend calls batchGoodsRecommend with 1 and
                    // "2", and off-shelf uses batchGoods with 1.
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchRecommendedSaleAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                        }
                        else if (mBatchType == BATCH_CANCEL_RECOMMEND){
                            getPresenter().batchGoodsRecommend(stringBuffer.toString(), 1, "2");
                        }
                        else if (mBatchType == BATCH_OFF_SHELVES){
                            getPresenter().batchGoods(stringBuffer.toString(), 1, "");
                        }
                    } else {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                    // On-sale own goods: recommend calls batchGoodsRecommend with 3 and "1", and
                    // off-shelf uses batchGoods with 1.
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }

                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                        }
                        else if (mBatchType == BATCH_RECOMMEND) {
                            getPresenter().batchGoodsRecommend(stringBuffer.toString(), 3, "1");
                        }
                        else if (mBatchType == BATCH_OFF_SHELVES) {
                            getPresenter().batchGoods(stringBuffer.toString(), 1, "");
                        }

                    } else {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                    // Own stock goods: classify and shelve go through the drawer, so shelving gets
                    // its tag from Ok; delete is confirmed first.
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap != null && !selectedGoodsMap.isEmpty()) {
                        StringBuffer stringBuffer = new StringBuffer();

                        Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = selectedGoodsMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, GoodsViewModel> goodsViewModelEntry = iterator.next();
                            GoodsViewModel goodsViewModel = goodsViewModelEntry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }

                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                        } else if (mBatchType == BATCH_SHELVES) {
                            openDrawerLayout();
                        } else if (mBatchType == BATCH_DELETE) {
                            mDialogPlus = CommonCustomDialog.showDialogWithTwoButtonNoTitle(BatchGoodsActivity.this, "删除后将不能恢复,是否确认删除?",
                                    "我再考虑下", "确认删除", new CommonCustomDialog.OnDialogClickListener() {
                                        @Override
                                        public void onLeftClickListener(View view) {
                                            mDialogPlus.dismiss( );
                                        }

                                        @Override
                                        public void onRightClickListener(View view) {
                                            getPresenter().batchGoods(stringBuffer.toString(), 2, "");
                                        }
                                    });
                        }

                    } else {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    }

                }
            }
        });

        // Select none acts only on the adapter that matches mFromType, and shows a toast instead
        // when that adapter holds no goods. This handler does not change the action button itself.
        mAllUnchanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                    if (mBatchRecommendedSaleAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchRecommendedSaleAdapter.goodsUnSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                    if (mBatchGoodsListOfOwnAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfOwnAdapter.goodsUnSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                    if (mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfStarLeagueAdapter.goodsUnSelectAll();
                    }
                }
            }
        });

        // Same routing as select none, calling goodsSelectAll on the matching adapter.
        mAllChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                    if (mBatchRecommendedSaleAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchRecommendedSaleAdapter.goodsSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                    if (mBatchGoodsListOfOwnAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfOwnAdapter.goodsSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                    if (mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfStarLeagueAdapter.goodsSelectAll();
                    }
                }
            }
        });

        // Initial load when events are wired. Recommended lists pass "1" for on sale and "2" for
        // sold out, star-league lists pass 0 for on sale and 1 for historical, and own lists pass
        // the matching BaseGoodsModel status.
        if (mFromType != -1) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND) {
                getPresenter().getGooodsListOfRecommend("1", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                getPresenter().getGooodsListOfRecommend("2", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                getPresenter().getGooodsListOfStarLeague(0, mKeyWord, "",mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                getPresenter().getGooodsListOfStarLeague(1, mKeyWord, "",mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                getPresenter().getGoodsList(BaseGoodsModel.ON_SALE, "", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                getPresenter().getGoodsList(BaseGoodsModel.SELL_OUT, "", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                getPresenter().getGoodsList(BaseGoodsModel.STOCK, "", mKeyWord);
            }
        }
        // The tag list is requested unconditionally, even when mFromType is -1.
        getPresenter().getGoodsClassify();
    }

    /**
     * Uses the same from-type to argument mapping as the initial load. It returns the presenter's
     * flag, or false when mFromType is -1 or unknown; the load listener reads false as more pages
     * to come and shows no toast.
     */
    @Override
    public boolean getNextPageGoodsList() {
        if (mFromType != -1) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND) {
                return getPresenter().getNextPageGoodsListOfRecommend("1", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                return getPresenter().getNextPageGoodsListOfRecommend("2", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                return getPresenter().getNextPageGoodsListOfStarLeague(0, mKeyWord, "",mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                return getPresenter().getNextPageGoodsListOfStarLeague(1, mKeyWord, "",mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                return getPresenter().getNextPageGoodsList(BaseGoodsModel.ON_SALE, "", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                return getPresenter().getNextPageGoodsList(BaseGoodsModel.SELL_OUT, "", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                return getPresenter().getNextPageGoodsList(BaseGoodsModel.STOCK, "", mKeyWord);
            }
        }
        return false;
    }

    /**
     * Pull to refresh and onRefreshGoodsList both restart from page one through this mapping.
     * Nothing happens when mFromType is -1 or unknown.
     */
    @Override
    public void getFirstPageGoodsList() {
        if (mFromType != -1) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND) {
                getPresenter().getFirstPageGoodsListOfRecommend("1", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                getPresenter().getFirstPageGoodsListOfRecommend("2", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                getPresenter().getFirstPageGoodsListOfStarLeague(0, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                getPresenter().getFirstPageGoodsListOfStarLeague(1, mKeyWord, "",mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                getPresenter().getFirstPageGoodsList(BaseGoodsModel.ON_SALE, "", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                getPresenter().getFirstPageGoodsList(BaseGoodsModel.SELL_OUT, "", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                getPresenter().getFirstPageGoodsList(BaseGoodsModel.STOCK, "", mKeyWord);
            }
        }
    }

    @Override
    public void deleteGoodsItem(GoodsViewModel goodsViewModel) {
    }

    @Override
    public void addGoodsItem(GoodsViewModel goodsViewModel) {
    }

    /**
     * Appends a page to the adapter matching mFromType. A null list is ignored, and an unknown
     * from-type drops the page.
     */
    @Override
    public void appendData(List<GoodsViewModel> goodsViewModels) {
        if (goodsViewModels != null) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                mBatchRecommendedSaleAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                mBatchGoodsListOfOwnAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                mBatchGoodsListOfStarLeagueAdapter.addData(goodsViewModels);
            }
        }
    }

    /**
     * Like appendData, but it clears the matching adapter first, guarded by isEmpty, so a first
     * page replaces what was shown instead of adding to it.
     */
    @Override
    public void replaceData(List<GoodsViewModel> goodsViewModels) {
        if (goodsViewModels != null) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                if (!mBatchRecommendedSaleAdapter.isEmpty()) {
                    mBatchRecommendedSaleAdapter.clear();
                }
                mBatchRecommendedSaleAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                if (!mBatchGoodsListOfOwnAdapter.isEmpty()) {
                    mBatchGoodsListOfOwnAdapter.clear();
                }
                mBatchGoodsListOfOwnAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                if (!mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
                    mBatchGoodsListOfStarLeagueAdapter.clear();
                }
                mBatchGoodsListOfStarLeagueAdapter.addData(goodsViewModels);
            }
        }
    }

    /**
     * The interface form of the refresh callback does nothing here; the overload below takes
     * BatchGoodsRefreshGoodsListEntity.
     */
    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
    }

    /**
     * Requests page one again, then resets all three adapters: it clears their selection maps,
     * removes their rows, clears the drawer highlight and disables the action button, since no
     * goods remain selected.
     */
    public void onRefreshGoodsList(BatchGoodsRefreshGoodsListEntity onRefreshGoodsListEntity) {
        getFirstPageGoodsList();
        mBatchRecommendedSaleAdapter.clearSelectedMap();
        mBatchGoodsListOfStarLeagueAdapter.clearSelectedMap();
        mBatchGoodsListOfOwnAdapter.clearSelectedMap();

        if (!mBatchRecommendedSaleAdapter.isEmpty()) {
            mBatchRecommendedSaleAdapter.clear();
        }
        if (!mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
            mBatchGoodsListOfStarLeagueAdapter.clear();
        }
        if (!mBatchGoodsListOfOwnAdapter.isEmpty()) {
            mBatchGoodsListOfOwnAdapter.clear();
        }

        mGoodsClassifyListAdapter.setSelectedPosition(-1);
        mBatch.setEnabled(false);
        mBatch.setAlpha(0.5f);
    }

    /**
     * Clears the drawer list, adds the tag with id 10000 to the end of the received tags and shows
     * them; the Ok handler opens the new-tag dialog when that entry is chosen. The entry is added
     * to the list returned by getTagList, so that list must be non-null and support add.
     */
    public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {
        if (goodsClassifyListViewModel != null) {
            List<GoodsClassifyViewModel> goodsClassifyViewModelList = goodsClassifyListViewModel.getTagList();

            if (!mGoodsClassifyListAdapter.isEmpty()) {
                mGoodsClassifyListAdapter.clear();
            }
            GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
            goodsClassifyViewModel.setTagId("10000");
            goodsClassifyViewModel.setTagName("新建分类");
            goodsClassifyViewModelList.add(goodsClassifyViewModel);
            mGoodsClassifyListAdapter.append(goodsClassifyViewModelList);
        }
    }

    /**
     * Callback each batch adapter receives to report whether the action button should be enabled.
     */
    public interface CheckItemListener {
        public void isCheckedItem(boolean isChecked);
    }

    /**
     * Ends both the load-more and the refresh indicator, because either one may have started the
     * request.
     */
    @Override
    public void onRefreshComplete() {
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    /**
     * Removes any earlier copy first, because Android will not add a view that already has a
     * parent. It then inserts the view at index 0, filling the parent with match_parent (-1) in
     * both directions.
     */
    @Override
    public void showEmptyView() {
        removeEmptyView();
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(-1, -1));

    }

    /**
     * Removes the empty view only when the refresh view's parent holds it, so calling this without
     * an earlier showEmptyView does nothing.
     */
    @Override
    public void removeEmptyView() {
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }
}

/*
 * Lets a seller select several goods from one list and apply one batch action to them through
 * BatchGoodsListPresenter: classify, recommend, cancel recommend, put on shelves, take off shelves
 * or delete. Two intent extras decide everything: "key.from.type" picks which of three adapters
 * fills the RecyclerView and which presenter query loads and pages it, and "batch.type" picks the
 * action and the batch button's label. Each adapter reports through CheckItemListener whether
 * anything is checked, which enables or dims the batch button. Pressing the button joins the
 * selected ids into a comma-terminated string and then does one of three things: it calls the
 * presenter, it asks for delete confirmation first, or it opens a category drawer whose OK button
 * finishes classify and shelve actions. Results come back through the GoodsListView callbacks and
 * through appendData(GoodsClassifyListViewModel) for the category list.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.app.Dialog;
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
import android.widget.Toast;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.BatchGoodsListOfOwnAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.BatchGoodsListOfStarLeagueAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.BatchRecommendedSaleAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.GoodsClassifyListAdapter2;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.BatchGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.BatchGoodsListPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every getPresenter() call in this class is typed as BatchGoodsListPresenter, the class named in
 * this annotation. The view callbacks further down are the way the presenter hands pages,
 * categories and refresh state back.
 */
@RequiresPresenter(BatchGoodsListPresenter.class)
public class BatchGoodsActivity extends BaseCommonActivity<BatchGoodsListPresenter> implements GoodsListView {

    /**
     * Pull-to-refresh and load-more wrapper. Its content view is the RecyclerView kept in
     * mListView, and its parent is where the empty view is inserted and removed.
     */
    private RefreshRecyclerView mRefreshListView;
    private RecyclerView mListView;
    /**
     * Inflated once in initView without a parent, then added to or removed from mRefreshListView's
     * parent by showEmptyView and removeEmptyView.
     */
    private View mEmptyView;
    private DrawerLayout mDrawerLayout;
    /**
     * Drawer panel holding the category list and the cancel and OK buttons. openDrawerLayout and
     * closeDrawerLayout test and toggle this view, not the whole DrawerLayout.
     */
    private LinearLayout mClassifyDrawerLayout;
    private TextView mCancel;
    private TextView mOk;
    /**
     * The batch action button. It starts disabled at half alpha, and only the adapters'
     * CheckItemListener callbacks and onRefreshGoodsList change its enabled state afterwards.
     */
    private TextView mBatch;
    /**
     * Only one of the three adapters is attached to mListView, chosen by mFromType in initView.
     * Every later handler repeats the same mFromType grouping to reach that same adapter.
     */
    private BatchRecommendedSaleAdapter mBatchRecommendedSaleAdapter;
    private BatchGoodsListOfStarLeagueAdapter mBatchGoodsListOfStarLeagueAdapter;
    private BatchGoodsListOfOwnAdapter mBatchGoodsListOfOwnAdapter;

    /**
     * Stays -1 when the intent has no extras. In that case no list adapter is attached, and the
     * load, page and batch handlers fall through without doing anything.
     */
    private int mFromType = -1;
    /**
     * Search keyword passed to every list query. It defaults to "" when the extra is missing, but
     * stays null when the intent has no extras at all.
     */
    private String mKeyWord;
    /**
     * Set to "1" only for FROM_ON_SALE_OF_STARLEAGUE combined with BATCH_RECOMMEND, otherwise
     * null. It is forwarded unchanged to every star-league first-page, next-page and initial
     * query.
     */
    private String mIsBatchRecommend;
    private String mGoodsType;
    /**
     * Becomes true once appendData(GoodsClassifyListViewModel) has delivered categories. Until
     * then openDrawerLayout refuses to open the drawer and shows a toast instead.
     */
    private boolean hasClassData = false;

    /**
     * Intent extra key for the batch action. The caller supplies one of the six values below, and
     * initView reads it with -1 as the default.
     */
    public static final String BATCH_TYPE = "batch.type";
    public static final int BATCH_CLASSIFY = 0;
    public static final int BATCH_RECOMMEND = 1;
    public static final int BATCH_CANCEL_RECOMMEND = 2;
    public static final int BATCH_SHELVES = 3;
    public static final int BATCH_OFF_SHELVES = 4;
    public static final int BATCH_DELETE = 5;
    /**
     * Holds -1 when the extra is absent. In that case the button label keeps its layout text, and
     * none of the action branches in the click handlers match.
     */
    private int mBatchType = -1;
    /**
     * Select-none and select-all buttons. Their handlers call goodsUnSelectAll or goodsSelectAll
     * on the active adapter, and toast instead when that adapter is empty.
     */
    private TextView mAllUnchanged;
    private TextView mAllChanged;
    /**
     * Assigned only from outside through setGoodsViewModel. Inside this class the only use is the
     * OK handler's existing-category path, which resets it to null.
     */
    private GoodsViewModel mGoodsViewModel;
    /**
     * Category list adapter created in initView with the argument 1. Its item 0 becomes the preset
     * category whenever the batch button opens the drawer.
     */
    private GoodsClassifyListAdapter2 mGoodsClassifyListAdapter;

    /**
     * Returns the category adapter built in initView, or null if initView has not run yet.
     */
    public GoodsClassifyListAdapter2 getGoodsClassifyListAdapter() {
        return mGoodsClassifyListAdapter;
    }

    /**
     * Sets the category the drawer's OK button acts on. A call made after the batch button opened
     * the drawer replaces the item-0 preset that the button stored.
     */
    public void setGoodsClassifyViewModel(GoodsClassifyViewModel goodsClassifyViewModel) {
        mGoodsClassifyViewModel = goodsClassifyViewModel;
    }

    public void setGoodsViewModel(GoodsViewModel goodsViewModel) {
        mGoodsViewModel = goodsViewModel;
    }

    /**
     * Opens the drawer only if it is closed and categories have loaded. Without category data it
     * shows a toast asking the user to leave the page and retry, and an already open drawer is
     * left as is.
     */
    public void openDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            if (hasClassData) {
                mDrawerLayout.openDrawer(mClassifyDrawerLayout);
            } else {
                MyToast.show(this, "数据加载异常，请退出当前页面后重试");
            }
        }
    }

    /**
     * Closes the category drawer if it is open. Cancel and OK both go through here, so neither
     * action fails when the drawer was never opened.
     */
    public void closeDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(mClassifyDrawerLayout)) {
            mDrawerLayout.closeDrawer(mClassifyDrawerLayout);
        }
    }

    /**
     * Shows mGoodsClassifyListAdapter inside the drawer.
     */
    private ListView mClassifyListView;

    /**
     * The category the OK button applies the batch action to. It is null until the batch button
     * presets item 0 or setGoodsClassifyViewModel is called. The tag id "10000" marks the entry
     * that appendData(GoodsClassifyListViewModel) adds for creating a new category.
     */
    private GoodsClassifyViewModel mGoodsClassifyViewModel;

    /**
     * This is assigned in initView, so it refers to the most recently initialised instance. It is
     * cleared in onDestroy while it still refers to the instance being destroyed.
     */
    public static BatchGoodsActivity mBatchGoodsActivity;
    /**
     * Keeps only the delete confirmation built for FROM_EA_SELL_OUT. The other delete
     * confirmations are built and shown without being stored.
     */
    private Dialog mDialogPlus;

    /**
     * The layout must provide every id that initView looks up. A missing view would make the casts
     * there return null and fail on first use.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_batch;
    }

    /**
     * The identity check matters because initView overwrites the static field with each new
     * instance. An older instance being destroyed after a newer one started must not clear the
     * newer reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBatchGoodsActivity == this) {
            mBatchGoodsActivity = null;
        }
    }

    /**
     * Sets the centered toolbar text to a "please choose" prompt.
     */
    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("请选择");
    }

    /**
     * Runs before addEvents can do anything useful, because addEvents reads mFromType, mBatchType,
     * mKeyWord, mIsBatchRecommend and the adapters assigned here. The order inside is: publish the
     * static reference, look up the views, build the adapters with their check listeners, then
     * read the extras and attach the matching adapter.
     */
    @Override
    public void initView() {
        mBatchGoodsActivity = this;
        mRefreshListView = (RefreshRecyclerView) findViewById(R.id.batch_goods_refresh_layout);
        mListView = mRefreshListView.getContentView();
        //设置布局管理器
        mListView.setLayoutManager(new LinearLayoutManager(this));

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mClassifyDrawerLayout = (LinearLayout) findViewById(R.id.classify_drawer_layout);
        mCancel = (TextView) findViewById(R.id.cancel);
        mOk = (TextView) findViewById(R.id.ok);
        mBatch = (TextView) findViewById(R.id.batch_goods);
        // Disabled until the active adapter reports a checked item through its CheckItemListener.
        mBatch.setEnabled(false);
        mBatch.setAlpha(0.5f);
        mClassifyListView = (ListView) findViewById(R.id.classify_list);

        mAllUnchanged = (TextView) findViewById(R.id.all_unchanged);
        mAllChanged = (TextView) findViewById(R.id.all_changed);

        // The category adapter is attached to the drawer list right away, but it stays empty until
        // the presenter answers getGoodsClassify in addEvents.
        mGoodsClassifyListAdapter = new GoodsClassifyListAdapter2(this, 1);
        mClassifyListView.setAdapter(mGoodsClassifyListAdapter);

        // All three adapters receive the same listener body. A false report disables the button
        // and dims it to 0.5 alpha, and a true report re-enables it at full alpha, so the button
        // simply follows whatever the adapter last reported.
        mBatchRecommendedSaleAdapter = new BatchRecommendedSaleAdapter(this, new CheckItemListener() {
            @Override
            public void isCheckedItem(boolean isChecked) {
                if (!isChecked) {
                    mBatch.setEnabled(false);
                    mBatch.setAlpha(0.5f);
                } else {
                    mBatch.setEnabled(true);
                    mBatch.setAlpha(1f);
                }
            }
        });

        // Same enable and dim logic as above, here for the star-league list.
        mBatchGoodsListOfStarLeagueAdapter = new BatchGoodsListOfStarLeagueAdapter(this, new CheckItemListener() {
            @Override
            public void isCheckedItem(boolean isChecked) {
                if (!isChecked) {
                    mBatch.setEnabled(false);
                    mBatch.setAlpha(0.5f);
                } else {
                    mBatch.setEnabled(true);
                    mBatch.setAlpha(1f);
                }
            }
        });

        // Same enable and dim logic as above, here for the own-goods list.
        mBatchGoodsListOfOwnAdapter = new BatchGoodsListOfOwnAdapter(this, new CheckItemListener() {
            @Override
            public void isCheckedItem(boolean isChecked) {
                if (!isChecked) {
                    mBatch.setEnabled(false);
                    mBatch.setAlpha(0.5f);
                } else {
                    mBatch.setEnabled(true);
                    mBatch.setAlpha(1f);
                }
            }
        });

        // Without extras nothing below runs: mFromType and mBatchType stay -1, no adapter is
        // attached and the button keeps its layout label. addEvents still requests categories in
        // that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFromType = bundle.getInt("key.from.type", -1);
            mBatchType = bundle.getInt(BATCH_TYPE, -1);
            // The three recommend from-types get the recommended-sale adapter. The four own
            // from-types get the own adapter, and the four star-league from-types get the
            // star-league adapter. Any other value leaves mListView without an adapter.
            if (mFromType != GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND && mFromType != GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND && mFromType != GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                    mListView.setAdapter(mBatchGoodsListOfOwnAdapter);
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                    // Only this one combination sets mIsBatchRecommend. Every other star-league
                    // case sends null to the presenter.
                    if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE && mBatchType == BATCH_RECOMMEND) {
                        mIsBatchRecommend = "1";
                    }
                    mListView.setAdapter(mBatchGoodsListOfStarLeagueAdapter);
                }
            } else {
                mListView.setAdapter(mBatchRecommendedSaleAdapter);
            }

            // Picks the button label from mBatchType, for example BATCH_SHELVES gives the
            // batch-shelve label. An unknown value leaves the label unchanged.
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

            mKeyWord = bundle.getString("key.word", "");
        }
        // Passing a null parent inflates a detached view, so showEmptyView can later add it under
        // the list's parent with its own layout params.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
    }

    @Override
    public void addEvents() {
        //设置刷新listener
        mRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageGoodsList();
            }
        });
        //设置加载更多listener
        mRefreshListView.setOnLoadListener(new OnLoadListener() {
            // getNextPageGoodsList returns true when there is no further page, so that case shows
            // a last-page toast. The method returns the negation as the load-more result, false
            // for the last page and true otherwise.
            @Override
            public boolean onLoadMore() {
                boolean isLastPage = getNextPageGoodsList();
                if (isLastPage) {
                    MyToast.show(BatchGoodsActivity.this, "已经最后一页");
                }
                return !isLastPage;
            }
        });

        // Only closes the drawer. The goods selection and the preset category remain, so pressing
        // the batch button again reopens the same choice.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawerLayout();
            }
        });
        // The drawer closes first, and nothing else happens when no category has been chosen. Tag
        // "10000" starts the create-category dialog, and the batch call is then made inside its
        // callback. Any other tag applies the batch action directly to mGoodsClassifyViewModel.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawerLayout();
                if (mGoodsClassifyViewModel != null) {
                    if ("10000".equals(mGoodsClassifyViewModel.getTagId())) {
                        // 添加自定义布局
                        DialogPlus dialogPlus = CustomDialog.showDialog(BatchGoodsActivity.this, new ViewHolder(R.layout.dialog_new_classify), null, null, new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                                int id = view.getId();
                                if (id == R.id.tv_cancel) {
                                    dialog.dismiss();
                                    Platform.close(BatchGoodsActivity.this, editText);
                                } else if (id == R.id.tv_ok) {
                                    String classifyName = editText.getText().toString().trim();
                                    if (TextUtils.isEmpty(classifyName)) {
                                        MyToast.show(BatchGoodsActivity.this, "请输入分类名称", Toast.LENGTH_SHORT);
                                    } else {
                                        dialog.dismiss();
                                        Platform.close(BatchGoodsActivity.this, editText);
                                        // The batch call waits until the presenter reports the
                                        // created category. Its tag id is then used, and the
                                        // selection is read from the adapter at callback time
                                        // rather than when the dialog opened.
                                        getPresenter().addGoodsClassify(classifyName, new GoodsManagerActivity2.AddClassifyCallback() {
                                            @Override
                                            public void addClassifyCallback(GoodsClassifyEntity goodsClassifyEntity) {
                                                // The same three adapter groups as in initView. The
                                                // second argument to batchGoodsClassify follows the
                                                // group: 1 for the recommended list, 2 for the
                                                // star-league list, 3 for the own list.
                                                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                                                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchRecommendedSaleAdapter.getSelectedGoodsMap();
                                                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                                                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                                                    } else {
                                                        // Joins the goodsId of each non-null selected value,
                                                        // each followed by a comma. Selected ids 12 and 40
                                                        // give "12,40,", in the map's iteration order, and
                                                        // entries with null values are skipped.
                                                        StringBuffer stringBuffer = new StringBuffer();
                                                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                                            Map.Entry<Integer, GoodsViewModel> entry =
                                                                    iterator.next();
                                                            GoodsViewModel goodsViewModel = entry.getValue();
                                                            if (goodsViewModel != null) {
                                                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                                            }
                                                        }
                                                        // In this callback only BATCH_CLASSIFY and
                                                        // BATCH_SHELVES lead to a request. Any other batch
                                                        // type creates the category and sends nothing else.
                                                        if (mBatchType == BATCH_CLASSIFY) {
                                                            getPresenter().batchGoodsClassify(stringBuffer.toString(), 1, goodsClassifyEntity.getTagId());
                                                        } else if (mBatchType == BATCH_SHELVES) {
                                                            getPresenter().batchGoods(stringBuffer.toString(), 0, goodsClassifyEntity.getTagId());
                                                        }
                                                    }
                                                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                                                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                                                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                                                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                                                    } else {
                                                        StringBuffer stringBuffer = new StringBuffer();
                                                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                                            GoodsViewModel goodsViewModel = entry.getValue();
                                                            if (goodsViewModel != null) {
                                                                if (goodsViewModel != null) {
                                                                    // For historical star-league goods that are being
                                                                    // shelved, the productId is sent instead of the
                                                                    // goodsId, and the request goes through batchGoods2
                                                                    // instead of batchGoods.
                                                                    if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE && mBatchType == BATCH_SHELVES) {
                                                                        stringBuffer.append(goodsViewModel.getProductId() + ",");
                                                                    } else {
                                                                        stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        if (mBatchType == BATCH_CLASSIFY) {
                                                            getPresenter().batchGoodsClassify(stringBuffer.toString(), 2, goodsClassifyEntity.getTagId());
                                                        } else if (mBatchType == BATCH_SHELVES) {
                                                            getPresenter().batchGoods2(stringBuffer.toString(), 0, goodsClassifyEntity.getTagId());
                                                        }
                                                    }
                                                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                                                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                                                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                                                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                                                    } else {
                                                        StringBuffer stringBuffer = new StringBuffer();
                                                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                                            GoodsViewModel goodsViewModel = entry.getValue();
                                                            if (goodsViewModel != null) {
                                                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                                            }
                                                        }
                                                        if (mBatchType == BATCH_CLASSIFY) {
                                                            getPresenter().batchGoodsClassify(stringBuffer.toString(), 3, goodsClassifyEntity.getTagId());
                                                        } else if (mBatchType == BATCH_SHELVES) {
                                                            getPresenter().batchGoods(stringBuffer.toString(), 0, goodsClassifyEntity.getTagId());
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }, null, null, false);
                        // This runs right after the dialog is shown: the name field gets focus and
                        // the keyboard opens. The category list selection is then reset to -1.
                        EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
                        editText.requestFocus();
                        Platform.openKeyBoard(BatchGoodsActivity.this, editText);
                        mGoodsClassifyListAdapter.setSelectedPosition(-1);
                    } else {
                        // Existing-category path. Each group rebuilds the id string from its
                        // adapter's current selection and sends a request only when
                        // mGoodsClassifyViewModel is set.
                        if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                            Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchRecommendedSaleAdapter.getSelectedGoodsMap();
                            if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                                MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                            } else {
                                StringBuffer stringBuffer = new StringBuffer();
                                Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                    Map.Entry<Integer, GoodsViewModel> entry =
                                            iterator.next();
                                    GoodsViewModel goodsViewModel = entry.getValue();
                                    if (goodsViewModel != null) {
                                        stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                    }
                                }
                                // BATCH_CLASSIFY and BATCH_SHELVES are the only batch types that
                                // reach the drawer. Anything else builds the id string and sends
                                // nothing.
                                if (mGoodsClassifyViewModel != null) {
                                    if (mBatchType == BATCH_CLASSIFY) {
                                        getPresenter().batchGoodsClassify(stringBuffer.toString(), 1, mGoodsClassifyViewModel.getTagId());
                                    } else if (mBatchType == BATCH_SHELVES) {
                                        getPresenter().batchGoods(stringBuffer.toString(), 0, mGoodsClassifyViewModel.getTagId());
                                    }
                                }
                            }
                        } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                            Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                            if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                                MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                            } else {
                                StringBuffer stringBuffer = new StringBuffer();
                                // In the star-league group the id kind depends on the action.
                                // Classify joins goodsIds and calls batchGoodsClassify with 2.
                                // Shelve joins productIds and calls batchGoods2 with shelve mode
                                // 0.
                                if (mGoodsClassifyViewModel != null) {
                                    if (mBatchType == BATCH_CLASSIFY) {
                                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                            GoodsViewModel goodsViewModel = entry.getValue();
                                            if (goodsViewModel != null) {
                                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                            }
                                        }
                                        getPresenter().batchGoodsClassify(stringBuffer.toString(), 2, mGoodsClassifyViewModel.getTagId());
                                    } else if (mBatchType == BATCH_SHELVES) {
                                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                            GoodsViewModel goodsViewModel = entry.getValue();
                                            if (goodsViewModel != null) {
                                                stringBuffer.append(goodsViewModel.getProductId() + ",");
                                            }
                                        }
                                        getPresenter().batchGoods2(stringBuffer.toString(), 0, mGoodsClassifyViewModel.getTagId());
                                    }
                                }
                            }
                        } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                            Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                            if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                                MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                            } else {
                                StringBuffer stringBuffer = new StringBuffer();
                                Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                                for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {

                                    Map.Entry<Integer, GoodsViewModel> entry =
                                            iterator.next();
                                    GoodsViewModel goodsViewModel = entry.getValue();
                                    if (goodsViewModel != null) {
                                        stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                    }
                                }
                                if (mGoodsClassifyViewModel != null) {
                                    if (mBatchType == BATCH_CLASSIFY) {
                                        getPresenter().batchGoodsClassify(stringBuffer.toString(), 3, mGoodsClassifyViewModel.getTagId());
                                    } else if (mBatchType == BATCH_SHELVES) {
                                        getPresenter().batchGoods(stringBuffer.toString(), 0, mGoodsClassifyViewModel.getTagId());
                                    }
                                }
                            }
                        }
                        // Cleared after every existing-category OK, whichever group and action
                        // ran.
                        mGoodsViewModel = null;
                    }
                }
            }
        });
        // Branches on mFromType, then on mBatchType. Classify, and shelve for historical
        // star-league and own-stock goods, only open the drawer and preset category item 0; the OK
        // handler later rebuilds the ids from the selection as it is then. Every other action
        // calls the presenter right away, or after a delete confirmation.
        mBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchRecommendedSaleAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<Integer, GoodsViewModel> entry =
                                    iterator.next();
                            GoodsViewModel goodsViewModel = entry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            // Presets the first category so that OK has a target even if the user
                            // taps none. The preset is stored even when openDrawerLayout refused
                            // to open the drawer.
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_CANCEL_RECOMMEND) {
                            // Recommend calls pass the group number as their second argument, with
                            // "2" for cancel and "1" for recommend. The star-league and own
                            // branches use 2 and 3 with "1".
                            getPresenter().batchGoodsRecommend(stringBuffer.toString(), 1, "2");
                        } else if (mBatchType == BATCH_OFF_SHELVES) {
                            // Across these handlers batchGoods and batchGoods2 receive mode 1 with
                            // an empty tag for off-shelving, 0 with a category tag for shelving,
                            // and 2 with an empty tag for deleting.
                            getPresenter().batchGoods(stringBuffer.toString(), 1, "");
                        }
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        // The id string is built only inside the action that needs it: goodsIds
                        // for recommend, productIds for off-shelving through batchGoods2.
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_RECOMMEND) {
                            Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                            for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                GoodsViewModel goodsViewModel = entry.getValue();
                                if (goodsViewModel != null) {
                                    stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                }
                            }
                            getPresenter().batchGoodsRecommend(stringBuffer.toString(), 2, "1");
                        } else if (mBatchType == BATCH_OFF_SHELVES) {
                            Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                            for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                GoodsViewModel goodsViewModel = entry.getValue();
                                if (goodsViewModel != null) {
                                    stringBuffer.append(goodsViewModel.getProductId() + ",");
                                }
                            }
                            getPresenter().batchGoods2(stringBuffer.toString(), 1, "");
                        }
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                            GoodsViewModel goodsViewModel = entry.getValue();
                            if (goodsViewModel != null) {
                                if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE && mBatchType == BATCH_SHELVES) {
                                    stringBuffer.append(goodsViewModel.getProductId() + ",");
                                } else {
                                    stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                }
                            }
                        }
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_SHELVES) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_DELETE) {
                            // The first button has a null listener, and the second sends the
                            // delete with mode 2. The listener captures the id string built above,
                            // so goods checked after the dialog opened are not included in it.
                            new BoxDialog.Builder(BatchGoodsActivity.this)
                                    .withTitle(false)
                                    .content("删除后将不能恢复,是否确认删除?")
                                    .buttons(new String[]{"我再考虑下", "确认删除"})
                                    .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getPresenter().batchGoods(stringBuffer.toString(), 2, "");
                                        }
                                    }})
                                    .build()
                                    .show();
                        }
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfStarLeagueAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_OFF_SHELVES) {
                            Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                            for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                GoodsViewModel goodsViewModel = entry.getValue();
                                if (goodsViewModel != null) {
                                    stringBuffer.append(goodsViewModel.getProductId() + ",");
                                }
                            }
                            getPresenter().batchGoods2(stringBuffer.toString(), 1, "");
                        } else if (mBatchType == BATCH_DELETE) {
                            Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                            for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                                Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                                GoodsViewModel goodsViewModel = entry.getValue();
                                if (goodsViewModel != null) {
                                    stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                                }
                            }
                            // Same confirmation as the other delete branches, except that the
                            // built dialog is kept in mDialogPlus before it is shown.
                            mDialogPlus = new BoxDialog.Builder(BatchGoodsActivity.this)
                                    .withTitle(false)
                                    .content("删除后将不能恢复,是否确认删除?")
                                    .buttons(new String[]{"我再考虑下", "确认删除"})
                                    .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getPresenter().batchGoods(stringBuffer.toString(), 2, "");
                                        }
                                    }})
                                    .build();
                            mDialogPlus.show();
                        }
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<Integer, GoodsViewModel> entry =
                                    iterator.next();
                            GoodsViewModel goodsViewModel = entry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_RECOMMEND) {
                            getPresenter().batchGoodsRecommend(stringBuffer.toString(), 3, "1");
                        } else if (mBatchType == BATCH_OFF_SHELVES) {
                            getPresenter().batchGoods(stringBuffer.toString(), 1, "");
                        }
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                            GoodsViewModel goodsViewModel = entry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_DELETE) {
                            new BoxDialog.Builder(BatchGoodsActivity.this)
                                    .withTitle(false)
                                    .content("删除后将不能恢复,是否确认删除?")
                                    .buttons(new String[]{"我再考虑下", "确认删除"})
                                    .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getPresenter().batchGoods(stringBuffer.toString(), 2, "");
                                        }
                                    }})
                                    .build()
                                    .show();
                        } else if (mBatchType == BATCH_OFF_SHELVES) {
                            getPresenter().batchGoods(stringBuffer.toString(), 1, "");
                        }
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                    Map<Integer, GoodsViewModel> selectedGoodsMap = mBatchGoodsListOfOwnAdapter.getSelectedGoodsMap();
                    if (selectedGoodsMap == null || selectedGoodsMap.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "请选择批量操作的商品");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        Set<Map.Entry<Integer, GoodsViewModel>> entries = selectedGoodsMap.entrySet();
                        for (Iterator<Map.Entry<Integer, GoodsViewModel>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<Integer, GoodsViewModel> entry = iterator.next();
                            GoodsViewModel goodsViewModel = entry.getValue();
                            if (goodsViewModel != null) {
                                stringBuffer.append(goodsViewModel.getGoodsId() + ",");
                            }
                        }
                        if (mBatchType == BATCH_CLASSIFY) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_SHELVES) {
                            openDrawerLayout();
                            mGoodsClassifyViewModel = mGoodsClassifyListAdapter.getGoodsClassifyViewModel(0);
                        } else if (mBatchType == BATCH_DELETE) {
                            new BoxDialog.Builder(BatchGoodsActivity.this)
                                    .withTitle(false)
                                    .content("删除后将不能恢复,是否确认删除?")
                                    .buttons(new String[]{"我再考虑下", "确认删除"})
                                    .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getPresenter().batchGoods(stringBuffer.toString(), 2, "");
                                        }
                                    }})
                                    .build()
                                    .show();
                        }
                    }
                }
            }
        });

        // Select-none for the adapter belonging to mFromType. When mFromType matches no group, the
        // click does nothing.
        mAllUnchanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                    if (mBatchRecommendedSaleAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchRecommendedSaleAdapter.goodsUnSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                    if (mBatchGoodsListOfOwnAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfOwnAdapter.goodsUnSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                    if (mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfStarLeagueAdapter.goodsUnSelectAll();
                    }
                }
            }
        });

        // Select-all for the active adapter. Each adapter's own check callback decides whether the
        // batch button becomes enabled.
        mAllChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                    if (mBatchRecommendedSaleAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchRecommendedSaleAdapter.goodsSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                    if (mBatchGoodsListOfOwnAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfOwnAdapter.goodsSelectAll();
                    }
                } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                    if (mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
                        MyToast.show(BatchGoodsActivity.this, "页面内容为空，无商品可批量操作");
                    } else {
                        mBatchGoodsListOfStarLeagueAdapter.goodsSelectAll();
                    }
                }
            }
        });


        // Initial load, chosen by mFromType. Recommend lists pass "1", "2" or "3" with the
        // keyword. Star-league lists pass 0 to 3, an empty string and mIsBatchRecommend. Own lists
        // pass 1 to 4, an empty string, the keyword and "5".
        if (mFromType != -1) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND) {
                getPresenter().getGooodsListOfRecommend("1", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                getPresenter().getGooodsListOfRecommend("2", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                getPresenter().getGooodsListOfRecommend("3", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                getPresenter().getGooodsListOfStarLeague(0, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                getPresenter().getGooodsListOfStarLeague(1, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT) {
                getPresenter().getGooodsListOfStarLeague(2, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                getPresenter().getGooodsListOfStarLeague(3, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                getPresenter().getGoodsList(1, "", mKeyWord, "5");
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                getPresenter().getGoodsList(2, "", mKeyWord, "5");
            } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                getPresenter().getGoodsList(3, "", mKeyWord, "5");
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                getPresenter().getGoodsList(4, "", mKeyWord, "5");
            }
        }
        // Categories are requested every time, even when mFromType is -1. The answer arrives in
        // appendData(GoodsClassifyListViewModel), which is what enables the drawer.
        getPresenter().getGoodsClassify();
    }

    /**
     * Implemented by the anonymous listeners in initView. An adapter passes true when at least one
     * item is checked and false when none is, and the listeners rely on that.
     */
    public interface CheckItemListener {
        void isCheckedItem(boolean isChecked);
    }


    /**
     * Used by onLoadMore, which treats a true result as "last page reached". It uses the same
     * from-type mapping as the initial load and returns false when mFromType is -1 or matches
     * nothing.
     */
    @Override
    public boolean getNextPageGoodsList() {
        if (mFromType != -1) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND) {
                return getPresenter().getNextPageGoodsListOfRecommend("1", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                return getPresenter().getNextPageGoodsListOfRecommend("2", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                return getPresenter().getNextPageGoodsListOfRecommend("3", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                return getPresenter().getNextPageGoodsListOfStarLeague(0, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                return getPresenter().getNextPageGoodsListOfStarLeague(1, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT) {
                return getPresenter().getNextPageGoodsListOfStarLeague(2, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                return getPresenter().getNextPageGoodsListOfStarLeague(3, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                return getPresenter().getNextPageGoodsList(1, "", mKeyWord, "");
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                return getPresenter().getNextPageGoodsList(2, "", mKeyWord, "");
            } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                return getPresenter().getNextPageGoodsList(3, "", mKeyWord, "");
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                return getPresenter().getNextPageGoodsList(4, "", mKeyWord, "");
            }
        }
        return false;
    }

    /**
     * Reloads the first page, both on pull-to-refresh and from onRefreshGoodsList after a batch
     * action. The request arguments mirror getNextPageGoodsList for each from-type.
     */
    @Override
    public void getFirstPageGoodsList() {
        if (mFromType != -1) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND) {
                getPresenter().getFirstPageGoodsListOfRecommend("1", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND) {
                getPresenter().getFirstPageGoodsListOfRecommend("2", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                getPresenter().getFirstPageGoodsListOfRecommend("3", mKeyWord);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE) {
                getPresenter().getFirstPageGoodsListOfStarLeague(0, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE) {
                getPresenter().getFirstPageGoodsListOfStarLeague(1, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT) {
                getPresenter().getFirstPageGoodsListOfStarLeague(2, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                getPresenter().getFirstPageGoodsListOfStarLeague(3, mKeyWord, "", mIsBatchRecommend);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN) {
                getPresenter().getFirstPageGoodsList(1, "", mKeyWord, "");
            } else if (mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN) {
                getPresenter().getFirstPageGoodsList(2, "", mKeyWord, "");
            } else if (mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN) {
                getPresenter().getFirstPageGoodsList(3, "", mKeyWord, "");
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                getPresenter().getFirstPageGoodsList(4, "", mKeyWord, "");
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
     * Appends a further page to the adapter that belongs to mFromType. A null list is ignored.
     */
    @Override
    public void appendData(List<GoodsViewModel> goodsViewModels) {
        if (goodsViewModels != null) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                mBatchRecommendedSaleAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                mBatchGoodsListOfOwnAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                mBatchGoodsListOfStarLeagueAdapter.addData(goodsViewModels);
            }
        }
    }

    /**
     * Replaces the active adapter's rows: it clears them only if any exist, then adds the new
     * list. A null list leaves the current rows untouched.
     */
    @Override
    public void replaceData(List<GoodsViewModel> goodsViewModels) {
        if (goodsViewModels != null) {
            if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_RECOMMEND || mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_RECOMMEND_ALL) {
                if (!mBatchRecommendedSaleAdapter.isEmpty()) {
                    mBatchRecommendedSaleAdapter.clear();
                }
                mBatchRecommendedSaleAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_OWN || mFromType == GoodsManagerActivity2.FROM_SELL_OUT_OF_OWN || mFromType == GoodsManagerActivity2.FROM_STOCK_OF_OWN || mFromType == GoodsManagerActivity2.FROM_ON_SALE_ALL) {
                if (!mBatchGoodsListOfOwnAdapter.isEmpty()) {
                    mBatchGoodsListOfOwnAdapter.clear();
                }
                mBatchGoodsListOfOwnAdapter.addData(goodsViewModels);
            } else if (mFromType == GoodsManagerActivity2.FROM_ON_SALE_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_HISTORICAL_OF_STARLEAGUE || mFromType == GoodsManagerActivity2.FROM_EA_SELL_OUT || mFromType == GoodsManagerActivity2.FROM_EA_ALL) {
                if (!mBatchGoodsListOfStarLeagueAdapter.isEmpty()) {
                    mBatchGoodsListOfStarLeagueAdapter.clear();
                }
                mBatchGoodsListOfStarLeagueAdapter.addData(goodsViewModels);
            }
        }
    }

    @Override
    public void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
    }

    /**
     * Resets the page after a batch operation. It requests the first page again, clears the
     * selection maps and rows of all three adapters, removes the category highlight and dims the
     * batch button, since nothing is selected any more.
     */
    public void onRefreshGoodsList(BatchGoodsRefreshGoodsListEntity batchGoodsRefreshGoodsListEntity) {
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
     * Rebuilds the category list. The adapter is cleared, then an entry with tag "10000" and a
     * "new category" name is appended to the end of the list received. For example, 3 server tags
     * become 4 rows, the last being the entry that makes the OK handler open the create dialog.
     */
    public void appendData(GoodsClassifyListViewModel goodsClassifyListViewModel) {
        if (goodsClassifyListViewModel != null) {
            List<GoodsClassifyViewModel> tagList = goodsClassifyListViewModel.getTagList();
            if (!mGoodsClassifyListAdapter.isEmpty()) {
                mGoodsClassifyListAdapter.clear();
            }

            GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
            goodsClassifyViewModel.setTagId("10000");
            goodsClassifyViewModel.setTagName("新建分类");
            // Adds to the list object held by the received view model, not to a separate list.
            tagList.add(goodsClassifyViewModel);
            // After the add above the list holds at least one entry, so this is true whenever a
            // non-null model arrives.
            hasClassData = tagList.size() != 0;
            mGoodsClassifyListAdapter.append(tagList);
        }
    }

    /**
     * Ends both the load-more and the refresh indicators, because the presenter reports completion
     * of either request through this one callback.
     */
    @Override
    public void onRefreshComplete() {
        mRefreshListView.loadComplete();
        mRefreshListView.refreshComplete();
    }

    /**
     * Removes any earlier copy first, because adding a view that already has a parent throws. It
     * then inserts the empty view at index 0 of the list's parent with match-parent layout params.
     */
    @Override
    public void showEmptyView() {
        removeEmptyView();
        ((ViewGroup) mRefreshListView.getParent()).addView(mEmptyView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the empty view only when the list's parent actually holds it, so this is also safe
     * to call when the view was never shown.
     */
    @Override
    public void removeEmptyView() {
        if (((ViewGroup) mRefreshListView.getParent()).indexOfChild(mEmptyView) != -1) {
            ((ViewGroup) mRefreshListView.getParent()).removeView(mEmptyView);
        }
    }
}

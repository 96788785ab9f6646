/*
 * Lists a seller's goods in a paged, pull-to-refresh recycler view under a tab bar of status
 * filters. It also lets the user move goods between classification tags and raise a goods price.
 * onCreateViewLazy inflates both bindings, wires the refresh and load-more listeners, asks the
 * presenter for tab titles and list data, and registers with GoodsOptObserver; onDestroyViewLazy
 * undoes that registration. The presenter answers through the IGoodsListView callbacks
 * (setDataList, loadFailed, setTitleList, setClassifyViewModel, setIncreaseInfoViewModel) and
 * reads paging state through getPageIndex and getPageSize. Tag choice runs through a drawer owned
 * by the host activity when it implements IDrawerLayoutOperate, and subclasses supply the goods
 * adapter through getAdapter.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.CalculateUtil;
import com.calrezo.sellermodule.databinding.FragmentNewGoodsBinding;
import com.calrezo.sellermodule.databinding.LayoutBaseGoodsManagerFragmentBinding;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.AbstractGoodsPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.GoodsTagListAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.DropDownPopWindow;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsObservable;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.utils.RefreshViewHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;
import java.util.Map;

public abstract class BaseGoodsFragment<P extends AbstractGoodsPresenter> extends BaseLazyFragment<P> implements StatusView.OnItemClickCallback, IGoodsManagerView.IGoodsListView, GoodsObservable {

    /**
     * Main layout binding; it must exist before initStatusView, which inflates topBinding into its
     * ablGoodsListTop container.
     */
    protected FragmentNewGoodsBinding binding;
    protected LayoutBaseGoodsManagerFragmentBinding topBinding;
    protected RefreshViewHelper helper;
    protected CommonRecyclerAdapter<GoodsViewModel> adapter;
    protected DropDownPopWindow dropDownPopWindow;
    protected GoodsTagListAdapter mGoodsClassifyListAdapter;
    /**
     * Created on the first empty result and reused afterwards; it is added to and removed from the
     * list's parent rather than recreated.
     */
    View mEmptyView;
    /**
     * Holds only the price dialog, so its click handler can close the keyboard on that dialog's
     * holder view; the tag dialog uses a local variable instead.
     */
    DialogPlus dialogPlus;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Order matters below: initView creates the helper that the load-more listener in
        // addEvents reads, and initDefaultTabs hands the presenter its default selections before
        // titles are built and loaded.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_goods, container, false);
        initStatusView();
        setContentView(binding.getRoot());
        initView();
        addEvents();
        initDefaultTabs();
        iniTitles();
        loadTitles();
        // The presenter's loadData is called only from refreshData and loadMoreData, the listeners
        // set in addEvents, so this refresh request is the route by which the first page is
        // fetched.
        loadData();
        GoodsOptObserver.getInstance().register(this);
    }

    public void initDefaultTabs() {
        // Defaults come only from a GoodsManagerActivity host; under any other activity the
        // presenter keeps whatever default map it already has.
        if (getActivity() instanceof GoodsManagerActivity) {

            presenter.setDefaultSelectMap(((GoodsManagerActivity) getActivity()).getDefaultMap());
        }
    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the register call at the end of onCreateViewLazy, so the singleton observer
        // stops holding this fragment once its view is gone.
        GoodsOptObserver.getInstance().unregister(this);
    }

    public void onClickBatch() {
        if (null != presenter)
            presenter.onClickBatch();
    }

    @Override
    public boolean isEmptyData() {
        // Reports empty both before getAdapter has run (adapter null) and when the adapter has
        // zero rows.
        return null == adapter || (adapter.getItemCount() == 0) ? true : false;
    }

    /**
     * 解决内存泄漏问题
     */
    public void avoidLeak() {
        // Guarded because topBinding is only set once onCreateViewLazy has run initStatusView.
        if (topBinding != null && topBinding.svStatusView != null)
            topBinding.svStatusView.avoidLeak();
    }

    public void initStatusView() {
        // attachToParent is true, so the status bar is added straight into the top container and
        // needs no separate addView.
        topBinding = DataBindingUtil.inflate(inflater, R.layout.layout_base_goods_manager_fragment, binding.ablGoodsListTop, true);

    }

    /**
     * 给外部,获取当前设置的Tab默认选中
     */
    @Override
    public StatusView.Tag getDefaultSelectItemValueByIndex(int segment) {
        // Not null-guarded, so callers must wait until initStatusView has run.
        return topBinding.svStatusView.getDefaultSelectItemValueByIndex(segment);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        binding.rrGoodsListContent.beginRefresh(true);
    }

    public void iniTitles() {
        presenter.initTitles();
    }

    public void loadTitles() {
        presenter.loadTitles();
    }

    @Override
    public void onItemClick(int segment, StatusView.Tag tag) {
        // The presenter records the new filter first, so the title and list reloads that follow
        // already use it.
        presenter.onItemClickListener(segment, tag);
        loadTitles();
        loadData();
    }


    private void initView() {
        helper = new RefreshViewHelper();
        // The helper owns the recycler's layout manager, adapter and paging state (page index,
        // page size, hasMore) used by the listeners and presenter callbacks.
        helper.init(getActivity())
                .linearLayout()
                .refreshRecyclerView(binding.rrGoodsListContent)
                .build();
        adapter = getAdapter();
        helper.setAdapter(adapter);
        dropDownPopWindow = new DropDownPopWindow.Builder(getActivity())
                .create();
        dropDownPopWindow.setXOffset(40);

        // Called for its side effect: it creates the tag adapter and hands it to a drawer-capable
        // host activity.
        getmGoodsClassifyListAdapter();

    }

    public GoodsTagListAdapter getmGoodsClassifyListAdapter() {
        // Lazily built once; later calls reuse the same adapter but pass it to the activity again.
        if (mGoodsClassifyListAdapter == null) {
            mGoodsClassifyListAdapter = new GoodsTagListAdapter
                    (getActivity(), 2);
        }
        if (getActivity() instanceof IDrawerLayoutOperate)
            ((IDrawerLayoutOperate) getActivity()).setClassifyAdapter(mGoodsClassifyListAdapter);

        return mGoodsClassifyListAdapter;
    }

    @Override
    public void setClassifyViewModel(GoodsClassifyListViewModel classifyViewModel) {
        List<GoodsClassifyViewModel> tagList = classifyViewModel.getTagList();
        // Replaces the whole tag list with the presenter's result rather than merging it.
        mGoodsClassifyListAdapter.replaceAll(tagList);

    }

    @Override
    public void addNewTagSuccess(GoodsClassifyViewModel classifyViewModel) {
        // The new tag is appended and selected, then the drawer activity is asked to perform its
        // OK click on that selection.
        mGoodsClassifyListAdapter.add(classifyViewModel);
        mGoodsClassifyListAdapter.setSelectLastPosition();
        if (getActivity() instanceof IDrawerLayoutOperate)
            ((IDrawerLayoutOperate) getActivity()).performOkClick();
    }

    @Override
    public void modifyTagSuccess() {

    }

    @Override
    public void autoSettingSuccess() {
        // After an automatic setting succeeds, the list is refreshed from page one through
        // loadData.
        loadData();

    }

    protected void addEvents() {
        binding.rrGoodsListContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        binding.rrGoodsListContent.setOnLoadListener(new OnLoadListener() {
            @Override
            public boolean onLoadMore() {
                // Shows a toast and skips the request when the helper reports no further pages;
                // the hasMore value returned tells the refresh view whether more data is coming.
                if (!helper.hasMore()) {
                    MyToast.show(getActivity(), "已经最后一页");
                } else {
                    loadMoreData();
                }
                return helper.hasMore();
            }
        });
    }


    public void clickOk() {
        closeDrawerLayout();
        // Uses the tag currently selected in the drawer adapter; modifyGoodsTag applies it to the
        // goods that openDrawerLayout earlier gave the presenter through setGoodsModel.
        String tagId = mGoodsClassifyListAdapter.getSelectClassifyModel().getTagId();
        presenter.setItemTagId(tagId);
        presenter.modifyGoodsTag();
    }

    public void showNewClassify() {
        closeDrawerLayout();
        //供商品加分组使用
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddNewTagDialog();
            }
        }, 300);
    }

    public void clickCancel() {
        closeDrawerLayout();

    }

    private void showAddNewTagDialog() {

        final FragmentActivity activity = getActivity();
        // The dialog needs a live activity; when the fragment is detached nothing is shown.
        if (activity == null)
            return;
        DialogPlus dialogPlus = CustomDialog.showDialog(activity, new ViewHolder(R.layout.dialog_new_classify), null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                    Platform.close(activity, editText);
                } else if (id == R.id.tv_ok) {
                    String classifyName = editText.getText().toString();

                    // An empty name only shows a toast and keeps the dialog open; a non-empty name
                    // closes the dialog and keyboard, then goes to the presenter, which reports
                    // back through addNewTagSuccess.
                    if (TextUtils.isEmpty(classifyName)) {
                        MyToast.show(activity, "请输入分类名称", Toast.LENGTH_SHORT);
                    } else {
                        //发送请求
                        dialog.dismiss();
                        Platform.close(activity, editText);
                        presenter.addGoodsNewTag(classifyName);
                    }
                }


            }
        }, null, null, false);
        // The input is focused and the keyboard opened right away, so the user can type the name
        // at once.
        final EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
        editText.requestFocus();
        Platform.openKeyBoard(activity, editText);
    }

    public void openDrawerLayout(GoodsViewModel model) {
        // The goods model is stored in the presenter before the drawer opens, because clickOk
        // later applies the chosen tag to that stored model.
        presenter.setGoodsModel(model);
        if (getActivity() instanceof IDrawerLayoutOperate)
            ((IDrawerLayoutOperate) getActivity()).openDrawerLayout(model);
    }

    private void clearTag() {
        mGoodsClassifyListAdapter.setSelectedPosition(0);
    }

    public void closeDrawerLayout() {
        if (getActivity() instanceof IDrawerLayoutOperate)
            ((IDrawerLayoutOperate) getActivity()).closeDrawerLayout();
    }

    private void refreshData() {

        // A refresh always restarts at page 1; loadMoreData leaves the page index as the helper
        // holds it.
        helper.setPageIndex(1);
        presenter.loadData();
    }

    private void loadMoreData() {

        presenter.loadData();
    }

    public abstract CommonRecyclerAdapter<GoodsViewModel> getAdapter();

    @Override
    public int getPageIndex() {
        return helper.getPageIndex();
    }

    @Override
    public int getPageSize() {

        return helper.getPageSize();
    }

    @Override
    public void setDataList(List<GoodsViewModel> recommendList, boolean isAutoRecommend, boolean isLast) {

        // The empty view appears only for an empty first page. An empty later page, such as page 3
        // returning no rows, keeps the rows already shown and just goes through loadSuccess.
        if (helper.getPageIndex() == 1 && (recommendList == null || recommendList.isEmpty())) {
            showEmptyView(isAutoRecommend);
        } else {
            dismissEmptyView(mEmptyView);
        }

        helper.loadSuccess(recommendList, isLast);

    }

    public void showEmptyView(boolean isAutoRecommend) {
        // The list is hidden, and the empty view takes its place at index 0 of the list's parent.
        binding.rrGoodsListContent.setVisibility(View.GONE);

        Activity activity = getActivity();
        // On the first call the view is created with a tap-to-reload handler; on later calls the
        // existing view is detached first, because Android throws IllegalStateException when
        // addView is given a view that already has a parent.
        if (mEmptyView == null && activity != null) {
            mEmptyView = activity.getLayoutInflater().inflate(R.layout.empty_view, null);
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissEmptyView(mEmptyView);
                    loadData();
                }
            });
        } else
            dismissEmptyView(mEmptyView);
        binding.rrGoodsListContent.setVisibility(View.GONE);
        if (mEmptyView != null)
            ((ViewGroup) binding.rrGoodsListContent.getParent())
                    .addView(mEmptyView, 0, new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * The parameter shadows the field; the list is always made visible, and the view is removed
     * only if it is currently a child of the list's parent.
     */
    public void dismissEmptyView(View mEmptyView) {
        binding.rrGoodsListContent.setVisibility(View.VISIBLE);
        if (null != mEmptyView) {
            if (((ViewGroup) binding.rrGoodsListContent.getParent()).indexOfChild(mEmptyView) != -1)
                ((ViewGroup) binding.rrGoodsListContent.getParent()).removeView(mEmptyView);
        }
    }


    @Override
    public void loadFailed() {
        this.helper.loadFailed();
        // Only a failed first page swaps in the empty view; a failed load-more keeps the rows
        // already loaded.
        if (helper.getPageIndex() == 1) {
            showEmptyView(false);
        }
    }

    @Override
    public void setTitleList(List<StatusView.ItemData> dataList, Map<Integer, Integer> defaultMap) {
        if (null != topBinding) {
            // The default map is set before the titles so their initial selection can use it; the
            // callback routes tab taps to onItemClick.
            topBinding.svStatusView.setDefaultMap(defaultMap);
            topBinding.svStatusView.setTitleList(dataList);
            topBinding.svStatusView.setOnItemClickCallback(this);

        }

    }

    @Override
    public void updateTitleItem(int position, StatusView.ItemData itemData) {
        if (null != topBinding)
            topBinding.svStatusView.updateItemTitle(position, itemData);
    }

    //展示调整商品价格对话框
    @Override
    public void setIncreaseInfoViewModel(final IncreaseInfoViewModel increaseInfoViewModel) {
        dialogPlus = CustomDialog.showDialog(getActivity(), new ViewHolder(R.layout.update_goods_price_dialog),

                null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the OK button is handled. An empty entry shows a toast; a rate
                        // above the maximum turns the max-ratio hint to the warning colour and
                        // returns with the dialog still open. Example: maximum "30" and input "35"
                        // gives 35 > 30, so nothing is sent.
                        if (view.getId() == R.id.ok) {              //  增加价格
                            String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();       //最大涨幅
                            EditText editText = (EditText) dialog.findViewById(R.id.edit);
                            TextView maxRatio = (TextView) dialog.findViewById(R.id.max_ratio);
                            if (TextUtils.isEmpty(editText.getText().toString()))
                                MyToast.show(getActivity(), "请输入加价比例");
                            else {
                                try {
                                    if (Float.parseFloat(editText.getText().toString()) > Float.parseFloat(maxIncreaseRatio)) {
                                        maxRatio.setTextColor(getActivity().getResources().getColor(R.color.Seller_C54646));
                                        return;
                                    } else {
                                        maxRatio.setTextColor(getActivity().getResources().getColor(R.color.Seller_626262));
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // An accepted rate is sent as the raw entered text together with
                                // the goods id, then the dialog and keyboard are closed.
                                presenter.updateGoodsPrice(increaseInfoViewModel.getId(), editText.getText().toString());
                                dialog.dismiss();
                                Platform.close(getActivity(), dialogPlus.getHolderView());
                            }
                        }


                    }
                }, null, null, false);
        TextView txtPrice = (TextView) dialogPlus.findViewById(R.id.price);
        StringBuffer stringBuffer = new StringBuffer();
        // Shows a single price or a range. Example: price "10" and max price "20" display "
        // ¥10~20"; an empty max price shows just " ¥10".
        stringBuffer.append(increaseInfoViewModel.getPrice());
        String maxPrice = increaseInfoViewModel.getMaxPrice();
        if (!TextUtils.isEmpty(maxPrice)) {
            stringBuffer.append("~").append(maxPrice);
        }
        txtPrice.setText(" ¥" + stringBuffer.toString());
        TextView maxRatio = (TextView) dialogPlus.findViewById(R.id.max_ratio);
        String maxIncreaseRatio = increaseInfoViewModel.getMaxIncreaseRate();       //最大涨幅
        try {
            // The rate is printed through Float, so "30" appears as "30.0".
            maxRatio.setText("加价比例请勿超出" + Float.parseFloat(maxIncreaseRatio) + "%");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        final TextView txtTotal = (TextView) dialogPlus.findViewById(R.id.total);
        final EditText editText = (EditText) dialogPlus.findViewById(R.id.edit);
        String increasedRatio = increaseInfoViewModel.getIncreaseRate();
        // A previously saved rate is pre-filled and its totals shown. Example: price 100, max
        // price 200, rate 10 gives 100 + 0.1 × 100 = 110 and 200 + 0.1 × 200 = 220, shown as a
        // "110~220" range. A max of -1 marks "no max price", and a rate of 0 or less leaves the
        // total text unchanged.
        if (!TextUtils.isEmpty(increasedRatio)) {
            editText.setText(increasedRatio);
            try {
                float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                float maxPrice2 = !TextUtils.isEmpty(maxPrice) ? Float.parseFloat(maxPrice) : -1;
                float priceRatio = Float.parseFloat(editText.getText().toString());
                if (priceRatio > 0) {
                    float total = price + (priceRatio / 100) * price;
                    StringBuffer result = new StringBuffer();
                    result.append(CalculateUtil.getNoSci(total));
                    if (maxPrice2 != -1) {
                        total = maxPrice2 + (priceRatio / 100) * maxPrice2;
                        result.append("~").append(CalculateUtil.getNoSci(total));
                    }
                    txtTotal.setText(" ¥" + result.toString() + "元");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        editText.requestFocus();
        // Focus is requested at once, but the keyboard opens only after 500 ms, once the dialog is
        // showing.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                Platform.openKeyBoard(getActivity(), editText);
            }
        }, 500);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().equals(".")) {
                    // A lone "." becomes "0." with the caret at the end; this setText runs the
                    // watcher again with "0.", which passes the checks below.
                    editText.setText("0" + charSequence);
                    editText.setSelection(editText.getText().toString().length());
                } else {
                    // Input is kept to one decimal point and at most one digit after it. A second
                    // "." is dropped by cutting the inserted text, a second decimal digit by cutting
                    // the last character, and
                    // the method returns without recomputing the total. Example: "12.3" typed on
                    // to "12.34" is cut back to "12.3".
                    if (editText.getText().toString().indexOf(".") >= 0) {
                        if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                            String text = editText.getText().toString();
                            // Removes the span just inserted (start i, length i2). Example: typing
                            // "." after "1.2" gives "1.2.", and substring(0, 3) + substring(4)
                            // restores "1.2".
                            editText.setText(text.substring(0, i) + text.substring(i + i2));
                            editText.setSelection(Math.min(i, editText.getText().toString().length()));
                            MyToast.show(getActivity(), "已经输入\".\"不能重复输入");
                            return;
                        } else {
                            String content = editText.getText().toString();
                            String subContent = content.substring(content.indexOf(".") + 1, content.length());
                            if (!TextUtils.isEmpty(subContent) && subContent.length() >= 2) {
                                editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
                                editText.setSelection(editText.getText().toString().length());
                                MyToast.show(getActivity(), "最多只能输入一位小数");
                                return;
                            }
                        }
                    }

                    // Totals are recomputed on every accepted edit with the same formula as the
                    // pre-fill. Input that does not parse, such as an empty field, throws
                    // NumberFormatException, which is caught and leaves the last total shown.
                    try {
                        float price = Float.parseFloat(increaseInfoViewModel.getPrice());
                        String maxPrice = increaseInfoViewModel.getMaxPrice();
                        float maxPrice2 = !TextUtils.isEmpty(maxPrice) ? Float.parseFloat(maxPrice) : -1;
                        float priceRatio = Float.parseFloat(editText.getText().toString());
                        if (priceRatio > 0) {
                            float total = price + (priceRatio / 100) * price;
                            StringBuffer result = new StringBuffer();
                            result.append(CalculateUtil.getNoSci(total));
                            if (maxPrice2 != -1) {
                                total = maxPrice2 + (priceRatio / 100) * maxPrice2;
                                result.append("~").append(CalculateUtil.getNoSci(total));
                            }
                            txtTotal.setText(" ¥" + result.toString() + "元");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }
}

/*
 * Shows the paged list of products waiting to be returned, lets the user select rows, and displays
 * the selected total and count; it can delete selections, send quantity edits, and forward the
 * selected ids to RetCommitOrderActivity. reqRetWaitList fetches a page, gives each product's
 * units a count and a price derived from the minimum unit price, picks the unit matching punit as
 * productUnit, then merges the page and refilters. searchOrder pushes the filtered rows to the
 * adapter and recomputes the total, while the adapter's selection callback keeps mIsCheckedAll and
 * the select-all box in step. Deleting and committing both join the selected refIds with commas; a
 * successful delete reloads page 1.
 */
package com.cyvirel.esunny.mbl.ui.fragment.ret;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.OrderController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetCommitProductToWaitEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetProductEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetUnits;
import com.cyvirel.esunny.mbl.entity.ret.RetWaitProductEntityWapper;
import com.cyvirel.esunny.mbl.ui.activity.ret.RetCommitOrderActivity;
import com.cyvirel.esunny.mbl.ui.adapter.ret.RetWaitProductAdapter;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.event.RetProductEvent;
import com.cyvirel.esunny.mbl.ui.fragment.BaseFragment;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.util.ArrayList;

public class RetWaitFragment extends BaseFragment {

    private RetWaitProductAdapter mAdapter;

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Starts at 1 so initData requests the first page; afterwards it changes only on a successful
     * response.
     */
    private int mCurrentPage = 1;

    /**
     * Allocated in initData before the first request, because the response callback clears and
     * appends without a null check.
     */
    private ArrayList<RetProductEntity> mOrderListData;
    private ArrayList<RetProductEntity> mSearchResultData;
    private OrderController mOrderController;
    private String mOrderStatus;
    private CheckBox mCbSelect;
    private TextView mTvTotal;
    private Button mBtnBill;
    /**
     * Select-all state; flipped by the checkbox click and overwritten by the adapter's selection
     * callback.
     */
    private boolean mIsCheckedAll;
    private EditText mEtSearch;
    private ProductController mProductController;
    /**
     * Delete confirmation dialog, built lazily once and reused; only its title is updated.
     */
    private Dialog mConfDel;

    /**
     * Received after register(this); reloads from page 1.
     */
    public void onEvent(RetProductEvent event) {
        mCurrentPage = 1;
        reqRetWaitList(mCurrentPage);
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ret_todo, container, false);
    }

    /**
     * 初始化视图
     *
     * @param view
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mOrderController = new OrderController();
        // Both controllers must exist before initData and the delete or edit requests use them.
        mProductController = new ProductController();
        register(this);

        initUI();
        initListener();
        initData();
    }

    private void initUI() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_favorite_product);
        mAdapter = new RetWaitProductAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        mTvTotal = (TextView) findViewById(R.id.tv_favorite_total_value);
        mCbSelect = (CheckBox) findViewById(R.id.cb_favorite_select);
        mEtSearch = (EditText) findViewById(R.id.et_ecorder_list);
        mBtnBill = (Button) findViewById(R.id.btn_favorite_bill);

        // Initial button label built from the adapter's selected count before any data loads.
        mBtnBill.setText(getString(R.string.favorite_product_bill, mAdapter.getSelectedCnt()));
    }


    private void initListener() {
        // Both buttons are handled by this fragment's onClick override.
        findViewById(R.id.btn_wait_del_all).setOnClickListener(this);
        mBtnBill.setOnClickListener(this);
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag instead of reading the checkbox; the adapter then checks
                // or unchecks every row.
                mIsCheckedAll = !mIsCheckedAll;
                mAdapter.setCheckAll(mIsCheckedAll);
                updateTotalPrice();
            }
        });
        mAdapter.setCheckboxSelectChangedListener(new CheckboxSelectedCallback() {
            @Override
            public void onSelectChanged(boolean isSelectAll) {
                // The adapter reports whether every row is now selected, so unchecking one row
                // also clears the select-all box.
                mIsCheckedAll = isSelectAll;
                mCbSelect.setChecked(isSelectAll);
                updateTotalPrice();
            }
        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mCurrentPage = 1;
                reqRetWaitList(mCurrentPage);
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter advances only when the next page loads.
                reqRetWaitList(mCurrentPage + 1);
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters loaded rows on each keystroke; the server request ignores the search
                // text.
                searchOrder();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 刷新总计金额
     */
    public void updateTotalPrice() {
        // Both the total and the button's count come from the adapter's current selection, so this
        // runs after every selection or list change.
        mTvTotal.setText(calculateTotalPrice());
        mBtnBill.setText(getString(R.string.favorite_product_ret, mAdapter.getSelectedCnt()));
    }

    /**
     * 计算所选商品总价
     *
     * @return
     */
    private String calculateTotalPrice() {
        // Sums count × price of each selected row's productUnit, skipping rows with no productUnit
        // or a zero price. Example: rows of 2 × 3.5 and 1 × 10 give 17, formatted by
        // AppUtil.formatNumber after "￥".
        ArrayList<RetProductEntity> sList = mAdapter.getSelectedItem();
        double total = 0;
        for (RetProductEntity c : sList) {
            if (c.productUnit != null && c.productUnit.price != 0) {
                total += c.productUnit.count * c.productUnit.price;
            }
        }
        return new StringBuffer().append("￥").append(AppUtil.formatNumber(total)).toString();
    }

    private void initData() {
        // The list must exist before reqRetWaitList's callback clears or appends to it.
        if (mOrderListData == null) {
            mOrderListData = new ArrayList<RetProductEntity>();
        }
        reqRetWaitList(mCurrentPage);
    }


    /**
     * Rebuilds mSearchResultData: empty text keeps every row, otherwise a row is kept when partno,
     * npartno or pname contains the text case-sensitively; it then refreshes the total and count
     * for the new adapter contents.
     */
    public void searchOrder() {
        String txt = mEtSearch.getText().toString();
        if (mOrderListData != null) {
            if (mSearchResultData == null) {
                mSearchResultData = new ArrayList<RetProductEntity>();
            }
            mSearchResultData.clear();
            for (RetProductEntity e : mOrderListData) {
                if (!TextUtils.isEmpty(txt)) {
                    if (e.partno.contains(txt) || e.npartno.contains(txt) || e.pname.contains(txt)) {
                        mSearchResultData.add(e);
                    }
                } else {
                    mSearchResultData.add(e);
                }
            }
            mAdapter.setListData(mSearchResultData);
            updateTotalPrice();
        }
    }

    /**
     * 获取待退货商品列表
     *
     * @param cPage 当前的页码
     */
    private void reqRetWaitList(final int cPage) {
        // Only page-1 loads show the blocking dialog.
        if (cPage == 1)
            showLoadingDialog("正在获取订单列表...");
        // The name filter sent to the server is always null, so filtering happens only locally in
        // searchOrder.
        String pname = null;
        mOrderController.reqRetWaitList(cPage, pname, mOrderStatus, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    RetWaitProductEntityWapper entity = (RetWaitProductEntityWapper) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        // Status "0" is success; only here does mCurrentPage take the requested
                        // page, even when that page is empty.
                        if ("0".equals(entity.status)) {
                            mCurrentPage = cPage;
                            // Clearing on page 1 makes a refresh or a post-delete reload replace
                            // the list.
                            if (cPage == 1) {
                                mOrderListData.clear();
                            }
                            if (entity.data != null && !entity.data.isEmpty()) {
                                // Each unit gets the product's qty as its count and
                                // getMinUnitPrice() × prate as its price. Example: a minimum price
                                // of 2.0 and a prate of 12 give a unit price of 24.0.
                                for (RetProductEntity p : entity.data) {
                                    for (RetUnits u : p.units) {
                                        u.count = p.qty;
                                        u.price = p.getMinUnitPrice() * u.prate;
                                    }
                                }
                                // Picks the first unit whose unit equals punit as productUnit; if
                                // none matches, productUnit is not set here, and
                                // calculateTotalPrice skips rows whose productUnit is null.
                                for (RetProductEntity p : entity.data) {
                                    for (RetUnits u : p.units) {
                                        if (u.unit.equals(p.punit)) {
                                            p.productUnit = u;
                                            break;
                                        }
                                    }
                                }
                                mOrderListData.addAll(entity.data);
                            } else {
                                showToast("没有更多数据");
                            }
                            // Reapplies the current filter and total to the merged list.
                            searchOrder();
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
                // Runs on every outcome, so the pull indicator stops in all cases.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 请求更改产品数量
     */
    public void reqRetModPorductWaitList(RetProductEntity lineProduct) {
        // Sends the edited line as a one-element list through reqRetAddProductToWaitList.
        showLoadingDialog(null);
        ArrayList<RetCommitProductToWaitEntity> data = new ArrayList<>();
        // A null line sends an empty list.
        if (lineProduct != null) {
            data.add(new RetCommitProductToWaitEntity(lineProduct));
        }
        mProductController.reqRetAddProductToWaitList(data, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity entity = (BaseResEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        // On success only a toast is shown; the list is not reloaded.
                        if ("0".equals(entity.status)) {
                            showToast("编辑数量成功");
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 删除商品
     */
    public void reqRetWaitProductDel(ArrayList<RetProductEntity> waitList) {
        showLoadingDialog(null);
        // Joins refIds as "7,9" for refIds 7 and 9, and deleteCharAt drops the trailing comma;
        // callers pass a non-empty list, which onClick checks before opening the confirm dialog.
        StringBuffer sbf = new StringBuffer();
        for (RetProductEntity w : waitList) {
            sbf.append(w.refId).append(",");
        }
        sbf.deleteCharAt(sbf.length() - 1);
        mProductController.reqRetWaitProductDel(sbf.toString(), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity entity = (BaseResEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        // Reloads from page 1 so the deleted rows disappear from the list.
                        if ("0".equals(entity.status)) {
                            mCurrentPage = 1;
                            reqRetWaitList(mCurrentPage);
                            showToast("删除商品成功");
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 主要用于删除商品确认框
     *
     * @param title
     */
    private void confirmDelete(String title) {
        // The listener reads the adapter's selection at click time, so the reused dialog deletes
        // whatever is selected when it is confirmed.
        if (mConfDel == null) {
            mConfDel = CustomDialog.createCommonCustomDialog(getActivity(), title, getActivity().getString(R.string.common_cancel), getActivity().getString(R.string.common_delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed for every button before the choice is checked.
                    dialog.dismiss();
                    switch (which) {
                        // Only the button code BUTTON_RIGHT deletes. Any other button just dismisses.
                        case CustomDialog.BUTTON_RIGHT:
                            reqRetWaitProductDel(mAdapter.getSelectedItem());
                            break;
                    }

                }
            });
        }
        // The title is set on every call because the dialog is reused.
        CustomDialog.setDialogTitle(mConfDel, title);
        mConfDel.show();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first.
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.btn_favorite_bill) {//退货
            ArrayList<RetProductEntity> commitList = mAdapter.getSelectedItem();
            if (commitList != null && !commitList.isEmpty()) {
                // Selected refIds are joined the same way as for deletion and passed under
                // "commit_ret_orderids".
                StringBuffer sbf = new StringBuffer();
                for (RetProductEntity w : commitList) {
                    sbf.append(w.refId).append(",");
                }
                sbf.deleteCharAt(sbf.length() - 1);
                startAnimActivity(new Intent(getActivity(), RetCommitOrderActivity.class).putExtra("commit_ret_orderids", sbf.toString()));
            } else {
                showToast("请选择商品进行提交");
            }
        } else if (viewId == R.id.btn_wait_del_all) {//删除所选商品
            ArrayList<RetProductEntity> delList = mAdapter.getSelectedItem();
            // The non-empty check here keeps reqRetWaitProductDel from receiving an empty list.
            if (delList != null && !delList.isEmpty()) {
                confirmDelete("确认删除?");
            } else {
                showToast("请选择品项进行删除");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach this fragment.
        unregister(this);
        super.onDestroy();
    }
}

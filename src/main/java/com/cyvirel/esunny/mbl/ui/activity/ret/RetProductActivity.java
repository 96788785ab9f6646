/*
 * Shows the products from the user's placed orders as a selectable, searchable list and submits
 * the checked lines to the pending-return list. onCreate builds the views, wires the listeners,
 * then loads page 1. Each loaded page's order headers are flattened into product lines in
 * mOrderListData, which searchOrder filters by the search box text and hands to the adapter. The
 * adapter's checkbox changes and the select-all box both end in updateTotalPrice. A successful
 * submit posts an event and reloads from page 1, which clears the collected lines before refilling
 * them.
 */
package com.cyvirel.esunny.mbl.ui.activity.ret;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetCommitProductToWaitEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetUnits;
import com.cyvirel.esunny.mbl.entity.ret.RetWaitOrderEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.ret.RetProductListAdapter;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.event.RetProductEvent;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.util.ArrayList;

/**
 * 退货单 - 添加商品列表
 */
public class RetProductActivity extends BaseActivity{
    private RetProductListAdapter mAdapter;                                 //适配器
    private PullToRefreshListView mPullRefreshListView;
    private TextView mTvTotal;                                      //总价
    private CheckBox mCbSelect;                                             //是否全选
    private EditText mEtSearch;
    private Button mBtnBill;

    /**
     * Mirrors the select-all state: a click on the box toggles it, and the adapter callback
     * overwrites it with the adapter's own answer, so the two stay in step.
     */
    private boolean mIsCheckedAll;
    private ProductController mProductController;

    // reqRetProductList 返回
    private ArrayList<RetWaitOrderEntity.RetOrderProductLine>  mOrderListData;  // 请求到的已下单商品
    /**
     * Reused across searches: cleared and refilled in place, and the same instance is passed to
     * the adapter each time.
     */
    private ArrayList<RetWaitOrderEntity.RetOrderProductLine> mSearchResultData;// 经过模糊搜索过滤后显示的商品
    /**
     * Starts at 1. A loaded pull-up page raises it, and a successful submit resets it to 1.
     */
    private int mCurrentPage = 1;   // 当前列表加载的页数
    private String mOrderStatus;    // 订单状态
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ret_product_list);

        mProductController = new ProductController();

        // Order matters: listeners attach to views and the adapter created in initUI, and initData
        // comes last so request callbacks find every view ready.
        initUI();
        initListener();
        initData();
    }

    private void initUI(){
        // 初始化 Title
        initTitleBarForLeft("我的订单商品");

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_favorite_product);
        mAdapter = new RetProductListAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        mTvTotal = (TextView) findViewById(R.id.tv_favorite_total_value);
        mCbSelect = (CheckBox) findViewById(R.id.cb_favorite_select);
        mEtSearch = (EditText) findViewById(R.id.et_ecorder_list);
        mBtnBill = (Button) findViewById(R.id.btn_favorite_bill);
        // The label is formatted with the adapter's selected count and refreshed by
        // updateTotalPrice whenever the selection changes.
        mBtnBill.setText(getString(R.string.favorite_product_add_wait, mAdapter.getSelectedCnt()));
    }

    private void initListener(){
        mBtnBill.setOnClickListener(this);
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the field instead of reading the CheckBox, so it relies on the adapter
                // callback keeping the field accurate.
                mIsCheckedAll = !mIsCheckedAll;
                mAdapter.setCheckAll(mIsCheckedAll);
                updateTotalPrice();
            }
        });

        // checkbox选择改变时更新列表下方的Total、{立即下单}
        mAdapter.setCheckboxSelectChangedListener(new CheckboxSelectedCallback() {
            @Override
            public void onSelectChanged(boolean isSelectAll) {
                // Keeps the field in sync with the adapter: if the user unchecks one row,
                // isSelectAll is false, so the next click on the select-all box checks every row.
                mIsCheckedAll = isSelectAll;
                mCbSelect.setChecked(isSelectAll);

                updateTotalPrice();
            }
        });

        // 下拉刷新后不更新数据， 上拉加载更多订单
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is requested; the field takes that page only once it loads.
                reqRetProductList(mCurrentPage + 1);
            }
        });

        // 添加文字改变监听
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters the whole loaded set on every keystroke.
                searchOrder();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 更新列表底部的总价
     */
    public void updateTotalPrice() {
        mTvTotal.setText(calculateTotalPrice());
        mBtnBill.setText(getString(R.string.favorite_product_add_wait, mAdapter.getSelectedCnt()));
    }

    // 计算合计价格
    private String calculateTotalPrice(){
        // Only selected lines count toward the total.
        ArrayList<RetWaitOrderEntity.RetOrderProductLine> sList = mAdapter.getSelectedItem();
        double total = 0;

        for(RetWaitOrderEntity.RetOrderProductLine c : sList) {
            // Lines with no unit matching their own unit name are skipped; see reqRetProductList.
            if(c.productUnit == null) {
                continue;
            }
            if(c.productUnit.price == 0){
                continue;
            }
            // Count is the line's ordered quantity and price is the scaled unit price set during
            // loading, e.g. count 3 at price 2.5 adds 7.5.
            total += c.productUnit.count * c.productUnit.price;
        }
        return new StringBuffer().append("￥").append(AppUtil.formatNumber(total)).toString();
    }

    // 初始化
    private void initData() {
        // Created once; later loads clear or append to this same list.
        if(mOrderListData == null) {
            mOrderListData = new ArrayList<RetWaitOrderEntity.RetOrderProductLine>();
        }

        // 查询已下单的商品
        reqRetProductList(mCurrentPage);
    }

    /**
     * 模糊查询，设置列表的商品
     */
    public void searchOrder(){
        String txt = mEtSearch.getText().toString();
        //如果源数据不为空则进行过滤
        if(mOrderListData != null){
            if(mSearchResultData == null){
                mSearchResultData = new ArrayList<RetWaitOrderEntity.RetOrderProductLine>();
            }
            mSearchResultData.clear();//清除过滤器

            for(RetWaitOrderEntity.RetOrderProductLine e : mOrderListData){
                //判断如果传入的关键字不为空则进行过滤否则加入原始数据
                if(!TextUtils.isEmpty(txt)){
                    if(e.partno.contains(txt) || e.npartno.contains(txt)
                            || e.pname.contains(txt) || e.ordercode.contains(txt)){
                        mSearchResultData.add(e);
                    }
                }else {
                    mSearchResultData.add(e);
                }
            }
            // The guard above never skips in practice once initData has run, since initData
            // creates mOrderListData before the first request.
            mAdapter.setListData(mSearchResultData);
        }
    }

    /**
     * 获取可选商品
     * @param cPage
     */
    private void reqRetProductList(final int cPage) {
        // The dialog appears for the first page and for the reload after a submit.
        if(cPage == 1) {
            showLoadingDialog("正在获列表...");
        }
        // Both are sent as null; narrowing by name or order code happens locally in searchOrder.
        String pname = null;
        String orderCode = null;

        mProductController.reqRetProductList(
                cPage, pname, orderCode, mOrderStatus,
                new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // Runs on every response, though the dialog was only shown for page 1.
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                    mPullRefreshListView.onRefreshComplete();
                    return;
                }

                RetWaitOrderEntity entity = (RetWaitOrderEntity) data;
                // 校验Cookie过期
                if (isCookieInvalid(entity)) {
                    showCookieTimeoutTims(entity);
                } else if ("0".equals(entity.status)) {
                    // The page advances only on status "0", so a failed pull-up retries the same
                    // page next time; a null data list still advances it.
                    mCurrentPage = cPage;
                    if(cPage == 1) {
                        // Page 1 replaces the collected lines; later pages append to them.
                        mOrderListData.clear();
                    }
                    ArrayList<RetWaitOrderEntity.RetOrderHeader> hList = entity.data;
                    if(hList != null) {
                        for(RetWaitOrderEntity.RetOrderHeader header : hList) {
                            ArrayList<RetWaitOrderEntity.RetOrderProductLine> lList = header.orderLines;
                            for(RetWaitOrderEntity.RetOrderProductLine p : lList) {
                                // 设置 最小单位转换包装单位 的价格
                                for(RetUnits u : p.units) {
                                    // Every unit of a line gets the line's quantity parsed as an
                                    // int, and a price of the minimum-unit price times prate, e.g.
                                    // 2.0 with prate 12 gives 24.0 per package.
                                    u.count = Integer.parseInt(p.qty);
                                    u.price = p.getMinUnitPrice() * u.prate;
                                }
                            }
                            // Second pass: the first unit whose name equals the line's unit
                            // becomes productUnit; if none matches, productUnit is not assigned
                            // here.
                            for(RetWaitOrderEntity.RetOrderProductLine p : lList) {
                                for(RetUnits u : p.units) {
                                    if(u.unit.equals(p.unit)) {
                                        p.productUnit = u;
                                        break;
                                    }
                                }
                                // Copies the header's order code onto each line so searchOrder can
                                // match on it.
                                p.ordercode = header.ordercode;
                            }

                            mOrderListData.addAll(lList);
                        }
                    }else {
                        // A response without headers is treated as the end of paging.
                        showToast("没有更多数据");
                    }

                    // 从所有订单中模糊查询商品
                    searchOrder();
                } else {
                    showDialog(entity.getErrorMsg());
                }

                // Ends the pull-up indicator. The early return on null data ends it itself.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 将选择的商品添加到待退货列表
     * @param lineList
     */
    public void reqRetAddProductToWaitList(ArrayList<RetWaitOrderEntity.RetOrderProductLine> lineList) {
        showLoadingDialog(null);

        // Each selected line is wrapped in a commit entity; a null list sends an empty batch.
        ArrayList<RetCommitProductToWaitEntity> data = new ArrayList<RetCommitProductToWaitEntity>();
        if(lineList != null) {
            for(RetWaitOrderEntity.RetOrderProductLine line : lineList) {
                data.add(new RetCommitProductToWaitEntity(line));
            }
        }
        mProductController.reqRetAddProductToWaitList(data, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                    return;
                }

                BaseResEntity entity = (BaseResEntity) data;
                // 校验Cookie过期
                if (isCookieInvalid(entity)) {
                    showCookieTimeoutTims(entity);
                } else if ("0".equals(entity.status)) {
                    // Posts the event for other listeners, then resets to page 1 so the reload
                    // clears the list and shows only what the server still returns.
                    post(new RetProductEvent());
                    mCurrentPage = 1;
                    reqRetProductList(mCurrentPage);

                    showToast("已成功提交到待退货");
                }else {
                    showDialog(entity.getErrorMsg());
                }

                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.btn_favorite_bill) {
            ArrayList<RetWaitOrderEntity.RetOrderProductLine> lineList = mAdapter.getSelectedItem();
            // An empty selection shows a toast and sends nothing.
            if(lineList == null || lineList.isEmpty()) {
                showToast("请选择商品进行提交");
            }else {
                reqRetAddProductToWaitList(lineList);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout is set directly by setContentView in onCreate.
        return 0;
    }
}

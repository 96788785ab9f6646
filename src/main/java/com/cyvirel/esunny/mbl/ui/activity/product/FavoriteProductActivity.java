/*
 * Lists the user's saved products in a paged pull-to-refresh list. The user can tick items to see
 * a running total, delete the ticked items on the server, or pass them to the order commit screen.
 * mCurrentPage tracks the newest page requested: page 1 clears the list and loads it afresh, later
 * pages are appended, and a failed later page is rolled back. Ticked state is held by the adapter;
 * the select-all checkbox and the adapter callback keep mIsCheckedAll in step, and each change
 * recomputes the total and the bill button label. A FlashMyProduct event or a successful delete
 * reloads from page 1, and reqAddCart posts a CartEvent after a successful add.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.entity.me.FlashMyProduct;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.OrderCommitActivity;
import com.cyvirel.esunny.mbl.ui.adapter.FavoriteProductAdapter;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

public class FavoriteProductActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    private FavoriteProductAdapter mAdapter;
    private ProductController mProductController;
    private CartController mCartController;
    /**
     * One-based index of the newest page requested; pull-up raises it before the response arrives.
     */
    private int mCurrentPage = 1;
    private CheckBox mCbSelect;
    private Dialog mConfDel;
    private Button mBtnBill;
    /**
     * Mirrors the select-all state so a checkbox click can toggle it without reading the checkbox.
     */
    private boolean mIsCheckedAll;
    /**
     * Pages accumulate in this one list, and the same instance is handed to the adapter on each
     * load.
     */
    private ArrayList<ResProductEntity.ProductEntity> mProductListData;
    private TextView mTvTotal;
    private RelativeLayout no_product_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_product);

        register(this);

        mProductController = new ProductController();
        mCartController = new CartController();
        initUI();
        initListener();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register(this) in onCreate, so events stop after destruction.
        unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    private void initUI() {
        initTitleBarForLeft("我的商品");
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_favorite_product);
        mAdapter = new FavoriteProductAdapter(mContext);
        mPullRefreshListView.setAdapter(mAdapter);
        mTvTotal = (TextView) findViewById(R.id.tv_favorite_total_value);
        no_product_layout = (RelativeLayout) findViewById(R.id.no_product_layout);
        mCbSelect = (CheckBox) findViewById(R.id.cb_favorite_select);
        mBtnBill = (Button) findViewById(R.id.btn_favorite_bill);
        // Sets the bill label from the adapter's selected count before any data has loaded.
        mBtnBill.setText(getString(R.string.favorite_product_bill, mAdapter.getSelectedCnt()));
    }

    private void initListener() {

        findViewById(R.id.btn_favorite_del_all).setOnClickListener(this);
        mBtnBill.setOnClickListener(this);

        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is toggled instead of read from the checkbox; the adapter callback
                // below sets both flag and checkbox when the selection changes from the list rows.
                mIsCheckedAll = !mIsCheckedAll;
                mAdapter.setCheckAll(mIsCheckedAll);
                updateTotalPrice();
            }
        });

        mAdapter.setCheckboxSelectChangedListener(new CheckboxSelectedCallback() {
            @Override
            public void onSelectChanged(boolean isSelectAll) {
                mIsCheckedAll = isSelectAll;
                mCbSelect.setChecked(isSelectAll);

                updateTotalPrice();
            }
        });

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // The page is advanced before the response arrives; a failed load rolls it
                // back.
                reqProductList(++mCurrentPage);
            }
        });
    }

    /**
     * 更新结算区总额
     */
    public void updateTotalPrice() {
        // Called after every selection change and after each load, so the total and the button
        // count always reflect the adapter's current selection.
        mTvTotal.setText(calculateTotalPrice());
        mBtnBill.setText(getString(R.string.favorite_product_bill, mAdapter.getSelectedCnt()));
    }

    /**
     * 计算已选商品总额
     */
    private String calculateTotalPrice() {
        ArrayList<ResProductEntity.ProductEntity> sList = mAdapter.getSelectedItem();
        // Sums count times unit price over ticked items; e.g. counts 2 and 1 at prices "3.5" and
        // "10" give 2×3.5 + 1×10 = 17.0.
        double total = 0;
        for (ResProductEntity.ProductEntity c : sList) {
            // Items with no chosen unit or no price add nothing, and a price string that is not
            // numeric makes parseDouble throw.
            if (c.productUnit != null) {
                int qty = c.productUnit.count;
                if (c.productUnit.price != null) {
                    double price = Double.parseDouble(c.productUnit.price);
                    total += qty * price;// qty X 单价
                }
            }
        }

        // The sum is formatted by AppUtil.formatNumber and prefixed with the yuan sign.
        return new StringBuffer().append("￥").append(AppUtil.formatNumber(total)).toString();
    }

    private void initData() {
        // Created before the first request because the response callback appends into it.
        mProductListData = new ArrayList<>();
        reqProductList(mCurrentPage);
    }

    public void onEvent(FlashMyProduct en) {
        // Reloads from page 1.
        mCurrentPage = 1;
        // Uses the same request path as the first load, so page 1 clears the list and shows the
        // loading dialog.
        reqProductList(mCurrentPage);
    }

    private void reqProductList(int currentPage) {
        // Only page 1 shows the loading dialog; later pages rely on the pull-to-refresh indicator,
        // though every response still calls hideLoadingDialog.
        if (currentPage == 1) {
            showLoadingDialog(null);
        }

        // Captured so the callback knows which page it answers, even if mCurrentPage has moved on.
        final int reqCurrentPage = currentPage;
        mProductController.reqMyProductList(currentPage, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    // Rolls back only if this failed page is still the newest one; e.g. with pages
                    // 2 and 3 pending, a failure of page 2 after mCurrentPage became 3 leaves it
                    // at 3, and page 1 is never rolled back.
                    if (reqCurrentPage > 1 && reqCurrentPage == mCurrentPage)
                        mCurrentPage--;
                    showDialog("网络或服务器异常");
                } else {
                    ResProductEntity entity = (ResProductEntity) data;

                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        if ("0".equals(entity.status)) {
                            ArrayList<ResProductEntity.ProductEntity> result = entity.data;
                            // The list is cleared even when page 1 returns nothing, so an empty
                            // first page leads to the empty-state layout below.
                            if (reqCurrentPage == 1)
                                mProductListData.clear();
                            if (result != null && !result.isEmpty()) {
                                mPullRefreshListView.setVisibility(View.VISIBLE);
                                no_product_layout.setVisibility(View.GONE);
                                for (ResProductEntity.ProductEntity e : result) {
                                    if (e.units != null && !e.units.isEmpty()) {
                                        for (ResProductEntity.ProductUnits u : e.units) {
                                            // Each unit's quantity starts at 1, so a freshly
                                            // loaded item adds one unit's price to the total.
                                            u.count = 1;
                                        }
                                    }
                                }
                                for (ResProductEntity.ProductEntity e : result) {
                                    if (e.units != null && !e.units.isEmpty()) {
                                        // The first unit becomes the item's chosen unit; items
                                        // with no units keep a null productUnit and are skipped by
                                        // calculateTotalPrice.
                                        e.productUnit = e.units.get(0);
                                    }
                                }
                                mProductListData.addAll(result);
                            }
                            // Checks the accumulated list, so an empty later page does not hide
                            // products already shown.
                            if (mProductListData == null || mProductListData.size() == 0) {
                                mPullRefreshListView.setVisibility(View.GONE);
                                no_product_layout.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setListData(mProductListData);
                            // Recomputed because the reloaded data can change prices and the
                            // selection.
                            updateTotalPrice();
                        } else {
                            if (reqCurrentPage > 1 && reqCurrentPage == mCurrentPage)
                                mCurrentPage--;
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
                // Runs on every outcome, including failures and expired cookies, so the pull
                // indicator always stops.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    public void reqAddCart(ResProductEntity.ProductEntity product) {
        String prodid = product.prodid;

        // The chosen unit's fields are sent, so the quantity and price are those currently set on
        // productUnit.
        String quantity = String.valueOf(product.productUnit.count);//数量
        String priceno = product.productUnit.priceno;//计量单位编码
        String unit = product.productUnit.unit;//计量单位名称
        String price = product.productUnit.price;//计量单位售价
        String deptId = product.deptId;//店面部门id
        String dpid = product.dpid;//计量单位DPID
        showLoadingDialog(null);
        mCartController.reqAddCart(prodid, quantity, unit, priceno, price, deptId, dpid, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    CartCntEntity entity = (CartCntEntity) data;

                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else {
                        if ("0".equals(entity.status)) {
                            ToastUtil.showLongToast(mContext, "添加成功");
                            // Tells other screens subscribed to CartEvent that the cart changed.
                            post(new CartEvent());
                        } else
                            showDialog(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 我的商品列表删除操作
     */
    private void reqDeleteProduct() {
        ArrayList<ResProductEntity.ProductEntity> sList = mAdapter.getSelectedItem();
        // Checked again here even though onClick already guards the delete button.
        if (sList == null || sList.isEmpty()) {
            showToast("请选择商品进行删除");
            return;
        }

        StringBuffer bpid = new StringBuffer();
        // Joins the bpids with commas and then drops the trailing comma; e.g. bpids 11 and 12 give
        // "11,12". The list is known to be non-empty, so deleteCharAt always has a character to
        // remove.
        for (ResProductEntity.ProductEntity p : sList) {
            bpid.append(p.bpid).append(",");
        }
        bpid.deleteCharAt(bpid.length()-1);
        showLoadingDialog(null);
        mProductController.reqDeleteProduct(bpid.toString(), new SimpleCallback() {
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
                        if ("0".equals(entity.status)) {
                            showToast("删除成功");
                            // After a delete the list is reloaded from page 1 rather than edited
                            // locally, which also resets paging.
                            mCurrentPage = 1;
                            reqProductList(mCurrentPage);
                        } else
                            showDialog(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    private void confirmDelete(String title) {
        // The dialog and its listener are built once and reused, and only the title is refreshed
        // on each call.
        if (mConfDel == null) {
            mConfDel = CustomDialog.createCommonCustomDialog(mContext, title, mContext.getString(R.string.common_cancel), mContext.getString(R.string.common_delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        // button code passed by CustomDialog for the confirm button
                        case CustomDialog.BUTTON_RIGHT:
                            // Only the confirm button triggers the delete; any other button just
                            // closes the dialog.
                            reqDeleteProduct();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        CustomDialog.setDialogTitle(mConfDel, title);
        mConfDel.show();
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's click handling runs first, then this switch handles the delete and bill
        // buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_favorite_del_all:
                ArrayList<ResProductEntity.ProductEntity> sList = mAdapter.getSelectedItem();
                if (sList==null || sList.isEmpty())
                    showToast("请选择商品进行删除");
                else
                    confirmDelete("确认删除?");
                break;
            case R.id.btn_favorite_bill:
                ArrayList<ResProductEntity.ProductEntity> pList = mAdapter.getSelectedItem();
                // The ticked list is passed as the extra "product_commit_list", together with the
                // value 8 under "extra_2_commit_detail".
                if (pList==null || pList.isEmpty())
                    showToast("请选择商品进行提交");
                else
                    startAnimActivity(new Intent(mContext, OrderCommitActivity.class)
                            .putExtra("product_commit_list", pList)
                            .putExtra("extra_2_commit_detail", 8));
                break;
        }
    }

}

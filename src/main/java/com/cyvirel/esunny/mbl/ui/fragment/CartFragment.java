/*
 * Shows the shopping cart in a pull-to-refresh list, loads it through CartController, and lets the
 * user select items to check out or delete. Each load, delete and update call shows a loading
 * dialog. Its callback hides the dialog, then checks fragment state, null data, an expired cookie
 * and a status of "0" before it touches any view. A successful delete or update reloads the list.
 * A title-bar toggle switches between edit mode, where the bottom button checks out, and complete
 * mode, where it deletes. Select-all state in mIsCheckedAll is kept in step with the adapter, and
 * each selection change refreshes the shown count and total.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.FlashCartEntity;
import com.cyvirel.esunny.mbl.entity.ResCartEntity;
import com.cyvirel.esunny.mbl.entity.SetIndexTab;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.activity.WebOrderCommitActivity;
import com.cyvirel.esunny.mbl.ui.adapter.CartAdapter;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshBase;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

/**
 * 购物车
 */
public class CartFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Refresh gestures on this list call reqCartList. The load callback stops the refresh
     * indicator on each path except the one where isValidState fails.
     */
    private PullToRefreshListView mListView;
    private CheckBox mCbSelect;
    private Button mBtnBill;
    private LinearLayout linear_bottom;
    private CartAdapter mAdapter;
    private TextView tvSelectNumber, tvSelectTotlaNumber;

    /**
     * Mirrors the select-all checkbox. It is flipped by clicks on that box, overwritten by the
     * adapter's selection callback, and reset to false after each successful non-empty load.
     */
    private boolean mIsCheckedAll;
    private CartController mCartController;

    /**
     * Created once by confirmDelete and reused after that, with only its title replaced on each
     * later call.
     */
    private Dialog mConfDel;

    /** 是否完成 */
    private boolean isComplete = false;

    /**
     * This layout and mCartNoThingLayout are shown in turn: the first when the cart has items, the
     * second when it is empty.
     */
    private LinearLayout mCartLayout;
    private RelativeLayout mCartNoThingLayout;
    private TextView mCartGoShopping;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cartegory, container, false);
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller has to exist before initData calls reqCartList. initUI must run before
        // initListener because the listeners attach to the views it looks up.
        this.mCartController = new CartController();
        // 注册事件监听
        register(this);
        initUI();
        initListener();
        initData();
    }

    /**
     * Called for a posted FlashCartEntity once register(this) has run. It ignores the entity and
     * reloads the whole cart.
     */
    public void onEvent(FlashCartEntity entity) {
        reqCartList();
    }

    private void initUI() {
        initTitleBarForRight("购物车", "编辑");
        mListView = (PullToRefreshListView) findViewById(R.id.lv_favorite_product);
        mAdapter = new CartAdapter(this);
        mListView.setAdapter(mAdapter);
        mCbSelect = (CheckBox) findViewById(R.id.cb_favorite_select);
        mBtnBill = (Button) findViewById(R.id.btn_favorite_bill);
        tvSelectNumber = (TextView) findViewById(R.id.tv_select_number);
        tvSelectTotlaNumber = (TextView) findViewById(R.id.tv_total_money);
        linear_bottom = (LinearLayout) findViewById(R.id.btn_new_classify);

        mCartLayout = (LinearLayout) findViewById(R.id.Cart_Layout);
        mCartNoThingLayout = (RelativeLayout) findViewById(R.id.cart_noThing_layout);
        mCartGoShopping = (TextView) findViewById(R.id.go_shopping);

    }

    private void initListener() {
        // The bill button and the go-shopping link both go to this fragment's onClick(View), which
        // tells them apart by view id.
        mBtnBill.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mCartGoShopping.setOnClickListener(this);

        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the stored flag rather than reading the checkbox, pushes the new state
                // to the adapter, then recomputes both totals from the adapter's selection.
                mIsCheckedAll = !mIsCheckedAll;
                mAdapter.setCheckAll(mIsCheckedAll);
                updateTotalNumber();
                updateTotalMoney();
            }
        });

        mAdapter.setCheckboxSelectChangedListener(new CheckboxSelectedCallback() {

            @Override
            public void onSelectChanged(boolean isSelectAll) {
                // The adapter reports whether every item is now selected after a single checkbox
                // changes, so the header box and the flag follow it.
                mIsCheckedAll = isSelectAll;
                mCbSelect.setChecked(isSelectAll);
                updateTotalNumber();
                updateTotalMoney();
            }
        });

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reqCartList();
            }
        });
    }

    private void updateTotalMoney() {
        // The amount is whatever the adapter computes for the selected items, placed between the
        // "合计：" prefix and the "元" suffix.
        tvSelectTotlaNumber.setText("合计：" + mAdapter.getSelectedProductMoney() + "元");
    }


    public void updateTotalNumber() {
        tvSelectNumber.setText("已选：" + mAdapter.getSelectedProductNum() + "件商品");
    }

    private void initData() {
        reqCartList();
    }

    private void reqCartList() {
        // The callback hides this dialog before its isValidState check, so the dialog is dismissed
        // even when the fragment can no longer update its views.
        showLoadingDialog(null);
        this.mCartController.reqCartList(new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                // When the state is invalid, no view is touched, including the refresh indicator.
                if (!isValidState()) {
                    return;
                }
                // Null data is treated as a network failure and only shows a toast.
                if (data == null) {
                    ToastUtil.showLongToast(getActivity(), R.string.common_neterror);
                } else {
                    ResCartEntity responseEntity = (ResCartEntity)data;
                    // An expired cookie is handled before the status is read, so the status check
                    // applies only to responses with a valid cookie.
                    if (isCookieInvalid(responseEntity)) {
                        showCookieTimeoutTims(responseEntity);
                    } else {
                        if ("0".equals(responseEntity.status)) {
                            // On each successful load the total text is reset to zero. The item
                            // count is recomputed at the end of the load, but the money total is
                            // not.
                            tvSelectTotlaNumber.setText("合计：0.00元");
                            ArrayList<ResCartEntity.CartEntity> result = responseEntity.data;
                            // A null list from the server counts as size 0 and takes the
                            // empty-cart path, so the loop below only runs with a non-null list.
                            int size = result == null ? 0 : result.size();
                            if (size <= 0) {
                                mCartLayout.setVisibility(View.GONE);
                                mCartNoThingLayout.setVisibility(View.VISIBLE);
                                initTitleBarForRight("购物车", "");
                                // 修改购物车数量
                                ((MainActivity) getActivity()).setCartCnt(0);
                                // The empty path stops the refresh and returns before the list is
                                // rebuilt, so the adapter gets no new data here.
                                mListView.onRefreshComplete();
                                return;
                            } else {
                                mCartLayout.setVisibility(View.VISIBLE);
                                mCartNoThingLayout.setVisibility(View.GONE);
                                initTitleBarForRight("购物车", "编辑");
                            }

                            // mSortedCartList and mShortStockList are fields reused on every load,
                            // so they must be emptied first. Otherwise items from the previous
                            // response would be listed twice.
                            mSortedCartList.clear();
                            mShortStockList.clear();
                            // Items with isStoreQty "Y" and isenought "N" go to mShortStockList,
                            // and everything else goes to mSortedCartList. Appending
                            // mShortStockList afterwards moves short-stock items to the end while
                            // keeping their server order within each group. For example,
                            // [A ok, B short, C ok] becomes [A, C, B].
                            for (int x = 0; x < result.size(); x++) {
                                if ("Y".equalsIgnoreCase(result.get(x).isStoreQty)) {
                                    if ("N".equalsIgnoreCase(result.get(x).isenought)) {
                                        mShortStockList.add(result.get(x));
                                    } else {
                                        mSortedCartList.add(result.get(x));
                                    }
                                } else {
                                    mSortedCartList.add(result.get(x));
                                }
                            }
                            mSortedCartList.addAll(mShortStockList);
                            // mSortedCartList is the list the adapter shows, and it is cleared at the
                            // start of the next successful load.
                            mAdapter.setListData(mSortedCartList);

                            // A non-empty load shows the bottom bar and forces the mode back to
                            // edit, so a pending delete mode is cancelled by every reload.
                            if (null != result && result.size() > 0) {
                                linear_bottom.setVisibility(View.VISIBLE);
                                changeEdit();
                            } else {
                                linear_bottom.setVisibility(View.GONE);
                                initTitleBarForRight("购物车", "");
                            }

                            // Selection is cleared after each load. The cart badge is then set
                            // from the adapter's row count, and the selected count is refreshed.
                            mIsCheckedAll = false;
                            mCbSelect.setChecked(mIsCheckedAll);
                            // 修改购物车数量
                            ((MainActivity) getActivity()).setCartCnt(mAdapter
                                    .getCount());

                            updateTotalNumber();
                        } else {
                            // A non-"0" status shows the server's error message in a dialog.
                            showDialog(responseEntity.getErrorMsg());
                        }
                    }
                }
                mListView.onRefreshComplete();
            }
        });
    }

    private ArrayList<ResCartEntity.CartEntity> mSortedCartList = new ArrayList<ResCartEntity.CartEntity>();
    private ArrayList<ResCartEntity.CartEntity> mShortStockList = new ArrayList<ResCartEntity.CartEntity>();

    /**
     * 删除
     */
    private void reqDeleteCart() {
        // Builds a comma-separated id string. For selected ids 12 and 15 the loop gives "12,15,"
        // and deleteCharAt trims it to "12,15". The empty check above means at least one comma
        // exists to remove.
        ArrayList<ResCartEntity.CartEntity> sList = mAdapter.getSelectedItem();
        if (sList == null || sList.isEmpty()) {
            showToast("请选择商品进行删除");
            return;
        }
        StringBuffer cartid = new StringBuffer();
        for (ResCartEntity.CartEntity p : sList) {
            cartid.append(p.cartid).append(",");
        }
        cartid.deleteCharAt(cartid.length() - 1);
        deleteCart(cartid.toString());
    }

    /**
     * 删除购物车
     * 
     * @param cartId
     */
    public void deleteCart(String cartId) {
        // Follows the same callback order as reqCartList, except that null data shows a dialog
        // instead of a toast. A successful delete shows a toast and reloads the cart, and that
        // reload resets the selection.
        showLoadingDialog(null);
        this.mCartController.reqDeleteCart(cartId, new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (!isValidState()) {
                    return;
                }
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity responseEntity = (BaseResEntity)data;
                    if (isCookieInvalid(responseEntity)) {
                        showCookieTimeoutTims(responseEntity);
                    } else {
                        if ("0".equals(responseEntity.status)) {
                            showToast("删除成功");
                            reqCartList();
                        } else {
                            showDialog(responseEntity.getErrorMsg());
                        }
                    }

                }
            }
        });
    }

    /**
     * 修改购物车内某个商品
     */
    public void reqCardUpdate(String cartid, String quantity, String unit) {
        // Sends the cart id, quantity and unit to the controller. Success reloads the whole cart
        // rather than patching the changed row.
        showLoadingDialog(null);
        this.mCartController.reqCardUpdate(cartid, quantity, unit, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (!isValidState()) {
                    return;
                }
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    BaseResEntity responseEntity = (BaseResEntity)data;
                    if (isCookieInvalid(responseEntity)) {
                        showCookieTimeoutTims(responseEntity);
                    } else {
                        if ("0".equals(responseEntity.status)) {
                            // markUnitChange() sets this flag before a unit change. A successful
                            // update then resets the displayed total once and clears the flag, so
                            // later updates are unaffected.
                            if(isChangeUnit){
                                isChangeUnit = false;
                                tvSelectTotlaNumber.setText("合计：0.00元");
                            }
                            reqCartList();
                        } else {
                            showDialog(responseEntity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    private void confirmDelete(String title) {
        // The listener is built only on first use. On later calls only the title is changed by
        // setDialogTitle.
        if (mConfDel == null) {
                mConfDel = CustomDialog.createCommonCustomDialog(getActivity(), title,
                        getActivity().getString(R.string.common_cancel),
                        getActivity().getString(R.string.common_delete),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before the button value is checked.
                                dialog.dismiss();
                                // Only the button value BUTTON_RIGHT triggers the delete. Any other value
                                // just dismisses the dialog.
                                switch (which) {
                                /* 点击确定按钮 */
                                    case CustomDialog.BUTTON_RIGHT:
                                        reqDeleteCart();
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

    private void changeEditOrComplete() {
        // isComplete true means delete mode is showing, so the toggle returns to edit mode, and
        // the reverse.
        if (isComplete) {
            changeEdit();
        } else {
            changeComplete();
        }
    }

    /*
     * 当前状态变成编辑状态
     */
    private void changeEdit() {
        // Edit mode: the right title text reads "编辑" and the bottom button leads to checkout.
        isComplete = false;
        initTitleBarForRight("购物车", "编辑");
        mBtnBill.setText("去 结 算");
    }

    /*
     * 当前状态变成完成状态
     */
    private void changeComplete() {
        // Complete mode: the right title text reads "完成" and the bottom button deletes the
        // selected items.
        isComplete = true;
        initTitleBarForRight("购物车", "完成");
        mBtnBill.setText("删 除");
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it drops back to edit mode and reloads, so the
        // cart reflects changes made elsewhere.
        if (!hidden) {
            changeEdit();
            reqCartList();
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. The switch below then acts only on the three ids
        // it lists.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_favorite_bill:
                // Delete mode needs at least one selected item before the confirm dialog opens.
                // The same check runs again in reqDeleteCart.
                if (isComplete) {
                    ArrayList<ResCartEntity.CartEntity> sList = mAdapter.getSelectedItem();
                    if (sList == null || sList.isEmpty()) {
                        showToast("请选择商品进行删除");
                        return;
                    }
                    confirmDelete("确认删除?");
                } else {
                    final ArrayList<ResCartEntity.CartEntity> cList = mAdapter.getSelectedItem();
                    if (cList == null || cList.isEmpty()) {
                        showToast("请选择商品进行提交");
                        return;
                    }
                    // Checkout is blocked when hasStorage reports insufficient stock for the
                    // selection. Dismissing the warning reloads the cart so the stock flags and
                    // sort order are current.
                    boolean canBill = mAdapter.hasStorage(cList);
                    if (!canBill) {
                        showDialog("部分商品库存不足，请修改商品数量", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                reqCartList();
                            }
                        });
                        return;
                    }
                    // Opens the order screen. No selected items are passed to it here.
                    startAnimActivity(WebOrderCommitActivity.class);
                }
                break;
            // The title bar's right-hand button switches between edit and complete mode.
            case R.id.rl_title_bar_right:
                changeEditOrComplete();
                break;
            case R.id.go_shopping:
                // Posts a SetIndexTab event carrying 2 instead of starting an activity.
                post(new SetIndexTab(2));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no FlashCartEntity event can start a reload while the lists are
        // being cleared.
        unregister(this);
        mSortedCartList.clear();
        mShortStockList.clear();
        super.onDestroy();
    }

    /**
     * Set by markUnitChange and cleared only in reqCardUpdate's success branch. If that update
     * fails, the flag stays set until the next successful update.
     */
    private boolean isChangeUnit = false;
    public void markUnitChange() {
        isChangeUnit = true;
    }

}

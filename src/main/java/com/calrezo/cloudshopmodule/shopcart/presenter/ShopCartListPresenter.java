/*
 * Drives the shopping cart list screen. It asks cart models for data and receives their results as
 * EventBus events. It keeps check marks, per-supplier group balances, the cart total and the
 * bottom-bar count in step with the user's taps. onAttachView registers on the bus and creates the
 * progress bar, and setView must run before any flag-2 or flag-3 event or click handler, since
 * those paths use the adapter and widgets it supplies. Price paths sum price times quantity of a
 * group's checked goods and subtract tier discounts read from that group's section map, while
 * calculateToatalPrice adjusts a stored group balance by one line.
 */
package com.calrezo.cloudshopmodule.shopcart.presenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.shopcart.adapter.CartAdapter;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartBatchDeleteModel;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartRequestModel;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartSettleModel;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartUpDataAndDeleteModel;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Goods;
import com.calrezo.cloudshopmodule.shopcart.model.entity.BatchDeleteEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.BatchUpDateEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleSuccessEntity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ConfirmOrderActivity;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;
import com.calrezo.cloudshopmodule.shopcart.viewui.dialog.OrderErrorDialog;
import com.calrezo.cloudshopmodule.shopcart.viewui.interfaces.CartListView;
import com.calrezo.commonframework.view.NetProgressBar;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车列表页面的presenter
 */
public class ShopCartListPresenter extends Presenter<CartListView> {

    /**
     * The same view handed to onAttachView, kept for the loadingList, upDataList and
     * updateDeleteBg calls.
     */
    private CartListView mView;
    /**
     * Last cart snapshot taken from a flag-1 or flag-3 event. It is null until the first load and
     * again after claer, and that null check is how onResume picks flag 1 over flag 3.
     */
    private Cart mLoadingEntity;
    private DialogPlus dialogPlus;
    /**
     * These bottom-bar widgets are null until setView runs. The flag-2 and flag-3 event branches
     * and every click handler dereference them.
     */
    private CheckBox mBottomCheckAll;
    private NetProgressBar mProgressBar;
    private TextView mBottomTotal, mBottomCount;
    /**
     * Receives the single goods whose quantity changed on each flag-2 event, so it must be set
     * before the first quantity update returns.
     */
    private GoodsAmountChangedListener mGoodsAmountChangedListener;
    /**
     * Its getLists groups and getCart total are the live state that every click handler edits and
     * recomputes.
     */
    private CartAdapter mCartAdapter;

    private boolean all_flag_account = true;

    /**
     * Implemented by the host to react after a quantity change has been merged into the stored
     * snapshot.
     */
    public interface GoodsAmountChangedListener {
        void goodsAmountChange(Goods goods);
    }

    /**
     * Creates the progress bar from the attached context and registers for bus events. The
     * registration is undone in onDestroy, so the onEvent methods run only between attach and
     * destroy.
     */
    @Override
    protected void onAttachView(CartListView view) {
        super.onAttachView(view);
        mView = view;
        mProgressBar = new NetProgressBar(getContext());
        EventBus.getDefault().register(this);
    }

    /**
     * Every resume triggers a reload: flag 1 when no snapshot exists yet, flag 3 otherwise, so
     * returning to the screen fetches fresh data and switchIsChecked merges the earlier check
     * marks back in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadingEntity == null) {
            initData(1);
        } else {
            initData(3);
        }
    }

    /**
     * Unregistering here pairs with the registration in onAttachView; claer then drops the
     * snapshot that onResume and switchIsChecked rely on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        claer();
    }

    /*刷新界面数据*/
    public void initData(int refreshFlag) {
        // Callers pass 1 for the first load and 3 for refreshes after a delete, a settle error or
        // a resume; onEvent(Cart) branches on the Cart's refresh flag with the same numbers. The
        // progress bar shown here is dismissed by onEvent(Cart) or by GetDataErrorEvent.
        ShopCartRequestModel shopCartRequestModel = new ShopCartRequestModel(refreshFlag);
        shopCartRequestModel.getShopCartData(null);
        mProgressBar.show();
    }

    /*更改数量*/
    public void upDateAmount(String goodsId, String supplierId, String specId, String amount, String action) {
        // The model is built with flag 2, matching the quantity branch of onEvent(Cart), which
        // patches quantities into the snapshot instead of replacing it. action is passed to the
        // model unexamined.
        ShopCartUpDataAndDeleteModel shopCartUpDataAndDeleteModel = new ShopCartUpDataAndDeleteModel(2);
        shopCartUpDataAndDeleteModel.upDataAndDelete(goodsId, supplierId, specId, amount, action);
        mProgressBar.show();
    }

    /**
     * Central handler for cart data. Flag 1 sets the snapshot, merging check marks when one
     * already exists, and hands it to loadingList. Flag 2 updates quantities in place and
     * refreshes the bottom bar. Flag 3 merges and redraws through upDataList. Any other flag
     * changes nothing but still dismisses the progress bar.
     */
    @Subscribe
    public void onEvent(Cart entity) {
        Log.d("vivi", "购物车列表页加载或者更新的数据=====" + entity.toString());
        if (entity.getRefreshFlag() == 1) {//1代表初始化页面时加载数据
            // On a repeat flag-1 load, the new cart inherits check marks and recomputed balances
            // from the old snapshot before it replaces it.
            if (mLoadingEntity != null) {
                mLoadingEntity = switchIsChecked(entity);
            } else {
                mLoadingEntity = entity;
            }
            mView.loadingList(mLoadingEntity);
        } else if (entity.getRefreshFlag() == 2) {//2代表加减商品数量
            // mLoadingEntity stays the shown snapshot, and its quantities are updated here.
            // Returns the goods whose quantity changed, or null for an empty cart.
            Goods mNewGoodsCount = switchGoods(entity); //设置刷新后的商品数量
            // The listener is called even when switchGoods returns null, so it must accept a null
            // goods.
            mGoodsAmountChangedListener.goodsAmountChange(mNewGoodsCount);
            // getCheckItem runs before the total is read because it recomputes the adapter cart's
            // balance; swapping these two lines would show the previous total.
            mBottomCount.setText("(" + getCheckItem() + ")");
            mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(mCartAdapter.getCart().getBalance()))));
            // Quantities changed, so group check states are derived again and the bottom
            // select-all box follows them.
            updateAllChecked();
        } else if (entity.getRefreshFlag() == 3) {//3代表批量更改删除商品
            // A flag-3 cart without a list skips merging and the bottom-bar update, and goes to
            // the view as received.
            if (entity.getCartList() != null) {
                mLoadingEntity = switchIsChecked(entity);
                mView.upDataList(mLoadingEntity);
                mBottomCount.setText("(" + getCheckItem() + ")");
                mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(mCartAdapter.getCart().getBalance()))));
                updateAllChecked();
            } else {
                mView.upDataList(entity);
            }
        }
        // Reached for every flag, ending the wait started by initData or upDateAmount.
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Batch update results are only logged; nothing is refreshed.
     */
    @Subscribe
    public void onEvent(BatchUpDateEntity entity) {
        Log.d("vivi", "=====" + entity.toString());
    }

    @Subscribe
    public void onEvent(BatchDeleteEntity entity) {//删除成功后重新加载界面商品数据用refresh 3标记
        Log.d("vivi", "=====" + entity.toString());
        // The toast appears as soon as the reload is requested, before the refreshed list arrives.
        initData(3);
        MyToast.show(getContext(), "删除成功");
    }

    /**
     * On a passed settle check, the whole entity travels under the "schema" key to
     * ConfirmOrderActivity. This overload of jumpActivity does not finish the cart activity,
     * unlike the one-argument overload.
     */
    @Subscribe
    public void onEvent(SettleSuccessEntity entity) {
        Log.d("vivi", "=====" + entity.toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("schema", entity);
        jumpActivity(ConfirmOrderActivity.class, bundle);
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Handles a failed pre-settle check. The dialog shows the entity's message and its per-goods
     * status list, and its button requests a flag-3 reload before closing the dialog.
     */
    @Subscribe
    public void onEvent(SettleEntity entity) {
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
        Log.d("vivi", "结算前校验未通过=====" + entity.toString());
        final List<SettleEntity.GoodsStatusListEntity> goodsStatus = entity.getGoodsStatusList();
        final OrderErrorDialog dialog = new OrderErrorDialog(getContext(), entity.getNotSettleMsg(), goodsStatus);
        dialog.show();
        dialog.setClickListener(new OrderErrorDialog.ClickListener() {

            @Override
            public void onClick() {
                initData(3);
                dialog.dismiss();
            }
        });
    }

    /**
     * Errors from loading or single updates only end the progress wait; nothing is shown to the
     * user and the snapshot is unchanged.
     */
    @Subscribe
    public void onEvent(GetDataErrorEvent entity) {
        Log.d("vivi", "加载页面时或者更新单条数据失败");
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }

    }

    /* 商品数量更改的时候，重新构建商品，设置到CardList中*/
    private Goods switchGoods(Cart entity) {
        // Matches every stored goods against every new one, costing old count times new count
        // comparisons. Each match takes the new quantity; the result is the goods whose quantity
        // changed, else the first match.
        Goods resultGoods = null;
        // Requires a snapshot from an earlier flag-1 or flag-3 event, since mLoadingEntity is
        // dereferenced at once.
        for (int i = 0; i < mLoadingEntity.getCartList().size(); i++) {
            List<Goods> goodsList = mLoadingEntity.getCartList().get(i).getGoodsList();
            for (int j = 0; j < goodsList.size(); j++) {
                Goods goods = goodsList.get(j);

                for (int a = 0; a < entity.getCartList().size(); a++) {
                    List<Goods> goodsList1 = entity.getCartList().get(a).getGoodsList();
                    for (int b = 0; b < goodsList1.size(); b++) {
                        Goods newGoods = goodsList1.get(b);

                        // Goods match on goodsId together with specId, so two specs of one goods
                        // stay separate. Example: stored A with quantity 2 and B with 5, new A
                        // with 2 and B with 6. A matches first and becomes the result, then B
                        // differs and replaces it, so stored B is returned, now holding quantity
                        // 6.
                        if (goods.getGoodsId().equals(newGoods.getGoodsId()) && goods.getSpecId().equals(newGoods.getSpecId())) {
                            if (resultGoods == null || !goods.getGoodsQuantity().equals(newGoods.getGoodsQuantity())) {
                                resultGoods = goods;
                            }
                            // The stored goods object is updated in place, so anything holding the
                            // snapshot sees the new quantity.
                            goods.setGoodsQuantity(newGoods.getGoodsQuantity());
                        }
                    }
                }
            }
        }
        return resultGoods;
    }

    /*设置刷新后商品是否被选中*/
    private Cart switchIsChecked(Cart entity) {
        // For each stored goods, every new group is walked. A new group sharing the stored group's
        // supplierId takes its checked flag, a new goods sharing goodsId and specId takes its
        // checked flag, and every new group's balance is recomputed. The last pass leaves each
        // balance as plain price times quantity over its checked goods, with no tier discount.
        // Goods missing from the old snapshot keep their incoming flag. If the old snapshot holds
        // no goods, no group balance is rewritten.
        List<CartList> mOldCartList = mLoadingEntity.getCartList();
        List<CartList> mNewCartList = entity.getCartList();
        for (int i = 0; i < mOldCartList.size(); i++) {
            CartList SupplierList = mOldCartList.get(i);
            List<Goods> mOldGoodsList = SupplierList.getGoodsList();
            for (int j = 0; j < mOldGoodsList.size(); j++) {
                Goods oldgoods = mOldGoodsList.get(j);

                for (int a = 0; a < mNewCartList.size(); a++) {
                    CartList newSupply = mNewCartList.get(a);
                    double newbanlance = 0;
                    if(SupplierList.getSupplierId().equals(newSupply.getSupplierId())) {
                        newSupply.setChecked(SupplierList.isChecked());
                    }
                    List<Goods> mNewGoodsList = newSupply.getGoodsList();

                    for (int b = 0; b < mNewGoodsList.size(); b++) {
                        Goods newGoods = mNewGoodsList.get(b);

                        if (oldgoods.getGoodsId().equals(newGoods.getGoodsId()) && oldgoods.getSpecId().equals(newGoods.getSpecId())) {
                            newGoods.setChecked(oldgoods.isChecked());
                        }
                        if(newGoods.isChecked()) {
                            // Example: a checked goods at price 2.5 and quantity 4 adds 10.0;
                            // unchecked goods add nothing.
                            newbanlance = newbanlance + CalculateUtil.getDouble(newGoods.getGoodsQuantity()) * CalculateUtil.getDouble(newGoods.getGoodsPrice());
                        }
                    }
                    newSupply.setBanlance(newbanlance);
                }
            }
        }

        // The cart total is the sum of the group balances just written, again without tiers.
        double allbanlance = 0;
        for(int i = 0; i < mNewCartList.size(); i++) {
            double banlance = CalculateUtil.getDouble(CalculateUtil.getNoSci(mNewCartList.get(i).getBanlance()));
            allbanlance = allbanlance + banlance;
        }

        entity.setBalance(CalculateUtil.getDouble(CalculateUtil.getNoSci(allbanlance)));
        return entity;
    }

    /*判断该组中商品的状态*/
    public boolean isState(CartList cartList) {
        // True only when the group has goods and every one has status "2", "3" or "4". An empty
        // group, or any goods with another status, gives false. Statuses are compared with equals
        // on the goods' value, so a null status throws.
        boolean isAllNullChecked = false;
        List<Goods> goodsList = cartList.getGoodsList();
        List<Goods> checkList = new ArrayList<>();

        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);

            if (goods.getGoodsStatus().equals("2") || goods.getGoodsStatus().equals("3") || goods.getGoodsStatus().equals("4")) {
                checkList.add(goods);
            }
        }

        if (checkList.size() != 0) {

            if (goodsList.size() == checkList.size()) {
                isAllNullChecked = true;
            }
        }
        return isAllNullChecked;
    }

    public void setGoodsAmountChangedListener(GoodsAmountChangedListener goodsAmountChangedListener) {
        mGoodsAmountChangedListener = goodsAmountChangedListener;
    }

    /*该组内的商品全部的点击事件*/
    public void onItemAllCheck(View buttonView, CartList cartList) {
        // Group checkbox handler. Checking recomputes the group's tiered amount and shifts the
        // cart total by the difference from its previous amount. Unchecking subtracts the group's
        // current tiered amount and zeroes its balance. Both paths then refresh the count, the
        // total, the delete button and the select-all state.
        List<Goods> goodsList = cartList.getGoodsList();
        CheckBox checkBox = (CheckBox) buttonView;
        if (checkBox.isChecked()) {//选中
            // Taken before any goods changes, so it holds the group's old tiered amount, which the
            // new amount replaces. Example: a total of 50 with this group at 20; after checking,
            // the group sums to 35, so the total becomes 35 + 50 - 20 = 65.
            double iteamPrice = itemCheckedPriceAllPrivilege(cartList);

            for (int a = 0; a < goodsList.size(); a++) {
                // When ShopCartActivity.toolBarEditFlag is false every goods is checked; when it
                // is true only status "1" goods are checked and the rest are cleared.
                if (ShopCartActivity.toolBarEditFlag == false) {
                    goodsList.get(a).setChecked(true);
                } else {
                    if (goodsList.get(a).getGoodsStatus().equals("1")) {
                        goodsList.get(a).setChecked(true);
                    } else {
                        goodsList.get(a).setChecked(false);
                    }
                }
            }

            /*计算组内的金额*/
            double goodsPriceAll = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                Goods goods = goodsList.get(i);
                if (goods.isChecked()) {
                    String goodsPrice = goods.getGoodsPrice();
                    String goodsQuantity = goods.getGoodsQuantity();

                    // Integer.valueOf rejects a non-integer quantity string with
                    // NumberFormatException, while the price goes through CalculateUtil.getDouble.
                    int quantity = Integer.valueOf(goodsQuantity);
                    double dp = CalculateUtil.getDouble(goodsPrice);
                    double discount = 1.0;
                    double echarge = dp * (quantity * discount);
                    goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(CalculateUtil.getNoSci(echarge));
                }
            }

            // Each section key is "start,end" and its value is the amount to subtract. When start
            // differs from end, the tier applies if start <= sum < end; when they are equal, it
            // applies if sum >= start. Keys that do not split into two parts are ignored. Tiers
            // are tried in the key set's iteration order, each against the already reduced sum.
            // Example: key "100,200" with value "10" turns 150 into 140, and key "300,300" with
            // value "30" turns 350 into 320.
            if (cartList.getSectionMap().size() != 0) {
                Map<String, String> stairMap = cartList.getSectionMap();
                Set<String> keys = stairMap.keySet();
                for (String key : keys) {
                    String[] edValue = key.split(",");
                    if (edValue.length == 2) {
                        double startValue = CalculateUtil.getDouble(edValue[0]);
                        double endValue = CalculateUtil.getDouble(edValue[1]);
                        if (startValue != endValue) {
                            if (goodsPriceAll >= startValue && goodsPriceAll < endValue) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(stairMap.get(key));
                            }
                        } else {
                            if (goodsPriceAll >= startValue && (goodsPriceAll >= endValue)) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(stairMap.get(key));
                            }
                        }
                    }
                }
            }

            /*设置商品组的阶梯金额值和购物车总的金额值*/
            double allPrice = mCartAdapter.getCart().getBalance();
            double result = CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll)) + CalculateUtil.getDouble(CalculateUtil.getNoSci(allPrice)) - CalculateUtil.getDouble(CalculateUtil.getNoSci(iteamPrice));
            // A negative result is stored as 0, so the total never drops below zero.
            if(result >= 0) {
                mCartAdapter.getCart().setBalance(CalculateUtil.getDouble(CalculateUtil.getNoSci(result)));//设置总价
            }else {
                mCartAdapter.getCart().setBalance(0);//设置总价
            }

            cartList.setBanlance(CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll)));//设置阶梯价格

            mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(mCartAdapter.getCart().getBalance()))));
            mBottomCount.setText("(" + getCheckItem() + ")");
            // The group box is marked checked here even if some goods stayed unchecked;
            // updateAllChecked below sets the final group state from its goods.
            cartList.setChecked(true);
            mView.updateDeleteBg(getCheckItem());

        } else {//取消选中

            // Sums the goods still checked, with tiers, before clearing them; that sum is the
            // amount removed from the cart total. Example: a total of 65 with the group at 35
            // leaves 30.
            double goodsPriceAll = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                Goods goods = goodsList.get(i);
                if (goods.isChecked()) {
                    String goodsPrice = goods.getGoodsPrice();
                    String goodsQuantity = goods.getGoodsQuantity();

                    int quantity = Integer.valueOf(goodsQuantity);
                    double dp = CalculateUtil.getDouble(goodsPrice);
                    double discount = 1.0;
                    double echarge = dp * (quantity * discount);
                    goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(CalculateUtil.getNoSci(echarge));
                }
            }

            if (cartList.getSectionMap().size() != 0) {
                Map<String, String> stairMap = cartList.getSectionMap();
                Set<String> keys = stairMap.keySet();
                for (String key : keys) {
                    String[] edValue = key.split(",");
                    if (edValue.length == 2) {
                        double startValue = CalculateUtil.getDouble(edValue[0]);
                        double endValue = CalculateUtil.getDouble(edValue[1]);
                        if (startValue != endValue) {
                            if (goodsPriceAll >= startValue && goodsPriceAll < endValue) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(stairMap.get(key));
                            }
                        } else {
                            if (goodsPriceAll >= startValue && (goodsPriceAll >= endValue)) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(stairMap.get(key));
                            }
                        }
                    }
                }
            }

            // Cleared only after the sum above, which needs the old check marks.
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setChecked(false);
            }

            /*设置商品组的阶梯金额值和购物车总的金额值*/
            cartList.setBanlance(0);

            double allPrice = mCartAdapter.getCart().getBalance();

            double result = CalculateUtil.getDouble(CalculateUtil.getNoSci(allPrice)) - CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll));
            if(result >= 0) {
                mCartAdapter.getCart().setBalance(CalculateUtil.getDouble(CalculateUtil.getNoSci(result)));//设置总价
            }else {
                mCartAdapter.getCart().setBalance(0);//设置总价
            }

            mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(mCartAdapter.getCart().getBalance()))));
            mBottomCount.setText("(" + getCheckItem() + ")");
            cartList.setChecked(false);
            mView.updateDeleteBg(getCheckItem());
        }
        // Group and select-all states are rebuilt from the goods, then the adapter redraws every
        // row.
        updateAllChecked();
        mCartAdapter.notifyDataSetChanged();
    }

    /**
     * A group counts as checked when its number of checked goods equals getCheckGoodsSize. The
     * tally adds 1 per checked group and subtracts 1 otherwise, so it equals the group count only
     * when every group is checked. Example: 3 groups with 2 checked give 2 - 1 = 1, so the bottom
     * box is cleared. With no groups, the tally 0 equals the size 0 and the box is checked.
     */
    private void updateAllChecked() {
        int checkedGroupTally = 0;
        for (int i = 0; i < mCartAdapter.getLists().size(); i++) {
            CartList cartList = mCartAdapter.getLists().get(i);
            int checkedGoodsCount = 0;
            for (int j = 0; j < cartList.getGoodsList().size(); j++) {
                if (cartList.getGoodsList().get(j).isChecked()) {
                    checkedGoodsCount++;
                }
            }
            // A group with no eligible goods has a size of 0 and, with nothing checked, counts as
            // checked.
            int sizeZD = getCheckGoodsSize(cartList.getGoodsList());
            // 如果对应的item的数据是全选的话，那么该item也设置为true
            if (checkedGoodsCount == sizeZD) {
                cartList.setChecked(true);
            } else {
                // 反之，全选为false
                cartList.setChecked(false);
            }

            // 再判断数据集中的checked属性，若都为true，那就是全选
            if (cartList.isChecked()) {
                checkedGroupTally++;
            } else {
                checkedGroupTally--;
            }
        }

        if (checkedGroupTally == mCartAdapter.getLists().size()) {
            mBottomCheckAll.setChecked(true);
        } else {
            mBottomCheckAll.setChecked(false);
        }
    }

    /**
     * Counts the goods a group needs checked to count as fully checked: all of them, or only
     * status "1" goods while toolBarEditFlag is set.
     */
    private int getCheckGoodsSize(List<Goods> goods) {
        List<Goods> list = new ArrayList<>();

        for (int i = 0; i < goods.size(); i++) {
            Goods goods1 = goods.get(i);
            if (ShopCartActivity.toolBarEditFlag) {
                if (goods1.getGoodsStatus().equals("1")) {
                    list.add(goods1);
                }
            } else {
                list.add(goods1);
            }
        }
        return list.size();
    }

    /*单个商品的点击事件*/
    public void onSignleGoodsClick(View buttonView, Goods goods) {
        // Single-goods toggle. Status "1" goods always flip. Other goods flip only when
        // toolBarEditFlag is false and are otherwise forced unchecked. The tapped box's enabled
        // state is set to match the new check state. Afterwards the cart total is recomputed from
        // every group's tiered checked sum, so it does not depend on the group balances adjusted
        // along the way.
        List<CartList> goodsLists = mCartAdapter.getLists();
        if (goods.getGoodsStatus().equals("1")) {
            //根据购物车中的货源集获取菜品集
            if (goods.isChecked()) {//选中
                for (int i = 0; i < goodsLists.size(); i++) {
                    CartList cartList = goodsLists.get(i);
                    // calculateToatalPrice runs before the flag changes. Its last argument gives
                    // the direction (false removes the line, true adds it), and only the group
                    // holding this goods is changed.
                    calculateToatalPrice(goods, cartList, false);
                }
                goods.setChecked(false);
                ((CheckBox) buttonView).setEnabled(false);
            } else {//未选中
                for (int i = 0; i < goodsLists.size(); i++) {
                    CartList cartList = goodsLists.get(i);
                    calculateToatalPrice(goods, cartList, true);
                }
                goods.setChecked(true);
                ((CheckBox) buttonView).setEnabled(true);
            }

        } else {
            if (ShopCartActivity.toolBarEditFlag == false) {

                if (goods.isChecked()) {//选中
                    for (int i = 0; i < goodsLists.size(); i++) {
                        CartList cartList = goodsLists.get(i);
                        calculateToatalPrice(goods, cartList, false);
                    }
                    goods.setChecked(false);
                    ((CheckBox) buttonView).setEnabled(false);
                } else {//未选中
                    for (int i = 0; i < goodsLists.size(); i++) {
                        CartList cartList = goodsLists.get(i);
                        calculateToatalPrice(goods, cartList, true);
                    }
                    goods.setChecked(true);
                    ((CheckBox) buttonView).setEnabled(true);
                }
            } else {
                // While toolBarEditFlag is set, goods with a status other than "1" are cleared
                // without adjusting any group balance.
                goods.setChecked(false);
            }
        }


        // The fresh total is the sum over all groups of itemCheckedPriceAllPrivilege.
        double priceTotal = 0;
        for (int i = 0; i < goodsLists.size(); i++) {
            double balance = itemCheckedPriceAllPrivilege(goodsLists.get(i));
            double getbalance = CalculateUtil.getDouble(CalculateUtil.getNoSci(balance));
            priceTotal = priceTotal + getbalance;
        }

        mCartAdapter.getCart().setBalance(CalculateUtil.getDouble(CalculateUtil.getNoSci(priceTotal)));//设置总价
        /*设置总价格*/
        mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(priceTotal))));
        // getCheckItem rewrites the group and cart balances from the checked goods again while
        // counting.
        mBottomCount.setText("(" + getCheckItem() + ")");
        mView.updateDeleteBg(getCheckItem());
        updateAllChecked();
        mCartAdapter.notifyDataSetChanged();
    }

    /**
     * 选中和未选中两种情况，在该组内计算
     *
     * @param goods
     * @param cartList
     * @param flag      true代表选中状态，false代表未选中状态
     */
    private void calculateToatalPrice(Goods goods, CartList cartList, boolean flag) {
        // Adjusts one group's stored balance by one goods line, price times quantity, then applies
        // the tier rules to the adjusted balance. Example: a balance of 90 plus a line worth 20
        // gives 110, and key "100,200" with value "10" stores 100. Nothing changes when the group
        // does not contain the goods.
        List<Goods> list = cartList.getGoodsList();

        if (list.contains(goods)) {

            String goodsPrice = goods.getGoodsPrice();
            String goodsQuantity = goods.getGoodsQuantity();

            int quantity = Integer.valueOf(goodsQuantity);
            double dp = CalculateUtil.getDouble(goodsPrice);
            double discount = 1.0;
            double echarge = dp * (quantity * discount);

            //选中
            if (flag) {
                double tot = CalculateUtil.getDouble(CalculateUtil.getNoSci(cartList.getBanlance()));
                double total = CalculateUtil.getDouble(CalculateUtil.getNoSci(echarge));
                tot = tot + total;
                if (cartList.getSectionMap().size() != 0) {
                    Map<String, String> stairMap = cartList.getSectionMap();
                    Set<String> keys = stairMap.keySet();
                    for (String key : keys) {
                        String[] edValue = key.split(",");

                        if (edValue.length == 2) {
                            double startValue = CalculateUtil.getDouble(edValue[0]);
                            double endValue = CalculateUtil.getDouble(edValue[1]);
                            if (startValue != endValue) {
                                if (tot >= startValue && tot < endValue) {
                                    tot = tot - CalculateUtil.getDouble(stairMap.get(key));
                                }
                            } else {
                                if (tot >= startValue && (tot >= endValue)) {
                                    tot = tot - CalculateUtil.getDouble(stairMap.get(key));
                                }
                            }
                        }
                    }
                }
                cartList.setBanlance(CalculateUtil.getDouble(CalculateUtil.getNoSci(tot)));
            } else {
                // The removal path mirrors the addition: subtract the line, then apply the tiers
                // to what remains.
                double tot = CalculateUtil.getDouble(CalculateUtil.getNoSci(cartList.getBanlance()));
                double total = CalculateUtil.getDouble(CalculateUtil.getNoSci(echarge));
                tot = tot - total;
                if (cartList.getSectionMap().size() != 0) {
                    Map<String, String> stairMap = cartList.getSectionMap();
                    Set<String> keys = stairMap.keySet();
                    for (String key : keys) {
                        String[] edValue = key.split(",");

                        if (edValue.length == 2) {
                            double startValue = CalculateUtil.getDouble(edValue[0]);
                            double endValue = CalculateUtil.getDouble(edValue[1]);
                            if (startValue != endValue) {
                                if (tot >= startValue && tot < endValue) {
                                    tot = tot - CalculateUtil.getDouble(stairMap.get(key));
                                }
                            } else {
                                if (tot >= startValue && (tot >= endValue)) {
                                    tot = tot - CalculateUtil.getDouble(stairMap.get(key));
                                }
                            }
                        }
                    }
                }
                cartList.setBanlance(CalculateUtil.getDouble(CalculateUtil.getNoSci(tot)));
            }
        }
    }

    /*底部全选框事件*/
    public void onAllCheckedClick(View buttonView) {
        // The box's state after the tap chooses between checking all and clearing all; the adapter
        // redraws afterwards.
        CheckBox checkBox = (CheckBox) buttonView;
        if (checkBox.isChecked()) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
        mCartAdapter.notifyDataSetChanged();
    }

    /*全选与全不选的公共方法*/
    private void setAllChecked(boolean isChecked) {
        // Sets every group to isChecked and every goods likewise, except that while
        // toolBarEditFlag is set only status "1" goods follow and the rest are cleared. Each
        // group's checked lines are summed and reduced by its tiers. Checking stores those sums as
        // group balances and their total as the cart balance; clearing zeroes them.
        List<CartList> cartLists = mCartAdapter.getLists();
        double allPrice = 0;
        // 单项条目中的全选状态
        for (int i = 0; i < cartLists.size(); i++) {
            CartList cartList = cartLists.get(i);
            cartList.setChecked(isChecked);
            List<Goods> goodsList = cartList.getGoodsList();
            double itemPrice = 0;
            for (int a = 0; a < goodsList.size(); a++) {
                Goods goods = goodsList.get(a);

                if (ShopCartActivity.toolBarEditFlag) {
                    if (goods.getGoodsStatus().equals("1")) {
                        goods.setChecked(isChecked);
                    } else {
                        goods.setChecked(false);//失效商品都要变为未选中
                    }
                } else {
                    goods.setChecked(isChecked);
                }

                String goodsPrice = goods.getGoodsPrice();
                String goodsQuantity = goods.getGoodsQuantity();

                // Quantity is parsed for every goods, checked or not, so any unparsable quantity
                // throws here.
                int quantity = Integer.valueOf(goodsQuantity);
                double dp = CalculateUtil.getDouble(goodsPrice);
                double discount = 1.0;
                double echarge = dp * (quantity * discount);

                if (goods.isChecked()) {
                    double itemAll = CalculateUtil.getDouble(CalculateUtil.getNoSci(echarge));
                    itemPrice = itemPrice + itemAll;
                }
            }

            if (cartList.getSectionMap().size() != 0) {
                Map<String, String> stairMap = cartList.getSectionMap();
                Set<String> keys = stairMap.keySet();
                for (String key : keys) {
                    String[] edValue = key.split(",");
                    if (edValue.length == 2) {
                        double startValue = CalculateUtil.getDouble(edValue[0]);
                        double endValue = CalculateUtil.getDouble(edValue[1]);
                        if (startValue != endValue) {
                            if (itemPrice >= startValue && itemPrice < endValue) {
                                itemPrice = itemPrice - CalculateUtil.getDouble(stairMap.get(key));
                            }
                        } else {
                            if (itemPrice >= startValue && (itemPrice >= endValue)) {
                                itemPrice = itemPrice - CalculateUtil.getDouble(stairMap.get(key));
                            }
                        }
                    }
                }
            }

            allPrice = allPrice + CalculateUtil.getDouble(CalculateUtil.getNoSci(itemPrice));
            /*1.为当前组的商品设置阶梯值，
    		 * 2.计算总价用*/
            if (isChecked) {
                cartList.setBanlance(CalculateUtil.getDouble(CalculateUtil.getNoSci(itemPrice)));
            } else {
                cartList.setBanlance(0);
            }
        }

        // Only the checking path stores allPrice; clearing writes 0, "0.0" and "(0)" directly.
        if (isChecked) {
            mCartAdapter.getCart().setBalance(allPrice);
            mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(allPrice))));
            mBottomCount.setText("(" + getCheckItem() + ")");
        } else {
            mCartAdapter.getCart().setBalance(0);
            mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, 0.0));
            mBottomCount.setText("(0)");
        }
        // getCheckItem recounts from the goods just updated and recomputes balances before the
        // delete button is updated.
        mView.updateDeleteBg(getCheckItem());
    }


    /*设置界面*/
    public void setView(CartAdapter cartAdapter, CheckBox bottom_check_all, TextView bottom_total, TextView bottom_count) {
        // Must run before any event or click handler that touches the adapter or the bottom bar;
        // the presenter only keeps these references.
        mCartAdapter = cartAdapter;
        mBottomCheckAll = bottom_check_all;
        mBottomTotal = bottom_total;
        mBottomCount = bottom_count;
    }

    //界面跳转
    public void jumpActivity(Class<?> cls) {
        // Routes by the target class name through the page router, then finishes the current
        // screen; getContext() must be a ShopCartActivity for the cast to succeed.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(cls.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
        ((ShopCartActivity) getContext()).finish();
    }

    /*界面跳转提供参数接口*/
    public void jumpActivity(Class<?> cls, Bundle bundle) {
        // Same routing with a parameter bundle, but the current screen is left open.
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(cls.getName())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    /**
     * 删除选中的商品
     */
    public void removeCheckItem() {
        // Sends the spec ids of all checked goods, each followed by a comma, such as "s1,s2,".
        // With nothing checked, an empty string is still sent. Success arrives as
        // BatchDeleteEntity, which reloads the cart with flag 3.
        List<CartList> goodsLists = mCartAdapter.getLists();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < goodsLists.size(); i++) {
            List<Goods> goodsList = goodsLists.get(i).getGoodsList();
            for (int a = 0; a < goodsList.size(); a++) {
                Goods goods = goodsList.get(a);
                if (goods.isChecked()) {
                    sb.append(goods.getSpecId() + ",");
                }
            }
        }
        ShopCartBatchDeleteModel shopCartBatchDeleteModel = new ShopCartBatchDeleteModel(getContext());
        shopCartBatchDeleteModel.batchDeleteGoods(sb.toString());
    }

    /**
     * 获取选中商品的数量
     */
    public int getCheckItem() {
        // Returns the sum of quantities over checked goods, not the number of checked lines: 2 of
        // one goods and 3 of another give 5. It also sets each group balance to its untiered
        // checked sum and the cart balance to the sum of the tiered group amounts. This is why
        // onEvent(Cart) and cancelChecked read the cart balance after calling it.
        int count = 0;
        List<CartList> goodsLists = mCartAdapter.getLists();
        List<Goods> goods = new ArrayList<>();
        for (int i = 0; i < goodsLists.size(); i++) {
            List<Goods> goodsList = goodsLists.get(i).getGoodsList();
            double goodsPriceAll = 0;
            for (int a = 0; a < goodsList.size(); a++) {
                Goods goods1 = goodsList.get(a);
                if (goods1.isChecked()) {
                    // parseInt throws NumberFormatException on a non-integer quantity.
                    count = count + Integer.parseInt(goods1.getGoodsQuantity());
                    goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(goods1.getGoodsPrice()) * Integer.parseInt(goods1.getGoodsQuantity()) * 1.0;
                }
            }
            goodsLists.get(i).setBanlance(CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll)));
        }

        Cart cart = mCartAdapter.getCart();
        double allprice = 0;
        for (int i = 0; i < cart.getCartList().size(); i++) {
            CartList cartList = cart.getCartList().get(i);
            double balance = itemCheckedPriceAllPrivilege(cartList);
            double getbalance = CalculateUtil.getDouble(CalculateUtil.getNoSci(balance));
            allprice = allprice + getbalance;
        }
        cart.setBalance(CalculateUtil.getDouble(CalculateUtil.getNoSci(allprice)));
        Log.d("vivi", "被选中的商品的数量是==" + count);
        return count;
    }

    /**
     * Checks minimums before settling. If any group with checked goods falls below its minimum
     * after tiers, cancelChecked clears that group's goods, a toast is shown and no request is
     * sent. Otherwise the progress bar is shown and the checked spec ids, comma-terminated as in
     * removeCheckItem, go to the settle model. Both settle event handlers dismiss that progress
     * bar.
     */
    public void settle(final ShopCartActivity activity) {

        if (isSettle()) {
            cancelChecked();
            MyToast.show(activity, "有商品没有达到起订金额");
        } else {
            if (mProgressBar != null) {
                mProgressBar.show();
            }
            List<CartList> cartLists = mCartAdapter.getLists();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < cartLists.size(); i++) {
                List<Goods> goodsList = cartLists.get(i).getGoodsList();
                for (int a = 0; a < goodsList.size(); a++) {
                    Goods goods = goodsList.get(a);
                    if (goods.isChecked()) {
                        sb.append(goods.getSpecId() + ",");
                    }
                }
            }
            ShopCartSettleModel settleModel = new ShopCartSettleModel(ShopCartListPresenter.this);
            settleModel.settle(sb.toString());
        }
    }

    /*取消购物车选中状态*/
    private void cancelChecked() {
        // Repeats the minimum test from isSettle for every group. It clears all checked goods, and
        // the group flag, in each group whose tiered checked sum is below a nonzero minimum.
        // Example: a minimum of "50" and a checked sum of 40 clear the group; a minimum parsing to
        // 0 never does.
        List<CartList> cartLists = mCartAdapter.getLists();
        for (int i = 0; i < cartLists.size(); i++) {
            CartList cartList = cartLists.get(i);
            List<Goods> goodsList = cartList.getGoodsList();
            double goodsPriceAll = 0;
            for (int a = 0; a < goodsList.size(); a++) {
                Goods goods1 = goodsList.get(a);
                if (goods1.isChecked()) {
                    goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(goods1.getGoodsPrice()) * Integer.parseInt(goods1.getGoodsQuantity()) * 1.0;
                }
            }

            // The tiers are applied once to the finished sum.
            if (cartList.getSectionMap().size() != 0) {
                java.util.Map<String, String> sections = cartList.getSectionMap();
                Set<String> keys = sections.keySet();
                for (String key : keys) {
                    String[] section = key.split(",");
                    if (section.length == 2) {
                        double startValue = CalculateUtil.getDouble(section[0]);
                        double endValue = CalculateUtil.getDouble(section[1]);
                        if (startValue != endValue) {
                            if (goodsPriceAll >= startValue && goodsPriceAll < endValue) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(sections.get(key));
                            }
                        } else {
                            if (goodsPriceAll >= startValue && (goodsPriceAll >= endValue)) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(sections.get(key));
                            }
                        }

                    }
                }
            }


            if (CalculateUtil.getDouble(cartLists.get(i).getMinBuyPrice()) != 0) {
                if (goodsPriceAll < CalculateUtil.getDouble(cartLists.get(i).getMinBuyPrice())) {
                    for (int a = 0; a < goodsList.size(); a++) {
                        Goods goods1 = goodsList.get(a);
                        if (goods1.isChecked()) {
                            goods1.setChecked(false);
                            cartLists.get(i).setChecked(false);
                        }
                    }
                }
            }
        }

        // Check states come first, then the count, which recomputes balances, then the total that
        // depends on that count.
        updateAllChecked();
        mBottomCount.setText("(" + getCheckItem() + ")");
        mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, CalculateUtil.getDouble(CalculateUtil.getNoSci(mCartAdapter.getCart().getBalance()))));
        mCartAdapter.notifyDataSetChanged();
    }

    /*是否结算*/
    private boolean isSettle() {
        // Returns true at the first group that has checked goods and a nonzero minimum above its
        // tiered checked sum; groups with nothing checked never block. Example: minimum 30,
        // checked goods worth 40, and tier "30,50" with value "15" reduce the sum to 25, which
        // blocks settling.
        boolean isSettle = false;
        //根据购物车中的货源集获取菜品集
        List<CartList> cartLists = mCartAdapter.getLists();
        for (int i = 0; i < cartLists.size(); i++) {
            CartList cartList = cartLists.get(i);
            List<Goods> goodsList = cartList.getGoodsList();
            double goodsPriceAll = 0;
            for (int a = 0; a < goodsList.size(); a++) {
                Goods goods1 = goodsList.get(a);
                if (goods1.isChecked()) {
                    goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(goods1.getGoodsPrice()) * Integer.parseInt(goods1.getGoodsQuantity()) * 1.0;

                }
            }

            if (cartList.getSectionMap().size() != 0) {
                java.util.Map<String, String> sections = cartList.getSectionMap();
                Set<String> keys = sections.keySet();
                for (String key : keys) {
                    String[] section = key.split(",");
                    if (section.length == 2) {
                        double startValue = CalculateUtil.getDouble(section[0]);
                        double endValue = CalculateUtil.getDouble(section[1]);
                        if (startValue != endValue) {
                            if (goodsPriceAll >= startValue && goodsPriceAll < endValue) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(sections.get(key));

                            }
                        } else {
                            if (goodsPriceAll >= startValue && (goodsPriceAll >= endValue)) {
                                goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(sections.get(key));

                            }
                        }

                    }
                }
            }

            if (itemIsChecked(cartLists.get(i)) && CalculateUtil.getDouble(cartLists.get(i).getMinBuyPrice()) != 0) {
                if (goodsPriceAll < CalculateUtil.getDouble(cartLists.get(i).getMinBuyPrice())) {
                    isSettle = true;
                    break;
                }
            }
        }

        return isSettle;
    }

    /**
     * 判断该组是否有被选中的商品
     *
     * @param cartList
     * @return true 和false ture 代表有被选中的，false代表没有
     */
    public boolean itemIsChecked(CartList cartList) {
        // True as soon as one goods in the group is checked; an empty group gives false.
        boolean isChecked = false;

        List<Goods> goods = cartList.getGoodsList();

        for (int i = 0; i < goods.size(); i++) {
            Goods goods1 = goods.get(i);
            if (goods1.isChecked()) {
                isChecked = true;
                break;
            } else {
                continue;
            }
        }
        return isChecked;
    }

    /**
     * 计算该组所有商品的价格之和
     *
     * @return double类型金额
     */
    public double itemPriceAll(CartList cartList) {
        // Sums price times quantity over every goods in the group, checked or not, without tiers.
        double goodsPriceAll = 0;
        List<Goods> goodsList = cartList.getGoodsList();
        for (int a = 0; a < goodsList.size(); a++) {
            Goods goods1 = goodsList.get(a);
            goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(goods1.getGoodsPrice()) * Integer.parseInt(goods1.getGoodsQuantity()) * 1.0;
        }

        return CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll));
    }


    /**
     * 计算该组被选中的商品的价格之和
     *
     * @return double类型金额
     */
    public double itemCheckedPriceAll(CartList cartList) {
        // Like itemPriceAll but only over checked goods, still without tiers.
        double goodsPriceAll = 0;
        List<Goods> goodsList = cartList.getGoodsList();
        for (int a = 0; a < goodsList.size(); a++) {
            Goods goods1 = goodsList.get(a);
            if (goods1.isChecked()) {
                goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(goods1.getGoodsPrice()) * Integer.parseInt(goods1.getGoodsQuantity()) * 1.0;
            }
        }
        return CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll));
    }

    /**
     * 计算该组被选中的商品扣除阶梯优惠后的价格之和
     *
     * @return double类型金额
     */
    public double itemCheckedPriceAllPrivilege(CartList cartList) {
        // The checked-goods sum reduced by the group's tiers, by the same rules as in
        // onItemAllCheck. This per-group amount builds the cart total in onSignleGoodsClick and
        // getCheckItem, and the group's old amount in onItemAllCheck.
        double goodsPriceAll = 0;
        List<Goods> goodsList = cartList.getGoodsList();
        for (int a = 0; a < goodsList.size(); a++) {
            Goods goods1 = goodsList.get(a);
            if (goods1.isChecked()) {
                goodsPriceAll = goodsPriceAll + CalculateUtil.getDouble(goods1.getGoodsPrice()) * Integer.parseInt(goods1.getGoodsQuantity()) * 1.0;
            }
        }

        if (cartList.getSectionMap().size() != 0) {
            java.util.Map<String, String> sections = cartList.getSectionMap();
            Set<String> keys = sections.keySet();
            for (String key : keys) {
                String[] section = key.split(",");
                if (section.length == 2) {
                    double startValue = CalculateUtil.getDouble(section[0]);
                    double endValue = CalculateUtil.getDouble(section[1]);
                    if (startValue != endValue) {
                        if (goodsPriceAll >= startValue && goodsPriceAll < endValue) {
                            goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(sections.get(key));
                        }
                    } else {
                        if (goodsPriceAll >= startValue && (goodsPriceAll >= endValue)) {
                            goodsPriceAll = goodsPriceAll - CalculateUtil.getDouble(sections.get(key));
                        }
                    }
                }
            }
        }

        return CalculateUtil.getDouble(CalculateUtil.getNoSci(goodsPriceAll));
    }

    /**
     * 设置单个商品条目都为取消选中
     */
    public void setItemCheckedCancel() {
        // Clears every group and goods. getCheckItem runs after the clearing, so it returns 0 and
        // zeroes the balances, and then the bottom texts are set directly. The bottom select-all
        // box is not touched here.
        List<CartList> lists = mCartAdapter.getLists();

        for (int i = 0; i < lists.size(); i++) {
            CartList cartList = lists.get(i);
            cartList.setChecked(false);
            List<Goods> goodsList = cartList.getGoodsList();
            for (int a = 0; a < goodsList.size(); a++) {
                Goods goods1 = goodsList.get(a);
                goods1.setChecked(false);
            }
        }

        mView.updateDeleteBg(getCheckItem());
        mBottomCount.setText("("+0+")");
        mBottomTotal.setText(getContext().getResources().getString(R.string.shopcart_list_total, 0.0));
        mCartAdapter.notifyDataSetChanged();
    }

    /*显示接口错误信息*/
    public void showErrorMsg(String errerMsg) {
        MyToast.show(getContext(), errerMsg);
    }

    /*清除缓存*/
    public void claer() {
        // Dropping the snapshot makes the next onResume load with flag 1 and take the new cart
        // without merging check marks.
        if (mLoadingEntity != null) {
            mLoadingEntity = null;
        }
    }
}

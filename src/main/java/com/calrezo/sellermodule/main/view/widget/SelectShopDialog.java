/*
 * Shows a list of shops that can be dismissed and reports the shop token of the one tapped.
 * onCreate builds the binding, and initView builds the adapter around a list held by the dialog.
 * setShopList fills that list and can be called before or after the dialog is shown. A tap clears
 * the selected flag on every entry, marks the tapped shop, calls the listener and closes the
 * dialog.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.adapter.WrapperLinearLayoutManager;
import com.cyvirel.baseframework.common.bindingdata.BaseClickListener;
import com.cyvirel.baseframework.common.bindingdata.adapter.BindingAdapter;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.databinding.DialogSelectShopBinding;
import com.calrezo.sellermodule.main.model.viewmodel.SelectShopVM;

import java.util.ArrayList;
import java.util.List;

public class SelectShopDialog extends Dialog implements BaseClickListener {

    private DialogSelectShopBinding mBinding;
    private OnShopItemClickListener mListener;
    private BindingAdapter<SelectShopVM> mBindingAdapter;
    /**
     * Same list object the adapter is built around in initView, so setShopList updates it in
     * place.
     */
    private List<SelectShopVM> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public SelectShopDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectShopDialog(@NonNull Context context) {
        this(context, R.style.styleSelectShop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_shop, null, false);
        setContentView(mBinding.getRoot());
        // Touching outside the dialog window closes it, in addition to the close button.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mBinding.setEventHandler(this);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new WrapperLinearLayoutManager(getContext()));
        mBindingAdapter = new BindingAdapter<>(R.layout.item_select_shop, this, mData);
        mRecyclerView.setAdapter(mBindingAdapter);
        SpaceDecoration spaceDecoration = new SpaceDecoration(12);
        mRecyclerView.addItemDecoration(spaceDecoration);
    }

    public void setOnShopItemClickListener(OnShopItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Before onCreate the adapter is still null, so only the data is stored and the adapter
     * created later starts from it. shopList must not be null, because addAll would throw.
     */
    public void setShopList(List<SelectShopVM> shopList) {
        mData.clear();
        mData.addAll(shopList);
        if (mBindingAdapter != null) mBindingAdapter.notifyDataSetChanged();
    }

    public void onClickClose() {
        this.dismiss();
    }

    /**
     * The selected flags are reset on every entry first, so only the tapped shop stays selected.
     * The listener is skipped when the token is empty, but the dialog is dismissed in every case.
     */
    public void onClickShopItem(SelectShopVM shopVM) {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            mData.get(i).setIsSelected(false);
        }
        shopVM.setIsSelected(true);
        if (mListener != null) {
            String shopToken = shopVM.getShopToken();
            if (!TextUtils.isEmpty(shopToken)) {
                mListener.onSelectedShopItem(shopToken);
            }
        }
        this.dismiss();
    }

    public interface OnShopItemClickListener {
        void onSelectedShopItem(String shopToken);
    }
}

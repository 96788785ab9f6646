/*
 * Feeds a RecyclerView with one row per CartList, followed by a single footer row. Each cart row
 * hosts its own nested RecyclerView, driven by a fresh ItemAdapter. The presenter must be set
 * through setViewModel before any cart-row holder is created, because each holder's constructor
 * registers a goods-amount listener on it. When that listener fires, it updates matching Goods
 * quantities in place inside mLists and refreshes the affected outer and inner rows. setLists
 * appends, upDateLists replaces and claer empties the data; mCart is stored alongside but is not
 * read by the binding code.
 */
package com.calrezo.cloudshopmodule.shopcart.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Goods;
import com.calrezo.cloudshopmodule.shopcart.presenter.ShopCartListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {
    /**
     * Backing data shared by the outer rows and by every holder's amount listener, which changes
     * Goods inside it.
     */
    private List<CartList> mLists = new ArrayList<>();

    /**
     * View-type tag for cart rows; it is only compared against CART_FOOTER, so it just has to
     * differ from that value.
     */
    private static final int CART_NORMAL = 444;

    private static final int CART_FOOTER = 555;

    private ShopCartListPresenter mViewModel;
    private Cart mCart;

    public List<CartList> getLists() {
        return mLists;
    }

    /**
     * Appends to the current rows rather than replacing them; a null argument is ignored and no
     * refresh happens.
     */
    public void setLists(List<CartList> lists) {
        if (lists != null) {
            this.mLists.addAll(lists);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with the given list and then redraws every row.
     */
    public void upDateLists(List<CartList> lists){
        if (mLists != null) {
            mLists.clear();
            mLists.addAll(lists);
        } else {
            mLists.addAll(lists);
        }
        notifyDataSetChanged();
    }

    public ShopCartListPresenter getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ShopCartListPresenter viewModel) {
        mViewModel = viewModel;
    }

    public Cart getCart() {
        return mCart;
    }

    public void setCart(Cart cart) {
        mCart = cart;
    }

    public void upDateCart(Cart cart) {
        mCart = null;
        mCart = cart;
    }

    @Override
    public int getItemViewType(int position) {

        // The row after the last cart is the footer: with 3 carts, positions 0 to 2 are cart rows
        // and position 3 is the footer.
        return position != mLists.size() ? CART_NORMAL : CART_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == CART_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_footer, parent, false);
            holder =  new ShopCartFooterViewHolder(parent, view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false);
            holder =  new ItemViewHolder(parent, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopCartFooterViewHolder) {
           ((ShopCartFooterViewHolder) holder).updata();
        }else {
            ((ItemViewHolder) holder).bindData(mLists.get(position), mViewModel);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so an empty list still shows the footer on its own.
        return mLists == null ? 1 : mLists.size() + 1;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private RecyclerView mRecyclerView;
        private ItemAdapter mItemAdapter;
        private CartList mCartList;


        public ItemViewHolder(ViewGroup parent, View view) {
            super(view);
            context = parent.getContext();
            initView(view);
            addEvents();


        }

        private void initView(View view) {
            mRecyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);
        }

        /**
         * Runs from the constructor, so mViewModel must already be non-null when the RecyclerView
         * first asks for a cart-row holder.
         */
        private void addEvents() {
            //数量增减监听刷新页面
            mViewModel.setGoodsAmountChangedListener(new ShopCartListPresenter.GoodsAmountChangedListener() {
                @Override
                public void goodsAmountChange(Goods newGoods) {
                    for (int j = 0; j < mLists.size(); j++) {
                        CartList cartList = mLists.get(j);
                        for (int i = 0; i < cartList.getGoodsList().size(); i++) {
                            Goods goods = cartList.getGoodsList().get(i);
                            // A goods entry matches only when both its goods id and its spec id
                            // equal the changed item's, so the same goods in another spec is left
                            // alone.
                            if (goods.getGoodsId().equals(newGoods.getGoodsId())
                                    && goods.getSpecId().equals(newGoods.getSpecId())) {
                                goods.setGoodsQuantity(newGoods.getGoodsQuantity());
                                notifyItemChanged(j);
                                // Inner rows are refreshed only when the matching cart is the one
                                // this holder last bound; mCartList and mItemAdapter stay null
                                // until bindData runs.
                                if (cartList == mCartList) {
                                    if (i > 0) {
                                        // Also redraws the row above the match; this is skipped
                                        // for the first goods row, where i - 1 would be -1.
                                        mItemAdapter.notifyItemChanged(i-1);
                                    }
                                    mItemAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                        // Refreshes the position just after the last goods row of the bound cart,
                        // whether or not any goods matched.
                        if (cartList == mCartList) {
                            mItemAdapter.notifyItemChanged(cartList.getGoodsList().size());
                        }
                    }
                }
            });
        }


        /**
         * Builds a new layout manager and ItemAdapter on every bind, so a recycled holder never
         * shows a previous cart's goods; mCartList is recorded for the amount listener.
         */
        public void bindData(CartList cartList, ShopCartListPresenter viewModel) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setHasFixedSize(true);
            mCartList = cartList;
            mItemAdapter = new ItemAdapter();
            mItemAdapter.setCartList(cartList);
            mItemAdapter.setList(cartList.getGoodsList());
            mItemAdapter.setViewModel(viewModel);
            mRecyclerView.setAdapter(mItemAdapter);
        }
    }

    /**
     * footerHolder
     */
    public class ShopCartFooterViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private TextView mText;


        public ShopCartFooterViewHolder(ViewGroup parent, View itemView) {
            super(itemView);
            context = parent.getContext();
            initView(itemView);
            addEvent();
        }

        public void updata() {
            // The footer text is constant and does not depend on the position or on the data.
            mText.setText("我是有底线的哦！");
        }

        private void initView(View view) {
            mText = (TextView) view.findViewById(R.id.item_main_footer_text);
        }
        private void addEvent() {

        }
    }


    /**
     * 清除购物车
     */
    public void claer(){
        // Drops the cart and empties mLists without calling notifyDataSetChanged, so the shown
        // rows change only after the caller notifies the adapter.
        if (mCart != null) {
            mCart = null;
        }
        if (mLists != null) {
            mLists.clear();
        }
    }


}

/*
 * Shows an order's packages in a RecyclerView as one row per goods entry, followed by a single
 * extra row that holds all the gifts. setData stores the view model and refreshes the list.
 * getItemCount, getItemViewType and onBindViewHolder all index into the same goods list, so the
 * gift row always sits at the position equal to the goods count. Both row kinds inflate one shared
 * layout and differ only in their holder class, and each holder passes the shared event handler to
 * the inner package view on every bind.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemPackageListBinding;
import com.cyvirel.esunny.mbl.order.entity.PackageListAllVM;
import com.cyvirel.esunny.mbl.order.entity.PackageListGiftVM;
import com.cyvirel.esunny.mbl.order.entity.PackageListGoodsVM;
import com.cyvirel.esunny.mbl.order.interfaces.OrderPackageListEventHandler;

import java.util.List;

public class OrderPackageListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OrderPackageListEventHandler mListener;
    private PackageListAllVM mAllVM;
    /**
     * View-type codes returned by getItemViewType and read by onCreateViewHolder; only the fact
     * that they differ matters.
     */
    public static final int ITEM_NORMAL = 111;
    public static final int ITEM_FREEABIE_ALL = 222;

    public OrderPackageListAdapter(Context context, OrderPackageListEventHandler listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Replaces the whole model and redraws every row, since the number of goods rows and the
     * presence of the gift row may both change.
     */
    public void setData(PackageListAllVM allVM) {
        mAllVM = allVM;
        notifyDataSetChanged();
    }


    /**
     * Every position past the last goods entry is the gift row: with 3 goods, positions 0 to 2 are
     * goods and position 3 is gifts. This expects a model with a goods list to have been set.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mAllVM.getGoodsVMs().size()) {
            return ITEM_NORMAL;//商品
        } else {
            return ITEM_FREEABIE_ALL;//赠品
        }

    }

    /**
     * Both types inflate item_package_list; the view type only decides which holder class binds
     * it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemPackageListBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_package_list, parent, false);
        if (viewType == ITEM_FREEABIE_ALL) {
            return new OrderPackageListGiftHolder(mContext, itemBinding, mListener);
        } else {
            return new OrderPackageListHolder(mContext, itemBinding, mListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderPackageListHolder) {
            ((OrderPackageListHolder) holder).bindData(mAllVM.getGoodsVMs().get(position));
        } else if (position == mAllVM.getGoodsVMs().size()) {//商品之后的赠品行
            // The gift row is bound even when the gift list is empty, and only its title is hidden
            // in that case.
            if (mAllVM.getGiftVMs().size() > 0) {
                //最后一组需要加平台补贴吊牌，如果大于0条数有数据要显示
                ((OrderPackageListGiftHolder) holder).bindData(true, mAllVM.getGiftVMs());
            } else {
                //最后一组需要加平台补贴吊牌，如果等于0条数没有数据就不显示
                ((OrderPackageListGiftHolder) holder).bindData(false, mAllVM.getGiftVMs());
            }
        }
    }

    /**
     * A non-null gift list, even an empty one, adds one row after the goods, while a null goods
     * list yields no rows at all, gifts included. Example: 3 goods with a gift list gives 4 rows,
     * and 3 goods with a null gift list gives 3.
     */
    @Override
    public int getItemCount() {
        if (mAllVM != null) {
            //商品与赠品都存在时，在商品之后多加一行赠品
            if (mAllVM.getGiftVMs() != null && mAllVM.getGoodsVMs() != null) {
                return mAllVM.getGoodsVMs().size() + 1;
            } else if (mAllVM.getGiftVMs() == null && mAllVM.getGoodsVMs() != null) {
                return mAllVM.getGoodsVMs().size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static class OrderPackageListHolder extends RecyclerView.ViewHolder {
        private ItemPackageListBinding mBingding;
        private Context mContext;
        private OrderPackageListEventHandler mListener;

        public OrderPackageListHolder(Context context, ItemPackageListBinding binding, OrderPackageListEventHandler listener) {
            super(binding.getRoot());
            mContext = context;
            mBingding = binding;
            mListener = listener;
        }

        /**
         * The shared layout carries the gift title block, so a goods row hides it before binding
         * its single entry.
         */
        public void bindData(PackageListGoodsVM entity) {
            mBingding.llFreebieTitle.setVisibility(View.GONE);
            mBingding.viewPackageList.bindGoodsData(entity);
            mBingding.viewPackageList.setOnItemClickedListener(mListener);
        }
    }

    public static class OrderPackageListGiftHolder extends RecyclerView.ViewHolder {
        private ItemPackageListBinding mBingding;
        private Context mContext;
        private OrderPackageListEventHandler mListener;

        public OrderPackageListGiftHolder(Context context, ItemPackageListBinding binding, OrderPackageListEventHandler listener) {
            super(binding.getRoot());
            mContext = context;
            mBingding = binding;
            mListener = listener;
        }

        /**
         * Binds the whole gift list into one row; isShowTitle toggles the title block, and the
         * adapter passes true only for a non-empty list.
         */
        public void bindData(boolean isShowTitle, List<PackageListGiftVM> entitys) {
            if (isShowTitle) {
                mBingding.llFreebieTitle.setVisibility(View.VISIBLE);
            } else {
                mBingding.llFreebieTitle.setVisibility(View.GONE);
            }
            mBingding.viewPackageList.bindFreeabieData(entitys);
            mBingding.viewPackageList.setOnItemClickedListener(mListener);
        }
    }
}

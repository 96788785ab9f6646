/*
 * Lists orders, each row bound to one OrderAllListVM. setData replaces the list, append adds more
 * items, and onBindViewHolder hands each element to OrderHolder.bindData. The holder pushes the
 * view model and the shared IItemOrderFragmentHandler into the layout binding, and shows or hides
 * the goods strip and the cancel and pay buttons. It also fills up to five thumbnail slots through
 * Glide from the model's goods list. The adapter passes its listener to each holder when the
 * holder is created.
 */
package com.cyvirel.esunny.mbl.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentOrderListAllBinding;
import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IItemOrderFragmentHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderListNewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private IItemOrderFragmentHandler mListener;

    /**
     * Starts empty; setData may replace it with the caller's list or with null, and getItemCount
     * reports zero for null.
     */
    private List<OrderAllListVM> mList = new ArrayList<>();

    public OrderListNewAdapter(Context context, IItemOrderFragmentHandler listener) {
        mContext = context;
        mListener = listener;
    }

    public void setData(List<OrderAllListVM> list) {
        // Stored by reference, so a later append adds to the caller's own list.
        mList = list;
        notifyDataSetChanged();
    }

    public void append(List<OrderAllListVM> list) {
        // Covers an earlier setData(null); the new list then holds only the appended items.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // A full refresh rather than a range insert, so every visible row rebinds.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemFragmentOrderListAllBinding itemBinding = ((ItemFragmentOrderListAllBinding)
                DataBindingUtil.inflate(inflater, R.layout.item_fragment_order_list_all, parent, false));
        // The holder gets the parent's context, which its Glide calls use.
        return new OrderHolder(parent.getContext(), itemBinding, mListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据
        ((OrderHolder) holder).bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public static class OrderHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ItemFragmentOrderListAllBinding mBinding;
        private IItemOrderFragmentHandler mListener;

        public OrderHolder(Context context, ItemFragmentOrderListAllBinding itemBinding, IItemOrderFragmentHandler listener) {
            super(itemBinding.getRoot());
            this.context = context;
            this.mBinding = itemBinding;
            mListener = listener;
        }

        public void bindData(OrderAllListVM itemVM) {
            mBinding.setItemModel(itemVM);
            // A null listener leaves the binding's event handler as it already was.
            if (mListener != null) {
                mBinding.setItemEventHandler(mListener);
            }


            // Hiding the goods row also hides its separator line; thumbnails are loaded only while
            // the row is shown.
            if(itemVM.isShowGoodsList()){
                mBinding.llOrderListGoods.setVisibility(View.VISIBLE);
                mBinding.viewLineOrderListGoods.setVisibility(View.VISIBLE);
                showGoodsIcon(itemVM);
            }else {
                mBinding.llOrderListGoods.setVisibility(View.GONE);
                mBinding.viewLineOrderListGoods.setVisibility(View.GONE);
            }

            // Only a value of 0 shows the cancel and pay buttons; any other value hides both.
            if(itemVM.getIsCancelOrder() == 0){
                mBinding.tvOrderAllCancel.setVisibility(View.VISIBLE);
                mBinding.tvOrderAllPay.setVisibility(View.VISIBLE);
            }else {
                mBinding.tvOrderAllCancel.setVisibility(View.GONE);
                mBinding.tvOrderAllPay.setVisibility(View.GONE);
            }



        }

        /**
         * Fills five fixed ImageViews instead of a nested list; the branch taken depends on both
         * the list size and the goods count.
         */
        private void showGoodsIcon(OrderAllListVM itemVM) {
            if(itemVM.getGoodsList() != null){
                List<OrderListAllEntity.DataBean.GoodsListBean> goodsList = itemVM.getGoodsList();
                // Exact cases for one to four goods: the list size must equal the goods count.
                // That many slots get images, and the rest become INVISIBLE so they keep their
                // space in the row.
                if(goodsList.size() ==1 && itemVM.getGoodsCount()==1){
                    mBinding.ivOrderListAllGoods1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(goodsList.get(0).getImgurl()).into(mBinding.ivOrderListAllGoods1);

                    mBinding.ivOrderListAllGoods2.setVisibility(View.INVISIBLE);
                    mBinding.ivOrderListAllGoods3.setVisibility(View.INVISIBLE);
                    mBinding.ivOrderListAllGoods4.setVisibility(View.INVISIBLE);
                    mBinding.ivOrderListAllGoods5.setVisibility(View.INVISIBLE);
                }else if(goodsList.size() ==2 && itemVM.getGoodsCount()==2){
                    mBinding.ivOrderListAllGoods1.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(goodsList.get(0).getImgurl()).into(mBinding.ivOrderListAllGoods1);
                    Glide.with(context).load(goodsList.get(1).getImgurl()).into(mBinding.ivOrderListAllGoods2);

                    mBinding.ivOrderListAllGoods3.setVisibility(View.INVISIBLE);
                    mBinding.ivOrderListAllGoods4.setVisibility(View.INVISIBLE);
                    mBinding.ivOrderListAllGoods5.setVisibility(View.INVISIBLE);
                }else if(goodsList.size() ==3 && itemVM.getGoodsCount() ==3){
                    mBinding.ivOrderListAllGoods1.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods2.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(goodsList.get(0).getImgurl()).into(mBinding.ivOrderListAllGoods1);
                    Glide.with(context).load(goodsList.get(1).getImgurl()).into(mBinding.ivOrderListAllGoods2);
                    Glide.with(context).load(goodsList.get(2).getImgurl()).into(mBinding.ivOrderListAllGoods3);

                    mBinding.ivOrderListAllGoods4.setVisibility(View.INVISIBLE);
                    mBinding.ivOrderListAllGoods5.setVisibility(View.INVISIBLE);
                }else if(goodsList.size() ==4 && itemVM.getGoodsCount() ==4){
                    mBinding.ivOrderListAllGoods1.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods2.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods3.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods4.setVisibility(View.VISIBLE);
                    Glide.with(context).load(goodsList.get(0).getImgurl()).into(mBinding.ivOrderListAllGoods1);
                    Glide.with(context).load(goodsList.get(1).getImgurl()).into(mBinding.ivOrderListAllGoods2);
                    Glide.with(context).load(goodsList.get(2).getImgurl()).into(mBinding.ivOrderListAllGoods3);
                    Glide.with(context).load(goodsList.get(3).getImgurl()).into(mBinding.ivOrderListAllGoods4);

                    mBinding.ivOrderListAllGoods5.setVisibility(View.INVISIBLE);
                }else {
                    // Any other case, e.g. six goods in the list, or two in the list but a count
                    // of five, makes all five slots visible. Slots 1 to 4 load the first four
                    // URLs, with null loaded where the list is shorter; slot 5 is made visible
                    // without an image being loaded here.
                    mBinding.ivOrderListAllGoods1.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods2.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods3.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods4.setVisibility(View.VISIBLE);
                    mBinding.ivOrderListAllGoods5.setVisibility(View.VISIBLE);
                    // The size checks stop get from reading past the end; with two goods, slots 3
                    // and 4 are given null.
                    Glide.with(context).load(goodsList.size() > 0 ? goodsList.get(0).getImgurl() : null).into(mBinding.ivOrderListAllGoods1);
                    Glide.with(context).load(goodsList.size() > 1 ? goodsList.get(1).getImgurl() : null).into(mBinding.ivOrderListAllGoods2);
                    Glide.with(context).load(goodsList.size() > 2 ? goodsList.get(2).getImgurl() : null).into(mBinding.ivOrderListAllGoods3);
                    Glide.with(context).load(goodsList.size() > 3 ? goodsList.get(3).getImgurl() : null).into(mBinding.ivOrderListAllGoods4);
                }
            }else {
                // Without a goods list every slot is GONE, so the strip takes no space.
                mBinding.ivOrderListAllGoods1.setVisibility(View.GONE);
                mBinding.ivOrderListAllGoods2.setVisibility(View.GONE);
                mBinding.ivOrderListAllGoods3.setVisibility(View.GONE);
                mBinding.ivOrderListAllGoods4.setVisibility(View.GONE);
                mBinding.ivOrderListAllGoods5.setVisibility(View.GONE);
            }
        }

    }
}

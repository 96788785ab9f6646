/*
 * Shows product search results through data binding: an image, an optional type badge and a price
 * area set by the entity's purchase and stock flags. The callback becomes each row's binding
 * listener, so clicks declared in the layout reach the caller. setList replaces the list, addList
 * appends a page, and cleanList empties the held list in place.
 */
package com.cyvirel.esunny.mbl.product.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.databinding.SearchProductListItemBinding;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;
import com.cyvirel.esunny.mbl.product.interfaces.ISearchProductListUnitsInterface;

import java.util.ArrayList;

public class SearchProductListAdapter extends RecyclerView.Adapter<SearchProductListAdapter.BindingHolder> {

    private Context context;
    private ArrayList<SearchProductEntity> list;
    private ISearchProductListUnitsInterface callBack;
    /**
     * When true, every row shows a badge chosen by ProductController.ProductType.getTypeRes from
     * the product's ptype; when false, the badge is hidden.
     */
    private boolean notPtype;

    public SearchProductListAdapter(Context context, ArrayList<SearchProductEntity> list, boolean notPtype, ISearchProductListUnitsInterface callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        this.notPtype = notPtype;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SearchProductListItemBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.search_product_list_item, parent, false);
        return new BindingHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        SearchProductEntity entity = list.get(position);
        holder.bindingData(entity);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(ArrayList<SearchProductEntity> list) {
        // Replaces the reference, so later addList and cleanList calls change the caller's list
        // object.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a page, creating the list first if none is held; the argument must be non-null
     * because addAll iterates it.
     */
    public void addList(ArrayList<SearchProductEntity> list) {
        if (this.list == null)
            this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears in place, which also empties the caller's list if it was passed by reference, and
     * always notifies, even when the list was already empty.
     */
    public void cleanList() {
        if (null != list && !list.isEmpty()) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    class BindingHolder extends RecyclerView.ViewHolder {
        private SearchProductListItemBinding binding;
        /**
         * Entity of the row last bound to this holder.
         */
        private SearchProductEntity entity;

        public BindingHolder(SearchProductListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindingData(SearchProductEntity entity) {
            this.entity = entity;
            binding.setEntity(entity);
            // The listener is set only when a callback exists; with one adapter-wide callback,
            // every row gets the same object.
            if (callBack != null)
                binding.setListener(callBack);
            // The default background image is shown while the image loads and if it fails to load.
            Glide.with(context).load(entity.getImgurl()).placeholder(R.drawable.defult_bg).error(R.drawable.defult_bg).into(binding.searchProductIcon);
            if (notPtype) {
                binding.promotionIcon.setVisibility(View.VISIBLE);
                binding.promotionIcon.setImageResource(ProductController.ProductType.getTypeRes(entity.getPtype()));
            } else {
                binding.promotionIcon.setVisibility(View.GONE);
            }
            // priceCanBuy "0" hides the price behind "￥ ? ", shows the identify button and removes
            // the cart icon from the layout; any other value, null included, falls through to the
            // stock check.
            if (TextUtils.equals(entity.getPriceCanBuy(), "0")) {
                binding.identifyBtn.setVisibility(View.VISIBLE);
                binding.searchProductPrice.setText("￥ ? ");
                binding.addCartIcon.setVisibility(View.GONE);
            } else {
                // In the stock check, isZeroInventory "1" shows the cart icon and the price
                // string. Any other value makes the icon INVISIBLE, keeping its space, and shows a
                // short-stock message.
                binding.identifyBtn.setVisibility(View.GONE);

                /*
                判断商品是否有库存
                 */
                if(TextUtils.equals(entity.getIsZeroInventory(),"1")){
                    //商品有库存
                    binding.addCartIcon.setVisibility(View.VISIBLE);
                    binding.searchProductPrice.setText(entity.getPriceStr());
                }else {
                    //商品没有库存
                    binding.addCartIcon.setVisibility(View.INVISIBLE);
                    binding.searchProductPrice.setText("库存不足");
                }

            }

        }
    }
}

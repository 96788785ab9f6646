/*
 * Shows single-product promotion items. Each row has an image, a badge when the whs code is not
 * "01", the item's titl and promotion name, and a price built from its units. When priceCanBuy is
 * "0", the price is hidden and an identify button is shown; otherwise the first and last units set
 * the price text. setList replaces the list and cleanList empties it in place.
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
import com.cyvirel.esunny.mbl.databinding.ItemFragmentSingleproductBinding;
import com.cyvirel.esunny.mbl.product.interfaces.ISingleProductHandler;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;

import java.util.List;

public class SingleProductActivityAdapter extends RecyclerView.Adapter<SingleProductActivityAdapter.BindingHolder> {

    private Context mContext;
    private List<SingleProductModel> mList;
    private ISingleProductHandler mCallBack;

    public SingleProductActivityAdapter(Context context, List<SingleProductModel> list, ISingleProductHandler callBack) {
        mContext = context;
        mList = list;
        mCallBack = callBack;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemFragmentSingleproductBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_fragment_singleproduct, parent, false);
        return new BindingHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        SingleProductModel entity = mList.get(position);
        holder.bindingData(entity);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the reference, so a later cleanList clears the caller's list object.
     */
    public void setList(List<SingleProductModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears in place when there is anything to clear and notifies either way.
     */
    public void cleanList() {
        if (null != mList && !mList.isEmpty())
            mList.clear();
        notifyDataSetChanged();
    }

    class BindingHolder extends RecyclerView.ViewHolder {
        private ItemFragmentSingleproductBinding binding;

        public BindingHolder(ItemFragmentSingleproductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindingData(SingleProductModel entity) {
            binding.setEntity(entity);
            // The listener is set only when a callback was given.
            if (mCallBack != null)
                binding.setListener(mCallBack);
            Glide.with(mContext).load(entity.getImgurl()).placeholder(R.drawable.defult_bg).error(R.drawable.defult_bg).into(binding.searchProductIcon);
            // Any whs other than "01", null included, shows the advent badge icon.
            if (!"01".equals(entity.getWhs())) {
                binding.promotionIcon.setVisibility(View.VISIBLE);
                binding.promotionIcon.setImageResource(R.drawable.icon_goods_advent_s);
            } else
                binding.promotionIcon.setVisibility(View.GONE);
            binding.tvFragmentsingleproductGifticon.setText(entity.getTitl());
            binding.tvFragmentsingleproductGiftcontent.setText(entity.getPrimotionname());
            // priceCanBuy "0" shows "￥ ? " with the identify button and no cart icon, the same
            // rule as in the search result rows.
            if (TextUtils.equals(entity.getPriceCanBuy(), "0")) {
                binding.identifyBtn.setVisibility(View.VISIBLE);
                binding.searchProductPrice.setText("￥ ? ");
                binding.addCartIcon.setVisibility(View.GONE);
            } else {
                binding.identifyBtn.setVisibility(View.GONE);
                try {
                    // The low end is the first unit's price, a slash and its unit name.
                    String low = entity.getUnits().get(0).getPrice() + "/" + entity.getUnits().get(0).getUnit();
                    String high;
                    // With one unit the text is just the low end, with no "¥". With more units it
                    // is "¥" + first + "～" + last in list order, without sorting, e.g. 10/box and
                    // 90/case give "¥10/box～90/case".
                    if (entity.getUnits().size() == 1) {
                        high = low;
                    } else {
                        high = entity.getUnits().get(entity.getUnits().size() - 1).getPrice() + "/" + entity.getUnits().get(entity.getUnits().size() - 1).getUnit();
                        high = "¥" + low + "～" + high;
                    }
                    binding.searchProductPrice.setText(high);
                    binding.addCartIcon.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.searchProductPrice.setText("");
                    binding.addCartIcon.setVisibility(View.GONE);
                }
            }

        }
    }
}

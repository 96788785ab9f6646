/*
 * Backs the shopping cart list: it binds each cart entry to a reused row view, keeps the per-entry
 * checked flag that drives select-all, the selected count and the selected total, and hands user
 * actions back to the owning fragment. Unit or quantity edits go through a ShoppingDialog, which
 * writes the new values into the entry before the adapter asks CartFragment to update the cart and
 * then redraws. The delete tag removes the row locally first and then asks the fragment to delete
 * it. The fragment given to the constructor is cast to CartFragment and BaseFragment on these
 * paths, so it must be both. mCurrProduct is shared state that each click sets just before it is
 * read.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ResCartEntity.CartEntity;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.fragment.BaseFragment;
import com.cyvirel.esunny.mbl.ui.fragment.CartFragment;
import com.cyvirel.esunny.mbl.ui.popwin.PopupWinUnitCountSelect;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CartAdapter extends BaseAdapter {

    private PopupWinUnitCountSelect mPWUnitCntSelect;
    private Fragment mFragment;

    /**
     * Reassigned on every getView call to the row being bound, so it only refers to a meaningful
     * row during that call.
     */
    ViewHolder holder = null;
    private ArrayList<CartEntity> mListData;  //所有的购物车的列表

    private LayoutInflater mInflater;
    private CheckboxSelectedCallback mCheckboxSelectedListener;  //商品CheckBox被点击的时候
    /**
     * Entry that the latest delete or unit click acted on; the dialog callback and
     * onCountOrUnitChanged read it, so it must be set before either runs.
     */
    private CartEntity mCurrProduct;

    private SalesPromotionAdapter salesPromitionAdapter;
    /**
     * The inflater comes from the fragment's activity, so the fragment must already be attached
     * when the adapter is created.
     */
    public CartAdapter(Fragment context) {
        mInflater = LayoutInflater.from(context.getActivity());
        mFragment = context;
    }

    /**
     * 设置CheckBox选择的监听
     *
     * @param listener 选择状态变化时的监听器
     */
    public void setCheckboxSelectChangedListener(CheckboxSelectedCallback listener) {
        mCheckboxSelectedListener = listener;
    }


    /**
     * Sends the current entry's cart id, quantity and unit to CartFragment.reqCardUpdate, then
     * redraws so the row shows the values the dialog callback just wrote.
     */
    private void onCountOrUnitChanged() {
        String tCartid = mCurrProduct.cartid;
        String tQuantity = mCurrProduct.quantity;
        String tUnit = mCurrProduct.unit;
        ((CartFragment)mFragment).reqCardUpdate(tCartid,tQuantity,tUnit);
        notifyDataSetChanged();
    }

    /**
     * 设置数据的方法
     *
     * @param listData 数据集合
     */
    public void setListData(ArrayList<CartEntity> listData) {
        // The list is kept by reference, not copied, so removals made through the delete tag also
        // change the caller's list.
        mListData = listData;
        notifyDataSetChanged();
    }

    /**
     * 设置选择标志位
     *
     * @param isCheckedAll true 全选，false 取消全选
     */
    public void setCheckAll(boolean isCheckedAll) {
        // Entries that track stock (isStoreQty Y) change only when isenought is Y, so short-stock
        // rows keep their flag; other entries always follow isCheckedAll. Example with true: rows
        // (Y,N), (Y,Y), (N,any) become unchanged, checked, checked.
        if (null != mListData && !mListData.isEmpty()) {
            for (int i = 0; i < mListData.size(); i++) {
                if ("Y".equalsIgnoreCase(mListData.get(i).isStoreQty)){
                    if ("Y".equalsIgnoreCase(mListData.get(i).isenought))
                        mListData.get(i).setChecked(isCheckedAll);
                } else {
                    mListData.get(i).setChecked(isCheckedAll);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * True only when the list is non-empty and every entry is checked, including short-stock rows
     * that setCheckAll skips, so one such unchecked row keeps this false; a null or empty list
     * gives false.
     */
    public boolean isSelectAll() {
        if (null != mListData && !mListData.isEmpty()) {
            for (int i = 0; i < mListData.size(); i++) {
                if (!mListData.get(i).isChecked())
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取选中的产品
     *
     * @return List<CartEntity>
     */
    public ArrayList<CartEntity> getSelectedItem() {
        // Builds a new list of the same entity objects in list order; it is empty, never null,
        // when nothing is loaded.
        ArrayList<CartEntity> list = new ArrayList<CartEntity>();
        if (null != mListData && !mListData.isEmpty()) {
            for (CartEntity e : mListData)
                if (e.isChecked())
                    list.add(e);
        }
        return list;
    }

    /**
     * Counts checked entries directly and gives the same number as getSelectedCnt without building
     * a list.
     */
    public int getSelectedProductNum() {
        int num = 0;
        if (null != mListData && !mListData.isEmpty()) {
            for (CartEntity e : mListData) {
                if (e.isChecked())
                    num++;
            }
        } else {
            num = 0;
        }
        return num;
    }

    public String getSelectedProductMoney() {
        String s;
        int money = 0;
        if (null != mListData && !mListData.isEmpty()) {
            for (CartEntity entity : mListData) {
                if (entity.isChecked()) {
                    // Both strings are parsed as doubles, so a null or non-numeric quantity or
                    // price on any checked entry throws and aborts the whole sum.
                    double quantity = Double.parseDouble(entity.quantity);  //购买的数量
                    double price = Double.parseDouble(entity.price);  //产品的单价
                    // Each line is converted to cents and truncated by intValue before being
                    // added. Example: quantity 3 and price 1.335 give 400.5, so 400 cents are
                    // added.
                    money += BigDecimal.valueOf(quantity).multiply(BigDecimal.valueOf(price))
                            .multiply(BigDecimal.valueOf(100)).intValue();
                }
            }
            // The cent total is turned back into currency units, divided by one at scale 4 and
            // formatted with two decimals. Example: 40012 cents gives "400.12".
            BigDecimal b1 = new BigDecimal(Double.toString(money/100.0d));
            BigDecimal b2 = new BigDecimal(Double.toString(1.0d));
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            s = decimalFormat.format(b1.divide(b2, 4).doubleValue());
        } else {
            // A null or empty list returns "0" with no decimals, while a list with nothing checked
            // returns "0.00".
            s = "0";
        }
        return s;
    }

    //获取单个商品的合计金额
    private String getTotalMoney(CartEntity entity) {
        // Parses both strings as exact decimals, so a null value throws NullPointerException and a
        // non-numeric one NumberFormatException while the row is bound. Example: quantity 3 and
        // price 12.50 give "37.50".
        BigDecimal b1 = new BigDecimal(entity.quantity);
        BigDecimal b2 = new BigDecimal(entity.price);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(b1.multiply(b2).doubleValue());
    }

    // 列表非空且没有库存不足的商品时返回true
    public boolean hasStorage(ArrayList<CartEntity> carList) {
        // Stops at the first entry that tracks stock and is short, with both flags compared
        // ignoring case. Entries that do not track stock never make the result false.
        boolean result = false;
        if (null != carList&& !carList.isEmpty()) {
            for (CartEntity cart : carList) {
                if ("Y".equalsIgnoreCase(cart.isStoreQty)
                        && "N".equalsIgnoreCase(cart.isenought)) {
                    return result;
                }
            }
            return true;
        }
        return result;
    }

    public int getSelectedCnt() {
        return getSelectedItem().size();
    }

    @Override
    public int getCount() {
        return null != mListData ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position when the list is null or empty; otherwise an out-of-range
        // position throws from ArrayList.get.
        return (null != mListData && !mListData.isEmpty()) ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift after a row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is offered, and its ViewHolder is
        // stored in the view tag so later binds reuse the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_cart_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view keeps the previous entry's state, so every visibility and text below is
        // set again on each bind.
        final CartEntity entity = (CartEntity) getItem(position);
        holder.tvPname.setText(entity.prodname);
        if (TextUtils.equals(entity.isGlobal, "1")) {
            holder.tvNationwideGoods.setVisibility(View.VISIBLE);
        } else {
            holder.tvNationwideGoods.setVisibility(View.GONE);
        }
        holder.tvIndex.setText("商品编码:" + entity.partno);
        holder.tvPrice.setText("￥" + entity.price + "/" + entity.unit);
        holder.tvTotal.setText("已选合计：" + getTotalMoney(entity));
        holder.tvUnit.setText("已选：" + entity.quantity + entity.unit);
        holder.tvStockQty.setText("商家库存：" + entity.productStockStr);
        holder.cbSelect.setChecked(entity.isChecked());
        holder.ivPhoto.setDefaultImageResId(R.drawable.icon_photo_def);
        holder.ivPhoto.setImageUrl(entity.imgurl, ImageDownloader.getInstance().getImageLoader());
        holder.ivPhoto.setDefaultImageResId(R.drawable.icon_photo_def);

        // Only the exact string "0.00" replaces the price text set above and hides the total;
        // other spellings of zero, such as "0", are not matched.
        if (TextUtils.equals(entity.price, "0.00")) {
            holder.tvPrice.setText("暂无报价");
            holder.tvTotal.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTotal.setVisibility(View.VISIBLE);
        }
        // A recycled row's promotion RecyclerView keeps its adapter, which is reused with this
        // entry's gift list; a new LinearLayoutManager is still set on each bind.
        if (null!=entity.punits&&entity.punits.size()>0){
            holder.mSalesPromotionList.setVisibility(View.VISIBLE);
            SalesPromotionAdapter salesPromitionAdapter = (SalesPromotionAdapter) holder.mSalesPromotionList.getAdapter();
            if (salesPromitionAdapter == null)
                salesPromitionAdapter = new SalesPromotionAdapter(mFragment.getActivity(),entity.getGift());
            else
                salesPromitionAdapter.setSalesPromotionList(entity.getGift());

            holder.mSalesPromotionList.setLayoutManager(new LinearLayoutManager(mFragment.getActivity()));
            holder.mSalesPromotionList.setAdapter(salesPromitionAdapter);
        }else {
            holder.mSalesPromotionList.setVisibility(View.GONE);
        }

        // A tracked, short-stock item shows the delete and lost tags and hides the checkbox as
        // INVISIBLE so the row keeps its layout; every other combination shows the checkbox and
        // hides both tags.
        if ("Y".equalsIgnoreCase(entity.isStoreQty)) {
            if ("N".equalsIgnoreCase(entity.isenought)) {
                holder.mDeleteCartTag.setVisibility(View.VISIBLE);
                holder.mloseTag.setVisibility(View.VISIBLE);
                holder.cbSelect.setVisibility(View.INVISIBLE);
            } else {
                holder.mDeleteCartTag.setVisibility(View.GONE);
                holder.mloseTag.setVisibility(View.GONE);
                holder.cbSelect.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mDeleteCartTag.setVisibility(View.GONE);
            holder.mloseTag.setVisibility(View.GONE);
            holder.cbSelect.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on each bind so that they capture this row's position and
        // entity.
        holder.mDeleteCartTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrProduct = entity;
                // The row is removed locally before the server delete. The bounds check skips the
                // removal if the list has shrunk since binding, but deleteCart is still sent with
                // the captured entry's cart id.
                if (position < mListData.size()) {
                    mListData.remove(position);
                    notifyDataSetChanged();
                }
                ((CartFragment) mFragment).deleteCart(mCurrProduct.cartid);
            }
        });

        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the entity flag itself rather than reading the CheckBox, then reports
                // whether the whole list is now selected; the adapter does not redraw here.
                entity.setChecked(!entity.isChecked());
                if (mCheckboxSelectedListener != null)
                    mCheckboxSelectedListener.onSelectChanged(isSelectAll());
            }
        });

        holder.tvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrProduct = entity;
                // The dialog opens only when the entry has punits; otherwise a toast reports that
                // no price is available.
                if (mCurrProduct != null && mCurrProduct.punits != null && !mCurrProduct.punits.isEmpty()) {
                    ShoppingDialogEntity entity2 = new ShoppingDialogEntity();
                    entity2.setImgurl(mCurrProduct.imgurl);
                    entity2.setIsZeroInventory("");
                    entity2.setPriceCanBuy("");
                    entity2.setPricePlaceHolder("");
                    entity2.setUnits(mCurrProduct.units);
                    entity2.setUnit(mCurrProduct.unit);
                    entity2.setPunits(mCurrProduct.punits);
                    // The dialog gets the entry's image, units, current unit and punits, with the
                    // three remaining fields set to empty strings.
                    ShoppingDialog dialog = new ShoppingDialog(mFragment.getContext(), entity2, new IShoppingDialogInterface() {
                        @Override
                        public void sureBtnClick(Units units, int value) {
                            // markUnitChange runs before the new values are written, and only for
                            // entries that are checked.
                            if (mCurrProduct.isChecked()) {
                                ((CartFragment)mFragment).markUnitChange();
                            }
                            // The chosen count and unit overwrite the entry as strings, and
                            // onCountOrUnitChanged then sends them to the server and redraws.
                            mCurrProduct.quantity="" + value;
                            mCurrProduct.unit=units.getUnit();
                            onCountOrUnitChanged();
                        }
                    });
                    dialog.show();
                } else {
                    ToastUtil.showShortToast(mFragment.getContext(), "暂无商品报价");
                }
            }
        });

        // 商品详情
        convertView.setOnClickListener(new View.OnClickListener() {
            // A tap elsewhere on the row opens the web product detail for this entry's dpid, which
            // requires the fragment to be a BaseFragment.
            @Override
            public void onClick(View v) {
                ((BaseFragment) mFragment).startAnimActivity(new Intent(mFragment.getActivity(),
                        WebProductDetailActivity.class).putExtra("dpid", entity.dpid));
            }
        });

        return convertView;
    }


    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public ArrayList<CartEntity> getListData() {
        return mListData;
    }

    private class ViewHolder {
        TextView tvPname;
        ImageView tvNationwideGoods;
        CheckBox cbSelect;
        NetworkImageView ivPhoto;   // 产品图片
        TextView tvIndex;  // 商品编码
        TextView tvPrice;  //产品价格
        TextView tvTotal;  //已选合计金额
        TextView tvUnit;   //已选数量和单位
        TextView tvStockQty;
        TextView mDeleteCartTag;
        TextView mloseTag;
        RecyclerView mSalesPromotionList;
        RelativeLayout mCartItemLayout;

        /**
         * Expects layout_cart_product_item to contain each id below with a matching view type; a
         * type mismatch throws ClassCastException here.
         */
        public ViewHolder(View view) {
            tvPname = (TextView) view.findViewById(R.id.tv_favorite_pname);
            tvNationwideGoods = (ImageView) view.findViewById(R.id.tv_nationwide_goods);
            cbSelect = (CheckBox) view.findViewById(R.id.cb_favorite_select);
            ivPhoto = (NetworkImageView) view.findViewById(R.id.iv_cart_photo);
            tvIndex = (TextView) view.findViewById(R.id.tv_index);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTotal = (TextView) view.findViewById(R.id.tv_select_total);
            tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            tvStockQty = (TextView) view.findViewById(R.id.tv_stockqty);
            mDeleteCartTag = (TextView) view.findViewById(R.id.delete_cart_tag);
            mloseTag = (TextView) view.findViewById(R.id.lose_tag);
            mSalesPromotionList = (RecyclerView) view.findViewById(R.id.salesPromotionList);
            mCartItemLayout = (RelativeLayout) view.findViewById(R.id.cart_item_Layout);
        }
    }
}

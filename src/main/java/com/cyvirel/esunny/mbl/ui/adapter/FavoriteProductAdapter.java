/*
 * Backs a list of favorite products where each row shows the name, codes, price, chosen unit,
 * quantity and line total, along with a checkbox, an add-to-cart button and a tap-through to the
 * product detail page. Tapping a row's unit or quantity stores that row's entity in mCurrProduct
 * and then opens a shared single-choice unit dialog or a shared quantity dialog. Both dialogs
 * write their result back into that entity. Every such change goes through onCountOrUnitChanged,
 * which asks the host FavoriteProductActivity to recompute the total price and then redraws the
 * list. Selection state lives in each entity's checked flag, which isSelectAll and getSelectedItem
 * read back.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ResProductEntity.ProductEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity.ProductUnits;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.FavoriteProductActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

/**
 * 收藏夹适配器
 *
 */
public class FavoriteProductAdapter extends BaseAdapter {
    /**
     * 数据
     */
    private ArrayList<ProductEntity> mListData;
    /**
     * Activity host
     */
    private Context mContext;
    /**
     * 布局解析器
     */
    private LayoutInflater mInflater;

    /**
     * checkbox选择状态监听
     */
    private CheckboxSelectedCallback mCheckboxSelectedListener;

    /**
     * Input field of the quantity dialog. It is looked up again on every showEidtDialog call, then
     * filled there and read by the confirm handler.
     */
    private EditText mEtCount;

    /**
     * 商品单位选择
     */
    private SingleChooseListDialog mUnitsDlg;

    /**
     * 输入数量的弹窗
     */
    private Dialog mEditDialog;

    /**
     * Product whose unit or quantity is being edited. The row click listeners set it right before
     * a dialog opens, and both dialog callbacks read it.
     */
    private ProductEntity mCurrProduct;

    /**
     * The context must be a FavoriteProductActivity, since onCountOrUnitChanged and the
     * add-to-cart click cast it to that type. The unit dialog is created once here and reused for
     * every row.
     */
    public FavoriteProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mUnitsDlg = new SingleChooseListDialog(mContext, "请选择单位");
        mUnitsDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A selection made while there is no current product is ignored, and the dialog
                // stays open.
                if(mCurrProduct != null) {
                    // Copies the chosen unit into the entity as its active unit and overrides the
                    // shown unit and price. The next getView then computes the line total from
                    // this unit's price and count.
                    ProductUnits unit = (ProductUnits)mUnitsDlg.getSelectedItem();
                    mCurrProduct.productUnit = unit;
                    mCurrProduct.showUnit = unit.unit;
                    mCurrProduct.showPrice = unit.price;
                    onCountOrUnitChanged();
                    mUnitsDlg.dismiss();

                }

            }
        });
    }

    /**
     * 监听
     * @param listener
     */
    public void setCheckboxSelectChangedListener(CheckboxSelectedCallback listener) {
        mCheckboxSelectedListener = listener;
    }

    /**
     * 显示修改数量窗口
     *
     * @param realCount
     */
    private void showEidtDialog(String realCount) {
        // The quantity dialog is built lazily on first use and then reused. Its click listener
        // reads mCurrProduct at press time, so it acts on the row tapped last.
        if (mEditDialog == null) {
            mEditDialog = CustomDialog.createProductEditDialog(mContext, "取消", "确定", "请输入数量",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes before the input is checked, so empty or
                            // non-numeric input only shows a toast and the user has to reopen the
                            // dialog.
                            dialog.dismiss();
                            switch (which) {
                                // Only button id BUTTON_RIGHT commits the count. Any other button just
                                // closes the dialog.
                                case CustomDialog.BUTTON_RIGHT: {
                                    String countText = mEtCount.getText().toString();
                                    if (!TextUtils.isEmpty(countText)) {
                                        int count;
                                        try {
                                            // Text such as "3" becomes 3. Text that does not fit
                                            // an int throws and lands in the toast path below,
                                            // where break leaves the switch without changing
                                            // anything.
                                            count = Integer.parseInt(countText);
                                        } catch (NumberFormatException e) {
                                            ToastUtil
                                                    .showLongToast(mContext, "请输入数量");
                                            break;
                                        }
                                        if (mCurrProduct.productUnit != null) {
                                            mCurrProduct.productUnit.count = count;
                                        }
                                        // The count is written to every unit of the product, not
                                        // only the active one, so switching units afterwards in
                                        // the unit dialog keeps the same quantity.
                                        for(ProductUnits unitItem : mCurrProduct.units) {
                                            unitItem.count = count;
                                        }
                                        onCountOrUnitChanged();
                                    } else {
                                        ToastUtil
                                                .showLongToast(mContext, "数量不能为空");
                                    }
                                }
                                break;
                            }
                        }
                    }, InputType.TYPE_CLASS_NUMBER, "请输入数量");
        }
        // The field is refilled with the row's current quantity text and the cursor is put at its
        // end. An empty string is accepted when the row shows no count.
        mEtCount = (EditText) mEditDialog.findViewById(R.id.et_new_product_classify);
        mEtCount.setText(realCount);
        mEtCount.setSelection(realCount.length());
        mEditDialog.show();
    }

    /**
     * 当数量或单位信息更新时触发
     */
    private void onCountOrUnitChanged() {
        ((FavoriteProductActivity) mContext).updateTotalPrice();
        // Redraws after the activity recomputes its total, so the row's line total and unit text
        // reflect the entity changes.
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setListData(ArrayList<ProductEntity> list) {
        // Keeps the caller's list itself, so the checked flags and unit edits made here are
        // visible to whoever holds that list.
        mListData = list;
        notifyDataSetChanged();
    }

    /**
     * 全选
     *
     * @param isCheckedAll
     */
    public void setCheckAll(boolean isCheckedAll) {
        // With no data this does nothing and skips the redraw.
        if (mListData != null && !mListData.isEmpty()) {
            for (int i = 0; i < mListData.size(); i++) {
                mListData.get(i).checked = isCheckedAll;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * True only when the list has at least one item and every item is checked. A null or empty
     * list gives false, so a select-all control stays unchecked when there is nothing to select.
     */
    public boolean isSelectAll() {
        if (mListData != null && !mListData.isEmpty()) {
            for (int i = 0; i < mListData.size(); i++) {
                if (!mListData.get(i).checked) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a new list of the checked entities in display order on each call. It never returns
     * null: with nothing checked or no data it returns an empty list.
     */
    public ArrayList<ProductEntity> getSelectedItem() {
        ArrayList<ProductEntity> list = new ArrayList<ProductEntity>();
        if (mListData != null && !mListData.isEmpty()) {
            for (ProductEntity e : mListData) {
                if (e.checked) {
                    list.add(e);
                }
            }
        }

        return list;
    }

    public int getSelectedCnt() {
        return getSelectedItem().size();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty or missing list; otherwise an out-of-range position throws as
        // ArrayList.get does.
        return mListData != null ? (mListData.isEmpty() ? null : mListData.get(position)) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_favorite_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every bind because convertView is recycled across rows and
        // must act on the entity now shown.
        final ProductEntity entity = (ProductEntity) getItem(position);

        holder.naprtno.setText(concat("国际码：", entity.npartno));
        holder.pmodel.setText(concat("规格：", entity.pmodel));
        holder.pname.setText(entity.prodname);
        holder.select.setChecked(entity.checked);

        if(TextUtils.equals(entity.isGlobal, "1")){
            holder.tagGroable.setVisibility(View.VISIBLE);
        }else{
            holder.tagGroable.setVisibility(View.GONE);
        }

        // A product counts as priced only when its first unit exists and has non-empty price text.
        // Otherwise the row shows the no-quote text and the unit dialog will not open.
        boolean hasPrice = true;
        if (entity.units.size() == 0 || entity.units.get(0) == null || TextUtils.isEmpty(entity.units.get(0).price)) {
            // 商品单位和报价为空，显示暂无报价
            hasPrice = false;
        }
        if (hasPrice) {
            // When no unit has been chosen yet, the first unit's price is shown and stored in
            // showPrice.
            if(TextUtils.isEmpty(entity.showPrice)){
                entity.showPrice = entity.units.get(0).price;
            }
            holder.price.setText(concat("￥", entity.showPrice));
        }else{
            holder.price.setText("暂无报价");
        }

        // Total, unit and count are shown only once the entity has an active unit. Without one,
        // those fields are cleared so a recycled row shows no stale values.
        if (entity.productUnit != null) {
            if(TextUtils.isEmpty(entity.showPrice)){
                entity.showPrice = entity.units.get(0).price;
            }
            double total = 0;
            try {
                // For example, showPrice "12.5" and count 4 give 50.0. Price text that does not
                // parse leaves the total at 0.
                total = Double.parseDouble(entity.showPrice) * entity.productUnit.count;
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            holder.total.setText(concat("￥", AppUtil.formatNumber2(total)));

            if(TextUtils.isEmpty(entity.showUnit)){
                entity.showUnit = entity.units.get(0).unit;
            }
            holder.unit.setText(entity.showUnit); // 商品单位
            holder.count.setText(String.valueOf(entity.productUnit.count));
        } else {
            holder.total.setText("");
            holder.unit.setText("");
            holder.count.setText("");
        }

        holder.photo.setDefaultImageResId(R.drawable.icon_photo_def);
        holder.photo.setImageUrl(entity.imgurl, ImageDownloader.getInstance()
                .getImageLoader());

        final boolean finalHasPrice = hasPrice;
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FavoriteProductActivity)mContext).reqAddCart(entity);
            }
        });

        holder.unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only priced rows open the unit dialog. The list is rebuilt from this row's units
                // with price/unit labels, and the current unit is preselected.
                if(finalHasPrice) {
                    if (entity.units != null && !entity.units.isEmpty()) {
                        mCurrProduct = entity;
                        ArrayList<UISingleChoiceEntity> cData = new ArrayList<UISingleChoiceEntity>();
                        for (ProductUnits u : entity.units) {
                            cData.add(new UISingleChoiceEntity(u.price + "/" + u.unit, u));
                        }
                        mUnitsDlg.setListData(cData);
                        mUnitsDlg.setSelection(entity.productUnit);
                    }

                    mUnitsDlg.show();
                }
            }
        });

        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrProduct = entity;
                // The dialog is seeded with the text shown in the row, which is empty when the row
                // has no active unit.
                String realCount = holder.count.getText().toString();
                showEidtDialog(realCount);
            }

        });

        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dpid", entity.dpid);
                JumpUtils.jump(mContext, WebProductDetailActivity.class.getName(),
                        bundle);
            }
        });

        // Toggles the entity flag directly rather than reading the CheckBox. It then tells the
        // listener whether every row is now checked, so the listener can sync a select-all
        // control.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.checked = !entity.checked;
                if (mCheckboxSelectedListener != null) {
                    mCheckboxSelectedListener.onSelectChanged(isSelectAll());
                }
            }
        });

        return convertView;
    }

    /**
     * Joins a label prefix and a value for display.
     */
    private static String concat(String bef, String aft) {
        StringBuffer sb = new StringBuffer(bef);
        sb.append(aft);
        return sb.toString();
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        TextView pname;
        TextView naprtno;
        TextView pmodel;
        TextView unit;
        TextView price;
        TextView total;
        TextView count;
        CheckBox select;
        NetworkImageView photo;
        Button addCart;
        ImageView tagGroable;

        RelativeLayout body;

        public ViewHolder(View view) {
            naprtno = (TextView) view.findViewById(R.id.tv_favorite_npartno);
            pmodel = (TextView) view.findViewById(R.id.tv_favorite_pmode);
            pname = (TextView) view.findViewById(R.id.tv_favorite_pname);
            unit = (TextView) view.findViewById(R.id.tv_product_unit);
            price = (TextView) view.findViewById(R.id.tv_favorite_price);
            total = (TextView) view.findViewById(R.id.tv_favorite_total);
            tagGroable = (ImageView)view.findViewById(R.id.tag_zhigong);

            select = (CheckBox) view.findViewById(R.id.cb_favorite_select);
            photo = (NetworkImageView) view.findViewById(R.id.iv_favorite);
            count = (TextView) view.findViewById(R.id.tv_product_cnt);
            addCart = (Button) view.findViewById(R.id.btn_fav_addcart);

            body = (RelativeLayout) view.findViewById(R.id.rl_favorite_body);
        }
    }
}

/*
 * Drives a checkable list of products that can be returned, and each row shows codes, price, unit,
 * count and line total from the line's productUnit. Tapping the unit opens one shared unit-choice
 * dialog, and tapping the count opens one shared numeric edit dialog. Each of those taps first
 * records the tapped line in mCurrProduct, and each dialog's confirm writes to that line, then
 * calls onCountOrUnitChanged. onCountOrUnitChanged casts the context to RetProductActivity to
 * recompute the total, so the adapter needs that activity as its context. Checkbox taps flip the
 * line's checked flag and report through the callback whether every line is now checked.
 */
package com.cyvirel.esunny.mbl.ui.adapter.ret;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ret.RetUnits;
import com.cyvirel.esunny.mbl.entity.ret.RetWaitOrderEntity;
import com.cyvirel.esunny.mbl.ui.activity.ret.RetProductActivity;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

public class RetProductListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<RetWaitOrderEntity.RetOrderProductLine> mListData;
    private Context mContext;
    /**
     * The line whose unit or count dialog is open. Row click listeners set it before showing a
     * dialog, and the dialog callbacks read it.
     */
    private RetWaitOrderEntity.RetOrderProductLine mCurrProduct;
    /**
     * One dialog per adapter, reused for every row. Its item listener is installed once in the
     * constructor.
     */
    private SingleChooseListDialog mUnitsDlg;
    /**
     * May be null; checkbox taps then only change the model.
     */
    private CheckboxSelectedCallback mCheckboxSelectedListener;

    /**
     * Created on first use by showEidtDialog and kept for later shows.
     */
    private Dialog mEditDialog;
    private EditText mEtCount;

    public RetProductListAdapter(Context ctx) {
        mInflater = LayoutInflater.from(ctx);
        mContext = ctx;
        mUnitsDlg = new SingleChooseListDialog(mContext, "请选择单位");
        mUnitsDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selections are ignored until a row has recorded its line.
                if (mCurrProduct != null) {
                    // The selected payload is the RetUnits placed in each UISingleChoiceEntity by
                    // the unit click listener, so the cast holds. Choosing it swaps the line's
                    // active unit.
                    RetUnits unit = (RetUnits) mUnitsDlg.getSelectedItem();
                    mCurrProduct.productUnit = unit;
                    onCountOrUnitChanged();
                    mUnitsDlg.dismiss();
                }
            }
        });
    }

    public void setCheckboxSelectChangedListener(CheckboxSelectedCallback listener) {
        this.mCheckboxSelectedListener = listener;
    }

    /**
     * The dialog is built once and reused. The edit field is looked up on every show, so mEtCount
     * is always set before the confirm callback reads it.
     */
    private void showEidtDialog() {
        if (mEditDialog == null) {
            mEditDialog = CustomDialog.createProductEditDialog(mContext, "取消", "确定", "请输入数量", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes before the input is checked, so an invalid entry needs a
                    // new tap to retry.
                    dialog.dismiss();
                    switch (which) {

                        // Only which == BUTTON_RIGHT reads the input. Any other button just closes the
                        // dialog.
                        case CustomDialog.BUTTON_RIGHT:
                            // The count is taken from the field found on the latest show. An empty
                            // field only shows a toast.
                            String text = mEtCount.getText().toString();
                            if (!TextUtils.isEmpty(text)) {
                                int cnt;
                                try {
                                    // Text like "abc", or digits beyond int range such as
                                    // "99999999999", throws here. That shows a toast, and the
                                    // break leaves the count unchanged. "0" is accepted.
                                    cnt = Integer.parseInt(text);
                                } catch (NumberFormatException e) {
                                    ToastUtil.showLongToast(mContext, "数量无效");
                                    break;
                                }
                                mCurrProduct.productUnit.count = cnt;
                                // The new count is copied to every unit of the line, so switching
                                // unit later keeps the quantity. Entering 5 sets count 5 on each
                                // unit.
                                for (RetUnits u : mCurrProduct.units) {
                                    u.count = mCurrProduct.productUnit.count;
                                }
                                onCountOrUnitChanged();
                            } else {
                                ToastUtil.showLongToast(mContext, "数量不能为空");
                            }
                            break;

                        default:
                            break;

                    }
                }
            }, InputType.TYPE_CLASS_NUMBER, "请输入数量");
        }
        mEtCount = (EditText) mEditDialog.findViewById(R.id.et_new_product_classify);
        mEditDialog.show();
    }

    private void onCountOrUnitChanged() {
        ((RetProductActivity) mContext).updateTotalPrice();
        // Runs after each unit or count change. The activity recomputes its total, then the rows
        // redraw so line totals and counts show the new values.
        notifyDataSetChanged();
    }

    public void setListData(ArrayList<RetWaitOrderEntity.RetOrderProductLine> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    /**
     * Marks every line checked or unchecked, then redraws. It does not fire the checkbox callback,
     * and a null or empty list is a no-op.
     */
    public void setCheckAll(boolean isCheckedAll) {
        if (mListData == null || mListData.isEmpty()) return;
        for (int i = 0; i < mListData.size(); i++) {
            mListData.get(i).checked = isCheckedAll;
        }
        notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        // A null or empty list counts as not all selected. Otherwise the result is true only if
        // every line is checked.
        if (mListData == null || mListData.isEmpty()) return false;
        for (int i = 0; i < mListData.size(); i++) {
            if (!mListData.get(i).checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list holding the checked lines themselves, so changes to them reach this
     * adapter's data. It is empty, never null, when nothing is checked.
     */
    public ArrayList<RetWaitOrderEntity.RetOrderProductLine> getSelectedItem() {
        ArrayList<RetWaitOrderEntity.RetOrderProductLine> list = new ArrayList<>();
        if (mListData == null || mListData.isEmpty()) return list;
        for (RetWaitOrderEntity.RetOrderProductLine e : mListData) {
            if (e.checked) {
                list.add(e);
            }
        }
        return list;
    }

    public int getSelectedCnt() {
        // Builds a full selection list on each call just to count it.
        return getSelectedItem().size();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_ret_wait_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RetWaitOrderEntity.RetOrderProductLine entity = (RetWaitOrderEntity.RetOrderProductLine) getItem(position);
        // The row's inner layout is visible only when isreturn is exactly "Y". Any other value,
        // null included, hides it.
        holder.item.setVisibility("Y".equals(entity.isreturn) ? View.VISIBLE : View.GONE);
        holder.naprtno.setText(concat("国际码：", entity.npartno));
        holder.pmodel.setText(concat("规格：", entity.pmodel));
        holder.ordercode.setText(concat("订单号：", entity.ordercode));
        holder.pname.setText(entity.pname);
        holder.select.setChecked(entity.checked);

        // A price of 0 counts as no quote. Such a line shows the no-quote text, and tapping its
        // unit does nothing.
        final boolean hasPrice = (entity.productUnit != null && entity.productUnit.price != 0);
        if (hasPrice) {
            holder.price.setText(concat("￥", AppUtil.formatNumber(String.valueOf(entity.productUnit.price))));
        } else {
            holder.price.setText("暂无报价");
        }
        // With no productUnit the total, unit and count fields are cleared, so a recycled view
        // keeps no old values. The count tap is also ignored in that case.
        if (entity.productUnit != null) {
            holder.total.setText(concat("￥", entity.productUnit.getTotalPrice()));
            holder.unit.setText(entity.productUnit.unit);
            holder.count.setText(String.valueOf(entity.productUnit.count));
        } else {
            holder.total.setText("");
            holder.unit.setText("");
            holder.count.setText("");
        }
        holder.photo.setDefaultImageResId(R.drawable.icon_photo_def);
        holder.photo.setImageUrl(entity.imgurl, ImageDownloader.getInstance().getImageLoader());

        // Sends only this row's line, wrapped in a one-item list, to the activity.
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<RetWaitOrderEntity.RetOrderProductLine> lList = new ArrayList<>();
                lList.add(entity);
                ((RetProductActivity)mContext).reqRetAddProductToWaitList(lList);
            }
        });

        final boolean priceKnown = hasPrice;
        holder.unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit picker opens only for a priced line with at least one unit.
                if (priceKnown) {
                    if (entity.units != null && !entity.units.isEmpty()) {
                        mCurrProduct = entity;
                        ArrayList<UISingleChoiceEntity> cData = new ArrayList<>();
                        for (RetUnits u : entity.units) {
                            // Each choice shows the formatted unit price, a slash and the unit
                            // name. The RetUnits is the payload the dialog listener casts back.
                            cData.add(new UISingleChoiceEntity(AppUtil.formatNumber(u.price) + "/" + u.unit, u));
                        }
                        mUnitsDlg.setListData(cData);
                        // Preselects the line's current unit in the dialog.
                        mUnitsDlg.setSelection(entity.productUnit);
                        mUnitsDlg.show();
                    }
                }
            }
        });

        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.productUnit == null) return;
                mCurrProduct = entity;
                showEidtDialog();
            }
        });

        // Setting a listener makes the body clickable, so taps on it are consumed and do nothing.
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles its own state on click, and this line flips the model to
                // match. The callback then gets isSelectAll: unchecking any line reports false.
                entity.checked = !entity.checked;
                if (mCheckboxSelectedListener != null) {
                    mCheckboxSelectedListener.onSelectChanged(isSelectAll());
                }
            }
        });
        return convertView;
    }

    /**
     * Joins the two strings in order, such as a label and a value.
     */
    private static String concat(String bef, String aft) {
        return new StringBuffer(bef).append(aft).toString();
    }

    /**
     * Holds the views of one returnable-product row, looked up once per inflated row.
     */
    private class ViewHolder {
        TextView ordercode;
        TextView naprtno;
        TextView pmodel;
        TextView pname;
        TextView unit;
        TextView price;
        TextView total;
        CheckBox select;
        NetworkImageView photo;
        TextView count;
        Button addCart;
        RelativeLayout body;
        LinearLayout  item;

        public ViewHolder(View view) {
            ordercode = (TextView) view.findViewById(R.id.tv_ret_order_id);
            naprtno = (TextView) view.findViewById(R.id.tv_favorite_npartno);
            pmodel = (TextView) view.findViewById(R.id.tv_favorite_pmode);
            pname = (TextView) view.findViewById(R.id.tv_favorite_pname);
            unit = (TextView) view.findViewById(R.id.tv_product_unit);
            price = (TextView) view.findViewById(R.id.tv_favorite_price);
            total = (TextView) view.findViewById(R.id.tv_favorite_total);
            select = (CheckBox) view.findViewById(R.id.cb_favorite_select);
            photo = (NetworkImageView) view.findViewById(R.id.iv_favorite);
            count = (TextView) view.findViewById(R.id.tv_product_cnt);
            addCart = (Button) view.findViewById(R.id.btn_fav_addcart);
            body = (RelativeLayout) view.findViewById(R.id.rl_favorite_body);
            item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}

/*
 * Turns a list of product entries into rows showing international code, spec, name and image, plus
 * an edit panel with the selected unit, unit price, count and total when the row's opened flag is
 * set. Tapping a row's unit or count field stores that row in mCurrProduct and opens a shared
 * single-choice unit dialog or a shared numeric count dialog. The listeners of those dialogs write
 * the choice back into that entity and redraw the list. The add-to-cart and add-to-mine buttons
 * send requests through the two controllers and show the host activity's loading dialog until the
 * callback. A successful cart add also posts a CartEvent on the EventBus.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.ReqAddProductItem;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

/**
 * The Context passed in must be a BaseActivity, because both request methods cast it to use its
 * loading, error and session-timeout helpers.
 */
public class NearbyProductListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so edits to count, unit and opened state change these
     * entities directly and survive every rebind.
     */
    private ArrayList<ResProductEntity.ProductEntity> mListData;
    private LayoutInflater mInflater;
    private Context mContext;
    private ProductController mProductController;
    private CartController mCartController;
    /**
     * One unit chooser is shared by all rows. Which row it edits is read from mCurrProduct only
     * when a choice is made.
     */
    private SingleChooseListDialog mUnitsDlg;
    /**
     * Set by the unit and count click listeners just before their dialog opens, and read by both
     * dialog listeners.
     */
    private ResProductEntity.ProductEntity mCurrProduct;//当前正在编辑的商品

    //编辑弹出框
    private Dialog mEditDialog;
    private EditText mEtCount;

    /**
     * Builds the unit dialog and both controllers once per adapter. The dialog's item listener is
     * registered here, so it serves every row rather than one.
     */
    public NearbyProductListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mUnitsDlg = new SingleChooseListDialog(mContext, "请选择单位");
        mProductController = new ProductController();
        mCartController = new CartController();
        mUnitsDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A selection made before any row has opened the dialog is ignored.
                if (mCurrProduct != null) {
                    // The cast works because the unit click listener builds each choice around a
                    // ProductUnits object.
                    ResProductEntity.ProductUnits unit = (ResProductEntity.ProductUnits) mUnitsDlg.getSelectedItem();
                    mCurrProduct.productUnit = unit;
                    onCountOrUnitChanged();
                    mUnitsDlg.dismiss();
                }
            }
        });
    }

    /**
     * Creates the count dialog on first use and reuses it afterwards. Its listener is therefore
     * bound once and acts on whichever row mCurrProduct names when confirm is pressed.
     */
    private void showEidtDialog() {
        if (null == mEditDialog) {
            mEditDialog = CustomDialog.createProductEditDialog(mContext, "取消", "确定",
                    "请输入数量", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes on any button before the input is checked, so an
                            // empty or invalid entry needs another tap on the count field to
                            // retry.
                            dialog.dismiss();
                            switch (which) {
                                // 确定按钮
                                case CustomDialog.BUTTON_RIGHT:
                                    String numStr = mEtCount.getText().toString();
                                    if (!TextUtils.isEmpty(numStr)) {
                                        // A count beyond the int range shows "数量无效" and
                                        // leaves the row unchanged.
                                        int num;
                                        try {
                                            num = Integer.parseInt(numStr);
                                        } catch (NumberFormatException e) {
                                            ToastUtil.showLongToast(mContext, "数量无效");
                                            break;
                                        }
                                        // The same count goes to the selected unit and to every
                                        // unit in the list, so a later unit switch keeps it. For
                                        // example, entering 3 and then picking another unit still
                                        // shows 3.
                                        if (mCurrProduct.productUnit != null) {
                                            mCurrProduct.productUnit.count = num;
                                        }
                                        for (ResProductEntity.ProductUnits u : mCurrProduct.units) {
                                            u.count = num;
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
                    },
                    InputType.TYPE_CLASS_NUMBER, "请输入数量");
        }
        // mEtCount is looked up before each show. The click listener reads it when the confirm
        // button is pressed.
        mEtCount = (EditText) (mEditDialog.findViewById(R.id.et_new_product_classify));
        mEditDialog.show();
    }

    /**
     * A redraw is enough because getView reads count, unit and total from the entity on each bind.
     */
    private void onCountOrUnitChanged() {
        notifyDataSetChanged();
    }


    /**
     * 设置数据
     */
    public void setListData(ArrayList<ResProductEntity.ProductEntity> listData) {
        // A null list is accepted and shows zero rows.
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. Otherwise the position must be in range.
        return mListData == null || mListData.isEmpty() ? null : mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its ViewHolder is
        // stored as the tag for later reuse.
        if (null == convertView) {
            // Inflated without a parent, so layout params on the item's root in XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.layout_nearby_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ResProductEntity.ProductEntity entity = (ResProductEntity.ProductEntity) getItem(position);
        holder.naprtno.setText(concatStrings("国际码：", entity.npartno));
        holder.pmodel.setText(concatStrings("规格：", entity.pmodel));
        holder.pname.setText(entity.prodname);
        holder.photo.setDefaultImageResId(R.drawable.icon_photo_def);
        holder.photo.setImageUrl(entity.imgurl, ImageDownloader.getInstance().getImageLoader());
        // Panel visibility comes from the entity's opened flag, not from the view, so a recycled
        // row shows its current item's state.
        holder.editBody.setVisibility(entity.opened ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so a recycled row acts on its current entity and
        // not on the one it was first made for.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and redraws the whole list, so getView applies the new
                // visibility.
                entity.opened = !entity.opened;
                notifyDataSetChanged();
            }
        });
        // A row counts as priced only when a unit is selected and its price is non-empty. For
        // example, price 12.5 with unit 箱 shows ￥12.5/箱. Without a price, 暂无报价 is shown and both
        // the unit picker and add-to-cart are disabled.
        final boolean hasPrice = entity.productUnit != null && !TextUtils.isEmpty(entity.productUnit.price);
        if (hasPrice) {
            holder.price.setText(concatStrings("￥", entity.productUnit.price + "/" + entity.productUnit.unit));
        } else {
            holder.price.setText("暂无报价");
        }
        holder.pricePF.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
        holder.btnAdd2Cart.setEnabled(hasPrice);
        holder.unit.setEnabled(hasPrice);
        // Total, unit and count need only a selected unit, not a price, so a unit with an empty
        // price still shows its count.
        if (entity.productUnit != null) {
            holder.total.setText(concatStrings("￥", entity.productUnit.getTotalPrice()));
            holder.unit.setText(entity.productUnit.unit);
            holder.count.setText(String.valueOf(entity.productUnit.count));
        } else {
            holder.total.setText("");
            holder.unit.setText("");
            holder.count.setText("");
        }
        holder.unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the row before showing the shared dialog, so its selection listener
                // knows which entity to update.
                mCurrProduct = entity;
                ArrayList<UISingleChoiceEntity> cData = new ArrayList<>();
                for (ResProductEntity.ProductUnits u : entity.units) {
                    // Each choice is labelled price/unit and carries its ProductUnits object,
                    // which the selection listener reads back.
                    cData.add(new UISingleChoiceEntity(u.price + "/" + u.unit, u));
                }
                mUnitsDlg.setListData(cData);
                // Preselects the unit already chosen for this row.
                mUnitsDlg.setSelection(entity.productUnit);
                mUnitsDlg.show();
            }
        });
        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrProduct = entity;
                showEidtDialog();
            }
        });
        holder.btnAdd2Cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqAddCart(entity);
            }
        });
        holder.btnAdd2Mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqAddMyProduct(entity);
            }
        });
        return convertView;
    }

    /**
     * Sends the selected unit's count, unit, price number and price together with the product,
     * platform and claim ids. It reads productUnit without a check. The only call shown comes from
     * the add-to-cart button, which getView enables only when productUnit is set and has a price.
     */
    public void reqAddCart(ResProductEntity.ProductEntity product) {
        String prodid = product.prodid;
        String quantity = String.valueOf(product.productUnit.count);
        String priceno = product.productUnit.priceno;
        String unit = product.productUnit.unit;
        String price = product.productUnit.price;
        String deptId = product.deptId;
        String dpid = product.dpid;
        ((BaseActivity) mContext).showLoadingDialog(null);
        mCartController.reqAddCart(prodid, quantity, unit, priceno, price, deptId, dpid,
                new SimpleCallback() {
                    @Override
                    public void onCallback(Object obj) {
                        ((BaseActivity) mContext).hideLoadingDialog();
                        // A null result is handled as a network error. Otherwise an expired
                        // session is checked before the status, and only status "0" counts as
                        // success.
                        if (obj == null) {
                            ((BaseActivity) mContext).showDialog(mContext.getString(R.string.common_neterror));
                        } else {
                            CartCntEntity result = (CartCntEntity) obj;
                            if (((BaseActivity) mContext).isCookieInvalid(result)) {
                                ((BaseActivity) mContext).showCookieTimeoutTims(result);
                            } else {
                                if ("0".equals(result.status)) {
                                    ToastUtil.showLongToast(mContext, "添加成功");
                                    post(new CartEvent());
                                } else {
                                    ((BaseActivity) mContext).showDialog(result.getErrorMsg());
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Posts each argument in order to the default EventBus. Called with no arguments, it posts
     * nothing.
     */
    public void post(Object ... event) {
        for (Object e : event) {
            EventBus.getDefault().post(e);
        }
    }

    /**
     * Checks the product, platform and claim ids in that order and stops at the first one that is
     * empty or "0", with a matching toast. Only after all three pass is the loading dialog shown
     * and the one-item list sent.
     */
    public void reqAddMyProduct(ResProductEntity.ProductEntity product) {
        ArrayList<ReqAddProductItem> data = new ArrayList<>();
        ReqAddProductItem item = new ReqAddProductItem(product.prodid, product.deptId, product.dpid);

        if (TextUtils.isEmpty(item.pid) || "0".equals(item.pid)) {
            ToastUtil.showLongToast(mContext, "没有商品信息");
            return;
        }
        if (TextUtils.isEmpty(item.deptId) || "0".equals(item.deptId)) {
            ToastUtil.showLongToast(mContext, "没有平台信息");
            return;
        }
        if (TextUtils.isEmpty(item.dpid) || "0".equals(item.dpid)) {
            ToastUtil.showLongToast(mContext, "没有商品认领信息");
            return;
        }
        data.add(item);
        ((BaseActivity) mContext).showLoadingDialog(null);
        mProductController.reqAddMyProduct(data, new SimpleCallback() {
            @Override
            public void onCallback(Object obj) {
                ((BaseActivity) mContext).hideLoadingDialog();
                // Handles the result the same way as reqAddCart, except that success only shows a
                // toast and posts no event.
                if (obj == null) {
                    ((BaseActivity) mContext).showDialog(mContext.getString(R.string.common_neterror));
                } else {
                    BaseResEntity result = (BaseResEntity) obj;
                    if (((BaseActivity) mContext).isCookieInvalid(result)) {
                        ((BaseActivity) mContext).showCookieTimeoutTims(result);
                    } else {
                        if ("0".equals(result.status)) {
                            ToastUtil.showLongToast(mContext, "添加成功");
                        } else {
                            ((BaseActivity) mContext).showDialog(result.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * A null second part is appended as the text "null" by StringBuffer.
     */
    private static String concatStrings(String bef, String aft) {
        return new StringBuffer(bef).append(aft).toString();
    }

    /**
     * Caches a row's child views, so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private class ViewHolder {
        TextView naprtno;//国际码
        TextView pmodel;//规格
        TextView pname;//名称
        NetworkImageView photo;//图片
        ImageView edit; //编辑
        TextView unit;//单位
        TextView total;//价格
        TextView count;//箱数

        TextView pricePF;
        TextView price;
        Button btnAdd2Cart;
        Button btnAdd2Mine;
        LinearLayout editBody;


        public ViewHolder(View itemView) {
            naprtno = (TextView) itemView.findViewById(R.id.tv_favorite_npartno);
            pmodel = (TextView) itemView.findViewById(R.id.tv_favorite_pmode);
            pname = (TextView) itemView.findViewById(R.id.tv_favorite_pname);
            edit = (ImageView) itemView.findViewById(R.id.iv_product_edit);
            editBody = (LinearLayout) itemView.findViewById(R.id.ll_product_edit);
            unit = (TextView) itemView.findViewById(R.id.tv_product_unit);
            price = (TextView) itemView.findViewById(R.id.tv_favorite_price);
            pricePF = (TextView) itemView.findViewById(R.id.tv_product_pf);
            total = (TextView) itemView.findViewById(R.id.tv_favorite_total);
            photo = (NetworkImageView) itemView.findViewById(R.id.iv_favorite);
            count = (TextView) itemView.findViewById(R.id.tv_product_cnt);

            btnAdd2Cart = (Button) itemView.findViewById(R.id.btn_product_addcart);
            btnAdd2Mine = (Button) itemView.findViewById(R.id.btn_product_mine);
        }
    }

}

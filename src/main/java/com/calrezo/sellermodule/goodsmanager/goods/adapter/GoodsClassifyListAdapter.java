/*
 * Renders goods category rows through DataAdapter. Each row shows the name with its total, the
 * split between shared and shop goods, and edit, delete and sort icons. Edit opens a dialog
 * prefilled with the name. On confirm with a non-empty name, it sends the tag id and new name to
 * the GoodsClassifyManagerActivity presenter, so the context must be that activity. Delete only
 * forwards the position, id and name to the IDeleteGoodsClassify set through
 * setDeleteGoodsClassify. Rows whose type is "0" hide all three icons.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IDeleteGoodsClassify;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsClassifyManagerActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class GoodsClassifyListAdapter extends DataAdapter<GoodsClassifyViewModel> {

    /**
     * Null until setDeleteGoodsClassify is called. Until then, delete taps do nothing.
     */
    private IDeleteGoodsClassify deleteGoodsClassify;

    public GoodsClassifyListAdapter(Context context) {
        super(context);
    }

    public GoodsClassifyListAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(final int position, DataViewHolder vh) {
        final GoodsClassifyViewModel goodsClassifyViewModel = getItemT(position);
        if (goodsClassifyViewModel != null) {
            TextView name = vh.getView(TextView.class, R.id.name_and_total);
            // Example: tag "Fruit" with 12 goods shows "Fruit (12)".
            name.setText(goodsClassifyViewModel.getTagName() + " (" + goodsClassifyViewModel.getGoodsNum() + ")");
            TextView nameAndTotal2 = vh.getView(TextView.class, R.id.name_and_total_2);
            nameAndTotal2.setText("(星链共享商品" + goodsClassifyViewModel.getStarUnitTagGoodsNum() +
                    "、本店商品" + goodsClassifyViewModel.getShopTagGoodsNum() + ")");

            final ImageView edit = vh.getView(ImageView.class, R.id.edit);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener handles the dialog's cancel and ok views by id. Every
                    // other view click inside the dialog falls through and does nothing.
                    DialogPlus dialogPlus = CustomDialog.showDialog(context, new ViewHolder(R.layout.dialog_edit_classify),
                            null, null, new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                                    int id = view.getId();
                                    // Cancel dismisses the dialog and closes the keyboard on the
                                    // text field without sending anything.
                                    if (id == R.id.tv_cancel) {
                                        dialog.dismiss();
                                        Platform.close(context, editText);
                                    } else if (id == R.id.tv_ok) {
                                        String classifyName = editText.getText().toString();
                                        // An empty name shows a toast and keeps the dialog open.
                                        // The text is not trimmed, so a name made only of spaces
                                        // is accepted.
                                        if (TextUtils.isEmpty(classifyName)) {
                                            MyToast.show(context, "请输入分类名称");
                                            return;
                                        }
                                        // The dialog is dismissed and the keyboard closed before
                                        // the presenter call, so the rename request goes out after
                                        // the input UI is gone.
                                        dialog.dismiss();
                                        Platform.close(context, editText);
                                        ((GoodsClassifyManagerActivity) context).getPresenter().editGoodsClassify(goodsClassifyViewModel.getTagId(), classifyName);
                                    }
                                }
                            },
                            null, null, false);
                    // Runs once the dialog is up: it fills the field with the current name,
                    // focuses it and opens the keyboard for editing.
                    EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
                    editText.setText(goodsClassifyViewModel.getTagName());
                    editText.requestFocus();
                    Platform.openKeyBoard(context, editText);
                }
            });

            final ImageView delete = vh.getView(ImageView.class, R.id.delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteGoodsClassify != null)
                        deleteGoodsClassify.deleteClassify(position, goodsClassifyViewModel.getTagId(),
                                goodsClassifyViewModel.getTagName());
                }
            });

            ImageView sort = vh.getView(ImageView.class, R.id.sort);
            // Visibility is set in both directions on every bind because recycled row views keep
            // the last row's state.
            if ("0".equals(goodsClassifyViewModel.getType())) {
                if (edit.getVisibility() == View.VISIBLE)
                    edit.setVisibility(View.GONE);
                if (delete.getVisibility() == View.VISIBLE)
                    delete.setVisibility(View.GONE);
                if (sort.getVisibility() == View.VISIBLE)
                    sort.setVisibility(View.GONE);
            } else {
                if (edit.getVisibility() == View.GONE)
                    edit.setVisibility(View.VISIBLE);
                if (delete.getVisibility() == View.GONE)
                    delete.setVisibility(View.VISIBLE);
                if (sort.getVisibility() == View.GONE)
                    sort.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        // Lists every id that renderData reads through vh.getView.
        return new int[]{R.id.name_and_total, R.id.name_and_total_2, R.id.edit, R.id.delete, R.id.sort};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        return getResourceView(R.layout.goods_classify_list_item);
    }

    /**
     * Can be called at any time, since each delete tap reads the field when it happens.
     */
    public void setDeleteGoodsClassify(IDeleteGoodsClassify deleteGoodsClassify) {
        this.deleteGoodsClassify = deleteGoodsClassify;
    }
}

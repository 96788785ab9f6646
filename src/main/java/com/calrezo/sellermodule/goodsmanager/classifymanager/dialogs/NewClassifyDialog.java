/*
 * Builds the category dialogs for goods management with DialogPlus. One shared input dialog serves
 * both adding and editing a category name, and it passes the trimmed name to an
 * IClassifyDialogClick. A two-button delete dialog sends each button to an IDeleteDialogClick.
 * deleteGoodsClassifyDialogTwo chains these for deletion: "delete category only" calls the
 * presenter directly, while "delete together with goods" opens a second confirmation BoxDialog
 * before calling the presenter. All methods are static and keep no state; each call inflates a
 * fresh layout.
 */
package com.calrezo.sellermodule.goodsmanager.classifymanager.dialogs;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.classifymanager.interfaces.IClassifyDialogClick;
import com.calrezo.sellermodule.goodsmanager.classifymanager.presenter.NewClassifyManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.IDeleteDialogClick;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class NewClassifyDialog {

    /**
     * 添加分类弹窗
     *
     * @param context
     * @param dialogClick
     */
    public static void addClassDialog(final Context context, final IClassifyDialogClick dialogClick) {
        // Passes an empty name, so the input starts blank because the prefill step skips empty
        // text.
        classifyDialog(context, "添加商品分类", "添加", "", dialogClick);
    }

    /**
     * 更新分类弹窗
     *
     * @param context
     * @param dialogClick
     */
    public static void updateClassDialog(final Context context, String classifyName, final IClassifyDialogClick dialogClick) {
        // Passes the current name so the input opens already filled with it, ready to be edited.
        classifyDialog(context, "编辑商品分类", "确定", classifyName, dialogClick);
    }

    /**
     * 新增、编辑分类公共弹窗
     *
     * @param context
     * @param dialogClick
     */
    private static void classifyDialog(final Context context, String title, String rightBtnText, String classifyName, final IClassifyDialogClick dialogClick) {
        ViewHolder contentHolder = new ViewHolder(R.layout.dialog_new_classify);
        DialogPlus dialogPlus = CustomDialog.showDialog(context, contentHolder, null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // The input is looked up inside the dialog on every click, so cancel and confirm
                // both close the keyboard against the same field.
                EditText editText = (EditText) dialog.findViewById(R.id.et_add_classify);
                int viewId = view.getId();
                if (viewId == R.id.tv_cancel) {//取消
                    dialog.dismiss();
                    Platform.close(context, editText);
                } else if (viewId == R.id.tv_ok) {//确认
                    // With a null callback, confirm skips the input check and just dismisses the
                    // dialog.
                    if (dialogClick != null) {
                        String classifyName = editText.getText().toString().trim();

                        // Checks the name after trimming, so input made only of spaces counts as
                        // empty, and a toast asks the user to enter a name.
                        if (TextUtils.isEmpty(classifyName)) {
                            MyToast.show(context, "请输入分类名称");
                            // Returns before dismiss, so the dialog and keyboard stay open and the
                            // user can correct the input.
                            return;
                        }

                        dialogClick.comfigClick(classifyName);
                    }

                    dialog.dismiss();
                    Platform.close(context, editText);
                }
            }
        }, null, null, false);
        TextView tv_title = (TextView) dialogPlus.findViewById(R.id.tv_title);
        tv_title.setText(title);

        TextView tv_ok = (TextView) dialogPlus.findViewById(R.id.tv_ok);
        tv_ok.setText(rightBtnText);

        EditText editText = (EditText) dialogPlus.findViewById(R.id.et_add_classify);
        // An empty name leaves the field as the layout defines it; the add dialog relies on this.
        if (!TextUtils.isEmpty(classifyName)) {
            editText.setText(classifyName);
        }
        // Focus has to land on the field before the keyboard is opened, so the keyboard types into
        // this input.
        editText.requestFocus();
        Platform.openKeyBoard(context, editText);
    }

    /**
     * 删除商品分类弹窗
     */
    public static void deleteGoodsClassifyDialogOne(final Context context, String content, String textLeft, String textRight, final IDeleteDialogClick click) {
        ViewHolder settlementHolder = new ViewHolder(R.layout.finance_unbind_dialog);
        DialogPlus dialogPlus = CustomDialog.showDialog(context, settlementHolder, null, null, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int viewId = view.getId();
                // The left button is the "delete category only" choice in the second-step flow,
                // not a plain cancel: it calls deleteClassify before dismissing.
                if (viewId == R.id.tv_cancel) {

                    if (click != null) {
                        click.deleteClassify();
                    }

                    dialog.dismiss();
                }
                // Uses an independent if rather than else-if; any view id other than these two
                // does nothing and the dialog stays open.
                if (viewId == R.id.tv_confirm) {

                    if (click != null) {
                        click.allDeleteClassify();
                    }

                    dialog.dismiss();
                }
            }
        }, null, null, false);

        TextView tv_content = (TextView) dialogPlus.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) dialogPlus.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialogPlus.findViewById(R.id.tv_confirm);
        // The text sizes are set in code here instead of the shared unbind layout, so the sizes
        // only change for this delete dialog.
        tv_content.setTextSize(17);
        tv_cancel.setTextSize(18);
        tv_confirm.setTextSize(18);
        tv_content.setText(content);
        tv_cancel.setText(textLeft);
        tv_confirm.setText(textRight);
    }


    /**
     * 删除商品分类二次弹窗
     *
     * @param context
     * @param presenter
     * @param tagId
     * @param tagName
     */
    public static void deleteGoodsClassifyDialogTwo(final Context context, final NewClassifyManagerPresenter presenter, final String tagId, final String tagName) {
        deleteGoodsClassifyDialogOne(context, "是否需要一并删除该分类下的所有商品？仅删除分类，则该分类下的商品将被归到未分类。", "仅删除分类", "一并删除", new IDeleteDialogClick() {
            @Override
            public void deleteClassify() {
                presenter.deltetGoodsClassify(tagId, tagName);
            }

            @Override
            public void allDeleteClassify() {

                // The callback runs before the first dialog's dismiss, so the confirmation is
                // posted 300 ms later on the current looper, once that dismiss has already
                // happened.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cancel button gets a null listener; only "confirm delete" calls
                        // deleteAllGoodsClassify, with the tag id captured from the outer call.
                        new BoxDialog.Builder(context)
                                .content(context.getResources().getString(R.string.delete_classify))
                                .buttons(new String[]{"取消", "确认删除"})
                                .buttonsListener(new BoxDialog.OnClickListener[]{
                                        null,
                                        new BoxDialog.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                presenter.deleteAllGoodsClassify(tagId);
                                            }
                                        }
                                })
                                .build().show();
                    }
                }, 300);
            }
        });
    }
}

/*
 * Base bottom dialog with two option rows and a cancel row; subclasses supply the labels through
 * getOne and getTwo and the actions through clickOne and clickTwo. onCreate sets the layout, pins
 * the window full-width to the bottom of the screen, then finds the views and wires their
 * listeners. Any tap on the three rows runs the matching action, or none for cancel, and then
 * closes the dialog.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public abstract class SelectDialog extends Dialog implements View.OnClickListener, ISelectDialog{
    private TextView tv_add_classification_link,tv_add_goods_link,tv_cancel;
    public SelectDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog closes it without running either action.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_add_link_layout);
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(com.cyvirel.baseframework.R.style.mystyle);
            // Removing the decor padding lets MATCH_PARENT span the whole screen width.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        //执行方法
        findViews();
        addEvents();
    }

    /**
     * 初始化id
     */
    private void findViews() {
        tv_add_classification_link = (TextView) findViewById(R.id.tv_add_classification_link);
        tv_add_goods_link = (TextView) findViewById(R.id.tv_add_goods_link);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // Labels are read from the subclass once, when the dialog is first created.
        tv_add_classification_link.setText(getOne());
        tv_add_goods_link.setText(getTwo());
    }

    /**
     * 设置响应事件
     */
    private void addEvents() {
        tv_add_classification_link.setOnClickListener(this);
        tv_add_goods_link.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_add_classification_link) {
            //添加分类链接
            clickOne();

        } else if (v == tv_add_goods_link) {
            //添加商品链接
            clickTwo();
        }
        // Runs after every handled tap, the cancel row included, so each choice closes the dialog.
        dismiss();
    }
}

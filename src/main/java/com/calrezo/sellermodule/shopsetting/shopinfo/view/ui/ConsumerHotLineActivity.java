/*
 * Single-field edit screen for the consumer hotline. It reuses the generic single-content layout
 * with a phone keyboard. The clear icon empties the field, and the toolbar's right button hands
 * submission to ConsumerHotLinePresenter. The presenter reads the trimmed input through getContent
 * and prefills it through setContent.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.ConsumerHotLinePresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

public class ConsumerHotLineActivity extends SellerCommonActivity<ConsumerHotLinePresenter> implements IEditContentView {

    private EditText etContentInput;
    private ImageView ivClearContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_content_setting;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.consumer_hot_line_label);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        etContentInput = (EditText) findViewById(R.id.et_content_input);
        ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        // The phone input class brings up a number-pad style keyboard.
        etContentInput.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void addEvents() {
        // 清空输入框
        ivClearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the field; nothing is sent until the toolbar button is pressed.
                etContentInput.setText("");
            }
        });

        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no presenter is attached.
                if (presenter != null) {
                    presenter.submit();
                }
            }
        });
    }

    @Override
    public void setContent(String content) {
        // Null or empty content leaves the field untouched. Otherwise the caret moves to the end
        // so the user can keep typing after the prefilled value.
        if (!TextUtils.isEmpty(content)) {
            etContentInput.setText(content);
            etContentInput.setSelection(content.length());
        }
    }

    @Override
    public String getContent() {
        // Trimmed, so input made only of spaces reaches the presenter as an empty string.
        return etContentInput.getText().toString().trim();
    }
}

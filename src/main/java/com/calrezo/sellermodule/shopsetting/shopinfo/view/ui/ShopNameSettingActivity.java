/*
 * Screen for editing the shop name on the shared single-field layout. The presenter sets the
 * starting value through setContent and reads the trimmed value through getContent when the
 * toolbar's OK button is tapped. The clear icon only empties the field.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.widget.NoEmojiEditText;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.ShopNameSettingPresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

public class ShopNameSettingActivity extends SellerCommonActivity<ShopNameSettingPresenter> implements IEditContentView {


    private NoEmojiEditText etContentInput;
    private ImageView ivClearContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_content_setting;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_name_label);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        etContentInput = (NoEmojiEditText) findViewById(R.id.et_content_input);
        ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        // LengthFilter(10) caps the text at 10 chars, whether typed or pasted. setFilters replaces
        // the view's whole filter array with this one.
        etContentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Override
    public void addEvents() {
        ivClearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing changes only the field. Nothing reaches the presenter until OK is
                // tapped.
                etContentInput.setText("");
            }
        });
        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.submit();
                }
            }
        });
    }

    @Override
    public void setContent(String content) {
        etContentInput.setContent(content);
    }

    @Override
    public String getContent() {
        // Leading and trailing spaces are removed, so a name of only spaces is returned as "".
        return etContentInput.getText().toString().trim();
    }
}

/*
 * Screen for editing the shop WeChat ID on the shared single-field layout. The presenter sets the
 * value through setContent and takes the trimmed text through getContent when OK is tapped. The
 * clear icon empties the field.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.view.View;
import android.widget.ImageView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.widget.NoEmojiEditText;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.ShopWeixinSettingPresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

public class ShopWeixinSettingActivity extends SellerCommonActivity<ShopWeixinSettingPresenter> implements IEditContentView {

    private NoEmojiEditText etContentInput;
    private ImageView ivClearContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_content_setting;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.weixin_label);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        etContentInput = (NoEmojiEditText) findViewById(R.id.et_content_input);
        // No InputFilter is set here, so this screen adds no length cap of its own.
        ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
    }

    @Override
    public void addEvents() {
        ivClearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field is emptied. Nothing is sent until OK is tapped.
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
        // Trimmed, so input of only spaces is returned as "".
        return etContentInput.getText().toString().trim();
    }

}

/*
 * Edits a contact name. The initial text comes from the CONTACT_KEY extra, and the toolbar confirm
 * button returns the trimmed name as a RESULT_OK extra under the same key, unless it is empty.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.widget.NoEmojiEditText;

public class ContactActivity extends SellerCommonActivity {

    /**
     * Extra name used both for the incoming value and for the returned result.
     */
    public static final String CONTACT_KEY = "ContactActivity_CONTACT_KEY";

    private NoEmojiEditText etContentInput;
    private ImageView ivClearContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "联系人";
        toolBarModel.rightText = "确定";
    }

    @Override
    public void initView() {
        etContentInput = (NoEmojiEditText) findViewById(R.id.et_content_input);
        ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        String content = getIntent().getStringExtra(CONTACT_KEY);
        etContentInput.setText(content);
        // Length is read from the field after setText, so a missing extra gives an empty field and
        // puts the cursor at 0.
        etContentInput.setSelection(etContentInput.getText().toString().length());
    }

    @Override
    public void addEvents() {
        ivClearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContentInput.setText(null);
            }
        });
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        // Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
        String content = etContentInput.getText().toString().trim();
        if(TextUtils.isEmpty(content)) {
            showToast("联系人姓名不能为空");
        }else{
            // The launching intent is reused, so any extras passed in go back to the caller along
            // with the new name.
            Intent intent = getIntent();
            intent.putExtra(CONTACT_KEY,content);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}

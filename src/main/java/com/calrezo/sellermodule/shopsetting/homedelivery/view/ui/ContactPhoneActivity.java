/*
 * Edits a contact phone number. The initial value comes from an intent extra, and on confirm the
 * trimmed text must be non-empty and pass StringUtils.isMobileNO before it is returned with
 * RESULT_OK under the same extra.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;

public class ContactPhoneActivity extends SellerCommonActivity {

    /**
     * The value equals ContactActivity.CONTACT_KEY, so both screens read and write the same extra
     * name.
     */
    public static final String CONTACT_PHONE_KEY = "ContactActivity_CONTACT_KEY";

    private EditText etContentInput;
    private ImageView ivClearContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_phone;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "联系人电话";
        toolBarModel.rightText = "确定";
    }

    @Override
    public void initView() {
        etContentInput = (EditText) findViewById(R.id.et_content_input);
        ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        String content = getIntent().getStringExtra(CONTACT_PHONE_KEY);
        etContentInput.setText(content);
        // Guards against a missing extra; otherwise the cursor goes to the end of the loaded
        // number.
        etContentInput.setSelection(content == null ? 0 : content.length());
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
        String content = etContentInput.getText().toString().trim();
        // Checks run in order: emptiness first, then the mobile format. Each failure shows its own
        // toast and keeps the screen open.
        if(TextUtils.isEmpty(content)) {
            showToast("联系人电话不能为空");
        }else if(!StringUtils.isMobileNO(content)){
            showToast("填写的手机号格式不正确");
        }else{
            // The launching intent is reused, so any extras passed in go back unchanged next to
            // the phone number.
            Intent intent = getIntent();
            intent.putExtra(CONTACT_PHONE_KEY,content);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}

/*
 * Screen for editing the shop introduction. The presenter fills the field through setContent and
 * reads it back through getContent when the toolbar's right button is tapped. Each text change
 * posts a delayed UPDATE message to a Handler that uses this activity as its callback.
 * handleMessage then redraws the "(count/200)" label and colours only the count.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.widget.NoEmojiEditText;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.ShopIntroductionSettingPresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

public class ShopIntroductionActivity extends SellerCommonActivity<ShopIntroductionSettingPresenter> implements IEditContentView, Handler.Callback {

    //最大文字长度
    private static final int MAX_COUNT = 200;
    private NoEmojiEditText etShopIntroduction;
    private TextView tvShopIntroductionCount;
    /**
     * Message code for redrawing the counter. handleMessage returns false for any other code, so
     * those messages fall through to the Handler's own handling.
     */
    private static final int UPDATE = 0x1001;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler(this) binds to the looper of the thread running onCreate, which is the main
        // thread, and routes messages to handleMessage. The watcher skips posting while this field
        // is still null.
        handler = new Handler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_introduction;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_introduction_label);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        etShopIntroduction = (NoEmojiEditText) findViewById(R.id.et_shop_introduction);
        tvShopIntroductionCount = (TextView) findViewById(R.id.tv_shop_introduction_count);
    }

    @Override
    public void addEvents() {
        etShopIntroduction.addTextChangedListener(new MyTextWatcher());
        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // If the presenter is null, the tap does nothing.
                    presenter.submit();
                }
            }
        });
    }

    @Override
    public void setContent(String content) {
        etShopIntroduction.setContent(content);
    }

    @Override
    public String getContent() {
        // The text is trimmed, so text that is empty or only spaces comes back as "".
        return etShopIntroduction.getText().toString().trim();
    }

    //更新Count的文字数量
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE:
                // The count is the untrimmed length in chars, so spaces count here even though
                // getContent drops them at the ends.
                int count = etShopIntroduction.getText().length();
                SpannableString spanText = new SpannableString("(" + count + "/" + MAX_COUNT + ")");
                // The span covers only the digits of count. For count 37, the text is "(37/200)"
                // and the span runs from 1 to 3, which colours "37". The brackets and "/200" keep
                // the default colour.
                spanText.setSpan(new ForegroundColorSpan(0xff066b89),
                        1,
                        1 + String.valueOf(count).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvShopIntroductionCount.setText(spanText);
                return true;
            default:
                return false;
        }
    }

    /**
     * 输入内容改变
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (handler != null) {
                // Each change queues its own message 200 ms later. Quick typing causes several
                // redraws. Each redraw reads the length when it runs, so the last one shows the
                // current count.
                handler.sendEmptyMessageDelayed(UPDATE,200);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

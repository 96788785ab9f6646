/*
 * Edit screen for the shop's detailed address, built on the shop-introduction layout. Input is
 * capped at MAX_COUNT characters by a length filter. A text watcher keeps a "(n/150)" counter
 * current, with the count drawn in colour. The toolbar's right button hands submission to
 * DetailAddressPresenter, which reads the trimmed text and prefills it through setContent.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.widget.NoEmojiEditText;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.DetailAddressPresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IEditContentView;

public class DetailAddressActivity extends SellerCommonActivity<DetailAddressPresenter> implements IEditContentView {

    public static final String IS_NEED_SAVE = "is_need_save";

    /**
     * Used both by the length filter and by the counter text, so the two always agree.
     */
    private static final int MAX_COUNT = 150;

    private NoEmojiEditText etShopIntroduction;
    private TextView tvShopIntroductionCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_introduction;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.detail_address_label);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        etShopIntroduction = (NoEmojiEditText) findViewById(R.id.et_shop_introduction);
        tvShopIntroductionCount = (TextView) findViewById(R.id.tv_shop_introduction_count);
        etShopIntroduction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        etShopIntroduction.setHint("请输入详细地址");
    }

    @Override
    public void addEvents() {
        etShopIntroduction.addTextChangedListener(new MyTextWatcher());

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
        etShopIntroduction.setContent(content);
    }

    @Override
    public String getContent() {
        // Trimmed before the presenter sees it. The counter, by contrast, counts leading and
        // trailing spaces.
        return etShopIntroduction.getText().toString().trim();
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Length of the whole current text, counted in chars, including any spaces the submit
            // will trim away.
            int len = s.length();
            SpannableString content = new SpannableString("(" + len + "/" + MAX_COUNT + ")");
            // The span covers only the digits of the count. For len 42 the text is "(42/150)" and
            // the span runs from index 1 to 3, colouring "42".
            content.setSpan(new ForegroundColorSpan(0xFF066B89), 1, String.valueOf(len).length() + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvShopIntroductionCount.setText(content);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}

/*
 * Screen for writing a new announcement. A TextWatcher on the editor keeps a coloured "(n/25)"
 * counter up to date as the user types. The toolbar's right button asks the presenter to submit,
 * and the presenter reads the text back through getAnnouncementContent.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.view.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopannouncement.presenter.AddAnnouncementPresenter;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.interfaces.IAddAnnouncementView;

public class AddAnnouncementActivity extends SellerCommonActivity<AddAnnouncementPresenter> implements IAddAnnouncementView, TextWatcher {
    private EditText etAnnouncementContent;
    private TextView tvAnnouncementCount;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_announcement;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "添加公告";
        toolBarModel.rightText = "确定";
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        // The presenter may be null, so the tap is ignored in that case.
        if (presenter != null) {
            presenter.submit();
        }
    }


    @Override
    public void initView() {
        etAnnouncementContent = (EditText) findViewById(R.id.et_announcement_content);
        tvAnnouncementCount = (TextView) findViewById(R.id.tv_announcement_count);
        etAnnouncementContent.addTextChangedListener(this);
        // The counter shows zero before any typing.
        setInputCountTip(0);
    }

    @Override
    public String getAnnouncementContent() {
        // Removes line breaks first, then outer whitespace. Example: " a\nb " becomes " ab " and
        // then "ab".
        return etAnnouncementContent.getText().toString().replace("\n","").trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter uses the raw editor length, which counts line breaks and spaces that
        // getAnnouncementContent strips.
        setInputCountTip(etAnnouncementContent.getText().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private void setInputCountTip(int len){
        SpannableString content = new SpannableString("(" + len + "/25)");
        // The colour covers only the digits. Example: len 12 gives "(12/25)", and the span runs
        // from 1 to 3 over "12".
        content.setSpan(new ForegroundColorSpan(0xFF066B89), 1, String.valueOf(len).length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAnnouncementCount.setText(content);
    }
}

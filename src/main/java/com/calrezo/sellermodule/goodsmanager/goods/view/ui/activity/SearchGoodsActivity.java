/*
 * Search screen for goods, with a text field in a custom toolbar, a clear button and a scan
 * button. Typing toggles the clear button. The keyboard's search action hands the trimmed text to
 * the presenter, which opens the result screen. The scan button hides the keyboard and then asks
 * the presenter to open the code scanner. The keyboard opens automatically shortly after the
 * events are wired.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.SearchGoodsPresenter;

@RequiresPresenter(SearchGoodsPresenter.class)
public class SearchGoodsActivity extends BaseCommonActivity<SearchGoodsPresenter> {
    private EditText mSearchName;
    private ImageView mDelete,mScan;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_goods;
    }

    @Override
    public void initView() {
        // These views live in the custom toolbar layout, so they are looked up through
        // getCustomView rather than the content layout.
        mSearchName = (EditText) getCustomView().findViewById(R.id.et_search);
        mSearchName.requestFocus();
        mDelete = (ImageView) getCustomView().findViewById(R.id.iv_search_delete);
        mScan = (ImageView) getCustomView().findViewById(R.id.scan);
    }

    @Override
    public void addEvents() {
        mSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds text; INVISIBLE keeps its
                // space in the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                }else {
                    mDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. A blank query shows a toast and returns
                // false. A non-empty trimmed query hides the keyboard, forwards to the result
                // screen and returns true to consume the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mSearchName.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        MyToast.show(SearchGoodsActivity.this, "请输入商品名称");
                    } else {
                        Platform.close(SearchGoodsActivity.this, mSearchName);
                        getPresenter().forwardToSearchGoodsResultActivity(key);
                        return true;
                    }
                }
                return false;
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") below fires the watcher, which sets the button to INVISIBLE, so this
                // GONE lasts only until that callback runs.
                mDelete.setVisibility(View.GONE);
                mSearchName.setText("");
            }
        });

        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.close(SearchGoodsActivity.this, mSearchName);
                // The scanner is opened 500 ms after the keyboard is told to close, not in the
                // same step.
                mSearchName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().forwardToQRCodeCaptureActivity();
                    }
                }, 500);
            }
        });
        // Opens the keyboard 500 ms after the events are wired, posted through the field itself.
        mSearchName.postDelayed(new Runnable() {
            @Override
            public void run() {
                Platform.openKeyBoard(SearchGoodsActivity.this, mSearchName);
            }
        }, 500);
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.header_search_goods;
    }
    /**
     * Hides the keyboard before going back so it is not left open.
     */
    public void onBack(View view) {
        Platform.close(this, mSearchName);
        onBackPressed();
    }
}

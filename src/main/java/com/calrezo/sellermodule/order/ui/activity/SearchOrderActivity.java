/*
 * Entry screen for order search, where the keyword is typed into an EditText in the custom toolbar
 * header. The delete icon's visibility follows the text. onSearch passes a non-blank trimmed
 * keyword to the presenter and closes the keyboard. The presenter can call onExit back, which
 * shows a message and finishes the screen one second later. The keyboard is reopened on every
 * resume, so etSearch must already be bound by initView before the first onResume.
 */
package com.calrezo.sellermodule.order.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IViewSearchOrder;
import com.calrezo.sellermodule.order.presenter.SearchOrderPresenter;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

@RequiresPresenter(SearchOrderPresenter.class)
public class SearchOrderActivity extends BaseCommonActivity<SearchOrderPresenter> implements TextWatcher,IViewSearchOrder ,View.OnClickListener{
    private EditText etSearch;
    private View headerViewVg;
    private SearchOrderPresenter searchOrderPresenter;
    /**
     * Created in onCreate on the main thread, so the delayed finish posted in onExit runs on the
     * UI thread.
     */
    private Handler handler;
    private View iv_search_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        searchOrderPresenter = getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the user can type again
        // at once.
        SearchUtils.openKeyBoard(this, etSearch);
    }

    @Override
    public void initView() {
        headerViewVg = getCustomView();
        etSearch = (EditText) headerViewVg.findViewById(R.id.et_search);
        iv_search_delete = headerViewVg.findViewById(R.id.iv_search_delete);

    }

    @Override
    public void addEvents() {
        etSearch.addTextChangedListener(this);
        iv_search_delete.setOnClickListener(this);
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.header_search_order;
    }

    /**
     * Takes a View so it fits a click-handler signature; the keyboard is closed explicitly because
     * finish alone does not hide it.
     */
    public void onBack(View view) {
        finish();
        SearchUtils.closeKeyBoard(this, etSearch);
    }
    public void onSearch(View view) {
        String keyWord = etSearch.getText().toString().trim();
        // The keyword is trimmed first, so input of only spaces counts as empty: it shows a toast
        // and the presenter is never called.
        if (TextUtils.isEmpty(keyWord)) {
            MyToast.show(this, R.string.order_search_key_empty);
        } else {
            searchOrderPresenter.onSearch(keyWord);
            SearchUtils.closeKeyBoard(this, etSearch);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space in the header; "a" gives VISIBLE and
        // "" gives INVISIBLE.
        iv_search_delete.setVisibility(!TextUtils.isEmpty(s.toString())?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onExit(@StringRes int errorContent) {
        MyToast.show(this,errorContent);
        // The 1000 ms delay leaves the toast on screen before the activity closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchOrderActivity.this.finish();
            }
        },1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_delete) {
            // Clearing the text fires onTextChanged with an empty string, which also hides this
            // delete icon.
            etSearch.setText("");
        }

    }

}

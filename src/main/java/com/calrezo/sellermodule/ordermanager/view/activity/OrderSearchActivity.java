/*
 * Lets the user search orders by keyword and shows the results as the normal order-list web page
 * inside a frame. The keyboard opens on every resume and closes on back or after a search. The
 * first non-empty search creates a WebFragment with the order-list path and a keyword suffix and
 * adds it to the frame. Later searches reload that same fragment with the new keyword.
 */
package com.calrezo.sellermodule.ordermanager.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.WebFragment;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

public class OrderSearchActivity extends BaseCommonActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private ClearEditText mClearEditText;
    private TextView mTvSearch;
    /**
     * Null until the first non-empty search; afterwards it is reused for every later search.
     */
    private WebFragment webFragment;
    private FrameLayout framelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setVisibility(View.GONE);
        mIvBack = (ImageView) findViewById(R.id.order_search_back_iv);
        mClearEditText = (ClearEditText) findViewById(R.id.order_search_cet);
        mTvSearch = (TextView) findViewById(R.id.order_search_result_tv);
        framelayout = (FrameLayout) findViewById(R.id.order_search_framelayout);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mIvBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SearchUtils.openKeyBoard(this, mClearEditText);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            SearchUtils.closeKeyBoard(this, mClearEditText);
            finish();
        } else if (v == mTvSearch) {
            String editText = mClearEditText.getText().toString();

            // An empty field only shows a toast: nothing is loaded and the keyboard stays open.
            if (TextUtils.isEmpty(editText)) {
                MyToast.show(this, "请输入关键字");
            } else {
                // Percent-encodes the keyword so it can sit in a query suffix, for example "a b"
                // becomes "a%20b".
                editText = Uri.encode(editText);
                if (webFragment == null) {
                    webFragment = new WebFragment();
                    if (!webFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebFragment.LOAD_URL, H5OrderManagerActivity.ORDER_URL);
                        // The keyword travels as the fragment's ending_param, for example
                        // "&keyword=a%20b", alongside ORDER_URL.
                        bundle.putString("ending_param", "&keyword=" + editText);
                        webFragment.setArguments(bundle);
                        loadFragment(webFragment);
                    } else {
                        String parmters = "&keyword=" + editText;
                        webFragment.reloadData(parmters, H5OrderManagerActivity.ORDER_URL);
                    }

                } else {
                    String parmters = "&keyword=" + editText;
                    // Reuses the fragment already added, swapping in the new keyword instead of
                    // stacking another fragment in the frame.
                    webFragment.reloadData(parmters, H5OrderManagerActivity.ORDER_URL);
                }
                SearchUtils.closeKeyBoard(this, mClearEditText);
            }
        }
    }

    /**
     * Adds the fragment to the order_search_framelayout container and commits; each call adds one
     * more fragment, so onClick calls it only for the first search.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.order_search_framelayout, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Searches goods by keyword inside a web page. The search key on the soft keyboard calls
 * startSearch, which URI-encodes the text. On the first search it adds a WebFragment showing the
 * POS goods list page; on later searches it tells that fragment to reload with the new keyword.
 * Through JsHandlerReceiver the fragment calls back so the activity can add and remove the batch
 * goods JS handler on its bridge web view. The keyboard opens on each resume and closes after a
 * search or on back.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.WebFragment;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.commonframework.handler.BatchGoodsUiHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

public class PosGoodsSearchActivity extends BaseCommonActivity implements View.OnClickListener, WebFragment.JsHandlerReceiver {
    private ClearEditText mClearEditText;
    private TextView mTvSearch;
    private ImageView mIvBack;
    private FrameLayout framelayout;
    /**
     * Created on the first non-empty search and kept afterwards, so it is added to the container
     * only once.
     */
    private WebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pos_goods_search;
    }

    @Override
    public void initView() {
        super.initView();
        // The shared toolbar is hidden because this layout supplies its own back icon and search
        // field.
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
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action runs a search. Returning false leaves the editor's
                // default handling of the action in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                return false;
            }
        });
    }

    public void startSearch() {
        String remark = mClearEditText.getText().toString();
        // Empty input only shows a prompt toast. No page is loaded and the keyboard stays open so
        // the user can keep typing.
        if (TextUtils.isEmpty(remark)) {
            MyToast.show(this, "请输入关键字");
        } else {
            // Encoding keeps the keyword safe inside a URL suffix, e.g. "red tea" becomes
            // "red%20tea".
            remark = Uri.encode(remark);
            if (webFragment == null) {
                webFragment = new WebFragment();
                webFragment.setJsHandlerReceiver(this);
                if (!webFragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebFragment.LOAD_URL, "/m-store/assets/pages/pos/goodslist.html");
                    // The first load gets the keyword as a suffix argument, e.g.
                    // "&keyword=red%20tea", which is added after the page path.
                    bundle.putString("ending_param", "&keyword=" + remark);
                    webFragment.setArguments(bundle);
                    loadFragment(webFragment);
                } else {
                    remark = "&keyword=" + remark;
                    webFragment.reloadData(remark, "/m-store/assets/pages/pos/goodslist.html");
                }
            } else {
                // Later searches reuse the existing fragment: the same page path is reloaded with
                // the new keyword suffix.
                remark = "&keyword=" + remark;
                webFragment.reloadData(remark, "/m-store/assets/pages/pos/goodslist.html");
            }
            SearchUtils.closeKeyBoard(this, mClearEditText);
        }
    }

    @Override
    public void receiveTitle(String title) {
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Opening the keyboard on every resume puts the user straight back into the search field.
        SearchUtils.openKeyBoard(this, mClearEditText);
    }

    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            SearchUtils.closeKeyBoard(this, mClearEditText);
            finish();
        }
    }

    /**
     * Adds the fragment to the frame layout rather than replacing its contents. Each call adds
     * another fragment, which is why startSearch calls this only while webFragment is null.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.order_search_framelayout, fragment);
        transaction.commit();
    }

    @Override
    public void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam) {
        //注册js处理类给js使用
        bridgeWebView.getWebViewPresenter().registerHandler("batchGoodsUiHandler", new BatchGoodsUiHandler(bridgeHandlerParam));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView webView) {
        // The name must match the one used in registerJsHandler, or the handler stays registered.
        webView.getWebViewPresenter().unregisterHandler("batchGoodsUiHandler");
    }
}

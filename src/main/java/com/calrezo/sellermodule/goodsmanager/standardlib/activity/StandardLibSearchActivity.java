/*
 * Search screen that hides the toolbar, opens the keyboard each time it resumes and turns a
 * submitted keyword into a "searchLib" notification posted on the default EventBus before closing
 * itself. The cancel text closes the keyboard and the screen without posting anything. An empty
 * keyword only shows a toast and leaves the screen open for another try.
 */
package com.calrezo.sellermodule.goodsmanager.standardlib.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.view.ClearEditText;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.model.ReceiveH5NotificationParam;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.standardlib.presenter.StandardLibSearchPresenter;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

import org.greenrobot.eventbus.EventBus;

public class StandardLibSearchActivity extends SellerCommonActivity<StandardLibSearchPresenter>
        implements ISellerCommonView, View.OnClickListener, TextView.OnEditorActionListener {
    private ClearEditText mClearEditText;
    private TextView mTvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_standard_lib_search;
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        mClearEditText = (ClearEditText) findViewById(R.id.order_search_cet);
        mTvCancel = (TextView) findViewById(R.id.order_search_result_tv);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mTvCancel.setOnClickListener(this);
        mClearEditText.setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the keyboard comes back after the user
        // returns from another screen.
        SearchUtils.openKeyBoard(this, mClearEditText);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvCancel) {
            SearchUtils.closeKeyBoard(this, mClearEditText);
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action is treated the same regardless of actionId or event, and returning
        // true marks it as consumed.
        judge();
        return true;
    }

    private void judge() {
        String keyword = mClearEditText.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            MyToast.show(this, "请输入关键字");
        } else {
            try {
                // Builds apiName "postNotification" with params.userInfo holding name "searchLib"
                // and the keyword, so typing "rice" puts keyword "rice" under params.userInfo.
                JSONObject params = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                JSONObject userInfoObject = new JSONObject();
                userInfoObject.put("name", "searchLib");
                userInfoObject.put("keyword", keyword);
                jsonObject.put("userInfo", userInfoObject);
                params.put("apiName", "postNotification");
                params.put("params", jsonObject);
                NotificationPostObserverParams notificationPostObserverParams = new NotificationPostObserverParams("searchLib", params.toJSONString());
                ReceiveH5NotificationParam receiveH5NotificationParam = new ReceiveH5NotificationParam(notificationPostObserverParams);
                // Any subscriber to ReceiveH5NotificationParam on the default EventBus receives
                // the wrapper, which holds the name "searchLib" and the payload as a JSON string.
                EventBus.getDefault().post(receiveH5NotificationParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is reached even if building or posting threw, because the catch only prints the
            // trace, so the screen closes either way.
            SearchUtils.closeKeyBoard(this, mClearEditText);
            finish();
        }
    }
}

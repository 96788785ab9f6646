/*
 * Shows a list of announcements and opens one in a web page when it is tapped. onCreate builds the
 * list, which immediately requests the announcements through MessageController; the callback fills
 * the local list and pushes it to the adapter. Tapping a row looks up that row's entity and
 * launches WebActivity with a detail URL, the announcement id, a domain and the stored cookie.
 */
package com.cyvirel.esunny.mbl.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.MessageController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.newentity.MessageEntity;
import com.cyvirel.esunny.mbl.newentity.ResMessageEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.MessageListAdapter;
import com.calrezo.commonframework.common.base.WebActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private MessageController mMessageController;
    private ListView mListView;
    private MessageListAdapter mAdapter;
    /**
     * Holds the announcements shown by the adapter; it is replaced only when a request returns a
     * non-empty list, so a failed or empty reply leaves the earlier rows on screen.
     */
    private ArrayList<MessageEntity> mListData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        mMessageController = new MessageController();
        initUI();
        initListener();
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initUI() {
        initTitleBarForLeft("公告");
        mListView = (ListView) findViewById(R.id.lv_message);
        mAdapter = new MessageListAdapter(MessageActivity.this);
        mListView.setAdapter(mAdapter);
        // The list must exist before reqMessageList runs on the next line, because the callback
        // clears and refills it and then hands it to the adapter.
        mListData = new ArrayList<MessageEntity>();
        reqMessageList();
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
    }

    private void initData() {

    }

    private void reqMessageList() {
        showLoadingDialog(null);
        // The callback handles four cases: null data gives a network error dialog, an invalid
        // cookie shows the timeout prompt, state "0" loads the list, and any other state shows the
        // server's error message.
        mMessageController.reqMessageList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    ResMessageEntity entity = (ResMessageEntity) data;
                    if (isCookieInvalid(entity)) {
                        showCookieTimeoutTims(entity);
                    } else if ("0".equals(entity.state)) {
                        ArrayList<MessageEntity> pList = entity.getData().getAnnList();
                        if (pList != null && !pList.isEmpty()) {
                            // Clearing happens only inside the non-empty branch, so an empty
                            // announcement list shows a toast and keeps the rows that were already
                            // loaded.
                            mListData.clear();
                            mListData.addAll(pList);
                        } else {
                            showToast("没有更多数据");
                        }
                    } else {
                        showDialog(entity.getErrorMsg());
                    }
                }
                // Runs after every outcome, including errors, so the adapter always receives the
                // current list.
                mAdapter.setListData(mListData);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageEntity entity = mAdapter.getItem(position);
        // The detail URL is the H5 host followed by a fixed notice-details route; the announcement
        // is picked through the ancId entry in the parameter map, not through the URL itself.
        StringBuffer sb = new StringBuffer(AppAssembly.getH5Host());
        sb.append("/yunshang/#/notice/details");
        String mUrl = sb.toString();
        Map<String, String> paramMaps = new HashMap<String, String>();
        paramMaps.put("ancId", entity.getAncId());
        Bundle bundle = new Bundle();
        bundle.putString("url", mUrl);
        String domain = AppAssembly.getECUrl();
        bundle.putString("domain", domain);
        bundle.putString("cookie", ConfigDao.getInstance().getCookie());
        // The HashMap is cast to Serializable so it can go into the Bundle; WebActivity reads it
        // back under the key "paramMap".
        bundle.putSerializable("paramMap", (Serializable) paramMaps);
        startActivity(new Intent(MessageActivity.this, WebActivity.class).putExtras(bundle));
    }
}

/*
 * Shows a search box above a list of past keywords and passes the chosen keyword on to
 * SearchProductListActivity. onCreate runs initPage, initUI and initListener in that order.
 * initListener loads the stored keywords into the shared history list and builds the adapter that
 * addHistory later refreshes. History is kept in shared preferences under the login phone, read
 * once during setup and written back in onPause. Starting any search forwards the incoming extras
 * and closes this screen.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 搜索的模块
 */

public class SearchFacadeActivity extends BaseActivity {

    private ImageView iv_back;
    private EditText mEtSearch;
    private ImageView iv_clear;
    private TextView clear_history;
    private ListView lv_history;
    CommonAdapter<String> adapter;
    private LinearLayout ll_search;
    /**
     * Both the adapter and persistence use this list, and the newest keyword sits at index 0.
     */
    List<String> history = new CopyOnWriteArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_facade);
        setTranslucentStatus(R.color.orange);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Log.e("bundle日志：1", getIntent().getExtras().toString());
        }
        initPage();
        initUI();
        initListener();
    }

    /**
     * Unless returnSearch is set, a source code in the listed set skips this screen and opens the
     * result list with an empty keyword. The default 5 and any unlisted value keep the user here.
     * onCreate still runs initUI and initListener after this call.
     */
    private void initPage() {
        boolean returnSearch = getIntent().getBooleanExtra("returnSearch", false);
        if (!returnSearch) {
            int mFromWhere = getIntent().getIntExtra("extra_2_product_list", 5);
            switch (mFromWhere) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 10:
                case 100:
                    startProductListActivity("");
                    break;
            }
        }
    }

    private void initUI() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        mEtSearch = (EditText) findViewById(R.id.et_search_list);
        clear_history = (TextView) findViewById(R.id.clear_history);
        lv_history = (ListView) findViewById(R.id.lv_history);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        // 弹出输入法，初始化时触发弹出输入法
        Platform.openKeyBoard(this, mEtSearch);

        // A keyword passed in is shown again, with the cursor placed after its last character.
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            mEtSearch.setText(keyword);
            mEtSearch.setSelection(keyword.length());
        }
    }

    /**
     * Moves key to the front and drops any older copy first, so each keyword appears once. This
     * method needs adapter, which is created in initListener.
     */
    public void addHistory(String key) {
        if (history == null) {
            history = new CopyOnWriteArrayList<>();
        }
        if (history.contains(key)) {
            history.remove(key);
        }
        // If there are more than 9 entries, the list is cut to 9 before the insert, so it never
        // grows past 10. For example, 10 entries become 9, then 10 again with key at index 0.
        if (history.size() > 9) {
            List<String> remove = history.subList(9, history.size());
            history.removeAll(remove);
        }
        if (history.isEmpty()) {
            history.add(key);
        } else {
            history.add(0, key);
        }
        // Refreshes the rows and shows the history panel, which is hidden while the list is empty.
        adapter.replaceAll(history);
        ll_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause also covers leaving through a search or the back button, so
        // changes made in memory, such as clearing, are kept.
        saveHistory(history);

        // 关闭软键盘
        Platform.close(this, mEtSearch);
    }

    /**
     * Joins the entries with "___" and stores them under a key built from the login phone, so each
     * account has its own history. For example, ["a","b"] is stored as "a___b", and an empty list
     * as an empty string.
     */
    public void saveHistory(List<String> history) {
        StringBuilder builder = new StringBuilder();
        int size = history.size();
        for (int i = 0; i < size; i++) {
            builder.append(history.get(i));
            if (i != size - 1) {
                builder.append("___");
            }
        }
        String local = builder.toString();
        String loginPhone = mConfigDao.getLoginInfo().mtel;
        SharePreferenceUtils.setValue(this, "search_history_" + loginPhone, local);
    }

    /**
     * Reverses saveHistory: it splits on "___" and trims each part, so "a___ b" gives ["a","b"]. A
     * missing or empty value gives an empty list.
     */
    public List<String> getHistory() {
        String loginPhone = mConfigDao.getLoginInfo().mtel;
        String set = SharePreferenceUtils.getString(this,"search_history_" + loginPhone);
        List<String> histories = new ArrayList<>();
        if (!TextUtils.isEmpty(set)) {
            String[] array = set.split("___");
            for (int i = 0; i < array.length; i++) {
                histories.add(array[i].trim());
            }
        }
        return histories;
    }

    private void initListener() {

        iv_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptying the text also fires the watcher below, which then hides this button.
                mEtSearch.setText("");
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button is visible only while the box holds text.
                if (TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    // 执行搜索方法；
                    // 隐藏键盘
                    hideSoftKeyBoard();
                    // 搜索操作
                    String querystring = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(querystring)) {
                        showDialog("请输入查询关键字");
                    } else {
                        startProductListActivity(querystring);

                    }
                }
                return flag;
            }
        });

        // 历史搜索记录显示出来
        // 搜索记录保存在本地
        history.addAll(getHistory());
        // 判断历史记录是否为空
        if (!history.isEmpty()) {
            // 如果不为空，则显示搜索历史记录的布局
            ll_search.setVisibility(View.VISIBLE);
        } else {
            // 为空，则不显示
            ll_search.setVisibility(View.GONE);

        }
        // The adapter is built over the same history list, so addHistory and the clear button
        // change what it shows. It is assigned here, before any search key press can reach
        // addHistory.
        lv_history.setAdapter(adapter = new CommonAdapter<String>(
                this, R.layout.item_search_history, history) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, String item, int position) {


                // Only the last row hides its separator; with three entries, rows 0 and 1 show it.
                helper.setVisible(R.id.gap_line, position != history.size() - 1);
                helper.setText(R.id.tv_keyword, item);

                    helper.setOnClickListener(R.id.tv_keyword, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Tapping a past keyword searches it directly and leaves the history
                            // order unchanged.
                            startProductListActivity(item);
                        }

                    });


            }
        });
        clear_history.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ll_search.setVisibility(View.GONE);
                // Only the list in memory is cleared here; the stored value becomes empty at the
                // next onPause.
                history.clear();
                adapter.notifyDataSetChanged();
                ll_search.setVisibility(View.GONE);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On the search key, an empty box shows a prompt. Otherwise the keyword is added to
        // history first and the result list is opened. Returning true marks the action as handled.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    hideSoftKeyBoard();
                    String querystring = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(querystring)) {
                        showDialog("请输入查询关键字");
                    } else {
                        addHistory(querystring);
                        startProductListActivity(querystring);
                    }
                }
                return flag;
            }
        });
    }

    private void startProductListActivity(final String item) {

        Intent intent = new Intent(this, SearchProductListActivity.class);
        // Reuses whatever extras this screen was started with and sets or overwrites keyword. A
        // new bundle is used when none came in.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("keyword", item);
        intent.putExtras(bundle);
        startAnimActivity(intent);
        // Finishing after the launch keeps this screen out of the back stack.
        finish();
    }
}

/*
 * Runs product search: a search stores the keyword in the history and opens GoodsResultFragment
 * with it through startContentFragment. The history is kept in shared preferences under
 * HISTORY_KEY as one string of keywords joined by "&", newest first, and the HistoryAdapter list
 * mirrors it. initHistory loads the history, saveHistory puts new keywords at the front and skips
 * ones already present, and the footer button wipes both the stored string and the list. The list
 * view has one header and one footer, so item positions are one higher than adapter indices.
 * onResume focuses the box and opens the keyboard after a short delay; onPause cancels that
 * pending timer.
 */
package com.calrezo.seller2.start;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.commodity.adapter.HistoryAdapter;
import com.calrezo.seller2.commodity.fragment.GoodsResultFragment;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类/接口功能描述：商品搜索的activity
 */
public class SearcherActivity extends BaseActivity {
    /**
     * 搜索框
     */
    private EditText searcherEditText;
    /**
     * Search button; a click runs the same doSearch as the keyboard's search action.
     */
    private TextView tvSearcher;

    /**
     * 返回
     */
    private View goBackTv;
    /**
     * 最大显示数
     */
    private final int MAX_HISTORY = 20;

    /**
     * Always this activity, set in onCreate, for use inside the anonymous listener and timer
     * classes.
     */
    private BaseActivity parentActivity;

    private ListView historyListView;
    private HistoryAdapter historyAdapter;
    private ImageView ivClearKeyword;
    /**
     * Delayed keyboard-open task, created in each onResume and cancelled and cleared in onPause.
     */
    private Timer timer;

    public static final String HISTORY_KEY = "history_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_searcher);
        EventBus.getDefault().register(this);
        parentActivity = this;
        initView();
    }


    private void initView() {
        tvSearcher = (TextView) findViewById(R.id.tv_searcher);
        searcherEditText = (EditText) findViewById(R.id.search_et);
        ivClearKeyword = (ImageView) findViewById(R.id.iv_clear_keyword);
        ivClearKeyword.setImageResource(R.drawable.ic_clear_keyword);
        goBackTv = findViewById(R.id.left);
        historyListView = (ListView) findViewById(R.id.history_lv);
        // Starts with no items; initHistory fills it once the list is set up.
        historyAdapter = new HistoryAdapter(this, null);
        // Header and footer are added before setAdapter and passed isSelectable false, so they are
        // not treated as selectable list items.
        historyListView.addFooterView(greateFooterView(), null, false);
        historyListView.addHeaderView(greateHeaderView(), null, false);
        historyListView.setAdapter(historyAdapter);

        searcherEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The IME search action searches and reports the event handled; a hardware Enter
                // key-down also searches but returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(searcherEditText.getText().toString());
                    handled = true;

                } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    doSearch(searcherEditText.getText().toString());
                }


                return handled;
            }

        });
        // initHistory needs historyAdapter, which is created above.
        initHistory();
        setListener();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        searcherEditText.setFocusable(true);
        searcherEditText.setFocusableInTouchMode(true);
        searcherEditText.requestFocus();
        // A new Timer is made on each resume, because onPause cancels the previous one and a
        // cancelled Timer cannot accept new tasks.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread about one second after resume.
                Platform.openKeyBoard(parentActivity, searcherEditText);
            }
        }, 998L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private View greateHeaderView() {
        TextView tv = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_twelve);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText("历史记录");
        tv.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_history);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(Platform.dip2px(parentActivity, 4.0F));
        View vg = parentActivity.getLayoutInflater().inflate(R.layout.header_search_fragment, null);
        // The header is the inflated layout, sized to full width and a fixed 114 pixels tall.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 114);
        vg.setLayoutParams(lp);
        return vg;
    }

    private View greateFooterView() {
        View vv = parentActivity.getLayoutInflater().inflate(R.layout.footer_search_fragment, null);
        Button btn = (Button) vv.findViewById(R.id.btn_clear);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears storage and the adapter together so that the list and the stored string
                // stay in step.
                SharePreferenceUtils.remove(SearcherActivity.this, HISTORY_KEY);
                historyAdapter.getItems().clear();
                historyAdapter.notifyDataSetChanged();

            }
        });

        return vv;
    }


    private void setListener() {
        searcherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                ivClearKeyword.setVisibility(s.length() >0?View.VISIBLE:View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvSearcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(searcherEditText.getText().toString());
            }
        });


        goBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Platform.close(parentActivity, searcherEditText);

            }
        });
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0, so position - 1 is the adapter index; tapping the
                // first keyword gives position 1 and index 0.
                String keyWord = historyAdapter.getItems().get(position - 1);
                searcherEditText.setText(keyWord);
                searcherEditText.setSelection(keyWord.length());
                doSearch(keyWord);

            }
        });

        ivClearKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searcherEditText.setText("");
            }
        });

    }

    /**
     * 进行搜索操作，搜索内容为空时提示输入，
     * 否则保存该条搜索记录为历史数据并打开搜索结果
     */
    private void doSearch(String content) {
        Platform.close(parentActivity, searcherEditText);
        // Emptiness is checked on the box's text, not on content; history taps put the keyword
        // into the box first, so the two agree.
        if (TextUtils.isEmpty(searcherEditText.getText().toString())) {
            MyToast.show(parentActivity, "请输入商品名称");
        } else {
            //保存该条搜索记录为历史数据
            saveHistory(content);

            Bundle data = new Bundle();
            // The keyword goes under "keyWord.search" and the target fragment's class name under
            // "key.class".
            data.putString("keyWord.search", content);
            data.putString("key.class", GoodsResultFragment.class.getName());
            startContentFragment(200, GoodsResultFragment.class, data);
        }
    }

    /**
     * 最多保存20条搜索记录，需要做去重处理
     */
    private void saveHistory(String content) {
        String historyStrings = SharePreferenceUtils.getString(this, HISTORY_KEY);
        String currentString = content;
        if (!TextUtils.isEmpty(currentString)) {
            // Splitting an empty stored string gives one empty element, so names.length is at
            // least 1 here.
            String[] names = historyStrings.split("&");
            // A keyword already anywhere in the history stays where it is, and nothing is stored
            // or redrawn.
            if (names != null && names.length > 0 && checkInHistory(currentString, names)) {
                //已经包含了在历史记录中，直接返回不做任何操作
                return;
            }

            // From 20 entries up, checkIsOverMax builds a 20-slot string with the new keyword
            // first, and the adapter is rebuilt from it; with 20 stored, the new keyword comes
            // first, followed by the 19 newest old entries, and the oldest is dropped.
            if (names.length >= MAX_HISTORY) {
                //数据太大，需要取前面20条，先过滤
                historyStrings = checkIsOverMax(currentString, names).toString();
                names = historyStrings.split("&");
                historyAdapter.clear();

                ArrayList<String> listTemp = new ArrayList<>();
                for (String name : names) {
                    listTemp.add(name);
                }

                historyAdapter.append(listTemp);
            } else {
                // Below the limit the keyword is put in front: stored "b&a" plus "c" becomes
                // "c&b&a", and the adapter gets "c" at index 0.
                if (!TextUtils.isEmpty(historyStrings)) {
                    if (!TextUtils.isEmpty(currentString)) {
                        historyStrings = currentString + "&" + historyStrings;
                        SharePreferenceUtils.setValue(this, HISTORY_KEY, historyStrings);
                    }
                } else {
                    historyStrings = currentString;
                    SharePreferenceUtils.setValue(this, HISTORY_KEY, historyStrings);
                }
                historyAdapter.getItems().add(0, currentString);
                historyAdapter.notifyDataSetChanged();

            }
            // Written for every path that reaches here, including the over-limit path, which
            // stores nothing earlier.
            SharePreferenceUtils.setValue(this, HISTORY_KEY, historyStrings);
        }

    }

    /**
     * Exact, case-sensitive match against each stored entry.
     */
    private boolean checkInHistory(String currentString, String[] names) {
        for (String name : names) {
            if (name.equals(currentString)) {
                return true;
            }
        }
        return false;
    }

    private StringBuffer checkIsOverMax(String currentString, String[] names) {
        // Slot 0 takes the new keyword and slots 1 to 19 copy names[0] to names[18]; an empty name
        // leaves its slot null. names needs at least 19 elements, which the caller's check of 20
        // or more ensures.
        String[] temps = new String[20];
        temps[0] = currentString;
        for (int i = 1; i < temps.length; i++) {
            if (!TextUtils.isEmpty(names[i - 1])) {
                temps[i] = names[(i - 1)];
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 20; i++) {
            // The 20 slots are joined with "&", and a null slot is appended as the text "null",
            // which filterEmptyData drops when the history is loaded.
            sb.append(i == 0 ? temps[i] : "&" + temps[i]);
        }
        return sb;
    }

    /**
     * 初始化历史记录
     */
    private void initHistory() {
        String historyStrings = SharePreferenceUtils.getString(this, HISTORY_KEY);
        Logger.i("history", "initHistory~~~~~~" + historyStrings);
        historyAdapter.clear();
        // A string with no "&" is a single keyword and is appended without filtering.
        if (!TextUtils.isEmpty(historyStrings) && !historyStrings.contains("&")) {
            //仅有一条历史记录
            historyAdapter.append(historyStrings);
        } else if (!TextUtils.isEmpty(historyStrings)) {
            String[] names = historyStrings.split("&");
            //过滤可能出现的空数据
            names = filterEmptyData(names);
            if (names != null && names.length > 0) {
                for (String name : names) {
                    Logger.i("history", name);
                    historyAdapter.getItems().add(name);
                }
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤数组的空数据
     */
    private String[] filterEmptyData(String[] names) {
        List<String> strlist = new ArrayList<>();
        for (String strings : names) {
            if (!TextUtils.isEmpty(strings) && !TextUtils.equals(strings, "null")) {
                strlist.add(strings);
            }

        }
        // Keeps only non-empty, non-"null" items in their original order; input with nothing left
        // gives a zero-length array.
        return strlist.toArray(new String[strlist.size()]);

    }

    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

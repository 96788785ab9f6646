/*
 * Runs a product search screen: the user types a keyword and searches by tapping the search label,
 * the IME send action, Enter, or a past keyword, and doSearch opens ContentActivity with the
 * keyword and GoodsResultFragment2 as the fragment class. Past keywords live in shared preferences
 * as one "&"-joined string, newest first. initHistory loads that string into the HistoryAdapter at
 * start, saveHistory prepends each new keyword and keeps at most MAX_HISTORY, and the footer
 * button wipes both the stored string and the list. The keyboard opens shortly after each resume,
 * and the screen closes on back, the back view, or an ExitEvent from EventBus.
 */
package com.calrezo.seller2.start;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.calrezo.seller2.commodity.fragment.GoodsResultFragment2;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearcherActivity2 extends BaseActivity {

    private TextView tvSearcher;

    private EditText searcherEditText;

    private ImageView ivClearKeyword;
    /**
     * Set in onResume and cancelled in onPause, so a pending keyboard-open task is dropped when
     * the screen leaves the foreground.
     */
    private Timer timer;

    private View goBackTv;
    private ListView historyListView;
    private HistoryAdapter historyAdapter;

    /**
     * Preference key of the "&"-joined keyword string; read by initHistory and saveHistory,
     * removed by the footer clear button.
     */
    private static final String HISTORY_KEY = "history_key";
    /**
     * Upper bound on stored keywords; saveHistory trims to this many by dropping the oldest ones.
     */
    private final int MAX_HISTORY = 20;
    /**
     * Context for Platform helpers, toasts and inflaters; it is assigned in onCreate before
     * initView, which builds the header and footer through it.
     */
    private BaseActivity parentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_searcher);
        // Pairs with the unregister in onDestroy, so onEvent(ExitEvent) can close this screen for
        // its whole life.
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
        // The adapter starts with no items; initHistory fills it after the list is set up.
        historyAdapter = new HistoryAdapter(this, null);

        // Header and footer are added before setAdapter and are not selectable; the header shifts
        // every keyword down by one list position, which the item click handler undoes.
        historyListView.addFooterView(greateFooterView(), null, false);
        historyListView.addHeaderView(greateHeaderView(), null, false);

        historyListView.setAdapter(historyAdapter);

        searcherEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action searches and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    doSearch(searcherEditText.getText().toString());
                    return true;
                }

                // Enter searches only on key-down, so the matching key-up does not search a second
                // time; false is still returned so default handling goes on.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    doSearch(searcherEditText.getText().toString());
                }

                return false;
            }
        });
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
        // Focus is requested first so the delayed keyboard call has a focused field to attach to.
        searcherEditText.setFocusable(true);
        searcherEditText.setFocusableInTouchMode(true);
        searcherEditText.requestFocus();
        //延时打开输入法
        timer = new Timer(); //定时器
        // The keyboard opens 998 ms later on the Timer's background thread rather than at once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Platform.openKeyBoard(parentActivity, searcherEditText);
            }
        }, 998);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling drops the pending keyboard task; nulling lets the next onResume make a new
        // Timer, since a cancelled Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 初始化listview的头部
     */
    private View greateHeaderView() {
        TextView tv = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_twelve);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText("历史记录");
        tv.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_history);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        //设置间距
        tv.setCompoundDrawablePadding(Platform.dip2px(parentActivity, 4));

        /**
         * 使用xml方式生成headerview
         */
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View headerView = inflater.inflate(R.layout.header_search_fragment, null);

        // The header inflated from header_search_fragment gets full width and a fixed height of
        // 114 pixels.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 114);
        headerView.setLayoutParams(layoutParams);
        return headerView;
    }

    /**
     * 初始化listview的尾部
     */
    private View greateFooterView() {
        //使用layoutinflater来生成view
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View article_bottom = inflater.inflate(R.layout.footer_search_fragment, null);

        Button btn = (Button) article_bottom.findViewById(R.id.btn_clear);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored string and the in-memory list together so the screen and the
                // preference stay in step.
                SharePreferenceUtils.remove(SearcherActivity2.this, HISTORY_KEY);
                historyAdapter.getItems().clear();
                historyAdapter.notifyDataSetChanged();
            }
        });
        return article_bottom;
    }

    private void setListener() {
        //监听搜索栏变化
        searcherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s不为空就显示，为空就隐藏
                ivClearKeyword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索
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
                // Positions count the header as 0, so position 1 maps to index 0 of the adapter
                // items.
                String keyWord = historyAdapter.getItems().get(position - 1);
                searcherEditText.setText(keyWord);
                // Puts the cursor after the last character of the chosen keyword.
                searcherEditText.setSelection(keyWord.length());
                doSearch(keyWord);
            }
        });
        //清除搜索关键字
        ivClearKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searcherEditText.setText("");
            }
        });

    }

    /**
     * 搜索
     */
    private void doSearch(String content) {
        // Hides the keyboard first, on both the empty and the non-empty path.
        Platform.close(parentActivity, searcherEditText);

        // The empty check reads the text field rather than the content argument; a history click
        // sets the field before calling, so both match there.
        if (TextUtils.isEmpty(searcherEditText.getText().toString())) {
            MyToast.show(parentActivity, "请输入商品名称");
        } else {
            saveHistory(content);//保存搜索记录

            Intent intent = new Intent(parentActivity, ContentActivity.class);
            // Passes the keyword under "keyWord.search" and the fragment class name under
            // "key.class".
            intent.putExtra("keyWord.search", content);
            intent.putExtra("key.class", GoodsResultFragment2.class.getName());
            startActivity(intent);
        }

    }

    /**
     * 保存搜索历史,判断key是否重复，最多缓存20条，按照先存后取保存
     *
     * @param content 搜索关键字
     */
    private void saveHistory(String content) {
        String historyStrings = SharePreferenceUtils.getString(this, HISTORY_KEY);
        String currentString = content;//当前字符串，如果不为空就保存
        if (!TextUtils.isEmpty(currentString)) {
            // Splitting on "&" means a keyword that itself holds "&" is counted and shown as
            // several entries.
            String[] names = historyStrings.split("&");
            // A keyword already stored returns here unchanged, without moving it to the front.
            if (names != null && names.length > 0 && checkInHistory(currentString, names)) {
                return;
            } else {
                // Below the limit the new keyword is prepended, e.g. stored "tea&rice" plus "milk"
                // becomes "milk&tea&rice".
                if (names.length < MAX_HISTORY) {
                    //新关键字加到历史记录最前面
                    if (!TextUtils.isEmpty(historyStrings)) {
                        if (!TextUtils.isEmpty(currentString)) {
                            historyStrings = currentString + "&" + historyStrings;
                            SharePreferenceUtils.setValue(SearcherActivity2.this, HISTORY_KEY, historyStrings);
                        }
                    } else {
                        historyStrings = currentString;
                        SharePreferenceUtils.setValue(SearcherActivity2.this, HISTORY_KEY, historyStrings);
                    }
                    //更新历史记录，显示到页面
                    historyAdapter.getItems().add(0, currentString);
                    historyAdapter.notifyDataSetChanged();

                } else if (names.length >= MAX_HISTORY) {
                    //超过最大值的处理
                    historyStrings = checkIsOverMax(currentString, names).toString();
                    // checkIsOverMax has rebuilt the string at MAX_HISTORY entries, e.g. stored a1
                    // to a20 plus "b" gives b, a1 … a19; this split rebuilds the visible list from
                    // it.
                    names = historyStrings.split("&");
                    //更新历史记录，显示到页面
                    historyAdapter.clear();
                    ArrayList<String> listTemp = new ArrayList<String>();
                    for (String str : names) {
                        listTemp.add(str);
                    }
                    // The list was cleared just above, so appending the split entries replaces the
                    // shown history in order.
                    historyAdapter.append(listTemp);
                }
                // Writes the final string for both size branches.
                SharePreferenceUtils.setValue(SearcherActivity2.this, HISTORY_KEY, historyStrings);
            }

        }
    }

    /**
     * 是否在历史记录中已存在
     */
    private boolean checkInHistory(String currentString, String[] names) {
        // Exact, case-sensitive match against each stored keyword.
        for (String str : names) {
            if (str.equals(currentString)) {
                return true;
            }
        }
        return false;

    }


    /**
     * 如果超过最大值了，则移除最后一个元素，将当前关键字添加到头，保证集合数目大小正常
     */
    private StringBuffer checkIsOverMax(String currentString, String[] names) {
        // Slot 0 takes the new keyword and slots 1 to 19 take names[0] to names[18], so names[19]
        // and anything after it are dropped.
        String[] temps = new String[MAX_HISTORY];
        temps[0] = currentString;
        for (int i = 1; i < temps.length; i++) {
            // An empty name leaves its slot null, and appending "&" + null yields "&null", which
            // filterEmptyData skips when loading.
            if (!TextUtils.isEmpty(names[i - 1])) {
                temps[i] = names[i - 1];
            }
        }

        StringBuffer sb = new StringBuffer();
        // Joins all MAX_HISTORY slots with "&" between them and no trailing separator.
        for (int i = 0; i < MAX_HISTORY; i++) {
            sb.append((i == 0 ? temps[i] : "&" + temps[i]));
        }
        return sb;
    }

    /**
     * 初始化搜索历史记录框
     */
    private void initHistory() {
        String historyStrings = SharePreferenceUtils.getString(this, HISTORY_KEY);

        Logger.i("history", "initHistory~~~~~~" + historyStrings);
        historyAdapter.clear();

        // A stored string with no separator is one keyword and goes in without splitting.
        if (!TextUtils.isEmpty(historyStrings) && !historyStrings.contains("&")) {
            historyAdapter.append(historyStrings);
        } else if (!TextUtils.isEmpty(historyStrings)) {
            String[] names = historyStrings.split("&");
            // Drops empty pieces and literal "null" pieces before they reach the list.
            names = filterEmptyData(names);//处理空字段

            if (names != null && names.length > 0) {
                for (String str : names) {
                    Logger.i("history", str);
                    historyAdapter.getItems().add(str);
                }
            }
            // Needed because items were added straight to the backing list, bypassing the adapter.
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤掉空字符串和"null"
     */
    private String[] filterEmptyData(String[] names) {
        List<String> strlist = new ArrayList<String>();
        for (String strings : names) {
            if (strings != null && !TextUtils.isEmpty(strings) && !TextUtils.equals(strings, "null")) {
                strlist.add(strings);
            }
        }
        return strlist.toArray(new String[strlist.size()]);
    }

    /**
     * EventBus calls this for each posted ExitEvent, closing the search screen.
     */
    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Runs the same search screen and shared history store as SearcherFragment, but sends searches to
 * GoodsResultFragment2. The search button, the keyboard's send action or Enter key, and a tap on a
 * history row all go through doSearch, which checks the box, saves the keyword with saveHistory
 * and navigates. The fragment registers with EventBus in initView and unregisters in onDestroy, so
 * an ExitEvent posted while it is alive makes it go back. The keyboard opens after a delay during
 * setup and is closed on pause and on each search.
 */
package com.calrezo.seller2.commodity.fragment;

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
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.MyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearcherGoodsFragment extends BaseFragment {
    private final int MAX_HISTORY = 20;
    private static final String HISTORY_KEY = "history_key";
    private EditText searcherEditText;
    private TextView tvSearcher;
    private View goBackTv;
    private ListView historyListView;
    private ImageView ivClearKeyword;
    private HistoryAdapter historyAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_searcher;
    }

    @Override
    protected void initView(View view) {
        // A null view skips all setup, including EventBus registration and the keyboard timer.
        if (view != null) {
            tvSearcher = (TextView) view.findViewById(R.id.tv_searcher);
            searcherEditText = (EditText) view.findViewById(R.id.search_et);
            ivClearKeyword = (ImageView) view.findViewById(R.id.iv_clear_keyword);
            ivClearKeyword.setImageResource(R.drawable.ic_clear_keyword);
            goBackTv = view.findViewById(R.id.left);
            historyListView = (ListView) view.findViewById(R.id.history_lv);
            historyAdapter = new HistoryAdapter(getOwnerActivity(), this);
            historyListView.addFooterView(greateFooterView(), null, false);
            // Header and footer go in before setAdapter and are non-selectable, so a row at list
            // position p maps to adapter index p - 1.
            historyListView.addHeaderView(greateHeaderView(), null, false);
            historyListView.setAdapter(historyAdapter);
            searcherEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The send action is consumed by returning true. An Enter key-down also
                    // searches but returns false, so the event is not marked as handled.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        doSearch(searcherEditText.getText().toString());
                        return true;
                    }
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        doSearch(searcherEditText.getText().toString());
                    }

                    return false;
                }
            });

            initHistory();
            setListener();

            // Pairs with unregister in onDestroy; while registered, each posted ExitEvent reaches
            // onEvent below.
            EventBus.getDefault().register(this);

            searcherEditText.setFocusable(true);
            searcherEditText.setFocusableInTouchMode(true);
            searcherEditText.requestFocus();
            // The keyboard opens 998 ms later from the Timer's background thread. It is scheduled
            // only here and not again on resume.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                public void run() {
                    Platform.openKeyBoard(getOwnerActivity(), searcherEditText);
                }

            }, 998);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, whichever path led away from it.
        Platform.close(getOwnerActivity(), searcherEditText);
    }

    private View greateHeaderView() {
        TextView tv = new TextView(getOwnerActivity());
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_twelve);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText("历史记录");
        tv.setTextColor(getResources().getColor(R.color.search_history_txt_grey));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_history);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(Platform.dip2px(getOwnerActivity(), 4.0F));
        View vg = getOwnerActivity().getLayoutInflater().inflate(R.layout.header_search_fragment, null);
        // Full width (-1 is MATCH_PARENT) and a fixed height of 114 pixels, as list-item layout
        // params.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, 114);
        vg.setLayoutParams(lp);
        return vg;
    }

    private View greateFooterView() {
        View vv = getOwnerActivity().getLayoutInflater().inflate(R.layout.footer_search_fragment, null);
        Button btn = (Button) vv.findViewById(R.id.btn_clear);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored string and the adapter's in-memory items together, then
                // redraws.
                SharePreferenceUtils.remove(getOwnerActivity(), HISTORY_KEY);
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
                // The clear icon shows only while the box holds text; clearing the box hides it
                // again through this watcher.
                ivClearKeyword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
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
                // Back calls backFragmentByClass with CommodityFragment, the same call
                // onBackPressed makes, rather than backFragment.
                getOwnerActivity().backFragmentByClass(CommodityFragment.class);
                Platform.close(getOwnerActivity(), searcherEditText);
            }
        });
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position - 1 skips the list header
                String keyWord = historyAdapter.getItems().get(position - 1);
                // The box is filled before doSearch because doSearch checks the box text, not its
                // argument, for emptiness.
                searcherEditText.setText(keyWord);
                searcherEditText.setSelection(keyWord.length());
                doSearch(keyWord);


            }
        });

        ivClearKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this icon.
                searcherEditText.setText("");
            }
        });
    }

    /**
     * Checks the box for emptiness but saves and sends content. Every caller passes the box text
     * or fills the box with content first, so the two agree. Nothing is trimmed, so an all-space
     * query passes the check and " tea " is stored and searched with its spaces.
     */
    private void doSearch(String content) {
        // Hides the keyboard first, so it closes even when the empty-input toast is shown.
        Platform.close(getOwnerActivity(), searcherEditText);
        if (TextUtils.isEmpty(searcherEditText.getText().toString())) {
            MyToast.show(getOwnerActivity(), "请输入商品名称");
        } else {
            saveHistory(content);
            Bundle b = new Bundle();
            b.putString("keyWord.search", content);
            getOwnerActivity().forwardFragment(new GoodsResultFragment2(), b);
        }
    }

    /**
     * Puts content, untrimmed, at the front of the history unless it is empty or already stored.
     * Example: stored "b&a" plus "c" gives "c&b&a" and adapter items [c, b, a], while "b" leaves
     * both unchanged. An empty stored string splits into one empty element, so the first-entry
     * branch handles it.
     */
    private void saveHistory(String content) {
        String historyStrings = SharePreferenceUtils.getString(getOwnerActivity(), HISTORY_KEY);
        String currentString = content;
        String[] names;
        //判断为空不存储
        if (!TextUtils.isEmpty(currentString)) {
            names = historyStrings.split("&");
            //如果有包含文字 则不存储
            if (names == null || names.length <= 0 || !checkInHistory(currentString, names)) {
                // With 20 or more parts, the string is rebuilt by checkIsOverMax and the adapter
                // is cleared and refilled from the rebuilt string.
                if (names.length >= MAX_HISTORY) {
                    //超出20个限制
                    historyStrings = checkIsOverMax(currentString, names).toString();
                    names = historyStrings.split("&");
                    historyAdapter.clear();
                    ArrayList<String> listTemp = new ArrayList<String>();
                    for (String str : names) {
                        listTemp.add(str);
                    }
                    historyAdapter.append(listTemp);
                } else {
                    if (TextUtils.isEmpty(historyStrings)) {
                        //没有存储历史记录的时候，用当前的文本作为第一个
                        historyStrings = currentString;
                        SharePreferenceUtils.setValue(getOwnerActivity(), HISTORY_KEY, historyStrings);
                    } else {
                        //最新的加到第一个，用&分隔已有的历史记录
                        if (!TextUtils.isEmpty(currentString)) {
                            historyStrings = currentString + "&" + historyStrings;
                            SharePreferenceUtils.setValue(getOwnerActivity(), HISTORY_KEY, historyStrings);
                        }
                    }
                    //最新的记录添加到列表第一个
                    historyAdapter.getItems().add(0, currentString);
                    historyAdapter.notifyDataSetChanged();//会重新画列表
                }
                //更新记录
                SharePreferenceUtils.setValue(getOwnerActivity(), HISTORY_KEY, historyStrings);
            }
        }

    }

    /**
     * 超出记录个数，去掉一个记录
     */
    private StringBuffer checkIsOverMax(String currentString, String[] names) {
        // Example with names n0..n19 and input x: the result is "x&n0&...&n18", so the twentieth
        // old entry and any later ones are dropped. An empty names[i-1] leaves temps[i] null,
        // which is written as the text null. Caller guarantees at least MAX_HISTORY - 1 elements.
        String[] temps = new String[MAX_HISTORY];
        temps[0] = currentString;
        for (int i = 1; i < temps.length; i++) {
            if (TextUtils.isEmpty(names[i - 1])) {
                continue;
            }
            temps[i] = names[i - 1];
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < MAX_HISTORY; i++) {
            sb.append(i == 0 ? temps[i] : "&" + temps[i]);
        }
        return sb;
    }

    /**
     * 检测最新添加记录是否已经在列表中
     */
    private boolean checkInHistory(String currentString, String[] names) {
        // Exact, case-sensitive String.equals match; a repeated search is neither stored again nor
        // moved to the front.
        for (String str : names) {
            if (str.equals(currentString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value without "&" is one entry added as is. Otherwise it is split and filtered, e.g.
     * "a&&b" becomes [a, b].
     */
    private void initHistory() {
        String historyStrings = SharePreferenceUtils.getString(getOwnerActivity(), HISTORY_KEY);
        Logger.i("history", "initHistory~~~~~~" + historyStrings);
        historyAdapter.clear();
        if (!TextUtils.isEmpty(historyStrings) && historyStrings.contains("&") == false) {
            historyAdapter.append(historyStrings);
        } else if (!TextUtils.isEmpty(historyStrings)) {
            String[] names = historyStrings.split("&");
            names = filterEmptyData(names);
            if (names != null && names.length > 0) {
                for (String str : names) {
                    Logger.i("history", str);
                    historyAdapter.getItems().add(str);
                }
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    private String[] filterEmptyData(String[] names) {
        List<String> strlist = new ArrayList<>();
        for (String strings : names) {
            // Drops nulls, empty parts from adjacent "&" separators, and the literal text null
            // written by checkIsOverMax.
            if (strings == null || TextUtils.isEmpty(strings) || TextUtils.equals(strings, "null")) {
                continue;
            }
            strlist.add(strings);
        }
        names = new String[strlist.size()];
        names = strlist.toArray(names);
        return names;
    }

    /**
     * EventBus delivers each posted ExitEvent here by this method's name and parameter type while
     * the fragment is registered; it goes back one fragment.
     */
    public void onEvent(ExitEvent event) {
        getOwnerActivity().backFragment();
    }

    @Override
    public boolean onBackPressed() {
        // Same navigation as the back view in setListener.
        getOwnerActivity().backFragmentByClass(CommodityFragment.class);
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so no ExitEvent reaches the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}

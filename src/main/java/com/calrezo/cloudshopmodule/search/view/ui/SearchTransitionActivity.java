/*
 * Search entry screen. The presenter picks which header gets inflated at the top of ll_content: a
 * keyword-only bar for goods or supplier mode, or a default bar with a goods/supplier category
 * pop-up plus the history list. Typing keeps keyWord in sync and toggles a clear icon. The search
 * button or a history row passes a keyword to the presenter, runs the search and then closes the
 * keyboard. History rows start from the presenter's list and are replaced whenever onLoadedHistory
 * delivers a new one, and clearing history goes through a confirmation dialog.
 */
package com.calrezo.cloudshopmodule.search.view.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.view.OnItemClickListener;
import com.calrezo.cloudshopmodule.search.adapter.SearchHistoryAdapter;
import com.calrezo.cloudshopmodule.search.presenter.SearchTransitionPresenter;
import com.calrezo.cloudshopmodule.search.provider.model.SearchHistory;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchTransitionView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.view.CommonCustomDialog;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.List;

@RequiresPresenter(SearchTransitionPresenter.class)
public class SearchTransitionActivity extends BaseCommonActivity<SearchTransitionPresenter> implements SearchTransitionView, OnItemClickListener<SearchHistory> {
    /**
     * Set only when a header is inflated, and it points at that header's input box.
     */
    private EditText et_search;
    private SearchTransitionPresenter searchTransitionPresenter;
    private TextView search_category_tv;
    private LinearLayout ll_content;
    private View supplier_home_search_category_ll;
    /**
     * Built only in onUpdateSearchDefaultUi, and the category handlers and the pop-up toggle all
     * rely on it.
     */
    private PopupWindow popupWindow;
    /**
     * Latest text in the search box, written by the text watcher. It is null until the user types,
     * which onSearch treats as empty.
     */
    private String keyWord;
    private RecyclerView rv_search_history;
    private SearchHistoryAdapter adapter;
    private View ll_history_content;
    private View tv_clear_history;
    private Handler handler;
    /**
     * Kept so the dialog's cancel button can dismiss the dialog that showed it.
     */
    private DialogPlus dialogPlus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_transition;
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setVisibility(View.GONE);
        searchTransitionPresenter = getPresenter();
        handler = new Handler();
        tv_clear_history = findViewById(R.id.tv_clear_history);
        rv_search_history = (RecyclerView) findViewById(R.id.rv_search_history);
        rv_search_history.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the presenter's current history, and onLoadedHistory replaces
        // that list later.
        adapter = new SearchHistoryAdapter(this, searchTransitionPresenter.getListHistory());
        rv_search_history.setAdapter(adapter);
        ll_history_content = findViewById(R.id.ll_history_content);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    public void addEvents() {
        // Needs the adapter built in initView and makes this activity the target for history row
        // taps.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onUpdateSearchGoodsUi() {
        buildGoodsSupplier();
    }

    @Override
    public void onUpdateSearchSupplierUi() {
        buildGoodsSupplier();
    }
    /**
     * Shared by goods and supplier modes. The history area becomes INVISIBLE, so it keeps its
     * space, and a keyword-only header goes in at index 0 so it sits above the rest of ll_content.
     */
    private void buildGoodsSupplier(){
        ll_history_content.setVisibility(View.INVISIBLE);
        final View view = getLayoutInflater().inflate(R.layout.header_search_shop_goods,null);
        et_search = (EditText) view.findViewById(R.id.et_search);
        final View iv_clear_keyword = view.findViewById(R.id.iv_clear_keyword);
        et_search.addTextChangedListener(returnEtTextWatcher(iv_clear_keyword));
        iv_clear_keyword.setOnClickListener(returnClearKeyWordOnClickListener(et_search));

        ll_content.addView(view,0);
        // Shows the soft keyboard and resizes the window around it, so the box is ready to type
        // into.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onUpdateSearchDefaultUi() {
        ll_history_content.setVisibility(View.VISIBLE);
        View contentView = getLayoutInflater().inflate(R.layout.pop_window_search_transition_common,null);
        // The final true makes the pop-up focusable, and INPUT_METHOD_NEEDED lets it work with the
        // soft keyboard.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);

        final View view = getLayoutInflater().inflate(R.layout.header_search_common,null);
        supplier_home_search_category_ll = view.findViewById(R.id.supplier_home_search_category_ll);
        // The tag is the open flag that the pop-up toggle reads. It must be a Boolean before the
        // first click, and false means the next click shows the pop-up.
        supplier_home_search_category_ll.setTag(false);
        supplier_home_search_category_ll.setOnClickListener(returnPopOnClickListener(view));

        search_category_tv = (TextView) view.findViewById(R.id.search_category_tv);

        et_search = (EditText) view.findViewById(R.id.et_search);
        final View iv_clear_keyword = view.findViewById(R.id.iv_clear_keyword);
        et_search.addTextChangedListener(returnEtTextWatcher(iv_clear_keyword));
        iv_clear_keyword.setOnClickListener(returnClearKeyWordOnClickListener(et_search));

        ll_content.addView(view,0);
        // Default mode starts as supplier search, since false is the value onCommonSupplierSearch
        // also passes.
        searchTransitionPresenter.updateSearchType(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onExit(String errorMsg) {
        MyToast.show(this,errorMsg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5000);
    }

    @Override
    public void onLoadedHistory(List<SearchHistory> list) {
        adapter.setList(list);
        // The clear button appears only when the adapter has rows: 3 entries give VISIBLE and 0
        // give GONE.
        tv_clear_history.setVisibility(adapter.getItemCount()>0?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only forwards to the base class, so a reused instance ignores the new intent and keeps
        // its current header and state.
        super.onNewIntent(intent);

    }
    /**
     * Used by every header, and it runs on each edit, so keyWord always holds the full current
     * text and the clear icon hides once the box is empty.
     */
    private TextWatcher returnEtTextWatcher(final View iv_clear_keyword){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_clear_keyword.setVisibility(TextUtils.isEmpty(s.toString())? View.GONE: View.VISIBLE);
                keyWord = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

    }
    /**
     * Chooses dismiss or show from the Boolean tag on the category row, and the pop-up drops below
     * the whole header view passed in.
     */
    private View.OnClickListener returnPopOnClickListener(final View headerView){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isOpened = (boolean) supplier_home_search_category_ll.getTag();
                if(isOpened){
                    popupWindow.dismiss();
                }else{
                    popupWindow.showAsDropDown(headerView);
                }

            }
        };
    }
    private View.OnClickListener returnClearKeyWordOnClickListener(final EditText et){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to "" also fires the watcher, which sets keyWord to "" and
                // hides the clear icon.
                et.setText("");
            }
        };
    }
    /**
     * 用户事件
     */
    public void onCommonSupplierSearch(View v){
        // Switches to supplier search: it sets the label, passes false to the presenter and closes
        // the pop-up built in default mode.
        search_category_tv.setText(R.string.search_supplier);
        searchTransitionPresenter.updateSearchType(false);
        popupWindow.dismiss();

    }
    public void onCommonGoodsSearch(View v){
        // Goods search mirrors the supplier handler and passes true.
        search_category_tv.setText(R.string.search_goods);
        searchTransitionPresenter.updateSearchType(true);
        popupWindow.dismiss();
    }

    public void onSearch(View v){
        // keyWord is null before any typing and "" after clearing, and isEmpty catches both, so a
        // prompt shows and no search runs.
        if(TextUtils.isEmpty(keyWord)){
            MyToast.show(this,"请输入搜索关键字");
        }else{
            // The presenter gets the keyword first and then doSearch runs. After that the keyboard
            // closes through et_search.
            searchTransitionPresenter.updateKeyWord(keyWord);
            searchTransitionPresenter.doSearch();
            Platform.close(this,et_search);
        }

    }

    public void onBack(View v){
        finish();
    }

    public void onClearHistory(View v){
        // Two-button confirmation: the left button dismisses the held dialog and the right button
        // asks the presenter to delete history.
        dialogPlus = CommonCustomDialog.showDialogWithTwoButton(this,
                null,
                "确认删除历史记录吗?", "取消", "确认", new CommonCustomDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClickListener(View view) {
                        if(dialogPlus != null){
                            dialogPlus.dismiss();
                        }
                    }

                    @Override
                    public void onRightClickListener(View view) {
                        searchTransitionPresenter.deleteHistoryLocationByUser();

                    }
                });
    }

    /*-----------------------------------------------接口的实现--------------------------------------------------------*/

    @Override
    public void onItemClick(SearchHistory searchHistory, int position) {
        // Same path as onSearch but with the history entry's stored key, so keyWord and the box
        // text stay unchanged. An empty stored key shows the same prompt.
        if(TextUtils.isEmpty(searchHistory.getSearchKey())){
            MyToast.show(this,"请输入搜索关键字");
        }else{
            searchTransitionPresenter.updateKeyWord(searchHistory.getSearchKey());
            searchTransitionPresenter.doSearch();
            Platform.close(this,et_search);
        }
    }
}

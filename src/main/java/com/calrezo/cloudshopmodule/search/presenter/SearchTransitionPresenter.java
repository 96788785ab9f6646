/*
 * Holds the state of the search entry screen and turns the screen's input into a search request
 * plus a stored history. onAttachView reads the search type and supplier id from the bundle, stops
 * with onExit on an unknown type, sets the view mode, and loads the history. updateKeyWord writes
 * the keyword into the shared searchParam, stores it, and reloads the list, capped at the ten
 * newest entries. doSearch then sends searchParam and the original type to SearchResultActivity.
 * The history methods rely on searchHistoryDBHelper, which is created only after the type check
 * passes.
 */
package com.calrezo.cloudshopmodule.search.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.goods.model.SearchParam;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.search.provider.SearchHistoryDBHelper;
import com.calrezo.cloudshopmodule.search.provider.model.SearchHistory;
import com.calrezo.cloudshopmodule.search.view.interfaces.SearchTransitionView;
import com.calrezo.cloudshopmodule.search.view.ui.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchTransitionPresenter extends Presenter<SearchTransitionView> {

    /**
     * Search type codes read from the bundle; GOODS_SEARCH and SUPPLIER_SEARCH hold the same
     * strings that updateSearchType writes into searchParam.
     */
    public static final String GOODS_SEARCH = "1";
    public static final String SUPPLIER_SEARCH = "2";
    public static final String DEFAULT_SEARCH = "-1";

    public static final String SEARCH_TYPE = "search_type";
    public static final String SUPPLIEID = "supplieId";

    public static final String SALES_ASC = "3";
    public static final String SALES_DESC = "4";

    public static final String POPULAR_ASC = "5";
    public static final String POPULAR_DESC = "6";

    public static final String PRICE_ASC = "7";
    public static final String PRICE_DESC = "8";

    public static final String TIME_ASC = "9";
    public static final String TIME_DESC = "10";

    /**
     * The COMPREHENSIVE sort pair shares the strings "1" and "2" with GOODS_SEARCH and
     * SUPPLIER_SEARCH.
     */
    public static final String COMPREHENSIVE_ASC = "1";
    public static final String COMPREHENSIVE_DESC = "2";

    public static final String SEARCH_PARAM = "search_param";

    private SearchTransitionView searchTransitionView;

    private String searchType;

    private String supplierId;

    private SearchParam searchParam;
    private static final int MAX_HISTORY = 10;
    private List<SearchHistory> listHistory = new ArrayList<>();
    private SearchHistoryDBHelper searchHistoryDBHelper;

    /**
     * Starts as "-1" and is replaced on attach by the stored "ud" value, which may be empty; the
     * helper maps an empty id back to "-1".
     */
    private String userId = "-1";

    @Override
    protected void onAttachView(SearchTransitionView iView) {
        super.onAttachView(iView);
        userId = SharePreferenceUtils.getString(getContext(), "ud");
        this.searchTransitionView = iView;
        searchParam = new SearchParam.Builder().build();

        //请求界面传递过来的参数
        searchType = getBundle().getString(SEARCH_TYPE);
        supplierId = getBundle().getString(SUPPLIEID);

        searchParam.setSupplierId(supplierId);

        // TextUtils.equals handles null, so a missing SEARCH_TYPE key fails all three checks and
        // exits before the history helper exists.
        if (!TextUtils.equals(searchType, DEFAULT_SEARCH)
                && !TextUtils.equals(searchType, GOODS_SEARCH)
                && !TextUtils.equals(searchType, SUPPLIER_SEARCH)) {
            searchTransitionView.onExit("该搜索类型不支持");
            return;
        }

        searchHistoryDBHelper = new SearchHistoryDBHelper(getContext());
        switchUpdateUi(searchType);
        getHistoryData();
    }

    public SearchParam getSearchParam() {
        return searchParam;
    }

    public boolean deleteHistoryLocationByUser(){
        // db.delete returns a row count, so this is true even when zero rows were removed;
        // reloading afterwards pushes the now empty list to the view.
        int result  = searchHistoryDBHelper.deleteHistoryLocationByUser(userId);
        getHistoryData();
        return result != -1;
    }

    public List<SearchHistory> getListHistory() {
        return listHistory;
    }

    public void getHistoryData() {
        listHistory = checkIfOverMax(searchHistoryDBHelper.getHistoryLocationList(userId));
        searchTransitionView.onLoadedHistory(listHistory);
    }

    private List<SearchHistory> checkIfOverMax(List<SearchHistory> targetList) {
        // The database returns rows newest first, so dropping from the tail keeps the newest: 13
        // rows give size 3, three removals, 10 kept; the stored rows themselves remain.
        if (targetList.size() > MAX_HISTORY) {
            int size = targetList.size() - MAX_HISTORY;
            for (int i = 0 ; i < size ; i ++){
                targetList.remove(targetList.size() - 1);
            }
        }

        return targetList;
    }

    public void updateKeyWord(String keyword) {
        searchParam.setKeyword(keyword);
        // Reads the id again rather than using the field, mapping empty to "-1";
        // insertModelBeforeDeleteOld drops an earlier equal keyword, so a repeat moves to the top.
        String userId = SharePreferenceUtils.getString(getContext(), "ud");
        searchHistoryDBHelper.insertModelBeforeDeleteOld(new SearchHistory(keyword, TextUtils.isEmpty(userId) ? "-1" : userId));
        getHistoryData();
    }

    public void updateSearchType(boolean isGoods) {
        searchParam.setType(isGoods ? "1" : "2");

    }

    public void doSearch() {
        Bundle b = new Bundle();
        // The whole accumulated searchParam travels as one Serializable, with the keyword, type
        // and supplier id set so far.
        b.putSerializable(SEARCH_PARAM, searchParam);
        b.putString(SEARCH_TYPE, searchType);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().
                alias(SearchResultActivity.class.getName()).
                paramBundle(b).
                build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    private void switchUpdateUi(String searchType) {
        if (TextUtils.equals(searchType, GOODS_SEARCH)) {//需要和调用的地方对应
            updateSearchType(true);
            searchTransitionView.onUpdateSearchGoodsUi();

        } else if (TextUtils.equals(searchType, SUPPLIER_SEARCH)) {//需要和调用的地方对应

            updateSearchType(false);
            searchTransitionView.onUpdateSearchSupplierUi();

        } else if (TextUtils.equals(searchType, DEFAULT_SEARCH)) {
            searchTransitionView.onUpdateSearchDefaultUi();
        }
    }

}

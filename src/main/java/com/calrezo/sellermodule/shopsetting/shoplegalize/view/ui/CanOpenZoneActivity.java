/*
 * Shows a sectioned list of cities with a floating section header, a search box and a side letter
 * index. The presenter feeds rows through setListData and the current city through setCurrentCity.
 * The activity keeps the same list in indexList for index lookups and hands it to CityAdapter. A
 * scroll listener keeps the header text in step with the first visible row and slides the header
 * up as the next section's title row reaches it. Search runs through the presenter on the keyboard
 * search action, and clearing the box asks the presenter to restore the list.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.CanOpenZonePresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.adapter.CityAdapter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.ICanOpenZoneView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.CityViewObj;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.IndexView;

import java.util.List;
import java.util.Locale;

/**
 * 已开通区域
 */
public class CanOpenZoneActivity extends SellerCommonActivity<CanOpenZonePresenter> implements ICanOpenZoneView {
    private EditText etSearchCity;
    private TextView tvCurrentCity;
    private TextView tvCityListNull;
    /**
     * Floating header laid over the list. Its text follows the first visible row, and the scroll
     * listener shifts its top margin.
     */
    private TextView tvItemCityIndex;
    private RecyclerView rvCityList;
    private IndexView indexView;
    /**
     * Null until the first setListData call; later calls reuse it through setDataList.
     */
    private CityAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Same list reference given to the adapter, scanned by the index click handler for title rows.
     */
    private List<CityViewObj> indexList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_open_zone;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "已开通区域";
    }

    @Override
    public void initView() {
        etSearchCity = (EditText) findViewById(R.id.et_search_city);
        tvCurrentCity = (TextView) findViewById(R.id.tv_current_city);
        tvCityListNull = (TextView) findViewById(R.id.tv_city_list_null);
        rvCityList = (RecyclerView) findViewById(R.id.rv_city_list);
        tvItemCityIndex = (TextView) findViewById(R.id.tv_item_city_index);
        indexView = (IndexView) findViewById(R.id.index_view);
        linearLayoutManager = new LinearLayoutManager(this);
        rvCityList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void addEvents() {
        rvCityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last header text written, so setText is only called when the section actually
            // changes.
            private String title = "";
            // Set to false whenever the next row is a title. The next scroll event then resets the
            // margin to 0 before deciding again, so the header snaps back once the title row has
            // passed.
            private boolean over = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter.getItemCount() < 1) return;
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if (!over) {
                    setIndexMarginTop(0);
                    over = true;
                }
                String temp = adapter.getTitle(firstVisibleItem);
                if (!TextUtils.equals(title, temp)) {
                    tvItemCityIndex.setText(adapter.getTitle(firstVisibleItem));
                    title = temp;
                }
                // next item is a title row (view type 0): push the sticky header up
                if (adapter.getItemViewType(firstVisibleItem + 1) == 0) {
                    View view = linearLayoutManager.findViewByPosition(firstVisibleItem + 1);
                    // Rounds the float position to the nearest pixel.
                    int y = (int) (view.getY() + 0.5f);
                    int h = tvItemCityIndex.getHeight();
                    // While the title row is still lower than the header's height, the header
                    // stays in place.
                    if (y <= h) {
                        setIndexMarginTop(y - h);
                    }
                    over = false;
                }
            }

            private void setIndexMarginTop(int top) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvItemCityIndex.getLayoutParams();
                lp.setMargins(0, top, 0, 0);
                tvItemCityIndex.setLayoutParams(lp);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        etSearchCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the EditText's normal handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.performSearch(etSearchCity.getText().toString().trim());
                    flag = true;
                }
                return flag;
            }
        });
        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box, by typing or deleting, restores the list without waiting for a
                // search action.
                if (editable.length() == 0) {
                    presenter.resetData();
                }
            }
        });
        indexView.setIndexClick(new IndexView.IndexClick() {
            @Override
            public void onIndexClick(String index) {
                if (indexList != null) {
                    // Matches title rows by name, ignoring case. The loop does not break, so if
                    // several title rows match, the list ends up at the last one.
                    for (int i = 0, len = indexList.size(); i < len; i++) {
                        CityViewObj cityViewObj = indexList.get(i);
                        // only title rows (view type 0) are index targets
                        if (cityViewObj == null || cityViewObj.type != 0) {
                            continue;
                        }
                        if (cityViewObj.name.equalsIgnoreCase(index)) {
                            // Offset 0 puts the title row at the very top under the floating
                            // header, and the header text is set here directly to that section's
                            // label.
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                            tvItemCityIndex.setText(cityViewObj.typeName);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setCurrentCity(String city) {
        // The city is inserted with the device's default locale.
        tvCurrentCity.setText(String.format(Locale.getDefault(), "当前：%s", city));
    }

    @Override
    public void setListData(List<CityViewObj> cityViewObjList) {
        // The empty-state text shows for a null or empty list and hides otherwise.
        tvCityListNull.setVisibility(cityViewObjList != null && cityViewObjList.size() != 0 ? View.GONE : View.VISIBLE);
        indexList = cityViewObjList;
        // The first call creates and attaches the adapter. Later calls swap data into the existing
        // adapter, so the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = new CityAdapter(cityViewObjList);
            rvCityList.setAdapter(adapter);
            if (cityViewObjList != null && cityViewObjList.size() > 0)
                tvItemCityIndex.setText(cityViewObjList.get(0).typeName);
        } else adapter.setDataList(cityViewObjList);
        // The header starts on the first row's section label, or is cleared when there are no
        // rows.
        if (cityViewObjList != null && cityViewObjList.size() > 0)
            tvItemCityIndex.setText(cityViewObjList.get(0).typeName);
        else
            tvItemCityIndex.setText(null);
    }
}

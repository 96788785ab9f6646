/*
 * Lets the user pick an area from a server-loaded list grouped by first letter, optionally
 * filtered by a keyword, and switch the logged-in area to it. initView reads the intent extras and
 * views, and addEvents wires the listeners, builds the adapter and fires the first unfiltered
 * load. requestCityList refreshes the list, side bar and empty state. A child tap calls
 * switchCity, which on status "0" updates the stored login area, posts refresh events, returns the
 * chosen name as the result and finishes. When opened with fromWhere "1" (buyer identify), the
 * list is shown but taps do nothing.
 */
package com.cyvirel.esunny.mbl.ui.switchcity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.SwitchCityController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.FreshClassifyProduct;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.entity.CityBean;
import com.cyvirel.esunny.mbl.ui.entity.SwitchCityBean;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.switchcity.model.CityListData;
import com.cyvirel.esunny.mbl.ui.switchcity.model.CityListEntity2;
import com.cyvirel.esunny.mbl.ui.switchcity.model.ExpandableListViewAdapter;
import com.cyvirel.esunny.mbl.ui.switchcity.model.SideBar;
import com.calrezo.commonframework.view.NetProgressBar;

import java.util.ArrayList;
import java.util.List;

public class SwitchCityActivity2 extends BaseActivity {

    /**
     * Both keys are read from the incoming intent, but only the name key is written back in the
     * result.
     */
    public static final String SELECTED_CITY_NAME = "selected_city";
    public static final String SELECTED_CITY_ID = "selected_city_id";
    public static final int RETURN_SELECTED_CITY = 17516;
    private EditText mEtSearchCity;
    private ExpandableListView mExpandableListView;
    private SwitchCityController mController;
    /**
     * Passed to the adapter; the child click indexes it by group and child position, and group
     * expansion loops over its size. Nulled in onDestroy.
     */
    public ArrayList<CityListData.CityListBean> mAllCityBeen;
    /**
     * Current area id: tapping an area with the same id just closes the screen, and the adapter
     * marks it as checked.
     */
    private String mSwitchCityId = "";
    private SideBar mSideBar;
    private LinearLayout mLlEmptyLayout;
    private NetProgressBar mProgressBar;
    private ExpandableListViewAdapter mExpandableListViewAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * True only when fromWhere is "1"; child taps are then ignored.
     */
    private boolean ifFromBuyIdentify = false;
    private ImageView mIvClearInput;
    /**
     * Tracks the clear icon's state so its visibility is only changed when the text switches
     * between empty and non-empty.
     */
    private boolean isShowClearIcon = false;
    private TextView mTvSelectedCity;
    private TextView mLeft;
    /**
     * Keyword of the last requested list; empty means the full list. Used to skip repeating the
     * same search.
     */
    private String mKeyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before addEvents, because the listeners and the adapter use the views
        // and the list it creates.
        super.onCreate(savedInstanceState);
        initView();
        addEvents();
    }

    @Override
    public void initView() {
        // Default title; replaced below in buyer identify mode.
        initTitleBarForLeft(getString(R.string.switch_area));
        mAllCityBeen = new ArrayList<>();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mController = new SwitchCityController();
        mProgressBar = new NetProgressBar(this);

        Intent i = getIntent();
        //用来标识buyIdentify界面跳转过来的类型
        String fromWhere = getIntent().getStringExtra("fromWhere");

        String switchCityName = i.getStringExtra(SELECTED_CITY_NAME);
        mSwitchCityId = i.getStringExtra(SELECTED_CITY_ID);

        mTvSelectedCity = (TextView) findViewById(R.id.tv_selected_city);
        mLeft = (TextView) findViewById(R.id.tv_title_bar_left);

        mEtSearchCity = (EditText) findViewById(R.id.et_search_city);
        mIvClearInput = (ImageView) findViewById(R.id.iv_clear_content);
        mExpandableListView = (ExpandableListView) findViewById(R.id.expendable_list_view);
        mSideBar = (SideBar) findViewById(R.id.sideBar);
        mLlEmptyLayout = (LinearLayout) findViewById(R.id.ll_search_empty_container);

        // 1代表从买家认证切换区域
        String BUYER_IDENTIFY = "1";
        // TextUtils.equals accepts null, so a missing fromWhere extra gives the normal mode with
        // the current area label.
        if (TextUtils.equals(fromWhere, BUYER_IDENTIFY)) {
            initTitleBarForLeft(getString(R.string.buyerIdentify_title));
            mLeft.setText("");
            ifFromBuyIdentify = true;
        } else {
            mTvSelectedCity.setText(getString(R.string.current_city_name, switchCityName));
        }
    }

    @Override
    public void addEvents() {

        mEtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never searches; this only manages the clear icon and the reset to
                // the full list.
                String inputString = mEtSearchCity.getText().toString();
                if (!TextUtils.isEmpty(inputString)) {
                    if (!isShowClearIcon) {
                        isShowClearIcon = true;
                        mIvClearInput.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isShowClearIcon) {
                        isShowClearIcon = false;
                        mIvClearInput.setVisibility(View.GONE);
                    }
                }

                // Clearing the field after a search reloads the full list once, e.g. after
                // searching "gu", emptying the box sets mKeyWord to "" and requests "". If no
                // keyword was active, nothing is requested.
                if (TextUtils.isEmpty(inputString) && !TextUtils.isEmpty(mKeyWord)) {
                    mKeyWord = "";
                    requestCityList(mKeyWord);
                }
            }
        });

        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the icon and reloads the
                // full list if a keyword was active.
                mEtSearchCity.setText("");
            }
        });

        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Consuming group clicks stops taps from collapsing groups, which are all expanded
                // after each load.
                return true;
            }

        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                if (!ifFromBuyIdentify) {
                    // Group and child positions map straight into mAllCityBeen and each group's
                    // cityList.
                    CityBean cityBean = mAllCityBeen.get(groupPosition).cityList.get(childPosition);
                    // Picking the area that is already selected just closes the screen. Otherwise
                    // the switch request is sent and the stored login area is updated on success.
                    if (!TextUtils.equals(cityBean.areaId, mSwitchCityId)) {
                        switchCity(cityBean.areaId, cityBean.areaName);
                    } else {
                        finish();
                    }
                }
                return false;
            }

        });

        mEtSearchCity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否按下回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String keyword = mEtSearchCity.getText().toString();
                    // A repeated Enter with an unchanged keyword sends no new request.
                    if (!TextUtils.equals(mKeyWord, keyword)) {
                        mKeyWord = keyword;
                        requestCityList(keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        mExpandableListViewAdapter = new ExpandableListViewAdapter(SwitchCityActivity2.this,
                mAllCityBeen);
        // The current area id is handed to the adapter before the list is set, so the checked item
        // is known when rows are drawn.
        mExpandableListViewAdapter.setCheckedItem(mSwitchCityId);
        mExpandableListView.setAdapter(mExpandableListViewAdapter);
        mExpandableListView.setGroupIndicator(null);
        mSideBar.setListView(mExpandableListView, mExpandableListViewAdapter);

        // Initial load with an empty keyword, i.e. the unfiltered list.
        requestCityList("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_city2;
    }

    /**
     * 请求城市列表
     */
    public void requestCityList(String keyword) {
        // loading is turned off first thing in the callback, so every outcome, including errors,
        // clears it.
        loading(true);
        mController.reqCityList(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                loading(false);
                // A null or unexpected result shows the empty layout and hides the list and side
                // bar.
                if (data == null || !(data instanceof CityListEntity2)) {
                    mLlEmptyLayout.setVisibility(View.VISIBLE);
                    mExpandableListView.setVisibility(View.GONE);
                    mSideBar.setVisibility(View.GONE);
                } else {
                    CityListEntity2 cityListEntity = (CityListEntity2) data;
                    ArrayList<CityListData.CityListBean> cityMenu = cityListEntity.data.getCityMenu();
                    List<String> letterList = new ArrayList<>();
                    if (cityMenu != null && cityMenu.size() > 0) {
                        mLlEmptyLayout.setVisibility(View.GONE);
                        mExpandableListView.setVisibility(View.VISIBLE);
                        mSideBar.setVisibility(View.VISIBLE);
                        // One letter per group, in group order, so the side bar letters line up
                        // with the group positions.
                        for (int i = 0; i < cityMenu.size(); i++) {
                            CityListData.CityListBean cityListBean = cityMenu.get(i);
                            letterList.add(cityListBean.cityFirst);
                        }
                        mSideBar.setShowLetter(letterList);
                        mExpandableListViewAdapter.setData(cityMenu);
                        if (mAllCityBeen != null) {
                            for (int i = 0; i < mAllCityBeen.size(); i++) {
                                // Expands groups 0 to size-1 of mAllCityBeen so every city row is
                                // visible without tapping.
                                mExpandableListView.expandGroup(i);
                            }
                        }
                    } else {
                        // An empty menu, such as a search with no match, shows the same empty
                        // state as a failed load.
                        mLlEmptyLayout.setVisibility(View.VISIBLE);
                        mExpandableListView.setVisibility(View.GONE);
                        mSideBar.setVisibility(View.GONE);
                    }
                }


            }
        }, keyword);
    }

    /**
     * 切换区域
     */
    public void switchCity(final String cityId, final String cityName) {
        // The progress bar is dismissed on every callback, whether or not the switch succeeded.
        mProgressBar.show();
        mController.switchCity(cityId, cityName, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                mProgressBar.dismiss();
                if (data != null && data instanceof SwitchCityBean) {
                    SwitchCityBean bean = (SwitchCityBean) data;
                    // Only status "0" counts as success; any other status or result leaves the
                    // screen open with no message.
                    if (TextUtils.equals(bean.status, "0")) {
                        // Updates the area fields of the stored login info before notifying other
                        // screens.
                        mConfigDao.getLoginInfo().areaId = cityId;
                        mConfigDao.getLoginInfo().areaName = cityName;
                        // Posts events so listeners can refresh the product classification and
                        // cart for the new area.
                        post(new FreshClassifyProduct());
                        post(new CartEvent());
                        Intent intent = new Intent();
                        intent.putExtra(SELECTED_CITY_NAME, cityName);
                        // Only the area name goes back to the caller with RESULT_OK.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers every way of leaving, including the same-area tap and a
        // successful switch.
        inputMethodManager.hideSoftInputFromWindow(mEtSearchCity.getWindowToken(), 0);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A switch still in flight when the activity is destroyed would otherwise leave the
        // progress dialog showing past its window.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }

        if (mAllCityBeen != null) {
            mAllCityBeen.clear();
            // A list callback arriving after this skips group expansion because of the null check
            // there.
            mAllCityBeen = null;
        }
    }
}

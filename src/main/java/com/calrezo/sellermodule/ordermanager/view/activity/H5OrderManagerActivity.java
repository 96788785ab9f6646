/*
 * Hosts the order list as a web page inside a pager that cannot be swiped, with a back button, a
 * title that opens a filter popup and a search link. On attach, the presenter calls initFragment,
 * which creates a WebFragment pointing at the normal order list and gives it to the pager. Once
 * count data arrives through filledCountData, tapping the title shows a popup built from those
 * counts. Choosing a popup item calls itemClick, which renames the title, hides search for order
 * type "6" and points the web page at the POS list or the normal list with the chosen type
 * appended.
 */
package com.calrezo.sellermodule.ordermanager.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.WebFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.CustomPopupWindow;
import com.calrezo.sellermodule.order.interfaces.IPopupItemClick;
import com.calrezo.sellermodule.order.model.OrderCountInfoModel;
import com.cyvirel.baseframework.common.ui.widget.SwitchScrollViewPager;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;
import com.calrezo.sellermodule.ordermanager.presenter.H5OrderManagerPresenter;
import com.calrezo.sellermodule.ordermanager.view.adapter.OrderManagerAdapter;
import com.calrezo.sellermodule.ordermanager.view.interfaces.H5OrderMangeView;
import com.calrezo.sellermodule.ordermanager.view.utils.OrderManagerUtils;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(H5OrderManagerPresenter.class)
public class H5OrderManagerActivity extends BaseCommonActivity<H5OrderManagerPresenter> implements H5OrderMangeView, View.OnClickListener, IPopupItemClick {

    /**
     * Page paths for POS orders (type "6") and for every other order type; OrderSearchActivity
     * also reuses ORDER_URL.
     */
    public static final String POS_URL = "/m-store/assets/pages/pos-order-list.html";
    public static final String ORDER_URL = "/m-store/assets/pages/order-list.html";

    private ImageView mIvOrderBack;
    private TextView mTvOrderTitle;
    private LinearLayout mLlOrderTitle;
    private ImageView mIvArrow;
    private SwitchScrollViewPager mViewpager;

    private CustomPopupWindow popupWindow;

    /**
     * Null until the count request succeeds; onClick checks it to decide whether the title popup
     * may open.
     */
    private OrderCountInfoVM orderCountInfoVM;

    private View line;
    private TextView mTvSearch;
    private H5OrderManagerPresenter presenter;

    /**
     * Backing list handed to the pager adapter; addWebFragment appends to it.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * The web page currently in use; itemClick reloads it in place while it is attached.
     */
    private WebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_order_manager;
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setVisibility(View.GONE);
        mIvOrderBack = (ImageView) findViewById(R.id.order_back_iv);
        mLlOrderTitle = (LinearLayout) findViewById(R.id.order_title_ll);
        mTvOrderTitle = (TextView) findViewById(R.id.order_title_tv);
        mTvSearch = (TextView) findViewById(R.id.order_search_tv);
        line = findViewById(R.id.order_line_view);
        mIvArrow = (ImageView) findViewById(R.id.order_arrow_iv);
        mViewpager = (SwitchScrollViewPager) findViewById(R.id.switch_scroll_viewpager);
        //禁用滚动
        mViewpager.setPagingEnabled(false);

        //popupWindow
        View contentView = LayoutInflater.from(this).inflate(R.layout.order_manager_title_popupwindow, null);
        // Built once here and reused for each title tap through OrderManagerUtils.
        popupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public void addEvents() {
        super.addEvents();
        mIvOrderBack.setOnClickListener(this);
        mLlOrderTitle.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);


    }

    @Override
    public void filledCountData(OrderCountInfoVM orderCountInfoVM) {
        this.orderCountInfoVM = orderCountInfoVM;
    }

    @Override
    public void initFragment(String ordertype) {
        webFragment = new WebFragment();
        addWebFragment(ordertype, ORDER_URL);
        OrderManagerAdapter adapter = new OrderManagerAdapter(getSupportFragmentManager(), fragmentList);

        // Converts 4 dp to pixels for the current screen, for example 8 px at density 2.0.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mViewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setPageMargin(pageMargin);
        mViewpager.setCurrentItem(0, false);
    }

    /**
     * Packs the page path and a query suffix such as "&ordertype=0" into the current webFragment's
     * arguments and appends it to fragmentList; webFragment must already be assigned.
     */
    private void addWebFragment(String ordertype, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WebFragment.LOAD_URL, url);
        bundle.putString("ending_param", "&ordertype=" + ordertype);
        webFragment.setArguments(bundle);
        fragmentList.add(webFragment);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields set in initView.
        if (v == mIvOrderBack){
            finish();

        }else if (v == mLlOrderTitle){
            if (orderCountInfoVM != null) {
                OrderManagerUtils.showOrderPopupWindow(popupWindow, this, line, mIvArrow, orderCountInfoVM, this);
            }
        }else if (v == mTvSearch){
            presenter.jumpToOrderSearchActivity();
        }
    }

    @Override
    public void itemClick(String ordertype, String orderName, OrderCountInfoModel orderCountInfoModel) {
        mTvOrderTitle.setText(orderName);
        //POS订单不可搜索
        if (TextUtils.equals(ordertype, "6")) {
            mTvSearch.setVisibility(View.INVISIBLE);
        } else {
            mTvSearch.setVisibility(View.VISIBLE);
        }
        //点击切换url
        if (webFragment != null) {

            // An attached fragment is reloaded with the new suffix and path, so type "6" gives
            // "&ordertype=6" on POS_URL; a fragment that is not attached gets fresh arguments
            // instead.
            if (webFragment.isAdded()){

                if (TextUtils.equals(ordertype, "6")){
                    webFragment.reloadData("&ordertype=" + ordertype,POS_URL);
                }else {
                    webFragment.reloadData("&ordertype=" + ordertype,ORDER_URL);
                }
            }else {

                if (TextUtils.equals(ordertype, "6")){
                    addWebFragment(ordertype, POS_URL);
                }else {
                    addWebFragment(ordertype, ORDER_URL);
                }
            }

        } else {

            // With no fragment yet, a new one is created and queued in fragmentList with the
            // chosen path.
            webFragment = new WebFragment();
            if (TextUtils.equals(ordertype, "6")){
                addWebFragment(ordertype, POS_URL);
            }else {
                addWebFragment(ordertype, ORDER_URL);
            }

        }


    }
}

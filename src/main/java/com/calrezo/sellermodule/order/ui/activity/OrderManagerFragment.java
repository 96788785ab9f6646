/*
 * Shows three order sub-pages in a pager that cannot be swiped, linked to a TabLayout, plus a
 * title popup for choosing an order filter. addEvents installs the pager with fixed titles; when
 * the presenter delivers counts through callBack, setFragment rebuilds the adapter with the count
 * texts as tab titles and moves to the requested page. Tab selections are forwarded to the hosting
 * activity through ITabHasCompleteClick, and only the third tab shows the search icon. A popup
 * choice writes a selection code into the shared OrderIsSelfgetHelper and reloads the pager at the
 * first page, and onDestroyView resets that code to "0".
 */
package com.calrezo.sellermodule.order.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.SwitchScrollViewPager;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.CustomPopupWindow;
import com.calrezo.sellermodule.order.adapter.AllFragmentAdapter;
import com.calrezo.sellermodule.order.interfaces.IOrderManagerView;
import com.calrezo.sellermodule.order.interfaces.IPopupItemClick;
import com.calrezo.sellermodule.order.interfaces.ITabHasCompleteClick;
import com.calrezo.sellermodule.order.model.OrderCountInfoModel;
import com.calrezo.sellermodule.order.presenter.OrderManagerPresenter;
import com.calrezo.sellermodule.order.ui.fragment.HasCompleteFragment;
import com.calrezo.sellermodule.order.ui.fragment.NewOrderFragment;
import com.calrezo.sellermodule.order.ui.fragment.WaitFragment;
import com.calrezo.sellermodule.order.utils.OrderIsSelfgetHelper;
import com.calrezo.sellermodule.order.utils.OrderUtils;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;

@RequiresPresenter(OrderManagerPresenter.class)
public class OrderManagerFragment extends BaseCommonFragment<OrderManagerPresenter>
        implements IOrderManagerView, View.OnClickListener, IPopupItemClick {
    public static final String ANDROID_INTENT_ACTION_CALL = "android.intent.action.CALL";
    public static final String TEL = "tel:";
    private OrderManagerPresenter presenter;
    private TabLayout tabs;
    private ImageView goback_iv, iv_arrow;
    private ImageView right_icon_iv;
    private TextView title_tv;
    private LinearLayout layout_title;
    private View line;

    private SwitchScrollViewPager vp_view;

    private PopupWindow popupWindow;
    /**
     * Created once per fragment instance; every adapter rebuild in setFragment reuses these same
     * instances, and their order fixes the positions 0, 1 and 2 that onTabSelected and currentItem
     * refer to.
     */
    private final Fragment[] FRAGMENTS = {new NewOrderFragment(), new WaitFragment(), new HasCompleteFragment()};
    /**
     * Used only until the first count update; setFragment declares a local array of the same name
     * holding count texts.
     */
    private static String[] TITLES = new String[]{"新订单", "待处理", "已完成"};
    /**
     * Taken from getContext() on each tab selection, so the host must implement
     * ITabHasCompleteClick or the cast throws ClassCastException; a null context skips the call.
     */
    private ITabHasCompleteClick iTabHasCompleteClick;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_manager_com;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        vp_view = (SwitchScrollViewPager) view.findViewById(R.id.vp_view);
        goback_iv = (ImageView) view.findViewById(R.id.goback_iv);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        right_icon_iv = (ImageView) view.findViewById(R.id.right_icon_iv);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        layout_title = (LinearLayout) view.findViewById(R.id.layout_title);
        line = view.findViewById(R.id.line);

        title_tv.setText(R.string.order_main);

        // Inflated with a null parent because the view becomes popup content, not part of this
        // fragment's layout.
        final View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.order_title_popupwindod, null);

        popupWindow = new CustomPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void addEvents() {
        // With paging disabled, the page changes only through tab taps or setCurrentItem.
        vp_view.setPagingEnabled(false);
        vp_view.setAdapter(new AllFragmentAdapter(getChildFragmentManager(), FRAGMENTS, TITLES));
        tabs.setupWithViewPager(vp_view);
        tabs.addOnTabSelectedListener(onTabSelectedListener);
        goback_iv.setOnClickListener(this);
        right_icon_iv.setOnClickListener(this);
        layout_title.setOnClickListener(this);

    }

    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int pos = tab.getPosition();
            // The icon is hidden first and shown again only for position 2, so after any selection
            // it is visible on the third tab alone.
            right_icon_iv.setVisibility(View.GONE);
            // The host receives the position so it can show its own search button for position 2
            // as well.
            iTabHasCompleteClick = (ITabHasCompleteClick) getContext();
            if (iTabHasCompleteClick != null) {
                iTabHasCompleteClick.clickHasComplete(pos);
            }

            if (pos == 2) {//已完成tab显示搜索图标
                right_icon_iv.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onClick(View v) {
        // Back icon clicks fall through with no action here.
        if (v.getId() != goback_iv.getId()) {
            if (v.getId() == right_icon_iv.getId()) {
                presenter.goToSearch();
            } else if (v.getId() == layout_title.getId()) {
                // Passes the last count data, which is null until the first callBack, and this
                // fragment as the IPopupItemClick receiver for itemClick.
                OrderUtils.showOrderPopupWindow(popupWindow,getActivity(),line,iv_arrow,orderCountInfoVM,this);
            }
        }
    }

    @Override
    public void itemClick(String isselfget, String orderName,OrderCountInfoModel model) {

        // Codes "0" to "2" store the code globally and rebuild the pager at page 0 from model's
        // counts, so model must be non-null for them; "3" opens the platform order page and leaves
        // the pager and code unchanged; any other value does nothing.
        if (TextUtils.equals(isselfget, "0")) {
            OrderIsSelfgetHelper.INSTANCES.setIsSelfget("0");
            setFragment(model,0);
        } else if (TextUtils.equals(isselfget, "1")) {
            OrderIsSelfgetHelper.INSTANCES.setIsSelfget("1");
            setFragment(model,0);
        } else if (TextUtils.equals(isselfget, "2")) {
            OrderIsSelfgetHelper.INSTANCES.setIsSelfget("2");
            setFragment(model,0);
        } else if (TextUtils.equals(isselfget, "3")) {
            presenter.goToPlatformOrder();
        }
    }

    @Override
    public void callBack(OrderCountInfoVM countInfoVM) {
        operationData(countInfoVM);
    }
    private OrderCountInfoVM orderCountInfoVM;
    /**
     * Null data is stored but leaves the pager as it was.
     */
    private void operationData(OrderCountInfoVM countInfoVM) {
        orderCountInfoVM = countInfoVM;
        if (null != countInfoVM) {
            OrderCountInfoModel model = countInfoVM.getTotalCountInfo();
            // The page to show after rebuilding comes from the data; for example 1 opens the
            // second tab.
            int currentItem = countInfoVM.getCurrentItem();
            setFragment(model,currentItem);
        }
    }

    private void setFragment(OrderCountInfoModel model,int currentItem){
        // The tab titles become the three count strings, in the same order as FRAGMENTS.
        String[] TITLES = new String[]{model.getNewOrderCount(), model.getPretreatmentOrderCount(), model.getConfirmOrderCount()};
        // A fresh adapter, re-linked to the tabs, is how the TabLayout picks up the new titles.
        vp_view.setAdapter(new AllFragmentAdapter(getChildFragmentManager(), FRAGMENTS, TITLES));
        tabs.setupWithViewPager(vp_view);
        vp_view.setCurrentItem(currentItem);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the shared code so a later screen starts from "0", the same value itemClick
        // stores for the first option.
        OrderIsSelfgetHelper.INSTANCES.setIsSelfget("0");
    }

}

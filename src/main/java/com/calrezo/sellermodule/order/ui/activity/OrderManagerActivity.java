/*
 * Hosts three order-list fragments in one frame and switches among them from a row of three tabs,
 * keeping track of which one is shown. initView loads the first fragment, removing any fragments
 * restored into the frame, and addEvents wires the clicks. onClick selects a tab, records the
 * search type "0", "1" or "2", and calls switchContent, which hides the current fragment and adds
 * or shows the next. The presenter delivers count data through callBack, which sets tab labels and
 * new-order dots. The embedded fragment reports its inner tab position through clickHasComplete,
 * which controls the search button while the left tab is active.
 */
package com.calrezo.sellermodule.order.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.interfaces.IOrderManagerView;
import com.calrezo.sellermodule.order.interfaces.ITabHasCompleteClick;
import com.calrezo.sellermodule.order.presenter.OrderManagerActivityPresenter;
import com.calrezo.sellermodule.order.ui.fragment.OrderCommissionFragment;
import com.calrezo.sellermodule.order.ui.fragment.OrderShareFragment;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;

@RequiresPresenter(OrderManagerActivityPresenter.class)
public class OrderManagerActivity extends BaseCommonActivity<OrderManagerActivityPresenter> implements IOrderManagerView, View.OnClickListener, ITabHasCompleteClick {

    /**
     * Last inner tab position reported by the left tab's fragment through clickHasComplete;
     * onClick shows the search button on the left tab only when this is 2.
     */
    private int chlidType;
    /**
     * Cached in initView; onClick checks it for null before starting a search.
     */
    private OrderManagerActivityPresenter presenter;
    private ImageView goback_iv;
    private TextView title_tv, right_tv;
    private TextView tvLeft, tvCenter, tvRight;
    private ImageView ivDotLeft, ivDotRight, ivDotCenter; //新订单提示点
    private FrameLayout orderFragmentLayout;

    /**
     * Each fragment is created once with the activity and reused; switchContent hides and shows
     * these same instances rather than replacing them, so their state survives tab changes.
     */
    private OrderManagerFragment managerFragment = new OrderManagerFragment();
    private OrderShareFragment shareFragment = new OrderShareFragment();
    private OrderCommissionFragment commissionFragment = new OrderCommissionFragment();
    private FragmentManager fragmentManager;
    /**
     * Fragment currently visible in the frame; it starts as managerFragment and only switchContent
     * changes it.
     */
    private Fragment mFragment;


    /**
     * True when the matching count's hasNew flag equals "0", meaning its dot is hidden; all start
     * true and are recomputed on each count update.
     */
    private boolean isLeft = true;
    private boolean isCenter = true;
    private boolean isRight = true;


    private String type = "0"; //当前tab类型，搜索时传入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager_layout;
    }

    @Override
    public void initView() {
        // The base toolbar is hidden because this layout supplies its own title bar with back,
        // title and search views.
        getToolbar().setVisibility(View.GONE);
        presenter = getPresenter();
        goback_iv = (ImageView) findViewById(R.id.goback_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivDotLeft = (ImageView) findViewById(R.id.iv_dot_left);
        ivDotRight = (ImageView) findViewById(R.id.iv_dot_right);
        ivDotCenter =  (ImageView) findViewById(R.id.iv_dot_center);
        orderFragmentLayout = (FrameLayout) findViewById(R.id.order_fragmentLayout);

        goback_iv.setVisibility(View.VISIBLE);
        title_tv.setText(R.string.order_main);
        right_tv.setText(R.string.search);
        // The left tab starts selected to match managerFragment, which is the fragment loaded
        // below.
        tvLeft.setSelected(true);

        //tab页初始化加载
        fragmentManager = getSupportFragmentManager();
        mFragment = managerFragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a recreation the FragmentManager may already hold fragments restored into this
        // frame; the fields above are new instances, so those old fragments are removed first to
        // leave only the fresh managerFragment in the frame.
        List<Fragment> restoredFragments = fragmentManager.getFragments();
        if (restoredFragments != null) {
            for (Fragment fragment : restoredFragments) {
                if (fragment != null && fragment.getId() == orderFragmentLayout.getId()) {
                    transaction.remove(fragment);
                }
            }
        }
        // The removals and the add share one transaction, so the frame changes in a single commit.
        transaction.add(orderFragmentLayout.getId(), managerFragment).commit();
    }

    @Override
    public void addEvents() {
        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        goback_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == tvLeft.getId()) {

            // Returning to the left tab shows the search button only if the inner fragment last
            // reported position 2, matching what clickHasComplete would set.
            right_tv.setVisibility(chlidType == 2 ? View.VISIBLE : View.GONE);
            tvLeft.setSelected(true);
            tvCenter.setSelected(false);
            tvRight.setSelected(false);
            // Type values follow tab order: "0" left, "1" center, "2" right.
            type = "0";
            // switchContent does nothing when this tab's fragment is already shown, but the dot
            // below is still cleared.
            switchContent(mFragment, managerFragment);
            // The dot is cleared locally; the next count update through setTitleName can show it
            // again.
            ivDotLeft.setVisibility(View.INVISIBLE);

        } else if (v.getId() == tvCenter.getId()) {
            right_tv.setVisibility(View.VISIBLE);
            tvLeft.setSelected(false);
            tvCenter.setSelected(true);
            tvRight.setSelected(false);
            type = "1";
            switchContent(mFragment, shareFragment);
            ivDotCenter.setVisibility(View.INVISIBLE);
        } else if (v.getId() == tvRight.getId()) {
            right_tv.setVisibility(View.VISIBLE);
            tvLeft.setSelected(false);
            tvCenter.setSelected(false);
            tvRight.setSelected(true);
            type = "2";
            switchContent(mFragment, commissionFragment);
            ivDotRight.setVisibility(View.INVISIBLE);
        }else if (v.getId() == right_tv.getId()) { //搜索
            if (presenter != null) {
                // The current type is passed so the search opens for the active tab.
                presenter.goToSearch(type);
            }
        } else if (v.getId() == goback_iv.getId()) {
            finish();
        }
    }

    @Override
    public void callBack(OrderCountInfoVM countInfoVM) {
        operationData(countInfoVM);
    }

    private OrderCountInfoVM orderCountInfoVM;

    /**
     * The latest data is stored even when null, but only non-null data updates the labels, so a
     * null update leaves the previous labels and dots in place.
     */
    private void operationData(OrderCountInfoVM countInfoVM) {
        orderCountInfoVM = countInfoVM;
        if (null != countInfoVM) {
            setTitleName(countInfoVM);
        }
    }

    /**
     * 设置各tab标题以及新订单提示点是否显示
     */
    private void setTitleName(OrderCountInfoVM model) {
        // Every getter chain here is dereferenced without checks, so all three count models must
        // be non-null.
        tvLeft.setText(model.getTotalCountInfo().getTotalOrderCountDes());
        tvCenter.setText(model.getShareOrderCountInfoModel().getTotalOrderCountDes());
        tvRight.setText(model.getBindOrderCountInfoModel().getTotalOrderCountDes());


        // TextUtils.equals treats null as not equal to "0", so a missing flag shows the dot; for
        // example hasNew "1" makes isLeft false and the left dot VISIBLE.
        isLeft = TextUtils.equals(model.getTotalCountInfo().getHasNew(), "0");
        isCenter = TextUtils.equals(model.getShareOrderCountInfoModel().getHasNew(), "0");
        isRight = TextUtils.equals(model.getBindOrderCountInfoModel().getHasNew(), "0");


        //设置点点显示
        ivDotLeft.setVisibility(isLeft ? View.INVISIBLE : View.VISIBLE);
        ivDotCenter.setVisibility(isCenter ? View.INVISIBLE : View.VISIBLE);
        ivDotRight.setVisibility(isRight ? View.INVISIBLE : View.VISIBLE);

    }


    /**
     * Callers pass mFragment as from; a request for the fragment already shown does nothing.
     * Example: the first left-to-center click finds shareFragment not added, so it hides
     * managerFragment and adds shareFragment; a later center-to-left click finds managerFragment
     * added, so it hides shareFragment and shows managerFragment.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mFragment != to) {
            // mFragment is updated before the commit so the next switch hides the fragment that is
            // now visible.
            mFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(orderFragmentLayout.getId(), to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void clickHasComplete(int position) {
        // Stored so a later click on the left tab can restore the same search button visibility.
        chlidType = position;
        right_tv.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

    }
}

/*
 * Hosts the message screen, which has a tab bar over a pager that cannot be swiped and holds three
 * message-list fragments: trade, finance and system. initView must run before addEvents, because
 * addEvents attaches the adapter, the tabs and the listener to the views that initView looks up.
 * Each tab selection shows a toast and posts an IndexEventBus carrying the tab position on the
 * default EventBus, so subscribers learn which tab is active.
 */
package com.calrezo.sellermodule.msg.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.cyvirel.baseframework.common.ui.widget.SwitchScrollViewPager;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.msg.model.IndexEventBus;
import com.calrezo.sellermodule.msg.ui.fragment.FinFragment;
import com.calrezo.sellermodule.msg.ui.fragment.SysFragment;
import com.calrezo.sellermodule.msg.ui.fragment.TranFragment;
import com.calrezo.sellermodule.order.adapter.AllFragmentAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgActivity extends BaseCommonActivity {
    /**
     * Each MsgActivity has its own fragment instances. FRAGMENTS and TITLES pair by index, so
     * both arrays must keep the same length and order.
     */
    private final Fragment[] FRAGMENTS = {new TranFragment(), new FinFragment(), new SysFragment()};
    /**
     * This array is static, so every instance shares it, unlike FRAGMENTS. Index 0 is trade, 1 is
     * finance and 2 is system, which matches the fragment order.
     */
    private static final String[] TITLES = {"交易消息", "财务消息", "系统消息"};

    private TabLayout tabs;
    private SwitchScrollViewPager vp_view;
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        ToolBarViewModel mToolbarViewModel = mToolBarBaseViewModel.getToolBarCenterViewModel();
        mToolbarViewModel.setContentResId(R.string.msg_sys);
    }

    @Override
    public void initView() {
        tabs = (TabLayout) findViewById(R.id.tabs);
        vp_view = (SwitchScrollViewPager) findViewById(R.id.vp_view);

    }

    @Override
    public void addEvents() {
        // Swiping is turned off, so the page changes only through the tabs.
        vp_view.setPagingEnabled(false);
        vp_view.setAdapter(new AllFragmentAdapter(getSupportFragmentManager(), FRAGMENTS, TITLES));
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        tabs.setupWithViewPager(vp_view);
        tabs.addOnTabSelectedListener(listener);
    }


    /**
     * 交易，财物，系统标签页改变时
     */

    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The position matches the FRAGMENTS index. Tapping the second tab gives 1, which
            // posts index 1 and shows the finance title.
            int pos = tab.getPosition();
            IndexEventBus indexEventBus = new IndexEventBus();
            // A position outside 0 to 2 posts no event and shows no toast.
            if (pos == 0) {
                Toast.makeText(MsgActivity.this, "交易消息", Toast.LENGTH_SHORT).show();
                indexEventBus.setIndex(0);
                EventBus.getDefault().post(indexEventBus);
            }
            else if (pos == 1) {
                indexEventBus.setIndex(1);
                EventBus.getDefault().post(indexEventBus);
                Toast.makeText(MsgActivity.this, "财务消息", Toast.LENGTH_SHORT).show();
            } else if (pos == 2) {
                indexEventBus.setIndex(2);
                EventBus.getDefault().post(indexEventBus);
                Toast.makeText(MsgActivity.this, "系统消息", Toast.LENGTH_SHORT).show();

            }

        }

        // Unselect and reselect events are ignored, so tapping the active tab again posts nothing.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

}

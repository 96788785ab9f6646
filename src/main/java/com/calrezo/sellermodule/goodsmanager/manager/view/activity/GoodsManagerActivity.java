/*
 * Hosts the goods-management page. Three goods lists (recommended, own-shop, shared) sit in a
 * pager whose pages are chosen through a radio group. currentIndex mirrors the selected tab and is
 * the state every button handler shares: it forwards batch, cancel, ok and new-category actions,
 * drawer setup and leak cleanup to the current fragment when that fragment is a BaseGoodsFragment.
 * The category drawer borrows the current fragment's classify adapter each time it opens. onCreate
 * builds the fragments before addEvents because the handlers index into that list.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.databinding.ActivityNewGoodsManagerBinding;
import com.calrezo.sellermodule.goodsmanager.classifymanager.ui.NewClassifyManagerActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.presenter.GoodsManagerPresenter;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.GoodsTagListAdapter;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.BaseGoodsFragment;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.EAShareGoodsFragment;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.IDrawerLayoutOperate;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.OwnShopGoodsFragment;
import com.calrezo.sellermodule.goodsmanager.manager.view.fragment.RecommendGoodsFragment;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//商品管理界面
public class GoodsManagerActivity extends SellerCommonActivity<GoodsManagerPresenter> implements IGoodsManagerView.IGoodsView, IDrawerLayoutOperate {
    public static final String TAB_KEY = "key_tab";
    public static final String STATUS_KEY = "status_tab";
    private ActivityNewGoodsManagerBinding binding;
    GoodsTagListAdapter adapter;

    /**
     * The order fixes the tab mapping (0 recommended, 1 own-shop, 2 shared). It must match the
     * radio-button arrays in the tab listener and onChangeTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the visible tab into fragments. It starts at 0 to match the recommend tab checked
     * in addEvents.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityNewGoodsManagerBinding) getContentBinding(R.layout.activity_new_goods_manager);
        initFragments();
        addEvents();
    }

    public static int dp2px(float dipValue, Context context) {
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Converts dp to pixels as dp * densityDpi / 160, rounded by adding 0.5 before truncation.
        // For example, 34 dp at densityDpi 480 gives 102.5, which truncates to 102.
        return (int) (dipValue * (densityDpi / 160.0F) + 0.5F);
    }

    /**
     * Draws a tab's underline: the blue switch drawable at 34x2 dp when checked, a transparent
     * drawable otherwise. setCompoundDrawables uses the drawable's own bounds, which is why
     * setBounds is called first.
     */
    public void setDrawableBottomStyle(CompoundButton checkedTextView, boolean isChecked) {
        Drawable bottomDrawable = ContextCompat.getDrawable(this, R.drawable.common_tab_switch_bluez);
        Drawable transDrawable = ContextCompat.getDrawable(this, R.color.transparent);

        bottomDrawable.setBounds(0, 0, dp2px(34, this), dp2px(2, this));

        checkedTextView.setCompoundDrawables(null, null, null, isChecked ? bottomDrawable : transDrawable);
    }

    private void initFragments() {

        fragments.add(RecommendGoodsFragment.newInstance());
        fragments.add(OwnShopGoodsFragment.newInstance());
        fragments.add(EAShareGoodsFragment.newInstance());
        List<String> titles = new ArrayList<>();

        // Titles are just the indices "0", "1", "2".
        for (int i = 0, len = fragments.size(); i < len; i++) {
            titles.add(i + "");
        }

        binding.vpGoodsList.setScrollEnabled(false);
        // An offscreen limit equal to the page count (3) keeps every created page's fragment
        // alive, so switching tabs does not rebuild them.
        binding.vpGoodsList.setOffscreenPageLimit(fragments.size());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        binding.vpGoodsList.setAdapter(adapter);
    }


    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "商品管理";
        toolBarModel.rightText = "搜索";
    }

    @Override
    public void addEvents() {
        listenerOperate();

        // The recommend tab is checked before its listener is attached, so its listener does not
        // fire for this initial check. That is why the underline is applied explicitly here.
        binding.rbRecommend.setChecked(true);
        setDrawableBottomStyle(binding.rbRecommend,true);
        binding.rbRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDrawableBottomStyle(buttonView, isChecked);
            }
        });

        binding.rbOwner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDrawableBottomStyle(buttonView, isChecked);
            }
        });

        binding.rbShareGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDrawableBottomStyle(buttonView, isChecked);
            }
        });

        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.forwardSearchGoodsActivity();
            }
        });

        binding.rgGoodsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Maps the checked id to an index by its position in this array, which must stay
                // in the same order as fragments. The pager page and currentIndex change together,
                // so later button clicks reach the visible fragment. An id not in the array leaves
                // both unchanged.
                RadioButton rb[] = new RadioButton[]{binding.rbRecommend, binding.rbOwner, binding.rbShareGoods};
                for (int index = 0; index < rb.length; index++) {
                    if (rb[index].getId() == checkedId) {
                        binding.vpGoodsList.setCurrentItem(index);
                        currentIndex = index;
                        break;
                    }
                }
            }
        });
        binding.tvBatchOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Bounds-checked because onChangeTab can set currentIndex from outside. A page
                // that is not a BaseGoodsFragment ignores the click.
                if (null != fragments && currentIndex >= 0 && currentIndex <= fragments.size() - 1) {
                    Fragment currentFragment = fragments.get(currentIndex);
                    if (currentFragment instanceof BaseGoodsFragment) {
                        ((BaseGoodsFragment) currentFragment).onClickBatch();
                    }
                }
            }
        });

        binding.tvClassifyManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump(GoodsManagerActivity.this, -1, NewClassifyManagerActivity.class.getName(), null);
            }
        });
    }

    @Override
    public void setClassifyAdapter(GoodsTagListAdapter goodsTagListAdapter) {
        adapter = goodsTagListAdapter;
        binding.classifyList.setAdapter(adapter);
    }

    @Override
    public void listenerOperate() {

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex >= 0 && currentIndex <= fragments.size() - 1) {


                    if (fragments.get(currentIndex) instanceof BaseGoodsFragment) {
                        ((BaseGoodsFragment) fragments.get(currentIndex)).clickCancel();
                    }
                }

            }
        });

        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex >= 0 && currentIndex <= fragments.size() - 1) {


                    if (fragments.get(currentIndex) instanceof BaseGoodsFragment) {
                        ((BaseGoodsFragment) fragments.get(currentIndex)).clickOk();
                    }
                }
            }
        });


        binding.layoutCreatClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex >= 0 && currentIndex <= fragments.size() - 1) {

                    if (fragments.get(currentIndex) instanceof BaseGoodsFragment) {
                        ((BaseGoodsFragment) fragments.get(currentIndex)).showNewClassify();
                    }
                }
            }
        });
    }

    @Override
    public void performOkClick() {
        // Runs the same path as tapping ok, so the current fragment's clickOk is reached through
        // the listener set in listenerOperate.
        binding.ok.performClick();
    }

    @Override
    public void openDrawerLayout(GoodsViewModel goodsViewModel) {
        // Acts only while the drawer is closed, so a second call while it is open keeps the
        // current selection and adapter.
        if (!binding.drawerLayout.isDrawerOpen(binding.classifyDrawerLayout)) {

            // An exception while fetching the fragment's classify adapter, such as an index out of
            // range, is printed and swallowed. The adapter bound earlier, if any, stays in place.
            try {
                if (fragments.get(currentIndex) instanceof BaseGoodsFragment) {
                    setClassifyAdapter(((BaseGoodsFragment) fragments.get(currentIndex)).getmGoodsClassifyListAdapter());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != adapter) {
                // Resets to position 0 and then hands the goods item to the adapter. After the
                // drawer opens, the list jumps to whatever adapter.selectedPosition ends up as.
                adapter.setSelectedPosition(0);
                adapter.setSelectCurrentClassifyPosition(goodsViewModel);
            }
            binding.drawerLayout.openDrawer(binding.classifyDrawerLayout);
            if (null != adapter) {
                binding.classifyList.setSelection(adapter.selectedPosition);
            }
        }
    }

    @Override
    public void closeDrawerLayout() {
        if (binding.drawerLayout.isDrawerOpen(binding.classifyDrawerLayout)) {
            binding.drawerLayout.closeDrawer(binding.classifyDrawerLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy, and only the fragment at currentIndex receives
        // avoidLeak, not the other pages.
        avoidLeak();
    }

    /**
     * avoid leak
     */
    private void avoidLeak() {

        // The same range check as the click handlers, since currentIndex may hold any value passed
        // to onChangeTab.
        if (currentIndex > -1 && currentIndex < fragments.size()) {

            Fragment fragment = fragments.get(currentIndex);
            if (fragment != null && fragment instanceof BaseGoodsFragment) {

                ((BaseGoodsFragment) fragment).avoidLeak();
            }
        }

    }

    /**
     * Assigned only in onChangeTab, so getDefaultMap returns null until that has run.
     */
    Map<Integer, Integer> defaultMap;

    public Map<Integer, Integer> getDefaultMap() {
        return defaultMap;
    }

    @Override
    public void onChangeTab(int item, Map<Integer, Integer> defaultMap) {
        try {
            // currentIndex is assigned before the array lookup. An item outside 0..2 therefore
            // still changes currentIndex, while the exception is swallowed and defaultMap stays as
            // it was. The range checks in the handlers cover that case.
            currentIndex = item;
            RadioButton rb[] = new RadioButton[]{binding.rbRecommend, binding.rbOwner, binding.rbShareGoods};
            rb[item].setChecked(true);
            this.defaultMap = defaultMap;
        } catch (Exception e) {

        }
    }
}

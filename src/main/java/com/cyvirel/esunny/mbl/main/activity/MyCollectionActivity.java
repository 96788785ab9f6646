/*
 * Hosts two tabs of collected items, goods and brands, swapping one of two fragments built once in
 * initData into fl_mycollect_fragment. The goods tab can enter an edit mode through the toolbar's
 * right button; the public static model field holds that mode, and the button label "编辑"/"完成" is
 * flipped in step with it. While editing, the brand tab is greyed and unclickable. The static mode
 * outlives the activity, so onDestroy resets it.
 */
package com.cyvirel.esunny.mbl.main.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.databinding.ActivityMycollectBinding;
import com.cyvirel.esunny.mbl.databinding.MycollectionToolBarBinding;
import com.cyvirel.esunny.mbl.main.event.MyCollectEvent;
import com.cyvirel.esunny.mbl.main.fragment.BrandCollectionFragment;
import com.cyvirel.esunny.mbl.main.fragment.GoodsCollectionFragment;
import com.cyvirel.esunny.mbl.main.presenter.MyCollectionPresent;
import com.cyvirel.esunny.mbl.main.view.IMyCollectionView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(MyCollectionPresent.class)
public class MyCollectionActivity extends BaseCloudActivity<MyCollectionPresent> implements MyCollectEvent, IMyCollectionView {


    private ActivityMycollectBinding mDataBinding;


    private FragmentManager mFragmentManager;
    /**
     * Index 0 is the goods fragment and index 1 the brand fragment; other methods rely on this
     * order, including the casts to GoodsCollectionFragment.
     */
    private List<Fragment> mfragmentList = new ArrayList<>();
    private MycollectionToolBarBinding mMycollectionToolBarBinding;
    private NormalToolBarViewModel mNormalToolBarViewModel;
    public static final String MODEL_EDIT = "model_edit";
    public static final String MODEL_NOR_EDIT = "model_nor_edit";
    /**
     * Static, so it is shared by all instances and keeps its value after this activity until
     * onDestroy resets it.
     */
    public static String model = MODEL_NOR_EDIT;

    public MycollectionToolBarBinding getMycollectionToolBarBinding() {
        return mMycollectionToolBarBinding;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        mDataBinding = (ActivityMycollectBinding) binding;
        ((ActivityMycollectBinding) binding).setEvent(this);
        mFragmentManager = getSupportFragmentManager();
        // initData ends in clickGoodsCollection, which needs mDataBinding, mFragmentManager and
        // the toolbar binding from setupToolbar, so all three must be set before this call.
        initData();
        showNormalView();
    }

    private void initData() {
        mfragmentList.add(new GoodsCollectionFragment());
        mfragmentList.add(new BrandCollectionFragment());
        showAuthroizedIcon();
        clickGoodsCollection(null);
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.mycollection_tool_bar;
    }

    @Override
    protected <T extends ViewDataBinding> void setupToolbar(T toolbarBinding) {
        mMycollectionToolBarBinding = (MycollectionToolBarBinding) toolbarBinding;
        mNormalToolBarViewModel = new NormalToolBarViewModel();
        mNormalToolBarViewModel.setLeftBottomVisiblity(View.GONE);
        mNormalToolBarViewModel.setRightBottomVisiblity(View.VISIBLE);
        // clickEditGoodsCollection compares the label against this exact text, so changing it here
        // breaks the toggle.
        mNormalToolBarViewModel.setRightContent("编辑");
        mNormalToolBarViewModel.setTitle("我的收藏");
        mMycollectionToolBarBinding.setViewModel(mNormalToolBarViewModel);
        NormalToolBarEventHandler eventHandler = new NormalToolBarEventHandler() {
            @Override
            public void onToolbarLeftClick() {
                finish();
            }

            @Override
            public void onToolbarRightClick() {
                clickEditGoodsCollection();
            }
        };
        mMycollectionToolBarBinding.setEventHandler(eventHandler);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollect;
    }


    @Override
    public void clickGoodsCollection(View v) {
        mDataBinding.tvMycollectionGoods.setTextColor(getResources().getColor(R.color.table_select));
        mDataBinding.tvMycollectionBrand.setTextColor(getResources().getColor(R.color.table_unselect));
        mDataBinding.ivMycollectionBelowgoods.setVisibility(View.VISIBLE);
        mDataBinding.ivMycollectionBelowbrand.setVisibility(View.GONE);
        // With the selected tab unclickable, only a tap on the other tab triggers a fragment
        // replace.
        mDataBinding.rlTvMycollectionGoods.setClickable(false);
        mDataBinding.rlMycollectionBrand.setClickable(true);
        mMycollectionToolBarBinding.tvTitleBarRight.setVisibility(View.GONE);
        // replace() swaps in the same stored fragment instance each time, so switching tabs reuses
        // the fragments instead of creating new ones.
        mFragmentManager.beginTransaction().replace(R.id.fl_mycollect_fragment, mfragmentList.get(0)).commit();
    }


    @Override
    public void clickGrandCollection(View v) {
        mDataBinding.tvMycollectionGoods.setTextColor(getResources().getColor(R.color.table_unselect));
        mDataBinding.tvMycollectionBrand.setTextColor(getResources().getColor(R.color.table_select));
        mDataBinding.ivMycollectionBelowgoods.setVisibility(View.GONE);
        mDataBinding.ivMycollectionBelowbrand.setVisibility(View.VISIBLE);
        mDataBinding.rlMycollectionBrand.setClickable(false);
        mDataBinding.rlTvMycollectionGoods.setClickable(true);
        // On the brand tab the right button is hidden through the view model, whereas the goods
        // tab hides tvTitleBarRight on the binding directly.
        mNormalToolBarViewModel.setRightBottomVisiblity(View.GONE);
        //隐藏toolbar右侧
        mFragmentManager.beginTransaction().replace(R.id.fl_mycollect_fragment, mfragmentList.get(1)).commit();
    }

    /**
     * Toggles edit mode on the goods list. Example from normal mode: label "编辑" becomes "完成", the
     * brand tab turns unclickable and grey (#B2B2B2), model becomes MODEL_EDIT and the adapter
     * redraws; a second call restores "编辑", a clickable dark (#333333) brand tab and
     * MODEL_NOR_EDIT.
     */
    private void clickEditGoodsCollection() {
        // The checks below read the label after this flip, so they see the new state.
        mMycollectionToolBarBinding.tvTitleBarRight.setText(TextUtils.equals("编辑", mMycollectionToolBarBinding.tvTitleBarRight.getText().toString()) ? "完成" : "编辑");
        mDataBinding.rlMycollectionBrand.setClickable(TextUtils.equals("编辑", mMycollectionToolBarBinding.tvTitleBarRight.getText().toString()) ? true : false);
        mDataBinding.rlTvMycollectionGoods.setClickable(false);
        mDataBinding.tvMycollectionBrand.setTextColor(TextUtils.equals("编辑", mMycollectionToolBarBinding.tvTitleBarRight.getText().toString()) ? Color.parseColor("#333333") : Color.parseColor("#B2B2B2"));
        mDataBinding.ivMycollectionBelowgoods.setVisibility(View.VISIBLE);
        mDataBinding.ivMycollectionBelowbrand.setVisibility(View.GONE);
        // model flips independently of the label; the two stay in step only because both change
        // together on each call.
        model =  model.equals(MODEL_EDIT) ? MODEL_NOR_EDIT : MODEL_EDIT;
        ((GoodsCollectionFragment)mfragmentList.get(0)).getGoodsCollectionAdapter().notifyDataSetChanged();
        ((GoodsCollectionFragment)mfragmentList.get(0)).toggleDeleteAllVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static mode so the next instance starts out of edit mode.
        model = MODEL_NOR_EDIT;
    }

    /**
     * After delete all, then set state to normal
     */
    public void loadEmptyDataAtFirst(){
        // Calling the toggle only in edit mode returns the screen to normal; in normal mode
        // nothing changes.
        if(model.equals(MODEL_EDIT)){
            clickEditGoodsCollection();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying GoodsCollectionFragment.REQUESTCODE are forwarded to the goods
        // fragment; other request codes are not handled here.
        if(mfragmentList.get(0) != null) {
            if (requestCode == GoodsCollectionFragment.REQUESTCODE) {
                mfragmentList.get(0).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

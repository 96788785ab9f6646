/*
 * Lets the user tick days of the week and returns the ticked days to the calling screen. Each of
 * the seven rows holds a label and a check image, and a tap shows or hides the image. showcase
 * loads a stored selection, and getIntentWithData turns the visible checks back into day labels.
 * That result is set both on back press and on the toolbar's left button, so either way out
 * reports the current ticks.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.ServicePresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IServiceTimeView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(ServicePresenter.class)
public class ServiceTimeActivity extends BaseCommonActivity<ServicePresenter> implements
        View.OnClickListener, IServiceTimeView {

    private LinearLayout mondayLl;
    private LinearLayout tuesdayLl;
    private LinearLayout wednesdayLl;
    private LinearLayout thursdayLl;
    private LinearLayout fridayLl;
    private LinearLayout saturdayLl;
    private LinearLayout sundayLl;
    /**
     * Rows in order Monday to Sunday; showcase and getIntentWithData both rely on this order to
     * match list positions with days.
     */
    private List<LinearLayout> layoutList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_servie_time;
    }

    @Override
    public void initView() {
        super.initView();
        mondayLl = (LinearLayout) findViewById(R.id.monday_ll);
        tuesdayLl = (LinearLayout) findViewById(R.id.tuesday_ll);
        wednesdayLl = (LinearLayout) findViewById(R.id.wednesday_ll);
        thursdayLl = (LinearLayout) findViewById(R.id.thursday_ll);
        fridayLl = (LinearLayout) findViewById(R.id.friday_ll);
        saturdayLl = (LinearLayout) findViewById(R.id.saturday_ll);
        sundayLl = (LinearLayout) findViewById(R.id.sunday_ll);
        // Filled here, so showcase and getIntentWithData need initView to have run first.
        layoutList.add(mondayLl);
        layoutList.add(tuesdayLl);
        layoutList.add(wednesdayLl);
        layoutList.add(thursdayLl);
        layoutList.add(fridayLl);
        layoutList.add(saturdayLl);
        layoutList.add(sundayLl);
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mondayLl.setOnClickListener(this);
        tuesdayLl.setOnClickListener(this);
        wednesdayLl.setOnClickListener(this);
        thursdayLl.setOnClickListener(this);
        fridayLl.setOnClickListener(this);
        saturdayLl.setOnClickListener(this);
        sundayLl.setOnClickListener(this);
    }


    /**
     * Sets the toolbar's centre title from a string resource.
     */
    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        super.setTooBarVm(mToolBarBaseViewModel);
        ToolBarViewModel center = mToolBarBaseViewModel.getToolBarCenterViewModel();
        center.setContentResId(R.string.service_time);
    }

    /**
     * 重写方法，获取intent传值
     *
     * @param view
     */
    @Override
    protected void onLeftToolBarViewClick(View view) {
        // The result is set before the base handler runs, so the caller receives the days.
        setResult(RESULT_OK, getIntentWithData());
        super.onLeftToolBarViewClick(view);
    }

    @Override
    public void onClick(View v) {
        // All seven rows are handled the same way, by toggling the tapped row.
        if (v == mondayLl) {
            onLayoutClick((LinearLayout) v);

        } else if (v == tuesdayLl) {
            onLayoutClick((LinearLayout) v);

        } else if (v == wednesdayLl) {
            onLayoutClick((LinearLayout) v);

        } else if (v == thursdayLl) {
            onLayoutClick((LinearLayout) v);

        } else if (v == fridayLl) {
            onLayoutClick((LinearLayout) v);

        } else if (v == saturdayLl) {
            onLayoutClick((LinearLayout) v);

        } else if (v == sundayLl) {
            onLayoutClick((LinearLayout) v);

        }
    }

    /**
     * 点击了方法
     *
     * @param linearLayout
     */
    public void onLayoutClick(LinearLayout linearLayout) {
        // A row is treated as label plus check image only when it has exactly two children; other
        // rows are left as they are.
        if (linearLayout.getChildCount() == 2) {
            TextView textView = (TextView) linearLayout.getChildAt(0);
            ImageView imageView = (ImageView) linearLayout.getChildAt(1);
            // Visible becomes gone and gone becomes visible; an image that is merely invisible
            // matches neither branch and is left unchanged.
            if (imageView.getVisibility() == View.VISIBLE) {
                changeCheck(imageView,false);
            } else if (imageView.getVisibility() == View.GONE) {
                changeCheck(imageView,true);
            }
        }
    }

    /**
     * 控制选择按钮隐藏与显示
     * @param imageView
     * @param ischeck
     */
    public void changeCheck(ImageView imageView ,boolean ischeck) {
        if(ischeck){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示每周的信息
     *
     * @param list
     */
    @Override
    public void showcase(List<Boolean> list) {
        // Entry i sets row i, so index 0 is Monday; rows past the end of a shorter list keep their
        // current state.
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = (ImageView)layoutList.get(i).getChildAt(1);
            changeCheck(imageView,list.get(i));

        }
    }

    @Override
    public void onBackPressed() {
        // Like the toolbar's back button, the result is set before closing.
        setResult(RESULT_OK,getIntentWithData());
        super.onBackPressed();
    }

    public Intent getIntentWithData(){
        // Puts the result into the launching intent itself and returns it.
        Intent intent = getIntent();
        ArrayList<CharSequence> arrayList = new ArrayList<>();
        for (LinearLayout linearLayout : layoutList) {
            if (linearLayout.getChildCount() == 2) {
                TextView textView = (TextView) linearLayout.getChildAt(0);
                ImageView imageView = (ImageView) linearLayout.getChildAt(1);
                if (imageView.getVisibility() == View.VISIBLE) {
                    // Adds the label of each ticked row without its first character, in
                    // Monday-to-Sunday order.
                    arrayList.add(textView.getText().toString().substring(1));
                }
            }
        }
        // An empty list is still sent under "days" when nothing is ticked.
        intent.putCharSequenceArrayListExtra("days",arrayList);
        return intent;
    }
}

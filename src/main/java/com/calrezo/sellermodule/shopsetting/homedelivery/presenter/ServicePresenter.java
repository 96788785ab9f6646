/*
 * Turns the "days" list passed in the bundle into seven booleans, Monday to Sunday, and hands them
 * to the view's showcase when the view attaches. Entries are trimmed before matching, and a
 * missing bundle or list leaves the view untouched.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IServiceTimeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务时间（星期）：把传入的 "days"（星期标签去掉"周"字，如 "一"）显示为勾选状态
 */
public class ServicePresenter extends Presenter<IServiceTimeView> {

    /**
     * 周一到周日，与界面行的顺序一致
     */
    private static final String[] DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    @Override
    protected void onAttachView(IServiceTimeView view) {
        super.onAttachView(view);
        Bundle bundle = getBundle();
        // A null bundle and a missing key both end here, with no call to the view.
        ArrayList<CharSequence> days = bundle == null ? null : bundle.getCharSequenceArrayList("days");
        if (days == null) {
            return;
        }
        List<String> selected = new ArrayList<>();
        for (CharSequence day : days) {
            selected.add(day.toString().trim());
        }
        List<Boolean> checked = new ArrayList<>();
        // Output order follows DAYS, not the input; e.g. input [" 三", "一"] gives true at indexes 0
        // and 2 and false elsewhere, while entries outside DAYS and duplicates change nothing.
        for (String day : DAYS) {
            checked.add(selected.contains(day));
        }
        view.showcase(checked);
    }
}

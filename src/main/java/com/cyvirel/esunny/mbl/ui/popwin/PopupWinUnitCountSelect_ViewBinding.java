/*
 * Connects a PopupWinUnitCountSelect to its content view: the constructor finds each required view
 * by id, casts it into the target's fields, and attaches click listeners that call the target's
 * handler methods. The views that got listeners are kept in fields so unbind can detach them.
 * unbind clears the target's view fields and those listeners and may run once; a second call
 * throws IllegalStateException.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirel.esunny.mbl.R;

public class PopupWinUnitCountSelect_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the sign that bindings are cleared.
     */
    private PopupWinUnitCountSelect target;

    /**
     * Each of these fields holds one view that received a click listener, kept only so unbind can
     * remove that listener.
     */
    private View view2131492960;
    private View view2131494042;
    private View view2131493863;
    private View view2131493862;
    private View view2131492957;

    @UiThread
    public PopupWinUnitCountSelect_ViewBinding(final PopupWinUnitCountSelect target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that exception's message.
        target.mNivPhoto = Utils.findRequiredViewAsType(source, R.id.niv_photo, "field 'mNivPhoto'", ImageView.class);
        target.mTvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'mTvShowPrice'", TextView.class);
        target.mTvPartno = Utils.findRequiredViewAsType(source, R.id.tv_partno, "field 'mTvPartno'", TextView.class);
        target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mEtCount'", EditText.class);
        // btn_done is looked up once and serves both the mTvDone field and the onClickDone
        // handler.
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'mTvDone' and method 'onClickDone'");
        target.mTvDone = Utils.castView(view, R.id.btn_done, "field 'mTvDone'", TextView.class);
        view2131492960 = view;
        // DebouncingOnClickListener ignores clicks arriving in rapid succession before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_unit_icon, "field 'mTvPriceIcon' and method 'onClickPriceIcon'");
        target.mTvPriceIcon = Utils.castView(view, R.id.tv_price_unit_icon, "field 'mTvPriceIcon'", TextView.class);
        view2131494042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPriceIcon();
            }
        });
        // The minus, plus and close buttons get no field, only a handler.
        view = Utils.findRequiredView(source, R.id.tv_cnt_minus, "method 'onClickCntMinus'");
        view2131493863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCntMinus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cnt_add, "method 'onClickCntAdd'");
        view2131493862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCntAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
        view2131492957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupWinUnitCountSelect target = this.target;
        // The null check makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNivPhoto = null;
        target.mTvShowPrice = null;
        target.mTvPartno = null;
        target.mTvStock = null;
        target.mEtCount = null;
        target.mTvDone = null;
        target.mTvPriceIcon = null;

        // Listeners are removed so these views no longer call back into the popup.
        view2131492960.setOnClickListener(null);
        view2131492960 = null;
        view2131494042.setOnClickListener(null);
        view2131494042 = null;
        view2131493863.setOnClickListener(null);
        view2131493863 = null;
        view2131493862.setOnClickListener(null);
        view2131493862 = null;
        view2131492957.setOnClickListener(null);
        view2131492957 = null;
    }
}

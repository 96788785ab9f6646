/*
 * Side filter panel for search that builds and shows its own right-aligned, full-height Dialog
 * instead of displaying itself. Checkbox toggles keep a set of filter codes. An Address event
 * received over the event bus fills the province and city ids and the area label. Confirm hands
 * the comma-joined codes plus those ids to the ISearchScree listener. Event registration starts in
 * the constructor and ends in dismissScreen, which also drops the listener.
 */
package com.calrezo.sellermodule.search.view.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.address.AddressModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.search.model.viewmodel.Address;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * 筛选
 */

public class ScreenDialog extends Dialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * showScreen and dismissScreen act on this inner dialog, not on the ScreenDialog instance
     * itself.
     */
    private Dialog dialog;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private CheckBox cb_in_stock;
    private CheckBox cb_free_shipping;
    private CheckBox cb_undercarriage_show;
    private LinearLayout ll_area;
    /**
     * Holds the codes "1", "2" and "3" for the three checkboxes. Being a HashSet, repeated checks
     * add no duplicates, and the iteration order is not fixed.
     */
    private Set<String> filterSet = new HashSet<String>();
    private ISearchScree isearchScree;
    private TextView txt_area;
    private AddressModel province;
    private AddressModel city;
    /**
     * Both ids stay null until an Address event arrives and are passed to screeConfirm as they
     * are.
     */
    private String provinceid;
    private String cityid;

    public ScreenDialog(Context context) {
        super(context);
        // Registration comes before init, so Address events posted while the panel exists reach
        // onEvent.
        EventUtil.register(this);
        init();
    }


    private void init() {
        dialog = new Dialog(getContext(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_screen_dialog_layout,
                null);
        Window win = dialog.getWindow();

        // Right gravity with WRAP_CONTENT width and MATCH_PARENT height makes the dialog a
        // full-height panel on the right edge. Zero decor padding removes the default inset around
        // it.
        win.setGravity(Gravity.RIGHT);
        win.setWindowAnimations(R.style.dialogAnimation);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        initDate(view);
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void initDate(View view) {
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        cb_in_stock = (CheckBox) view.findViewById(R.id.cb_in_stock);
        cb_free_shipping = (CheckBox) view.findViewById(R.id.cb_free_shipping);
        cb_undercarriage_show = (CheckBox) view.findViewById(R.id.cb_undercarriage_show);
        ll_area = (LinearLayout) view.findViewById(R.id.ll_area);
        txt_area = (TextView) view.findViewById(R.id.txt_area);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        cb_in_stock.setOnCheckedChangeListener(this);
        cb_free_shipping.setOnCheckedChangeListener(this);
        cb_undercarriage_show.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tv_cancel.getId()) {
            dismissScreen();

        } else if (v.getId() == tv_confirm.getId()) {
            // The filter string is empty when no box is checked. The listener is used before
            // dismissScreen, because dismissing sets it to null.
            if (isearchScree != null) {
                isearchScree.screeConfirm(filterChangeStr(filterSet),provinceid,cityid);
            }
            dismissScreen();
        } else if (v.getId() == ll_area.getId()) {
            if (isearchScree != null) {
                isearchScree.screeArea();
            }
        }

    }

    /**
     * Copies the province and city code and name into new AddressModel objects and keeps their
     * codes for confirm. The label shows the full address joined with spaces.
     */
    @Subscribe
    public void onEvent(Address address) {
        address.getFullAddress(" ");
        if (address != null) {
            province = new AddressModel();
            province.setCode(address.getProvinceCode());
            province.setName(address.getProvinceName());
            provinceid = province.getCode();
            city = new AddressModel();
            city.setCode(address.getCityCode());
            city.setName(address.getCityName());
            cityid = city.getCode();
        }
        txt_area.setText(address.getFullAddress(" "));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == cb_in_stock.getId()) {
            if (isChecked) {
                filterSet.add("1");
            } else {
                filterSet.remove("1");
            }
        } else if (buttonView.getId() == cb_free_shipping.getId()) {
            if (isChecked) {
                filterSet.add("2");
            } else {
                filterSet.remove("2");
            }
        } else if (buttonView.getId() == cb_undercarriage_show.getId()) {
            if (isChecked) {
                filterSet.add("3");
            } else {
                filterSet.remove("3");
            }
        }
    }


    /**
     * Returns "" for an empty set. Otherwise {"1","3"}, for example, becomes "1,3" in the set's
     * iteration order.
     */
    private String filterChangeStr(Set<String> filterSet) {
        String fl = "";
        if (filterSet.size() > 0) {
            fl = SearchUtils.set2ArrayString(filterSet);
        }
        return fl;
    }

    public void showScreen() {
        dialog.show();
    }

    /**
     * Afterwards the listener is null and bus events are no longer delivered. A reused instance
     * therefore needs setIsearchScree again, and its area label will not update.
     */
    public void dismissScreen() {
        if (dialog != null) {
            dialog.dismiss();
        }
        isearchScree = null;
        EventUtil.unregister(this);
    }

    public void setIsearchScree(ISearchScree isearchScree) {
        this.isearchScree = isearchScree;
    }

    public interface ISearchScree {
        void screeArea();

        void screeConfirm(String filter,String provinceid,String cityid);
    }
}

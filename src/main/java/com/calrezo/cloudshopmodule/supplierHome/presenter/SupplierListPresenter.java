/*
 * Loads the supplier search list and reacts to the list's controls: attach and pull-to-refresh
 * reload it, and each sort tap stores a sort code and reloads. Every load builds a new
 * SupplierListModel bound to the attached view, and that model hands the rows to the view
 * directly, so this presenter keeps no list state beyond the sort code. Paging is not offered, and
 * the category control opens a popup grid whose taps only show a toast.
 */
package com.calrezo.cloudshopmodule.supplierHome.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.adapter.PopupWindowAdapter;
import com.calrezo.cloudshopmodule.supplierHome.model.SupplierListModel;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierListLoadingView;

import java.util.ArrayList;
import java.util.List;

public class SupplierListPresenter extends Presenter<SupplierListLoadingView>
        implements OnLoadListener, OnRefreshListener, AdapterView.OnItemClickListener {

    private SupplierListLoadingView mView;
    /**
     * Popup from the latest category tap; each tap replaces it, and the item and close handlers
     * dismiss this one.
     */
    PopupWindow mPop;
    /**
     * Order code of the sort tab last tapped (1 综合, 3 销量, 5 人气, as SearchSupplierPresenter sends them).
     */
    private String order;


    /**
     * Called when MVP set the view to presenter
     *
     * @param view The view implements Subject.
     */
    @Override
    protected void onAttachView(SupplierListLoadingView view) {
        super.onAttachView(view);
        mView = view;
        getList();
    }


    @Override
    public void onRefresh() {
        getList();
    }

    @Override
    public boolean onLoadMore() {
        // Returning false means no further page is loaded; getList sends no page number.
        return false;
    }

    public void sortAll() {
        order = "1";
        getList();
    }

    public void sortSales() {
        order = "3";
        getList();
    }

    public void sortMoods() {
        order = "5";
        getList();
    }

    public void getCategory(TextView category) {
        showCategoryPopuWindow(category);

    }


    /**
     * 获取包含商品分类的popupwindow
     *
     * @param category
     */
    private void showCategoryPopuWindow(TextView category) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup menuView = (ViewGroup) mLayoutInflater.inflate(
                R.layout.supplier_list_popuwindow, null, true);
        mPop = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setContentView(menuView);
        mPop.setAnimationStyle(R.anim.dialog_enter);
        List<String> list = new ArrayList<>();
        // Sixteen labels: indexes divisible by 3 (0, 3, 6, 9, 12, 15) get 家用电器 with the index, and
        // the rest get 服装 with the index, for example 家用电器3 and 服装4.
        for (int i = 0; i < 16; i++) {
            if (i % 3 == 0) {
                list.add("家用电器" + i);
            } else {
                list.add("服装" + i);
            }
        }
        GridView gridView = (GridView) menuView.findViewById(R.id.popu_supplier_gridview);
        PopupWindowAdapter adapter = new PopupWindowAdapter(getContext(), R.layout.popuwindow_item_supplier, list);
        gridView.setAdapter(adapter);
        // Tapping the popu_supplier_view area closes the popup.
        menuView.findViewById(R.id.popu_supplier_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        gridView.setOnItemClickListener(this);
        // Outside touch is enabled together with a background drawable so that a touch outside the
        // popup can close it.
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.Seller_FFFFFF)));
        // The popup is anchored under the category label, 5 pixels lower.
        mPop.showAsDropDown(category, 0, 5);
        mPop.showAtLocation(menuView, Gravity.BOTTOM, 0, 60);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPop.dismiss();
            }
        });
    }

    /**
     * Sets the window alpha of the context's activity, from 1 for opaque down to 0; the context
     * must be an Activity or the cast fails.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) getContext()).getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The toast names the grid position, such as "item = 4 = 被点击了" for the fifth label.
        MyToast.show(getContext(), "item = " + position + " = 被点击了");
        mPop.dismiss();
    }

    /**
     * Before any sort tap, order is null, so the first load sends no sort code.
     */
    public void getList() {
        // Every search parameter but the sort order is sent as null.
        new SupplierListModel(mView).getSupplierListData(null, null, null, null,
                null, null, null, null, order);
    }
}

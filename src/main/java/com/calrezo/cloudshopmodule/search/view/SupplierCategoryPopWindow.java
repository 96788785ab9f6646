/*
 * Full-screen, dimmed popup that lists supplier categories in a three-column grid, using the same
 * layout as the goods category popup. SupplierCarteAdapter is given this window's own tagList, so
 * setTagList refills that list in place and notifies the adapter. Tapping the backdrop dismisses
 * the window, and showPopupWindow opens or closes it on each call.
 */
package com.calrezo.cloudshopmodule.search.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.CommodityListEntity;
import com.calrezo.cloudshopmodule.search.adapter.SupplierCarteAdapter;
import com.calrezo.cloudshopmodule.search.view.interfaces.TagItemClick;

import java.util.ArrayList;
import java.util.List;

public class SupplierCategoryPopWindow extends PopupWindow {

    private View contentView;
    private RecyclerView rvCategory;
    private SupplierCarteAdapter tagAdapter;


    public RecyclerView getRvCategory() {
        return rvCategory;
    }

    public SupplierCarteAdapter getTagAdapter() {
        return tagAdapter;
    }

    public void setTagList(List<CommodityListEntity.FiltersBean.SupplierCategsBean> tagList) {
        // There is no identity check, so the argument must be a list other than the one held here,
        // or the clear leaves it empty.
        this.tagList.clear();
        this.tagList.addAll(tagList);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Field initializers run before the constructor body, so this list exists when the adapter
     * receives it.
     */
    private List<CommodityListEntity.FiltersBean.SupplierCategsBean> tagList = new ArrayList<>();

    public SupplierCategoryPopWindow(final Activity context, final TagItemClick tagItemClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.common_category_pop_window, null);
        rvCategory = (RecyclerView) contentView.findViewById(R.id.rv_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvCategory.setLayoutManager(gridLayoutManager);
        tagAdapter = new SupplierCarteAdapter(context, tagList, tagItemClick);
        rvCategory.setAdapter(tagAdapter);

        context.getWindowManager().getDefaultDisplay().getHeight();
        context.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // The root view fills the window, so taps on it outside the grid items dismiss the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplierCategoryPopWindow.this.dismiss();
            }
        });

        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }


    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // Offset x is half the anchor's layout width, for example 300 gives 150 and
            // MATCH_PARENT (-1) gives 0; offset y is 18 pixels.
            this.showAsDropDown(view, view.getLayoutParams().width / 2, 18);
        } else {
            this.dismiss();
        }
    }

}

/*
 * Full-screen, dimmed popup that shows category tags in a three-column grid. The adapter receives
 * this window's own tagList, so setTagList refills that list in place and notifies the adapter.
 * Tapping the backdrop dismisses the window, and showPopupWindow toggles it.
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
import com.calrezo.cloudshopmodule.search.adapter.TagAdapter;
import com.calrezo.cloudshopmodule.search.view.interfaces.TagItemClick;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopWindow extends PopupWindow {

    private View contentView;
    private RecyclerView rvCategory;
    private TagAdapter tagAdapter;


    public RecyclerView getRvCategory() {
        return rvCategory;
    }

    public TagAdapter getTagAdapter() {
        return tagAdapter;
    }

    public void setTagList(List<CommodityListEntity.FiltersBean.CategsBean> tagList) {
        // Skips the copy when given the held list itself, since clearing it first would leave
        // nothing to add back.
        if (this.tagList != tagList) {
            this.tagList.clear();
            this.tagList.addAll(tagList);
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Field initializers run before the constructor body, so this list exists when it is handed to
     * TagAdapter.
     */
    private List<CommodityListEntity.FiltersBean.CategsBean> tagList = new ArrayList<>();

    public CategoryPopWindow(final Activity context, final TagItemClick tagItemClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.common_category_pop_window, null);
        rvCategory = (RecyclerView) contentView.findViewById(R.id.rv_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvCategory.setLayoutManager(gridLayoutManager);
        tagAdapter = new TagAdapter(context, tagList, tagItemClick);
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
        // The inflated root fills the window, so taps that land on it rather than on a grid item
        // close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryPopWindow.this.dismiss();
            }
        });

        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }


    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // The x offset is half the anchor's layout width: 200 gives 100, while MATCH_PARENT
            // (-1) gives 0 and WRAP_CONTENT (-2) gives -1; y is 18 pixels down.
            this.showAsDropDown(view, view.getLayoutParams().width / 2, 18);
        } else {
            // A second call while showing closes the popup, so one button can open and close it.
            this.dismiss();
        }
    }

}

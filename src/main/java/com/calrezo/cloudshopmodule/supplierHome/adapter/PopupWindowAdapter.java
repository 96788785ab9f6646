/*
 * Feeds the supplier category strings to a list view through ArrayAdapter, which requires the root
 * of the given layout to be a TextView.
 */
package com.calrezo.cloudshopmodule.supplierHome.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 供应商分类弹窗中的文字格子 (布局的根为 TextView).
 */
public class PopupWindowAdapter extends ArrayAdapter<String> {

    public PopupWindowAdapter(Context context, int layout, List<String> list) {
        super(context, layout, list);
    }
}

/*
 * A horizontal row of operation buttons, each an icon with a label, built from a "|"-separated key
 * string such as "edit|delete". The constructor reads the key string from the typesOrder XML
 * attribute. addItem maps each key through the map to an index into the parallel drawables and
 * descriptions arrays. Items keep the string's left-to-right order and are packed against the
 * right edge.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;

import java.util.HashMap;
import java.util.Map;

public class OptView extends LinearLayout{
    /**
     * Index i here pairs with descriptions[i] and with the value initMap assigns to a key, so all
     * three must change together.
     */
    private final int[] drawables = {
            R.drawable.management_icon_soldout_n,
            R.drawable.management_icon_extension_n,
            R.drawable.common_management_icon_classification,
            R.drawable.management_icon_eidt_n,
            R.drawable.management_icon_delete_n,
            R.drawable.management_icon_share_n,
            R.drawable.management_icon_price_n};
    private final String[] descriptions = {"下架", "上架", "分类", "编辑", "删除", "推广", "改价"};
    private final Map<String, Integer> map = new HashMap<>();

    public OptView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public OptView(Context context) {
        this(context, null);
    }

    public OptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMap();
        setGravity(Gravity.RIGHT);
        // A weight sum of 5 with weight 1 per item gives each item a fifth of the width, so fewer
        // than five items leave empty space on the left.
        setWeightSum(5.0f);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OptView);
        final String content = ta.getString(R.styleable.OptView_typesOrder);
        addItem(content);
        ta.recycle();
    }

    public void addItem(String content) {
        // Null or empty content returns early and leaves any existing items in place.
        if (content == null || content.length() <= 0) {
            return;
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // The pipe is escaped because split takes a regular expression, where an unescaped | means
        // alternation.
        final String[] contents = content.split("\\|");
        // Keys are walked from last to first, and each view is inserted at position 0, so the
        // final order matches the string.
        for(int i = (contents.length - 1); i > -1; i--) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_manager_opt, this, false);
            ImageView icon = (ImageView) item.findViewById(R.id.iv_icon);
            TextView description = (TextView) item.findViewById(R.id.tv_description);
            int pos = map.get(contents[i]).intValue();
            icon.setImageResource(drawables[pos]);
            description.setText(descriptions[pos]);
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            // Every item except the first one added, which is the rightmost, gets a 2 dp right
            // margin. With "edit|delete", delete has none and edit has a gap between it and
            // delete.
            if (getChildCount() > 0) {
                lp.setMargins(0, 0, Platform.dip2px(getContext(), 2.0f), 0);
            }
            item.setLayoutParams(lp);
            addView(item, 0);
        }
    }

    /**
     * Maps each typesOrder key to its index in drawables and descriptions.
     */
    private void initMap() {
        map.put("down", 0);
        map.put("put", 1);
        map.put("classify", 2);
        map.put("edit", 3);
        map.put("delete", 4);
        map.put("share", 5);
        map.put("price", 6);
    }
}

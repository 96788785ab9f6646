/*
 * A RelativeLayout row that inflates shop_info_item_view into itself and fills its icon, title,
 * text, hint and bottom divider from siv_ XML attributes. Only the text view is kept as a field,
 * so setContent can replace the text after construction.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public class ShopInfoItemView extends RelativeLayout {
    private TextView tvText;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and attribute
     * reading happen in one place.
     */
    public ShopInfoItemView(Context context) {
        this(context, null);
    }

    public ShopInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载布局文件
        LayoutInflater.from(context).inflate(R.layout.shop_info_item_view, this, true);

        //初始化属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShopInfoItemView);
        // A missing siv_icon gives resource id 0, which leaves the ImageView with no image.
        int icon = ta.getResourceId(R.styleable.ShopInfoItemView_siv_icon, 0);
        String title = ta.getString(R.styleable.ShopInfoItemView_siv_title);
        String text = ta.getString(R.styleable.ShopInfoItemView_siv_text);
        String hint = ta.getString(R.styleable.ShopInfoItemView_siv_hint);
        // The divider defaults to visible when siv_line is absent. False hides it with GONE, so it
        // takes no space in the layout.
        boolean isVisual = ta.getBoolean(R.styleable.ShopInfoItemView_siv_line, true);
        // All attribute values are read before recycle, because the TypedArray must not be used
        // after it is recycled.
        ta.recycle();

        //初始化控件
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_item_icon);
        TextView tvTitle = (TextView) findViewById(R.id.tv_item_title);
        tvText = (TextView) findViewById(R.id.tv_item_text);
        View vBottomLine = findViewById(R.id.v_item_bottom_line);

        //赋值
        ivIcon.setImageResource(icon);
        tvTitle.setText(title);
        tvText.setText(text);
        tvText.setHint(hint);
        vBottomLine.setVisibility(isVisual ? VISIBLE : GONE);
    }

    /**
     * Overwrites the text shown in the row. The siv_hint hint appears again only if the content is
     * empty.
     */
    public void setContent(String content) {
        this.tvText.setText(content);
    }

    public void setContent(@StringRes int stringId) {
        this.tvText.setText(stringId);
    }
}

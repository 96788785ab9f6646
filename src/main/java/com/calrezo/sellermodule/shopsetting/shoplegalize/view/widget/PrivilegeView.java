/*
 * Compound view that inflates view_privilege into itself and fills a title, two images and two
 * captions from the pv_* XML attributes. All values are read once in the three-argument
 * constructor, which the other two constructors reach by chaining. The class offers no method to
 * change them afterwards.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

public class PrivilegeView extends RelativeLayout {
    public PrivilegeView(Context context) {
        this(context,null);
    }

    public PrivilegeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PrivilegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_privilege,this,true);
        // With null attrs, as passed from the one-argument constructor, every lookup yields its
        // default: null for the texts and resource id 0 for the images.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.PrivilegeView);
        String title=typedArray.getString(R.styleable.PrivilegeView_pv_title);
        int srcId_1=typedArray.getResourceId(R.styleable.PrivilegeView_pv_src1,0);
        int srcId_2=typedArray.getResourceId(R.styleable.PrivilegeView_pv_src2,0);
        String txt1=typedArray.getString(R.styleable.PrivilegeView_pv_txt1);
        String txt2=typedArray.getString(R.styleable.PrivilegeView_pv_txt2);
        // Recycled only after every attribute has been read, because a TypedArray may not be used
        // once it is recycled.
        typedArray.recycle();
        ((TextView)findViewById(R.id.tv_title)).setText(title);
        ((ImageView)findViewById(R.id.iv_src1)).setImageResource(srcId_1);
        ((ImageView)findViewById(R.id.iv_src2)).setImageResource(srcId_2);
        ((TextView)findViewById(R.id.tv_txt1)).setText(txt1);
        ((TextView)findViewById(R.id.tv_txt2)).setText(txt2);
    }
}

/*
 * Shows a product title split over two text lines, led by either an image tag or a text tag.
 * setImageData or setTextData picks the tag, hides the other one, and registers this view as the
 * first line's OnNewLineListener before setting the title. That lets onNewLine put the substring
 * it receives into the second line. For image tags the first line is only filled from Glide's
 * callbacks, so the title appears after the bitmap arrives. The style setters apply to both lines
 * alike.
 */
package com.calrezo.sellermodule.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;

public class DrawableSpanTextView extends LinearLayout implements EllipsizeTextView.OnNewLineListener {
    /**
     * Compared with iconUrl in setImageData: this exact string loads the bundled drawable instead
     * of being treated as a URL.
     */
    public static final String TAG_HAITAO = "海淘";
    public static final String TAG_MIAOSHA = "秒杀";

    private EllipsizeTextView mTvFirstLine;
    private TextView mTvSecondLine;
    private ImageView mIvIconTag;
    private TextView mTvIconTag;

    public DrawableSpanTextView(Context context) {
        this(context, null);
    }

    public DrawableSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root adds the layout's views as children, which initView then looks up;
        // calling initView first would find nothing.
        inflate(context, R.layout.view_drawable_span_text, this);
        initView();
    }

    private void initView() {
        mIvIconTag = (ImageView) findViewById(R.id.iv_icon_tag);
        mTvIconTag = (TextView) findViewById(R.id.tv_icon_tag);
        mTvFirstLine = (EllipsizeTextView) findViewById(R.id.tv_super_value_goods_name);
        mTvSecondLine = (TextView) findViewById(R.id.tv_split);
    }

    /**
     * Called by the first line with a substring, which replaces the second line's text.
     */
    @Override
    public void onNewLine(String subString) {
        mTvSecondLine.setText(subString);
    }

    /**
     * An empty or null iconUrl shows no icon, TAG_HAITAO uses the bundled drawable, and anything
     * else is loaded as a URL. The text tag is hidden in every case.
     */
    public void setImageData(String iconUrl, final String content) {
        mTvIconTag.setVisibility(GONE);
        if (!TextUtils.isEmpty(iconUrl)) {
            mIvIconTag.setVisibility(VISIBLE);
            if (TextUtils.equals(iconUrl, TAG_HAITAO)) {
                Glide.with(getContext())
                        .load(R.drawable.oder_icon_label_ht)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {

                            // In both branches, the text, the listener and the 2dp left margin are
                            // applied once the bitmap is ready, or for a URL also when loading fails.
                            // Until then the first line keeps its previous text.
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvIconTag.setImageBitmap(resource);
                                LayoutParams lp = (LayoutParams) mTvFirstLine.getLayoutParams();
                                lp.leftMargin = Platform.dip2px(getContext(), 2);
                                mTvFirstLine.setLayoutParams(lp);
                                mTvFirstLine.setOnNewLineListener(DrawableSpanTextView.this);
                                mTvFirstLine.setText(content);
                            }
                        });
            } else {
                Glide.with(getContext()).load(iconUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvIconTag.setImageBitmap(resource);
                                LayoutParams lp = (LayoutParams) mTvFirstLine.getLayoutParams();
                                lp.leftMargin = Platform.dip2px(getContext(), 2);
                                mTvFirstLine.setLayoutParams(lp);
                                mTvFirstLine.setOnNewLineListener(DrawableSpanTextView.this);
                                mTvFirstLine.setText(content);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                LayoutParams lp = (LayoutParams) mTvFirstLine.getLayoutParams();
                                lp.leftMargin = Platform.dip2px(getContext(), 2);
                                mTvFirstLine.setLayoutParams(lp);
                                mTvFirstLine.setOnNewLineListener(DrawableSpanTextView.this);
                                mTvFirstLine.setText(content);
                            }
                        });
            }
        } else {
            // This path leaves the first line's left margin as a previous tag call set it.
            mIvIconTag.setVisibility(GONE);
            mTvFirstLine.setOnNewLineListener(this);
            mTvFirstLine.setText(content);
        }
    }

    /**
     * Unlike setImageData, everything here runs at once, so the title shows immediately.
     */
    public void setTextData(final String iconTag, final String content) {
        mIvIconTag.setVisibility(GONE);
        if (!TextUtils.isEmpty(iconTag)) {
            mTvIconTag.setVisibility(VISIBLE);
            mTvIconTag.setText(iconTag);
            LayoutParams lp = (LayoutParams) mTvFirstLine.getLayoutParams();
            lp.leftMargin = Platform.dip2px(getContext(), 2);
            mTvFirstLine.setLayoutParams(lp);
            mTvFirstLine.setOnNewLineListener(this);
            mTvFirstLine.setText(content);
        } else {
            mTvIconTag.setVisibility(GONE);
            mTvFirstLine.setOnNewLineListener(this);
            mTvFirstLine.setText(content);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels.
     */
    public void setTextSize(int textSize) {
        mTvFirstLine.setTextSize(textSize);
        mTvSecondLine.setTextSize(textSize);
    }

    /**
     * The value is passed to TextView.setTextColor(int), so it must be a color value, not a
     * resource id.
     */
    public void setTextColor(int resTextColor) {
        mTvFirstLine.setTextColor(resTextColor);
        mTvSecondLine.setTextColor(resTextColor);
    }

    public void setSecondLineVisiable(int visiable) {
        // Only VISIBLE and GONE are applied; INVISIBLE or any other value is ignored.
        if (visiable == View.VISIBLE || visiable == View.GONE) {
            mTvSecondLine.setVisibility(visiable);
        }
    }

    public void setImageSize(int imageWidth, int imageHeight) {
        // A fresh LinearLayout.LayoutParams in pixels replaces the icon's existing ones, dropping
        // any margins, gravity or weight from the layout.
        LayoutParams lp = new LayoutParams(imageWidth, imageHeight);
        mIvIconTag.setLayoutParams(lp);
    }
}

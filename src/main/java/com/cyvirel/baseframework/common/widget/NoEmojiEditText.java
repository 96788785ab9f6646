package com.cyvirel.baseframework.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same no-emoji input as the seller module's widget; this name is the one the cloud shop and
 * POS layouts use.
 */
public class NoEmojiEditText extends com.calrezo.sellermodule.common.widget.NoEmojiEditText {

    public NoEmojiEditText(Context context) {
        super(context);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Subclass of NoEmojiEditText for the collection-reason input. It adds only the two standard View
 * constructors.
 */
package com.calrezo.sellermodule.poscashier.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.sellermodule.common.widget.NoEmojiEditText;

/**
 * 收款理由输入框：不能输入表情
 */
public class NoEmojiEditTextL extends NoEmojiEditText {

    public NoEmojiEditTextL(Context context) {
        super(context);
    }

    /**
     * Layout inflation goes through this constructor.
     */
    public NoEmojiEditTextL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Makes the seller module's bank-card text view usable from this package; both constructors just
 * hand their arguments to the parent.
 */
package com.calrezo.seller2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 银行卡号显示（沿用 sellermodule 的 BankCardShowText）
 */
public class BankCardShowText extends com.calrezo.sellermodule.finance.financeutils.BankCardShowText {

    public BankCardShowText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    public BankCardShowText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

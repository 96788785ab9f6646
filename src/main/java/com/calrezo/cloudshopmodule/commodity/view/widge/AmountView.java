/*
 * Quantity picker built from a minus image, a numeric text field and a plus image, keeping amount
 * between 1 and goods_storage for button taps and capping typed values at goods_storage. Button
 * taps change amount and write it into the field. Typed text goes through onTextChanged and then
 * afterTextChanged, which parse it back into amount, rewrite the field when it exceeds the cap and
 * report the result to the listener. amount is the state every path reads, and because setText
 * re-runs the text watchers, one change can reach the listener more than once.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrezo.cloudshopmodule.R;

public class AmountView extends LinearLayout implements View.OnClickListener,TextWatcher{

    private ImageView mDecreaseIv;
    private EditText mAmountEt;
    private ImageView mIncreaseIv;

    /**
     * Upper bound for amount; it starts at 1, so until setGoods_storage is called the plus button
     * cannot raise the value.
     */
    private int goods_storage = 1;
    private int amount = 1;

    private OnAmountChangeListener onAmountChangeListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    /**
     * Stores the new cap only; an amount already above it stays until the next tap or edit.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Stores the value only; the field's text is not rewritten, so the display can differ from
     * amount until the next tap or edit.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public AmountView(Context context) {
        this(context,null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_amount_view_layout, this);
        mDecreaseIv = (ImageView) findViewById(R.id.custom_decrease_iv);
        mAmountEt = (EditText) findViewById(R.id.custom_amount_et);
        mIncreaseIv = (ImageView) findViewById(R.id.custom_increase_iv);

        mDecreaseIv.setOnClickListener(this);
        mIncreaseIv.setOnClickListener(this);
        mAmountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mAmountEt.addTextChangedListener(this);


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Missing attributes fall back to defaults: buttons wrap their content, the field is 80 px
        // wide, and a text size of 0 means the layout's own size is kept.
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = typedArray.getDimensionPixelOffset(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();
        LinearLayout.LayoutParams btnLP = new LinearLayout.LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mDecreaseIv.setLayoutParams(btnLP);
        mIncreaseIv.setLayoutParams(btnLP);

        LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mAmountEt.setLayoutParams(tvLP);
        if (tvTextSize != 0) {
            mAmountEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.custom_decrease_iv) {
            // Decrease stops at 1 and increase stops at goods_storage; e.g. with a cap of 3 and
            // amount 3 a plus tap changes nothing, yet the listener below is still told 3.
            if (amount > 1) {
                amount--;
                // setText runs the text watchers, which parse the same number back and notify as
                // well.
                mAmountEt.setText(amount+"");
            }
        } else if (id == R.id.custom_increase_iv) {
            if (amount < goods_storage) {
                amount++;
                mAmountEt.setText(amount+"");
            }
        }
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is ignored, so clearing the field leaves amount at its last value. This runs
        // before afterTextChanged, so amount here is still the previous value, not the newly typed
        // one.
        if (!s.toString().isEmpty()) {
            if (amount > goods_storage) {
                mAmountEt.setText("" + goods_storage);
            } else {//其他正常情况amount一定大小1且小于最大限制
                if (onAmountChangeListener != null) {
                    onAmountChangeListener.onAmountChange(this, amount);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().isEmpty()) {
            //输入时可能最后一位是0，此时amount为，该框显示的与实际不符
            //还存在一种情况，输入框最初是1而用户在1前面追加数字，输入一个数如2，此时1后的输入位置会跟着光标，1在2后面，amount为2，显示的却为21
            amount = Integer.valueOf(s.toString());
            if (amount > goods_storage) {
                // amount is capped first, so the callbacks this setText runs again pass the bound
                // check and notify instead of replacing the text again and again.
                amount = goods_storage;
                mAmountEt.setText(""+ goods_storage);
            } else {
                if (onAmountChangeListener != null) {
                    onAmountChangeListener.onAmountChange(this, amount);
                }
                // Focus leaves the field once an in-range value is accepted.
                mAmountEt.clearFocus();
            }
        }
    }
}

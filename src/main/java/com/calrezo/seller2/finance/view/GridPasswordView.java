/*
 * A six-cell payment password box that takes digits from the soft keyboard and reports each change
 * to a listener. Clicks focus the view and ask the input method for a keyboard;
 * onCheckIsTextEditor and onCreateInputConnection make the keyboard attach and offer numbers. Each
 * digit or delete key goes to the base class's buffer, then changed() redraws the cells and calls
 * the listener. setPassword rebuilds the buffer and calls the listener once, and visibility
 * changes only redraw the cells.
 */
package com.calrezo.seller2.finance.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 6 位支付密码输入框：在框架的 GridPasswordView 上接收数字键盘输入，并回调输入变化
 */
public class GridPasswordView extends com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView implements PasswordView {

    private OnPasswordChangedListener listener;
    /**
     * When false, filled cells show a dot instead of the digit; it starts false.
     */
    private boolean passwordVisible;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focus in touch mode is needed so a tap can move focus here and the keyboard has a
        // target.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(GridPasswordView.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for its number layout; keys still arrive through onKeyDown below.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0 to 9 are consecutive, so subtracting KEYCODE_0 gives the digit:
            // KEYCODE_7 gives "7".
            append(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            changed();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            changed();
            return true;
        }
        // Every other key goes to the base class, so back and navigation keys keep working.
        return super.onKeyDown(keyCode, event);
    }

    private void changed() {
        showCells();
        if (listener != null) {
            String psw = getPassWord();
            listener.onChanged(psw);
            // onMaxLength fires after onChanged whenever a change leaves exactly LENGTH
            // characters.
            if (psw.length() == LENGTH) {
                listener.onMaxLength(psw);
            }
        }
    }

    private void showCells() {
        String psw = getPassWord();
        // Only the first LENGTH children are filled, and each must be a TextView or the cast
        // fails; cells past the typed length are cleared to "".
        for (int i = 0; i < getChildCount() && i < LENGTH; i++) {
            TextView cell = (TextView) getChildAt(i);
            cell.setText(i < psw.length() ? (passwordVisible ? String.valueOf(psw.charAt(i)) : "●") : "");
        }
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void setPassword(String password) {
        // The old value is cleared first, so the new one replaces it instead of being appended;
        // null leaves an empty password.
        clearPassword();
        if (password != null) {
            for (int i = 0; i < password.length(); i++) {
                append(String.valueOf(password.charAt(i)));
            }
        }
        // changed() runs once after all characters are appended, so the listener sees only the
        // final value.
        changed();
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        showCells();
    }

    @Override
    public void setPasswordType(PasswordType type) {
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangedListener {
        void onChanged(String psw);

        void onMaxLength(String psw);
    }
}

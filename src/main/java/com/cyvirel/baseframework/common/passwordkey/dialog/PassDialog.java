/*
 * Shows a bottom-sheet numeric keypad in a dialog and routes key presses into a six-cell password
 * view. In plain mode the keys go to whichever view setFocus last named. In input mode a built-in
 * header with a title, amount text, its own password view and a forgotten-password link is used
 * instead, and focus is ignored. Each key press updates the target and fires onChanged. A press
 * that fills the sixth cell also fires onMaxLength and, in input mode, passes the show() text and
 * the password to RequestNetwork.
 */
package com.cyvirel.baseframework.common.passwordkey.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.R;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.passwordkey.interfaces.ForgetPassWodr;
import com.cyvirel.baseframework.common.passwordkey.interfaces.OnDialogPasswordChangedListener;
import com.cyvirel.baseframework.common.passwordkey.interfaces.RequestNetwork;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;

/**
 * 底部弹出的支付密码数字键盘。
 * new PassDialog(activity)：键盘输入到setFocus指定的GridPasswordView(setFocus同时弹出键盘)。
 * new PassDialog(activity, true, 取消文字)：show(金额)弹出带标题、金额、密码框、"忘记密码"的键盘，
 * 输满6位时回调RequestNetwork(金额, 密码)；为false时同第一种，只是取消键显示该文字。
 */
public class PassDialog {

    private Activity activity;
    private Dialog dialog;
    /**
     * Chooses the target: true uses innerPassword from the header, false uses focus.
     */
    private boolean showInput;
    private GridPasswordView focus;
    private GridPasswordView innerPassword;
    private TextView tvKeys;
    /**
     * Text last passed to show(); echoed back to RequestNetwork together with the full password.
     */
    private String keys;
    private OnDialogPasswordChangedListener onDialogPasswordChangedListener;
    private RequestNetwork requestNetwork;
    private ForgetPassWodr forgetPassWodr;

    public PassDialog(Activity activity) {
        this(activity, false, "取消");
    }

    public PassDialog(Activity activity, boolean showInput, String cancelText) {
        this.activity = activity;
        this.showInput = showInput;
        dialog = new Dialog(activity, R.style.XDialogStyle);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The header goes above the keypad, so in input mode tvKeys and innerPassword are
        // non-null; in plain mode both stay null.
        if (showInput) {
            addInputHeader(root);
        }
        root.addView(buildKeyboard(cancelText));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.mystyle);
    }

    private void addInputHeader(LinearLayout root) {
        int pad = Platform.dip2px(activity, 12);
        TextView title = new TextView(activity);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        tvKeys = new TextView(activity);
        tvKeys.setGravity(Gravity.CENTER);
        tvKeys.setTextSize(22);
        root.addView(tvKeys);
        innerPassword = new GridPasswordView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Platform.dip2px(activity, 44));
        lp.setMargins(pad, pad, pad, 0);
        root.addView(innerPassword, lp);
        TextView forget = new TextView(activity);
        forget.setText("忘记密码？");
        forget.setGravity(Gravity.RIGHT);
        forget.setPadding(pad, pad, pad, pad);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forgetPassWodr != null) {
                    forgetPassWodr.forgetPassWord();
                }
            }
        });
        root.addView(forget);
    }

    private View buildKeyboard(String cancelText) {
        GridLayout keyboard = new GridLayout(activity);
        keyboard.setColumnCount(3);
        // Positions map to indices 0 to 11 in a 3-column grid: digits 1 to 9, then cancel at 9,
        // zero at 10 and delete at 11; onKey relies on these indices.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", cancelText, "0", "删除"};
        // Each key is one third of Platform.getScreenWidth, e.g. 1080 gives 360, so three keys
        // fill a row.
        int width = Platform.getScreenWidth(activity) / 3;
        int height = Platform.dip2px(activity, 52);
        for (int i = 0; i < keys.length; i++) {
            final int index = i;
            TextView key = new TextView(activity);
            key.setText(keys[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(20);
            key.setBackgroundColor(i == 9 || i == 11 ? Color.LTGRAY : Color.WHITE);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the fixed index plus the key's label; the label is what gets appended
                    // as a digit.
                    onKey(index, ((TextView) v).getText().toString());
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = width;
            lp.height = height;
            keyboard.addView(key, lp);
        }
        return keyboard;
    }

    private void onKey(int index, String text) {
        // Cancel closes the dialog whatever state the target is in.
        if (index == 9) {
            dismiss();
            return;
        }
        GridPasswordView target = showInput ? innerPassword : focus;
        // In plain mode, before setFocus is called, every press other than cancel does nothing.
        if (target == null) {
            return;
        }
        if (index == 11) {
            target.delete();
        } else {
            // A digit pressed on a full password is dropped with no callbacks, so onMaxLength
            // fires once per fill.
            if (target.getPassWord().length() == GridPasswordView.LENGTH) {
                return;
            }
            target.append(text);
        }
        // Delete on an empty password still reaches onChanged, with an empty string.
        String psw = target.getPassWord();
        if (onDialogPasswordChangedListener != null) {
            onDialogPasswordChangedListener.onChanged(psw);
        }
        // Example: with 12345 entered, pressing 6 gives onChanged(123456), then
        // onMaxLength(123456), then in input mode requestNetwork(keys, 123456).
        if (psw.length() == GridPasswordView.LENGTH && index != 11) {
            if (onDialogPasswordChangedListener != null) {
                onDialogPasswordChangedListener.onMaxLength(psw);
            }
            if (showInput && requestNetwork != null) {
                requestNetwork.requestNetwork(keys, psw);
            }
        }
    }

    /**
     * 键盘输入到该密码框，并弹出键盘
     */
    public void setFocus(GridPasswordView gridPasswordView) {
        focus = gridPasswordView;
        // Shows the keypad only if it is hidden and the activity is not finishing; calling again
        // just switches the target.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public GridPasswordView getFocus() {
        return focus;
    }

    /**
     * 弹出带密码框的键盘，keys显示在标题下(如提现金额)并在输满时回传
     */
    public void show(String keys) {
        this.keys = keys;
        if (tvKeys != null) {
            tvKeys.setText(keys);
        }
        if (innerPassword != null) {
            // Each show starts input mode with an empty password; plain-mode targets are not
            // cleared here.
            innerPassword.clearPassword();
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDialogPasswordChangedListener(OnDialogPasswordChangedListener listener) {
        this.onDialogPasswordChangedListener = listener;
    }

    public void setRequestNetwork(RequestNetwork requestNetwork) {
        this.requestNetwork = requestNetwork;
    }

    public void setForgetPassWodr(ForgetPassWodr forgetPassWodr) {
        this.forgetPassWodr = forgetPassWodr;
    }
}

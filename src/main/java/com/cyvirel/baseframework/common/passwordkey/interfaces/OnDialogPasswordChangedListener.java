/*
 * Gets the password after every key press and when six digits fill.
 */
package com.cyvirel.baseframework.common.passwordkey.interfaces;

/**
 * 密码键盘输入变化：每按一次键onChanged，输满6位时再onMaxLength
 */
public interface OnDialogPasswordChangedListener {
    void onChanged(String psw);

    void onMaxLength(String psw);
}

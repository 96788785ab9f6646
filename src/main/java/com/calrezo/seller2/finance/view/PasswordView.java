/*
 * Package-private contract for a password input widget: it sets, reads and clears the text,
 * switches visibility and input type, and reports changes to a listener.
 */
package com.calrezo.seller2.finance.view;

interface PasswordView {

    void togglePasswordVisibility();

    void clearPassword();

    void setPassword(String password);
    /**
     * Note the getter is spelled getPassWord, so callers must use that exact name.
     */
    String getPassWord();

    void setPasswordVisibility(boolean visible);

    void setPasswordType(PasswordType type);

    void setOnPasswordChangedListener(
            GridPasswordView.OnPasswordChangedListener listener);
}

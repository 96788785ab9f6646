package com.calrezo.seller2.finance.view;

/**
 * Values taken by PasswordView.setPasswordType; each constant's meaning is noted beside it.
 */
public enum PasswordType {
    // 纯数字
    NUMBER,
    // 普通文本
    TEXT,
    // 可见文本
    TEXTVISIBLE,
    // 网页文本
    TEXTWEB;
}

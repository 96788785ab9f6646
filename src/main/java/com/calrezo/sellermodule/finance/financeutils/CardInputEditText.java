/*
 * Keeps typed card digits grouped as four characters and a space, regrouping on edits and moving
 * the cursor to match. One TextWatcher does the work: it strips the spaces, rebuilds the groups
 * and writes them back while detached from the field. getTextWithoutSpace gives callers the bare
 * digits.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 添加银行卡的输入框
 */

public class CardInputEditText extends EditText {
    public CardInputEditText(Context context) {
        this(context, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(watcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addTextChangedListener(watcher);
    }

    /**
     * Field initializers run after super() returns and before the constructor body, so the watcher
     * already exists when the constructors attach it.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {

                // 本次修改的位置不在末尾
                boolean isMiddle = (start + count) < s.length();
                // 当有新字符输入时候，刚好每4个字符需要一个空格
                boolean isNeedSpace = false;
                // An append regroups only at lengths 5, 10, 15 and so on: typing the fifth digit
                // of "12345" gives "1234 5", and deleting back to "1234 " trims it to "1234".
                if (!isMiddle && s.length() > 0 && s.length() % 5 == 0) {
                    isNeedSpace = true;
                }

                if (isMiddle || isNeedSpace) {
                    /** 去掉已有空格 */
                    String newStr = s.toString().replace(" ", "");

                    StringBuilder sb = new StringBuilder();
                    // Takes groups of four from the bare text, puts a space before each group but
                    // the first, and keeps any remainder as a shorter last group.
                    for (int i = 0; i < newStr.length(); i += 4) {
                        if (i > 0) {
                            sb.append(" ");
                        }
                        if (i + 4 <= newStr.length()) {
                            sb.append(newStr.substring(i, i + 4));
                        } else {
                            sb.append(newStr.substring(i, newStr.length()));
                        }
                    }

                    // 重新设置光标位置
                    CardInputEditText.this.removeTextChangedListener(watcher);
                    // Detaching the watcher keeps this setText from re-entering onTextChanged; it
                    // is attached again at the end.
                    CardInputEditText.this.setText(sb);
                    if (isMiddle && count <= 1) {
                        if (isMiddle) {
                            // After a deletion in the middle, the cursor goes to start - before +
                            // 1, capped at the new length, or to start - before, not below zero,
                            // when start - before + 1 is a multiple of five.
                            if (count == 0) { // 退格的时候
                                if (((start - before + 1) % 5) == 0) {
                                    CardInputEditText.this.setSelection(start - before > 0 ? start
                                            - before : 0);
                                } else {
                                    CardInputEditText.this.setSelection(
                                            start - before + 1 > sb.length() ? sb.length()
                                                    : start - before + 1);
                                }
                            } else { // 输入的时候
                                // Inserting "9" just before the space of "1234 5678" gives start
                                // 4, before 0, count 1; 4 + 1 is a multiple of five, so the cursor
                                // goes to 6, right after the 9 in "1234 9567 8".
                                if (((start - before + count) % 5) == 0) {
                                    CardInputEditText
                                            .this
                                            .setSelection(
                                                    ((start + count - before + 1) < sb
                                                            .length() ? (start
                                                            + count - before + 1)
                                                            : sb.length()));
                                } else {
                                    CardInputEditText.this.setSelection(start + count - before);
                                }
                            }
                        }
                    } else {
                        // Appends and multi-character changes in the middle put the cursor at the
                        // end.
                        CardInputEditText.this.setSelection(sb.length());
                    }
                    CardInputEditText.this.addTextChangedListener(watcher);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }


    };

    // 得到去掉空格之后的内容
    public String getTextWithoutSpace(){
        return super.getText().toString().replace(" ", "");
    }
}

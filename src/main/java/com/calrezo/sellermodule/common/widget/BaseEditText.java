/*
 * Base EditText that rejects any edit leaving text which the subclass's checkSpecialSymbol
 * refuses, by putting back the last accepted text and cursor. beforeTextChanged records the cursor
 * and, when the current text passes the check, saves it. onTextChanged then restores that saved
 * text unless the inserted run looks like lowercase input-method composition. The restoring
 * setText re-enters the watcher, and the reSetText flag makes that nested pass skip both
 * callbacks' logic once.
 */
package com.calrezo.sellermodule.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Pattern;

public abstract class BaseEditText extends EditText {
    // 是否重置了EditText的内容
    private boolean reSetText;

    /**
     * Last text that passed checkSpecialSymbol; it stays null until beforeTextChanged has seen
     * accepted content.
     */
    private String inputAfterText;
    // 光标的位置
    private int cursorPos;

    public BaseEditText(Context context) {
        this(context, null);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    private void initEditText() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // The flag is set before the restoring setText, so the nested onTextChanged
                    // lands in the else branch and clears it.
                    if (!reSetText) {
                        // A deletion gives count 0 and an empty run, which isInputing rejects, so
                        // deletions are checked too.
                        if (!isInputing(s, start, count) &&
                                !checkSpecialSymbol(s.toString())) {
                            reSetText = true;
                            setText(inputAfterText);
                            CharSequence text = getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, cursorPos);
                            }
                        }
                    } else {
                        reSetText = false;
                    }
                } catch (Exception e) {
                    // 捕获并吃掉这个异常.
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (!reSetText) {
                    // Selection end before the edit, kept as the cursor position to restore.
                    cursorPos = getSelectionEnd();
                    String content = s.toString();
                    if (checkSpecialSymbol(content)) {
                        // 将符合条件的字符串先赋值,如果EditText的字符串改变会导致调用Filter默认的流程,
                        // 那么针对之前符合条件的字符串直接setText后重设光标.
                        inputAfterText = content;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true when the whole text is allowed; it is called on the text both before and after
     * each edit.
     */
    public abstract boolean checkSpecialSymbol(String content);

    /**
     * 判断新输入的内容是否为输入法正在组合的小写字母(带下划线)，这种情况不需要过滤
     *
     * @param s 当前文本
     * @param start 新输入内容的起始位置
     * @param count 新输入内容的长度
     * @return 是否正在输入
     */
    private boolean isInputing(CharSequence s, int start, int count) {
        // One or more lowercase letters, then letters or apostrophes: "ni'hao" matches, while "Ni"
        // and "3" do not.
        String temp = "[a-z]+['a-z]*";
        CharSequence temString = s.subSequence(start, start + count);
        boolean isInput = Pattern.compile(temp).matcher(temString).matches();
        if(isInput && s instanceof Spannable){
            Spannable spanString = (Spannable)s;
            if(spanString != null) {
                UnderlineSpan[] spans = spanString.getSpans(start, start+count, UnderlineSpan.class);
                if(spans != null){
                    for(int i=0;i<spans.length;i++) {
                        if (spans[i] instanceof UnderlineSpan) {
                            return true;
                        }
                    }
                }
            }
        }
        return isInput;
    }

}

/*
 * Lets the user pick one string from a list in a LoopPickView inside a centered dialog and reports
 * the choice through Callback. The list is never left empty: a null or empty input becomes a
 * one-item list holding "". Views exist only after onCreate, so setData and setSelected only touch
 * the picker once it is built; before that, setData just stores the list for findViews to load.
 */
package com.calrezo.sellermodule.shopsetting.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.common.widget.LoopPickView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间
 */
public class TimeSettingDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private String title;
    private LoopPickView lpvContent;
    private List<String> data;
    private Callback callback;
    private TextView tvOk;

    public TimeSettingDialog(Context context, String title, List<String> data) {
        super(context, R.style.DialogStyle);
        this.title = title;
        // Substituting [""] keeps data.get(position) in onClick within bounds for a picker with
        // one row.
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            data.add("");
        }
        this.data = data;
    }

    /**
     * Uses the same empty-list rule as the constructor; the picker is updated at once only if
     * onCreate has already run.
     */
    public void setData(List<String> data) {
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            data.add("");
        }
        this.data = data;
        if (lpvContent != null) {
            lpvContent.setDataList(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.setting_time_span);
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.drawable.dialog_background);
            WindowManager.LayoutParams lp = win.getAttributes();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Same sizing as the other dialogs: 28dp margins each side, e.g. 720px at density 2
            // gives 608px.
            lp.width = dm.widthPixels - Math.round(56 * dm.density);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
        }
        findViews();
    }

    private void findViews() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        lpvContent = (LoopPickView) findViewById(R.id.lpv_content);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);

        tvTitle.setText(title);
        lpvContent.setDataList(data);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvCancel.setOnTouchListener(this);
        tvOk.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == tvOk) {
            // The picker's selected index is used directly as an index into data, so the picker
            // and this list must hold the same items.
            int position = lpvContent.getSelectedItem();
            if (callback != null) {
                callback.select(position, data.get(position));
            }
        }
        // Runs for both buttons, so cancel just closes without calling the callback.
        dismiss();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setBackgroundColor(0x55DFDFDF);
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(0x00FFFFFF);
                break;
        }
        return false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Selects the first row equal to text; empty text, no match, or a picker not yet built leaves
     * the selection unchanged. Because lpvContent is set only in onCreate, this must be called
     * after the dialog has been shown.
     */
    public void setSelected(String text) {
        if (TextUtils.isEmpty(text) || this.data == null) return;
        int len = this.data.size();
        for (int i = 0; i < len; i++) {
            if (text.equals(this.data.get(i))) {
                if (lpvContent != null) {
                    lpvContent.setInitPosition(i);
                }
                break;
            }
        }
    }

    public interface Callback {
        void select(int position, String text);
    }
}

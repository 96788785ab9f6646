/*
 * Shows a full-screen popup in which a seek bar picks one of five positions, each with its own
 * label. Moving the bar goes through selectPos, which recolours the matching label and stores the
 * index in seekPos, and then reports that index to the optional callback. setSeekPos lets the
 * caller choose a position before the window is shown. Taps that reach the root view dismiss the
 * window.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

/**
 * 滑动调整店铺范围
 */
public class AdjustScopeWindow extends PopupWindow {
    /**
     * Labels for positions 0 to 4, indexed directly by the seek bar progress.
     */
    private TextView[] tvs;
    /**
     * Index of the highlighted label. It starts at 0 and is read and written by selectPos,
     * setSeekPos and the listener.
     */
    private int seekPos = 0;
    private AppCompatSeekBar seekBar;

    public AdjustScopeWindow(@NonNull final Context context){
        super(context);
        // Inflated without a parent, so the width and height set on the popup below decide its
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adjust_scope,null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the popup take input and close on touches outside
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Translucent backdrop that fills the screen behind the controls, because the popup
        // matches the parent in both directions.
        ColorDrawable colorDrawable = new ColorDrawable(0x66020202);
        setBackgroundDrawable(colorDrawable);
        setAnimationStyle(0);

        tvs = new TextView[5];

        tvs[0] = (TextView) view.findViewById(R.id.tv_pos_1);
        tvs[1] = (TextView) view.findViewById(R.id.tv_pos_2);
        tvs[2] = (TextView) view.findViewById(R.id.tv_pos_3);
        tvs[3] = (TextView) view.findViewById(R.id.tv_pos_4);
        tvs[4] = (TextView) view.findViewById(R.id.tv_pos_5);
        seekBar = (AppCompatSeekBar) view.findViewById(R.id.scope_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is highlighted first so that seekPos already holds the new progress
                // when the callback reads it. For example, moving from 0 to 3 greys label 0,
                // colours label 3 and reports 3.
                selectPos(progress);

                if (callback != null) {
                    callback.onPos(seekPos);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 参数是1-5, 否则无效
     * @param pos 选中的位置
     */
    public void setSeekPos(int pos){
        // Maps 1 to 5 onto indexes 0 to 4, so 3 selects label index 2; any other value is ignored.
        if(pos > 0 && pos < 6){
            selectPos(pos - 1);
            this.seekPos = pos - 1;
            // When the value changes, setProgress fires onProgressChanged. selectPos then returns
            // early because seekPos already matches, but the callback still receives the index.
            seekBar.setProgress(this.seekPos);
        }
    }

    private void selectPos(int pos) {
        // If the index equals the current one there is nothing to recolour. A missing or empty
        // label array also stops here.
        if(pos == seekPos || tvs == null || tvs.length <= 0) return;

        if(seekPos > -1 && seekPos < tvs.length){
            tvs[seekPos].setTextColor(0xff626262);
        }

        // Progress outside 0 to 4 highlights no label, yet seekPos still takes the value.
        if(pos > -1 && pos < tvs.length){
            tvs[pos].setTextColor(0xff066b89);
        }

        seekPos = pos;
    }

    /**
     * Null until setCallback is called; the listener skips reporting while it is null.
     */
    private InfoCallback callback;
    public void setCallback(InfoCallback callback) {
        this.callback = callback;
    }

    public interface InfoCallback{
        /**
         * Receives the seek bar progress, which is also the zero-based label index.
         */
        void onPos(int pos);
    }

}

/*
 * Shows a full-screen popup that lists promotion items, where the user sets a chosen quantity for
 * each item and confirms only while the total stays within a limit. The constructor inflates the
 * layout, binds the views, attaches the adapter and sets up the window, so setListData must be
 * called before showing to supply both the rows and maxCount. Each row writes its entity's
 * choosenum directly, from the plus and minus buttons through setInputCount and from typed text
 * through a text watcher. On done, the callback receives the same list that was passed in, edited
 * in place.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.PromotionLimitEntity;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

public class PopupWinPromotionLimit extends PopupWindow {

    @BindView(R.id.lv_list)
    ListView mListView;

    /**
     * Upper bound for the sum of all choosenum values, checked only in onClickDone. It stays 0
     * until setListData runs, so any positive selection is rejected before then.
     */
    private int maxCount;

    private Context mContext;

    private SimpleCallback mCallback;

    private View view;

    private Adapter mAdapter;

    public PopupWinPromotionLimit(Context ctx) {

        view = LayoutInflater.from(ctx).inflate(R.layout.popupwin_promotion_select, null);
        mContext = ctx;
        // Binding has to come before initUI, because initUI uses mListView, which is null until
        // bound.
        ButterKnife.bind(this, view);
        initUI();
        initPopWin();
        initListener();
        initData();
    }


    private void initUI() {
        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);
    }


    private void initListener() {

    }

    private void initData() {
    }

    public void setCallback(SimpleCallback callback) {
        this.mCallback = callback;
    }

    private void initPopWin() {
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The 0xB0 alpha over black dims the screen behind the content.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popup_window_anim_bottom);
    }

    public void showFromBottom(View v) {
        // The window is placed in the center, and with MATCH_PARENT size it covers the screen; the
        // bottom slide comes from the animation style.
        this.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * The adapter keeps this list reference, and the row controls change its entities directly.
     */
    public void setListData(ArrayList<PromotionLimitEntity> data, int maxCount) {
        mAdapter.setListData(data);
        this.maxCount = maxCount;
    }

    /**
     * Reads the new count from the row's current text rather than from entity.choosenum, stores it
     * in the entity, then refreshes the list so every row's text is rebuilt from its entity. For
     * example, "3" with add gives 4; "0" with minus stays 0; empty text with add gives 1.
     */
    private void setInputCount(PromotionLimitEntity entity, int addorminus, EditText edit) {

        String input = edit.getText().toString();
        int inputCount = 0;

        // Any id other than the add button is treated as minus.
        if (addorminus == R.id.tv_cnt_add) {
            if (!TextUtils.isEmpty(input)) {
                inputCount = Integer.parseInt(input);
            }
            if (inputCount < Integer.MAX_VALUE)
                inputCount++;

        } else {
            if (!TextUtils.isEmpty(input)) {
                inputCount = Integer.parseInt(input);
                if (inputCount > 0)
                    inputCount--;
            }
        }

        entity.choosenum = inputCount;
        mAdapter.notifyDataSetChanged();


    }

    @OnClick(R.id.btn_done)
    public void onClickDone(View v) {
        ArrayList<PromotionLimitEntity> selList = mAdapter.getListData();
        int count = 0;
        // Only positive counts are summed. For example, counts 2, 0 and 3 with maxCount 4 total 5,
        // so the toast appears and the window stays open.
        for (PromotionLimitEntity limit : selList) {
            if (limit.choosenum > 0) {
                count += limit.choosenum;
            }
        }

        if (count > maxCount) {
            // The toast tells the user the maximum number of items allowed and asks them to change
            // the selection.
            ToastUtil.showLongToast(mContext, String.format("最多可选%d件赠品,请修改", maxCount));
        } else {
            // The window closes whether or not a callback is set.
            if (mCallback != null)
                mCallback.onCallback(mAdapter.getListData());
            dismiss();
        }
    }

    /**
     * Holds the entity list and builds a row for each position, with that row's controls tied to
     * its own entity.
     */
    public class Adapter extends BaseAdapter {

        private ArrayList<PromotionLimitEntity> mListData;

        public Adapter() {
        }

        public void setListData(ArrayList<PromotionLimitEntity> d) {
            mListData = d;
            notifyDataSetChanged();
        }

        public ArrayList<PromotionLimitEntity> getListData() {
            return mListData;
        }


        @Override
        public int getCount() {
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for an empty list, where getCount is already 0.
            return mListData != null && !mListData.isEmpty() ? mListData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_promotion_popwin_item, null);
            final PromotionLimitEntity entity = (PromotionLimitEntity) getItem(position);
            TextView pname = (TextView) view.findViewById(R.id.tv_pname);
            pname.setText(entity.pname);


            final EditText editText = (EditText) view.findViewById(R.id.tv_count);
            view.findViewById(R.id.tv_cnt_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputCount(entity, R.id.tv_cnt_minus, editText);
                }
            });
            view.findViewById(R.id.tv_cnt_minus).setTag(editText);

            view.findViewById(R.id.tv_cnt_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputCount(entity, R.id.tv_cnt_add, editText);
                }
            });
            view.findViewById(R.id.tv_cnt_add).setTag(editText);
            // The text is set before the watcher is attached, so filling the field does not write
            // back to the entity.
            editText.setText(String.valueOf(entity.choosenum));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only values from 0 to Integer.MAX_VALUE - 1 are stored. Empty text stores
                    // 0.
                    if (!TextUtils.isEmpty(s)) {

                        int inputCount = Integer.parseInt(s.toString());
                        if (inputCount >= 0 && inputCount < Integer.MAX_VALUE)
                            entity.choosenum = inputCount;
                    } else {
                        entity.choosenum = 0;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            return view;
        }
    }

}

/*
 * Full-screen popup that lists product items with one highlighted and confirms the choice through
 * a done button. The constructor copies the list, binds the views, then sets up the adapter, the
 * window and the listeners. Row taps only move the highlight. The done button dismisses the popup
 * and reports the item and index, while the close button just dismisses.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity;
import com.cyvirel.esunny.mbl.ui.adapter.PopWinPModelAdapter;
import com.cyvirel.esunny.mbl.ui.callback.OnPopupWinDoneClickListener;

import java.util.ArrayList;

public class PopupWinPModelSelect extends PopupWindow {
    @BindView(R.id.listview)
    ListView mListView;
    private PopWinPModelAdapter mAdapter;
    /**
     * The popup's own copy of the items; a null or empty list leaves it empty rather than null.
     */
    private ArrayList<ResProductDetailEntity.ProductItem> mListData = new ArrayList<>();
    private Context mContext;
    private View view;
    /**
     * Highlighted row, starting from the caller's selectindex and updated on each tap.
     */
    private int mSelectIndex = 0;
    private OnPopupWinDoneClickListener mListener;

    private ResProductDetailEntity.ProductItem mCurrentItem;

    public PopupWinPModelSelect(Context context, ArrayList<ResProductDetailEntity.ProductItem> list, int selectindex, OnPopupWinDoneClickListener l) {
        view = LayoutInflater.from(context).inflate(R.layout.popupwin_pmodel_select, null);
        this.mContext = context;
        if (list != null && !list.isEmpty()) {
            this.mListData.addAll(list);
        }
        mSelectIndex = selectindex;
        mListener = l;
        // Must come before initUI, which uses the bound mListView.
        ButterKnife.bind(this, view);

        initUI();
        initPopWin();
        initListener();
        initData();
    }

    private void initUI() {
        mAdapter = new PopWinPModelAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mAdapter.setListData(mListData);
        mAdapter.setSelection(mSelectIndex);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap moves the highlight and records mCurrentItem and mSelectIndex.
                mCurrentItem = (ResProductDetailEntity.ProductItem) mAdapter.getItem(position);
                mSelectIndex = position;
                mAdapter.setSelection(position);
            }
        });
    }

    private void initData() {
    }

    private void initPopWin() {
        // Outside touches do not dismiss the window, so it closes through the buttons or, since it
        // is focusable, the back key.
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Semi-transparent black fill behind the content, because the window covers the whole
        // screen.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popup_window_anim_bottom);
    }

    @OnClick(R.id.button_done)
    public void onClickDone() {
        // mCurrentItem is null unless a row was tapped, and the index passed is the last tapped
        // row, or the one given to the constructor.
        dismiss();
        if (mListener != null) {
            mListener.onClick(mCurrentItem, mSelectIndex);
        }
    }

    /**
     * Dismisses without calling the listener, so no selection is reported.
     */
    @OnClick(R.id.button_close)
    public void onClickClose() {
        dismiss();
    }
}

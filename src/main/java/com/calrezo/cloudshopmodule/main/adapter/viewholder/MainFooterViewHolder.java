/*
 * Shows the fixed closing line at the bottom of the home list in a single text view; the
 * constructor looks it up and adds no listeners.
 */
package com.calrezo.cloudshopmodule.main.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;

/**
 * 云商首页Item的底部ViewHolder
 */

public class MainFooterViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView mText;

    public MainFooterViewHolder(ViewGroup parent ,View itemView) {
        super(itemView);
        this.context = parent.getContext();
        initView(itemView);
        addEvent();
    }

    /**
     * Writes the same literal text on every call, so it needs no data and can run on each bind.
     */
    public void updata(){
        mText.setText("我是有底线的哦！");
    }

    private void initView(View footerView) {
        mText = (TextView) footerView.findViewById(R.id.item_main_footer_text);
    }

    private void addEvent() {
    }
}

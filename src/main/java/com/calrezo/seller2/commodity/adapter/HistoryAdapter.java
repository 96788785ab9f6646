/*
 * Lists history entries as plain strings. Each is shown as it is in the text view of the exhibit
 * secondary-goods item layout, which every position uses.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;

public class HistoryAdapter extends DataAdapter<String> {

    public HistoryAdapter(Context mContext, BaseFragment mFragment) {
        super(mContext, mFragment);
    }

    public HistoryAdapter(Context mContext, BaseFragment mFragment, boolean isCircle) {
        super(mContext, mFragment, isCircle);
    }

    @Override
    public void renderData(int position, DataViewHolder viewHolder) {
        // The string is set without checks, so a null item goes straight to setText, which shows
        // empty text.
        String content = getItemT(position);
        TextView nameTextView = viewHolder.getView(TextView.class, R.id.secondary_goods_item_tv);
        nameTextView.setText(content);
    }

    @Override
    public int[] getFindViewByIDs() {
        return new int[]{R.id.secondary_goods_item_tv};
    }

    @Override
    public View getLayout(int position, DataViewHolder holder, ViewGroup group) {
        return getResourceView(R.layout.exhibit_secondary_goods_item);
    }
}

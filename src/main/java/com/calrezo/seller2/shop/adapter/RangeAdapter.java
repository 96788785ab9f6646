package com.calrezo.seller2.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.shop.model.RangeModel;

/**
 * Fills each row of a list of RangeModel items, reusing the address_item layout and its
 * R.id.address TextView. The row text is the range number placed directly before the range name.
 */
public class RangeAdapter extends DataAdapter<RangeModel> {
    public RangeAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
    }

    public RangeAdapter(Context context, BaseFragment fragment, boolean isCircle) {
        super(context, fragment, isCircle);
    }

    public void renderData(int position, DataViewHolder vh) {
        try {
            RangeModel rangeModel = getItemT(position);
            TextView addresstv = vh.getView(TextView.class, R.id.address);
            // The number and name are joined with no separator, so 5 and "km" would show as "5km".
            addresstv.setText(rangeModel.getRangeNum()+ rangeModel.getRangeName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int[] getFindViewByIDs() {
        return new int[]{R.id.address};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        // Shares the address row layout, so changing address_item or its R.id.address view also
        // changes this list.
        return getResourceView(R.layout.address_item);
    }
}

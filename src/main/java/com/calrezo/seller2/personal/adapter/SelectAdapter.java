/*
 * Adapter that fills each address_item row with the province name of the PropertyObject at that
 * position. It supplies three hooks to DataAdapter: getLayout gives the row view, getFindViewByIDs
 * lists the ids to look up, and renderData writes the item's data into the holder.
 */
package com.calrezo.seller2.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.shop.model.PropertyObject;

public class SelectAdapter extends DataAdapter<PropertyObject> {


    public SelectAdapter(Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
    }

    public SelectAdapter(Context context, BaseFragment baseFragment, boolean isCanRefresh) {
        super(context, baseFragment, isCanRefresh);
    }

    @Override
    public void renderData(int i, DataViewHolder holder) {
        PropertyObject propertyObject = getItemT(i);

        TextView tv = holder.getView(TextView.class, R.id.address);

        tv.setText(propertyObject.getProvName());
    }

    @Override
    public int[] getFindViewByIDs() {
        // Only the address id is listed, matching the single view renderData reads.
        return new int[]{
                R.id.address
        };
    }

    @Override
    public View getLayout(int i, DataViewHolder dataViewHolder, ViewGroup viewGroup) {
        return getResourceView(R.layout.address_item);
    }
}

/*
 * Fills each row of a list of AddressModel items by putting the address name into the R.id.address
 * TextView of an address_item view. It passes both constructors straight to DataAdapter, which
 * supplies the items through getItemT and builds the row view from the layout returned by
 * getLayout.
 */
package com.calrezo.seller2.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.shop.model.AddressModel;

public class AddressAdapter extends DataAdapter<AddressModel>
{
	public AddressAdapter(Context context, BaseFragment fragment)
	{
		super(context, fragment);
	}
	public AddressAdapter(Context context, BaseFragment fragment, boolean isCircle)
    {
        super(context, fragment, isCircle);
    }
	/**
	 * Any exception while binding is printed and swallowed, so a bad item leaves the row showing
	 * whatever text it already had.
	 */
	public void renderData(int position, DataViewHolder vh)
	{
		try
		{
			AddressModel address = getItemT(position);
			TextView addresstv = vh.getView(TextView.class, R.id.address);
			addresstv.setText(address.getName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Lists the only view id that renderData looks up through the holder.
	 */
	public int[] getFindViewByIDs()
	{
		return new int[] { R.id.address };
	}

	@Override
	public View getLayout(int position, DataViewHolder vh, ViewGroup parent)
	{
		return getResourceView(R.layout.address_item);
	}
}

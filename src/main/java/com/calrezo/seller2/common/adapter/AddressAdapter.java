/*
 * Adapter that fills each row of an address list from an AddressModel, showing the address name in
 * the address text view of the address_item layout. DataAdapter drives the calls to these methods.
 */
package com.calrezo.seller2.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.AddressModel;

public class AddressAdapter extends DataAdapter<AddressModel>
{
    public AddressAdapter(Context context, BaseFragment blankFragment)
    {
        super(context, blankFragment);
    }

	public AddressAdapter(Context context, BaseFragment blankFragment, boolean isCircle)
	{
		super(context, blankFragment, isCircle);
	}

	@Override
	public void renderData(int position, DataViewHolder holder)
	{
		// Any exception, such as a null model at this position or a missing view, is swallowed, so
		// that row keeps its previous text.
		try
		{
			AddressModel address = getItemT(position);
			TextView addresstv = holder.getView(TextView.class, R.id.address);
			addresstv.setText(address.getName());
		}
		catch (Exception e)
		{
		}
	}
	
	@Override
	public int[] getFindViewByIDs() 
	{
        return new int[]{R.id.address,};
	}

	@Override
	public View getLayout(int position, DataViewHolder holder, ViewGroup parent) 
	{
		// Inflates a new address_item view on each call.
		return getResourceView(R.layout.address_item);
	}
}

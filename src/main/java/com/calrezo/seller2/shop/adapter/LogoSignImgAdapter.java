package com.calrezo.seller2.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.shop.model.LogoPicModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Draws one logo picture per grid cell, loading the image from the app's assets under logos/ with
 * Universal Image Loader and showing the R.id.img_select marker only for selected pictures.
 * LogoSignAdapter creates one of these for each row grid and replaces its data list when the row
 * is reused.
 */
public class LogoSignImgAdapter extends DataAdapter<LogoPicModel>
{
	private Context mContext;
	private BaseFragment mfragment;
	/**
	 * Only the three-argument constructor builds these options; after the two-argument constructor
	 * they stay null.
	 */
	private DisplayImageOptions options;
	public LogoSignImgAdapter(Context context, BaseFragment fragment)
	{
		super(context, fragment);
		mContext=context;
		mfragment=fragment;
		
	}
	public LogoSignImgAdapter(Context context, BaseFragment fragment, boolean isCircle)
	{
		super(context, fragment, isCircle);
		mContext=context;
		mfragment=fragment;
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory, and
		// cacheInMemory keeps decoded images ready for cells that are scrolled back into view.
		options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true).build();
	}
	public void renderData(int position, DataViewHolder vh)
	{
		try
		{
			LogoPicModel logopic = getItemT(position);
			final View select=vh.getView(R.id.img_select);
			
			ImageView img=vh.getView(ImageView.class, R.id.img);
			ImageLoader.getInstance().displayImage("assets://logos/" + logopic.getUrl(),img, options);
			if(logopic.isSelected())
			{
				select.setVisibility(View.VISIBLE);
			}else
			{
				// INVISIBLE rather than GONE keeps the marker's space in the layout, so the cell
				// keeps the same size whether or not it is selected.
				select.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	public int[] getFindViewByIDs()
	{
		return new int[] { R.id.img_select,R.id.img };
	}

	@Override
	public View getLayout(int position, DataViewHolder vh, ViewGroup parent)
	{
		return getResourceView(R.layout.logoimg_item);
	}
}

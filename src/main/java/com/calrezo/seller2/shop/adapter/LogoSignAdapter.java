/*
 * Shows each LogoModel as a name above a GridView of its logo pictures, and passes taps on a
 * picture to a ClickImg listener. The nested LogoSignImgAdapter for each grid is kept in the
 * GridView's tag, so a recycled row swaps in the new picture list instead of creating a new
 * adapter. Because the listener is set again on every bind, a tap always reports the row currently
 * shown.
 */
package com.calrezo.seller2.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.shop.model.LogoModel;

public class LogoSignAdapter extends DataAdapter<LogoModel>
{
	private int[] posXY={-1,-1};
	private Context mContext;
	/**
	 * Kept so that the nested picture adapters can be created with the same context and fragment.
	 */
	private BaseFragment mfragment;
	public LogoSignAdapter(Context context, BaseFragment fragment)
	{
		super(context, fragment);
		mContext=context;
		mfragment=fragment;
	}
	public LogoSignAdapter(Context context, BaseFragment fragment, boolean isCircle)
	{
		super(context, fragment, isCircle);
		mContext=context;
		mfragment=fragment;
	}
	private ClickImg clickImg;
	/**
	 * Must be called before any picture is tapped; the item listener calls clickImg without a null
	 * check.
	 */
	public void setClick(ClickImg clickImg)
	{
		this.clickImg=clickImg;
	}
	public static interface ClickImg
	{
		/**
		 * url is "logos/" plus the picture's url, x is the outer row position and y is the
		 * picture's index in the grid.
		 */
		public void click(String url,int x,int y);
	}
	public void renderData(final int position, DataViewHolder vh)
	{
		try
		{
			final LogoModel logo = getItemT(position);
			TextView classesName = vh.getView(TextView.class, R.id.name);
			GridView shopImgList=vh.getView(GridView.class, R.id.shop_signImg_list);
			classesName.setText(logo.getName());
			// A tag is set only in the else branch below, so a non-null tag means the GridView
			// already has its adapter and only needs new data.
			if(shopImgList.getTag()!=null)
			{
				LogoSignImgAdapter adapter=(LogoSignImgAdapter) shopImgList.getTag();
				adapter.setDataList(logo.getLogopics());
				adapter.notifyDataSetChanged();
			}else
			{
				// Built with the two-argument constructor, which never sets the image display
				// options in LogoSignImgAdapter.
				LogoSignImgAdapter adapter=new LogoSignImgAdapter(mContext,mfragment);
				shopImgList.setTag(adapter);
				adapter.setDataList(logo.getLogopics());
				shopImgList.setAdapter(adapter);
			}
			shopImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					// Example: tapping the third picture, url "a.png", in row 2 calls
					// click("logos/a.png", 2, 2).
					clickImg.click("logos/"+logo.getLogopics().get(pos).getUrl(), position,pos);
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	public int[] getFindViewByIDs()
	{
		return new int[] { R.id.name,R.id.shop_signImg_list };
	}

	@Override
	public View getLayout(int position, DataViewHolder vh, ViewGroup parent)
	{
		return getResourceView(R.layout.logo_item);
	}
}

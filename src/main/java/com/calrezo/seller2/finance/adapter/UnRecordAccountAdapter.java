/*
 * Binds a flat list of mixed rows (group headers and account entries) to a ListView, giving each
 * row one of two layouts according to the number its model returns from getTypeParent. Rows are
 * recycled through holder objects kept in each view's tag. updateModel then fills a header with
 * its group name, or fills an entry with its name, time, status, a signed amount, a colour parsed
 * from the model and a logo loaded through ImageManager. Which holder updateModel casts to is
 * decided by the model's class, so each model's class and type number have to agree.
 */
package com.calrezo.seller2.finance.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.finance.model.UnRecordAccountItemModel;
import com.calrezo.seller2.finance.model.UnRecordAccountListModel;
import com.calrezo.seller2.finance.model.UnRecordAccountTypeModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class UnRecordAccountAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Rows in display order. Each element's getTypeParent picks its layout, so every element must
	 * return 0 or 1.
	 */
	private List<UnRecordAccountTypeModel> list;
	
	public UnRecordAccountAdapter(Context context, List<UnRecordAccountTypeModel> list) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// ListView only hands back a convertView that was built for the same view type, so the
		// holder read from its tag matches the branch taken here.
		int type = getItemViewType(position);
		UnRecordAccountTypeModel model = list.get(position);
		if(type == ITEM_TYPES[ITEM_TYPE_TITLE]){
			if (convertView == null) {
				holder = new ViewTitleHolder();
				ViewTitleHolder holders = (ViewTitleHolder) holder;
				convertView = LayoutInflater.from(context).inflate(R.layout.account_title_item, null);
				holders.tv_account_title = (TextView) convertView
						.findViewById(R.id.tv_account_title);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
		}else if(type == ITEM_TYPES[ITEM_TYPE]){
			if (convertView == null) {
				holder = new ViewItemHolder();
				ViewItemHolder holders = (ViewItemHolder) holder;
				convertView = LayoutInflater.from(context).inflate(R.layout.account_detail_item, null);
				holders.photoImageView = (ImageView) convertView.findViewById(R.id.account_detail_item_iv);
				holders.nameTextView = (TextView) convertView.findViewById(R.id.account_detail_item_name_tv);
				holders.moneyTextView = (TextView) convertView.findViewById(R.id.account_detail_money);
				holders.dateTextView = (TextView) convertView.findViewById(R.id.accunt_detail_item_date_tv);
				holders.stateTextView = (TextView) convertView.findViewById(R.id.account_detail_item_state_tv);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
		}
		
		// The holder cast inside updateModel follows the model's class, not the type number. A
		// UnRecordAccountListModel must carry type 0 and a UnRecordAccountItemModel type 1, or the
		// cast fails.
		updateModel(model, holder);
		return convertView;
	}
	
	/**
	 * Header models only set the title text. Entry models reset every field, including both text
	 * colours, because a recycled row still shows the previous entry's values.
	 */
	private void updateModel(UnRecordAccountTypeModel model, ViewHolder holder) {
		if(model instanceof UnRecordAccountListModel){
			UnRecordAccountListModel mUnRecordAccountListModel = (UnRecordAccountListModel) model;
			ViewTitleHolder holders = (ViewTitleHolder) holder;
			holders.tv_account_title.setText(mUnRecordAccountListModel.getGroup_name());
		}else if(model instanceof UnRecordAccountItemModel){
			UnRecordAccountItemModel mUnRecordAccountItemModel = (UnRecordAccountItemModel) model;
			ViewItemHolder holders = (ViewItemHolder) holder;
			holders.nameTextView.setText(mUnRecordAccountItemModel.getName());
			holders.dateTextView.setText(mUnRecordAccountItemModel.getTime());
			holders.stateTextView.setText(mUnRecordAccountItemModel.getStatusName());
			// Only a type of exactly "1" gets a plus sign. An amount of "12.50" shows as "+ 12.50"
			// for type "1" and as "- 12.50" for any other type.
			if(mUnRecordAccountItemModel.getType().equals("1")){
				holders.moneyTextView.setText(String.format("+ %s", mUnRecordAccountItemModel.getAmount()));
			}else{
				holders.moneyTextView.setText(String.format("- %s", mUnRecordAccountItemModel.getAmount()));
			}
			
			// Color.parseColor accepts strings such as "#FF0000" and throws on text it cannot
			// read. Both a missing colour and an unreadable one fall back to the same grey for the
			// status and the amount.
			if (mUnRecordAccountItemModel.getMoneyColor() != null) {
				try{
					holders.stateTextView.setTextColor(Color.parseColor(mUnRecordAccountItemModel.getMoneyColor()));
					holders.moneyTextView.setTextColor(Color.parseColor(mUnRecordAccountItemModel.getMoneyColor()));
				}catch(Exception e){
					holders.stateTextView.setTextColor(Color.parseColor("#656362"));
					holders.moneyTextView.setTextColor(Color.parseColor("#656362"));
				}
			} else {
				holders.stateTextView.setTextColor(Color.parseColor("#656362"));
				holders.moneyTextView.setTextColor(Color.parseColor("#656362"));
			}
			
			final String imgUrl = mUnRecordAccountItemModel.getLogoUrl();
			
			// The tag holds the last URL requested for this ImageView. A recycled row whose URL
			// has not changed skips the reload and keeps the image it already shows. A new URL
			// starts a load and replaces the tag.
			if (!imgUrl.equals(holders.photoImageView.getTag())) {
				
				ImageManager.displayNetworkImage(imgUrl, holders.photoImageView, NORMAL_IMAGE_OPTIONS,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								FadeInBitmapDisplayer.animate(view, 100); // 100毫秒动画渐变显示
							}
						});
				holders.photoImageView.setTag(imgUrl);
			}
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// BaseAdapter needs a value from 0 to getViewTypeCount() minus 1, which here means 0 or 1.
		return  list.get(position).getTypeParent();
	}
	
	@Override
	public int getViewTypeCount() {
		// There are two view types, title and entry.
		return ITEM_TYPES.length;
	}
	public static final int ITEM_TYPE_TITLE = 0;
	
	public static final int ITEM_TYPE = 1;
	
	/**
	 * Each index equals the value stored at it, so ITEM_TYPES[ITEM_TYPE_TITLE] is 0 and
	 * ITEM_TYPES[ITEM_TYPE] is 1.
	 */
	public static final int[] ITEM_TYPES = new int[]{ITEM_TYPE_TITLE,ITEM_TYPE};
	
	class ViewHolder{
	}
	
	class ViewItemHolder extends ViewHolder{
		
		ImageView photoImageView;
		
		TextView nameTextView;
		
		TextView moneyTextView;
		
		TextView dateTextView;
		
		TextView stateTextView;
	}
	class ViewTitleHolder extends ViewHolder{
		
		TextView tv_account_title;
	}
	
	/**
	 * One placeholder covers loading, an empty URI and a failed load. resetViewBeforeLoading
	 * clears a recycled row's old image before the new one arrives. Images are cached in memory
	 * and on disk, and RGB_565 stores 2 bytes per pixel with no alpha.
	 */
	public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_loading_img_default)
			.showImageForEmptyUri(R.drawable.ic_loading_img_default)
			.showImageOnFail(R.drawable.ic_loading_img_default)
			.resetViewBeforeLoading(true)
			.cacheOnDisk(true)
			.cacheInMemory(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	
}

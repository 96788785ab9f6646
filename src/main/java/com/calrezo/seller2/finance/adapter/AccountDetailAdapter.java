/*
 * Feeds a ListView from one flat list that mixes group headings with account entry rows.
 * getItemViewType reads each model's getTypeParent to choose one of two row layouts. getView
 * inflates a row and its holder the first time, or reuses the holder tagged on a recycled row.
 * updateModel then fills that holder according to the model's class. Entry rows show name, time,
 * status, a signed amount, a color taken from the model and a logo loaded over the network. The
 * list is held by reference, so a caller that changes it must call notifyDataSetChanged.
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

public class AccountDetailAdapter extends BaseAdapter {
    private Context context;
    private List<UnRecordAccountTypeModel> list;
    public static final int ITEM_TYPE_TITLE = 0;
    public static final int ITEM_TYPE = 1;
    /**
     * getViewTypeCount reports this array's length, 2, so every model's getTypeParent must return
     * 0 or 1, the only view types the list view accepts for recycling.
     */
    public static final int[] ITEM_TYPES = new int[]{ITEM_TYPE_TITLE, ITEM_TYPE};
    /**
     * Shared by every row. The default drawable shows while loading, for an empty URI and on
     * failure, and resetViewBeforeLoading clears a recycled row's previous logo before the new one
     * arrives. RGB_565 stores two bytes per pixel instead of four.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_loading_img_default)
            .showImageForEmptyUri(R.drawable.ic_loading_img_default)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    public AccountDetailAdapter(Context context, List<UnRecordAccountTypeModel> list) {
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
        // Positions double as ids, so an id shifts whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountDetailAdapter.ViewHolder holder = null;
        int type = getItemViewType(position);
        UnRecordAccountTypeModel model = list.get(position);
        if (type == ITEM_TYPES[0]) {//标题
            if (convertView == null) {
                holder = new ViewTitleHolder();
                ViewTitleHolder titleHolder = (ViewTitleHolder) holder;
                convertView = LayoutInflater.from(context).inflate(R.layout.account_title_item, null);
                titleHolder.tv_account_title = (TextView) convertView.findViewById(R.id.tv_account_title);
                convertView.setTag(holder);
            } else {
                // A non-null convertView in this branch came from a heading row, because the list
                // view recycles views only within one view type, and that is what makes casting
                // its tag valid.
                holder = (ViewHolder) convertView.getTag();
            }
        } else if (type == ITEM_TYPES[1]) {//详情
            if (convertView == null) {
                holder = new ViewItemHolder();
                ViewItemHolder itemHolder = (ViewItemHolder) holder;
                convertView = LayoutInflater.from(context).inflate(R.layout.account_detail_item, null);
                itemHolder.photoImageView = (ImageView) convertView.findViewById(R.id.account_detail_item_iv);
                itemHolder.nameTextView = (TextView) convertView.findViewById(R.id.account_detail_item_name_tv);
                itemHolder.moneyTextView = (TextView) convertView.findViewById(R.id.account_detail_money);
                itemHolder.dateTextView = (TextView) convertView.findViewById(R.id.accunt_detail_item_date_tv);
                itemHolder.stateTextView = (TextView) convertView.findViewById(R.id.account_detail_item_state_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
        }
        // updateModel picks its branch by the model's class, not by the view type. A typeParent of
        // 0 must therefore go with UnRecordAccountListModel and 1 with UnRecordAccountItemModel,
        // or the holder cast there fails.
        updateModel(model, holder);
        return convertView;
    }

    private void updateModel(UnRecordAccountTypeModel model, ViewHolder holder) {
        if (model instanceof UnRecordAccountListModel) {
            UnRecordAccountListModel mUnRecordAccountListModel = (UnRecordAccountListModel) model;
            ViewTitleHolder titleHolder = (ViewTitleHolder) holder;
            titleHolder.tv_account_title.setText(mUnRecordAccountListModel.getGroup_name());
        } else if (model instanceof UnRecordAccountItemModel) {
            UnRecordAccountItemModel mUnRecordAccountItemModel = (UnRecordAccountItemModel) model;
            ViewItemHolder itemHolder = (ViewItemHolder) holder;
            itemHolder.nameTextView.setText(mUnRecordAccountItemModel.getName());
            itemHolder.dateTextView.setText(mUnRecordAccountItemModel.getTime());
            itemHolder.stateTextView.setText(mUnRecordAccountItemModel.getStatusName());
            // Type "1" gets a plus sign, and any other value, null included, gets a minus. For
            // example, amount "12.50" shows as "+ 12.50" with type "1" and as "- 12.50" with type
            // "2".
            if ("1".equals(mUnRecordAccountItemModel.getType())) {
                itemHolder.moneyTextView.setText(String.format("+ %s", mUnRecordAccountItemModel.getAmount()));
            } else {
                itemHolder.moneyTextView.setText(String.format("- %s", mUnRecordAccountItemModel.getAmount()));
            }

            // The model's color tints both the status and the amount. Color.parseColor throws
            // IllegalArgumentException for a string it cannot read, such as "abc", and the catch
            // then applies the same default used when no color is given.
            if (mUnRecordAccountItemModel.getMoneyColor() != null) {
                try {
                    itemHolder.stateTextView.setTextColor(Color.parseColor(mUnRecordAccountItemModel.getMoneyColor()));
                    itemHolder.moneyTextView.setTextColor(Color.parseColor(mUnRecordAccountItemModel.getMoneyColor()));
                } catch (Exception e) {
                    itemHolder.stateTextView.setTextColor(Color.parseColor("#656362"));
                    itemHolder.moneyTextView.setTextColor(Color.parseColor("#656362"));
                }
            } else {
                // The default is written every time, so a reused row does not keep the tint of the
                // entry it showed before.
                itemHolder.stateTextView.setTextColor(Color.parseColor("#656362"));
                itemHolder.moneyTextView.setTextColor(Color.parseColor("#656362"));
            }
            String imgUrl = mUnRecordAccountItemModel.getLogoUrl();
            // The ImageView's tag remembers the last URL requested for it, so a recycled row that
            // already points at the same URL skips the reload. A null URL is always passed on to
            // ImageManager.
            if (imgUrl == null || !imgUrl.equals(itemHolder.photoImageView.getTag())) {
                ImageManager.displayNetworkImage(imgUrl, itemHolder.photoImageView,
                    NORMAL_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                            Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // Fades the loaded bitmap in over 100 milliseconds.
                            FadeInBitmapDisplayer.animate(view, 100);
                        }
                    });
                // Recorded once the request is started, so the next bind of this view compares
                // against this URL.
                itemHolder.photoImageView.setTag(imgUrl);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getTypeParent();
    }

    @Override
    public int getViewTypeCount() {

        return ITEM_TYPES.length;
    }

    /**
     * Empty supertype, so getView can keep either holder in one variable and one view tag.
     */
    class ViewHolder {

    }

    class ViewTitleHolder extends ViewHolder {
        TextView tv_account_title;
    }

    class ViewItemHolder extends ViewHolder {
        ImageView photoImageView;
        TextView nameTextView;
        TextView dateTextView;
        TextView stateTextView;
        TextView moneyTextView;
    }


}

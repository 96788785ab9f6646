/*
 * Lists the user's saved brands with logo and name, and shows a letter header above the first
 * brand of each initial letter using the SectionIndexer methods. Each row's collect button asks
 * the ClassifyController to remove that brand. While the request runs, the host MyBrandActivity
 * shows a loading dialog; on success the brand is dropped from the local list and the view
 * redraws. The context must be a MyBrandActivity, and the controller must be set through the
 * two-argument constructor for removal to run. Each brand's sortLetters must be non-empty, since
 * its first character drives the headers.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ClassifyController;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ResBrandEntity.BrandEntity;
import com.cyvirel.esunny.mbl.ui.activity.me.MyBrandActivity;

import java.util.ArrayList;

public class MyBrandAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private ClassifyController mClassifyController;
    private ArrayList<BrandEntity> mListData = null;

    public MyBrandAdapter(Context context) {
        mContext = context;
    }

    public MyBrandAdapter(Context context, ClassifyController controller) {
        mContext = context;
        mClassifyController = controller;
    }

    /**
     * Keeps the caller's list, so removals made in the remove callback change that same list.
     */
    public void setListData(ArrayList<BrandEntity> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mListData != null ? (mListData.isEmpty() ? null : mListData.get(position)) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_brand_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The header decision below depends on every item's sortLetters, so the list is expected
        // to be grouped by initial letter.
        BrandEntity entity = (BrandEntity) getItem(position);
        holder.name.setText(entity.name);
        holder.setImageUrl(holder.brand_icon, entity.logo, R.drawable.icon_photo_def);

        holder.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent if the activity is already finishing.
                final MyBrandActivity activity = (MyBrandActivity) mContext;
                if (activity != null && !activity.isFinishing()) {
                    activity.showLoadingDialog(null);
                    // The brand is looked up at tap time and held, so the later
                    // ArrayList.remove(Object) call matches that object by equals rather than by
                    // position.
                    final BrandEntity brand = (BrandEntity) getItem(position);
                    mClassifyController.reqDelFromMine(brand.bbrandid, new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {
                            activity.hideLoadingDialog();
                            // Null data is treated as a network failure and reported with the
                            // common network error text.
                            if (data == null) {
                                activity.showDialog(mContext.getString(R.string.common_neterror));
                            } else {
                                BaseResEntity removeFavBrandEntity = (BaseResEntity) data;
                                String successStatus = removeFavBrandEntity.status;
                                switch (successStatus) {
                                    // Status "0" marks success. Any other status shows the
                                    // server's errorMsg and leaves the list unchanged.
                                    case "0":
                                        mListData.remove(brand);
                                        notifyDataSetChanged();
                                        break;
                                    default:
                                        String errorMsg = removeFavBrandEntity.errorMsg;
                                        activity.showDialog(errorMsg);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });

        // For example, with sortLetters "A", "A", "B", positions 0 and 2 are the first of their
        // sections and show "A" and "B", while position 1 hides its header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(entity.sortLetters);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the item's sortLetters as an int, such as 66 for "B", or
        // -1 when there is no data.
        return mListData != null ? (mListData.isEmpty() ? -1 : mListData.get(
                position).sortLetters.charAt(0)) : -1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly and returns the first index whose uppercased first letter equals the
        // section character, or -1 when no item matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mListData.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are provided, so callers get no section array.
        return null;
    }

    private class ViewHolder {
        TextView name;
        TextView letter;
        NetworkImageView brand_icon;
        TextView tvCollect;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_brand_name);
            letter = (TextView) view.findViewById(R.id.catalog);
            brand_icon = (NetworkImageView) view.findViewById(R.id.iv_brand_icon);
            tvCollect = (TextView) view.findViewById(R.id.tv_brand_collect);
        }

        /**
         * Sets the URL first, then the placeholder used while loading and on failure. Returns the
         * holder so calls can be chained.
         */
        public ViewHolder setImageUrl(NetworkImageView imageView, String url, int defaultImage) {
            imageView.setImageUrl(url, ImageDownloader.getInstance().getImageLoader());
            imageView.setDefaultImageResId(defaultImage);
            imageView.setErrorImageResId(defaultImage);
            return this;
        }
    }
}

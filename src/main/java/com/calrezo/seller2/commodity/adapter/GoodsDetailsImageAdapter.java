/*
 * Shows goods-detail images in a list. Each item is one image URL string, loaded from the network
 * into the item's ImageView with GoodsDetailsFragment's display options.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.fragment.GoodsDetailsFragment;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;

public class GoodsDetailsImageAdapter extends DataAdapter<String> {


    public GoodsDetailsImageAdapter(Context mContext, BaseFragment mFragment) {
        super(mContext, mFragment);
    }

    public GoodsDetailsImageAdapter(Context mContext, BaseFragment mFragment, boolean isCircle) {
        super(mContext, mFragment, isCircle);
    }

    @Override
    public void renderData(int position, DataViewHolder viewHolder1) {
        final String url = getItemT(position);
        // A null or empty URL skips both the view lookup and the load, leaving the item's
        // ImageView with whatever image it last displayed.
        if (!TextUtils.isEmpty(url)) {
            ImageView iv = viewHolder1.getView(ImageView.class, R.id.item);
            ImageManager.displayNetworkImage(url, iv, GoodsDetailsFragment.NORMAL_IMAGE_OPTIONS);
        }

    }

    @Override
    public int[] getFindViewByIDs() {
        // The single id listed here is the one renderData fetches from the holder.
        return new int[]{R.id.item};
    }

    @Override
    public View getLayout(int position, DataViewHolder holder, ViewGroup group) {
        return getResourceView(R.layout.goods_details_image_item);
    }
}

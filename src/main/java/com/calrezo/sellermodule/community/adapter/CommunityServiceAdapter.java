/*
 * Binds each community service item into a grid cell. renderData fetches the item for the
 * position, loads its logo URL with Glide with the item's default icon as placeholder, and shows
 * its name. A tap on the cell shows a toast saying the service is not yet open in the user's
 * region. getLayout supplies the cell layout, and getFindViewByIDs lists the two child ids that
 * renderData reads.
 */
package com.calrezo.sellermodule.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.community.model.viewmodel.CommunityServiceViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataViewHolder;

/**
 * 社区增值服务 adapter
 */

public class CommunityServiceAdapter extends DataAdapter<CommunityServiceViewModel> {

    public CommunityServiceAdapter(Context context) {
        super(context);
    }

    public CommunityServiceAdapter(Context context, boolean canLoop) {
        super(context, canLoop);
    }

    @Override
    public void renderData(int position, DataViewHolder vh) {
        // A null item leaves the cell as it was: its image, text and click listener are not
        // touched.
        final CommunityServiceViewModel communityServiceViewModel = getItemT(position);
        if (communityServiceViewModel != null) {
            ImageView item_image = vh.getView(ImageView.class, R.id.item_image);
            Glide.with(context).load(communityServiceViewModel.getLogoUrl())
                    .placeholder(communityServiceViewModel.getDefaultIcon()).into(item_image);

            TextView item_name = vh.getView(TextView.class, R.id.item_name);
            item_name.setText(communityServiceViewModel.getName());

            // Every non-null item gets the same listener, including items with no name or icon
            // set, and the listener ignores which item it belongs to.
            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                MyToast.show(context, "您所在的地区暂未开通该服务", 0);
            }
            });
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        // Keep these ids in step with the ones renderData looks up through vh.getView.
        return new int[]{R.id.item_image, R.id.item_name};
    }

    @Override
    public View getLayout(int position, DataViewHolder dataViewHolder, ViewGroup parent) {
        return getResourceView(R.layout.community_service_list_item);
    }
}

/*
 * Lists nearby shops, filling each row only with the shop's dname field through the shared adapter
 * base.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.NearbyShopWapper;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;

/**
 * 附近门店列表
 */
public class NearbyShopAdapter extends CommonAdapter<NearbyShopWapper.NearbyShopEntity> {

    public NearbyShopAdapter(Context context) {
        super(context, R.layout.item_nearby_shop);
    }

    @Override
    public void convert(ViewHolder holder, NearbyShopWapper.NearbyShopEntity item) {
        holder.setText(R.id.tv_nearby_shop_name, item.dname);
    }
}

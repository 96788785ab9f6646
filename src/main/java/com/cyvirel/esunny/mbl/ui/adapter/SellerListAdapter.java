/*
 * Lists salespeople, each row showing the admin name and mobile number taken directly from the
 * entity's public fields.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ResSellerEntity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;

/**
 * 业务员列表
 */
public class SellerListAdapter extends CommonAdapter<ResSellerEntity.SellerEntity> {

    public SellerListAdapter(Context context) {
        super(context, R.layout.item_seller_list);
    }

    @Override
    public void convert(ViewHolder holder, ResSellerEntity.SellerEntity item) {
        holder.setText(R.id.tv_seller_name, item.adminName);
        holder.setText(R.id.tv_seller_mtel, item.mtel);
    }
}

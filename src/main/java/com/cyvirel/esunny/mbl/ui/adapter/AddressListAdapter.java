/*
 * Shows each saved address with its contact name and mobile number on one line and the full
 * address below. A default badge appears only for the default address.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.ResAddressEntity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;

/**
 * 收货地址列表
 */
public class AddressListAdapter extends CommonAdapter<ResAddressEntity.AddressEntity> {

    public AddressListAdapter(Context context) {
        super(context, R.layout.item_address_list);
    }

    @Override
    public void convert(ViewHolder holder, ResAddressEntity.AddressEntity item) {
        // String concatenation prints "null" for a missing contact or number.
        holder.setText(R.id.tv_address_contact, item.contact + "  " + item.mtel);
        holder.setText(R.id.tv_address_detail, item.getAddress());
        // Only the exact string "1" marks the default address; any other value, including null,
        // hides the badge.
        holder.setVisible(R.id.tv_address_default, "1".equals(item.isdefault));
    }
}

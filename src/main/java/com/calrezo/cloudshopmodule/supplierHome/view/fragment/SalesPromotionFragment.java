/*
 * Shows a supplier's promotions as text in a fragment, fed by a sticky EventBus event carrying the
 * supplier home result. Because the subscription is sticky, registering in onCreateView at once
 * delivers the last posted entity, so the text fills in even if the data arrived before the view
 * existed. Unregistering in onDestroyView stops updates to a view that is gone.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.view.widget.SalesDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 供应商首页 "促销" 标签: 显示该供应商的促销活动 (来自 SUPPLIER_INDEX 的结果).
 */
public class SalesPromotionFragment extends Fragment {

    private TextView tvSales;

    public static SalesPromotionFragment newInstance() {
        return new SalesPromotionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_promotion, container, false);
        tvSales = (TextView) view.findViewById(R.id.tv_sales_promotion);
        // Registers only after tvSales is assigned, because a pending sticky event is delivered
        // during register and onEvent needs the view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onEvent(SupplierHomeStoreEntity entity) {
        // Ignores events arriving without supplier info or before the view exists.
        if (entity != null && entity.getSupplierInfo() != null && tvSales != null) {
            String text = SalesDialog.SalesText.of(entity.getSupplierInfo().getPromoActv());
            // Empty text means no promotion has any content line, so a placeholder is shown
            // instead.
            tvSales.setText(text.length() == 0 ? "暂无促销活动" : text);
        }
    }
}

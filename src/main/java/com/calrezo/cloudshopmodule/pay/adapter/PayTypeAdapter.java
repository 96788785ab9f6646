/*
 * Renders each pay channel as a row that shows its channel name. Tapping a row records the channel
 * and its name on the hosting cashier activity, then asks that activity's presenter to place the
 * order with the channel. Rows come from DataAdapter's data through getItemT, and the overrides
 * below supply the row layout and the view ids.
 */
package com.calrezo.cloudshopmodule.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.cloudshopmodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataViewHolder;
import com.calrezo.cloudshopmodule.pay.model.viewmodel.PayTypeItemViewModel;
import com.calrezo.cloudshopmodule.pay.view.ui.activity.CashierActivity;

/**
 * 文件名称: PayTypeAdapter<br>
 * 描述: 购买类型Adapter
 */
public class PayTypeAdapter extends DataAdapter<PayTypeItemViewModel> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    public PayTypeAdapter(Context context, boolean isCircle) {
        super(context, isCircle);
    }

    @Override
    public void renderData(int position, DataViewHolder vh) {
        PayTypeItemViewModel payTypeItemViewModel = getItemT(position);
        if (payTypeItemViewModel != null) {
            String channelName = payTypeItemViewModel.getChannelName();
            vh.getView(TextView.class, R.id.tv_pay_type).setText(channelName);
            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's context must be a CashierActivity; any other context makes
                    // this cast throw ClassCastException when a row is tapped.
                    CashierActivity cashierActivity = (CashierActivity) context;
                    // The channel and its display name are stored on the activity before the order
                    // request starts.
                    cashierActivity.setPayChannel(payTypeItemViewModel.getPayChannel());
                    cashierActivity.setPayChannelName(channelName);
                    cashierActivity.getPresenter().placeOrder(payTypeItemViewModel.getPayChannel());
                }
            });
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        // Ids handed to the view holder; renderData reads tv_pay_type through it.
        return new int[]{R.id.layout_pay_type, R.id.tv_pay_type};
    }

    @Override
    public View getLayout(int position, DataViewHolder dataViewHolder, ViewGroup viewGroup) {
        return getResourceView(R.layout.pay_type_item);
    }
}

/*
 * Binds after-sales records to list rows through the DataAdapter base class. getLayout supplies
 * the row layout, getFindViewByIDs names the three child views, and renderData fills them from the
 * record at the given row with its order number, status name and formatted creation time.
 */
package com.calrezo.seller2.customerservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.customerservice.model.SalesInquiriesModel;

public class SalesInquiriesAdapter extends DataAdapter<SalesInquiriesModel> {

    public SalesInquiriesAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
    }

    /**
     * 绑定数据
     */
    @Override
    public void renderData(int rowID, DataViewHolder viewCache) {
        // The record at rowID comes from getItemT, and the three views are fetched from viewCache
        // by the same IDs that getFindViewByIDs lists.
        SalesInquiriesModel item = getItemT(rowID);
        TextView orderNum = viewCache.getView(TextView.class,
                R.id.tv_orderNum);
        TextView time = viewCache.getView(TextView.class,R.id.tv_time);
        TextView state = viewCache.getView(TextView.class,R.id.tv_state);
        String time1 = StringUtils.getFormatDate(item.getCreateTime(), "yyyy-MM-dd  HH:mm:ss");
        orderNum.setText(item.getOrderSN());
        state.setText(item.getPostsaledStatusName());
        time.setText(time1);
    }

    /**
     * 控件ID设置
     */
    @Override
    public int[] getFindViewByIDs() {
        return new int[]{ R.id.tv_orderNum,R.id.tv_time,R.id.tv_state};
    }

    @Override
    public View getLayout(int rowID, DataViewHolder viewCache, ViewGroup parentView) {
        // Every row uses the same layout; rowID and viewCache are not used here.
        return getResourceView(R.layout.after_sales_inquiries_item);
    }
}

/*
 * Lists the shop's payment methods in a RecyclerView from the adapter's own internal list. setData
 * appends to that list and updateData replaces it; both ignore null and redraw every row. Each row
 * shows the method name, and rows whose paymentType is "1" also show a switch icon drawn from
 * status. Tapping the switch hands that row's entity and position to
 * SettingPayModelPresenter.updatePayState. The adapter does not flip the status itself, so a row
 * only changes after new data is pushed back in, for example through updateData.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.SettingPayModelPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置 支付方式适配器
 */

public class SettingPayModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private SettingPayModelPresenter presenter;
    private Context context;
    /**
     * Created once and never reassigned, so it is never null; the incoming lists' elements are
     * copied into it.
     */
    private List<PayModelReqEntity.PayModelInfo> mList = new ArrayList<>();

    public SettingPayModelAdapter(Context context, SettingPayModelPresenter payModelPresenter) {
        this.context = context;
        this.presenter = payModelPresenter;
    }

    /**
     * 设置数据
     */
    public void setData(List<PayModelReqEntity.PayModelInfo> list) {
        // Appends without clearing, so calling this twice with the same list shows every entry
        // twice.
        if (list != null) {
            mList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 更新数据
     */
    public void updateData(List<PayModelReqEntity.PayModelInfo> list) {
        if (list != null) {
            // Clearing first makes this a full replacement, e.g. a refreshed list of 3 after a
            // list of 4 leaves exactly 3 rows.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_pay_model_view, parent, false);
        return new SettingPayModelViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever builds SettingPayModelViewHolder.
        PayModelReqEntity.PayModelInfo payModelInfo = mList.get(position);
        ((SettingPayModelViewHolder) holder).bindData(payModelInfo);
    }

    @Override
    public int getItemCount() {
        // Evaluates to mList.size(), which is 0 for an empty list.
        return (mList == null || mList.size() == 0) ? 0 : mList.size();
    }


    public class SettingPayModelViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRlPayModelParentTop;
        private TextView mTvPayModelName;
        private ImageView mIvPayModelSwitch;

        public SettingPayModelViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
            addEvents();
        }

        private void initView(View view) {
            mRlPayModelParentTop = (RelativeLayout) view.findViewById(R.id.rl_setting_pay_model);
            mTvPayModelName = (TextView) view.findViewById(R.id.tv_setting_pay_model_name);
            mIvPayModelSwitch = (ImageView) view.findViewById(R.id.iv_setting_pay_model_switch);
        }

        private void addEvents() {

            mIvPayModelSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取点击 的position
                    int position = getPosition();
                    // The position indexes mList, so the entity sent to the presenter is the one
                    // shown in the tapped row.
                    PayModelReqEntity.PayModelInfo payModelInfo = mList.get(position);
                    //走接口 修改数据
                    presenter.updatePayState(payModelInfo,position);
                }
            });
        }

        public void bindData(PayModelReqEntity.PayModelInfo payModelInfo) {
            mTvPayModelName.setText(payModelInfo.getPaymentName());
            // TextUtils.equals accepts null, so a missing paymentType hides the switch. A status
            // of "1" draws the selected image, and any other value, null included, draws the off
            // image.
            if (TextUtils.equals(payModelInfo.getPaymentType(), "1")) {
                //显示切换按钮
                mIvPayModelSwitch.setVisibility(View.VISIBLE);
                //1 开启
                mIvPayModelSwitch.setImageResource(TextUtils.equals("1", payModelInfo.getStatus()) ? R.drawable.btn_shop_action_sel : R.drawable.btn_shop_action_n);
            }else {
                // The GONE case has to be set explicitly because recycled holders may still show a
                // switch from an earlier row.
                mIvPayModelSwitch.setVisibility(View.GONE);
            }
        }
    }
}

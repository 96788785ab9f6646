/*
 * Delivery-to-home settings screen. It shows the store's current time window and range from the
 * StoreInfoSchema passed under "shop_key". The user picks times in a dialog and a range in
 * ToHomeAddressListFragment, whose pick comes back through onActivityResult into the schema's
 * range id. Commit validates the choices and sends them through NetCommon.saveSendInfo with this
 * fragment as the callback; a successful save posts "shop_refresh" on EventBus and leaves the
 * screen.
 */
package com.calrezo.seller2.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.RangeModel;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 送货上门设置
 */

public class SendToHomeFragment extends BaseFragment {

    private ContentActivity mParentActivity;

    /**
     * check() copies the picked times into this schema, and saveSendInfo reads the times and range
     * id from it.
     */
    private StoreInfoSchema storeInfoSchema;

    private View sendTime;
    private View sendArea;

    /**
     * Current window as loaded or picked; these fields, not the label text, are what check()
     * copies into the schema.
     */
    private String sendStartTimeContent;
    private String sendEndTimeContent;
    private String sendAreaContent;

    private TextView sendTimeTv;
    private TextView sendAreaTv;

    private Button commit;
    /**
     * Last RangeModel returned from the range list; its id replaces the schema's range id.
     */
    private RangeModel model;

    @Override
    protected int getViewId() {
        return R.layout.layout_send_to_home_setting;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.left).setOnClickListener(this);
        sendTime = view.findViewById(R.id.rl_send_time);
        sendArea = view.findViewById(R.id.rl_send_area);
        sendTimeTv = (TextView) view.findViewById(R.id.tv_send_time_content);
        sendAreaTv = (TextView) view.findViewById(R.id.tv_send_area_content);
        commit = (Button) view.findViewById(R.id.commit_btn);

        initDatas();
        addEvent();

    }

    private void initDatas() {
        mParentActivity = (ContentActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must hold the schema under "shop_key", because the lines below
            // dereference it without a null check.
            storeInfoSchema = (StoreInfoSchema) bundle.getSerializable("shop_key");
        }
        //默认送货时间
        sendStartTimeContent = storeInfoSchema.getToHomeStarTime();
        sendEndTimeContent = storeInfoSchema.getToHomeEndTime();
        // The label is set only when both ends are present; 09:00 and 21:00 show as "09:00-21:00".
        if(!TextUtils.isEmpty(sendStartTimeContent)&&!TextUtils.isEmpty(sendEndTimeContent)){
            sendTimeTv.setText(sendStartTimeContent+"-"+sendEndTimeContent);
        }

        //默认送货范围
        sendAreaContent = storeInfoSchema.getRangeNum() + storeInfoSchema.getRangeName();
        // Range number and name are joined with no separator for the label.
        if (!TextUtils.isEmpty(sendAreaContent)) {
            sendAreaTv.setText(sendAreaContent);
        }
    }

    private void addEvent() {
        sendTime.setOnClickListener(this);
        sendArea.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       if(data != null){
           Bundle bundle = data.getExtras();
           if(bundle != null){
               model = (RangeModel) bundle.getSerializable("range_model");
               if(model != null){
                   // Only the range id and the label change; sendAreaContent keeps its loaded
                   // value.
                   storeInfoSchema.setRangeId(model.getRangeId());
                   sendAreaTv.setText(model.getRangeNum() + model.getRangeName());
               }
           }
       }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                // Goes back to the fragment below this one with a null bundle.
                BaseFragment ft = mParentActivity.getLastWhichFragmentFromStack(1);
                mParentActivity.backFragmentByClass(ft.getClass(), null);
                break;
            case R.id.commit_btn:
                //提交配置
                if(check()){
                    // Sent with this fragment as the callback, so the reply lands in onSuccess or
                    // onFailure below.
                    NetCommon.getInstance().saveSendInfo(getActivity(),this,storeInfoSchema);
                }
                break;
            case R.id.rl_send_time:
                //送货时间,
                setSendTime();
                break;
            case R.id.rl_send_area:
                //送货范围
                Bundle bundle  = new Bundle();
                // onActivityResult below reads a RangeModel under "range_model" from any returned
                // intent.
                bundle.putString("store_id_key", storeInfoSchema.getStoreId());
                mParentActivity.forwardFragment(new ToHomeAddressListFragment(), bundle);
                break;
        }
    }

    private boolean check() {
        // Start time and range id must both be set. The end time is not checked on its own,
        // because the picker sets it together with the start. Only a passing check writes the
        // times into the schema.
        boolean isOk = false;
        if (TextUtils.isEmpty(sendStartTimeContent)) {
            MyToast.show(getActivity(), "请设置配送时间");
        } else if (TextUtils.isEmpty(storeInfoSchema.getRangeId())) {
            MyToast.show(getActivity(), "请选择配送范围");
        } else {
            isOk = true;
            storeInfoSchema.setToHomeStarTime(sendStartTimeContent);
            storeInfoSchema.setToHomeEndTime(sendEndTimeContent);
        }

        return isOk;
    }

    //设置送货时间
    private void setSendTime() {
        // The dialog returns "start-end". For example, "09:00-21:00" splits into 09:00 and 21:00,
        // and exactly 00:00 to 24:00 is labelled as round-the-clock delivery instead of the raw
        // text.
        CustomDialog.showPickTimeDialog(getActivity(), "请选择送货时间段", new CustomDialog.OkClick() {
            @Override
            public void okClick(String content) {
                if(!TextUtils.isEmpty(content)){
                    String[]time =  content.split("-");
                    if(time.length==2){
                        sendStartTimeContent = time[0];
                        sendEndTimeContent = time[1];
                    }

                    if(time[0].equals("00:00")&&time[1].equals("24:00")){
                        sendTimeTv.setText("24小时送货");
                    }else {
                        sendTimeTv.setText(content);
                    }
                }
            }
        });
    }

    //设置配送范围
    private void setSendArea(String cnt) {
        // The dialog's text updates only sendAreaContent and the label, not the range id that
        // check() requires.
        CustomDialog.showSendAreaDialog(getActivity(), "配送范围", cnt, new CustomDialog.OkClick() {
            @Override
            public void okClick(String content) {
                sendAreaContent = content;
                sendAreaTv.setText(sendAreaContent);
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // requestCode is not checked; the only request this fragment sends is saveSendInfo. A null
        // header shows a network-data failure, a non-zero state shows the server's message, and
        // state 0 counts as success.
        if (headerModel == null) {
            MyToast.show(mOwnerActivity, "获取网络数据失败");
        } else {
            if (headerModel.getState() != 0) {
                MyToast.show(mOwnerActivity, headerModel.getMsg());
            } else {
                MyToast.show(getActivity(), "送货上门设置成功");
                // Subscribers to this event string can reload the shop info before this screen
                // closes.
                EventBus.getDefault().post("shop_refresh");
                mParentActivity.backFragment();
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        MyToast.show(getActivity(), "设置失败，请重试");
    }
}

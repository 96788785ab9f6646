/*
 * Shows one after-sales record and lets the seller accept or reject it. initView reads postordersn
 * and type from the arguments and sends request 1001; onSuccess then fills the summary views and
 * replaces the log list that SalesDetailsAdapter draws. Accepting goes through a confirmation
 * dialog that sends request 1002 with status "6"; on success the dialog closes and request 1001
 * runs again to refresh the page. Rejecting opens DisAgreeFragment with the same postordersn and
 * status "2".
 */
package com.calrezo.seller2.customerservice.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.customerservice.ListView.AfterDetailListView;
import com.calrezo.seller2.customerservice.adapter.SalesDetailsAdapter;
import com.calrezo.seller2.customerservice.model.SalesDetailsModel;
import com.calrezo.seller2.customerservice.model.ServiceLogModel;
import com.calrezo.seller2.http.HttpConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 售后详情页
 */
public class AfterSalesDetailsFragment extends BaseFragment {

    private static final String TAG = "AfterSalesDetailsFragment";

    private View gobackTextView;
    // 操作栏
    private TextView tv_disAgree, tv_agree;
    // 售后信息
    private TextView tv_state, tv_state_image, tv_money, tv_time;
    private TextView tv_orderNum, tv_customerNum, tv_shopName, tv_aftertype, tv_reason;

    private AfterDetailListView listView;
    private SalesDetailsAdapter adapter;
    /**
     * This list is shared with the adapter. onSuccess clears and refills this same instance so
     * that notifyDataSetChanged can show the new entries.
     */
    private List<ServiceLogModel> list = new ArrayList<ServiceLogModel>();
    private LinearLayout layout_bar;

    /**
     * Holds the status code from the last loaded record; onSuccess uses it to choose which state
     * view shows and whether the action bar shows.
     */
    String postsaledStatus;
    /**
     * Set by AgressDialog and dismissed in the 1002 success branch. That branch can only run after
     * the dialog's confirm button has sent request 1002.
     */
    Dialog dialog;

    /**
     * The record's identifier and type, taken from the arguments and sent with the detail request.
     */
    String postordersn, type;


    @Override
    protected int getViewId() {
        return R.layout.fragment_after_sales_details;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            postordersn = bundle.getString("postordersn");
            type = bundle.getString("type");
        }
        // Sends request 1001 with the postordersn and type read just above, so those must be read
        // before this call.
        Obtain_Network();
        gobackTextView = view.findViewById(R.id.left);
        gobackTextView.setOnClickListener(this);

        layout_bar = (LinearLayout) view.findViewById(R.id.layout_bar);
        tv_disAgree = (TextView) view.findViewById(R.id.tv_disAgree);
        tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_disAgree.setOnClickListener(this);
        tv_agree.setOnClickListener(this);

        tv_state = (TextView) view.findViewById(R.id.tv_state);
        tv_state_image = (TextView) view.findViewById(R.id.tv_state_image);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_orderNum = (TextView) view.findViewById(R.id.tv_orderNum);
        tv_customerNum = (TextView) view.findViewById(R.id.tv_customerNum);
        tv_shopName = (TextView) view.findViewById(R.id.tv_shopName);
        tv_aftertype = (TextView) view.findViewById(R.id.tv_aftertype);
        tv_reason = (TextView) view.findViewById(R.id.tv_reason);
        listView = (AfterDetailListView) view.findViewById(R.id.lv);
        // The adapter takes the list field itself, so later changes to list reach it.
        adapter = new SalesDetailsAdapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == gobackTextView.getId()) {
            getOwnerActivity().backFragment();
        }
        // The rejection itself is sent from DisAgreeFragment, which receives status "2" and this
        // record's postordersn.
        if (v.getId() == tv_disAgree.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("postordersn", postordersn);
            bundle.putString("status", "2");
            getOwnerActivity().forwardFragment(new DisAgreeFragment(), bundle);
        }
        if (v.getId() == tv_agree.getId()) {
            AgressDialog();
        }
    }

    /**
     * Builds a dialog that neither the back key nor an outside touch can close. Only its cancel
     * button or a successful 1002 response dismisses it.
     */
    private void AgressDialog() {
        dialog = new Dialog(getOwnerActivity(), R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(getOwnerActivity());
        View dialogView = inflater.inflate(R.layout.dialog_disagree, null);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Obtain_Submit();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 1002 同意售后
     */
    private void Obtain_Submit() {

        // The 1002 passed to request is the code onSuccess switches on. Acceptance is sent as
        // status "6" with an empty comment.
        HttpConnection connection = new HttpConnection(this);

        Map<String, String> map = new HashMap<String, String>();
        map.put("postordersn", postordersn);
        map.put("status", "6");
        map.put("comment", "");
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1002);
        connection.request(getActivity(), 1002, 1, "/portal/postorder/handlepostorder.do", map);
    }

    /**
     * 1001 售后详情
     */
    private void Obtain_Network() {

        // Called from initView and again after a successful acceptance; code 1001 selects the
        // first branch of onSuccess.
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> map = new HashMap<String, String>();

        map.put("postordersn", postordersn);
        map.put("type", type);

        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1001);
        connection.request(getActivity(), 1001, 1, "/portal/postorder/postorderdetail.do", map);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        // Each branch passes the header to ErrorMsg first, then acts only when the header is
        // present and its state is 0.
        switch (requestCode) {
            case 1001:
                com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
                if (headerModel != null) {
                    int state = headerModel.getState();
                    Logger.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~" + String.valueOf(state));
                    if (state == 0) {
                        // Parses the response's detail object into SalesDetailsModel; its getList
                        // entries become the timeline rows.
                        SalesDetailsModel model = JsonUtils.parseJson(obj.optString("detail"), SalesDetailsModel.class);
                        // 重新加载时替换原有日志
                        list.clear();
                        list.addAll(model.getList());

                        String time = StringUtils.getFormatDate(model.getCreateTime(), "yyyy-MM-dd  HH:mm:ss");

                        postsaledStatus = model.getPostsaledStatus();
                        Logger.e(TAG, "postsaledStatus~~~~" + postsaledStatus);
                        // 售后状态
                        tv_state.setText(model.getPostsaledStatusName());
                        tv_state_image.setText(model.getPostsaledStatusName());
                        Logger.e(TAG, "~~~~getStoreName~~~~" + model.getStoreName());
                        // 售后内容
                        tv_money.setText(String.format("￥" + model.getAmount()));
                        tv_time.setText(time);
                        tv_orderNum.setText(model.getOrderSN());
                        tv_customerNum.setText(model.getPostsaledSN());
                        tv_shopName.setText(model.getStoreName());
                        tv_reason.setText(model.getReason());
                        // Type "1" picks the first label text; any other value picks the second.
                        if (model.getType().equals("1")) {
                            tv_aftertype.setText("退款");
                        } else {
                            tv_aftertype.setText("退货");
                        }
                        // When the status is null, the state views and the action bar keep
                        // whatever visibility they already had.
                        if (postsaledStatus != null) {
                            // Status "7" swaps the plain state text for tv_state_image; every
                            // other status shows tv_state.
                            if (!postsaledStatus.equals("7")) {
                                tv_state.setVisibility(View.VISIBLE);
                                tv_state_image.setVisibility(View.GONE);

                            } else {
                                tv_state_image.setText(model.getPostsaledStatusName());
                                tv_state.setVisibility(View.GONE);
                                tv_state_image.setVisibility(View.VISIBLE);
                            }

                            // The accept and reject bar appears only for status "1". After an
                            // accepted request reloads the page, the bar hides unless the status
                            // is still "1".
                            if (postsaledStatus.equals("1")) {
                                layout_bar.setVisibility(View.VISIBLE);
                            } else {
                                layout_bar.setVisibility(View.GONE);

                            }
                        }
                        // This call is needed because the adapter only re-reads list when it is
                        // notified.
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            case 1002:
                com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
                if (headerModel != null) {
                    int state = headerModel.getState();
                    Logger.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~" + String.valueOf(state));
                    if (state == 0) {
                        // Closes the dialog, then reloads the details with request 1001 so the new
                        // status and log appear.
                        dialog.dismiss();
                        Obtain_Network();
                        MyToast.show(getOwnerActivity(), "同意退款、退货成功");
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
    }

}

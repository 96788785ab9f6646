/*
 * Collects a written opinion and submits it as the seller's handling of an after-sales record.
 * initView reads postordersn and status from the arguments and attaches RestrictedInputWatcher to
 * the text box with a limit of 50. The submit button runs Judge, which stores the text in the text
 * field, and only then Obtain_Submit, which sends request 1002 with that text as the comment. A
 * successful response shows a message, and the page stays open.
 */
package com.calrezo.seller2.customerservice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.ContainsEmojiEditText;
import com.calrezo.seller2.common.watchers.RestrictedInputWatcher;
import com.calrezo.seller2.http.HttpConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 不同意退款、退货
 */

public class DisAgreeFragment extends BaseFragment {
    private static final String TAG = "DisAgreeFragment";
    private View gobackTextView;

    private ContainsEmojiEditText et_text;
    private TextView start_tv, end_tv;
    private Button btn_submit;
    /**
     * Judge fills this field and Obtain_Submit reads it, so Judge must run first.
     */
    private String text;
    /**
     * Both come from the arguments; AfterSalesDetailsFragment passes status "2". Without
     * arguments, both stay null.
     */
    private String postorderSN, status;

    @Override
    protected int getViewId() {
        return R.layout.fragment_after_disagree;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            postorderSN = bundle.getString("postordersn");
            status = bundle.getString("status");
            Logger.e(TAG, "~~~~~postordersn~~~~" + postorderSN);
            Logger.e(TAG, "~~~~~status~~~~" + status);
        }
        gobackTextView = view.findViewById(R.id.left);
        gobackTextView.setOnClickListener(this);

        et_text = (ContainsEmojiEditText) view.findViewById(R.id.et_text);
        start_tv = (TextView) view.findViewById(R.id.start_tv);
        end_tv = (TextView) view.findViewById(R.id.end_tv);
        // Attaches the limit of 50 to et_text, and also passes end_tv and start_tv to the watcher.
        RestrictedInputWatcher.setLimitNumberDouble(et_text, end_tv, start_tv, 50);

        btn_submit = (Button) view.findViewById(R.id.bt_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == gobackTextView.getId()) {
            getOwnerActivity().backFragment();
        }
        if (v.getId() == btn_submit.getId()) {
            // Nothing is sent when Judge rejects the input, so an empty box only shows a message.
            if (Judge()) {
                Obtain_Submit();
            }
        }
    }

    /**
     * 输入框判空
     */
    private boolean Judge() {
        text = et_text.getText().toString();
        // TextUtils.isEmpty is false for text made only of spaces, so such text passes and is
        // sent.
        if (TextUtils.isEmpty(text)) {
            MyToast.show(getOwnerActivity(), "请输入您的审核意见");
            return false;
        }
        return true;
    }

    /**
     * 1002 提交审核意见
     */
    private void Obtain_Submit() {
        HttpConnection connection = new HttpConnection(this);
        Map<String, String> map = new HashMap<String, String>();
        // Uses the same endpoint and code 1002 as the accept request in AfterSalesDetailsFragment,
        // but sends the status and comment received here.
        map.put("postordersn", postorderSN);
        map.put("status", status);
        map.put("comment", text);
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1002);
        connection.request(getActivity(), 1002, 1, "/portal/postorder/handlepostorder.do", map);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        com.calrezo.seller2.finance.utils.Error.ErrorMsg(getOwnerActivity(), headerModel);
        if (headerModel != null) {
            int state = headerModel.getState();
            Logger.e(TAG, "~~~~~~~~~~~~~~~" + String.valueOf(state));
            // Only the message is shown; the page stays open, and nothing here reloads the detail
            // page.
            if (state == 0) {
                MyToast.show(getOwnerActivity(), "不同意退款、退货成功");
            }
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
    }
}

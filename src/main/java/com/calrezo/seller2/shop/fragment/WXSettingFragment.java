/*
 * Lets the seller edit and save the store's WeChat id. initView reads a StoreInfoSchema from the
 * "shop_key" argument, fills the field with its current id and focuses it. Commit trims the input,
 * rejects an empty value with a toast, and otherwise sends it through NetCommon with this fragment
 * as the callback. A state 0 response with request code 5002 posts the string "shop_refresh" on
 * the default EventBus and goes back to the previous fragment.
 */
package com.calrezo.seller2.shop.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.InputUtil;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class WXSettingFragment extends BaseFragment {
    private View mGoBack;
    private EditText mWeiXin;
    private Button mCommit;
    /**
     * Read from the arguments only to pre-fill the field; the save request sends the typed text,
     * not this object.
     */
    private StoreInfoSchema storeInfoSchema;
    private ContentActivity mParentActivity;

    @Override
    protected int getViewId() {
        return R.layout.shop_weixin_setting_fragment;
    }

    @Override
    protected void initView(View view) {
        // The hosting activity must be a ContentActivity; it is used for toasts, the keyboard and
        // going back.
        mParentActivity = (ContentActivity) getActivity();
        mGoBack = view.findViewById(R.id.left);
        mWeiXin = (EditText) view.findViewById(R.id.weixin_edit);
        mCommit = (Button) view.findViewById(R.id.commit_btn);
        getData();
        mGoBack.setOnClickListener(this);

        mCommit.setOnClickListener(this);
    }

    private void getData() {
        // The arguments must carry a StoreInfoSchema under "shop_key", since its id is read on the
        // next line.
        storeInfoSchema = (StoreInfoSchema) getArguments().getSerializable("shop_key");
        String wx = storeInfoSchema.getWeixin();
        if (!TextUtils.isEmpty(wx)) {
            mWeiXin.setText(wx);
            // Puts the cursor after the existing text, so a 9-character id leaves it at index 9.
            mWeiXin.setSelection(wx.length());
        }
        mWeiXin.setFocusable(true);
        mWeiXin.setFocusableInTouchMode(true);
        mWeiXin.requestFocus();
        // Called after the field has taken focus, so the keyboard change applies to the WeChat
        // field.
        InputUtil.chageInputState(getActivity());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left:
                // The keyboard is closed using this view before going back, so it does not stay
                // open over the previous screen.
                InputUtil.closeKeyboard(mParentActivity, v);
                mParentActivity.backFragment();
                break;
            case R.id.commit_btn:
                commitWeiXinInfo();
                break;
        }
    }

    private void commitWeiXinInfo() {
        // Trimming means input made only of spaces counts as empty and is never sent.
        String wxNum = mWeiXin.getText().toString().trim();
        if (TextUtils.isEmpty(wxNum)) {
            MyToast.show(mParentActivity, "请先填写微信号");
        } else {
            //提交微信号信息
            NetCommon.getInstance().saveShopWxSetting(mParentActivity, this, wxNum);
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        if (headerModel == null) {
            MyToast.show(mOwnerActivity, "获取网络数据失败");
        } else if (headerModel.getState() != 0) {
            MyToast.show(mOwnerActivity, headerModel.getMsg());
        } else {
            switch (requestCode) {
                // Only request code 5002 is acted on; any other code with state 0 leaves the
                // screen unchanged.
                case 5002:
                    MyToast.show(mParentActivity, "恭喜您，微信号设置成功");
                    // Posted before going back, so any subscriber to String events on the default
                    // bus receives it.
                    EventBus.getDefault().post("shop_refresh");
                    mParentActivity.backFragment();
                    break;
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        super.onFailure(volleyError, httpRequestModel);
        MyToast.show(mParentActivity, "网络请求错误，请重试");
    }
}

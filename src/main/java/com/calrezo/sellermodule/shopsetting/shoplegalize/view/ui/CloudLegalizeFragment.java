/*
 * Fragment that shows a shop's cloud verification state, or the form to apply for it when no
 * verification exists. The host activity must implement ICloudFragmentView; onAttach stores it,
 * onDetach clears it, and the submit button reports the entered salesman phone to it. The host
 * pushes data in through setData, which chooses between a read-only ShopLegalizeView for states
 * "1", "2" and "4" and the application form. The form's visibility depends on whether a stock
 * market is available. setData, setHasStockMarket and getSalesManPhone touch views found in
 * onCreateView, so the view must be created first.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.ICloudFragmentView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.CallUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.ShopLegalizeView;

import java.util.Locale;

public class CloudLegalizeFragment extends Fragment implements View.OnClickListener {
    /**
     * Host callback, set only between onAttach and onDetach.
     */
    private ICloudFragmentView iCloudFragmentView;
    private RelativeLayout rlCloudLegalizeNoZone;
    private TextView tvCloudLegalizeCall;
    private TextView tvAvailableZone;
    private LinearLayout llBusinessPhone;
    private EditText etBusinessPhoneNumber;
    private LinearLayout llCloudProtocolRoot;
    private CheckBox cbAgreeCloudProtocolOrNot;
    private TextView tvLegalizeCloudProtocol;
    private TextView tvLegalizeSubmit;
    private ShopLegalizeView shopLegalizeView;
    private LinearLayout llNoDataPass;
    private RelativeLayout rlCloudStatus;
    private TextView tvCloudStatus;
    private TextView tvCloudContactPhone;

    /**
     * The public no-arg constructor lets the framework recreate the fragment; newInstance passes
     * no arguments either.
     */
    public CloudLegalizeFragment() {
    }

    public static CloudLegalizeFragment newInstance() {
        return new CloudLegalizeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the hosting context does not implement the
        // callback interface.
        if (context instanceof ICloudFragmentView) {
            iCloudFragmentView = (ICloudFragmentView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentRootView = inflater.inflate(R.layout.fragment_cloud_legalize, container, false);
        // Views are looked up before listeners are attached, since addEvents dereferences them.
        findViews(fragmentRootView);
        addEvents();
        return fragmentRootView;
    }

    private void findViews(View fragmentRootView) {
        rlCloudLegalizeNoZone = (RelativeLayout) fragmentRootView.findViewById(R.id.rl_cloud_legalize_no_zone);
        tvCloudLegalizeCall = (TextView) fragmentRootView.findViewById(R.id.tv_cloud_legalize_call);
        tvAvailableZone = (TextView) fragmentRootView.findViewById(R.id.tv_available_zone);
        llBusinessPhone = (LinearLayout) fragmentRootView.findViewById(R.id.ll_business_phone);
        etBusinessPhoneNumber = (EditText) fragmentRootView.findViewById(R.id.et_business_phone_number);
        llCloudProtocolRoot = (LinearLayout) fragmentRootView.findViewById(R.id.ll_cloud_protocol_root);
        cbAgreeCloudProtocolOrNot = (CheckBox) fragmentRootView.findViewById(R.id.cb_agree_cloud_protocol_or_not);
        tvLegalizeCloudProtocol = (TextView) fragmentRootView.findViewById(R.id.tv_legalize_cloud_protocol);
        tvLegalizeSubmit = (TextView) fragmentRootView.findViewById(R.id.tv_cloud_legalize_submit);
        shopLegalizeView = (ShopLegalizeView) fragmentRootView.findViewById(R.id.slv_cloud_legalize_info);
        llNoDataPass = (LinearLayout) fragmentRootView.findViewById(R.id.ll_no_data_pass);
        rlCloudStatus = (RelativeLayout) fragmentRootView.findViewById(R.id.rl_shop_status);
        tvCloudStatus = (TextView) fragmentRootView.findViewById(R.id.tv_shop_status);
        tvCloudContactPhone = (TextView) fragmentRootView.findViewById(R.id.tv_shop_contact_phone);
    }

    private void addEvents() {
        tvCloudLegalizeCall.setOnClickListener(this);
        tvLegalizeCloudProtocol.setOnClickListener(this);
        tvAvailableZone.setOnClickListener(this);
        tvCloudContactPhone.setOnClickListener(this);
        tvLegalizeSubmit.setOnClickListener(this);
        rlCloudStatus.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Both the call link and the contact phone open the same call dialog.
        if (v == tvCloudLegalizeCall || v == tvCloudContactPhone) {
            CallUtil.showCallDialog(getActivity());
        } else if (v == tvLegalizeCloudProtocol) {
            //进货市场协议
            JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/help_purchase_market.html");
        } else if (v == tvAvailableZone) {
            //可开放市场
            JumpUtil.jump(getContext(), -1, CanOpenZoneActivity.class.getName(), null);
        } else if (v == tvLegalizeSubmit) {
            // Submission is blocked until the protocol box is checked; otherwise a toast asks for
            // agreement and the host is not called.
            if (cbAgreeCloudProtocolOrNot.isChecked()) {
                // The phone is trimmed and may be an empty string; it is not validated here.
                iCloudFragmentView.onCloudSubmit(getSalesManPhone());
            } else {
                MyToast.show(getContext(), "请先同意《星链云商进货市场协议》");
            }
        }
    }

    /**
     * Toggles between the no-zone notice and the application form. True shows the phone entry,
     * protocol row and submit button and hides the notice; false does the reverse.
     */
    public void setHasStockMarket(boolean hasStockMarket) {
        if (hasStockMarket) {
            rlCloudLegalizeNoZone.setVisibility(View.GONE);
            llBusinessPhone.setVisibility(View.VISIBLE);
            llCloudProtocolRoot.setVisibility(View.VISIBLE);
            tvLegalizeSubmit.setVisibility(View.VISIBLE);
        } else {
            rlCloudLegalizeNoZone.setVisibility(View.VISIBLE);
            llBusinessPhone.setVisibility(View.GONE);
            llCloudProtocolRoot.setVisibility(View.GONE);
            tvLegalizeSubmit.setVisibility(View.GONE);
        }
    }

    public String getSalesManPhone() {
        return etBusinessPhoneNumber.getText().toString().trim();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        iCloudFragmentView = null;
    }

    /**
     * hasStockMarket is consulted only when no verification exists, and isMainAccount only when
     * one does.
     */
    public void setData(boolean hasStockMarket, ShopLegalizeViewObject viewObject, boolean isMainAccount) {

        if (hasLegalize(viewObject)) {
            showCloudLegalize(viewObject, isMainAccount);
        } else {
            setHasStockMarket(hasStockMarket);
        }

    }

    /**
     * Starts by hiding every application-form view, so only the read-only details or the no-data
     * panel remain.
     */
    private void showCloudLegalize(ShopLegalizeViewObject viewObject, boolean isMainAccount) {
        rlCloudLegalizeNoZone.setVisibility(View.GONE);
        llBusinessPhone.setVisibility(View.GONE);
        llCloudProtocolRoot.setVisibility(View.GONE);
        tvLegalizeSubmit.setVisibility(View.GONE);
        shopLegalizeView.setData(viewObject);
        // Worked case: verifyState "4" with an empty view object shows only the no-data panel. "4"
        // with content falls to the else branch and shows the disabled form without a status row.
        if ("4".equals(viewObject.verifyState) && viewObject.isEmpty()) {
            //没有经营数据模式
            llNoDataPass.setVisibility(View.VISIBLE);
            shopLegalizeView.setVisibility(View.GONE);
        } else {
            shopLegalizeView.setVisibility(View.VISIBLE);
            shopLegalizeView.llCompanyName.setVisibility(View.GONE);
            shopLegalizeView.hideBusinessPhone();
            shopLegalizeView.hideSalesmanPhone();
            shopLegalizeView.setAsteriskVisible(false);
            // Read-only mode: asterisks are hidden and input is disabled, and the ID card block
            // appears only for the main account.
            shopLegalizeView.setEnable(false);
            shopLegalizeView.setIdCardInfoVisible(isMainAccount);
            // States "1" and "2" both reveal the status row. "1" shows rejectReason as given, and
            // "2" embeds it in a fixed message.
            if ("1".equals(viewObject.verifyState)) {
                rlCloudStatus.setVisibility(View.VISIBLE);
                tvCloudStatus.setText(viewObject.rejectReason);
            } else if ("2".equals(viewObject.verifyState)) {
                rlCloudStatus.setVisibility(View.VISIBLE);
                tvCloudStatus.setText(String.format(Locale.getDefault(), "您的申请未审核通过原因：“%s”如需了解更多详情请致电星链客服", viewObject.rejectReason));
            }
        }
    }

    private boolean hasLegalize(ShopLegalizeViewObject ob) {
        // Null, or any state other than "1", "2" and "4", counts as not yet verified, so setData
        // shows the application form instead.
        return ob != null && ("1".equals(ob.verifyState) || "2".equals(ob.verifyState) || "4".equals(ob.verifyState));
    }

    public ShopLegalizeView getShopLegalizeView() {
        return shopLegalizeView;
    }
}

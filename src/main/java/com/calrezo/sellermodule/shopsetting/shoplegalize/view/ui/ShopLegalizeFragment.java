/*
 * Runs the shop verification screen inside a host activity, and the host must implement
 * IShopFragmentView. onCreateView inflates the layout, finds the views and wires their listeners.
 * Most actions are passed on to the host: applying, submitting, checking a city's area, and
 * reporting chosen photos. The host shapes the screen by calling setData with a verification state
 * and reads the form through getParams before submitting. Each photo flow opens a lazily built
 * dialog and records the target slot in type. onActivityResult then compresses the picked image
 * and routes it back to that slot.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.photo.common.PhotoHelper;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.ImageCompress;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.dailog.LegalizePhotoDialog;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IShopFragmentView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.CallUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.CheckParamsUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.PrivilegeView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.ShopLegalizeView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class ShopLegalizeFragment extends Fragment implements View.OnClickListener {

    /**
     * Ids for the three photo slots; the value stored in type picks which image view and host
     * callback receive the next photo result.
     */
    private static final int LICENSE = 1;
    private static final int BUSINESS_FACE = 2;
    private static final int BUSINESS_BG = 3;
    /**
     * Shared between the show*Dialog methods, which set it, and onActivityResult, which reads it.
     * A result is routed to the slot whose dialog was opened most recently.
     */
    private int type = LICENSE;

    private View padding;
    private TextView tvLegalizeSubmit;
    private TextView tvLegalizeProtocol;
    private LinearLayout llApplyForUpdate;
    private TextView tvApplyForUpdate;
    private TextView tvApplyForEnterprise;
    private RelativeLayout rlShopStatus;
    private TextView tvShopStatus;
    private TextView tvShopContactPhone;
    private ShopLegalizeView shopLegalizeView;

    private PhotoHelper photoHelper;
    private IShopFragmentView iShopFragmentView;

    private LegalizePhotoDialog licenseDialog;
    private LegalizePhotoDialog faceDialog;
    private LegalizePhotoDialog bgDialog;

    /**
     * Copied from the view object in setData. It is read only when the license dialog is first
     * built, so a later change does not affect a dialog that already exists.
     */
    private String isShowLicenseAlbum;

    private RelativeLayout rlOpenCertification;
    private CheckBox cbLegalizeCloud;
    private TextView tvOpenScope;
    private PrivilegeView cloudPrivilegeView;

    private LinearLayout llCloudProtocolRoot;
    private CheckBox cbAgreeCloudProtocolOrNot;
    private TextView tvLegalizeCloudProtocol;

    private LinearLayout llProtocolRoot;
    private CheckBox cbAgreeProtocolOrNot;
    /**
     * Becomes true only in verifyState "2", and from then on the status banner can be dismissed by
     * tapping it.
     */
    private boolean tipCanClick = false;

    public static ShopLegalizeFragment newInstance() {
        return new ShopLegalizeFragment();
    }

    /**
     * The context is cast to Activity for PhotoHelper before the interface check, so a
     * non-Activity context fails on that cast first. A context that is an Activity but lacks
     * IShopFragmentView gets the RuntimeException below.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        photoHelper = new PhotoHelper((Activity) context);
        if (!(context instanceof IShopFragmentView)) {
            throw new RuntimeException(context.toString() + " must implement IShopFragmentView");
        } else {
            iShopFragmentView = (IShopFragmentView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_legalize, container, false);

        // findViews must run before addEvents, because addEvents attaches listeners to the fields
        // that findViews fills.
        findViews(root);
        addEvents();

        return root;
    }

    public void findViews(View root) {
        this.padding = root.findViewById(R.id.v_top_padding);
        this.tvLegalizeSubmit = (TextView) root.findViewById(R.id.tv_legalize_submit);
        this.llApplyForUpdate = (LinearLayout) root.findViewById(R.id.ll_apply_for_update);
        this.tvApplyForUpdate = (TextView) root.findViewById(R.id.tv_apply_for_update);
        this.tvApplyForEnterprise = (TextView) root.findViewById(R.id.tv_apply_for_enterprise);
        this.rlShopStatus = (RelativeLayout) root.findViewById(R.id.rl_shop_status);
        this.tvShopStatus = (TextView) root.findViewById(R.id.tv_shop_status);
        this.tvShopContactPhone = (TextView) root.findViewById(R.id.tv_shop_contact_phone);
        this.shopLegalizeView = (ShopLegalizeView) root.findViewById(R.id.slv_shop_legalize_info);
        rlOpenCertification = (RelativeLayout) root.findViewById(R.id.rl_open_certification);
        cbLegalizeCloud = (CheckBox) root.findViewById(R.id.cb_legalize_cloud);
        tvOpenScope = (TextView) root.findViewById(R.id.tv_open_scope);
        llProtocolRoot = (LinearLayout) root.findViewById(R.id.ll_protocol_root);
        cbAgreeProtocolOrNot = (CheckBox) root.findViewById(R.id.cb_agree_protocol_or_not);
        tvLegalizeProtocol = (TextView) root.findViewById(R.id.tv_legalize_protocol);
        llCloudProtocolRoot = (LinearLayout) root.findViewById(R.id.ll_cloud_protocol_root);
        cbAgreeCloudProtocolOrNot = (CheckBox) root.findViewById(R.id.cb_agree_cloud_protocol_or_not);
        tvLegalizeCloudProtocol = (TextView) root.findViewById(R.id.tv_legalize_cloud_protocol);
        cloudPrivilegeView = (PrivilegeView) root.findViewById(R.id.pv_cloud_privilege);
    }

    /**
     * The three DialogListener fields are initialised when the fragment is constructed, so they
     * are already non-null when they are handed to shopLegalizeView here.
     */
    public void addEvents() {
        this.tvLegalizeSubmit.setOnClickListener(this);
        this.tvApplyForUpdate.setOnClickListener(this);
        this.tvApplyForEnterprise.setOnClickListener(this);
        this.rlShopStatus.setOnClickListener(this);
        this.tvShopContactPhone.setOnClickListener(this);
        this.tvOpenScope.setOnClickListener(this);
        this.tvLegalizeProtocol.setOnClickListener(this);
        this.tvLegalizeCloudProtocol.setOnClickListener(this);
        this.shopLegalizeView.setLicenseDialogListener(licenseListener);
        this.shopLegalizeView.setIdCardFaceListener(idCardFaceListener);
        this.shopLegalizeView.setIdCardBgListener(idCardBgListener);
        this.cbLegalizeCloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the purchase-market box needs a city code from the entered shop
                // address. Without one it shows a toast and unchecks the box; with one it asks the
                // host whether that city's area exists.
                if (isChecked) {
                    String cityId = shopLegalizeView.address.getCityCode();
                    if (TextUtils.isEmpty(cityId)) {
                        MyToast.show(getContext(), "请填写店铺地址");
                        cbLegalizeCloud.setChecked(false);
                    } else {
                        iShopFragmentView.areaExist(cityId);
                    }
                }
                // Runs for every change, so the cloud protocol row follows the box state.
                llCloudProtocolRoot.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Any address change also triggers the area check. The host's answer comes back through
        // setLlCloudProtocolRoot.
        this.shopLegalizeView.setAddressListener(new ShopLegalizeView.AddressListener() {
            @Override
            public void onAddressCb(String cityId) {
                iShopFragmentView.areaExist(cityId);
            }
        });
        // The submit button stays enabled only while the form view reports that the required
        // fields are filled in.
        this.shopLegalizeView.setFillInOkListener(new ShopLegalizeView.FillInOkListener() {
            @Override
            public void onFillInOk(boolean fillInOk) {
                tvLegalizeSubmit.setEnabled(fillInOk);
            }
        });
    }

    /**
     * Callback for the area check. CompoundButton only notifies its listener when the checked
     * state actually changes, so calling this with true on an unchecked box runs the listener
     * above again. Calling it with false unchecks the box and shows a toast.
     */
    public void setLlCloudProtocolRoot(boolean isChecked) {
        cbLegalizeCloud.setChecked(isChecked);
        if (!isChecked) {
            MyToast.show(getContext(), "所选区域进货市场暂未开通");
        }
    }

    /**
     * Views are matched by identity against the fields from findViews. A click on any other view
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == tvApplyForUpdate) {
            iShopFragmentView.onApplyForPerson();
        } else if (v == tvApplyForEnterprise) {
            iShopFragmentView.onApplyForEnterprise();
        } else if (v == tvLegalizeSubmit) {
            iShopFragmentView.onShopSubmit();
        } else if (v == tvShopContactPhone) {
            CallUtil.showCallDialog(getActivity());
        } else if (v == tvLegalizeProtocol) {
            JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/help_shiyongxieyi.html");
        } else if (v == tvLegalizeCloudProtocol) {
            JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/help_purchase_market.html");
        } else if (v == tvOpenScope) {
            Bundle bundle = new Bundle();
            // The city name is added only when an address object exists; otherwise the zone screen
            // opens with an empty bundle.
            if (shopLegalizeView.address != null) {
                bundle.putString("city_name_key", shopLegalizeView.address.getCityName());
            }
            JumpUtil.jump(getContext(), -1, CanOpenZoneActivity.class.getName(), bundle);
        } else if (v == rlShopStatus) {
            // The status banner hides itself only after setData has set tipCanClick in state "2".
            if (tipCanClick) {
                rlShopStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Intended to be called after onCreateView, since padding is null until findViews runs.
     */
    public void hideTopPadding() {
        this.padding.setVisibility(View.GONE);
    }

    public ShopLegalizeView getShopLegalizeView() {
        return shopLegalizeView;
    }

    /**
     * The dialog is built once and then reused. Its album mode is SHOW_TAG only when
     * isShowLicenseAlbum equals "1" at that moment.
     */
    private void showLicenseDialog() {
        type = LICENSE;
        if (null == licenseDialog) {
            // 对话框模式取决于 isShowLicenseAlbum
            if (TextUtils.equals(isShowLicenseAlbum, "1")) {
                licenseDialog = new LegalizePhotoDialog(getContext(), "上传营业执照副本图", R.drawable.shop_ic_license_n, LegalizePhotoDialog.SHOW_TAG);
            } else {
                licenseDialog = new LegalizePhotoDialog(getContext(), "上传营业执照副本图", R.drawable.shop_ic_license_n, LegalizePhotoDialog.HIDE_TAG);
            }
            licenseDialog.setSelectListener(new LegalizePhotoDialog.SelectListener() {
                @Override
                public void onTake() {
                    photoHelper.takePhoto();
                }

                @Override
                public void onPick() {
                    photoHelper.pickAlbum();
                }
            });
        }
        // Clearing the helper's list before showing the dialog keeps an earlier selection from
        // being read as the new result in onActivityResult.
        if (!licenseDialog.isShowing()) {
            photoHelper.clearList();
            licenseDialog.show();
        }
    }

    /**
     * Same pattern as the license dialog, but the ID card dialogs are always built with HIDE_TAG,
     * whatever isShowLicenseAlbum holds.
     */
    private void showIdCardFaceDialog() {
        type = BUSINESS_FACE;
        if (null == faceDialog) {
            faceDialog = new LegalizePhotoDialog(getContext(), "上传身份证正面照", R.drawable.shop_bg_id_front, LegalizePhotoDialog.HIDE_TAG);
            faceDialog.setSelectListener(new LegalizePhotoDialog.SelectListener() {
                @Override
                public void onTake() {
                    photoHelper.takePhoto();
                }

                @Override
                public void onPick() {
                    photoHelper.pickAlbum();
                }
            });
        }
        if (!faceDialog.isShowing()) {
            photoHelper.clearList();
            faceDialog.show();
        }
    }

    /**
     * Sets type to BUSINESS_BG so the next photo result goes to the ID card back image.
     */
    private void showIdCardBgDialog() {
        type = BUSINESS_BG;
        if (null == bgDialog) {
            bgDialog = new LegalizePhotoDialog(getContext(), "上传身份证反面照", R.drawable.shop_bg_id_after, LegalizePhotoDialog.HIDE_TAG);
            bgDialog.setSelectListener(new LegalizePhotoDialog.SelectListener() {
                @Override
                public void onTake() {
                    photoHelper.takePhoto();
                }

                @Override
                public void onPick() {
                    photoHelper.pickAlbum();
                }
            });
        }
        if (!bgDialog.isShowing()) {
            photoHelper.clearList();
            bgDialog.show();
        }
    }

    /**
     * Bridges the form view's photo taps to the matching dialog method above, one listener per
     * slot.
     */
    private ShopLegalizeView.DialogListener licenseListener = new ShopLegalizeView.DialogListener() {
        @Override
        public void onClick() {
            showLicenseDialog();
        }
    };
    private ShopLegalizeView.DialogListener idCardFaceListener = new ShopLegalizeView.DialogListener() {
        @Override
        public void onClick() {
            showIdCardFaceDialog();
        }
    };
    private ShopLegalizeView.DialogListener idCardBgListener = new ShopLegalizeView.DialogListener() {
        @Override
        public void onClick() {
            showIdCardBgDialog();
        }
    };

    /**
     * A null argument changes nothing. verifyState must be non-null, because a switch on a String
     * dereferences it and would throw.
     */
    public void setData(ShopLegalizeViewObject data) {
        if (null != data) {
            isShowLicenseAlbum = data.isShowLicenseAlbum;
            // Case "0" shows the status banner with the reject reason and hides submit. Case "1"
            // disables the form and hides submit. Case "2" shows submit, the protocol row
            // pre-checked and a formatted rejection message. Any other value shows the
            // fresh-application layout with the purchase-market option.
            switch (data.verifyState) {
                case "0":
                    shopLegalizeView.hideSalesmanPhone();
                    tvLegalizeSubmit.setVisibility(View.GONE);
                    rlShopStatus.setVisibility(View.VISIBLE);
                    tvShopStatus.setText(data.rejectReason);
                    shopLegalizeView.hideSelectAddressArrow(true);
                    break;
                case "1":
                    shopLegalizeView.hideSalesmanPhone();
                    tvLegalizeSubmit.setVisibility(View.GONE);
                    shopLegalizeView.setEnable(false);
                    break;
                case "2":
                    shopLegalizeView.hideSalesmanPhone();
                    tvLegalizeSubmit.setVisibility(View.VISIBLE);
                    rlShopStatus.setVisibility(View.VISIBLE);
                    llProtocolRoot.setVisibility(View.VISIBLE);
                    cbAgreeProtocolOrNot.setChecked(true);
                    tvShopStatus.setText(String.format(Locale.getDefault(), "您的申请未审核通过原因：“%s”如需了解更多详情请致电示例客服", data.rejectReason));
                    tipCanClick = true;
                    break;
                default:
                    cloudPrivilegeView.setVisibility(View.VISIBLE);
                    tvLegalizeSubmit.setVisibility(View.VISIBLE);
                    rlOpenCertification.setVisibility(View.VISIBLE);
                    llProtocolRoot.setVisibility(View.VISIBLE);
                    llCloudProtocolRoot.setVisibility(View.GONE);
                    rlShopStatus.setVisibility(View.GONE);
                    break;
            }
            // Only the "1" state offers the apply-for-update row, and only when canModify is true.
            if (TextUtils.equals("1", data.verifyState)) {
                if (data.canModify) {
                    llApplyForUpdate.setVisibility(View.VISIBLE);
                    // For shopType "2" the person button is hidden and its label is copied onto
                    // the enterprise button, so a single button with that text remains.
                    if (TextUtils.equals("2", data.shopType)) {
                        tvApplyForUpdate.setVisibility(View.GONE);
                        tvApplyForEnterprise.setText(tvApplyForUpdate.getText());
                    }
                } else {
                    llApplyForUpdate.setVisibility(View.GONE);
                }
            }
            // The form view gets the data last, after the visibility of the surrounding controls
            // has been set.
            shopLegalizeView.setData(data);
        }
    }

    /**
     * Returns null in three cases: when CheckParamsUtil rejects the form, when the app protocol
     * box is unchecked, or when purchase-market is checked without its own protocol agreed. A
     * toast is shown in the two protocol cases.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = CheckParamsUtil.getParams(shopLegalizeView);
        if (params != null) {
            if (!cbAgreeProtocolOrNot.isChecked()) {
                MyToast.show(getContext(), "请先同意《示例小店APP使用协议》");
                return null;
            }
            // 选中开通进货市场时，需上传参数 authtype = 1
            if (cbLegalizeCloud.isChecked()) {
                if (!cbAgreeCloudProtocolOrNot.isChecked()) {
                    MyToast.show(getContext(), "请先同意《示例商城进货市场协议》");
                    return null;
                }
                // Example: both boxes checked and both protocols agreed gives the CheckParamsUtil
                // map plus authtype=1. With purchase-market unchecked, authtype is left out.
                params.put("authtype", "1");
            }
        }
        return params;
    }


    /**
     * Intended for photo results only; if photoHelper does not claim the request, it is passed on
     * to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (photoHelper.onActivityResult(requestCode, resultCode, data)) {
            ArrayList<String> photoList = photoHelper.getImgPath();
            // Only the first returned path is used, and an empty or null list is ignored.
            if (null != photoList && photoList.size() > 0) {
                String path = photoList.get(0);
                // Each result gets a new file name from the current time in milliseconds. For
                // example, 12345 gives the cache directory followed by "12345.jpg", so earlier
                // compressed images are not overwritten.
                String cachePath = photoHelper.getCacheDir() + System.currentTimeMillis() + ".jpg";
                // The compressed copy, not the original, is what both the image view and the host
                // receive.
                ImageCompress.compress(path, cachePath, 1500, 80);
                // Example: after showIdCardBgDialog sets type to 3, the path goes to setIvIdCardBg
                // and onSelectBusinessPhotoBg.
                switch (type) {
                    case LICENSE:
                        shopLegalizeView.setIvLicenseImage(cachePath);
                        iShopFragmentView.onSelectLicensePhoto(cachePath);
                        break;
                    case BUSINESS_FACE:
                        shopLegalizeView.setIvIdCardFace(cachePath);
                        iShopFragmentView.onSelectBusinessPhotoFace(cachePath);
                        break;
                    case BUSINESS_BG:
                        shopLegalizeView.setIvIdCardBg(cachePath);
                        iShopFragmentView.onSelectBusinessPhotoBg(cachePath);
                        break;
                    default:
                        break;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Drops the helper's cropped images and releases the host and dialog references. Dialogs are
     * rebuilt lazily if the fragment is attached again, and onAttach creates a new PhotoHelper.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (null != photoHelper) {
            photoHelper.deleteAllCropImage();
            photoHelper = null;
        }
        iShopFragmentView = null;
        licenseDialog = null;
        faceDialog = null;
        bgDialog = null;
    }

}

/*
 * Screen for requesting a change to a shop's verification details, built around a ShopLegalizeView
 * form with slots for a business licence photo and both sides of an ID card. Tapping a slot
 * records it in type, opens one shared photo dialog and hands camera or album selection to
 * PhotoHelper. The result comes back in onActivityResult, is compressed into the cache directory,
 * shown in the slot and passed to the presenter. The presenter drives the rest through the view
 * interface: tip text, personal or company layout, the album flag, reading the form and the
 * protocol box, and submit.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvirel.baseframework.photo.common.PhotoHelper;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.ImageCompress;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.presenter.ChangeShopLegalizePresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.dailog.LegalizePhotoDialog;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IChangeShopLegalizeView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils.CallUtil;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.ShopLegalizeView;

import java.util.ArrayList;

public class ChangeShopLegalizeActivity extends SellerCommonActivity<ChangeShopLegalizePresenter> implements IChangeShopLegalizeView, View.OnClickListener {
    private TextView tvLegalizeChangeTip;
    private ShopLegalizeView slvChangeInfo;
    private CheckBox cbAgreeProtocolOrNot;
    private TextView tvLegalizeProtocol;
    private TextView tvLegalizeSubmit;
    /**
     * Slot awaiting a photo: 0 before any tap, otherwise LICENSE, IDCARD_FACE or IDCARD_BG.
     * onActivityResult switches on it, and 0 falls to the default branch, so the photo is not
     * applied.
     */
    private int type = 0;
    private final int LICENSE = 1;
    private final int IDCARD_FACE = 2;
    private final int IDCARD_BG = 3;
    /**
     * Created on the first showPhotoSelect call and reused afterwards, so the album mode chosen
     * then stays for the life of the activity.
     */
    private LegalizePhotoDialog dialog;
    private PhotoHelper photoHelper;
    /**
     * Album flag set by the presenter; only the string "1" turns the album option on.
     */
    private String isShowLicenseAlbum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every photo listener and onActivityResult use this helper, so it must exist before any
        // slot can be tapped.
        photoHelper = new PhotoHelper(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop_legalize;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "变更申请";
        toolBarModel.rightText = "认证帮助";
    }

    @Override
    protected void onRightToolBarViewClick(View view) {
        JumpUtil.jumpWeb(this, "/m-store/assets/pages/identify-help.html");
    }

    @Override
    public void initView() {
        tvLegalizeChangeTip = (TextView) findViewById(R.id.tv_legalize_change_tip);
        slvChangeInfo = (ShopLegalizeView) findViewById(R.id.slv_change_info);
        cbAgreeProtocolOrNot = (CheckBox) findViewById(R.id.cb_agree_protocol_or_not);
        tvLegalizeProtocol = (TextView) findViewById(R.id.tv_legalize_protocol);
        tvLegalizeSubmit = (TextView) findViewById(R.id.tv_legalize_submit);
        // The change form hides the user type and salesman phone rows of the shared widget.
        slvChangeInfo.hideUserType();
        slvChangeInfo.hideSalesmanPhone();
    }

    @Override
    public void addEvents() {
        tvLegalizeChangeTip.setOnClickListener(this);
        tvLegalizeSubmit.setOnClickListener(this);
        tvLegalizeProtocol.setOnClickListener(this);

        slvChangeInfo.setIdCardBgListener(new ShopLegalizeView.DialogListener() {

            @Override
            public void onClick() {
                type = IDCARD_BG;
                // The ID card slots always pass "0", which hides the album option if this tap is
                // the one that first creates the dialog.
                showPhotoSelect("上传身份证反面照", R.drawable.shop_bg_id_after, "0");
            }
        });

        slvChangeInfo.setIdCardFaceListener(new ShopLegalizeView.DialogListener() {
            @Override
            public void onClick() {
                type = IDCARD_FACE;
                showPhotoSelect("上传身份证正面照", R.drawable.shop_bg_id_front, "0");
            }
        });

        slvChangeInfo.setLicenseDialogListener(new ShopLegalizeView.DialogListener() {
            @Override
            public void onClick() {
                type = LICENSE;
                // isShowLicenseAlbum stays null until the presenter calls setShowAlbum. A null
                // value does not equal "1", so the dialog gets mode 0.
                showPhotoSelect("上传营业执照副本图", R.drawable.shop_ic_license_n, isShowLicenseAlbum);
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v == tvLegalizeChangeTip) {
            CallUtil.showCallDialog(this);
        } else if (v == tvLegalizeSubmit) {
            if (presenter != null) {
                // Submit goes straight to the presenter with no protocol check here; the protocol
                // state is exposed to it through hasCheckedProtocol.
                presenter.submit();
            }
        } else if (v == tvLegalizeProtocol) {
            JumpUtil.jumpWeb(this, "/m-store/assets/pages/help_shiyongxieyi.html");
        }
    }

    /**
     * Builds the dialog once, then only retitles it. For example, tapping the ID face slot first
     * creates a HIDE_TAG dialog, and a later licence tap with isShowLicenseAlbum set to "1" reuses
     * that same dialog, changing only its title and drawable. Take and pick both go to
     * photoHelper, whose result arrives in onActivityResult.
     */
    private void showPhotoSelect(String title, int id, String isShowLicenseAlbum) {
        if (dialog == null) {
            if (TextUtils.equals(isShowLicenseAlbum, "1")) {
                dialog = new LegalizePhotoDialog(this, LegalizePhotoDialog.SHOW_TAG);
            } else {
                dialog = new LegalizePhotoDialog(this, LegalizePhotoDialog.HIDE_TAG);
            }
            dialog.setSelectListener(new LegalizePhotoDialog.SelectListener() {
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
        dialog.setTitleAndDrawable(title, id);
        // Guard so a second tap while the dialog is already open does not call show again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void setShowAlbum(String isShowLicenseAlbum) {
        this.isShowLicenseAlbum = isShowLicenseAlbum;
    }

    @Override
    public void setTip(Spanned spanned) {
        tvLegalizeChangeTip.setText(spanned);
    }

    @Override
    public void setIsPersonal(boolean isPersonal) {
        slvChangeInfo.setCompanyVisible(!isPersonal);
        // The company name divider is hidden in both cases; only the licence divider follows
        // isPersonal.
        slvChangeInfo.vCompanyNameLine.setVisibility(View.GONE);
        slvChangeInfo.vLicenseLine.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
    }

    @Override
    public ShopLegalizeView getShopLegalizeView() {
        return slvChangeInfo;
    }

    @Override
    public boolean hasCheckedProtocol() {
        return cbAgreeProtocolOrNot.isChecked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoHelper returns true only for results it handled; other request codes pass through
        // without effect here.
        if (photoHelper.onActivityResult(requestCode, resultCode, data)) {
            ArrayList<String> photoList = photoHelper.getImgPath();
            // Only the first path is used; an empty or null list, or a missing presenter, leaves
            // the form unchanged.
            if (photoList != null && photoList.size() > 0 && presenter != null) {
                //简单1500尺寸压缩
                String path = photoList.get(0);
                // The millisecond timestamp gives each compressed copy its own file name. The slot
                // and the presenter receive this compressed path, not the original.
                String target = photoHelper.getCacheDir() + System.currentTimeMillis() + ".jpg";
                ImageCompress.compress(path, target, 1500, 80);
                // type still holds the slot tapped before the dialog opened, and it picks which
                // widget image and presenter callback to update.
                switch (type) {
                    case LICENSE: {
                        //1营业执照
                        slvChangeInfo.setIvLicenseImage(target);
                        presenter.onLicensePhoto(target);
                        break;
                    }
                    case IDCARD_FACE: {
                        //2身份证正面
                        slvChangeInfo.setIvIdCardFace(target);
                        presenter.onIdCardFacePhoto(target);
                        break;
                    }
                    case IDCARD_BG: {
                        //3身份证背面
                        slvChangeInfo.setIvIdCardBg(target);
                        presenter.onIdCardBgPhoto(target);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}

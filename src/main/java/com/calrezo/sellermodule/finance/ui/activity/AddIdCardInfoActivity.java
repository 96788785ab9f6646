/*
 * Collects the legal representative's name, ID number and front and back ID card photos. Each side
 * has its own photo dialog, built on first use, which lets the user take a photo or pick one from
 * the album through a shared PhotoHelper. type records which side was requested last, so
 * onActivityResult knows where a returned picture goes. The picture is compressed to a new jpg in
 * the cache directory, shown in place of the prompt, and its path is given to the presenter.
 * Submit calls presenter.onSubmit, and getIdCardName and getIdCardNumber expose the trimmed field
 * text through the view interface.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.photo.common.PhotoHelper;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.ImageCompress;
import com.calrezo.sellermodule.databinding.ActivityAddIdCardInfoBinding;
import com.calrezo.sellermodule.finance.interfaces.IAddIdCardInfoView;
import com.calrezo.sellermodule.finance.presenter.AddIdCardInfoPresenter;
import com.calrezo.sellermodule.finance.viewmodel.AddIdCardInfoViewObj;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.dailog.LegalizePhotoDialog;

import java.util.ArrayList;

/**
 * 添加法人身份证信息
 */

public class AddIdCardInfoActivity extends SellerCommonActivity<AddIdCardInfoPresenter> implements IAddIdCardInfoView, View.OnClickListener {

    /**
     * FACE and BG are the values of type, matched by the switch in onActivityResult.
     */
    private static final int FACE = 1; // 身份证正面照片
    private static final int BG = 2; // 身份证反面照片

    private ActivityAddIdCardInfoBinding binding;
    private LegalizePhotoDialog idFaceDialog;
    private LegalizePhotoDialog idBgDialog;
    private PhotoHelper photoHelper;
    /**
     * 0 means no dialog has been opened yet; a result that arrives then matches neither case and
     * is not placed.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound here, and an empty AddIdCardInfoViewObj is set so layout expressions
        // have an object before setData replaces it.
        binding = (ActivityAddIdCardInfoBinding) getContentBinding(R.layout.activity_add_id_card_info);
        binding.setObj(new AddIdCardInfoViewObj());
        binding.tvIdCardFace.setOnClickListener(this);
        binding.ivIdCardFace.setOnClickListener(this);
        binding.tvIdCardBg.setOnClickListener(this);
        binding.ivIdCardBg.setOnClickListener(this);
        binding.tvAddIdCardSubmit.setOnClickListener(this);
        photoHelper = new PhotoHelper(this);
    }

    @Override
    public void setIdCardNameEnable(boolean enable) {
        // Both enabled and clickable are switched, so a disabled name view also ignores taps.
        binding.tvAddIdCardInfoName.setEnabled(enable);
        binding.tvAddIdCardInfoName.setClickable(enable);
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "添加身份证信息";
    }

    @Override
    public void setData(AddIdCardInfoViewObj obj) {
        binding.setObj(obj);
    }

    @Override
    public void onClick(View v) {
        // The prompt text and the image of each side open the same dialog, so tapping a shown
        // photo lets the user replace it.
        if (v == binding.tvIdCardFace || v == binding.ivIdCardFace) {
            showIdCardFaceDialog();
        } else if (v == binding.tvIdCardBg || v == binding.ivIdCardBg) {
            showIdCardBgDialog();
        } else if (v == binding.tvAddIdCardSubmit) {
            presenter.onSubmit();
        }
    }

    @Override
    public String getIdCardName() {
        return binding.tvAddIdCardInfoName.getText().toString().trim();
    }

    @Override
    public String getIdCardNumber() {
        return binding.etBusinessIdCard.getText().toString().trim();
    }

    /**
     * 显示上传法人身份证正面照(对话框)
     */
    private void showIdCardFaceDialog() {
        // type is set before the dialog shows; whichever side was opened last decides where the
        // next photo result lands.
        type = FACE;
        if (idFaceDialog == null) {
            // Built once and reused; both choices go to the shared photoHelper, and only type
            // tells the two sides apart.
            idFaceDialog = new LegalizePhotoDialog(this, "上传身份证正面照", R.drawable.shop_bg_id_front, 0);
            idFaceDialog.setSelectListener(new LegalizePhotoDialog.SelectListener() {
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

        if (!idFaceDialog.isShowing()) {
            // The list is cleared before each showing because onActivityResult reads only the
            // first path from getImgPath.
            photoHelper.clearList();
            idFaceDialog.show();
        }
    }

    /**
     * 显示上传法人身份证反面照(对话框)
     */
    private void showIdCardBgDialog() {
        type = BG;
        if (idBgDialog == null) {
            idBgDialog = new LegalizePhotoDialog(getContext(), "上传身份证反面照", R.drawable.shop_bg_id_after, 0);
            idBgDialog.setSelectListener(new LegalizePhotoDialog.SelectListener() {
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
        // As for the front side, the list is cleared only when the dialog is not already visible.
        if (!idBgDialog.isShowing()) {
            photoHelper.clearList();
            idBgDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that PhotoHelper does not handle fall through to the default handling.
        if (photoHelper.onActivityResult(requestCode, resultCode, data)) {
            ArrayList<String> photoList = photoHelper.getImgPath();
            // A null or empty path list leaves the screen unchanged.
            if (photoList != null && photoList.size() > 0) {
                String path = photoList.get(0);
                // Each result gets a new timestamped file name, so a second pick for one side does
                // not overwrite the file that the first pick shows.
                String targetPath = photoHelper.getCacheDir() + System.currentTimeMillis() + ".jpg";
                // Only the compressed copy at targetPath is displayed and passed to the presenter;
                // the picked file at path is left as it is.
                ImageCompress.compress(path, targetPath, 1500, 80);
                switch (type) {
                    case FACE://身份证正面
                        // The prompt is hidden and the image shown, so the photo takes the
                        // prompt's place.
                        binding.tvIdCardFace.setVisibility(View.GONE);
                        binding.ivIdCardFace.setVisibility(View.VISIBLE);
                        Glide.with(this).load(targetPath).into(binding.ivIdCardFace);
                        presenter.onSelectFacePhoto(targetPath);
                        break;
                    case BG://身份证背面照片
                        binding.tvIdCardBg.setVisibility(View.GONE);
                        binding.ivIdCardBg.setVisibility(View.VISIBLE);
                        Glide.with(this).load(targetPath).into(binding.ivIdCardBg);
                        presenter.onSelectBgPhoto(targetPath);
                        break;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

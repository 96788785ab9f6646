/*
 * Screen for composing a new ad: the seller picks an image, types a title against a counter out of
 * 20 and chooses a link, then taps the toolbar's right button to have the presenter publish. The
 * image is chosen through SelectPhotoDialog and activity results, and the link through
 * AddLinkDialog. A goods link can also arrive as a bridge notification, whose JSON is handed to
 * the presenter. The presenter pushes link choices in through setTagLink and setGoodsLink, and
 * getAdImgUrl and getAdTitle expose the form's current values.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.ad.model.entity.AdverGoodsInfoEntity;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.GoodsEventBus;
import com.calrezo.sellermodule.shopsetting.ad.presenter.AddAdPresenter;
import com.calrezo.sellermodule.shopsetting.ad.view.dialog.AddLinkDialog;
import com.calrezo.sellermodule.shopsetting.ad.view.dialog.SelectPhotoDialog;
import com.calrezo.sellermodule.shopsetting.ad.view.interfaces.IAddAdView;

import java.util.List;

public class AddAdActivity extends SellerCommonActivity<AddAdPresenter> implements IAddAdView {
    /**
     * Notification name this screen subscribes to in initView; payloads posted under it are parsed
     * into GoodsEventBus in onReceiveNotification.
     */
    private final String H5_REFRESH_EVENT_KEY = "addGoodsLinkNotification";
    private ImageView ivAddAdImg;
    private SelectPhotoDialog imgDialog;
    private AddLinkDialog linkDialog;
    private EditText etAddAdTitle;
    private ImageView ivLinkImg;
    private TextView tvChangeAdLink;
    private TextView tvLinkName;
    private TextView tvLinkPrice;
    private TextView tvLinkClassify;
    private TextView tvEtAddTitleCount;

    /**
     * Image address kept for submission; both setAdImg and setAdImgUrl write it and getAdImgUrl
     * returns it, so it stays null until one of them runs.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ad;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "添加广告";
        toolBarModel.rightText = "发布";
    }


    /**
     * Binds the form views, subscribes to the notification key so onReceiveNotification can fire,
     * and draws the counter as "(0/20)" before any typing.
     */
    @Override
    public void initView() {
        ivAddAdImg = (ImageView) findViewById(R.id.iv_add_ad_img);
        etAddAdTitle = (EditText) findViewById(R.id.et_add_ad_title);
        tvEtAddTitleCount = (TextView) findViewById(R.id.tv_et_add_title_count);
        ivLinkImg = (ImageView) findViewById(R.id.iv_link_img);
        tvLinkName = (TextView) findViewById(R.id.tv_link_name);
        tvLinkPrice = (TextView) findViewById(R.id.tv_link_price);
        tvLinkClassify = (TextView) findViewById(R.id.tv_link_classify);
        tvChangeAdLink = (TextView) findViewById(R.id.tv_change_ad_link);
        NotificationAddObserverParams notificationAddObserverParams = new NotificationAddObserverParams(H5_REFRESH_EVENT_KEY, "", "");
        addNotificationObserver(notificationAddObserverParams);
        setCount(0);
    }

    @Override
    public void addEvents() {
        ivAddAdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog();
            }
        });

        tvChangeAdLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLinkDialog();
            }
        });

        etAddAdTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the field's whole current text rather than using the callback arguments,
                // so pasting and deleting both give the full length.
                setCount(etAddAdTitle.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The right toolbar button starts publishing; the null check ignores the tap if no
        // presenter is attached.
        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null)
                    presenter.publish();
            }
        });
    }

    /**
     * Used after the crop flow: stores the path for submission and also displays it with Glide,
     * whereas setAdImgUrl only stores it.
     */
    @Override
    public void setAdImg(String adImg) {
        url = adImg;
        Glide.with(this).load(adImg).into(ivAddAdImg);
    }

    @Override
    public void setAdImgUrl(String adImg) {
        url = adImg;
    }

    @Override
    public String getAdImgUrl() {
        return url;
    }

    @Override
    public void setAdTitle(String adTitle) {
        etAddAdTitle.setText(adTitle);
        // Null still reaches setText but is kept away from setSelection, which needs a length.
        if (adTitle != null)
            etAddAdTitle.setSelection(adTitle.length());//将光标移至文字末尾
    }

    @Override
    public String getAdTitle() {
        // Newlines are removed before trimming, so "  Big sale\nnow " comes back as "Big salenow".
        return etAddAdTitle.getText().toString().replace("\n", "").trim();
    }

    @Override
    public void setTagLink(String tagName) {
        // An empty or null name leaves the current link display untouched; otherwise the link area
        // switches to the category-name layout and the goods image, name and price are hidden.
        if (!TextUtils.isEmpty(tagName)) {
            tvLinkClassify.setVisibility(View.VISIBLE);
            ivLinkImg.setVisibility(View.GONE);
            tvLinkName.setVisibility(View.GONE);
            tvLinkPrice.setVisibility(View.GONE);
            tvLinkClassify.setText(tagName);
            tvChangeAdLink.setText("更换链接");
        }
    }

    @Override
    public void setGoodsLink(AdverGoodsInfoEntity adverGoodsInfoEntity) {
        // Mirror of setTagLink: a non-null goods entity switches to the image, name and price
        // layout and hides the category text, while null changes nothing.
        if (adverGoodsInfoEntity != null) {
            tvLinkClassify.setVisibility(View.GONE);
            ivLinkImg.setVisibility(View.VISIBLE);
            tvLinkName.setVisibility(View.VISIBLE);
            tvLinkPrice.setVisibility(View.VISIBLE);
            Glide.with(this).load(adverGoodsInfoEntity.getLogoUrl()).into(ivLinkImg);
            tvLinkName.setText(adverGoodsInfoEntity.getGoodsName());
            tvLinkPrice.setText(adverGoodsInfoEntity.getGoodsPrice());
            tvChangeAdLink.setText("更换链接");
        }
    }

    /**
     * The dialog is created once and reused, so onActivityResult consults the same instance;
     * tapping again while it is open does nothing.
     */
    private void showImageDialog() {
        if (imgDialog == null) {
            imgDialog = new SelectPhotoDialog(this);
        }
        if (!imgDialog.isShowing()) {
            imgDialog.show();
        }
    }

    /**
     * Same create-once, single-instance pattern as the image dialog.
     */
    private void showLinkDialog() {
        if (linkDialog == null) {
            linkDialog = new AddLinkDialog(this);
        }
        if (!linkDialog.isShowing()) {
            linkDialog.show();
        }
    }

    /**
     * Without an image dialog there is nothing to consult, so every result goes straight to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imgDialog == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A false return means the dialog did not take the result, and it is checked against the
        // crop request code; a true return leads to the crop call below.
        if (!imgDialog.onActivityResult(requestCode, resultCode, data)) {
            // Only a successful result under code 4371 with a presenter attached takes the first
            // path from the dialog's target list as the ad image; an empty or null list leaves the
            // image as it was. Any other code or result falls through to the superclass.
            if ((requestCode == 4371) && presenter != null && resultCode == RESULT_OK) {
                List<String> list = imgDialog.getTargetList();
                if (list != null && list.size() > 0) {
                    setAdImg(list.get(0));
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // The crop size is the ad image view's pixel width and height at this moment. This
            // branch runs whatever the resultCode is.
            imgDialog.cropImage(ivAddAdImg.getWidth(), ivAddAdImg.getHeight(), 4371);
        }
    }

    /**
     * Renders the counter as "(n/20)" with only the digits coloured: for 7 the text is "(7/20)"
     * and the span covers indexes 1 to 2; for 15 it is "(15/20)" and covers 1 to 3, skipping the
     * opening parenthesis.
     */
    private void setCount(int length) {
        SpannableString ss = new SpannableString("(" + length + "/20)");
        ForegroundColorSpan span = new ForegroundColorSpan(0xFF066B89);
        ss.setSpan(span, 1, String.valueOf(length).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvEtAddTitleCount.setText(ss);
    }

    @Override
    protected void onReceiveNotification(final BridgeHandlerParam bridgeHandlerParam, final NotificationPostObserverParams notificationPostObserverParams, NotificationAddObserverParams notificationAddObserverParams) {
        super.onReceiveNotification(bridgeHandlerParam, notificationPostObserverParams, notificationAddObserverParams);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing and the presenter call are posted with runOnUiThread, so the presenter
                // may update views from them; the userInfo JSON is mapped onto GoodsEventBus.
                GoodsEventBus notification = JsonUtils.parseJson(notificationPostObserverParams.getUserInfo(), GoodsEventBus.class);
                if (presenter != null) {
                    presenter.receiverGoodsLink(notification);
                }
            }
        });
    }
}

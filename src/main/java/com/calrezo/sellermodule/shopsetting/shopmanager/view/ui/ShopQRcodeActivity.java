/*
 * Shows a shop's QR code card and hands taps on its two buttons to ShopQRcodePresenter, whose
 * handleBundle is called once in onCreate. setShopQRcode turns a URL into a code bitmap kept in a
 * field. drawShopLogo overlays a logo onto that stored bitmap, so it depends on setShopQRcode
 * having run first. getQRCodeBitmap returns a snapshot of the whole card layout, or the logo
 * version when no snapshot is available. onDestroy recycles these bitmaps.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.utils.QRcodeUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.order.utils.BitmapUtils;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.ShopQRcodePresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopQRcodeView;

/**
 * 店铺二维码页面
 */
public class ShopQRcodeActivity extends SellerCommonActivity<ShopQRcodePresenter> implements IShopQRcodeView, View.OnClickListener {
    private LinearLayout qrcodeDrawable;
    private ImageView ivQrShopLogo;
    private TextView tvQrShopName;
    private ImageView ivQrCode;
    private TextView tvQrSendToFriends;
    private TextView tvQrSaveLocal;

    /**
     * The plain generated code from setShopQRcode, used as the base for the logo overlay.
     */
    private Bitmap bitmap;
    /**
     * The code with the logo drawn on it, produced by drawShopLogo. It is also the fallback result
     * of getQRCodeBitmap.
     */
    private Bitmap bitmapWithLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle handling runs after super.onCreate and is skipped when there is no presenter.
        if (presenter != null) {
            presenter.handleBundle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_qrcode_label);
        // Opaque ARGB colours: dark grey title text on a light grey toolbar.
        toolbarBinding.tbCenterTv.setTextColor(0xFF333333);
        toolbarBinding.getRoot().setBackgroundColor(0xFFF2F2F2);
        toolBarModel.leftImageRes = R.drawable.common_nav_btn_back;
        toolBarModel.bottomLineVisible = true;
    }

    @Override
    public void initView() {
        qrcodeDrawable = (LinearLayout) findViewById(R.id.ll_qr_code_drawable);
        ivQrShopLogo = (ImageView) findViewById(R.id.iv_qr_shop_logo);
        tvQrShopName = (TextView) findViewById(R.id.tv_qr_shop_name);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        tvQrSendToFriends = (TextView) findViewById(R.id.tv_qr_send_to_friends);
        tvQrSaveLocal = (TextView) findViewById(R.id.tv_qr_save_local);
    }

    @Override
    public void addEvents() {
        tvQrSendToFriends.setOnClickListener(this);
        tvQrSaveLocal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            if (v == tvQrSendToFriends) {
                presenter.clickSendToFriend();
            } else if (v == tvQrSaveLocal) {
                presenter.clickSaveLocal();
            }
        }
    }

    @Override
    public void setShopLogo(String url) {
        Glide.with(this).load(url).error(R.drawable.common_ic_logo_n).into(ivQrShopLogo);
    }

    @Override
    public void setShopName(String name) {
        tvQrShopName.setText(name);
    }

    @Override
    public void setShopId(String shopId) {

    }

    /**
     * The generated code is kept in the field because drawShopLogo draws the logo onto it. An empty
     * URL, or a failure while generating, leaves the image unchanged.
     */
    @Override
    public void setShopQRcode(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                bitmap = QRcodeUtils.createQRCode(url, 540);
                ivQrCode.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Bitmap getQRCodeBitmap() {
        // The snapshot covers the whole ll_qr_code_drawable layout, so the logo and shop name are
        // captured together with the code. When the drawing cache yields null, the logo-overlaid
        // code is returned instead, and that is itself null before drawShopLogo has run.
        qrcodeDrawable.setDrawingCacheEnabled(true);
        Bitmap bitmap = qrcodeDrawable.getDrawingCache();
        if (bitmap == null) {
            bitmap = bitmapWithLogo;
        }
        return bitmap;
    }

    @Override
    public void drawShopLogo(Bitmap bitmap) {
        // The parameter shadows the field: this.bitmap is the generated code, and bitmap is the
        // logo placed onto it.
        bitmapWithLogo = BitmapUtils.qrcodeAddLogo(this.bitmap, bitmap);
        // The image view is updated through runOnUiThread, so drawShopLogo can be called from a
        // background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivQrCode.setImageBitmap(bitmapWithLogo);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the card snapshot and both stored bitmaps, then the bitmap held by the QR image
        // view. That view's drawable is cast to BitmapDrawable and detached with setCallback(null)
        // before its bitmap is recycled.
        qrcodeDrawable.destroyDrawingCache();
        if (bitmap != null) bitmap.recycle();
        if(bitmapWithLogo!=null) bitmapWithLogo.recycle();
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ivQrCode.getDrawable();
        ivQrCode.setBackgroundResource(0);
        if (bitmapDrawable != null) {
            bitmapDrawable.setCallback(null);
            bitmapDrawable.getBitmap().recycle();
        }
    }
}

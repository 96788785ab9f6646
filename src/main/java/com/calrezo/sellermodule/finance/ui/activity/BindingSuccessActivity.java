/*
 * Shows the bind-success confirmation, with an optional advertisement image taken from a URL that
 * callBack stores. addEvents calls presenter.eventBusFinish.
 */
package com.calrezo.sellermodule.finance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.interfaces.IBindingSuccessView;
import com.calrezo.sellermodule.finance.presenter.BindingSuccessPresenter;

/**
 * 绑定成功
 */

public class BindingSuccessActivity extends SellerCommonActivity<BindingSuccessPresenter> implements IBindingSuccessView{

    private ImageView iv_advertisement;

    /**
     * Written only by callBack and read only in initView.
     */
    private String url ;
    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.finance_binding_success) ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_binding_success;
    }

    @Override
    public void initView() {
        iv_advertisement = (ImageView) findViewById(R.id.iv_advertisement);
        // The image loads only if callBack has already run when initView is called; a later
        // callBack just stores the URL, and the view keeps its layout visibility.
        if (!TextUtils.isEmpty(url)){
            iv_advertisement.setVisibility(View.VISIBLE);
            // All versions are disk-cached, the image is center-cropped, the placeholder shows
            // until it loads, and then it cross-fades in.
            Glide.with(this)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.drawable.account_kiting_logo_jianshe)
                    .crossFade()
                    .into(iv_advertisement);
        }
    }

    @Override
    public void addEvents() {
        presenter.eventBusFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void callBack(String url) {
        this.url = url ;
    }

}

/*
 * Shows a shop template's preview in a WebView and lets the seller switch the shop to that
 * template. The presenter delivers the template through callBack, together with the code of the
 * template currently in use. The enable button is then restyled as either "in use" or "enable".
 * Tapping enable asks the presenter to make the request; after that, finishView closes the page
 * with a delay.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.NetProgressUtil;
import com.calrezo.sellermodule.order.utils.LoadWebViewUtils;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.SampleTemplatePresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.ISampleTemplateView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

/**
 * Description:样板详情页面
 */
public class SampleTemplateActivity extends SellerCommonActivity<SampleTemplatePresenter> implements ISampleTemplateView,View.OnClickListener{
    private TextView tv_enable;
    /**
     * Shares netProgressBar with this activity, so page loading and network requests use the same
     * progress indicator.
     */
    private LoadWebViewUtils mLoadWebViewUtils;
    private WebView webView;
    private TextView tv_preview;
    private NetProgressBar netProgressBar;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_template_label);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sample_template;
    }

    @Override
    public void initView() {
        netProgressBar = new NetProgressBar(this);
        webView = (WebView) findViewById(R.id.webView);
        tv_enable = (TextView) findViewById(R.id.tv_enable);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        mLoadWebViewUtils = new LoadWebViewUtils(this,netProgressBar);
    }

    @Override
    public void addEvents() {
        tv_enable.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        NetProgressUtil.show(netProgressBar);
    }

    @Override
    public void hideLoading() {
        NetProgressUtil.dismiss(netProgressBar);
    }

    @Override
    public void finishView() {
          // The page closes two seconds after the call, not immediately.
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  finish();
              }
          },2000);
    }

    /**
     * 获取网络请求回来的结果
     * @param object 请求模板实体
     * @param code 当前模板code
     */
    @Override
    public void callBack(ShopTemplateObject object, String code) {
        // A null template leaves the WebView and button untouched.
        if(null!=object){
            mLoadWebViewUtils.loadWebViiewFile(webView,object.getPreviewUrl());
            // When the delivered template matches the current code, the button becomes a grey,
            // non-clickable "in use" label. Otherwise it is a clickable enable button.
            if(TextUtils.equals(code,object.getCode())){
                tv_enable.setText("正在使用");
                tv_enable.setBackgroundResource(R.drawable.button_f2f2f2_select);
                tv_enable.setTextColor(getResources().getColor(R.color.Seller_333333));
                tv_enable.setClickable(false);
            }else{
                tv_enable.setText("启用该模版");
                tv_enable.setBackgroundResource(R.drawable.button_066b89_select);
                tv_enable.setTextColor(getResources().getColor(R.color.Seller_FFFFFF));
                tv_enable.setClickable(true);
            }
        }
    }

    /**
     * 更换为使用模板成功-进行吐司提示
     * @param msg 提示内容
     */
    @Override
    public void showSuccessToast(String msg) {
        MyToast.show(this,msg);
    }

    /**
     * 启用或者预览模板,各自进行事件处理
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==tv_enable.getId()){
            // Enabling goes through the presenter, which handles the request and later calls
            // showSuccessToast or finishView.
            presenter.networkRequest();
        }else if(v.getId() == tv_preview.getId()){

        }
    }
}

/*
 * Gives SelectDialog two link choices. The first opens ClassificationActivity to pick a category
 * link. The second opens WebActivity on the goods-link web page, passing in its bundle the address
 * FinanceNetWork.webUrl builds from H5_URL.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.dialog;

import android.content.Context;
import android.os.Bundle;

import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;
import com.calrezo.sellermodule.shopsetting.ad.view.ui.ClassificationActivity;

/**
 * Function:添加链接
 */
public class AddLinkDialog extends SelectDialog {

    /**
     * Recreated on every second-option tap, so no extras carry over from an earlier tap.
     */
    private Bundle bundle;
    /**
     * Relative page path; FinanceNetWork.webUrl turns it into the address WebActivity receives.
     */
    private static final String H5_URL = "/m-store/assets/pages/addItems/add-googs-link.html";

    public AddLinkDialog(Context context) {
        super(context);
    }

    @Override
    public String getOne() {
        return "添加分类链接";
    }

    @Override
    public String getTwo() {
        return "添加商品链接";
    }

    @Override
    public void clickOne() {
        //添加分类链接
        SearchUtils.jump(getContext(),ClassificationActivity.class.getName());
    }

    @Override
    public void clickTwo() {
        //添加商品链接
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(H5_URL));
        SearchUtils.jump(getContext(),WebActivity.class.getName(),bundle);
    }
}

/*
 * View contract the template presenter drives: loading from LoadingView, toasts, the pager pages,
 * scrolling to a page, and the commit button's enabled state and label.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.sellermodule.common.view.interfaces.LoadingView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateViewObject;

import java.util.List;

public interface IChooseTemplateView extends LoadingView {

    void showToast(String msg);

    void showTemplate(List<ShopTemplateViewObject> shopTemplateViewObjectList);

    void smoothScroll(int index);

    void showInUse(boolean b, String text);
}

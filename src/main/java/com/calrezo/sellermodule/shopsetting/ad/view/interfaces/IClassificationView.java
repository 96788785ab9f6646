/*
 * View contract with loading support, through which the category presenter hands over the list of
 * categories to display.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.interfaces;

import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;
import com.calrezo.sellermodule.shopsetting.ad.model.viewmodel.ClassificationVM;

import java.util.List;

public interface IClassificationView extends LoadingCommonView {
    void callBack(List<ClassificationVM> tagLinks);
}

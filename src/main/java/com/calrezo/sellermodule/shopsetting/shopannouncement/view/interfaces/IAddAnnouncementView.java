/*
 * View contract for the add-announcement screen; it lets the presenter read the entered text.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IAddAnnouncementView extends ISellerCommonView {
    String getAnnouncementContent();
}

/*
 * View contract the announcement list presenter drives: it toggles the empty page and hands over
 * the shown and hidden lists together.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shopannouncement.model.AnnouncementEntity;

import java.util.List;

public interface IShopAnnouncementView extends ISellerCommonView {
    void setBlankPage(boolean show);

    void setAnnouncementList(List<AnnouncementEntity> showList, List<AnnouncementEntity> hideList);
}

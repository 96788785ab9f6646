/*
 * Screen contract for the first-listing page: along with the common view calls, it receives the
 * loaded data to display.
 */
package com.calrezo.sellermodule.start.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.start.model.entities.FirstPutawayEntity;

public interface FirstPutawayView extends ISellerCommonView {

    void  filledData(FirstPutawayEntity firstPutawayEntity);

}

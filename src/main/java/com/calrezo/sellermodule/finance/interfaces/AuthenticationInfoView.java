/*
 * View contract for the authentication details screen; a presenter hands the fetched
 * AuthenticationInfoEntity to setAuthenticationInfo.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.finance.viewmodel.AuthenticationInfoEntity;

public interface AuthenticationInfoView extends ISellerCommonView {
    void setAuthenticationInfo(AuthenticationInfoEntity authenticationInfoEntity);
}

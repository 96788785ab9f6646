/*
 * Outcomes reported after matching a QR code: error, already activated, no match, first publish.
 */
package com.calrezo.sellermodule.scancode.view;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface QRCodeView extends ISellerCommonView {
    void error();
    void qrCodeActivatedDialog(String msg);
    void notMatch();
    void firstPublish();
}

/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

public interface ICloudLegalizeView {
}

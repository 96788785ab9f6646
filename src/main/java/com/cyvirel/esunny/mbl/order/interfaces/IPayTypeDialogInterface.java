/*
 * A single callback that returns an untyped Object result from a pay-type dialog.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

public interface IPayTypeDialogInterface {
	void payTypeDialogCallBack(Object obj);
}

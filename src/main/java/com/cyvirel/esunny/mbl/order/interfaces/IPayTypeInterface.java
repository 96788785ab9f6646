/*
 * A single callback that reports the chosen pay-type item as an int flag.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

public interface IPayTypeInterface {
	void payTypeItemCallBack(int flag);
}

/*
 * View contract that adds no members beyond those MvpView declares.
 */
package com.calrezo.cloudshopmodule.customerservice.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface IReturnView extends MvpView {
}

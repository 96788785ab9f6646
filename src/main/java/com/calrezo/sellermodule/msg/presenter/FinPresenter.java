/*
 * Declares an empty class with no fields or methods.
 */
package com.calrezo.sellermodule.msg.presenter;

public class FinPresenter {
}

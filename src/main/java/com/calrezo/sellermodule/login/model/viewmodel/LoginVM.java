/*
 * Holds no fields or methods, so it carries no login state.
 */
package com.calrezo.sellermodule.login.model.viewmodel;

public class LoginVM {
}

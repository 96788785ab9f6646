/*
 * Declares an empty public class with no fields or methods.
 */
package com.calrezo.sellermodule.finance.financeutils;

public class sadsafasdf {

}

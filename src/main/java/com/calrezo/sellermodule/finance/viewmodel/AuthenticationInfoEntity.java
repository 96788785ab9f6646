/*
 * Plain holder of four public string fields with no logic; all start null.
 */
package com.calrezo.sellermodule.finance.viewmodel;

public class AuthenticationInfoEntity {

    public String operatorsCard;
    public String operatorsCardUrl;
    public String operatorsCardNegativeUrl;
    public String connectPerson;//联系人
}

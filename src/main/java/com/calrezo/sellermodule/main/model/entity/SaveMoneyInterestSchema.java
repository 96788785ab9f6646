/*
 * Carries four savings-related money figures as public text fields, read and written directly
 * without accessors.
 */
package com.calrezo.sellermodule.main.model.entity;

import java.io.Serializable;

/**
 * 店铺省钱利息
 */

public class SaveMoneyInterestSchema implements Serializable{


    public String maxWithdrawalAmount ;
    public String userSaveMoney ;
    public String monthSaveMoney ;
    public String yearSaveMoney ;
}

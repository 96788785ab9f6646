/*
 * Response model with a list of strings in rslist and a single code string.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ScanBillEntity extends BaseResEntity {

    private static final long serialVersionUID = -2849591689335610935L;

    public ArrayList<String> rslist;
    public String code;

}

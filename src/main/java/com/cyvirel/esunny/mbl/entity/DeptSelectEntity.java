/*
 * Response returned when a department is selected, giving cno, cname, area id and name, and a
 * new-customer-account flag.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 选择部门时返回实体
 *
 */
public class DeptSelectEntity extends BaseResEntity {

    private static final long serialVersionUID = -6613593141869039188L;

    public String cno;
    public String cname;
    public String areaName;
    public String areaId;
    public String isNewCustomerAcount;
}

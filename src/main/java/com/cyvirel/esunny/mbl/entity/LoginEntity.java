/*
 * Login response describing the user, their area and audit state and the session id, plus the
 * departments a sales representative can manage, each with its account sets in eabacVOList.
 * selDept is the chosen department, and isCanbk and isStoreQty read its Y/N flags
 * case-insensitively, so selDept must be set before either of them is called. isSalesman tests
 * isagent against "0".
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 登入返回数据实体
 *
 */
public class LoginEntity extends BaseResEntity {


    private static final long serialVersionUID = 6572247939293675858L;
    public String fullname;
    public String isagent;//是否业务代表
    public String mtel;
    public String jsessionId;
    public String isAuthroized;
    public String areaId;//业务所在区
    public String areaName;//业务所在区   名称
    public String auditStatus;//审核状态
    public String isNewCustomerAcount;//是否是新客户用户

    /**
     * 业务代表能管理的部门
     */
    public ArrayList<PDept> pdeptList;

    /**
     * 业务代表选择的部门
     */
    public PDept selDept;

    public interface CanbkType {
        String CANBKTYPE_BYCT = "byContract";
        String CANBKTYPE_BYSD = "bySDProduct";
    }

    /**
     * Prints the login fields except isNewCustomerAcount; PDept defines no toString, so selDept
     * and each list entry print in the default Object form.
     */
    @Override
    public String toString() {
        return "LoginEntity{" +
                "fullname='" + fullname + '\'' +
                ", isagent='" + isagent + '\'' +
                ", mtel='" + mtel + '\'' +
                ", jsessionId='" + jsessionId + '\'' +
                ", isAuthroized='" + isAuthroized + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", selDept=" + selDept +
                ", pdeptList=" + pdeptList +
                '}';
    }
    /**
     * True only when isagent is exactly "0"; null or any other value gives false.
     */
    public  boolean isSalesman() {
        return "0".equals(isagent);
    }


    /**
     * 当业务代表管理的部门数为1，并且这个部门对应的帐套数也为1的情况
     * （第一个部门没有帐套时也返回 true）
     */
    public boolean isSingleDeptAndSingleEabaC() {

        // A null or empty list gives false. Only the first department's account sets are checked:
        // if it has none, the result is true even when several departments exist. Example: two
        // departments whose first has no account sets gives true, while one department with two
        // account sets gives false.
        if (pdeptList != null && pdeptList.size() > 0) {
            PDept pDeptMO = pdeptList.get(0);
            if (pDeptMO.eabacVOList == null || pDeptMO.eabacVOList.isEmpty()) {
                return true;
            }
            boolean isSingleDept = pdeptList.size() == 1;
            boolean isSingleEabaC = pDeptMO.eabacVOList.size() == 1;
            return isSingleDept && isSingleEabaC;
        }
        return false;
    }

    /**
     * 是否可以退货
     */
    public boolean isCanbk() {
        // Throws NullPointerException when selDept is null; a null canrbk gives false.
        return "Y".equalsIgnoreCase(selDept.canrbk);
    }

    public boolean isStoreQty() {
        // Same rule as isCanbk: selDept must be non-null, and a null isstoreqty gives false.
        return "Y".equalsIgnoreCase(selDept.isstoreqty);
    }


    /**
     * One department in pdeptList or selDept; selEabac and eabacVOList hold EabaC entries
     * belonging to it.
     */
    public class PDept {
        public String dname;
        public int deptno;
        public String scanbill;
        public String canrbk;//是否可退货
        public String canrbktype;//可退货类型
        public EabaC selEabac;
        public String isstoreqty;//是否可以仓管扫描验货              Y/N
        public int deptId;
        public ArrayList<EabaC> eabacVOList;
        public String areaName;
        public int isRetail;
        public int sys;

        public class EabaC {
            public int city;
            public int district;
            public int province;
            public int deptno;
            public String ccode;
            public String shiptype;
            public int soltd;
            public int cno;
            public String cnames;
            public String cname;
            public String isShowDebit;
            public String sts;
            public int ctype;
            public String isPayFirst;//是否需要先款后货
        }
    }


}

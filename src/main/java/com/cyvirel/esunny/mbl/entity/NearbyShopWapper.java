/*
 * Nearby-store response: pDeptMOList lists stores, each with deptId, deptno and dname.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 附近门店
 *
 */
public class NearbyShopWapper extends BaseResEntity {

    private static final long serialVersionUID = -384082431047407527L;

    public ArrayList<NearbyShopEntity> pDeptMOList;

    /**
     * Non-static inner class, so each instance belongs to an enclosing wrapper.
     */
    public class NearbyShopEntity extends BaseEntity {

        private static final long serialVersionUID = 248597295219762992L;

        public int deptId;
        public int deptno;
        public String dname;
    }
}

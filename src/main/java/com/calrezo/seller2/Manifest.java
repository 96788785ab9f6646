/*
 * Keeps a custom permission name as a string constant for code to use.
 */
package com.calrezo.seller2;

public final class Manifest {
  public static final class permission {
    /**
     * 应用的个推service权限
     */
    public static final java.lang.String seller2 = "getui.permission.GetuiService.com.hele.seller2";
  }
}

/*
 * Receives the areaId, areaName and deptId values that NativeObtainAreaHandler reads from web
 * content.
 */
package com.cyvirel.esunny.mbl.handler.main.interfaces;

public interface IUINativeObtainCallback {
    void setLocation(String areaId, String areaName, String deptId);
}

/*
 * Response carrying the server version and the upgrade mode, both kept as raw strings.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 版本检查（mversion.do）：version 服务器版本，mode 升级方式
 */
public class EsunnyUpgradeEntity extends BaseResEntity {

    private static final long serialVersionUID = 1L;

    public String version;
    public String mode;
}

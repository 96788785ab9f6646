/*
 * Holds one entry of the patch configuration list returned by PatchApiInterface, as plain
 * properties with no checks. PatchUtils decides from switchValue, projectType, platform and
 * versionNumber whether the entry applies, then picks an action by actionType and reads
 * paramContent as JSON for webCache entries.
 */
package com.calrezo.seller2.patch;

/**
 * function：补丁查询实体
 */

public class PatchEntity {

    /**
     * 更新类型，crash崩溃，imageResource切图，webCache网页缓存,hotfix热修复
     */
    private String actionType;
    /**
     * 说明可以下载的平台
     */
    private String platform;
    /**
     * 参数内容：是json，类型不同，具体内容不同。
     */
    private String paramContent;

    /**
     * Numeric id of the entry; PatchUtils never reads it.
     */
    private int id;
    /**
     * 项目类型，*代表两个项目都会查询，shop代表只有基础项目会查询
     */
    private String projectType;
    /**
     * 说明更新的版本号，*代表所有版本都可以更新，多个版本用逗号分隔
     */
    private String versionNumber;
    /**
     * 补丁版本号
     */
    private String servicePack;
    /**
     * 功能开关，1开启，0关闭
     */
    private String switchValue;
    /**
     * 创建时间
     */
    private String createTime;


    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getParamContent() {
        return paramContent;
    }

    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * Matched against the app's version name as exact strings: a value containing a comma is split
     * and each piece compared, and "*" is a wildcard only when it is the whole value.
     */
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getServicePack() {
        return servicePack;
    }

    public void setServicePack(String servicePack) {
        this.servicePack = servicePack;
    }

    /**
     * Only the exact string "1" counts as on; "0", null or any other text makes PatchUtils skip
     * the entry.
     */
    public String getSwitchValue() {
        return switchValue;
    }

    public void setSwitchValue(String switchValue) {
        this.switchValue = switchValue;
    }

    public String getCreateTime() {
        return createTime;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Plain data holder for one supplier advertisement in the home page data; MainModel keeps these in
 * its supplierAd list. Its seven fields, getters, setters, toString and nested
 * TargetConditonEntity match AdListEntity field for field, but they are separate types. An
 * AdListEntity cannot be passed where this type is expected, and editing one class leaves the
 * other unchanged.
 */
package com.calrezo.cloudshopmodule.main.model.entity;

public class SupplierAdEntity {

    private String brief;
    /**
     * Identifiers are held as strings, so no number parsing or range check happens when they are
     * set.
     */
    private String iconId;
    private String adverId;
    private String iconsUrl;
    private String modulePosition;
    /**
     * This uses this class's own nested TargetConditonEntity, not AdListEntity's, and stays null
     * until set.
     */
    private TargetConditonEntity targetConditon;
    private String title;

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setAdverId(String adverId) {
        this.adverId = adverId;
    }

    public void setModulePosition(String modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void setIconsUrl(String iconsUrl) {
        this.iconsUrl = iconsUrl;
    }

    public void setTargetConditon(TargetConditonEntity targetConditon) {
        this.targetConditon = targetConditon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconId() {
        return iconId;
    }

    public String getBrief() {
        return brief;
    }

    public String getAdverId() {
        return adverId;
    }

    public String getModulePosition() {
        return modulePosition;
    }

    public String getIconsUrl() {
        return iconsUrl;
    }

    public TargetConditonEntity getTargetConditon() {
        return targetConditon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Only the class name prefix tells this output apart from an AdListEntity that holds the
        // same values.
        return "SupplierAdEntity{" +
                "brief='" + brief + '\'' +
                ", iconId='" + iconId + '\'' +
                ", adverId='" + adverId + '\'' +
                ", iconsUrl='" + iconsUrl + '\'' +
                ", modulePosition='" + modulePosition + '\'' +
                ", targetConditon=" + targetConditon +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * A static nested class holding two strings with getters, setters and toString; it can be
     * created without an outer instance.
     */
    public static class TargetConditonEntity {

        private String tt;
        private String tp;

        public void setTt(String tt) {
            this.tt = tt;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getTt() {
            return tt;
        }

        public String getTp() {
            return tp;
        }

        @Override
        public String toString() {
            return "TargetConditonEntity{" +
                    "tt='" + tt + '\'' +
                    ", tp='" + tp + '\'' +
                    '}';
        }
    }
}

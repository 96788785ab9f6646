/*
 * Plain data holder for one advertisement entry in the home page data. It has seven fields with
 * matching getters and setters and no checks or logic. MainModel keeps a list of these, and the
 * nested TargetConditonEntity sits under targetConditon. SupplierAdEntity declares the same fields
 * and nested class separately, so the two types are not interchangeable, and changes made here do
 * not carry over to it.
 */
package com.calrezo.cloudshopmodule.main.model.entity;

public class AdListEntity {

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
     * This is a nested object, not a string. It stays null when never set, and toString then
     * prints null in its place.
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
        return "AdListEntity{" +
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
     * As a static nested class, it can be created without an AdListEntity instance. It is a
     * different type from SupplierAdEntity.TargetConditonEntity even though the name and fields
     * match.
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

/*
 * Promotion model with gift limits and selection counts; getCheckedText turns maxCount,
 * selectedCount and selectItems into display text.
 */
package com.cyvirel.esunny.mbl.entity.order;

import com.cyvirel.esunny.mbl.entity.BaseEntity;
import com.cyvirel.esunny.mbl.entity.PromotionLimitEntity;

import java.util.ArrayList;

public class PromotionEntity extends BaseEntity {
    public String promotionName;

    public String privilegeType;

    public String promotionNO;
    public int maxCount;
    public int selectedCount;
    public String selectItems;
    public String shopConditionId;

    public String shopPromotionNo;

    public ArrayList<PromotionLimitEntity> privilegeGifts;

    public boolean checked;

    /**
     * Formats the two counts into the label, e.g. maxCount 3 and selectedCount 1 give
     * "可选赠品3件,已选1件"; a non-null selectItems follows after a blank line.
     */
    public String getCheckedText() {

        String prefix = String.format("可选赠品%1$d件,已选%2$d件", maxCount, selectedCount);
        if (selectItems != null) {
            prefix += "\n\n" + selectItems;
        }

        return prefix;
    }
}

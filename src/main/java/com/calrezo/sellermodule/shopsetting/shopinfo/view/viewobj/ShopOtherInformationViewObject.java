/*
 * Takes the selected entry name from each of the shop's type, business area, location and major
 * consumer lists and stores it in a public field. A null entity, or a list with no selected item,
 * leaves the matching field null.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.viewobj;

import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.DataItemSelectDataEntity;

import java.util.List;

public class ShopOtherInformationViewObject {
    /**
     * 店铺类型
     */
    public String shopType;
    /**
     * 经营面积
     */
    public String businessArea;
    /**
     * 店铺位置
     */
    public String location;
    /**
     * 主要消费群体
     */
    public String majorConsumer;

    public ShopOtherInformationViewObject(ShopInfoDataEntity entity) {
        if (entity != null) {
            shopType = getSelectedItem(entity.getShopTypeList());
            businessArea = getSelectedItem(entity.getShopAcreageList());
            location = getSelectedItem(entity.getShopAreaList());
            majorConsumer = getSelectedItem(entity.getShopCustList());
        }
    }

    /**
     * 获取列表中被选中的条目名称
     */
    private String getSelectedItem(List<DataItemSelectDataEntity> list) {
        // Walks the list in order and stops at the first non-null item whose status equals "1",
        // returning its provName. Null items are skipped. A null list, an empty list or no match
        // returns null.
        String value = null;
        if (list != null) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                DataItemSelectDataEntity entity = list.get(i);
                if (entity != null) {
                    if ("1".equals(entity.getStatus())) {
                        value = entity.getProvName();
                        break;
                    }
                }
            }
        }
        return value;
    }
}

/*
 * Turns a ShopInfoDataEntity into display strings. The constructor copies the plain fields and
 * joins province, city and area into one address. It picks the selected name from each of four
 * option lists and maps the member level id to one of two fixed labels. A null entity leaves every
 * field null.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.viewobj;

import android.text.TextUtils;

import com.calrezo.sellermodule.shopsetting.shopinfo.model.ShopInfoDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.DataItemSelectDataEntity;

import java.util.List;
import java.util.Objects;

public class ShopInfoViewObject {
    /**
     * 标准会员
     */
    public static final String ADVANCE = "2";
    /**
     * 店铺名称
     */
    public String shopName;
    /**
     * 店铺简介
     */
    public String shopIntroduction;
    /**
     * 店铺LOGO
     */
    public String shopLogo;
    /**
     * 店铺地址
     */
    public String shopAddress;
    /**
     * 详细地址
     */
    public String detailAddress;
    /**
     * 微信
     */
    public String weixin;
    /**
     * 店铺链接
     */
    public String shopLink;
    /**
     * 消费者服务热线
     */
    public String consumerHotline;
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
    /**
     * 会员等级
     */
    public String level;
    /**
     * 更多其他信息
     */
    public String shopOtherInfoExplain;


    public ShopInfoViewObject(ShopInfoDataEntity entity) {
        if (entity != null) {
            shopName = entity.getShopName();
            shopIntroduction = entity.getRemark();
            shopLogo = entity.getShopLogo();
            // Objects.toString(x, "") turns null parts into "". The three parts are joined with
            // single spaces and only the ends are trimmed. Parts "P", null, "D" give "P  D", with
            // two spaces inside. All three null gives "".
            shopAddress = (Objects.toString(entity.getProvinceName(), "") + " " + Objects.toString(entity.getCityName(), "") + " " + Objects.toString(entity.getAreaName(), "")).trim();
            detailAddress = entity.getShopAddress();
            weixin = entity.getShopWeixin();
            shopLink = entity.getShopURL();
            consumerHotline = entity.getServicePhone();

            // Each of these stays null when its list is null, empty or has no selected item.
            shopType = getSelectedItem(entity.getShopTypeList());
            businessArea = getSelectedItem(entity.getShopAcreageList());
            location = getSelectedItem(entity.getShopAreaList());
            majorConsumer = getSelectedItem(entity.getShopCustList());


            // TextUtils.equals handles null, so a missing level id gives the second label.
            level = TextUtils.equals(ADVANCE, entity.getMemberLevelId()) ? "标准会员" : "普通会员";
            shopOtherInfoExplain = entity.getShopOtherInfoExplain();
        }
    }

    /**
     * 获取列表中被选中的条目名称
     */
    private String getSelectedItem(List<DataItemSelectDataEntity> list) {
        // Scans in list order and returns the provName of the first non-null item whose status is
        // "1", even if that name is null. Later items with status "1" are ignored. A null list, an
        // empty list or no match returns null.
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

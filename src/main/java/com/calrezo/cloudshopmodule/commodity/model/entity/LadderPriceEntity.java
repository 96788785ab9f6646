/*
 * Mutable price tier holding a description, a minimum buy number and a price, all kept as Strings.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc 商品阶梯价格
 */


public class LadderPriceEntity {

    /**
     * ladderDesc : "xxx"
     * minBuyNum : 30
     * price : 99.000000
     */

    private String ladderDesc;
    /**
     * Held as text, so a value like "30" must be parsed to an integer before quantities are
     * compared.
     */
    private String minBuyNum;
    /**
     * As a String it keeps decimal text such as "99.000000" exactly; parsing with BigDecimal keeps
     * every digit.
     */
    private String price;

    public String getLadderDesc() {
        return ladderDesc;
    }

    public void setLadderDesc(String ladderDesc) {
        this.ladderDesc = ladderDesc;
    }

    public String getMinBuyNum() {
        return minBuyNum;
    }

    public void setMinBuyNum(String minBuyNum) {
        this.minBuyNum = minBuyNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

/*
 * Mutable holder that pairs one grouping letter with the list of brand entries filed under it. Its
 * toString prints both fields and relies on each brand element's own toString for the list text.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * @desc 商品分类 ---- 品牌列表Item
 */


public class BrandListByGroupEntity {

    /**
     * letter : A
     */

    private String letter;
    /**
     * brandId : bfc81a3d-a89e-46ee-857-58f657053d39
     * brandName : Aretics/阿瑞蒂克
     * logo :
     */

    private List<BrandSchemaEntity> brands;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<BrandSchemaEntity> getBrands() {
        return brands;
    }

    /**
     * Stores the caller's list reference as given, with no copy or null check, so later changes to
     * that list show through getBrands.
     */
    public void setBrands(List<BrandSchemaEntity> brands) {
        this.brands = brands;
    }

    @Override
    public String toString() {
        return "BrandListByGroupEntity{" +
                "letter='" + letter + '\'' +
                ", brands=" + brands +
                '}';
    }
}

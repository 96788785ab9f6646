/*
 * Orders brand entries by first letter. "@" sorts before everything, "#" sorts after everything,
 * and other letters compare as strings, so "@" < "A" < "Z" < "#".
 */
package com.calrezo.cloudshopmodule.commodity.utils;

import com.calrezo.cloudshopmodule.commodity.model.entity.BrandSchemaEntity;

import java.util.Comparator;

public class SpellCompatator implements Comparator<BrandSchemaEntity>{

	@Override
	public int compare(BrandSchemaEntity bse1, BrandSchemaEntity bse2) {
		if (bse1.getFirstWord().equals(bse2.getFirstWord())) {
			return 0;
		} else if (bse1.getFirstWord().equals("@") || bse2.getFirstWord().equals("#")) {
			return -1;
		} else if (bse1.getFirstWord().equals("#") || bse2.getFirstWord().equals("@")) {
			return 1;
		} else {
			return bse1.getFirstWord().compareTo(bse2.getFirstWord());
		}
	}

}

/*
 * Orders brand entries by their sortLetters text and forces "#" entries after all others; two "#"
 * entries fall through to compareTo and compare equal.
 */
package com.cyvirel.esunny.mbl.ui.lib.sortlist;

import com.cyvirel.esunny.mbl.entity.ResBrandEntity;

import java.util.Comparator;

/**
 * 按sortLetters排序，"#"排在最后
 */
public class PinyinComparator implements Comparator<ResBrandEntity.BrandEntity> {

    @Override
    public int compare(ResBrandEntity.BrandEntity o1, ResBrandEntity.BrandEntity o2) {
        if ("#".equals(o1.sortLetters) && !"#".equals(o2.sortLetters)) {
            return 1;
        } else if (!"#".equals(o1.sortLetters) && "#".equals(o2.sortLetters)) {
            return -1;
        }
        return o1.sortLetters.compareTo(o2.sortLetters);
    }
}

/*
 * Wraps a unit and its list position for data binding. Both are fixed at construction, and the
 * bindable name is read from the wrapped unit on every call.
 */
package com.cyvirel.esunny.mbl.product.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cyvirel.esunny.mbl.newentity.Units;

/**
 * 单位列表的一项：单位名称及其在列表中的位置
 */
public class UnitsTransEntity extends BaseObservable {
    private final Units units;
    private final int position;

    public UnitsTransEntity(Units units, int position) {
        this.units = units;
        this.position = position;
    }

    @Bindable
    public String getName() {
        // A null unit gives a null name instead of throwing.
        return units == null ? null : units.getUnit();
    }

    public int getPosition() {
        return position;
    }
}

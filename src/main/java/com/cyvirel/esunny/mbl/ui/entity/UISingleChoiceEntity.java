/*
 * Pairs display text with an arbitrary payload object; the no-argument constructor leaves both
 * fields null.
 */
package com.cyvirel.esunny.mbl.ui.entity;

public class UISingleChoiceEntity {
    public String showTxt;
    public Object object;

    public UISingleChoiceEntity() {

    }

    public UISingleChoiceEntity(String showTxt, Object object) {
        this.showTxt = showTxt;
        this.object = object;

    }
}

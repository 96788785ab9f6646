/*
 * Holds a name, an ID-card number and front and back ID-card values as public fields on a
 * data-binding observable.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import android.databinding.BaseObservable;

public class AddIdCardInfoViewObj extends BaseObservable {
    public String name;//姓名
    public String idCardNumber;//身份证号
    public String idCardFace;//身份证正面
    public String idCardBg;//身份证背面

    public AddIdCardInfoViewObj() {
    }

    /**
     * Sets only the name; the other three fields stay null.
     */
    public AddIdCardInfoViewObj(String name) {
        this.name = name;
    }
}

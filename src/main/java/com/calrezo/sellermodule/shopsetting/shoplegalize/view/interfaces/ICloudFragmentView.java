/*
 * Single callback carrying the description of the pressed button.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

public interface ICloudFragmentView  {

    void onCloudSubmit(String btnDesc);
}

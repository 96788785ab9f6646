/*
 * Callback that receives the trimmed, non-empty category name when the category dialog's confirm
 * button is pressed.
 */
package com.calrezo.sellermodule.goodsmanager.classifymanager.interfaces;

public interface IClassifyDialogClick {

    void comfigClick(String classifyName);
}

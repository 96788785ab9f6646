/*
 * Declares two delete actions: deleting one classification or deleting all of them.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

public interface IDeleteDialogClick {
    void deleteClassify();

    void allDeleteClassify();
}

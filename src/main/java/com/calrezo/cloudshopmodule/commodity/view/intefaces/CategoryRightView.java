/*
 * View contract with a single callback, FilledData, spelled with a capital F, that receives the
 * list entries of a ClassifyTwoEntity.
 */
package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyTwoEntity;

import java.util.List;

public interface CategoryRightView extends MvpView {
    void FilledData(List<ClassifyTwoEntity.ListBean> s);
}

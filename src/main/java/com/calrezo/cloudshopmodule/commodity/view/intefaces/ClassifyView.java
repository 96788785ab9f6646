/*
 * View contract that hands out a category id through getCategoryId and takes classify list entries
 * through filledData.
 */
package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyEntity;

import java.util.List;

public interface ClassifyView extends MvpView {
   String getCategoryId();
   void filledData(List<ClassifyEntity.ListBean> list);
}

/*
 * Mutable holder that ClassifyFragmentFunction fills with a last-page flag, filter-dialog lists
 * and accumulated product view models.
 */
package com.cyvirel.esunny.mbl.classify.model;

import com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel;
import com.cyvirel.esunny.mbl.product.entity.ScreenDialogEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragmentViewObject {
    public boolean isLastPage;
    public ScreenDialogEntity screenDialogEntity = new ScreenDialogEntity();
    public List<GoodsViewModel> goodsList = new ArrayList<>();
}

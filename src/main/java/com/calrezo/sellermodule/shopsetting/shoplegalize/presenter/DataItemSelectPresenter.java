/*
 * Backs a picker screen. On attach it reads a serializable list of entities from the view's
 * bundle, wraps each one in a view object in the same order, and hands the list to the view's
 * adapter. When an item is chosen, selected() sends only its position back to the caller with
 * RESULT_OK and closes the screen, so the caller must map the index to its own copy of the list.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.DataItemSelectDataEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces.IDataItemSelect;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.DataItemViewObject;

import java.util.ArrayList;
import java.util.List;

public class DataItemSelectPresenter extends SellerCommonPresenter<IDataItemSelect> {
    @Override
    public void onAttach() {
        if (view != null) {
            handleBundle(view.getBundle());
        }
    }

    /**
     * 接收数据
     */
    public void handleBundle(Bundle bundle) {
        if (bundle != null) {
            // The caller must put the list under "data"; if the bundle or the list is missing, the
            // adapter is never set and the screen stays empty.
            List<DataItemSelectDataEntity> datas = (List<DataItemSelectDataEntity>) bundle.getSerializable("data");
            if (datas != null) {
                int size = datas.size();
                List<DataItemViewObject> viewObjectList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    viewObjectList.add(new DataItemViewObject(datas.get(i)));
                }
                IDataItemSelect select = getView();
                if (select != null) {
                    select.setAdapter(viewObjectList);
                }
            }
        }
    }

    /**
     * 选择完数据
     */
    public void selected(int position) {
        if (view != null) {
            Intent intent = new Intent();
            // Only the index goes back under "return_data"; for example, picking the third row
            // returns 2.
            intent.putExtra("return_data", position);
            view.setResult(Activity.RESULT_OK, intent);
            view.finish();
        }
    }
}

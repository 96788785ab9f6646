/*
 * Sends the buyer's department choice to the server and returns the NewDeptSelectEntity stream
 * composed through DefaultCloudTransformer.
 */
package com.cyvirel.esunny.mbl.main.model;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.common.base.transformer.DefaultCloudTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.main.entity.NewDeptSelectEntity;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CouldH5HomeModel {
    public Flowable<NewDeptSelectEntity> reqCommitDept(String buyerSelDeptId, String buyerSelNtCno) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("buyerSelDeptId", buyerSelDeptId);
        // The second value is optional: empty, null, "-1" and "0" all mean no selection, so
        // reqCommitDept("12", "-1") sends only buyerSelDeptId.
        if (!TextUtils.isEmpty(buyerSelNtCno) && !"-1".equals(buyerSelNtCno) && !"0".equals(buyerSelNtCno)) {
            params.put("buyerSelNtCno", buyerSelNtCno);
        }

        return RetrofitSingleton.getInstance().getHttpApiService().mobileBuyerSelectDept(params)
                .compose(new DefaultCloudTransformer<>());
    }
}

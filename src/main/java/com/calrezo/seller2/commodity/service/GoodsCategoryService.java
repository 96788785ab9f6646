/*
 * Loads the goods categories from the bundled asset on the IntentService worker thread each time
 * it is started. It goes through the shared GoodsUntil, which stores and broadcasts the list, and
 * ignores the intent's contents.
 */
package com.calrezo.seller2.commodity.service;

import android.app.IntentService;
import android.content.Intent;

import com.calrezo.seller2.commodity.until.GoodsUntil;

public class GoodsCategoryService extends IntentService {

    public GoodsCategoryService() {
        super("GoodsCategoryService");
    }

    public GoodsCategoryService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GoodsUntil.getIntance().getAllGoodsCategory(this);

    }

}

/*
 * Holds one eagerly created factory that hands out a single cached instance of each of three model
 * classes. Each instance is created on the first call to its getter, and that same object is
 * returned afterwards.
 */
package com.calrezo.sellermodule.goodsmanager.remoteModel;

public class GoodsManagerFactory {

    private GoodsManagerModel goodsManagerModel;
    private SelfEmployedModel selfEmployedModel;
    private StoreModel storeModel;

    /**
     * Created when the class loads, and the private constructor keeps it the only factory.
     */
    private static final GoodsManagerFactory ourInstance = new GoodsManagerFactory();

    public static GoodsManagerFactory getInstance() {
        return ourInstance;
    }

    private GoodsManagerFactory() {
    }

    public GoodsManagerModel getGoodsManagerModel() {
        if (goodsManagerModel == null) {
            goodsManagerModel = new GoodsManagerModel();
        }
        return goodsManagerModel;
    }

    public SelfEmployedModel getSelfEmployedModel() {
        if (selfEmployedModel == null) {
            selfEmployedModel = new SelfEmployedModel();
        }
        return selfEmployedModel;
    }
    public StoreModel getStoreModel() {
        if (storeModel == null) {
            storeModel = new StoreModel();
        }
        return storeModel;
    }
}

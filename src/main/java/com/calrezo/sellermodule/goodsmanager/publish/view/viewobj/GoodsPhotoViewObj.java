/*
 * Serializable plain holder of six public string fields describing one photo, with no logic.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.viewobj;

import java.io.Serializable;

/**
 * 照片Obj
 */
public class GoodsPhotoViewObj implements Serializable {

    public String photoId;
    public String logoUrll;
    public String logoUrls;
    public String sort;
    public String firsturl;
    public String lasturl;
}

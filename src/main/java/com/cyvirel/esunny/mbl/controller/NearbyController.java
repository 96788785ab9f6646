/*
 * Queries nearby shops, a shop's products page by page, and a product's detail; each call posts
 * through FormController.post with its own result Type.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.net.ActionConstants;
import com.cyvirel.esunny.mbl.entity.NearbyShopWapper;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity;
import com.cyvirel.esunny.mbl.entity.ResProductEntity;

/**
 * 附近门店及其商品
 */
public class NearbyController extends FormController {

	/** 附近门店 */
	public void reqNearbyShop(SimpleCallback callback) {
		post(ActionConstants.ACTION_NEARBY_SHOP, params(),
				new TypeToken<NearbyShopWapper>() {}.getType(), callback);
	}

	/** 门店商品（分页） */
	public void reqNearbyProduct(String deptId, String querystring, int page,
			SimpleCallback callback) {
		// page is sent as-is and pageSize comes from PAGE_SIZE, both as decimal strings, so page 2
		// is sent as currentPage=2.
		post(ActionConstants.ACTION_NEARBY_PRODUCT, params("nearDeptId", deptId, "querystring",
				querystring, "currentPage", String.valueOf(page), "pageSize",
				String.valueOf(PAGE_SIZE)), new TypeToken<ResProductEntity>() {}.getType(), callback);
	}

	/** 门店商品详情 */
	public void reqProductDetail(String pid, SimpleCallback callback) {
		// The product id goes in the pid form field, and the reply is parsed as
		// ResProductDetailEntity.
		post(ActionConstants.ACTION_NEARBY_PRODUCT_DETAIL, params("pid", pid),
				new TypeToken<ResProductDetailEntity>() {}.getType(), callback);
	}
}

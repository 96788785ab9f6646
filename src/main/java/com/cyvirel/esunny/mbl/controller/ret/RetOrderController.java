/*
 * Submits a return order by posting five form fields and parsing the reply as BaseResEntity.
 */
package com.cyvirel.esunny.mbl.controller.ret;

import com.cyvirel.esunny.mbl.controller.FormController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.net.ActionConstants;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;

/**
 * 退货单提交
 */
public class RetOrderController extends FormController {

	public void reqRetOrderCommit(String refIds, String refdate, String remarks, String shiptype,
			String paytype, SimpleCallback callback) {
		// refIds goes out as one string, so the caller must have already joined several ids into
		// the form the server expects.
		post(ActionConstants.ACTION_RET_COMMIT, params("refIds", refIds, "refdate", refdate,
				"remarks", remarks, "shiptype", shiptype, "paytype", paytype),
				new TypeToken<BaseResEntity>() {}.getType(), callback);
	}
}

/*
 * Requests the notice list with no form fields and parses the reply as ResMessageEntity.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.net.ActionConstants;
import com.cyvirel.esunny.mbl.newentity.ResMessageEntity;

/**
 * 公告消息
 */
public class MessageController extends FormController {

	/** 公告列表 */
	public void reqMessageList(SimpleCallback callback) {
		// params() with no arguments yields an empty map, so Request.getBody returns null and no
		// form body is built.
		post(ActionConstants.ACTION_MESSAGE_LIST, params(),
				new TypeToken<ResMessageEntity>() {}.getType(), callback);
	}
}

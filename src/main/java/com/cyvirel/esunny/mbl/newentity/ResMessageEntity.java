/*
 * Response object that adds a single MessageEntityLsit payload, through getData and setData, to
 * the members BaseResEntity already provides.
 */
package com.cyvirel.esunny.mbl.newentity;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.ret.MessageEntityLsit;

public class ResMessageEntity extends BaseResEntity {

	private MessageEntityLsit data;

	public MessageEntityLsit getData() {
		return data;
	}

	public void setData(MessageEntityLsit data) {
		this.data = data;
	}

}

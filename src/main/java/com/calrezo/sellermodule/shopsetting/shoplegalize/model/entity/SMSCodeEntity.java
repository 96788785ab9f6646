/*
 * Plain holder for a key and an SMS code, read and written through its getters and setters.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model.entity;

public class SMSCodeEntity {

	private String key;
	private String smscode;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getSmscode() {
		return smscode;
	}
	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	

}

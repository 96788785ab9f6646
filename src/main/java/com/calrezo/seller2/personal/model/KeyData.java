/*
 * Serializable bean holding one key string, with only a plain getter and setter.
 */
package com.calrezo.seller2.personal.model;

import java.io.Serializable;

/**
 * 短信验证码的 key
 */
public class KeyData implements Serializable {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}

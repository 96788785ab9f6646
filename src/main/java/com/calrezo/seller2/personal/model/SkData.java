/*
 * Serializable bean carrying one sk string through a plain getter and setter.
 */
package com.calrezo.seller2.personal.model;

import java.io.Serializable;

/**
 * 验证码校验结果 sk
 */
public class SkData implements Serializable {

    private String sk;

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

}

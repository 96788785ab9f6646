/*
 * Common Serializable root for the entities here, fixing serialVersionUID at 1.
 */
package com.cyvirel.esunny.mbl.entity;

import java.io.Serializable;

/**
 * 实体基类（可序列化）
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}

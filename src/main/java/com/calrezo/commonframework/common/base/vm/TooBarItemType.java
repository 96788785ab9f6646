/*
 * Names the three toolbar slots; each item stores its slot and passes it to update callbacks.
 */
package com.calrezo.commonframework.common.base.vm;

/**
 * toolbar 的位置类型：左、中、右
 */
public enum TooBarItemType {
    LEFT, CENTER, RIGHT
}

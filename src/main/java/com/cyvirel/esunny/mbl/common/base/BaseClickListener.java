package com.cyvirel.esunny.mbl.common.base;

/**
 * common Click Listener
 */
public interface BaseClickListener {
}

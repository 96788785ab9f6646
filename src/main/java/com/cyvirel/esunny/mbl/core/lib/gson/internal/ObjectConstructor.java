/*
 * Supplies fresh instances of a type through a single argument-free construct call.
 */
package com.cyvirel.esunny.mbl.core.lib.gson.internal;

public interface ObjectConstructor<T> {
    public T construct();
}

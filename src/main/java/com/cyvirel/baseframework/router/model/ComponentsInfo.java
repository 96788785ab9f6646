/*
 * Pairs a component with the keys it is registered under. The varargs array is kept as passed,
 * without a copy.
 */
package com.cyvirel.baseframework.router.model;

/**
 * 组件信息：组件本身（如 ActivityInfo）以及它登记的全部 key
 */
public class ComponentsInfo<T> {

    private final T components;
    private final String[] keys;

    public ComponentsInfo(T components, String... keys) {
        this.components = components;
        this.keys = keys;
    }

    public T getComponents() {
        return components;
    }

    public String[] getKeys() {
        return keys;
    }
}

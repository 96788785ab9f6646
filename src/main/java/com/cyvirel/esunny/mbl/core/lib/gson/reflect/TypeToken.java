package com.cyvirel.esunny.mbl.core.lib.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type T. Create an anonymous subclass, e.g.
 * {@code new TypeToken<List<String>>() {}.getType()}, to capture the full type.
 */
public class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    /**
     * Gets underlying Type instance.
     */
    public final Type getType() {
        return type;
    }
}

package com.cyvirel.esunny.mbl.core.lib.gson.internal;

import com.cyvirel.esunny.mbl.core.lib.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonReaderInternalAccess {

    /**
     * Promotes the current {@link com.cyvirel.esunny.mbl.core.lib.gson.stream.JsonToken#NAME} token
     * to a value.
     */
    public abstract void promoteNameToValue(JsonReader reader) throws IOException;

    /**
     * Mutable static with no initializer here; it stays null until some code assigns it.
     */
    public static JsonReaderInternalAccess INSTANCE;

}

package com.cyvirel.esunny.mbl.core.lib.gson.stream;

/**
 * Token kinds a JsonReader reports. NAME occurs only inside objects, and END_DOCUMENT means the
 * input is exhausted.
 */
public enum JsonToken {

    /**
     * Indicates the beginning or the end of an array.
     */
    BEGIN_ARRAY, END_ARRAY,

    /**
     * Indicates the beginning or the end of an object.
     */
    BEGIN_OBJECT, END_OBJECT,

    /**
     * Indicates a {@link JsonReader#nextName property name}.
     */
    NAME,

    /**
     * Indicates a {@link JsonReader#nextString string} value.
     */
    STRING,

    /**
     * Indicates a {@link JsonReader#nextDouble number}.
     */
    NUMBER,

    /**
     * Indicates a {@code true} or {@code false} literal.
     */
    BOOLEAN,

    /**
     * Indicates a {@code null} literal.
     */
    NULL,

    /**
     * Indicates the end of the JSON input.
     */
    END_DOCUMENT,
}

package com.cyvirel.esunny.mbl.core.lib.gson.stream;

import java.io.Reader;

/**
 * Reads a JSON encoded value as a stream of tokens (Gson's reader).
 */
public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }
}

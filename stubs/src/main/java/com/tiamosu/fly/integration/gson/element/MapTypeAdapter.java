// Stand-in for the Fly framework (com.tiamosu.fly, not served): reads a JSON object (or an array of entries) through Gson's
// adapter; any other JSON value is skipped and read as null.
package com.tiamosu.fly.integration.gson.element;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public class MapTypeAdapter<T> extends ElementTypeAdapter<T> {

    public MapTypeAdapter(TypeAdapter<T> delegate) {
        super(delegate, JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY);
    }

    public void OooO0OO(TypeToken<?> declaringType, String fieldName) {
        setReflectiveType(declaringType, fieldName);
    }
}

// Stand-in for the Fly framework (com.tiamosu.fly, not served): reads a JSON object through Gson's
// adapter; any other JSON value is skipped and read as null.
package com.tiamosu.fly.integration.gson.element;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public class ReflectiveTypeAdapter<T> extends ElementTypeAdapter<T> {

    public ReflectiveTypeAdapter(TypeAdapter<T> delegate) {
        super(delegate, JsonToken.BEGIN_OBJECT);
    }

    public void OooO00o(TypeToken<?> declaringType, String fieldName) {
        setReflectiveType(declaringType, fieldName);
    }
}

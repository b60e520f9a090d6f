// Stand-in for the Fly framework (com.tiamosu.fly, not served): the tolerant Gson adapters of its
// GsonFactory. Each wraps Gson's adapter; a JSON value of the wrong kind is skipped and read as
// null instead of failing the whole parse. The field it serves is recorded for the warning.
package com.tiamosu.fly.integration.gson.element;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ElementTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegate;
    public final JsonToken[] expected;
    public TypeToken<?> declaringType;
    public String fieldName;

    public ElementTypeAdapter(TypeAdapter<T> delegate, JsonToken... expected) {
        this.delegate = delegate;
        this.expected = expected;
    }

    public void setReflectiveType(TypeToken<?> declaringType, String fieldName) {
        this.declaringType = declaringType;
        this.fieldName = fieldName;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        for (JsonToken kind : expected) {
            if (kind == token) {
                return delegate.read(in);
            }
        }
        Log.w("GsonFactory", (declaringType == null ? "?" : declaringType.getRawType().getName())
                + "#" + fieldName + ": skipped " + token);
        in.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}

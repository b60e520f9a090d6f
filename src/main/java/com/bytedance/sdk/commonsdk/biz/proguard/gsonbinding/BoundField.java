/*
 * Describes one JSON field binding. It holds the field's JSON name and two flags that say whether
 * the field takes part in writing and in reading. Subclasses supply the three abstract operations.
 * The caller is expected to check isWritable before writeField and to read the flags to decide
 * which direction applies.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gsonbinding;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class BoundField {
    public final String name;
    /**
     * When false, isWritable implementations may report the field as not writable.
     */
    public final boolean serialized;
    /**
     * Stores the caller's flag for whether this field is filled when reading. readField itself
     * does not check it.
     */
    public final boolean deserialized;

    public BoundField(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    public String getName() {
        return name;
    }

    public boolean getDeserialized() {
        return deserialized;
    }

    public boolean getSerialized() {
        return serialized;
    }

    /**
     * Lets a subclass skip a field during writing even when it is marked as serialized.
     */
    public abstract boolean isWritable(Object value)
            throws IOException, IllegalAccessException;

    public abstract void writeField(JsonWriter writer, Object value)
            throws IOException, IllegalAccessException;

    public abstract void readField(JsonReader reader, Object target)
            throws IOException, IllegalAccessException;
}

/*
 * Checks ReflectiveTypeSupport's Gson field binding. getSerializedNames picks a field's JSON
 * names. createBoundField wraps a reflected field in a BoundField that reads and writes through
 * the field's adapter. bind looks up a User field, makes it accessible and passes its generic type
 * and a serialize flag. User's fields cover an annotated name with alternates, a custom
 * @JsonAdapter, a primitive with a default value, and an annotation that points at a class that is
 * no adapter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gsonbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ReflectiveTypeSupportTest {

    /**
     * Upper-cases on read and lower-cases on write, so the result shows which direction ran: ab1
     * is read as AB1 and written back as ab1.
     */
    static class Upper extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value.toLowerCase());
        }

        @Override
        public String read(JsonReader in) throws IOException {
            return in.nextString().toUpperCase();
        }
    }

    static class User {
        /**
         * The primary name comes first in the name list, followed by the alternates in their
         * declared order.
         */
        @SerializedName(value = "user_name", alternate = {"name", "nick"})
        String userName;
        @JsonAdapter(Upper.class)
        String code;
        /**
         * The initial 7 lets a test see whether a JSON null overwrote the primitive.
         */
        int userAge = 7;
        /**
         * String is neither a TypeAdapter nor a TypeAdapterFactory, so building a bound field for
         * this one throws.
         */
        @JsonAdapter(String.class)
        String bad;
    }

    private final Gson gson = new Gson();
    /**
     * Built with no instance creators and no reflection filters, which is enough for the plain
     * User class.
     */
    private final ConstructorConstructor constructors =
            new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());

    /**
     * Looks the field up by name on User and opens it to reflection before binding, so private
     * access is no obstacle.
     */
    private BoundField bind(String fieldName, boolean serialize) throws Exception {
        Field field = User.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        return ReflectiveTypeSupport.createBoundField(gson, constructors, field, fieldName,
                TypeToken.get(field.getGenericType()), serialize, true);
    }

    @Test
    public void namesComeFromAnnotationWithAlternatesElseFromPolicy() throws Exception {
        assertEquals(Arrays.asList("user_name", "name", "nick"), ReflectiveTypeSupport.getSerializedNames(
                FieldNamingPolicy.IDENTITY, User.class.getDeclaredField("userName")));
        // Without @SerializedName, the naming policy alone maps userAge to user_age.
        assertEquals(Collections.singletonList("user_age"), ReflectiveTypeSupport.getSerializedNames(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES, User.class.getDeclaredField("userAge")));
    }

    @Test
    public void boundFieldsReadAndWriteThroughTheirAdapters() throws Exception {
        User user = new User();
        // Each readField consumes one JSON value and stores it into the given object.
        bind("userName", true).readField(new JsonReader(new StringReader("\"bob\"")), user);
        bind("code", true).readField(new JsonReader(new StringReader("\"ab1\"")), user);
        assertEquals("bob", user.userName);
        assertEquals("AB1", user.code);

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // The values are written inside an array because JsonWriter refuses a second top-level
        // value.
        writer.beginArray();
        bind("code", true).writeField(writer, user);
        bind("userAge", true).writeField(writer, user);
        writer.endArray();
        writer.flush();
        // code goes through Upper and is written lowercased, while userAge uses the default int
        // adapter.
        assertEquals("[\"ab1\",7]", out.toString());
        // A field bound with serialize false reports itself as not writable.
        assertFalse(bind("userName", false).isWritable(user));
    }

    @Test
    public void nullKeepsPrimitiveAndBadAdapterIsRefused() throws Exception {
        User user = new User();
        // A JSON null for an int field is skipped, so the 7 from the initializer stays.
        bind("userAge", true).readField(new JsonReader(new StringReader("null")), user);
        assertEquals(7, user.userAge);
        try {
            // The adapter check fails while the bound field is built, before any read or write.
            bind("bad", true);
            throw new AssertionError("no error for a non-adapter class");
        } catch (IllegalArgumentException expected) {
            assertEquals("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory reference.",
                    expected.getMessage());
        }
    }
}

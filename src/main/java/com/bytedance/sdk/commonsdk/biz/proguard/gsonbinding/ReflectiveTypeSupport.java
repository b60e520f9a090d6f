/*
 * Helpers for reflection-based JSON binding with Gson. createBoundField turns a reflected Field
 * into a BoundField. The BoundField reads and writes the value through a TypeAdapter that
 * resolveAdapter picks once, when the binding is created. resolveAdapter prefers an adapter named
 * by a @JsonAdapter annotation, built by createAdapterFromAnnotation. Otherwise it falls back to
 * the Gson instance, then hands the declaring class and field name to some adapter kinds.
 * getSerializedNames gives the JSON names a field answers to, and isSimpleType checks a class
 * against a fixed set of value-like types.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gsonbinding;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.tiamosu.fly.integration.gson.element.CollectionTypeAdapter;
import com.tiamosu.fly.integration.gson.element.MapTypeAdapter;
import com.tiamosu.fly.integration.gson.element.ReflectiveTypeAdapter;
import com.tiamosu.fly.integration.gson.element.TypeAdapterRuntimeTypeWrapper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class ReflectiveTypeSupport {
    /**
     * The list is public and mutable, so any code can add to it or remove from it. Its contents
     * are those added in the static block below.
     */
    public static final ArrayList<Class<?>> SIMPLE_TYPES = new ArrayList<Class<?>>();

    static {
        SIMPLE_TYPES.add(String.class);
        SIMPLE_TYPES.add(Integer.class);
        SIMPLE_TYPES.add(Boolean.class);
        SIMPLE_TYPES.add(Byte.class);
        SIMPLE_TYPES.add(Short.class);
        SIMPLE_TYPES.add(Long.class);
        SIMPLE_TYPES.add(Double.class);
        SIMPLE_TYPES.add(Float.class);
        SIMPLE_TYPES.add(Number.class);
        SIMPLE_TYPES.add(AtomicInteger.class);
        SIMPLE_TYPES.add(AtomicBoolean.class);
        SIMPLE_TYPES.add(AtomicLong.class);
        SIMPLE_TYPES.add(AtomicLongArray.class);
        SIMPLE_TYPES.add(AtomicIntegerArray.class);
        SIMPLE_TYPES.add(Character.class);
        SIMPLE_TYPES.add(StringBuilder.class);
        SIMPLE_TYPES.add(StringBuffer.class);
        SIMPLE_TYPES.add(BigDecimal.class);
        SIMPLE_TYPES.add(BigInteger.class);
        SIMPLE_TYPES.add(URL.class);
        SIMPLE_TYPES.add(URI.class);
        SIMPLE_TYPES.add(UUID.class);
        SIMPLE_TYPES.add(Currency.class);
        SIMPLE_TYPES.add(Locale.class);
        SIMPLE_TYPES.add(InetAddress.class);
        SIMPLE_TYPES.add(BitSet.class);
        SIMPLE_TYPES.add(Date.class);
        SIMPLE_TYPES.add(GregorianCalendar.class);
        SIMPLE_TYPES.add(Calendar.class);
        SIMPLE_TYPES.add(Time.class);
        SIMPLE_TYPES.add(java.sql.Date.class);
        SIMPLE_TYPES.add(Timestamp.class);
        SIMPLE_TYPES.add(Class.class);
    }

    /**
     * Matches by Class equality, so only exact classes count. Integer.class matches, but int.class
     * does not, and neither does a subclass such as a custom Date.
     */
    public static boolean isSimpleType(Class<?> clazz) {
        return SIMPLE_TYPES.contains(clazz);
    }

    public static BoundField createBoundField(
            final Gson context, final ConstructorConstructor constructorConstructor, final Field field, final String name,
            final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // A primitive field type such as int cannot be given null by reflection. readField uses
        // this flag to avoid that.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        // Computed once here, so writeField does not look up the annotation on every write.
        final boolean jsonAdapterPresent = field.getAnnotation(JsonAdapter.class) != null;

        return new BoundField(name, serialize, deserialize) {
            // Resolved once per binding, when the anonymous BoundField is created, and shared by
            // every read and write through it.
            public final TypeAdapter<?> typeAdapter = resolveAdapter(context, constructorConstructor, field, fieldType, name);

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void readField(JsonReader reader, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // A null read into a primitive field is skipped, so the field keeps its current
                // value. Calling Field.set with null on an int would throw
                // IllegalArgumentException. Object fields take null as is.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean isWritable(Object source) throws IOException, IllegalAccessException {
                // Refuses a field whose value is the very object being written. Writing such a
                // self-reference would recurse into the same object again.
                return getSerialized() && field.get(source) != source;
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void writeField(JsonWriter writer, Object source)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(source);
                // An annotation-supplied adapter is used directly. Otherwise a new wrapper is built on
                // every write. It is given the resolved adapter together with the declared field type.
                TypeAdapter t = jsonAdapterPresent ? typeAdapter
                        : new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }
        };
    }

    /**
     * Order matters: the annotation adapter comes first, and gson.getAdapter is used only if none
     * was produced. After that, each instanceof check runs on its own, so an adapter matching
     * several kinds gets each call. All of them receive the declaring class's TypeToken and the
     * field name.
     */
    public static TypeAdapter<?> resolveAdapter(Gson gson, ConstructorConstructor constructorConstructor, Field f, TypeToken<?> type, String name) {
        TypeAdapter<?> typeAdapter = null;

        JsonAdapter annotation = f.getAnnotation(JsonAdapter.class);
        if (annotation != null) {
            typeAdapter = createAdapterFromAnnotation(constructorConstructor, gson, type, annotation);
        }
        // Also reached when a @JsonAdapter factory's create returns null, not only when the
        // annotation is absent.
        if (typeAdapter == null) {
            typeAdapter = gson.getAdapter(type);
        }
        if (typeAdapter instanceof CollectionTypeAdapter) {
            ((CollectionTypeAdapter) typeAdapter).OooO0O0(TypeToken.get(f.getDeclaringClass()), name);
        }
        if (typeAdapter instanceof ReflectiveTypeAdapter) {
            ((ReflectiveTypeAdapter) typeAdapter).OooO00o(TypeToken.get(f.getDeclaringClass()), name);
        }
        if (typeAdapter instanceof MapTypeAdapter) {
            ((MapTypeAdapter) typeAdapter).OooO0OO(TypeToken.get(f.getDeclaringClass()), name);
        }
        return typeAdapter;
    }

    public static List<String> getSerializedNames(FieldNamingStrategy fieldNamingPolicy, Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);

        if (annotation == null) {
            // Without the annotation, the naming strategy gives the one and only name.
            return Collections.singletonList(fieldNamingPolicy.translateName(f));
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        // Sized for the primary name plus every alternate, so the list does not have to grow.
        final List<String> serializedNames = new ArrayList<>(alternates.length + 1);
        serializedNames.add(serializedName);
        Collections.addAll(serializedNames, alternates);
        return serializedNames;
    }

    public static TypeAdapter<?> createAdapterFromAnnotation(
            ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> fieldType, JsonAdapter annotation) {

        Class<?> value = annotation.value();
        TypeAdapter<?> typeAdapter;
        if (TypeAdapter.class.isAssignableFrom(value)) {
            Class<TypeAdapter<?>> typeAdapterClass = (Class<TypeAdapter<?>>) value;
            // A TypeAdapter class is instantiated directly through the constructor lookup. Its
            // result does not depend on fieldType.
            typeAdapter = constructorConstructor.get(TypeToken.get(typeAdapterClass))
                    .construct();
        } else if (TypeAdapterFactory.class.isAssignableFrom(value)) {
            Class<TypeAdapterFactory> typeAdapterFactory = (Class<TypeAdapterFactory>) value;
            // A factory is instantiated, then asked for an adapter for this field's type. Gson
            // factories may return null when they do not handle the type.
            typeAdapter = constructorConstructor.get(TypeToken.get(typeAdapterFactory))
                    .construct()
                    .create(gson, fieldType);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory reference.");
        }

        // A non-null adapter is wrapped with nullSafe, so JSON null maps to Java null without
        // reaching the annotated adapter. A null from a factory passes through, and resolveAdapter
        // then falls back to Gson.
        return typeAdapter != null ? typeAdapter.nullSafe() : null;
    }
}

package com.elterel.sheducloud.app.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.y;

import retrofit2.d;
import retrofit2.l;

public class StringConverterFactory extends d.a_2 {
    /**
     * A single shared instance; the factory holds no state.
     */
    public static final StringConverterFactory INSTANCE = new StringConverterFactory();

    public static StringConverterFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Converts response bodies only where the expected type is String.
     */
    @Override
    public d<y, ?> a(Type type, Annotation[] annotations, l retrofit) {
        // Only the exact String type matches. Returning null lets Retrofit try the next converter
        // factory.
        return type == String.class ? StringResponseBodyConverter.INSTANCE : null;
    }

}

/*
 * A Retrofit converter factory that turns response bodies into plain strings when a method's
 * declared type is String.
 */
package com.elterel.sheducloud.app.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    public static final StringConverterFactory INSTANCE = new StringConverterFactory();

    public static StringConverterFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Converts response bodies only where the expected type is String.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next registered factory, so a method declared as
        // Observable<Foo> falls through.
        return type == String.class ? StringResponseBodyConverter.INSTANCE : null;
    }

}

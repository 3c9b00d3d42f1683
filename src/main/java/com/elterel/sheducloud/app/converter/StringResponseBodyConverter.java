package com.elterel.sheducloud.app.converter;

import java.io.IOException;

import okhttp3.y;

import retrofit2.d;

/**
 * Has no fields, so the single INSTANCE can serve every call.
 */
public final class StringResponseBodyConverter implements d<y, String> {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String a(y value) throws IOException {
        return value.g();
    }
}

/*
 * Wraps an XML string as an OkHttp request body typed text/xml.
 */
package com.elterel.sheducloud.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class XmlBodyUtils {

    public static RequestBody createXmlBody(String soap) {
        return RequestBody.create(MediaType.parse("text/xml"), soap);
    }
}

/*
 * URL-encodes strings with UTF-8 for use in request parameters.
 */
package com.elterel.sheducloud.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {
    /**
     * URL编码(UTF-8)
     */
    public static String encode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Returns the input unencoded; Java always supports UTF-8, so this branch is not
            // expected to run.
            return str;
        }
    }
}

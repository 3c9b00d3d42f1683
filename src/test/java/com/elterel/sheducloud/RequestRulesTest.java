/*
 * Checks two request rules: values put into the request XML are escaped, and only some server
 * replies count as real data.
 */
package com.elterel.sheducloud;

import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    @Test
    public void requestValuesAreEscaped() {
        // A phone and password holding all five XML special characters: less-than, greater-than,
        // ampersand and both quote kinds.
        String xml = RequestBuilder.buildLoginRequest("<138>", "a&b\"'");
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\">"));
        assertTrue(xml.contains("<tel>&lt;138&gt;</tel><pwd>a&amp;b&quot;&apos;</pwd>"));
        // A null value is written as the text "null" rather than being left out.
        assertTrue(RequestBuilder.buildLoginRequest(null, "1").contains("<tel>null</tel>"));
    }

    @Test
    public void onlyJsonOrTrueCountsAsAReply() {
        // These are all treated as no reply: empty text, the words null and false (either case),
        // an empty JSON array and plain text.
        for (String empty : new String[]{"", "null", "False", "false", "[]", "ok"}) {
            assertNull(empty, StringUtils.toNullIfInvalid(empty));
            assertEquals("", StringUtils.toEmptyIfInvalid(empty));
        }
        // "True" passes although "False" does not, and any non-empty JSON array or object passes
        // unchanged.
        for (String reply : new String[]{"True", "[{\"a\":1}]", "{\"a\":1}"}) {
            assertEquals(reply, StringUtils.toNullIfInvalid(reply));
        }
    }
}

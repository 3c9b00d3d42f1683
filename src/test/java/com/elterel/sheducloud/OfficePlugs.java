/*
 * Fetches the signed-in user's module list from the school server and picks out one module by its
 * plugimg value. It sends a typed user request with user id, school id and user type all "1". It
 * blocks for the first reply, parses it as a JSON list of PlugBean and returns the first module
 * whose plugimg matches.
 */
package com.elterel.sheducloud;

import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The office tab's module of the signed-in user, as the stand-in server's t=28 answer gives it. */
public class OfficePlugs {
    public static PlugBean plug(String plugimg) {
        // toBlocking().first() waits on the calling thread, so the test gets the reply before it
        // goes on.
        String reply = EduCloudApplication.getInstance().getApiService()
                .postWebappApi(XmlBodyUtils.createXmlBody(RequestBuilder.buildTypedUserRequest("1", "1", "1"))).toBlocking().first();
        List<PlugBean> plugs = EduCloudApplication.getInstance().getGson().fromJson(reply, new TypeToken<List<PlugBean>>() {
        }.getType());
        for (PlugBean plug : plugs) {
            if (plugimg.equals(plug.getPlugimg())) {
                return plug;
            }
        }
        // Reaching here means no module matched; the message is the plugimg that was asked for.
        throw new AssertionError(plugimg);
    }
}

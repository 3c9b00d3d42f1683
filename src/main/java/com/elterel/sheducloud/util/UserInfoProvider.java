/*
 * Turns a chat user id into a UserInfo with a display name and avatar URI, trying three sources in
 * turn: fixed module ids 1001 to 1015 with built-in names, the user saved under the "user"
 * preferences, and the contact groups in CommonData. One shared instance holds the Context from
 * its first creation and opens the preferences through it on every lookup.
 */
package com.elterel.sheducloud.util;

import android.content.Context;
import android.net.Uri;

import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.PrefsStore;

import io.rong.imlib.model.UserInfo;

public class UserInfoProvider {
    private Context context;
    private static UserInfoProvider instance;

    private UserInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation; the context passed on the first call is kept, and any context
     * passed later is ignored.
     */
    public static UserInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoProvider.class) {
                if (instance == null) {
                    instance = new UserInfoProvider(context);
                }
            }
        }
        return instance;
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        PrefsStore store = new PrefsStore(context, "user");
        String name = "";
        String photo = "";
        // Only an id of up to nine digits is read as a number; any other id takes 0, outside the
        // module range, and is looked up as a user. Null input throws before any lookup.
        int id = userId.matches("\\d{1,9}") ? Integer.valueOf(userId) : 0;
        // The module range is checked first, so a stored or contact user with such an id never
        // reaches the later branches. An id like "01001" parses to 1001 but matches none of the
        // string comparisons below, so null is returned.
        if (1001 <= id & id <= 1015) {
            // Module avatars are addressed by id, so id 1003 gives .../ModuleImages/1003.png.
            String url = "http://me.campus-cloud.example/ModuleImages/" + userId + ".png";
            Uri uri = Uri.parse(url);
            if ("1001".equals(userId)) {
                name = "公文系统";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1002".equals(userId)) {
                name = "通知公告";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1003".equals(userId)) {
                name = "工作安排";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1004".equals(userId)) {
                name = "在线报修";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1005".equals(userId)) {
                name = "文印申请";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1006".equals(userId)) {
                name = "场馆申请";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1007".equals(userId)) {
                name = "物品申领";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1008".equals(userId)) {
                name = "物品申购";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1009".equals(userId)) {
                name = "请假管理";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1010".equals(userId)) {
                name = "邮件系统";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1011".equals(userId)) {
                name = "成绩查询";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1012".equals(userId)) {
                name = "网盘";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1013".equals(userId)) {
                name = "物品借用";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1014".equals(userId)) {
                name = "调课管理";
                userInfo = new UserInfo(userId, name, uri);
            } else if ("1015".equals(userId)) {
                name = "工资查询";
                userInfo = new UserInfo(userId, name, uri);
            }
        } else if (userId.equals(store.getString("id"))) {
            // Removes every "../.." from the stored photo path before appending it, so
            // "../../img/a.png" becomes "/img/a.png".
            String url = "http://me.school-portal.example/" + store.getString("photo").replace("../..", "");
            Uri uri = Uri.parse(url);
            userInfo = new UserInfo(userId, store.getString("name"), uri);
        } else {
            // Scans every group without stopping at a hit, so if the id appears more than once,
            // the last match's name and photo win; with no match, name and photo stay empty.
            for (int i = 0; i < CommonData.contactsGroups.size(); i++)
                for (int k = 0; k < CommonData.contactsGroups.get(i).getUserlist().size(); k++) {
                    if (userId.equals(CommonData.contactsGroups.get(i).getUserlist().get(k).getUserid())) {
                        name = CommonData.contactsGroups.get(i).getUserlist().get(k).getUsername();
                        photo = CommonData.contactsGroups.get(i).getUserlist().get(k).getUserphoto();
                    }
                }
            // With no match the URI is just the site root, and a UserInfo is still built, so this
            // branch never returns null.
            String url = "http://me.school-portal.example/" + photo;
            Uri uri = Uri.parse(url);
            userInfo = new UserInfo(userId, name, uri);
        }

        return userInfo;
    }
}

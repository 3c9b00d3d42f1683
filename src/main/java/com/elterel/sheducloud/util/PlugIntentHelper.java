/*
 * Turns a plugin description into an Intent for the screen that shows it, and opens the plugins
 * whose mode type matches a message type. createPlugIntent starts from the web container activity
 * and switches the target on the trimmed plugimg value. For web-style targets it attaches URL
 * extras built from the school domain, the plugin path, and the user and school ids stored in
 * preferences. openPlugByType scans the shared CommonData.plugs list. For each match it clears the
 * conversation's unread status through RongIM and starts the intent built for that plugin.
 */
package com.elterel.sheducloud.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.ui.activity.MemberActivity;
import com.elterel.sheducloud.ui.activity.SetWorkActivity;
import com.elterel.sheducloud.ui.activity.StudentActivity;
import com.elterel.sheducloud.ui.activity.ViewPagerSelectedActivity;
import com.elterel.sheducloud.ui.activity.schoolnews.SchoolNewsActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class PlugIntentHelper {
    // 构造插件Intent
    public static Intent createPlugIntent(PlugBean bean, Context context) {
        // Sent as the "add" extra. It becomes "False" when there is no add URL, and also for the
        // contacts and document types.
        String flag = "True";
        String plugid = bean.getPlugid();
        Intent intent = new Intent(context, IncludeWebActivity.class);
        PrefsStore prefsStore = EduCloudApplication.getInstance().getPreferences();
        // An empty plugin id is sent as "0" in the URL query, while the resultst branch passes the
        // raw getPlugid() value.
        if (TextUtils.isEmpty(plugid)) {
            plugid = "0";
        }

        String uid = prefsStore.getString("id");
        // getPlugimg() must be non-null for these trim() calls. This branch gets MODULE_DOCUMENT as
        // its flags and no URL extras.
        if (TextUtils.isEmpty(bean.getPlugurl()) && "docment".equals(bean.getPlugimg().trim())) {
            // setFlags replaces any existing flags, so this intent carries MODULE_DOCUMENT as its
            // entire flags value.
            intent = new Intent(context, ViewPagerSelectedActivity.class);
            intent.setFlags(AppConstants.MODULE_DOCUMENT);

        } else {
            // Both URLs are built even when their path parts are empty. An empty getAddurl() still
            // produces a domain-and-slash addurl, but "add" is set to False for it.
            String url = bean.getSchdoname() + "/" + bean.getPlugurl();
            String addurl = bean.getSchdoname() + "/" + bean.getAddurl();
            if (TextUtils.isEmpty(bean.getAddurl())) {
                flag = "False";
            }
            if ("newss".equals(bean.getPlugimg().trim())) { // 学校新闻
                intent = new Intent(context, SchoolNewsActivity.class);
                intent.putExtra("newssType", bean.getPlugimg().trim());
            }
            else if ("jyjnews".equals(bean.getPlugimg().trim())) { // 教育局新闻
                intent = new Intent(context, SchoolNewsActivity.class);
                intent.putExtra("newssType", bean.getPlugimg().trim());
            }
            else if ("schedule".equals(bean.getPlugimg().trim())) { // 工作安排
                intent = new Intent(context, SetWorkActivity.class);
                return intent;
            }
            else if ("resultst".equals(bean.getPlugimg().trim())) { // 成绩录入
                intent = new Intent(context, StudentActivity.class);
                intent.putExtra("pluginId", bean.getPlugid());
                return intent;
            }
            else if ("contacts".equals(bean.getPlugimg().trim())) { // 通讯录
                intent = new Intent(context, MemberActivity.class);
                flag = "False";
            }
            else if ("document".equals(bean.getPlugimg().trim())) { // 通知文档
                flag = "False";
            }

            Bundle bundle = new Bundle();
            bundle.putString("add", flag);
            bundle.putString("type", bean.getPlugname());
            // With uid 12, plugid 5 and school id 3, the url extra becomes
            // domain/path?uid=12&plugid=5&schserid=3. The values are joined without URL encoding.
            String appParam = uid + "&plugid=" + plugid + "&schserid=" + prefsStore.getString("schid");
            bundle.putString("url", url + "?uid=" + appParam);
            bundle.putString("addurl", addurl + "?uid=" + appParam);
            intent.putExtras(bundle);
            // Resets the flags to zero for every intent that goes through the bundle path.
            intent.setFlags(0);
        }
        return intent;
    }

    // 根据消息类型打开对应插件
    public static void openPlugByType(String plugType, Context context, Conversation.ConversationType type, String targetId) {
        Intent intent;
        // Every matching entry starts its own activity. If several plugins share a mode type,
        // several screens open and the unread status is cleared once for each match. A null
        // plugType throws a NullPointerException.
        for (int i = 0; i < CommonData.plugs.size(); i++) {
            if (plugType.equals(CommonData.plugs.get(i).getModetype())) {
                RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
                intent = createPlugIntent(CommonData.plugs.get(i), context);
                context.startActivity(intent);
            }
        }
    }
}

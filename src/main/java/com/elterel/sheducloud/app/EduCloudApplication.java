/*
 * Sets up the process-wide application: builds the Dagger component, injects preferences, Gson and
 * ApiService into itself, starts crash reporting and initialises RongIM. The static instance and
 * the injected fields stay null until onCreate has run, so the getters must not be used before
 * then. RongIM starts in the main process and in the io.rong.push process, but only the main
 * process registers this class as the user info provider and installs the conversation click
 * handler.
 */
package com.elterel.sheducloud.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elterel.sheducloud.app.di.component.AppComponent;
import com.elterel.sheducloud.app.di.component.DaggerAppComponent;
import com.elterel.sheducloud.app.injection.AppModule;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.util.PlugIntentHelper;
import com.elterel.sheducloud.util.UserInfoProvider;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class EduCloudApplication extends Application implements RongIM.UserInfoProvider{


    /**
     * Assigned first in onCreate, so code running before it sees null.
     */
    private static EduCloudApplication instance;

    public static EduCloudApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent appComponent;

    /**
     * Package-private so EduCloudApplicationInjector, in the same package, can assign it.
     */
    PrefsStore preferences;

    Gson gson;

    public PrefsStore getPreferences() {
        return preferences;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * A user counts as logged in when the stored "name" preference is non-empty. A missing or
     * empty value means logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(preferences.getString("name"));
    }

    ApiService apiService;

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * RongIM calls this to resolve a user id to a name and portrait; the lookup is delegated to
     * UserInfoProvider.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        return UserInfoProvider.getInstance(this).getUserInfo(userId);
    }

    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent
                .builder()
                .setApiModule(new AppModule(this))
                .build();
        // Must follow build(), since injection fills preferences, gson and apiService from the
        // component.
        appComponent.injectApplication(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);



        // RongIM runs in the main process and in its push process
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getProcessName(getApplicationContext()))) {
            RongIM.init(this, "YOUR_RONG_APP_KEY");
            // getProcessName may return null, in which case equals is false and this branch is
            // skipped.
            if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
                RongIM.setUserInfoProvider(this, true);
                RongIM.setConversationListBehaviorListener(new ConversationClickListener());
            }
        }

    }

    /**
     * Returning true tells RongIM the event is handled and its default action is skipped.
     * Returning false lets the default run.
     */
    private class ConversationClickListener implements RongIM.ConversationListBehaviorListener {
        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return true;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return true;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            String ssenderid = uiConversation.getConversationSenderId();
            if (!TextUtils.isEmpty(ssenderid)) {
                // Numeric sender ids from 1001 to 1014 open a plug screen. Any other id, such as a
                // non-numeric one, goes to the else branch.
                if (ssenderid.matches("\\d{1,9}") && 1000 < Integer.valueOf(ssenderid) && Integer.valueOf(ssenderid) < 1015) {
                    PlugIntentHelper.openPlugByType(ssenderid, context, uiConversation.getConversationType(),
                            uiConversation.getConversationTargetId());
                    return true;
                } else {
                    RongIM.getInstance().clearMessagesUnreadStatus(uiConversation.getConversationType(),
                            uiConversation.getConversationTargetId(), null);
                }
            }
            return false;
        }
    }

    /**
     * Finds this process's name by matching its pid against the running processes; returns null
     * when none matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                processName = info.processName;
                break;
            }
        }

        return processName;
    }


}

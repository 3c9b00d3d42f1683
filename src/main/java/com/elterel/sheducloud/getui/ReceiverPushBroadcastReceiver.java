/*
 * Handles push broadcasts by their int "action" extra. Action 10001 turns a byte payload into a
 * system notification. Action 10002 sends the push client id to the server in an XML body that
 * also carries the stored user id and school id. When a payload holds the full-width bracketed
 * marker, the receiver also bumps a reply counter in the app preferences, posts a NewReplayBean on
 * the default EventBus, and makes the notification open OptionsBackActivity.
 */
package com.elterel.sheducloud.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.ApiPaths;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.EventBean.NewReplayBean;
import com.elterel.sheducloud.ui.activity.OptionsBackActivity;
import com.elterel.sheducloud.util.ApiSubscriber;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import rx.schedulers.Schedulers;

/**
 * 接受推送消息广播
 */
public class ReceiverPushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Bundle.getInt yields 0 when "action" is absent, so such broadcasts fall through to
        // default and do nothing.
        switch (bundle.getInt("action")) {
            case 10001:// 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Decodes with the platform default charset.
                    String data = new String(payload);
                    // The vibrate array alternates delay and on-time: wait 300 ms, buzz 100 ms,
                    // wait 300 ms, buzz 100 ms. Auto-cancel removes the notification once it is
                    // tapped.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.push)
                            .setContentTitle("通知")
                            .setContentText(data)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setVibrate(new long[]{300, 100, 300, 100})
                            .setAutoCancel(true);
                    if (data.contains("［问题反馈］")) {
                        // Read-then-write of the stored counter, for example 2 becomes 3, followed
                        // by an event so listeners can react to the new count.
                        int replayNum = EduCloudApplication.getInstance().getPreferences().getInt("SPF_REPLAY");
                        EduCloudApplication.getInstance().getPreferences().putInt("SPF_REPLAY", replayNum + 1);
                        EventBus.getDefault().post(new NewReplayBean());
                        Intent intent1 = new Intent(context, OptionsBackActivity.class);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
                        // refreshes its extras instead of creating another.
                        PendingIntent pi = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pi);
                    }
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The fixed id 1000 makes each new push replace the previous notification
                    // instead of stacking.
                    notificationManager.notify(1000, builder.build());

                }

                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                // The token element carries the client id, apicode is left empty, and ptype is
                // fixed to android.
                String tokenXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                        "<rss version=\"2.0\"><channel>" +
                        "<uid>" + EduCloudApplication.getInstance().getPreferences().getString("id") + "</uid>" +
                        "<token>" + cid + "</token><apicode></apicode>" +
                        "<ptype>android</ptype>" +
                        "<schid>" + EduCloudApplication.getInstance().getPreferences().getString("schid") + "</schid>" +
                        "</channel></rss>";
                // Only subscribeOn is set, so the subscriber callbacks below also run on an IO
                // thread.
                EduCloudApplication.getInstance().getApiService().postUrl(ApiPaths.IOS_TOKEN_PATH, XmlBodyUtils.createXmlBody(tokenXml))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ApiSubscriber(context) {
                            // Not an override. It forwards the String result to ApiSubscriber's
                            // own onNext, bypassing the onNext below that called it.
                            public void handleResult(String result) {
                                super.onNext(result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After the base handling, the exception's text is also passed to
                                // Logger.d.
                                Logger.d(e.toString());
                            }

                            @Override
                            public void onNext(Object o) {
                                // Expects the response to be a String.
                                handleResult((String) o);
                            }
                        });
                break;
            default:
                break;
        }
    }


}

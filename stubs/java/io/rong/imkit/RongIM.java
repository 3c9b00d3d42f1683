// Stand-in for the chat SDK's RongIM: connects with a token and keeps the conversation list in memory.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static RongIM sInstance;
    private static Context sContext;
    private static UserInfoProvider sUserInfoProvider;
    private static ConversationListBehaviorListener sConversationListBehaviorListener;

    private String currentUserId;
    private final List<UIConversation> conversations = new ArrayList<>();
    private final DataSetObservable conversationObservable = new DataSetObservable();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    /** A new process starts with no conversations. */
    public static void init(Context context, String appKey) {
        // The appKey is ignored in this stub, unlike the chat SDK, which uses it to identify the
        // app to the chat service.
        sContext = context.getApplicationContext();
        sInstance = new RongIM();
    }

    public static synchronized RongIM getInstance() {
        if (sInstance == null) {
            sInstance = new RongIM();
        }
        return sInstance;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored in this stub, so the provider is asked on each lookup, unlike
        // the chat SDK, which caches the info it returns when the flag is true.
        sUserInfoProvider = provider;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    /** Hands a tap on a conversation list row to the registered listener; false when none is registered. */
    public static boolean onConversationClick(Context context, View view, UIConversation conversation) {
        return sConversationListBehaviorListener != null
                && sConversationListBehaviorListener.onConversationClick(context, view, conversation);
    }

    /** The user's info from the registered provider; null without a provider. */
    public static UserInfo getUserInfo(String userId) {
        return sUserInfoProvider == null ? null : sUserInfoProvider.getUserInfo(userId);
    }

    /** A non-empty token connects as the user named by the token; an empty one is refused. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.length() == 0) {
            callback.onTokenIncorrect();
            return;
        }
        // This stub takes the token itself as the user id and calls back at once, unlike the chat
        // SDK, which connects to the service and reports the user id tied to the token.
        getInstance().currentUserId = token;
        callback.onSuccess(token);
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        synchronized (conversations) {
            if (find(conversationType, targetId) == null) {
                conversations.add(new UIConversation(conversationType, targetId, null));
            }
        }
        notifyConversationsChanged();
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** No messages are kept, so there is nothing unread; the callback is told it succeeded. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void clearConversations(RongIMClient.ResultCallback callback, Conversation.ConversationType... conversationTypes) {
        List<Conversation.ConversationType> types = Arrays.asList(conversationTypes);
        synchronized (conversations) {
            Iterator<UIConversation> it = conversations.iterator();
            while (it.hasNext()) {
                if (types.contains(it.next().getConversationType())) {
                    it.remove();
                }
            }
        }
        notifyConversationsChanged();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void logout() {
        // Only the user id is forgotten, unlike the chat SDK, whose logout also disconnects from
        // the service.
        currentUserId = null;
    }

    /**
     * A message the chat service delivered: its conversation goes to the top of the list with this
     * last sender. The stand-in has no service, so runs and tests call this in its place.
     */
    public void deliverMessage(Conversation.ConversationType conversationType, String targetId, String senderId) {
        synchronized (conversations) {
            conversations.remove(find(conversationType, targetId));
            conversations.add(0, new UIConversation(conversationType, targetId, senderId));
        }
        notifyConversationsChanged();
    }

    /** The conversations held, newest first. */
    public List<UIConversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<>(conversations);
        }
    }

    public void registerConversationObserver(DataSetObserver observer) {
        conversationObservable.registerObserver(observer);
    }

    public void unregisterConversationObserver(DataSetObserver observer) {
        conversationObservable.unregisterObserver(observer);
    }

    private void notifyConversationsChanged() {
        new Handler(Looper.getMainLooper()).post(conversationObservable::notifyChanged);
    }

    private UIConversation find(Conversation.ConversationType conversationType, String targetId) {
        for (UIConversation conversation : conversations) {
            if (conversation.getConversationType() == conversationType
                    && TextUtils.equals(conversation.getConversationTargetId(), targetId)) {
                return conversation;
            }
        }
        return null;
    }
}

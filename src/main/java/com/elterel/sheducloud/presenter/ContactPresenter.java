/*
 * Loads the school contact list and connects to the chat server. Both run as separate
 * subscriptions added to subscriptions and use the prefs, gson and apiService fields, which
 * BasePresenter_MembersInjector fills and which must be set before loadContacts. Contact groups
 * are parsed, each user is tagged with its department, and the result replaces
 * CommonData.contactsGroups on the main thread. Errors from either request are only logged.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.bean.ContactsGroupBean;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.StringUtils;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页面：加载全校通讯录，连接聊天服务器
 */
public class ContactPresenter extends BasePresenter {

    private ContactView view;
    private RxBus rxBus;

    public interface ContactView {
    }

    public ContactPresenter(ContactView view, RxBus rxBus) {
        this.view = view;
        this.rxBus = rxBus;
    }

    /**
     * 请求各处室人员列表存入 CommonData.contactsGroups，并用保存的 token 连接聊天服务器
     */
    public void loadContacts() {
        // The request runs on the io scheduler and the result is handled on the main thread.
        // ParseContactsFunc and ContactsLoadedAction both hold this presenter.
        subscriptions.add(apiService.postWebappApi(XmlBodyUtils.createXmlBody(RequestBuilder.buildUserTypeRequest(
                prefs.getString("id"), prefs.getString("schid"), prefs.getString("usertype"))))
                .subscribeOn(Schedulers.io())
                .map(StringUtils::toNullIfInvalid)
                .map(ParseContactsFunc.create(this))
                .map(SetDeptNamesFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactsLoadedAction.create(this), ContactsErrorAction.getInstance()));
        // Turns the RongIM connect callback into an Observable that emits the user id once and
        // completes, or fails. Nothing here sets a scheduler, so connect is called on the thread
        // that subscribes.
        subscriptions.add(Observable.<String>create(subscriber -> RongIM.connect(prefs.getString("token"),
                new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        // A rejected token becomes an IllegalArgumentException, so the error
                        // action can tell it from other failures.
                        subscriber.onError(new IllegalArgumentException("token incorrect"));
                    }

                    @Override
                    public void onSuccess(String userId) {
                        subscriber.onNext(userId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // The error code's text is kept as the exception message.
                        subscriber.onError(new IllegalStateException(String.valueOf(errorCode)));
                    }
                }))
                .subscribe(ChatConnectedAction.create(this), ChatConnectErrorAction.getInstance()));
    }

    /**
     * 通讯录JSON转为处室列表
     */
    Object parseContactGroups(String json) {
        return gson.fromJson(json, new TypeToken<List<ContactsGroupBean>>() {
        }.getType());
    }

    /**
     * 每个人员记下所在处室
     */
    static Object setDeptNames(List<ContactsGroupBean> groups) {
        // Groups whose user list is null are skipped. Every user of the other groups gets its
        // group's department name, and the same list is returned.
        for (ContactsGroupBean group : groups) {
            if (group.getUserlist() != null) {
                for (ExpendableChildBean user : group.getUserlist()) {
                    user.setDeptname(group.getDeptname());
                }
            }
        }
        return groups;
    }

    void onContactsLoaded(List<ContactsGroupBean> groups) {
        // Clearing before adding replaces the earlier contents instead of appending to them.
        CommonData.contactsGroups.clear();
        CommonData.contactsGroups.addAll(groups);
    }

    void onChatConnected(String userId) {
        Logger.d("聊天服务器已连接 " + userId);
    }

    void onResultLoaded(String result) {
        Logger.d(result);
    }

    static void onLoadContactsError(Throwable throwable) {
        Logger.e(throwable, "通讯录加载失败");
    }

    static void onChatConnectError(Throwable throwable) {
        Logger.e(throwable, "聊天服务器连接失败");
    }

    static void ignoreLoadError(Throwable throwable) {
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // The view reference is dropped after the base cleanup so this presenter no longer holds
        // it.
        view = null;
    }
}

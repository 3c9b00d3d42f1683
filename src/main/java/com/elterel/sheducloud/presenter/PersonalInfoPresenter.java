/*
 * Drives the personal-info screen. It fills the view from stored prefs fields and sends edits of
 * sex, email and mobile to the server. Each upload runs on the IO scheduler and maps the raw reply
 * through a parse function. It then returns on the main thread to a save action that holds the
 * value sent. On the reply "True", the matching on*Saved method writes that value back to prefs,
 * where the show* methods read it; any other reply or error shows the failure toast. Logout clears
 * prefs and the shared CommonData lists, ends the RongIM session and posts a LoginEvent on the
 * RxBus.
 */
package com.elterel.sheducloud.presenter;

import android.text.TextUtils;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.EventBean.LoginEvent;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.XmlBodyUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.schedulers.Schedulers;

public class PersonalInfoPresenter extends BasePresenter {
    public interface PersonalInfoView {
        void fillView(String val);

        void setNameText(String val);

        void setSexText(String val);

        void setPhoneText(String val);

        void setEmailText(String val);

        void setIntroduceText(String val);

        void setMobileText(String val);

        void fillLoginOutView();

        void hideSetPhoneDialog(String val);

        void showUpDataFailToast();

        void hideSetSexDialog(String val);

        void goSelectPhotoActivity();

        void hideSetEmailDialog(String val);

        void showSetPhoneDialog();

        void showSetSexDialog();

        void showEmailDialog();

        void showLoginOutDialog();

        void hideLoginOutDialog();
    }

    private PersonalInfoView view;
    /**
     * Used only by logout, to post the logged-out event.
     */
    private RxBus userService;

    public PersonalInfoPresenter(PersonalInfoView view, RxBus userService) {
        this.view = view;
        this.userService = userService;
    }

    /**
     * Only the exact, case-sensitive reply "True" counts as success. "true", null or any other
     * string shows the toast and leaves the stored phone unchanged.
     */
    final void onPhoneSaved(String arg, String o) {
        if ("True".equals(o)) {
            prefs.putString("phone", arg);
            view.hideSetPhoneDialog(arg);
        } else {
            view.showUpDataFailToast();
        }
    }

    /**
     * A failed request is handled the same way as a rejected reply.
     */
    void onPhoneSaveError(Throwable throwable) {
        view.showUpDataFailToast();
    }

    /**
     * Same "True" rule. The email is stored under "email", which showEmail and later uploads read.
     */
    final void onEmailSaved(String arg, String o) {
        if ("True".equals(o)) {
            prefs.putString("email", arg);
            view.hideSetEmailDialog(arg);

        } else {
            view.showUpDataFailToast();
        }
    }

    void onEmailSaveError(Throwable throwable) {
        view.showUpDataFailToast();
    }

    /**
     * Stores the raw sex code, such as "1", which showSex later turns into a label.
     */
    final void onSexSaved(String arg, String o) {
        if ("True".equals(o)) {
            prefs.putString("sex", arg);
            view.hideSetSexDialog(arg);
        } else {
            view.showUpDataFailToast();
        }
    }

    void onSexSaveError(Throwable throwable) {
        view.showUpDataFailToast();
    }

    /**
     * 点击item事件
     *
     * @param id
     */
    public void onItemClick(int id) {
        // Ids not listed here are ignored.
        switch (id) {
            case R.id.rv_icon:
                view.goSelectPhotoActivity();
                break;
            case R.id.rv_sex:
                view.showSetSexDialog();
                break;
            case R.id.rv_phone:
                view.showSetPhoneDialog();
                break;
            case R.id.rv_email:
                view.showEmailDialog();
                break;
            case R.id.rv_login_out:
                view.showLoginOutDialog();
                break;
        }
    }

    public void uploadSex(final String sex) {
        // The request reuses stored profile fields plus the new sex. The sex is also handed to
        // the success callback together with the reply.
        subscriptions.add(
                apiService
                        .postWebappApi(
                                XmlBodyUtils.createXmlBody(
                                        RequestBuilder.buildEditUserRequest(prefs.getString("photo"),
                                                prefs.getString("usertype"), prefs.getString("id"), prefs.getString("schid"), sex, prefs.getString("email"))))
                        .subscribeOn(Schedulers.io())
                        .map(SexParseFunc.getInstance())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(SexSaveAction.create(this, sex),
                                SexSaveErrorAction.create(this)));
    }

    /**
     * 显示头像
     */
    public void showAvatar() {
        // Every "../.." is removed from the stored photo path. For example, "../../upload/a.jpg"
        // becomes "/upload/a.jpg".
        view.fillView(prefs.getString("photo").replace("../..", ""));
    }


    public void uploadEmail(final String email) {
        // Sends both the stored sex and the new email; the new email is kept for the success
        // callback.
        subscriptions.add(
                apiService
                        .postWebappApi(
                                XmlBodyUtils.createXmlBody(
                                        RequestBuilder.buildEditUserRequest(prefs.
                                                        getString("photo"), prefs.getString("usertype"),
                                                prefs.getString("id"), prefs.getString("schid"), prefs.getString("sex"), email)))
                        .subscribeOn(Schedulers.io())
                        .map(EmailParseFunc.getInstance())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(EmailSaveAction.create(this, email),
                                EmailSaveErrorAction.create(this)));
    }

    public void showName() {
        view.setNameText(prefs.getString("name"));
    }

    /**
     * Posts the new mobile with the stored id, email, name, sex, photo and usertype. On success
     * onPhoneSaved stores it under "phone", the key that showMobile and showPhone read.
     */
    public void uploadInfo(final String mobile) {
        subscriptions.add(
                apiService
                        .postAppPath(
                                "EditPersonalInformation.ashx",
                                XmlBodyUtils.createXmlBody(
                                        RequestBuilder.buildUserInfoRequest(prefs.getString("id")
                                                , prefs.getString("email"), mobile, prefs.getString("name"), prefs.getString("sex")
                                                , prefs.getString("photo"), prefs.getString("usertype")))).subscribeOn(Schedulers.io())
                        .map(PhoneParseFunc.getInstance())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(PhoneSaveAction.create(this, mobile),
                                PhoneSaveErrorAction.create(this)));
    }

    public void showMobile() {
        view.setMobileText(prefs.getString("phone"));
    }

    /**
     * Stored "1" shows 男 and "2" shows 女. An empty value or any other code, such as "3", keeps the
     * write_sex prompt.
     */
    public void showSex() {
        String sex = app.getString(R.string.write_sex);
        if (!TextUtils.isEmpty(prefs.getString("sex"))) {
            if ("1".equals(prefs.getString("sex"))) {
                sex = "男";
            } else if ("2".equals(prefs.getString("sex"))) {
                sex = "女";
            }
        }
        view.setSexText(sex);
    }

    /**
     * An empty stored phone shows the write_phone prompt in place of a number.
     */
    public void showPhone() {
        if (!TextUtils.isEmpty(prefs.getString("phone"))) {
            view.setPhoneText(prefs.getString("phone"));
        } else {
            view.setPhoneText(app.getString(R.string.write_phone));
        }
    }

    public void showEmail() {
        if (!TextUtils.isEmpty(prefs.getString("email"))) {
            view.setEmailText(prefs.getString("email"));
        } else {
            view.setEmailText(app.getString(R.string.write_email));
        }
    }

    /**
     * The signature is only read in this class; none of the uploads here write it.
     */
    public void showIntroduce() {
        if (!TextUtils.isEmpty(prefs.getString("signature"))) {
            view.setIntroduceText(prefs.getString("signature"));
        } else {
            view.setIntroduceText(app.getString(R.string.write_introduce));
        }
    }

    /**
     * Local data is cleared and the view switched to logged-out before the RongIM calls. An
     * exception at any step skips all later steps, including posting the LoginEvent.
     */
    public void logout() {
        try {
            prefs.clear();
            CommonData.plugs.clear();
            CommonData.contactsGroups.clear();
            view.hideLoginOutDialog();
            view.fillLoginOutView();

            RongIM.getInstance().logout();
            // Clears group, private, discussion and system conversations. Success is only logged.
            RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    com.orhanobut.logger.Logger.d("清除聊天列表成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM);
            // Tells RxBus subscribers that the user is now logged out.
            userService.post(new LoginEvent(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

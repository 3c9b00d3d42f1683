/*
 * Logs a user in. login checks that both fields are filled, then requestLogin posts an XML login
 * request and parses the JSON reply. Before success is reported, the credentials and profile
 * fields are stored in prefs. ThreadTransformers moves the network and parsing work off the main
 * thread and sends the view updates back to it. Other presenters reuse the stored phone and
 * password to log in again.
 */
package com.elterel.sheducloud.presenter;

import android.text.TextUtils;

import com.elterel.sheducloud.bean.CustomerBean;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.StringUtils;
import com.elterel.sheducloud.util.ThreadTransformers;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LoginPresenter extends BasePresenter {

    private boolean loginInProgress = false;
    private LoginView view;

    public interface LoginView {
        void hideProcessDialog();
        void loginSuccess();
        void setPwdErrorAble();
        void setUsernameErrorAble();
        void showLoginErrorDialog();
        void showProcessDialog();
        void showPwdError();
        void showUserNameError();
    }

    public LoginPresenter(LoginView view, RxBus rxBus) {
        this.view = view;
    }

    /**
     * 解析登录返回的Body，转换为javaBean，并保存各个参数
     */
    final String parseLoginResponse(String uName, String pwd, String body) {
        // Only the first customer in the reply is read. An empty list or an unparsable body throws
        // inside the map step and ends in onLoginError. The returned key is the value
        // onLoginSuccess receives.
        Type type = new TypeToken<List<CustomerBean>>() {
        }.getType();
        List<CustomerBean> customerBeanList = gson.fromJson(body, type);
        CustomerBean beanTemp = customerBeanList.get(0);
        prefs.putString("phone", uName);
        prefs.putString("pwd", pwd);
        saveUserSession(beanTemp);
        return beanTemp.getRongkey();
    }

    private void onLoginError(Throwable throwable) {
        view.hideProcessDialog();
        view.showLoginErrorDialog();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    final void onLoginSuccess(String args) {
        handleLoginSuccess(args);
    }

    /**
     * Other presenters read these keys from prefs; for example, the avatar upload builds its
     * request from "id", "schid", "usertype", "sex" and "email". Renaming a key breaks those
     * reads.
     */
    public void saveUserSession(CustomerBean bean) {
        // 在登录的时候将返回的用户信息持久化
        prefs.putString("id", bean.getUserserid());
        prefs.putString("token", bean.getRongkey());
        prefs.putString("schid", bean.getSchserid());
        prefs.putString("name", bean.getUsername());
        prefs.putString("usertype", bean.getUsertype());
        prefs.putString("photo", bean.getUserphoto());
        prefs.putString("sex", bean.getUsersex());
        prefs.putString("email", bean.getUseremail());
        prefs.putString("signature", bean.getUsersignature());
        prefs.putString("domname", bean.getDomname1());
        prefs.putString("schname", bean.getSchname());
    }

    /**
     * The id argument is not used: success only closes the progress dialog and notifies the view.
     */
    public void handleLoginSuccess(String id) {
        view.hideProcessDialog();
        view.loginSuccess();
    }

    public void login(String name, String psw) {
        view.showProcessDialog();
        // The dialog is shown first and hidden again on a validation error. The user name is
        // checked before the password, so only one error shows at a time.
        if (TextUtils.isEmpty(name)) {
            view.showUserNameError();
            view.hideProcessDialog();
        } else if (TextUtils.isEmpty(psw)) {
            view.showPwdError();
            view.hideProcessDialog();
        } else {
            view.setUsernameErrorAble();
            view.setPwdErrorAble();
            requestLogin(name, psw);
        }
    }

    public void requestLogin(String phone, String pwd) {
        // Any error from the request, the validity mapping or parsing goes to onLoginError, which
        // hides the dialog and shows the error dialog.
        subscriptions.add(apiService.postWebappApi(XmlBodyUtils.createXmlBody(RequestBuilder.buildLoginRequest(phone, pwd)))
                .map(o -> StringUtils.toNullIfInvalid(o))
                .map(o -> parseLoginResponse(phone, pwd, o))
                .compose(ThreadTransformers.ioToMainTransformer())
                .subscribe(s -> onLoginSuccess((String) s),
                        throwable -> onLoginError((Throwable) throwable)));
    }

}

/*
 * Shows the login screen and serves as the view for LoginPresenter. It reads the entered phone and
 * password, passes them to the presenter, and reacts to its callbacks by showing field errors, a
 * toast or a loading dialog, or by opening MainActivity. onCreate binds the views before initView,
 * because initView writes to them and also performs Dagger injection of the presenter and dialog.
 * initEvent then adds focus listeners that clear a field's error when the user returns to it.
 * onDestroy unsubscribes and releases the presenter.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerLoginActivityComponent;
import com.elterel.sheducloud.app.injection.LoginActivityModule;
import com.elterel.sheducloud.presenter.LoginPresenter;
import com.elterel.sheducloud.presenter.LoginPresenter.LoginView;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    @Inject LoginPresenter presenter;

    @Inject LoadingDialogFragment loadingDialog;

    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.username_input) TextInputLayout usernameInput;
    @Bind(R.id.pwd_input) TextInputLayout pwdInput;
    @Bind(R.id.rv_login) RippleView rvLogin;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound here, before initView and initEvent use them; otherwise those calls
        // hit null fields.
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    @Override public void hideProcessDialog() {
        loadingDialog.dismiss();
    }

    @Override protected void initEvent() {

        // getEditText returns null when the TextInputLayout holds no EditText, so each input in
        // the layout must nest one.
        pwdInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setPwdErrorAble();
                }

            }
        });

        usernameInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setUsernameErrorAble();
                }
            }
        });

    }

    @Override protected void initView() {
        // This fills presenter and loadingDialog; login() and the dialog methods depend on them,
        // so they must not run before this injection.
        DaggerLoginActivityComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .loginActivityModule(new LoginActivityModule(this))
                .build()
                .inject(this);
        tvTitle.setText(getString(R.string.login));

        initBackActivity(toolbar);

        usernameInput.requestFocus();

    }

    @OnClick(R.id.rv_login) public void login() {
        // Both values are trimmed, so input such as "  abc " reaches the presenter as "abc", and
        // input of only spaces arrives as an empty string.
        String phone = usernameInput.getEditText().getText().toString().trim();
        String pwd = pwdInput.getEditText().getText().toString().trim();
        presenter.login(phone, pwd);
    }

    @Override public void loginSuccess() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // finish removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }

    /**
     * 用户名输入框获得焦点时，隐藏错误提示
     */
    @Override
    public void setUsernameErrorAble() {
        // A later showUserNameError calls setError with text, which shows the error again.
        usernameInput.setErrorEnabled(false);
    }
    /**
     * 密码输入框获得焦点时，隐藏错误提示
     */
    @Override
    public void setPwdErrorAble() {
        pwdInput.setErrorEnabled(false);
    }

    @Override public void showUserNameError() {
        usernameInput.setError(getString(R.string.phone_set_true_phone));
    }

    @Override public void showPwdError() {
        pwdInput.setError(getString(R.string.pwd_cant_null));
    }

    @Override public void showLoginErrorDialog() {
        // The loading dialog is dismissed first so it does not stay visible after a failed login.
        hideProcessDialog();
        ToastUtils.showToast(this, getString(R.string.login_error));
    }

    public void showConnectedError() {
        ToastUtils.showToast(this, "连接聊天服务器失败");
    }

    @Override public void showProcessDialog() {
        loadingDialog.show(getSupportFragmentManager(), "");
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // The presenter is told to unsubscribe before this activity drops its reference to it.
        presenter.unsubscribe();
        presenter = null;
    }

    @Override public void onClick(View v) {

    }
}

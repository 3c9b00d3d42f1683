/*
 * Launch screen that sends the user to login, asks for a network connection, or logs in again in
 * the background while a countdown and a school-specific splash image are shown. With a network
 * and a saved phone number, onCreate fires the login request, starts the countdown and fetches the
 * image URL in parallel. The login result and the end of the countdown animation each set a flag,
 * and whichever arrives second calls loginSuccess, which posts a login event and opens
 * MainActivity. A failed login or a missing phone number leads to LoginActivity instead.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.CustomerBean;
import com.elterel.sheducloud.bean.EventBean.LoginEvent;
import com.elterel.sheducloud.customerview.CountdownView;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.ui.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.sheducloud.util.NetworkUtil;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.StringUtils;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 启动页面
 */
public class StartAdActivity extends BaseActivity {

    @Bind(R.id.count_down_view)
    CountdownView mCountDownView;
    @Bind(R.id.iv_content)
    ImageView mIvContent;
    @Bind(R.id.iv_bottom)
    ImageView mIvBottom;

    /**
     * This class's own subscription container, separate from the base class's one reached through
     * super; the login request is added here, and onDestroy unsubscribes it.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private PrefsStore spfHelper = EduCloudApplication.getInstance()
                                                      .getPreferences();
    private RxBus rxBus = RxBus.getInstance();
    private Gson gson = EduCloudApplication.getInstance()
                                            .getGson();
    /**
     * Set when the login reply has been parsed and stored; the countdown's end listener reads it.
     */
    private boolean loginSuccess = false; //判断登陆是否成功
    /**
     * Set when the countdown animation ends. For example, if login finishes at 1 s and the
     * animation at 3 s, the screen moves on at 3 s; in the reverse order it moves on when login
     * returns.
     */
    private boolean isAnimEnd = false; //判断动画是否结束


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除 标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除 状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and fullscreen window features are set before the content view, because window
        // features must be requested before content is added.
        setContentView(R.layout.activity_start_ad);
        ButterKnife.bind(this);
        initView();
        // initEvent runs after binding because it registers a listener on the bound countdown
        // view.
        initEvent();

        if (NetworkUtil.isNetworkAvailable(this)) {

            //如果有网络，调用登陆接口
            if (isVerifyLogin()) {
                // Logs in again with the phone and password saved by an earlier successful login;
                // the request runs alongside the countdown started next.
                login(spfHelper.getString("phone"), spfHelper.getString("pwd"));
                mCountDownView.start();
                //请求图片URL
                super.compositeSubscription.add(apiService.postAppPath(AppConstants.APPS_API_PATH, XmlBodyUtils.createXmlBody(RequestBuilder
                        .buildSchoolRequest(spfHelper.getString("schid"))))
                        .subscribeOn(Schedulers.io())
                        .map(s -> StringUtils.toNullIfInvalid(s))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            try {
                                // Takes ImgUrl from the first element; an empty array, a missing
                                // key or malformed text throws JSONException and falls back to the
                                // default image below.
                                JSONArray array = new JSONArray(s);
                                JSONObject jsonObject = array.getJSONObject(0);
                                String imgUrl = jsonObject.getString("ImgUrl");
                                //去掉多余的../..符号
                                imgUrl = imgUrl.replace("../..", "");
                                //设置图片
                                Glide.with(this)
                                        .load("http://edu.example/" + imgUrl)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(mIvContent);
                            } catch (JSONException e) {
                                //如果失败，加载默认图片
                                Glide.with(this)
                                        .load(R.drawable.start_default)
                                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvContent);
                            }

                        }, t -> {
                            //如果失败，加载默认图片
                            Glide.with(this)
                                    .load(R.drawable.start_default)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(mIvContent);
                        }));
            } else {
                //如果未登陆，跳转到登录页面
                startActivity(new Intent(this, LoginActivity.class));
                // finish removes the launch screen, so Back from the login page does not return
                // here.
                finish();
            }
        } else {
            //无网络，提示打开网络设置
            showNoNetDialog();

        }

    }


    @Override
    protected void initView() {
        setTransparent();
    }

    @Override
    protected void initEvent() {
        // Fires when the countdown animation ends; if login has already succeeded the screen moves
        // on now, otherwise the login handler does it later.
        mCountDownView.setOnAnimEndListener(() -> {
            isAnimEnd = true;
            if (loginSuccess) {
                loginSuccess();
            }
        });
    }


    //判断是否已经验证过登录
    private boolean isVerifyLogin() {
        // Counts as logged in when any non-empty phone number is stored; the password is not
        // checked here.
        String phone = super._SpfHelper.getString("phone");
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return true;
    }

    //使用手机号和密码进行登录
    public void login(String phone, String pwd) {
        // The request runs on the io thread, invalid replies are mapped to null, the JSON is
        // parsed into CustomerBean objects and the profile is stored, and only then is the result
        // delivered to the main thread.
        compositeSubscription.add(apiService.postWebappApi(XmlBodyUtils
                .createXmlBody(RequestBuilder.buildLoginRequest(phone, pwd)))
                .subscribeOn(Schedulers.io())
                .map(s -> StringUtils.toNullIfInvalid(s))
                .map(json -> {
                    // A null reply or an empty list makes this line or the get(0) below throw,
                    // which goes to the error handler: a toast, then LoginActivity, then finish.
                    List<CustomerBean> remoteBeanList = gson.fromJson(json, new TypeToken<List<CustomerBean>>() {}.getType());
                    CustomerBean customerBean = remoteBeanList.get(0);
                    // The credentials are saved only after a reply has parsed, so a failed login
                    // keeps the previously stored values.
                    spfHelper.putString("phone", phone);
                    spfHelper.putString("pwd", pwd);
                    commitData(customerBean);
                    // The subscriber does not use the returned Rongkey; only the arrival of a
                    // value matters.
                    return customerBean.getRongkey();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // This navigates only if the animation has already ended; otherwise the
                    // animation-end listener does it.
                    loginSuccess = true;
                    if (isAnimEnd) {
                        loginSuccess();
                    }
                }, throwable -> {
                    ToastUtils.showToast(this, "登录失败,请重新登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }));
    }

    //提交数据
    public void commitData(CustomerBean remoteBean) {
        // Runs on the io thread inside the login map and copies eleven profile fields into
        // preferences. The image request in onCreate reads schid before this login completes, so
        // it uses the value stored by the previous login.
        spfHelper.putString("id", remoteBean.getUserserid());
        spfHelper.putString("token", remoteBean.getRongkey());
        spfHelper.putString("schid", remoteBean.getSchserid());
        spfHelper.putString("name", remoteBean.getUsername());
        spfHelper.putString("usertype", remoteBean.getUsertype());
        spfHelper.putString("photo",remoteBean.getUserphoto());
        spfHelper.putString("sex", remoteBean.getUsersex());
        spfHelper.putString("email", remoteBean.getUseremail());
        spfHelper.putString("signature", remoteBean.getUsersignature());
        spfHelper.putString("schname", remoteBean.getSchname());
        spfHelper.putString("domname", remoteBean.getDomname1());
    }

    //登陆成功后动作
    private void loginSuccess() {
        //进入主页面
        rxBus.post(new LoginEvent(true));
        // The LoginEvent is posted before this activity starts, and finish then removes the launch
        // screen from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending login from delivering its result and navigating after the
        // screen is gone.
        compositeSubscription.unsubscribe();
    }

    @OnClick(R.id.count_down_view)
    public void setEnd() {
        // Bound to the countdown view's click by the generated binder; it passes the click on to
        // the view's setProcessEnd.
        mCountDownView.setProcessEnd();
    }


    public void showNoNetDialog() {
        // A confirm/cancel dialog whose text view shows the set_net string; both buttons finish
        // this activity.
        BaseConfirmCancelDialogFragment dialogFragment = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_tv);
        dialogFragment.setViewListener(view -> ((TextView) view.findViewById(R.id.tv)).setText(getString(R.string.set_net)));
        dialogFragment.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirmClickListener(View view, BaseConfirmCancelDialogFragment dialog) {
                // GINGERBREAD_MR1 is API 10, so API 11 and above use the public wireless-settings
                // action, while older versions target the settings app's component directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    // 3.0以上打开无线设置界面
                    startActivity(new Intent(android.provider.Settings.
                            ACTION_WIRELESS_SETTINGS));
                } else {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com" +
                            ".android.settings",
                            "com.android.settings" +
                                    ".WirelessSettings"));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancelClickListener(View view, BaseConfirmCancelDialogFragment dialog) {
                //退出当前界面
                finish();
                dialog.dismiss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");
    }
}

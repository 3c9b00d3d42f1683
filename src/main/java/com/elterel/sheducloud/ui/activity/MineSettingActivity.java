/*
 * Shows the signed-in user's profile (avatar, name, mobile, sex, email, introduction, phone and
 * school) and lets the user edit parts of it, acting as the view for PersonalInfoPresenter.
 * onCreate binds the views, registers with EventBus and injects the presenter, and then initView
 * asks the presenter for each value; the values arrive back through fillView and the set...Text
 * callbacks. Each row tap is handed to presenter.onItemClick, and the show...Dialog,
 * goSelectPhotoActivity, hide... and showUpDataFailToast callbacks are the ways it can answer.
 * Dialogs are built lazily once and then reused, and onDestroy releases the presenter and the
 * event-bus registration.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerMineSettingActivityComponent;
import com.elterel.sheducloud.app.injection.SettingActivityModule;
import com.elterel.sheducloud.bean.EventBean.UpDateIconBean;
import com.elterel.sheducloud.presenter.PersonalInfoPresenter;
import com.elterel.sheducloud.util.RegexPatterns;
import com.elterel.sheducloud.ui.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.sheducloud.ui.dialog.SetSexDialogFragment;
import com.elterel.sheducloud.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;

import de.greenrobot.event.EventBus;

/**
 * 我的设置界面
 */

public class MineSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, PersonalInfoPresenter.PersonalInfoView {
    @Bind(R.id.rv_icon)
    RippleView rvIcon;
    @Bind(R.id.rv_login_out)
    RippleView rvLoginOut;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rv_sex)
    RippleView rvSex;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.rv_email)
    RippleView rvEmail;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.rv_introduce)
    RippleView rvIntroduce;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rv_phone)
    RippleView rvPhone;
    /**
     * 退出登录
     */
    private BaseConfirmCancelDialogFragment loginOutDialog;
    /**
     * 修改性别
     */
    private SetSexDialogFragment sexDialogFragment;
    /**
     * 添加邮箱
     */
    private BaseConfirmCancelDialogFragment emailFragment;
    /**
     * 添加手机或者修改手机号
     */
    private BaseConfirmCancelDialogFragment changePhoneDialog;
    @Bind(R.id.iv_ri)
    ImageView ivRi;
    /**
     * Holds the school name, which is set once in initView from the stored "schname" preference.
     */
    @Bind(R.id.tv_sch)
    TextView mTvSch;
    /**
     * Assigned by the Dagger injection in onCreate and set to null again in onDestroy.
     */
    @Inject
    PersonalInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_settting);
        // Binding must come after setContentView, because the views have to exist before the
        // fields can be found.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection has to finish before initView and initEvent, since both use presenter. The
        // module is built with this activity as its argument.
        DaggerMineSettingActivityComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .settingActivityModule(new SettingActivityModule(this))
                .build()
                .inject(this);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.setting_mine));
        initBackActivity(toolbar);
        mTvSch.setText(_SpfHelper.getString("schname"));
        // These calls are the only place the profile fields get their values here. The results
        // come back through the view callbacks below, not as return values.
        presenter.showAvatar();
        presenter.showEmail();
        presenter.showSex();
        presenter.showIntroduce();
        presenter.showName();
        presenter.showMobile();
        presenter.showPhone();
    }

    @Override
    public void fillView(String url) {
        // Appends url to a fixed base address and loads it centre-cropped into the round avatar.
        // It keeps the source data in the disk cache, shows icon_default if loading fails, skips
        // the fade animation, and displays a half-size thumbnail first.
        Glide.with(this)
                .load("http://files.school.example/" + url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.icon_default)
                .dontAnimate()
                .thumbnail(0.5f)
                .into(ivIcon);
    }

    /**
     * Only these five rows report clicks; the other rows have no listener set here.
     */
    @Override
    protected void initEvent() {
        rvIcon.setOnRippleCompleteListener(this);
        rvSex.setOnRippleCompleteListener(this);
        rvPhone.setOnRippleCompleteListener(this);
        rvEmail.setOnRippleCompleteListener(this);
        rvLoginOut.setOnRippleCompleteListener(this);
    }

    @Override
    public void onComplete(RippleView v) {
        // Every listened row passes only its view id, and the presenter decides which dialog or
        // screen follows.
        presenter.onItemClick(v.getId());
    }

    @Override
    public void showSetSexDialog() {
        // The fragment and its listener are created once and kept, so later taps reuse the same
        // instance.
        if (sexDialogFragment == null) {
            sexDialogFragment = new SetSexDialogFragment();
            sexDialogFragment.setListener((sex, dialog) -> {
                // The dialog stays open here; it is closed by hideSetSexDialog on success or by
                // showUpDataFailToast on failure.
                presenter.uploadSex(sex);
            });
        }
        sexDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideSetSexDialog(String s) {
        sexDialogFragment.dismiss();
        // Code "1" sets 男 and "2" sets 女. Any other code still dismisses the dialog but leaves
        // tvSex unchanged.
        switch (s) {
            case "1":
                tvSex.setText("男");
                break;
            case "2":
                tvSex.setText("女");
                break;
        }
    }

    @Override
    public void showSetPhoneDialog() {
        if (changePhoneDialog == null) {
            // The layout passed here must contain a TextInputLayout with id R.id.input, because
            // the confirm handler reads it.
            changePhoneDialog = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_edt_introduce);
            changePhoneDialog.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                @Override
                public void onCancelClickListener(View v, BaseConfirmCancelDialogFragment holder) {
                    holder.dismiss();
                }

                @Override
                public void onConfirmClickListener(View v, BaseConfirmCancelDialogFragment holder) {
                    TextInputLayout input = (TextInputLayout) v.findViewById(R.id.input);
                    String phone = input.getEditText().getText().toString().trim();
                    // An empty entry gets the "cannot be empty" error, and a non-empty entry that
                    // fails RegexPatterns.PHONE gets the format error. Only a matching number is
                    // uploaded, and the dialog remains open in all three cases.
                    if (!TextUtils.isEmpty(phone)) {
                        if (phone.matches(RegexPatterns.PHONE)) {
                            presenter.uploadInfo(phone);
                        } else {
                            input.setError(getString(R.string.phone_set_true_phone));
                        }
                    } else {
                        input.setError(getString(R.string.phone_cant_null));
                    }
                }
            });
        }
        changePhoneDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Requires showSetPhoneDialog to have run, or the dismiss throws.
     */
    @Override
    public void hideSetPhoneDialog(String s) {
        changePhoneDialog.dismiss();
        // The displayed phone is whatever string the caller passes back, not the text typed in the
        // dialog.
        tvPhone.setText(s);
    }

    @Override
    public void showEmailDialog() {
        if (emailFragment == null) {
            emailFragment = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_edt);
            emailFragment.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                @Override
                public void onCancelClickListener(View v, BaseConfirmCancelDialogFragment holder) {
                    holder.dismiss();
                }

                @Override
                public void onConfirmClickListener(View v, BaseConfirmCancelDialogFragment holder) {
                    TextInputLayout input = (TextInputLayout) v.findViewById(R.id.input);
                    String s = input.getEditText().getText().toString().trim();
                    input.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    // Same checks as the phone dialog, using RegexPatterns.EMAIL. For example, a
                    // blank entry shows not_null_email and nothing is uploaded.
                    if (!TextUtils.isEmpty(s)) {
                        if (s.matches(RegexPatterns.EMAIL)) {
                            presenter.uploadEmail(s);
                        } else {
                            input.setError(getString(R.string.please_set_true_email));
                        }
                    } else {
                        input.setError(getString(R.string.not_null_email));
                    }
                }
            });
        }
        emailFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showLoginOutDialog() {
        if (loginOutDialog == null) {
            loginOutDialog = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_tv);
            loginOutDialog.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                @Override
                public void onCancelClickListener(View v, BaseConfirmCancelDialogFragment holder) {
                    holder.dismiss();
                }

                @Override
                public void onConfirmClickListener(View v, BaseConfirmCancelDialogFragment holder) {
                    presenter.logout();
                    // After confirming, the login screen opens and this activity finishes; the
                    // dialog itself is not dismissed in this handler.
                    startActivity(new Intent(MineSettingActivity.this, LoginActivity.class));
                    finish();

                }
            });
        }
        loginOutDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideSetEmailDialog(String s) {
        // Like the phone dialog, this needs showEmailDialog to have created emailFragment first.
        emailFragment.dismiss();
        tvEmail.setText(s);
    }

    @Override
    public void hideLoginOutDialog() {
        loginOutDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result is handled here; the REQUEST_CLIP_ICON result from ClipActivity is
        // not handled in this method.
        if (resultCode == RESULT_OK && requestCode == AppConstants.REQUEST_SELECT_ICON_PHOTO) {
            // The picker returns its choice as a list under EXTRA_RETURN_RESULT. Because
            // maxSelected is 1, the first entry is the chosen image's path.
            ArrayList<String> result = data.getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            goClipActivity(result.get(0));
        }
    }

    @Override
    public void goSelectPhotoActivity() {
        Intent intent = new Intent(this, RCSelectImageActivity.class);
        // Limits the picker to a single image, which onActivityResult relies on when it reads
        // entry zero.
        intent.putExtra("maxSelected", 1);
        startActivityForResult(intent, AppConstants.REQUEST_SELECT_ICON_PHOTO);
    }

    /**
     * Called from onActivityResult with the picked path, which ClipActivity receives as the "path"
     * extra.
     */
    public void goClipActivity(String path) {
        Intent intent = new Intent(this, ClipActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, AppConstants.REQUEST_CLIP_ICON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing comes before the reference is dropped, so the presenter can still stop its
        // pending work.
        presenter.unsubscribe();
        presenter = null;
        // Matches the register call in onCreate, so onEvent stops being delivered once the
        // activity is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setNameText(String text) {
        tvName.setText(text);
    }

    @Override
    public void setMobileText(String mobile) {
        tvMobile.setText(mobile);
    }

    @Override
    public void setSexText(String sex) {
        tvSex.setText(sex);
    }

    @Override
    public void setEmailText(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void setIntroduceText(String introduce) {
        tvIntroduce.setText(introduce);
    }

    @Override
    public void setPhoneText(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public void fillLoginOutView() {
        // On logout completion, this activity only closes itself.
        finish();
    }

    /**
     * Dialog fields are never cleared once created, so the one that is showing (added) is the one
     * dismissed.
     */
    @Override
    public void showUpDataFailToast() {
        // Only the first dialog found showing is dismissed, checked in the order sex, email,
        // phone. The toast is shown even when none of them is open.
        if (sexDialogFragment != null && sexDialogFragment.isAdded()) {
            sexDialogFragment.dismiss();
        } else if (emailFragment != null && emailFragment.isAdded()) {
            emailFragment.dismiss();
        } else if (changePhoneDialog != null && changePhoneDialog.isAdded()) {
            changePhoneDialog.dismiss();
        }
        ToastUtils.showToast(this, getString(R.string.change_fail));
    }

    /**
     * Called by EventBus through the onEvent naming convention. It reloads the avatar from the
     * stored "photo" path, not from the event contents, stripped of "../.." like the first load.
     */
    public void onEvent(UpDateIconBean update) {
        // Every "../.." in the stored path is removed before fillView adds the base address.
        fillView(_SpfHelper.getString("photo").replace("../..", ""));
    }
}

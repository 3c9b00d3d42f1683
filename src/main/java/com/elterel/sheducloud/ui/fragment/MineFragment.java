/*
 * Shows the signed-in user's name and photo above a fixed seven-row menu, and runs what each row
 * starts: password change, update check, feedback, common questions, cache clearing, other apps
 * and about. onCreateView binds the views and registers for EventBus events. It then calls
 * initView, which injects the presenter, requests user info and attaches the menu adapter, and
 * initEvent, which wires the clicks. The presenter is reached through the LoginOutView callbacks
 * below, which fill the header or react to a password change. Rx work for cache clearing and
 * update checks is gathered in one CompositeSubscription, which onDestroyView ends along with the
 * presenter, view bindings and event registration.
 */
package com.elterel.sheducloud.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerMineFragmentComponent;
import com.elterel.sheducloud.app.injection.LoginOutModule;
import com.elterel.sheducloud.bean.CommonQuestionBean;
import com.elterel.sheducloud.bean.EventBean.NewReplayBean;
import com.elterel.sheducloud.bean.EventBean.UpDateIconBean;
import com.elterel.sheducloud.presenter.LoginOutPresenter;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.AppUtils;
import com.elterel.sheducloud.util.FileUtils;
import com.elterel.sheducloud.util.ThreadTransformers;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.elterel.sheducloud.ui.activity.AboutActivity;
import com.elterel.sheducloud.ui.activity.CommonQuestionsActivity;
import com.elterel.sheducloud.ui.activity.FeedbackActivity;
import com.elterel.sheducloud.ui.activity.LoginActivity;
import com.elterel.sheducloud.ui.activity.MineSettingActivity;
import com.elterel.sheducloud.ui.activity.OptionsBackActivity;
import com.elterel.sheducloud.ui.activity.OtherAppDetailActivity;
import com.elterel.sheducloud.ui.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.sheducloud.ui.dialog.UpdateDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment implements LoginOutPresenter.LoginOutView{

    @Bind(R.id.iv_mine_icon)
    CircleImageView ivMineIcon;
    @Bind(R.id.tv_mine_name)
    TextView tvMineName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rv_setting)
    RippleView rvSetting;
    @Bind(R.id.lst)
    ListView mLst;
    /**
     * Each flag tracks whether its password field shows plain text. A click on ll_pwd or
     * ll_new_pwd flips the flag and the input type together.
     */
    private boolean isShowPwd = false;
    private boolean isShowNewPwd = false;
    /**
     * image, title and the switch in initEvent are matched by position: row i shows image[i] and
     * title[i], and a click at position i picks the action. All three must be reordered together.
     * getCount uses title.length, so image needs at least as many entries as title.
     */
    private int[] image = {R.drawable.mine_lock, R.drawable.set, R.drawable.office_pen, R.drawable.common_question,
            R.drawable.clear_loading, R.drawable.bind_child,R.drawable.uss};
    private String[] title = {"修改密码","检查更新","问题反馈","常见问题","清除缓存","其他应用","关于我们"};
    private MenuAdapter mMenuAdapter;

    /**
     * Built on first use in showChangePwdDialog and then kept, so later opens show the same dialog
     * with its listeners already set.
     */
    private BaseConfirmCancelDialogFragment pwdFragment;

    /**
     * Holds the subscriptions from clearCache and checkUpdate so onDestroyView can cancel any that
     * are still running.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, v);
        // This registration pairs with the unregister in onDestroyView, so the onEvent methods at
        // the end of the class are only called while this view exists.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The presenter and the Rx subscriptions are stopped before ButterKnife nulls the bound
        // fields, so their work is cut off while those fields are still set.
        presenter.unsubscribe();
        ButterKnife.unbind(this);
        mCompositeSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // Builds the Dagger component on top of the application's component, with a LoginOutModule
        // wrapping this fragment as the view, and injects into this fragment. presenter is only
        // used after this call.
        DaggerMineFragmentComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .mineFragmentModule(new LoginOutModule(this))
                .build()
                .inject(this);
        // Requests the user's data through the presenter before the menu is attached. The same
        // call is repeated on every UpDateIconBean event.
        presenter.loadUserInfo();
        mMenuAdapter = new MenuAdapter();
        mLst.setAdapter(mMenuAdapter);
    }



    @Override
    protected void initEvent() {
        // The settings screen opens from the ripple's completion callback rather than a plain
        // click, so the animation finishes first.
        rvSetting.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startActivity(new Intent(getActivity(), MineSettingActivity.class));
            }
        });

        mLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Positions follow the title array: 0 opens the password dialog, 1 checks for
                // updates, 2 opens OptionsBackActivity, 3 CommonQuestionsActivity, 4 the
                // clear-cache dialog, 5 OtherAppDetailActivity and 6 AboutActivity. Any other
                // position does nothing.
                switch (i) {
                    case 0:
                        showChangePwdDialog();
                        break;

                    case 1:
                        checkUpdate();
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), OptionsBackActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), CommonQuestionsActivity.class));
                        break;
                    case 4:
                        showClearDialog();
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(),OtherAppDetailActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(),AboutActivity.class));
                        break;
                }
            }
        });
    }


    /**
     * Not assigned anywhere in this class. It has to be set by the component's inject call in
     * initView before loadUserInfo runs.
     */
    LoginOutPresenter presenter;

    @Override
    public void fillName(String name) {
        tvMineName.setText(name);
    }

    @Override
    public void fillPhoto(String photoName) {
        // Joins photoName to a fixed base URL without any encoding. DiskCacheStrategy.SOURCE keeps
        // the original download in Glide's disk cache, and icon_default is shown if the load
        // fails.
        String url = "http://photo.school.example/"+photoName;
        Glide.with(this).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.icon_default).into
                (ivMineIcon);
    }

    @Override
    public void showLoginOutFailView() {
        ToastUtils.showToast(getActivity(), "密码修改失败");
    }

    /**
     * Keeps a row's three views in the row's tag, so getView looks them up only once for each
     * inflated row.
     */
    class ViewHolder {
        ImageView icon;
        TextView title;
        TextView tvNew;
    }

    class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders. The click listener works from the
            // position alone.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine, viewGroup, false);

                holder.icon = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.txt);
                holder.tvNew = (TextView) convertView.findViewById(R.id.tv_new);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            holder.icon.setImageResource(image[i]);
            holder.title.setText(title[i]);
            // The badge is hidden first because rows are recycled. Without this, a badge set for
            // row 2 or 3 could reappear on another row that reuses the same view.
            holder.tvNew.setVisibility(View.GONE);
            // Row 2 shows the SPF_REPLAY count and row 3 shows the commonquestioncount count, each
            // only when above zero. For example, an SPF_REPLAY of 3 makes row 2's badge read 3
            // while the other rows stay hidden. The counts are read from preferences on every
            // call, so notifyDataSetChanged is enough to refresh them.
            if (EduCloudApplication.getInstance().getPreferences().getInt("SPF_REPLAY")>0&&i == 2){

                holder.tvNew.setVisibility(View.VISIBLE);
                holder.tvNew.setText(""+ EduCloudApplication.getInstance().getPreferences().getInt("SPF_REPLAY"));

            }
            if (EduCloudApplication.getInstance().getPreferences().getInt("commonquestioncount")>0&&i==3){
                holder.tvNew.setVisibility(View.VISIBLE);
                holder.tvNew.setText(""+ EduCloudApplication.getInstance().getPreferences().getInt("commonquestioncount"));
            }
            return convertView;
        }
    }


    private void showChangePwdDialog() {

        // The dialog and its listeners are built once. Later calls just show the stored instance
        // again.
        if (pwdFragment == null) {
            pwdFragment = BaseConfirmCancelDialogFragment.getInstance(R
                    .layout.dialog_fragment_change_pwd);
            pwdFragment.setViewListener(new BaseConfirmCancelDialogFragment.OnViewInitListener() {
                @Override
                public void onInitView(View view) {
                    LinearLayout ll_pwd = (LinearLayout) view.findViewById(R.id.ll_pwd);
                    LinearLayout ll_new_pwd = (LinearLayout) view.findViewById(R.id.ll_new_pwd);
                    final EditText edt_pwd = (EditText) view.findViewById(R.id.edt_pwd);
                    final EditText edt_new_pwd = (EditText) view.findViewById(R.id.edt_new_pwd);
                    edt_pwd.requestFocus();
                    ll_pwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switches between a masked text field and a visible-password field.
                            // The flag is a fragment field, so it keeps its value when the reused
                            // dialog is shown again.
                            if (isShowPwd) {
                                isShowPwd = false;
                                edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            } else {
                                isShowPwd = true;
                                edt_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            }
                        }
                    });
                    ll_new_pwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isShowNewPwd) {
                                isShowNewPwd = false;
                                edt_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            } else {
                                isShowNewPwd = true;
                                edt_new_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            }
                        }
                    });
                }
            });
            pwdFragment.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                @Override
                public void onCancelClickListener(View view, BaseConfirmCancelDialogFragment
                        dialogFragment) {
                    dialogFragment.dismiss();
                }

                @Override
                public void onConfirmClickListener(View view, BaseConfirmCancelDialogFragment
                        dialogFragment) {
                    // Reads the two TextInputLayouts in the dialog view. The first must match the
                    // password saved under pwd in preferences, and the second is passed on as the
                    // new password.
                    TextInputLayout input = (TextInputLayout) view.findViewById(R.id.input);
                    TextInputLayout again = (TextInputLayout) view.findViewById(R.id.input_again);
                    String pwd = input.getEditText().getText().toString().trim();
                    String agin = again.getEditText().getText().toString().trim();
                    // The checks run in order. An empty first field gets an error, then an empty
                    // second field gets an error, then a mismatch with the stored password shows a
                    // toast. updatePassword is called only when all three checks pass.
                    if (!TextUtils.isEmpty(pwd)) {
                        if (!TextUtils.isEmpty(agin)) {
                            if (pwd.equals(EduCloudApplication.getInstance().getPreferences()
                                    .getString("pwd"))) {
                                presenter.updatePassword(pwd,agin);
                            } else {
                                ToastUtils.showToast(getActivity(), "请输入正确的密码");
                            }
                        } else {
                            again.setError(getString(R.string.please_set_pwd_new));
                        }
                    } else {
                        input.setError(getString(R.string.please_set_pwd));
                    }
                }
            });

        }
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        pwdFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void hideUpdatePwdDialog() {
        ToastUtils.showToast(_Activity, getString(R.string.change_pwd_success));
        pwdFragment.dismiss();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    private void clearCache() {
        // Glide's memory cache is cleared here on the calling main thread. clearDiskCache below
        // runs on the io scheduler, since Glide expects memory clearing on the main thread and
        // disk clearing off it.
        Glide.get(getActivity()).clearMemory();
        // Removes conversations of the group, private, discussion and system types through RongIM.
        // A failure there is ignored and does not stop the file cleanup below.
        RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                Logger.d("清除聊天列表成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM);
        // just(1) only serves to move the work onto Schedulers.io(). The map clears the app cache,
        // Glide's disk cache and the responses folder under the external cache dir, then passes
        // the 1 through unchanged. Any exception thrown there goes to the error action, which
        // shows a failure toast on the main thread.
        mCompositeSubscription.add(Observable.just(1).subscribeOn(Schedulers.io()).map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(Integer integer) {
                FileUtils.clearAppCache(getActivity());
                Glide.get(getActivity()).clearDiskCache();
                FileUtils.deleteFolder(getActivity(), new File(EduCloudApplication
                        .getInstance().getExternalCacheDir(),
                        "responses").getPath());
                return integer;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                ToastUtils.showToast(getActivity(), "清除成功");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtils.showToast(getActivity(), "清除失败");
            }
        }));

    }

    private void showClearDialog() {
        // Unlike pwdFragment, a new dialog is built on every call.
        BaseConfirmCancelDialogFragment clearFragment = BaseConfirmCancelDialogFragment.getInstance(R
                .layout.dialog_fragment_double_tv);
        clearFragment.setViewListener(new BaseConfirmCancelDialogFragment.OnViewInitListener() {
            @Override
            public void onInitView(View view) {
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText("将会清除聊天记录和缓存的图片,确认清理吗?");
            }
        });
        clearFragment.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
            @Override
            public void onCancelClickListener(View view, BaseConfirmCancelDialogFragment
                    dialogFragment) {
                dialogFragment.dismiss();
            }

            @Override
            public void onConfirmClickListener(View view, BaseConfirmCancelDialogFragment
                    dialogFragment) {
                // Cleanup starts before the dialog is dismissed. Its result arrives later as a
                // toast.
                clearCache();
                dialogFragment.dismiss();
            }
        });
        clearFragment.show(getChildFragmentManager(), "");
    }


    protected void checkUpdate() {
        Logger.d("d我进来了吗");
        PackageManager pm = EduCloudApplication.getInstance().getApplicationContext()

                .getPackageManager();
        // versionName stays null if the package lookup fails, and the request is still sent with
        // it.
        String versionName = null;
        try {
            versionName = pm
                    .getPackageInfo(EduCloudApplication.getInstance().getApplicationContext()
                            .getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mCompositeSubscription.add(EduCloudApplication.getInstance()
                .getApiService()
                .postAppUpdate(XmlBodyUtils.createXmlBody(RequestBuilder
                        .buildCodeRequest(versionName))).compose(ThreadTransformers
                        .<String>ioToMainTransformer())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Exactly "false" means the installed version is current, and a titled
                        // dialog offers to download it again. Any other response text is shown as
                        // the message of the update dialog.
                        if (s.equals("false")) {
                            showUpdateDialog("提示", "当前版本号为" + AppUtils.getVersionName(getActivity()
                                    .getApplicationContext())+"已是最新版本,是否重新下载?");
                        } else {
                            showUpdateDialog(s);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An HttpException means the server answered with an error status and gets
                        // the server-error message. Every other failure is reported as a
                        // connection problem.
                        if (throwable instanceof HttpException) {
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        } else {
                            ToastUtils.showToast(getActivity(), getString(R.string
                                    .exception_network_connection));
                        }
                    }
                }));
    }

    /**
     * The one-argument form passes the server text alone. The two-argument form below also
     * supplies a title.
     */
    private void showUpdateDialog(String msg) {
        UpdateDialogFragment.getInstance(msg).show(getChildFragmentManager(), "");
    }

    private void showUpdateDialog(String title,String msg) {
        UpdateDialogFragment.getInstance(title,msg).show(getChildFragmentManager(), "");
    }
    public void goFeedBackActivity(int flag){
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        // setFlags replaces any flags already on the intent with flag, rather than adding to them.
        intent.setFlags(flag);
        startActivity(intent);
    }

    /**
     * EventBus calls these methods by the name onEvent and the parameter type. This one and the
     * next only redraw the menu, since getView rereads the badge counts from preferences.
     */
    public void onEvent(CommonQuestionBean bean){
        mMenuAdapter.notifyDataSetChanged();
    }
    public void onEvent(NewReplayBean bean){
        mMenuAdapter.notifyDataSetChanged();
    }
    
    /**
     * A changed profile picture triggers a fresh user-info request through the presenter instead
     * of loading the photo directly.
     */
    public void onEvent(UpDateIconBean bean){
        presenter.loadUserInfo();
    }
}

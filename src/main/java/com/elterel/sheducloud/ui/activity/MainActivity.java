/*
 * Runs the main screen. Three tab fragments are created once in initView and switched by a
 * RadioGroup: the chosen one is shown and the others are only hidden, so each keeps its views. The
 * ContactPresenter is injected by Dagger in initView, before onCreate asks it to load contacts,
 * and it is unsubscribed in onDestroy. initEvent also listens on RxBus and closes the screen when
 * a LoginEvent reports the user as logged out.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerMainActivityComponent;
import com.elterel.sheducloud.app.injection.ContactModule;
import com.elterel.sheducloud.bean.EventBean.LoginEvent;
import com.elterel.sheducloud.presenter.ContactPresenter;
import com.elterel.sheducloud.ui.fragment.MineFragment;
import com.elterel.sheducloud.ui.fragment.OfficeFragment;
import com.elterel.sheducloud.util.RxBus;

import io.rong.imkit.fragment.ConversationListFragment;

import javax.inject.Inject;

/**
 * 主页面：底部标签切换应用平台、消息与我的
 */
public class MainActivity extends BaseActivity implements ContactPresenter.ContactView {

    /**
     * Must be injected before onCreate calls loadContacts, which is why initView runs first.
     */
    @Inject ContactPresenter presenter;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.rg_main_tab) RadioGroup rgMainTab;

    private Fragment officeFragment;
    private Fragment conversationListFragment;
    private Fragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initEvent();
        presenter.loadContacts();
    }

    @Override
    protected void initView() {
        DaggerMainActivityComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .contactModule(new ContactModule(this))
                .build()
                .inject(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        officeFragment = new OfficeFragment();
        conversationListFragment = new ConversationListFragment();
        mineFragment = new MineFragment();
        // Opens on the office tab without waiting for a check-change event.
        showTab(R.id.rb_office);
    }

    @Override
    protected void initEvent() {
        rgMainTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // 退出登录或修改密码后关闭主页面
        compositeSubscription.add(RxBus.getInstance().getObservable().subscribe(event -> {
            if (event instanceof LoginEvent && !((LoginEvent) event).isLogin()) {
                finish();
            }
        }));
    }

    private void showTab(int checkedId) {
        boolean office = checkedId == R.id.rb_office;
        boolean chat = checkedId == R.id.rb_chat;
        // Any id other than rb_office and rb_chat selects the mine tab; for example, rb_chat sets
        // the tab_chat title and picks the conversation list.
        tvTitle.setText(office ? R.string.tab_office : chat ? R.string.tab_chat : R.string.tab_mine);
        // 切换时只隐藏其他标签，保留其视图（重建视图时办公页的 ViewPager 无法恢复状态）
        Fragment show = office ? officeFragment : chat ? conversationListFragment : mineFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment hide : new Fragment[]{officeFragment, conversationListFragment, mineFragment}) {
            // Only fragments already added are hidden; one that has never been shown has nothing
            // to hide.
            if (hide != show && hide.isAdded()) {
                transaction.hide(hide);
            }
        }
        // The first visit to a tab adds its fragment into fl_main_content, and later visits only
        // show it. For example, start on office (office added), tap chat (office hidden, chat
        // added), tap office (chat hidden, office shown).
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(R.id.fl_main_content, show);
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }
}

/*
 * Shows one fixed companion app and makes a single button either open it or download it in the
 * background, depending on whether its package is installed. onCreate inflates the layout, binds
 * the views, then runs initView, which builds the app description and chooses the button's label
 * and action once.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.OtherAppBean;
import com.elterel.sheducloud.service.DownloadService;
import com.elterel.sheducloud.util.AppInstallUtil;
import com.elterel.sheducloud.util.ToastUtils;

/**
 * 文 件 名: OtherAppDetailActivity
 * 描    述: 其他应用
 */
public class OtherAppDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit)
    TextView mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_app_detail);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        initBackActivity(mToolbar);
        mTvTitle.setText("其他应用");
        // The arguments are icon resource, display name, APK address and package name, matching
        // the appIcon, appName, appUrl and packageName fields read below.
        final OtherAppBean bean = new OtherAppBean(R.mipmap.ic_bell, "铃铛", "http://downloads.example/EC/webapp/MobileApp/Bell.apk", "com.elterel.hy.wsl.elterel");
        if (AppInstallUtil.isAppInstalled(this, bean.packageName)) {
            mEdit.setText("打开");
            mEdit.setOnClickListener(v -> {
                AppInstallUtil.openApp(OtherAppDetailActivity.this, bean.packageName);
            });
        } else {
            mEdit.setText(R.string.download);
            mEdit.setOnClickListener(v -> {
                ToastUtils.showToast(this, "开启后台下载");
                // The download runs in DownloadService, and the url, name and icon extras carry
                // the bean's values to it.
                Intent i = new Intent(this, DownloadService.class);
                Bundle b = new Bundle();
                b.putString("url", bean.appUrl);
                b.putString("name", bean.appName);
                b.putInt("icon", bean.appIcon);
                i.putExtras(b);
                startService(i);
            });

        }
    }
}

/*
 * Shows the about screen: a title, a toolbar set up by initBackActivity and a version line built
 * from the about_version string and AppUtils.getVersionName. setContentView runs before initView,
 * because the findViewById lookups need the inflated layout.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.util.AppUtils;

/**
 * 关于我们：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.about_us);
        initBackActivity((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, AppUtils.getVersionName(this)));
    }

    /**
     * No listeners are needed; the screen only displays text.
     */
    @Override
    protected void initEvent() {

    }
}

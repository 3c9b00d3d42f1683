/*
 * Hosts a web page inside the app. The launching Intent's extras give the title ("type"), the page
 * ("url"), whether an add action is offered ("add" equal to "True") and that action's target
 * ("addurl"). initView injects the BackKeyPresenter through Dagger, reads these extras and loads
 * the page, and initEvent ties a progress bar to page loading. Toolbar items other than add go to
 * presenter.handleBackKey, and the system back key calls onBackKeyPress, which steps back through
 * web history before it closes the screen.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerIncludeWebActivityComponent;
import com.elterel.sheducloud.app.injection.IncludeWebModule;
import com.elterel.sheducloud.presenter.BackKeyPresenter;

import javax.inject.Inject;

/**
 * 内嵌网页：打开插件、新闻、文档等页面
 */
public class IncludeWebActivity extends BaseActivity implements BackKeyPresenter.BackKeyView {

    /**
     * Receives toolbar item ids and is unsubscribed in onDestroy.
     */
    @Inject BackKeyPresenter presenter;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.progress_bar) ProgressBar progressBar;
    @Bind(R.id.web_view) WebView webView;

    private String addUrl;
    /**
     * Read by onCreateOptionsMenu, so it must be set in onCreate before the menu is built.
     */
    private boolean canAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_web);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        DaggerIncludeWebActivityComponent.builder()
                .setAppComponent(EduCloudApplication.getInstance().getAppComponent())
                .setIncludeWebModule(new IncludeWebModule(this))
                .build()
                .inject(this);
        Bundle bundle = getIntent().getExtras();
        tvTitle.setText(bundle.getString("type"));
        // Only the exact text "True" enables the action; "true", "False" or a missing extra leave
        // it off.
        canAdd = "True".equals(bundle.getString("add"));
        addUrl = bundle.getString("addurl");
        initBackActivity(toolbar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(bundle.getString("url"));
    }

    @Override
    protected void initEvent() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the page has finished loading, so the bar is hidden; any lower value
                // shows it again.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (canAdd) {
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            webView.loadUrl(addUrl);
            return true;
        }
        // Every other item, such as the toolbar's home arrow, goes to the presenter, and the event
        // is reported as handled either way.
        presenter.handleBackKey(item.getItemId());
        return true;
    }

    /**
     * 网页能后退时先后退，否则关闭页面
     */
    @Override
    public void onBackKeyPress() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the toolbar: go back in web history first,
        // and only finish when there is none.
        onBackKeyPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }
}

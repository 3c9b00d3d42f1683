/*
 * Base activity: onCreate makes the status bar translucent and tinted, then caches the
 * application's preferences, Gson and ApiService for subclasses. onDestroy cancels every
 * subscription added to compositeSubscription. Subclasses set their own layout and call initView
 * and initEvent themselves. The tint helpers and initBackActivity work only after this onCreate
 * has created the tint manager.
 */
package com.elterel.sheducloud.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.ApiService;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.injection.ActivityModule;
import com.elterel.sheducloud.request.PrefsStore;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.google.gson.Gson;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Subclasses add their Rx subscriptions here; all of them are cancelled in onDestroy before
     * the activity is torn down.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Created in setTranslucent; setTranslucentColor and setTransparent use it without a null
     * check.
     */
    private SystemBarTintManager _mTintManager;
    protected Gson mGson;
    protected PrefsStore _SpfHelper;
    protected EduCloudApplication _HsbgApplication;
    protected ApiService apiService;


    private void setTranslucent() {

        // The translucent flag exists only from KitKat on; the tint manager is still set up on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        _mTintManager = new SystemBarTintManager(this);
        _mTintManager.setStatusBarTintEnabled(true);
        _mTintManager.setNavigationBarTintEnabled(true);
        _mTintManager.setStatusBarTintResource(R.color.toolbar_color);
    }

    /**
     * Creates a new module on every call.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected abstract void initEvent();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTranslucent();
        _HsbgApplication = EduCloudApplication.getInstance();
        _SpfHelper = _HsbgApplication.getPreferences();
        mGson = _HsbgApplication.getGson();
        apiService = _HsbgApplication.getApiService();
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up or back on the toolbar closes the activity; the event still goes to super, and
            // super's result is returned.
            case android.R.id.home://ToolBar的返回键
                finish();
                break;
            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setTranslucentColor(int color) {
        _mTintManager.setStatusBarTintColor(color);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {

        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // ORs the flag in to enable it, or ANDs with its complement to clear only that bit and
        // keep the others.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected void setTransparent() {
        _mTintManager.setStatusBarTintResource(android.R.color.transparent);
    }

    /**
     * 初始化ToolBar
     */
    public void initBackActivity(Toolbar toolbar) {
        // The toolbar becomes the action bar with its title hidden and a custom up arrow; the
        // press is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_left));
    }

}

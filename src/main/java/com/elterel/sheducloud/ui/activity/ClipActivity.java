/*
 * Image crop screen. initView injects the presenter and loading dialog through Dagger, then asks
 * the presenter for a preview of the "path" image sized to the screen width. The presenter hands
 * the bitmap back through setIv. The clip button sends the clipped bitmap to uploadIcon, and the
 * IconView callbacks show or hide the loading dialog and show toasts. Back keys and menu items go
 * to the presenter; onBackKeyDown ends the screen with RESULT_CANCELED.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerClipActivityComponent;
import com.elterel.sheducloud.app.injection.ClipActivityModule;
import com.elterel.sheducloud.customerview.clip.ClipImageLayout;
import com.elterel.sheducloud.presenter.IconPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;
import com.elterel.sheducloud.util.ToastUtils;

/**
 * Description: 图片剪切页面
 */
public class ClipActivity extends BaseActivity implements IconPresenter.IconView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.id_clipImageLayout)
    ClipImageLayout idClipImageLayout;
    @Bind(R.id.id_action_clip)
    Button idActionClip;
    /**
     * Injected by ClipActivity_MembersInjector; null until initView runs and again after
     * onDestroy.
     */
    IconPresenter presenter;
    /**
     * Shown and hidden through the IconView callbacks.
     */
    LoadingDialogFragment loadingDialog;
    private String path;

    @Override
    public void HideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void ShowLoadSuccess() {
        ToastUtils.showToast(this, getString(R.string.upload_img_success));
        // Closes the crop screen after a successful upload.
        finish();
    }

    @Override
    public void ShowLoading() {
        loadingDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void ShowLoadingEmpty() {
        // The preview never shows the loading dialog, so there is none to hide here.
        ToastUtils.showToast(this, getString(R.string.load_img_error));
    }

    @Override
    public void ShowLoadingError() {
        // Hides the dialog that ShowLoading opened before reporting the failure.
        HideLoading();
        ToastUtils.showToast(this, getString(R.string.upload_img_fail));
    }

    @Override
    protected void initEvent() {
        // Clips the current crop area when tapped and passes that bitmap straight to the upload.
        idActionClip.setOnClickListener(view ->
                presenter.uploadIcon(idClipImageLayout.clip()));
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.move_zoom));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_left));
        // Injection must come before loadPreview and before any click, since presenter and
        // loadingDialog are null until then.
        DaggerClipActivityComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .clipActivityModule(new ClipActivityModule(this))
                .build()
                .injectClipActivity(this);
        path = getIntent().getStringExtra("path");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen width in pixels is passed, for example 1080 on a 1080-pixel-wide display.
        presenter.loadPreview(path, dm.widthPixels);
    }

    @Override
    public void onBackKeyDown() {
        // Reports cancellation to the caller with an empty result intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipimage);
        ButterKnife.bind(this);
        initView();
        initEvent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's work, then drops the reference.
        presenter.unsubscribe();
        presenter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed here; the presenter acts on KEYCODE_BACK alone, other keys go on.
        presenter.onBackPressed(keyCode);

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item id, including home, goes to the presenter and is reported as handled, so
        // BaseActivity's home-finish handling is not reached.
        presenter.onBackPressed(item.getItemId());
        return true;
    }

    @Override
    public void setIv(Bitmap resource) {
        // Receives the preview bitmap from the presenter for cropping.
        idClipImageLayout.setBitmap(resource);
    }
}

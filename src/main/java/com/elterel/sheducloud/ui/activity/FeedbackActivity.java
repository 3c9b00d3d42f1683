/*
 * Collects feedback text, photos and a GPS position, and hands them to PhotoUploadPresenter when
 * the commit button is tapped. onCreate binds views, runs initView (Dagger injection, location
 * updates, click handlers, grid adapter), then initEvent, then addEmptySlot. A tap on a grid cell
 * goes to the presenter, which can call back goToSelectPhoto; onActivityResult appends the picked
 * paths and restores the trailing empty slot. The presenter reports progress through the
 * UploadView callbacks, which show or dismiss the loading dialog and toast the outcome. onDestroy
 * stops location updates and unsubscribes the presenter.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerFeedbackActivityComponent;
import com.elterel.sheducloud.app.injection.FeedbackModule;
import com.elterel.sheducloud.presenter.PhotoUploadPresenter;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.ui.adapter.ShowPhotosAdapter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：意见反馈
 */

public class FeedbackActivity extends BaseActivity implements LocationListener, AdapterView.OnItemClickListener, PhotoUploadPresenter.UploadView{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_commit)
    Button tvCommit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.gridView)
    GridView gridView;
    @Inject
    PhotoUploadPresenter presenter;
    @Inject
    LoadingDialogFragment loadingDialogFragment;
    private ShowPhotosAdapter adapter;
    //是否填充了一次
    private boolean isFirst = true;
    /**
     * Empty until the first GPS fix, and the commit sends whatever it holds at that moment, which
     * may still be empty.
     */
    private String mLocation = "";

    /**
     * Keeps one empty slot at the end of the photo grid. The photo count is set only on the first fill.
     */
    private void addEmptySlot() {
        // The first call, from onCreate, adds the slot and resets the photo count to 0. Later
        // calls come from onActivityResult and skip the slot once the adapter reports 9 items, the
        // size it was created with.
        if (isFirst) {
            adapter.addPlaceholder();
            isFirst = false;
            adapter.setPhotoCount(0);
        } else {
            if (adapter.getCount() != 9) {
                adapter.addPlaceholder();
                }
            }

        // Runs in both branches so the grid redraws after any change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void HideLoading() {
        loadingDialogFragment.dismiss();
    }

    @Override
    public void ShowContentNotNull() {
        ToastUtils.showToast(this, getString(R.string.not_empty));
    }

    @Override
    public void ShowLoadSuccess() {
        ToastUtils.showToast(this, "提交成功,感谢您的合作");
        // Closing the screen after success also leads to onDestroy's cleanup.
        finish();
    }

    @Override
    public void ShowLoading() {
        // HideLoading dismisses this same injected dialog instance.
        loadingDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void ShowLoadingEmpty() {

    }

    @Override
    public void ShowLoadingError() {
        ToastUtils.showToast(this, "提交失败");
    }

    @Override
    public void goToSelectPhoto() {
        Intent intent = new Intent();
        intent.setClass(this, RCSelectImageActivity.class);
        // The picked photos come back through onActivityResult.
        startActivityForResult(intent, AppConstants.REQUEST_SELECT_FEEDBACK_PHOTOS);
    }

    @Override
    protected void initEvent() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        // Injection must come first, because the commit handler and the UploadView callbacks use
        // presenter and loadingDialogFragment.
        DaggerFeedbackActivityComponent.builder()
                .appComponent(EduCloudApplication.getInstance().appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build().inject(this);
        initBackActivity(toolbar);
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance ask GPS for every update; this activity is the listener
        // until onDestroy removes it.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this);

        tvTitle.setText(getString(R.string.feedback));
        edt.requestFocus();
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                // Sends the trimmed text, the adapter's current list and mLocation. Empty text is
                // left to the presenter, which can answer through ShowContentNotNull.
                presenter.uploadImages(content,adapter.getDatas(),0,mLocation);

            }
        });

        // The adapter is created here, so addEmptySlot can run only after initView.
        adapter = new ShowPhotosAdapter(this,new ArrayList<String>(),9);
        gridView.setAdapter(adapter);
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //长按删除
                adapter.removePosition(position);
                // Returning true consumes the long press, so it does not also fire onItemClick.
                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // Only RESULT_OK is checked here, not the request code.
            List<String> result = data.getStringArrayListExtra(Intent.EXTRA_RETURN_RESULT);

            // Picked paths are appended first, then addEmptySlot puts the trailing slot back.
            adapter.addAllData(result);
            result.clear();
            addEmptySlot();
        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        // addEmptySlot runs last, after the adapter exists, to add the initial empty slot.
        initEvent();
        addEmptySlot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates stop with the screen, so the service no longer holds it.
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        // unsubscribe runs before the reference is cleared, because the call needs it.
        presenter.unsubscribe();
        presenter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the photo count kept by the adapter and the tapped position; the presenter may
        // respond by calling goToSelectPhoto.
        presenter.onSelectResult(adapter.getPhotoCount(),position);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix is kept. For example, latitude 31.2 and longitude 121.5 become
        // "(31.2,121.5)", and later updates leave it unchanged.
        if (TextUtils.isEmpty(mLocation)){
            mLocation = "("+location.getLatitude()+","+location.getLongitude()+")";
        }
    }

    /**
     * Status and provider changes are ignored; mLocation simply keeps its current value.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}

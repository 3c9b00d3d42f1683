/*
 * Displays the school contacts as an expandable list with loading, empty and error panels, and
 * lets the user call a contact or open their details. onCreate binds the views, then initView
 * injects the presenter and adapter through the dependency component and asks the presenter for
 * data. initEvent runs after that and attaches the call and image listeners to the injected
 * adapter. The presenter reports progress through the ContactListView callbacks, and ShowData
 * fills the adapter from the shared CommonData.contactsGroups list. Tapping a phone opens a dialog
 * that dials the mobile or fixed number, or opens the member detail screen.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerContactsActivityComponent;
import com.elterel.sheducloud.app.injection.ContactsModule;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.presenter.ListPresenter;
import com.elterel.sheducloud.ui.adapter.ContactsAdapter;
import com.elterel.sheducloud.ui.dialog.SelectTelDialog;

/**
 * 通讯录
 */
public class ContactsActivity extends BaseActivity implements View.OnClickListener,ListPresenter.ContactListView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.expanded_teacher)
    ExpandableListView expandedTeacher;
    @Bind(R.id.rl_contacts)
    RelativeLayout rlContacts;
    @Bind(R.id.tv_title)		//标题
    TextView tvTitle;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.tv_loading_fail)		//加载失败布局
    TextView tvLoadingFail;
    @Bind(R.id.ll_loading_failed)
    LinearLayout llLoadingFailed;
    @Bind(R.id.tv_loading_empty)	//加载无数据布局
    TextView tvLoadingEmpty;
    @Bind(R.id.ll_loading_empty)
    LinearLayout llLoadingEmpty;
    /**
     * Both fields are set by injection inside initView and are null before it; this is why
     * initEvent, which uses adapter, runs after initView.
     */
    ContactsAdapter adapter;
    ListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the reference is dropped; presenter is null afterwards,
        // so no later callback may use it.
        presenter.unsubscribe();
        presenter = null;
    }

    @Override
    protected void initEvent() {
        adapter.setCallPhoneListener(new ContactsAdapter.CallPhoneListener() {
            @Override
            public void onCallPhoneClickListener(ExpendableChildBean data) {
                showTelDialog(data);
            }

            @Override
            public void onImageClickListener(ExpendableChildBean data) {
                goMemberDetail(data);
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.contacts));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_left));

        // The component is built from the application component, the activity module and a
        // ContactsModule given this activity. injectContactsActivity fills presenter and adapter,
        // which must happen before presenter.showData below.
        DaggerContactsActivityComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .activityModule(getActivityModule())
                .contactsModule(new ContactsModule(this))
                .build()
                .injectContactsActivity(this);

        // The contacts container is made visible before loading starts, so the loading, empty and
        // failed panels can show inside it.
        rlContacts.setVisibility(View.VISIBLE);
        presenter.showData();
    }

    private void showTelDialog(final ExpendableChildBean data){
        // The dialog receives the tapped contact; each of its three options acts on that same bean
        // and then dismisses the dialog.
        SelectTelDialog dialog = SelectTelDialog.newInstance(data);
        dialog.setOnUseClickListener(new SelectTelDialog.OnUseClickListener() {
            @Override
            public void onMobileClick(DialogFragment dialog) {
                callPhone(data.getTeatel());
                dialog.dismiss();
            }

            @Override
            public void onFixedTelClick(DialogFragment dialog) {
                callPhone(data.getTeaFexedTel());
                dialog.dismiss();
            }

            @Override
            public void onDetailsClick(DialogFragment dialog) {
                goMemberDetail(data);
                dialog.dismiss();
            }
        });

        // The dialog is shown with an empty fragment tag, so it cannot be found again by tag.
        dialog.show(getSupportFragmentManager(), "");
    }

    private void callPhone(String phone) {
        // ACTION_CALL starts the call directly instead of opening the dialer, and on Android this
        // requires the CALL_PHONE permission.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * 进入用户详情界面
     */
    private void goMemberDetail(final ExpendableChildBean data) {
        Intent intent = new Intent(this, MemberDetailActivity.class);
        // The contact is passed as a JSON string under "bundle_all", so the detail screen must
        // parse the same bean shape.
        intent.putExtra("bundle_all", mGson.toJson(data));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void HideLoading() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void ShowLoadSuccess() {

    }

    @Override
    public void ShowLoadingEmpty() {
        // The empty and error states both hide the spinner first and then reveal their own panel.
        llLoading.setVisibility(View.GONE);
        llLoadingEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowLoading() {
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowData() {
        // The data is read from the shared static CommonData.contactsGroups rather than passed in,
        // so it must already be filled when the presenter calls ShowData.
        adapter.setDatas(CommonData.contactsGroups);
        expandedTeacher.setAdapter(adapter);
    }
}

/*
 * Shows one member's profile, read from a JSON string in the launching intent. onCreate inflates
 * the layout, binds the views, then calls initView, which parses the extra with the shared Gson
 * instance and fills in the name, avatar, phone numbers, department and subject. Tapping a phone
 * row places a call through callPhone, and tapping the message row opens a private RongIM chat
 * with the member.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.elterel.sheducloud.util.AvatarLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class MemberDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.icon)
    CircleImageView mIcon;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.ryt_phone)
    RelativeLayout mRytPhone;
    @Bind(R.id.txt_phone_fix)
    TextView mTxtPhoneFix;
    @Bind(R.id.ryt_phone_fix)
    RelativeLayout mRytPhoneFix;
    @Bind(R.id.ryt_message)
    RelativeLayout mRytMessage;
    @Bind(R.id.txt_home)
    TextView mTxtHome;
    @Bind(R.id.ryt_home)
    RelativeLayout mRytHome;
    @Bind(R.id.txt_course)
    TextView mTxtCourse;
    @Bind(R.id.ryt_course)
    RelativeLayout mRytCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout and initView reads them.
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        initBackActivity(mToolbar);

        // The member arrives as JSON under "bundle_all"; bean is final so the click lambdas below
        // can capture it.
        String bundle = getIntent().getStringExtra("bundle_all");
        final ExpendableChildBean bean = mGson.fromJson(bundle, ExpendableChildBean.class);

        mTvTitle.setText(bean.getUsername());
        mName.setText(bean.getUsername());
        AvatarLoader.loadAvatar(mIcon, "http://media.example/"+bean.getUserphoto());
        //电话
        if (!TextUtils.isEmpty(bean.getTeatel())) {
            mTxtPhone.setText(bean.getTeatel());
            mRytPhone.setOnClickListener(view -> callPhone(bean.getTeatel()));
        }
        //固话
        if (!TextUtils.isEmpty(bean.getTeaFexedTel())) {
            mTxtPhoneFix.setText(bean.getTeaFexedTel());
            mRytPhoneFix.setOnClickListener(view -> callPhone(bean.getTeaFexedTel()));
        }
        //消息
        mRytMessage.setOnClickListener(view -> RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, bean.getUserid(), bean.getUsername()));
        //部门
        mTxtHome.setText(bean.getDeptname());

        //所教科目
        if (!TextUtils.isEmpty(bean.getTeaSub())) {
            mTxtCourse.setText(bean.getTeaSub());
        }
    }

    private void callPhone(String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, so the app needs the CALL_PHONE
        // permission for this to start.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initEvent() {

    }
}

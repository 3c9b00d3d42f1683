/*
 * Shows one work-plan entry that SetWorkActivity passes as Gson JSON. The entry's date, place and
 * remark go into text views, and its attached files go into a vertical list. onCreate binds the
 * layout and sets up the back toolbar before initView decodes the entry, so the views exist when
 * it is filled in.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.SetWorkContentBean;
import com.elterel.sheducloud.ui.adapter.FileLinkAdapter;

public class SetWorkDetailActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.rcv)
    RecyclerView mRcv;
    private SetWorkContentBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_detail);
        ButterKnife.bind(this);
        initBackActivity(mToolbar);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.set_work));

        // Expects the "bundle_contents" extra that the list screen puts on a row click, and parses
        // it with Gson into the same bean type that screen serialised. The lines below read that
        // bean directly.
        data = mGson.fromJson(getIntent().getStringExtra("bundle_contents"), SetWorkContentBean.class);
        mTvDate.setText(data.getEditDate1());
        mTvPosition.setText(data.getPlace());
        mTvContent.setText(data.getRemark());
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.setAdapter(new FileLinkAdapter(data.getFilename(), data.getUpfile(), "http://files.example/"));
    }

    @Override
    protected void initEvent() {

    }
}

/*
 * Plain screen with a title and a toolbar that shows a back arrow. onCreate sets the layout and
 * binds the views before initView. The up press is handled by BaseActivity.onOptionsItemSelected,
 * which finishes the activity. initEvent does nothing.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class CheckDocumentActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.check_document));
        // The toolbar must become the action bar before getSupportActionBar returns it here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_left));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_document);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
}

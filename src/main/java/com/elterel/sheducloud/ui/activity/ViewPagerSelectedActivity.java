/*
 * Shows a two-page ViewPager for one module, chosen by the launching Intent's flags, with two
 * toolbar labels acting as tabs above it. onCreate binds the views, then initView sets the label
 * texts and builds a ViewPagerSelectedFragmentAdapter for that module, and then initEvent attaches
 * the listeners. A tap on a label and a swipe both end in setButton. setButton swaps the two
 * labels' colours and backgrounds and records the active one in isShowLeft, so the labels and the
 * page stay in step.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.ui.adapter.ViewPagerSelectedFragmentAdapter;

public class ViewPagerSelectedActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private ViewPagerSelectedFragmentAdapter adapter;
    /**
     * initView replaces this with the Intent's flags, so the default only holds until then.
     */
    private int flag = AppConstants.MODULE_DOCUMENT;
    /**
     * True while page 0 is the active one. onClick reads it, so a tap on the label that is already
     * active does nothing.
     */
    private boolean isShowLeft = true;

    /**
     * The active label gets toolbar_color text and an _ed background, and the other label gets
     * white text. The field is updated too, so later taps see the new state.
     */
    private void setButton(boolean isShowLeft) {
        if (isShowLeft) {
            this.isShowLeft = true;
            tvLeft.setTextColor(getResources().getColor(R.color.toolbar_color));
            tvLeft.setBackgroundResource(R.drawable.bg_administration_top_right_ed);
            tvRight.setTextColor(getResources().getColor(R.color.white));
            tvRight.setBackgroundResource(R.drawable.bg_administration_top_left);
        } else {
            this.isShowLeft = false;
            tvRight.setTextColor(getResources().getColor(R.color.toolbar_color));
            tvRight.setBackgroundResource(R.drawable.bg_administration_top_left_ed);
            tvLeft.setTextColor(getResources().getColor(R.color.white));
            tvLeft.setBackgroundResource(R.drawable.bg_administration_top_right);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        // Must run before initView, which reads the bound labels and pager.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 lights the right label.
                if (position == 0) {
                    setButton(true);
                } else {
                    setButton(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        initBackActivity(toolbar);
        // 启动 Intent 的 flags 决定所属模块及两个标签的文字
        flag = getIntent().getFlags();
        // A flag that matches none of the cases leaves both labels with their existing text, but
        // the adapter below still receives that flag.
        switch (flag) {
            case AppConstants.MODULE_LEAVE:
                tvLeft.setText(getString(R.string.leave_today));
                tvRight.setText(getString(R.string.leave_history));
                break;
            case AppConstants.MODULE_DOCUMENT:
                tvLeft.setText(getString(R.string.document_wait));
                tvRight.setText(getString(R.string.document_ed));
                break;
            case AppConstants.MODULE_NOTICE:
                tvLeft.setText(getString(R.string.notice_wait));
                tvRight.setText(getString(R.string.notice_ed));
                break;
            case AppConstants.MODULE_WORK:
                tvLeft.setText(getString(R.string.work_wait));
                tvRight.setText(getString(R.string.work_ed));
                break;
            case AppConstants.MODULE_APPLY:
                tvLeft.setText(getString(R.string.apply_wait));
                tvRight.setText(getString(R.string.apply_ed));
                break;
            case AppConstants.MODULE_REPAIR:
                tvLeft.setText(getString(R.string.repair_wait));
                tvRight.setText(getString(R.string.repair_ed));
                break;
            case AppConstants.MODULE_EMAIL:
                tvLeft.setText(getString(R.string.email_wait));
                tvRight.setText(getString(R.string.email_ed));
                break;
        }
        adapter = new ViewPagerSelectedFragmentAdapter(getSupportFragmentManager(), flag);
        viewpager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // setButton runs first. The onPageSelected callback fired by setCurrentItem then
                // calls setButton with the same value, which only repeats the same settings.
                if (!isShowLeft) {
                    setButton(true);
                    viewpager.setCurrentItem(0);
                }
                break;
            case R.id.tv_right:
                if (isShowLeft) {
                    setButton(false);
                    viewpager.setCurrentItem(1);
                }
                break;
        }
    }
}

/*
 * Sets up the chat screen's toolbar with a back arrow, then reads the chat title, the target IDs
 * and the conversation type from the launching intent's data URI.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 聊天界面
 */
public class ConversationActivity extends BaseActivity {

    @Bind(R.id.tv_title)		//标题
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private String mTargetId;
    private String mTargetIds;
    /**
     * 会话类型
     */
    private Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_left));

        getIntentData(getIntent());
    }

    /**
     * The launching intent must carry a data URI; if getData() returns null, every line below
     * throws.
     */
    private void getIntentData(Intent intent) {
        tvTitle.setText(intent.getData().getQueryParameter("title"));
        mTargetId = intent.getData().getQueryParameter("targetId");
        mTargetIds = intent.getData().getQueryParameter("targetIds");
        // The last path segment is upper-cased with Locale.US, so "private" becomes "PRIVATE" even
        // under a Turkish locale, where it would otherwise get a dotted capital I. A segment that
        // names no ConversationType constant makes valueOf throw IllegalArgumentException.
        mConversationType= Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
    }
}

/*
 * Shows each reply string in its own row; ArrayAdapter puts the string into item_feedback_reply,
 * which it uses as a TextView.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.elterel.sheducloud.R;

import java.util.List;

/**
 * 反馈的回复列表，每条回复一行文字
 */
public class FeedBackCommitAdapter extends ArrayAdapter<String> {

    public FeedBackCommitAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_feedback_reply, datas);
    }
}

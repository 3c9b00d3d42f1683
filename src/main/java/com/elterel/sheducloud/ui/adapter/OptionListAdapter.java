/*
 * Shows feedback records in a RecyclerView. Each row shows the date, the reply status text with a
 * read or unread icon, the sender's name and the feedback text. Tapping a row opens a feedback
 * content screen, with the record's fields copied into a Bundle under keys named after them,
 * including the list of reply memos. setDatas either adds a page of records to the end or replaces
 * the list, and it leaves refreshing the view to the caller.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.FeedBackInfo;
import com.elterel.sheducloud.ui.activity.FeedBackContentActivity;
import com.elterel.sheducloud.util.DateConverter;

import java.util.ArrayList;
import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.ViewHolder> {

    private List<FeedBackInfo> datas;

    public OptionListAdapter(List<FeedBackInfo> datas) {
        // The list is kept by reference, so setDatas changes the caller's list as well.
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FeedBackInfo info = datas.get(position);
        // Only the date is kept: a value in the form yyyy/MM/dd hh:mm:ss becomes the year, month
        // and day followed by 年, 月 and 日, and the time is dropped.
        String time = DateConverter.convertDateFormat("yyyy/MM/dd hh:mm:ss", "yyyy年MM月dd日", info.getFeedFackTime());
        holder.mTimeTV.setText(time);
        // The delete icon is hidden on every row, so this list offers no delete.
        holder.mDeleteIMG.setVisibility(View.GONE);
        holder.mMarkTV.setText(info.getRtype());
        // Only the exact status 已回复 gets the read icon; any other status, including null, shows
        // the unread icon.
        if ("已回复".equals(info.getRtype())) {
            holder.mReadIMG.setImageResource(R.drawable.read);
        } else {
            holder.mReadIMG.setImageResource(R.drawable.unread);
        }
        holder.mSendUser.setText("反馈人 : " + info.getTeaname());
        holder.mContent.setText(info.getFeedBackContents());
        // A new listener is set at each bind so that it uses the record for this position, not the
        // one from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), FeedBackContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("FeedFackTime", info.getFeedFackTime());
                bundle.putString("schname", info.getSchname());
                bundle.putString("classname", info.getClassname());
                bundle.putString("teaname", info.getTeaname());
                bundle.putString("rtype", info.getRtype());
                bundle.putString("FeedBackImg", info.getFeedBackImg());
                bundle.putString("FeedBackContents", info.getFeedBackContents());
                // The cast expects getReplymemo to return an ArrayList at runtime; any other List
                // type throws ClassCastException here.
                bundle.putStringArrayList("replymemo", (ArrayList<String>) info.getReplymemo());
                intent.putExtras(bundle);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_notice, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Any mode other than 1 adds to the end, as when loading a further page. Neither mode notifies
     * the adapter, so the caller must refresh it.
     */
    public void setDatas(List<FeedBackInfo> datas, int mode) {
        // mode 1 replaces the current list instead of appending
        if (mode == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so that the binder can set them directly.
         */
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.mark)
        ImageView mMark;
        @Bind(R.id.markTV)
        TextView mMarkTV;
        @Bind(R.id.readIMG)
        ImageView mReadIMG;
        @Bind(R.id.content)
        TextView mContent;
        @Bind(R.id.sendUser)
        TextView mSendUser;
        @Bind(R.id.deleteIMG)
        ImageView mDeleteIMG;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

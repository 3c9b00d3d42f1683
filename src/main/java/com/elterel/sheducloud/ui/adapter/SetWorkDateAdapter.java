/*
 * Feeds a RecyclerView with work-schedule rows built from SetWorkContentBean items, or with a
 * single empty-state row when the list is empty. getItemCount and getItemViewType together choose
 * between these two modes, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills in a row's title, place, split date and unread marker. It colours the date block by
 * whether editDate1 is before the current time. setDatas changes the list passed to the
 * constructor in place and refreshes the view, so that list and getDatas are the same object.
 */
package com.elterel.sheducloud.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.SetWorkContentBean;
import com.elterel.sheducloud.util.DateFormatUtils;
import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SetWorkDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DATE = 1;
    private static final int VIEW_TYPE_EMPTY = 2;

    private List<SetWorkContentBean> datas;

    public SetWorkDateAdapter(List<SetWorkContentBean> datas) {
        this.datas = datas;
    }

    public List<SetWorkContentBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so the empty-state row has a position to occupy.
        return datas.size() == 0 ? 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position, so every row
        // shares one type at any moment.
        return datas.size() > 0 ? VIEW_TYPE_DATE : VIEW_TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_EMPTY:

                break;
            case VIEW_TYPE_DATE:
                ((ViewHolder) holder).mTvTitle.setText(datas.get(position).getRemark());
                ((ViewHolder) holder).mTvPosition.setText(datas.get(position).getPlace());

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                String time = datas.get(position).getEditDate1().replace("/", "-");

                // Zero-pad month and time parts so the string matches the parse pattern
                String[] timeA = time.split("-");
                // Only strings that have exactly two dashes after the slash swap are rewritten.
                // Anything else goes to the parser unchanged.
                if (timeA.length == 3) {
                    if (timeA[1].length() == 1) {
                        timeA[1] = "0" + timeA[1];
                    }

                    // Assumes hours and minutes are present; missing seconds count as "00".
                    String[] timeB = timeA[2].split(":");
                    // Since the split is on ':' only, the first piece still holds the day and hour
                    // together. It is padded only when it is a single character. The later pieces
                    // are minutes and seconds.
                    for (int i = 0; i < timeB.length; i++) {
                        if (timeB[i].length() < 2) {
                            timeB[i] = "0" + timeB[i];
                        }
                    }
                    timeA[2] = timeB[0] + ":" + timeB[1] + ":" + (timeB.length > 2 ? timeB[2] : "00");

                    time = timeA[0] + "-" + timeA[1] + "-" + timeA[2];
                }
                Logger.d("time   " + time);
                try {
                    // Items strictly before now get the item_doing_wrok background. Equal or later
                    // times get item_todo_work.
                    if (sdf.parse(time).before(sdf.parse(DateFormatUtils.formatTimestamp(System.currentTimeMillis())))) {
                        ((ViewHolder) holder).mllDate.setBackgroundResource(R.drawable.item_doing_wrok);
                    } else {
                        ((ViewHolder) holder).mllDate.setBackgroundResource(R.drawable.item_todo_work);
                    }
                } catch (ParseException e) {
                    // After a parse failure no background is set, so the recycled view keeps its
                    // previous one. Binding still goes on to the date labels.
                    e.printStackTrace();
                }

                // Reformats the padded string into "MM-dd HH:mm", such as "03-15 10:05". The space
                // then separates the day from the time.
                String date = DateFormatUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", time);
                String[] str_date = date.split(" ");
                // If the reformatted string has no space, both date labels keep whatever the
                // recycled view last showed.
                if (str_date.length > 1) {
                    ((ViewHolder) holder).mTvDateMonth.setText(str_date[0]);
                    ((ViewHolder) holder).mTvDateHour.setText(str_date[1]);
                }

                // A read type of "0" shows the unread marker. Any other value, null included,
                // hides it.
                if ("0".equals(datas.get(position).getReadtype())) {
                    ((ViewHolder) holder).mIvUnRead.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvUnRead.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants returns null. getItemViewType produces only
        // those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                holder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_empty, parent, false));
                break;
            case VIEW_TYPE_DATE:
                holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_work, parent, false));
                break;
        }
        return holder;

    }

    /**
     * The list is cleared before adding, so passing in the adapter's own list from getDatas leaves
     * it empty.
     */
    public void setDatas(List<SetWorkContentBean> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_date_hour)
        TextView mTvDateHour;
        @Bind(R.id.tv_date_month)
        TextView mTvDateMonth;
        @Bind(R.id.ll_date)
        LinearLayout mllDate;
        @Bind(R.id.tv_position)
        TextView mTvPosition;
        @Bind(R.id.iv_unRead)
        ImageView mIvUnRead;

        public ViewHolder(View view) {
            super(view);
            // Fills the six annotated fields from the inflated item_set_work view.
            ButterKnife.bind(this, view);
        }
    }
}

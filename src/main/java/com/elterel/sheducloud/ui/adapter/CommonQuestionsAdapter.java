/*
 * Shows each common question's title in a RecyclerView row and forwards row taps to an optional
 * listener. getDatas exposes the same list the adapter reads, so a listener can look up the tapped
 * item by position.
 */
package com.elterel.sheducloud.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.CommonQuestionBean;
import com.elterel.sheducloud.util.recycler.ClickListeners;

import java.util.List;

/**
 * 常见问题列表：每行显示问题标题，点击交给监听者
 */
public class CommonQuestionsAdapter extends RecyclerView.Adapter<CommonQuestionsAdapter.ViewHolder> {
    private List<CommonQuestionBean> mDatas;
    private ClickListeners.OnItemClickListener listener;

    public CommonQuestionsAdapter(List<CommonQuestionBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * The listener is read at click time, so it can be set or replaced after rows are bound, and a
     * null listener makes taps do nothing.
     */
    public void setListener(ClickListeners.OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<CommonQuestionBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTitle.setText(mDatas.get(position).getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at click time rather than taken from the bound
                // position, so a row that has moved since binding reports its current index.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;

        public ViewHolder(View view) {
            super(view);
            // The row view is looked up once here and then reused on every bind.
            mTitle = (TextView) view.findViewById(R.id.tv_question);
        }
    }
}

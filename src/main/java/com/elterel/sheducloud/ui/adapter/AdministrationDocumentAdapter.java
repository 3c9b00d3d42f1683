/*
 * Binds DocumentBean rows to a title and an optional group header. The list given to the
 * constructor is held by reference, and addData and upDate change it and then trigger a full
 * refresh. onCreateViewHolder captures the parent's Context, which onBindViewHolder uses for
 * colours and format strings, so binding relies on a view having been created first. Clicks reach
 * the listener through the item view's tag, which holds the position stored at binding.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.request.RecyclerEvents;
import com.elterel.sheducloud.bean.DocumentBean;

import java.util.List;

/**
 * Document list in which a header (llType plus line) opens each run of rows with the same node
 * value. isPending selects whether FK_Node or FK_Node_Second is compared, and which header style is
 * used.
 */
public class AdministrationDocumentAdapter extends RecyclerView.Adapter<AdministrationDocumentAdapter.ViewHolder> {

    /**
     * Fixed at construction, so an adapter instance uses one node field and one header style for
     * its whole life.
     */
    private boolean isPending;
    private List<DocumentBean> datas;
    /**
     * Read only in onCreateViewHolder, so it must be set before item views are created. Views
     * created earlier get no click handler.
     */
    private RecyclerEvents.OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until the first onCreateViewHolder call.
     */
    private Context context;

    public AdministrationDocumentAdapter(List<DocumentBean> datas, boolean isPending) {
        this.datas = datas;
        this.isPending = isPending;
    }

    public void setmOnItemClickListener(RecyclerEvents.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public List<DocumentBean> getDatas() {
        return datas;
    }

    public void addData(DocumentBean bean) {
        this.datas.add(bean);
        notifyDataSetChanged();
    }

    public void addData(List<DocumentBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void upDate(List<DocumentBean> data) {
        this.datas.clear();
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentBean bean = datas.get(position);
        // Pending lists group by FK_Node, and other lists group by FK_Node_Second. The previous
        // row is compared on the same field below.
        String fkNode = null;
        if (isPending) {
            fkNode = bean.getFK_Node();
        } else {
            fkNode = bean.getFK_Node_Second();
        }
        // When the node value is empty, the row shows no header.
        if (!TextUtils.isEmpty(fkNode)) {
            // The first row always gets a header when its node value is non-empty.
            if (position != 0) {
                boolean anotherLength;
                // At any position above zero the list holds at least two items, so anotherLength
                // is true there and the header depends only on the comparison with the previous
                // row. For example, node values A, A, B show headers at positions 0 and 2.
                if (datas.size() > 1) {
                    anotherLength = true;
                } else {
                    anotherLength = false;
                }
                boolean anotherType;
                // A null value on the previous row counts as a different type, because
                // equals(null) is false.
                if (!fkNode.equals(isPending ? datas.get(position - 1).getFK_Node() : datas.get(position - 1)
                        .getFK_Node_Second())) {
                    anotherType = true;
                } else {
                    anotherType = false;
                }
                // The non-short-circuit & is harmless here, since both operands are plain booleans
                // already computed.
                if (anotherLength & anotherType) {
                    holder.llType.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                } else {
                    holder.llType.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }
            } else {
                holder.llType.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }
            // The header text formats the row's NodeName into wait_document for pending lists, or
            // its OpName into ed_document otherwise.
            if (isPending) {
                holder.ivType.setImageResource(R.drawable.document_wait_shenhe);
                holder.tvType.setTextColor(context.getResources().getColor(R.color.document_wait_check));
                holder.tvType.setText(String.format(context.getString(R.string.wait_document), bean.getNodeName()));
            } else {
                holder.ivType.setImageResource(R.drawable.document_wait_qianfa);
                holder.tvType.setTextColor(context.getResources().getColor(R.color.toolbar_color));
                holder.tvType.setText(String.format(context.getString(R.string.ed_document), bean.getOpName()));
            }
        } else {
            holder.llType.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        holder.tvContent.setText(bean.getTxtTitle());
        // The tag holds the position from this binding, and the click handler reads it back.
        // notifyDataSetChanged rebinds every visible row, so the tags are renewed after each data
        // change made through this adapter.
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_administration_document, parent,
                false);
        // The listener is attached once per created view, not per binding, and the position comes
        // from the tag at click time.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_type)
        ImageView ivType;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.ll_type)
        LinearLayout llType;
        @Bind(R.id.line)
        ImageView line;
        @Bind(R.id.line_bottom)
        ImageView lineBottom;
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Backs a list of to-do entries, one per plug, where each row shows an icon and a line with the
 * plug's unread message count. Rows are reused through convertView, and each row keeps its holder
 * as the view's tag. The icon name of each entry is matched to a drawable in the app's own package
 * and loaded with Glide, which shows a default icon on error.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.PlugBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class OfficeToDoAdapter extends BaseAdapter {

    private List<PlugBean> datas;
    private Context mContext;

    public OfficeToDoAdapter(List<PlugBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    /**
     * add and clear do not notify, so the caller must call notifyDataSetChanged, or use setDatas,
     * to redraw the list.
     */
    public void add(PlugBean plugBean) {
        datas.add(plugBean);
    }

    public void clear() {
        datas.clear();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public PlugBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids do not stay the same when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse; otherwise the holder saved in the
        // tag avoids looking up the views again.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_to_do, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String iconName = getItem(position).getPlugimg().trim();
        // getIdentifier returns 0 when no drawable with that name exists in this package. The trim
        // stops surrounding spaces from causing a failed match.
        int resId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
        Glide.with(mContext).load(resId)
                           .centerCrop()
                           .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                           .error(R.drawable.icon_default)
                           .into(holder.mIvType);
        // The Chinese sentence gives the unread count and then the plug name; for example, 3 and a
        // plug name X give 您有3条X未读消息.
        holder.mTvType.setText("您有" + getItem(position).getUnread() + "条" + getItem(position).getPlugname() + "未读消息");
        return convertView;
    }

    public void setDatas(List<PlugBean> datas) {
        // The given items are copied into the adapter's existing list instead of replacing it, and
        // then the list redraws.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.iv_type)
        ImageView mIvType;
        @Bind(R.id.tv_type)
        TextView mTvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

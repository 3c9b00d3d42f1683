/*
 * Supplies up to eight plugin tiles to a grid, each with an icon, a name and an unread badge. A
 * ViewHolder is stored in each new view's tag, so recycled views skip the lookups. A plugin with
 * an empty image name becomes a blank tile that keeps its place. The list passed in is held by
 * reference, and clearData and upDataAll change it and then notify.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.PlugBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllTabGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<PlugBean> datas;

    public AllTabGridViewAdapter(Context context, List<PlugBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void clearData(){
        datas.clear();
        notifyDataSetChanged();
    }
    public List<PlugBean> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // The count is capped at eight. A list of 12 plugins shows only the first 8, so getView
        // and getItem see positions 0 to 7.
        return datas.size()<=8?datas.size():8;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new views are inflated and bound. Recycled ones keep their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_all_tab, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        PlugBean bean = datas.get(position);
        // INVISIBLE, not GONE, keeps the empty tile's space in the grid.
        if (TextUtils.isEmpty(bean.getPlugimg())) {
            holder.tvName.setVisibility(View.INVISIBLE);
            holder.tvCount.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.INVISIBLE);
        } else {
            // a recycled view may have been hidden for an empty slot
            holder.tvName.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            // The trimmed name "Wages" maps straight to R.drawable.wages. Any other name is looked
            // up as a drawable in the app package, and getIdentifier returns 0 when no drawable
            // has that name.
            String imgName=bean.getPlugimg().trim();
            if(imgName.equals("Wages")){
                holder.iv.setImageResource(R.drawable.wages);
            }else {
                holder.iv.setImageResource(context.getResources().getIdentifier(imgName, "drawable", context.getPackageName()));
            }
            // The unread value is parsed as an integer, so non-numeric text throws
            // NumberFormatException. The badge is shown only for counts above zero and hidden for
            // zero or less.
            if (Integer.valueOf(bean.getUnread()) > 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(bean.getUnread());
            } else {
                holder.tvCount.setVisibility(View.INVISIBLE);
            }
            holder.tvName.setText(bean.getPlugname());
        }
        return convertView;
    }

    /**
     * Replaces the contents of the same list object instead of swapping references, so callers
     * holding getDatas() see the new items.
     */
    public void upDataAll(List<PlugBean> entities) {
        this.datas.clear();
        this.datas.addAll(entities);
        notifyDataSetChanged();
    }


    /**
     * Kept in each tile view's tag so getView can reuse the bound views.
     */
    static class ViewHolder {

        @Bind(R.id.iv)
        CircleImageView iv;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

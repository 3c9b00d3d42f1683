/*
 * Shows news items in a RecyclerView, each with an optional image loaded from the imgdomname host,
 * a title, a read count and a date, and opens IncludeWebActivity when one is tapped. The list
 * passed to the constructor is held by reference, and setDatas and changeItem change it in place
 * without notifying, so the caller must refresh the view afterwards. A tap also posts ClickNews on
 * the default EventBus with the row's current position. The click handler reads isSchool,
 * webappurl and imgdomname at tap time, so their setters affect the next tap, while the image
 * address uses imgdomname as it was at binding.
 */
package com.elterel.sheducloud.ui.activity.schoolnews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.EventBean.ClickNews;
import com.elterel.sheducloud.bean.SchoolNewsBean;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SchoolNewsAdapter extends RecyclerView.Adapter<SchoolNewsAdapter.ViewHolder> {

    private List<SchoolNewsBean> datas;
    private String imgdomname;
    private String webappurl;
    /**
     * Defaults to false until setSchool is called, which selects the second type label in the
     * click handler.
     */
    private boolean isSchool;

    public SchoolNewsAdapter(List<SchoolNewsBean> datas, String imgdomname, String webappurl) {
        this.datas = datas;
        this.imgdomname = imgdomname;
        this.webappurl=webappurl;
    }

    /**
     * The read count is kept as a string, so it is parsed, incremented and turned back into text:
     * "12" becomes "13", and a non-numeric value throws NumberFormatException. Removing and
     * re-adding at the same index keeps the list order.
     */
    public void changeItem(int position){
        SchoolNewsBean news=datas.get(position);
        news.setReadcount(Integer.valueOf(news.getReadcount())+1+"");
        datas.remove(position);
        datas.add(position,news);
    }

    public List<SchoolNewsBean> getDatas() {
        return datas;
    }

    public String getWebappurl() {
        return webappurl;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SchoolNewsBean bean = datas.get(position);
        // The image address is imgdomname, a slash, then img_url. When img_url is empty the tv
        // view is shown instead of loading an image.
        if (!TextUtils.isEmpty(bean.getImg_url())) {
            holder.tv.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext()).load(imgdomname+"/"+bean.getImg_url()).centerCrop().placeholder(R.drawable.iv_img_loading).error(R
                    .drawable.iv_img_loading).dontAnimate().into(holder.mIv);
        } else {
            holder.tv.setVisibility(View.VISIBLE);
        }
        holder.txtCount.setText(bean.getReadcount());
        holder.mTvContent.setText(bean.getTitle());
        // Only the text before the first space is shown, so a value holding a date and a time
        // separated by a space loses the time. A value with no space is shown whole.
        holder.mTvDate.setText(bean.getAddtime().split(" ")[0]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, so it reflects moves since
                // binding instead of the captured position.
                EventBus.getDefault().post(new ClickNews(holder.getAdapterPosition()));
                Intent intent = new Intent(holder.itemView.getContext(), IncludeWebActivity.class);
                Bundle bundle = new Bundle();
                // The label is chosen at tap time from isSchool, which stays false unless
                // setSchool(true) was called.
                bundle.putString("type",isSchool?"学校新闻":"教育局新闻");
                bundle.putString("add", "False");
                // With an empty webappurl no "url" extra is added. Otherwise id and imgdomname are
                // appended as query values by plain concatenation, without encoding.
                if(!TextUtils.isEmpty(webappurl)){
                    bundle.putString("url", webappurl+ "?id=" + bean.getId() + "&url=" + imgdomname);
                }
                intent.putExtras(bundle);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }


    public void setSchool(boolean school) {
        isSchool = school;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_news, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Page 1 replaces the current items, and any other value appends to them. Nothing here
     * notifies the RecyclerView.
     */
    public void setDatas(List<SchoolNewsBean> datas, int page) {
        // 判断是否刷新
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    public void setWebappurl(String webappurl) {
        this.webappurl = webappurl;
    }

    public void setImgdomname(String imgdomname) {
        this.imgdomname = imgdomname;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.txt_count)
        TextView txtCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

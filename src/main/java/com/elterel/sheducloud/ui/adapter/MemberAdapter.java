/*
 * Lists members in a RecyclerView. Each row shows an avatar loaded from a fixed static host plus
 * the member's photo path, the member's name, and a phone number with a call icon when the member
 * has one. Tapping a row opens the current user's own settings screen when the member's userid
 * matches the "id" stored in the app preferences; for anyone else it opens a detail screen and
 * passes the member as JSON. Tapping the phone icon posts a ClickPhone event on the default
 * EventBus, and a subscriber elsewhere handles it.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Intent;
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
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.ClickPhone;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.elterel.sheducloud.ui.activity.MemberDetailActivity;
import com.elterel.sheducloud.ui.activity.MineSettingActivity;
import com.elterel.sheducloud.util.AvatarLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so addData also changes that list.
     */
    private List<ExpendableChildBean> mDatas;

    public MemberAdapter(List<ExpendableChildBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void addData(ExpendableChildBean bean) {
        // notifyDataSetChanged rebinds every visible row instead of animating only the new one.
        mDatas.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpendableChildBean bean = mDatas.get(position);
        AvatarLoader.loadAvatar(holder.mIcon, "http://static.school.example/" + bean.getUserphoto());
        // Both visibility states are set on each bind because holders are recycled; without this,
        // a row with no phone could still show a number from an earlier row.
        if (TextUtils.isEmpty(bean.getTeatel())) {
            holder.mImgPhone.setVisibility(View.GONE);
            holder.mPhone.setVisibility(View.GONE);
        } else {
            holder.mImgPhone.setVisibility(View.VISIBLE);
            holder.mPhone.setVisibility(View.VISIBLE);
            holder.mPhone.setText(bean.getTeatel());
        }
        holder.mName.setText(bean.getUsername());
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            // Selecting yourself opens settings with no extra, while any other member is sent as
            // JSON under "bundle_all".
            if (EduCloudApplication.getInstance().getPreferences().getString("id").equals(bean.getUserid())) {
                intent = new Intent(holder.itemView.getContext(), MineSettingActivity.class);
            } else {
                intent = new Intent(holder.itemView.getContext(), MemberDetailActivity.class);
                intent.putExtra("bundle_all", EduCloudApplication.getInstance().getGson().toJson(bean));
            }
            holder.itemView.getContext().startActivity(intent);
        });
        // The event carries the phone string. The icon is GONE for members with no number, so the
        // tap cannot come from such a row.
        holder.mImgPhone.setOnClickListener(v -> EventBus.getDefault().post(new ClickPhone(bean.getTeatel())));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so that the binder can assign them directly.
         */
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.img_phone)
        ImageView mImgPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

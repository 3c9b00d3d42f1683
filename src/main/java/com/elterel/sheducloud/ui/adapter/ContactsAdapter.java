/*
 * Backs an expandable list in which each group is a department from a list of ContactsGroupBean
 * and each child is an entry of that group's userlist. getGroupView shows the department name.
 * getChildView loads the avatar from a fixed host plus the member's photo path and shows the name
 * and number. It also hands taps on the phone icon or the avatar to the CallPhoneListener, passing
 * the row's bean. setDatas swaps in a new list and redraws, so rows appear only after it is
 * called.
 */
package com.elterel.sheducloud.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ContactsGroupBean;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.elterel.sheducloud.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：处室(组)与人员(子项)列表。点电话图标选号码拨打，点头像看个人详情。
 */
public class ContactsAdapter extends BaseExpandableListAdapter {
    /**
     * Used as the LayoutInflater context for both row layouts.
     */
    private Activity activity;
    /**
     * Starts empty so that getGroupCount returns 0 before setDatas is called.
     */
    private List<ContactsGroupBean> datas = new ArrayList<>();
    private CallPhoneListener callPhoneListener;

    /**
     * Receives the bean of the tapped row, so the screen can pick a number to dial or open the
     * member's details.
     */
    public interface CallPhoneListener {
        void onCallPhoneClickListener(ExpendableChildBean data);

        void onImageClickListener(ExpendableChildBean data);
    }

    public ContactsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list itself; notifyDataSetChanged makes the list view call the count and
     * view methods again.
     */
    public void setDatas(List<ContactsGroupBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose userlist is null is shown with no children instead of failing here.
        List<ExpendableChildBean> users = datas.get(groupPosition).getUserlist();
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getUserlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it; the list attaches it.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_class_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_class_name)).setText(datas.get(groupPosition).getDeptname());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_member, parent, false);
        }
        // Final so the two click lambdas below capture this row's bean.
        final ExpendableChildBean bean = datas.get(groupPosition).getUserlist().get(childPosition);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        // The avatar URL is the fixed host followed directly by the bean's userphoto value.
        AvatarLoader.loadAvatar(icon, "http://static.school.example/" + bean.getUserphoto());
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getUsername());
        TextView phone = (TextView) convertView.findViewById(R.id.phone);
        phone.setText(bean.getTeatel());
        // Listeners are set again on every bind, so a recycled row reports the bean it now shows,
        // not the one it was created for.
        convertView.findViewById(R.id.img_phone).setOnClickListener(v -> callPhoneListener.onCallPhoneClickListener(bean));
        icon.setOnClickListener(v -> callPhoneListener.onImageClickListener(bean));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take selection and click events.
        return true;
    }
}

/*
 * An expandable list of classes and their students: groups are ClassBean entries and children come
 * from each group's getUserlist. Group rows show the department name; child rows show an avatar
 * and the student's name. Tapping a student opens IncludeWebActivity on baseUrl with the student's
 * id, pluginId and schid as query parameters and the add action turned off. The counts treat a
 * null class list or a null user list as empty.
 */
package com.elterel.sheducloud.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ClassBean;
import com.elterel.sheducloud.bean.ClassUserBean;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.util.AvatarLoader;

import java.util.List;

/**
 * 成绩录入：班级(组)与学生(子项)列表。点学生打开其成绩录入网页。
 */
public class ClassStudentsAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ClassBean> datas;
    private String baseUrl;
    private String pluginId;
    private String schid;

    public ClassStudentsAdapter(Context context, List<ClassBean> datas, String baseUrl, String pluginId, String schid) {
        this.context = context;
        this.datas = datas;
        this.baseUrl = baseUrl;
        this.pluginId = pluginId;
        this.schid = schid;
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ClassUserBean> users = datas.get(groupPosition).getUserlist();
        // A class whose user list is null shows no children.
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
        // Ids are plain positions, which is consistent with hasStableIds returning false.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_group, parent, false);
        }
        ClassBean bean = datas.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_class_name)).setText(bean.getDeptname());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_student, parent, false);
        }
        final ClassUserBean bean = datas.get(groupPosition).getUserlist().get(childPosition);
        ImageView photo = (ImageView) convertView.findViewById(R.id.iv_student_photo);
        // 头像地址去掉多余的../../
        if (TextUtils.isEmpty(bean.getUserphoto())) {
            // A student with an empty photo value gets the bundled default avatar.
            photo.setImageResource(R.drawable.touxiangm);
        } else {
            // Every "../../" in the stored path is removed before it is appended; for example
            // "../../upload/a.jpg" becomes baseUrl + "upload/a.jpg".
            AvatarLoader.loadAvatar(photo, baseUrl + bean.getUserphoto().replace("../../", ""));
        }
        ((TextView) convertView.findViewById(R.id.tv_student_name)).setText(bean.getStuname());
        // The listener is set again on each bind and captures this bind's bean, so a recycled row
        // opens the student it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IncludeWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", bean.getStuname());
                // "False" makes IncludeWebActivity leave out its add menu, because only "True"
                // turns that menu on.
                bundle.putString("add", "False");
                // For userid 12 this gives baseUrl + "?uid=12&plugid=" + pluginId + "&schserid=" +
                // schid; the values are joined as they are, without encoding.
                bundle.putString("url", baseUrl + "?uid=" + bean.getUserid() + "&plugid=" + pluginId + "&schserid=" + schid);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

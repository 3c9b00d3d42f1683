package com.elterel.sheducloud.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elterel.sheducloud.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Photo grid in which an empty string is the "add photo" placeholder. photoCount counts the real photos
 * and is also the placeholder's index.
 */
public class ShowPhotosAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas;
    private int photoCount = 0;
    private int canUseSize = 9;
    private int maxSize = 9;

    public ShowPhotosAdapter(Context context, List<String> list, int canUseSize) {
        this.context = context;
        datas = list;
        this.canUseSize = canUseSize;
        // maxSize stays at the initial capacity, while canUseSize tracks the slots left.
        maxSize = canUseSize;
    }

    public void addPlaceholder(){
        datas.add("");
    }

    public void addAllData(List<String> list) {
        // Expects the placeholder at index photoCount. For example, with maxSize 9, [""] plus three
        // paths gives photoCount 3 and canUseSize 6. The caller must notify.
        datas.remove(photoCount);
        datas.addAll(list);
        photoCount = photoCount + list.size();
        canUseSize = maxSize - getCount();

    }

    public int getCanUseSize() {
        return canUseSize;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public List<String> getDatas() {
        return datas;
    }

    public int getPhotoCount() {
        return photoCount;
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
        // A recycled view must be an ImageView. context must be an Activity for the cast below.
        ImageView iv = convertView == null ? new ImageView(context) : (ImageView) convertView;

        // An empty entry is the "add photo" placeholder
        if ("".equals(datas.get(position))) {
            Glide.with(context).load(R.drawable.personal_writepj_camera).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.icon_default).dontAnimate().into(iv);
        } else {
            Glide.with(context).load(datas.get(position)).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.icon_default).dontAnimate().thumbnail(0.1f).into(iv);
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Each cell is about a fifth of the screen wide; a 1080 px display gives 209 by 208.
        iv.setLayoutParams(new AbsListView.LayoutParams(width / 5 - 7, width / 5 - 8));
        iv.setBackgroundResource(R.drawable.bg_blue_item_all_tab);
        iv.setPadding(0, 0, 1, 0);

        return iv;
    }

    public void removePosition(int position) {
        // Removing the placeholder's own index does nothing. When photoCount drops to one below
        // maxSize (a full grid losing a photo), a placeholder is appended at the end.
        if (photoCount != position) {
            photoCount--;
            canUseSize++;
            datas.remove(position);
            if (photoCount == maxSize - 1) {
                datas.add("");
            }
            notifyDataSetChanged();
        }
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

}

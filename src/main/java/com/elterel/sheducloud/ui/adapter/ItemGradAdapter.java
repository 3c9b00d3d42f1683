/*
 * Shows image paths from a string array as square thumbnails in a grid, one ImageView per cell,
 * reused when the grid passes one back. For each cell it builds the URL from the host, the
 * directory and the path with "../.." removed. Glide loads the image with a loading placeholder
 * and an error image. The cell's side comes from the current screen width.
 */
package com.elterel.sheducloud.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elterel.sheducloud.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片缩略图网格。图片路径去掉"../.."后接在图片域名(apiUrl，为空时用默认图片域名)和目录(imgDir)之后；
 * 每格宽高为屏宽的四分之一减去margin。
 */
public class ItemGradAdapter extends BaseAdapter {
    /**
     * Relative image paths, one per cell; the array length is the cell count.
     */
    private String[] imgs;
    private Context context;
    /**
     * Image host; when null or empty, the default host below is used instead.
     */
    private String apiUrl;
    private String imgDir;
    /**
     * Pixels subtracted from a quarter of the screen width to get each cell's side.
     */
    private int margin;

    public ItemGradAdapter(String[] imgs, Context context, String apiUrl, String imgDir, int margin) {
        this.imgs = imgs;
        this.context = context;
        this.apiUrl = apiUrl;
        this.imgDir = imgDir;
        this.margin = margin;
    }

    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public Object getItem(int position) {
        return imgs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // context must be an Activity for the cast below.
        ImageView iv = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
        // host.
        String host = TextUtils.isEmpty(apiUrl) ? "http://images.example/" : apiUrl;
        // Example: imgDir "pic" and path "../../upload/a.jpg" give host + "pic" + "/upload/a.jpg",
        // because only the "../.." part is removed and its slash remains.
        String url = host + imgDir + imgs[position].replace("../..", "");
        // SOURCE caches the original download on disk; dontAnimate stops a fade when a reused cell
        // gets a new image.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.iv_img_loading).error(R.drawable.icon_default).dontAnimate().into(iv);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a screen 1080 pixels wide with margin 20 gives 1080 / 4 - 20 = 250, so each
        // cell is 250 by 250.
        int size = dm.widthPixels / 4 - margin;
        // AbsListView.LayoutParams is the type a grid expects from its child views.
        iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
        return iv;
    }
}

/*
 * Lists the device's images and lets the user pick up to a limit, keeping the picks in the order
 * they were made. loadImages fills the image list once, before the grid adapter is created. The
 * adapter draws each path with a check box that mirrors the selected list. onItemClick toggles a
 * path, refuses additions past maxSelected with a toast, and refreshes both the grid and the send
 * label; the send button returns the list only when it is not empty.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本地图片界面
 * 传入 int "maxSelected"（最多可选张数，默认9），选好后以 RESULT_OK 返回，
 * 图片路径列表放在 Intent.EXTRA_RETURN_RESULT 里。
 */
public class RCSelectImageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.gv_images)
    GridView gvImages;

    /**
     * Upper bound on the size of selected, read from the Intent in initView.
     */
    private int maxSelected;
    private List<String> images = new ArrayList<>();
    /**
     * Declared as ArrayList because putStringArrayListExtra takes that type, and it is handed back
     * to the caller as is.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_select_image);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.select_image_title));
        initBackActivity(toolbar);
        maxSelected = getIntent().getIntExtra("maxSelected", 9);
        // Must fill images before the adapter is attached, since getCount reads the list directly.
        loadImages();
        adapter = new ImageAdapter();
        gvImages.setAdapter(adapter);
        updateSend();
    }

    @Override
    protected void initEvent() {
        gvImages.setOnItemClickListener(this);
        tvSend.setOnClickListener(v -> {
            // tvSend is disabled while nothing is selected, and this check also refuses an empty
            // result if a click still arrives.
            if (selected.isEmpty()) {
                return;
            }
            Intent data = new Intent();
            data.putStringArrayListExtra(Intent.EXTRA_RETURN_RESULT, selected);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * 从媒体库读出所有图片，最新的在前
     */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // With no cursor the list stays empty and the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Skips rows whose file is no longer on disk, so each grid cell can load its file.
            if (path != null && new File(path).exists()) {
                images.add(path);
            }
        }
        cursor.close();
    }

    private void updateSend() {
        // For example, 2 picks with the default limit give the send label the values 2 and 9.
        tvSend.setText(getString(R.string.select_image_send, selected.size(), maxSelected));
        tvSend.setEnabled(!selected.isEmpty());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = images.get(position);
        // With a limit of 9 and 9 picks, tapping a picked image removes it, while tapping any
        // other image only shows the toast and changes nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxSelected) {
            selected.add(path);
        } else {
            ToastUtils.showToast(this, getString(R.string.select_image_max, maxSelected));
            return;
        }
        // Redraws every visible cell so its check box matches selected.
        adapter.notifyDataSetChanged();
        updateSend();
    }

    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when the grid has no recycled cell to reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_rc_select_image, parent, false);
            }
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            CheckBox cbCheck = (CheckBox) convertView.findViewById(R.id.cb_check);
            String path = images.get(position);
            Glide.with(RCSelectImageActivity.this)
                    .load(new File(path))
                    .centerCrop()
                    .placeholder(R.drawable.icon_default)
                    .dontAnimate()
                    .into(ivImage);
            // Set on every bind, because a recycled cell still carries the previous image's check
            // state.
            cbCheck.setChecked(selected.contains(path));
            return convertView;
        }
    }
}

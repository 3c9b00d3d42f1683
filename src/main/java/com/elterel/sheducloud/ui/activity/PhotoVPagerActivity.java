/*
 * Shows the remote images passed in the launching intent as full-screen swipeable pages. initView
 * turns each path in the img array into an ImageView, starts its load through getPic and hands the
 * list to PhotoPagerAdapter, which serves those same views as pages. When an image arrives, getPic
 * adds pinch zoom, closes the screen on a tap, and on a long press opens a dialog to save the
 * bitmap under a typed name.
 */
package com.elterel.sheducloud.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.customerview.HackyViewPager;
import com.elterel.sheducloud.ui.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.sheducloud.util.BitmapSaver;
import com.elterel.sheducloud.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoVPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private HackyViewPager pager; //中间的ViewPager页面
    private PhotoPagerAdapter adapter;
    private TextView count;

    /**
     * Holds one ImageView per image, in intent order, and its size is the denominator of the page
     * counter.
     */
    private List<View> views;
    /**
     * Each loaded image replaces this with its own attacher, so it refers only to the one that
     * finished loading last.
     */
    private PhotoViewAttacher mAttacher;


    @Bind(R.id.tv_tip)
    TextView tvTip;

    @Override
    public void initEvent() {
        // pager is only assigned in initView, which is why onCreate calls initView first.
        pager.setOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopager);
        // Binds tvTip from the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based, so selecting index 2 of 5 views shows 3/5.
        count.setText((position + 1) + "/" + views.size());
        // The tip is hidden once another page is selected, and nothing in this class makes it
        // visible again.
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        setTransparent();
        pager = (HackyViewPager) findViewById(R.id.viewPager);
        count = (TextView) findViewById(R.id.count);
        views = new ArrayList<>();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        Bundle bundle = getIntent().getExtras();
        // img holds the image paths, and position is the zero-based index of the page to open
        // first.
        String[] imgs = bundle.getStringArray("img");
        int position = bundle.getInt("position");
        bundle.getString("apiurl");
        for (int i = 0; i < imgs.length; i++) {
            // Every ../.. occurrence is removed, so ../../upload/a.jpg becomes /upload/a.jpg,
            // which is then appended to the fixed host prefix.
            String src = imgs[i].replace("../..", "");
            System.out.print(src + "\n");
            String url = "http://images.example/" + src;

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(param);
            // 从网络上获取图片
            getPic(url, imageView);
            views.add(imageView);
        }
        adapter = new PhotoPagerAdapter(views);
        pager.setAdapter(adapter);
        // The counter is written here because the page-change listener is only registered later in
        // initEvent, so this jump reports nothing to onPageSelected.
        count.setText((position + 1) + "/" + views.size());
        pager.setCurrentItem(position);
    }


    /**
     * Serves the prebuilt ImageViews as pages: each page's key is its view itself, added to the
     * pager when instantiated and removed when destroyed, so paging creates no new views.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        List<View> views;

        public PhotoPagerAdapter(List<View> views) {
            this.views = views;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return views != null ? views.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }

    /**
     * Loads url as a Bitmap into imgView and, when a bitmap arrives, makes it zoomable and wires
     * the tap and long-press actions.
     */
    private void getPic(String url, final ImageView imgView) {

        // SOURCE disk caching keeps the downloaded original data, so reopening the viewer need not
        // fetch it again.
        Glide.with(this)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new BitmapImageViewTarget(imgView) {

                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The superclass call puts the bitmap into imgView before the zoom
                        // attacher wraps that view.
                        super.onResourceReady(resource, glideAnimation);
                        if (resource != null) {
                            mAttacher = new PhotoViewAttacher(imgView);
                            mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                                @Override
                                public void onPhotoTap(View view, float x, float y) {
                                    finish();
                                }

                                public void onOutsidePhotoTap() {

                                }
                            });
                            mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // The dialog layout holds a text view and an edit box, which
                                    // onInitView fills with the confirm message and the file-name
                                    // hint.
                                    BaseConfirmCancelDialogFragment saveDialog = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_tv_edt);
                                    saveDialog.setViewListener(new BaseConfirmCancelDialogFragment.OnViewInitListener() {
                                        @Override
                                        public void onInitView(View view) {
                                            TextView tv = (TextView) view.findViewById(R.id.tv);
                                            EditText edt = (EditText) view.findViewById(R.id.edt);
                                            edt.setHint(getString(R.string.save_name_tip));
                                            tv.setText(getString(R.string.confirm_save));
                                        }
                                    });
                                    saveDialog.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                                        @Override
                                        public void onCancelClickListener(View cancel, BaseConfirmCancelDialogFragment fragment) {
                                            fragment.dismiss();
                                        }

                                        @Override
                                        public void onConfirmClickListener(View confirm, BaseConfirmCancelDialogFragment fragment) {
                                            // The typed name is trimmed before saving, and
                                            // resource is the bitmap that was delivered for this
                                            // image.
                                            EditText edt = (EditText) confirm.findViewById(R.id.edt);
                                            try {
                                                // Both a false result and an IOException show the
                                                // failure toast, and the dialog is dismissed in
                                                // every case.
                                                if (BitmapSaver.saveBitmap(resource, edt.getText().toString().trim(), PhotoVPagerActivity.this)) {
                                                    ToastUtils.showToast(PhotoVPagerActivity.this, "保存成功");
                                                } else {
                                                    ToastUtils.showToast(PhotoVPagerActivity.this, "保存失败");
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                ToastUtils.showToast(PhotoVPagerActivity.this, "保存失败");
                                            }
                                            fragment.dismiss();
                                        }
                                    });
                                    saveDialog.show(getSupportFragmentManager(), "");
                                    // Returning false reports the long press as not consumed.
                                    return false;
                                }
                            });
                        } else {
                            // Without a bitmap no attacher is set up, so the page has no zoom, tap
                            // or save action.
                            imgView.setBackgroundResource(R.color.font_dark);
                        }
                    }
                });
    }

}

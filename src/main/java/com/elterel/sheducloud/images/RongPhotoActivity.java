/*
 * Shows one image full-screen, taken from the "photo" intent extra and loaded as a Bitmap through
 * Glide. Once the bitmap arrives, a PhotoViewAttacher wraps the ImageView for zooming. Tapping the
 * photo closes the screen. A long press opens a confirm dialog that asks for a file name and saves
 * that same bitmap through BitmapSaver. onCreate sets the layout and binds views before initView,
 * and initEvent is empty.
 */
package com.elterel.sheducloud.images;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.util.BitmapSaver;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.ui.activity.BaseActivity;
import com.elterel.sheducloud.ui.dialog.BaseConfirmCancelDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.IOException;

public class RongPhotoActivity extends BaseActivity {
    @Bind(R.id.iv)
    ImageView mIv;
    /**
     * Passed unchanged to Glide.load, so it may be any source Glide accepts.
     */
    private String photoPath;
    /**
     * Stays null until the first bitmap is ready; gestures exist only from then on.
     */
    private PhotoViewAttacher photoViewAttacher;

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // Relies on the tint manager that BaseActivity.onCreate creates, so this must run after
        // super.onCreate.
        setTransparent();
        photoPath = getIntent().getStringExtra("photo");

        // asBitmap makes the callback receive a Bitmap that can be saved later.
        // DiskCacheStrategy.SOURCE caches the original download rather than a resized copy.
        Glide.with(this)
                .load(photoPath)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new BitmapImageViewTarget(mIv) {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation glideAnimation) {
                        // The super call puts the bitmap into mIv first, so the attacher below
                        // wraps a view that already has its image.
                        super.onResourceReady(resource, glideAnimation);
                        if (resource != null) {
                            photoViewAttacher = new PhotoViewAttacher(mIv);
                            photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                // No @Override here, and it does nothing, so taps outside the
                                // image are ignored.
                                public void onOutsidePhotoTap() {

                                }

                                @Override
                                public void onPhotoTap(View view, float x, float y) {
                                    // A tap on the image itself closes the viewer.
                                    finish();
                                }
                            });

                            photoViewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {

                                    // The dialog layout must contain a TextView "tv" and an
                                    // EditText "edt". Both are filled in onInitView and read
                                    // again on confirm.
                                    BaseConfirmCancelDialogFragment dialog = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_tv_edt);
                                    // Fills the dialog's prompt text and the hint for the file
                                    // name.
                                    dialog.setViewListener(new BaseConfirmCancelDialogFragment.OnViewInitListener() {
                                        @Override
                                        public void onInitView(View sonView) {
                                            TextView textView = (TextView) sonView.findViewById(R.id.tv);
                                            EditText editText = (EditText) sonView.findViewById(R.id.edt);
                                            editText.setHint(getString(R.string.save_name_tip));
                                            textView.setText(getString(R.string.confirm_save));
                                        }
                                    });
                                    dialog.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                                        @Override
                                        public void onCancelClickListener(View sonView, BaseConfirmCancelDialogFragment dialogFragment) {
                                            dialogFragment.dismiss();
                                        }

                                        @Override
                                        public void onConfirmClickListener(View sonView, BaseConfirmCancelDialogFragment dialogFragment) {
                                            EditText editText = (EditText) sonView.findViewById(R.id.edt);
                                            try {
                                                // Saves the bitmap captured from the load callback
                                                // under the trimmed name. An IOException shows the
                                                // failure toast too, and the dialog is dismissed.
                                                if (BitmapSaver.saveBitmap(resource, editText.getText().toString().trim(), RongPhotoActivity.this)) {
                                                    ToastUtils.showToast(RongPhotoActivity.this, "保存成功");
                                                } else {
                                                    ToastUtils.showToast(RongPhotoActivity.this, "保存失败");
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                ToastUtils.showToast(RongPhotoActivity.this, "保存失败");
                                            }
                                            // Runs after success, failure or an exception alike,
                                            // so the dialog always closes on confirm.
                                            dialogFragment.dismiss();
                                        }
                                    });
                                    // Shown with an empty tag.
                                    dialog.show(getSupportFragmentManager(), "");
                                    // Returns false, so the long press is reported as not
                                    // consumed.
                                    return false;
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initView
        // uses mIv.
        setContentView(R.layout.activity_rong_big_img);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
}

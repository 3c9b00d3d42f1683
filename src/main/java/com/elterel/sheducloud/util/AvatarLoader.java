/*
 * Loads an image URL into an ImageView with Glide, without animation, disk-caching the original
 * download and showing a fixed drawable on error.
 */
package com.elterel.sheducloud.util;

import android.widget.ImageView;

import com.elterel.sheducloud.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AvatarLoader {

    public static void loadAvatar(ImageView img, String url) {
        Glide.with(img.getContext())
                .load(url)
                .dontAnimate()
                .error(R.drawable.touxiangm)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img);
    }
}

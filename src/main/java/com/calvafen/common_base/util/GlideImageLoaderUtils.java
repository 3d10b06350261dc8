/*
 * Wraps Glide loading behind a lazily created singleton. Each method starts a request bound to the
 * given context, adds a transform or placeholders, and loads into the ImageView. The instance
 * holds no state, so getInstance only gives a shared access point. loadGif is static and needs no
 * instance.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvafen.common_base.R;

/**
 * Glide 图片加载
 */
public class GlideImageLoaderUtils {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GlideImageLoaderUtils instance;

    private GlideImageLoaderUtils() {
    }

    public static GlideImageLoaderUtils getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each constructing one.
        if (instance == null) {
            synchronized (GlideImageLoaderUtils.class) {
                if (instance == null) {
                    instance = new GlideImageLoaderUtils();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImageCenterInside(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerInside().into(imageView);
    }

    /**
     * 圆形头像
     *
     * @param isStudent 加载中/失败时显示学生（true）或老师（false）的默认头像
     */
    public void loadCircleImage(Context context, String url, ImageView imageView, boolean isStudent) {
        // The same avatar, picked by isStudent, shows while loading and on failure.
        int defaultAvatar = isStudent ? R.drawable.base_default_avatar_student : R.drawable.base_default_avatar_teacher;
        Glide.with(context).load(url)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .circleCrop()
                .into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角半径（px）
     */
    public void loadCustRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image
        // that fills the view.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    /**
     * 加载 gif 资源
     */
    public static void loadGif(Context context, int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }
}

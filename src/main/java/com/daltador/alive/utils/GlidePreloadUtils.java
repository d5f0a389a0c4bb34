package com.daltador.alive.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;

/**
 * Glide helpers: warming the cache with local images and loading round avatars.
 */
public class GlidePreloadUtils {

    /**
     * Loads the drawables into Glide's caches so the first frame of an animation shows at once.
     */
    public static void preloadLocalImagesToGlide(Context context, int... resIds) {
        if (context == null || resIds == null) {
            return;
        }
        RequestManager manager = Glide.with(context);
        for (int resId : resIds) {
            manager.load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
        }
    }

    public static void loadCircleCropDefaultAva(View view, String url, ImageView imageView) {
        loadCircleCropDefaultAva(Glide.with(view), url, imageView);
    }

    public static void loadCircleCropDefaultAva(Fragment fragment, String url, ImageView imageView) {
        loadCircleCropDefaultAva(Glide.with(fragment), url, imageView);
    }

    /**
     * A round avatar with the default round placeholder while loading and on error.
     */
    private static void loadCircleCropDefaultAva(RequestManager manager, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        manager.load(url)
                .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                .error(R.drawable.ic_head_portrait_placeholder_circle)
                .circleCrop()
                .into(imageView);
    }
}

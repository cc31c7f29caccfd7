package com.quavalio.b.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    /**
     * Loads url into imageView, caching both the source and the resized image on disk. The first
     * optional id is shown while loading and when loading fails.
     */
    public static void diskCacheStrategy(String url, Context context, ImageView imageView, int... placeholder) {
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
        if (placeholder != null && placeholder.length > 0) {
            options = options.placeholder(placeholder[0]).error(placeholder[0]);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

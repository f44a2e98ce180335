package com.melvozo.camera.puzzle.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadConfig {
    /** For edited pictures: each load reads the file again rather than a cached copy. */
    public static final RequestOptions loadOption = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
}

/*
 * Describes a gallery entry by original URL, thumbnail URL and an integer content type limited to
 * image or video.
 */
package com.daltador.alive.ui.fragments.previewer;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IGalleryImage {
    int CONTENT_TYPE_IMAGE = 1;
    int CONTENT_TYPE_VIDEO = 2;

    /**
     * Source-only IntDef, so lint can flag content-type ints outside these two constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTENT_TYPE_IMAGE, CONTENT_TYPE_VIDEO})
    @interface DefContent {
    }

    String getOriginalUrl();

    String getThumbUrl();

    int getContentType();
}

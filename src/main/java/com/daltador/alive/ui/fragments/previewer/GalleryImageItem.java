/*
 * Holds a gallery entry's original URL, thumbnail URL and content type, mirrored into a Bundle so
 * it can travel as arguments and be rebuilt through the package constructor. The factories fix the
 * type as image or video, and empty URLs are left out of the bundle, so they read back as null. A
 * missing thumbnail is derived from the original URL on first request and cached in the field.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.os.Bundle;

import com.daltador.alive.common.help_classes.StringHelper;

public class GalleryImageItem implements IGalleryImage {
    private Bundle _bundle;
    private String _originalUrl;
    private String _thumbUrl;
    private int _contentType;

    public static GalleryImageItem fromImage(String originalUrl, String thumbUrl) {
        return new GalleryImageItem(originalUrl, thumbUrl, IGalleryImage.CONTENT_TYPE_IMAGE);
    }

    public static GalleryImageItem fromVideo(String originalUrl, String thumbUrl) {
        return new GalleryImageItem(originalUrl, thumbUrl, IGalleryImage.CONTENT_TYPE_VIDEO);
    }

    /**
     * A null bundle gives an item with null URLs and type 0, which matches neither content-type
     * constant.
     */
    GalleryImageItem(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        _bundle = bundle;
        _originalUrl = bundle.getString("Original");
        _thumbUrl = _bundle.getString("Thumb");
        _contentType = _bundle.getInt("Type");
    }

    /**
     * The type key is always written, while the URL keys are written only when non-empty.
     */
    private GalleryImageItem(String originalUrl, String thumbUrl, @DefContent int contentType) {
        _originalUrl = originalUrl;
        _thumbUrl = thumbUrl;
        _contentType = contentType;
        _bundle = new Bundle();
        _bundle.putInt("Type", contentType);
        addToBundle("Original", originalUrl);
        addToBundle("Thumb", thumbUrl);
    }

    private void addToBundle(String key, String url) {
        if (StringHelper.isEmpty(url))
            return;
        _bundle.putString(key, url);
    }

    @Override
    public String getOriginalUrl() {
        return _originalUrl;
    }

    @Override
    public String getThumbUrl() {
        if (StringHelper.isEmpty(_thumbUrl)) {
            // The derived thumb is cached in the field only, not in the bundle, so toBundle still
            // leaves it out.
            _thumbUrl = getThumb();
        }
        return _thumbUrl;
    }

    @Override
    public int getContentType() {
        return _contentType;
    }

    private String getThumb() {
        String originalUrl = getOriginalUrl();
        if (StringHelper.isEmpty(originalUrl))
            return null;
        // For example ".../a.jpg" becomes ".../a_small.jpg"; every ".jpg" is replaced, and a URL
        // without one comes back unchanged.
        return originalUrl.replace(".jpg", "_small.jpg");
    }

    public Bundle toBundle() {
        // Returns a copy, so changes the caller makes do not reach this item's bundle.
        return new Bundle(_bundle);
    }

    public boolean isEmpty() {
        return StringHelper.isEmpty(_originalUrl) && StringHelper.isEmpty(_thumbUrl);
    }

    public boolean withVideo() {
        return _contentType == CONTENT_TYPE_VIDEO;
    }
}

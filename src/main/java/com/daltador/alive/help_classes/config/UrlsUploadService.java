package com.daltador.alive.help_classes.config;

import android.net.Uri;

import com.daltador.alive.common.help_classes.config.UrlsHolder;

public class UrlsUploadService extends UrlsHolder {

    public UrlsUploadService(Endpoint endpoint) {
        // Only the file upload service URL of the endpoint is validated into this holder.
        validateUrls(this, endpoint.getFileUploadService());
    }

    /**
     * Returns usermedia asset
     *
     * @param asset Asset Storage path
     */
    public static String getUserMediaImageAsset(String asset) {
        // Builds a relative path only, e.g. "ABC.png" gives "usermedia/abc.png". A null asset
        // throws.
        String url = Uri.parse("").buildUpon()
                .path("usermedia")
                .appendPath(asset.toLowerCase())
                .build().toString();
        return url;
    }


    /**
     * Returns chatmedia asset
     *
     * @param asset Asset Storage path
     */
    public static String getChatMediaAsset(String asset) {
        String url = Uri.parse("").buildUpon()
                .path("chatmedia")
                .appendPath(asset.toLowerCase())
                .build().toString();
        return url;
    }

    /**
     * Returns phrasebook asset
     *
     * @param asset Asset Storage path
     */
    public static String getPhrasebookAsset(String asset) {
        String url = Uri.parse("").buildUpon()
                .path(asset.toLowerCase())
                .build().toString();
        return url;
    }

    /**
     * Returns message asset
     *
     * @param asset Asset Storage path
     */
    public static String getMessageAsset(String asset) {
        // encodedPath leaves the text unescaped, unlike path() in the methods above, so the caller
        // must pass it already encoded.
        String url = Uri.parse("").buildUpon()
                .encodedPath(asset.toLowerCase())
                .build().toString();
        return url;
    }
}

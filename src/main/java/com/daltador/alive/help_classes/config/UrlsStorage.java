package com.daltador.alive.help_classes.config;

import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.UrlsHolder;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.AppServices;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class UrlsStorage extends UrlsHolder {

    private final String _address;

    /**
     * An empty path binds this field to the base address given to validateUrls.
     */
    @IUrl(path = "")
    private String _storage;

    /**
     * Initialize
     *
     * @param address Address URL
     */
    public UrlsStorage(String address) {
        validateUrls(this, address);
        _address = address;
    }

    /**
     * Returns address of icon asset on storage
     *
     */
    public String getIconAssetUrl(String iconName) {
        // Prefixes a slash, e.g. "star.png" becomes "/star.png". The path is then lowercased.
        iconName = String.format("/%s", iconName);
        return getStorageUrl(iconName);
    }

    /**
     * Return known address for storage
     *
     */
    public String getStorage() {
        return _storage;
    }

    /**
     * Return known address for resource on storage with specific path
     *
     * @param path Path to resource
     */
    public String getStorageUrl(String path) {
        String url = Uri.parse(getStorage()).buildUpon()
                .path(path.toLowerCase())
                .build().toString();
        return url;
    }

    /**
     * Returns URL of small avatars
     *
     */
    public String getAvatarThumb(String assetPath) {
        // Gets the small-thumbnail suffix from remote config, and an empty suffix yields the
        // original URL.
        String suffix = AppServices.getRemoteConfigService().getAvatarSettings().getImageSettings().getThumbSmallSettings().getFileSuffix();
        return getAvatarUrl(assetPath, suffix);
    }

    /**
     * Returns url to payload resource
     *
     * @param type payload type with version
     * @param data payload data
     */
    public String getPayload(int type, String data) {
        // Empty data yields an empty string instead of a URL.
        if(TextUtils.isEmpty(data))
            return "";

        try {
            String url = Uri.parse(getStorage()).buildUpon()
                    .path(String.format("payload-%s", type))
                    .appendPath(data)
                    .build().toString();
            return url;
        } catch (Exception e) {
            LogWriter.e(e);
            return "";
        }
    }

    /**
     * Returns URL of original avatar
     *
     */
    public String getAvatarOriginal(String assetPath) {
        return getAvatarUrl(assetPath, null);
    }

    /**
     * Returns URL of specific scaled avatar preview
     *
     * @param assetPath Avatar asset path in the storage
     */
    private String getAvatarUrl(String assetPath, final String scaleSuffix) {
        if(TextUtils.isEmpty(assetPath))
            return "";

        // Without a suffix the whole path is used unchanged; only getStorageUrl lowercases it.
        if(TextUtils.isEmpty(scaleSuffix))
            return getStorageUrl(assetPath);

        File assetPathFile = new File(assetPath);
        // The suffix goes before the extension: "a/pic.JPG" with "_s" becomes "a/pic_s.JPG",
        // lowercased to "pic_s.jpg". The directory keeps its case.
        String path = assetPathFile.getParent();
        String name = FilenameUtils.getBaseName(assetPath);
        String ext  = FilenameUtils.getExtension(assetPath);
        // A name with no extension gets no trailing dot.
        if(!StringHelper.isEmpty(ext))
            ext = "." + ext;

        try {
            name = String.format("%s%s%s", name, scaleSuffix, ext);

            String url = Uri.parse(getStorage()).buildUpon()
                    .path(path)
                    .appendPath(name.toLowerCase())
                    .build().toString();
            return url;
        } catch (Exception e) {
            LogWriter.e(e);
            return "";
        }
    }

    public boolean isEmpty(){
        // Empty when no address was given, regardless of what validation set.
        return StringHelper.isEmpty(_address);
    }
}

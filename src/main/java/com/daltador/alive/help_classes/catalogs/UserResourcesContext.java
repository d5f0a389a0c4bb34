/*
 * Resolves resource names to full URIs for one account. Catalog and phrasebook URIs are built on
 * the endpoint's mirror base, while avatars, pictures and payloads are built on its storage base.
 * Each call reads the endpoint, the cache settings and the language afresh from the
 * IAccountContext given at construction, so later account changes take effect at once. Thumbnail
 * URIs insert a size suffix from remote config before the file extension. Payload URIs prefix the
 * resource with a typed path and always use the uncached storage base. Both of these builders log
 * any exception and return an empty string.
 */
package com.daltador.alive.help_classes.catalogs;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.config.IServiceEndpoint;
import com.daltador.alive.servers.AppServices;
import com.daltador.chat.api_client.LogWriter;

import org.apache.commons.io.FilenameUtils;

public class UserResourcesContext extends BaseCatalogContext implements IUserResourcesContext{

    /**
     * This is the only source of the endpoint, the cache flags and the language. Every URI method
     * dereferences it, so it must not be null.
     */
    private IAccountContext _accountContext;

    public UserResourcesContext(IAccountContext accountContext) {
        _accountContext = accountContext;
    }

    public IAccountContext getAccountContext(){
        return _accountContext;
    }

    @Override
    public String getCatalogsServiceUri(String resource) {
        // The default cache choice comes from the account's catalogs setting at the moment of the
        // call.
        return getCatalogsServiceUri(resource, withCatalogsCache());
    }

    @Override
    public String getCatalogsServiceUri(String resource, boolean useCache) {
        return buildUri(getEndpoint().getMirror(useCache), resource);
    }

    private IServiceEndpoint getEndpoint(){
        return getAccountContext().getEndpoint();
    }

    @Override
    public String getStorageUri(String resource) {
        // The default cache choice comes from the account's file-cache setting.
        return getStorageUri(resource, withStorageCache());
    }

    @Override
    public String getStorageUri(String resource, boolean useCache) {
        return buildUri(getEndpoint().getStorage(useCache), resource);
    }

    @Override
    public boolean withStorageCache() {
        return getAccountContext().getAccount().useCacheFiles();
    }

    @Override
    public boolean withCatalogsCache() {
        return getAccountContext().getAccount().useCacheCatalogs();
    }

    @Override
    public boolean withRequestsCache() {
        return getAccountContext().getAccount().useCacheRequests();
    }

    @Override
    public String getLocale() {
        return HPLanguageHelper.getCurrentAppLanguage(getAccountContext());
    }

    @Override
    public String getAvatarThumbUri(String avatar) {
        // A null avatar yields null here. A name that StringHelper.isEmpty reports empty yields ""
        // from getUriWithSuffix.
        if (avatar == null) return null;

        return getUriWithSuffix(avatar,
                AppServices.getRemoteConfigService().getAvatarSettings().getImageSettings().getThumbSmallSettings()
                        .getFileSuffix());
    }

    @Override
    public String getAvatarUri(String avatar) {
        if (avatar == null) return null;

        // Full-size avatars use the stored name unchanged, with no suffix.
        return getStorageUri(avatar);
    }

    @Override
    public String getPostPictureThumbUri(String avatar) {
        // The suffix comes from the post image's small-thumbnail settings rather than the avatar
        // settings.
        return getUriWithSuffix(avatar,
                AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getImage()
                        .getThumbSmallSettings().getFileSuffix());
    }

    @Override
    public String getPhrasebookUri(String phrasebookIndex) {
        // The default follows the account's request-cache setting, not the catalogs one, even
        // though the base is the same mirror.
        return getPhrasebookUri(phrasebookIndex, withRequestsCache());
    }

    @Override
    public String getPhrasebookUri(String phrasebookIndex, boolean useCache) {
        return buildUri(getEndpoint().getMirror(useCache), phrasebookIndex);
    }


    @Override
    public String getMomentInterestsUri(String resource) {
        return getStorageUri(resource);
    }

    @Override
    public String getPostPictureUri(String resource) {
        return getStorageUri(resource);
    }

    /**
     * Inserts the suffix before the extension and resolves the result against storage. For
     * example, "/a/pic.jpg" with suffix "_s" gives extension "jpg" and fileName substring(1,
     * 10-3-1=6) = "a/pic", so the result is "a/pic_s.jpg". A name with no extension, such as
     * "pic", just gets the suffix appended: "pic_s".
     */
    private String getUriWithSuffix(String uriString, String avatarSuffix) {
        if (StringHelper.isEmpty(uriString)) {
            return "";
        }
        // With no configured suffix, the plain storage URI for the name is returned.
        if (StringHelper.isEmpty(avatarSuffix)) {
            return getStorageUri(uriString);
        }

        try {
            // Takes the text after the last dot of the final path segment, or an empty string when
            // there is none.
            final String extension = FilenameUtils.getExtension(uriString);
            final String uriWithSuffix;
            if (StringHelper.isEmpty(extension)) {
                uriWithSuffix = uriString + avatarSuffix;
            } else if (uriString.charAt(0) == '/') { // drop the leading slash
                // Subtracting the extension length plus one removes ".ext", and starting at index
                // 1 removes the leading slash.
                final String fileName = uriString.substring(1, uriString.length() - extension.length() - 1);
                uriWithSuffix = fileName + avatarSuffix + "." + extension;
            } else {
                // Same cut without a leading slash, so the name starts at index 0.
                final String fileName = uriString.substring(0, uriString.length() - extension.length() - 1);
                uriWithSuffix = fileName + avatarSuffix + "." + extension;
            }

            // The account's default storage-cache setting applies here.
            return getStorageUri(uriWithSuffix);

        } catch (Exception e) {
            // Any exception is logged and gives the same "" result as blank input.
            LogWriter.e(e);
            return "";
        }
    }

    @Override
    public String getPayloadUri(int type, String resource) {
        if (StringHelper.isEmpty(resource)) {
            return "";
        }

        try {
            // For type 2 and resource "x.png", the Uri.Builder yields the path "payload-2/x.png".
            // appendPath percent-encodes the resource, so a slash inside it becomes %2F.
            final String prefix = String.format("payload-%s", type);
            final String apiResource =
                    new Uri.Builder()
                            .path(prefix)
                            .appendPath(resource)
                            .toString();

            // Passing false ignores the account's file-cache setting and always selects the
            // uncached storage base.
            return getStorageUri(apiResource, false);

        } catch (Exception e) {
            LogWriter.e(e);
            return "";
        }
    }

}

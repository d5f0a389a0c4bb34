/*
 * Builds remote file getters and resource URLs for one account. Relative paths are resolved to
 * full URIs through the account's resources context and paired with a local folder from the
 * provider path, so each getter knows both where to fetch and where to store. It also lazily works
 * out, from the account's cache setting, how long word audio may be cached, and keeps that value
 * until reset.
 */
package com.daltador.alive.hp_interfaces;

import android.net.Uri;

import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.servers.central.remote_files.HPRemoteFileGetter;
import com.daltador.alive.servers.central.remote_files.PhraseAudioFileGetter;
import com.daltador.alive.servers.central.remote_files.SpeakGetter;
import com.daltador.alive.servers.central.remote_files.SpeakRemoteGetter;

public class HPGetters {
    private IAccountContext _accountContext;
    private HPProviderPath _providerPath;

    public HPGetters(IAccountContext accountContext, HPProviderPath providerPath) {
        _accountContext = accountContext;
        _providerPath = providerPath;
    }

    public IAccountContext getAccountContext() {
        return _accountContext;
    }

    ///////////////////////////////////
    /////// CacheMaxAge ///////////////
    ///////////////////////////////////

    public static final int ONE_DAY = 86400000;

    /**
     * Cache max age in milliseconds. Null means not yet worked out. It is ONE_DAY (86,400,000 = 24
     * × 60 × 60 × 1000) when the account uses cache files, and -1 otherwise. Volatile so that a
     * reset from another thread is seen by the next synchronized read.
     */
    private volatile Integer MaxWordAudioAge;

    private synchronized void setUserWordAudioCache(boolean cache) {
        MaxWordAudioAge = cache
                ? ONE_DAY
                : -1;
    }

    /**
     * Clears the stored age so the next getWordAudioCacheMaxAge call reads the account's setting
     * again.
     */
    public void reset() {
        MaxWordAudioAge = null;
    }

    /**
     * Example: with an account whose useCacheFiles is true, the first call stores and returns
     * 86400000. After reset with no account present, it returns -1.
     */
    public synchronized int getWordAudioCacheMaxAge() {
        if (MaxWordAudioAge == null) {
            IPrivateProfile account = getAccountContext().getAccount();

            if (account != null) {
                setUserWordAudioCache(account.useCacheFiles());
            } else {
                // No account means no caching. This value is also kept until reset, so an account
                // appearing later is only seen after a reset.
                MaxWordAudioAge = -1;
            }
        }

        return MaxWordAudioAge;
    }

    ///////////////////////////////////
    /////// Files /////////////////////
    ///////////////////////////////////

    public String getRemoteAudioPath(String mainLanguageID, String meaningID, AudioTag tag, int modifiedAt) {
        // Example: language "en", meaning "42" and modifiedAt 7 give the path
        // v1/Files/en/pron/42.mp3 with the audioTag and rev=7 query parameters. The resources
        // context then turns this into a phrasebook URI. A new modifiedAt changes rev and so
        // changes the URL.
        try {
            Uri.Builder builder = new Uri.Builder();

            builder.appendPath("v1")
                    .appendPath("Files")
                    .appendPath(mainLanguageID)
                    .appendPath("pron")
                    .appendPath(meaningID + ".mp3")
                    .appendQueryParameter("audioTag", tag.getTag())
                    .appendQueryParameter("rev", String.valueOf(modifiedAt));

            return buildUrl(builder);
        }
        catch (Exception e) {
            // Any failure, such as a null tag, is logged, and callers get an empty string instead
            // of an exception.
            LogWriter.e(e);
            return "";
        }
    }

    private String buildUrl(Uri.Builder builder) {
        return getResources()
                .getPhrasebookUri(builder.toString());
    }

    /**
     * Pairs a resolved avatar URI with the avatars folder. The two public avatar methods differ
     * only in which resources URI they request.
     */
    private HPRemoteFileGetter avatar(String uri) {
        return new HPRemoteFileGetter(uri, _providerPath.getAvatars());
    }

    private IUserResourcesContext getResources() {
        return getAccountContext()
                .getResourcesContext();
    }

    private boolean withCache() {
        return getAccountContext()
                .getAccount()
                .useCacheFiles();
    }

    @Deprecated
    public HPRemoteFileGetter avatarThumb(String relativePath) {
        return avatar(getResources()
                .getAvatarThumbUri(relativePath));
    }

    public HPRemoteFileGetter avatarOriginal(String relativePath) {
        return avatar(getResources()
                .getAvatarUri(relativePath));
    }

    //////////////CHAT FILES/////////////////////////

    public HPRemoteFileGetter audioFile(String relativePath, boolean withCache) {
        // The caller's withCache flag is passed into URI resolution; the file is stored in the
        // chat audio messages folder.
        return new HPRemoteFileGetter(getResources()
                .getStorageUri(relativePath, withCache),
                _providerPath.getChatAudioMessages());
    }

    public HPRemoteFileGetter audioFileUserMedia(String relativePath) {
        return new HPRemoteFileGetter(getResources()
                .getStorageUri(relativePath), _providerPath.getUserMedia());
    }

    public HPRemoteFileGetter uriTempFile(String relativePath) {
        // Uses relativePath as the URI itself, without the resources context, unlike
        // fileChatImage, which resolves it first.
        return new HPRemoteFileGetter(relativePath, _providerPath.getTemp());
    }

    public HPRemoteFileGetter uriChatImage(String relativePath) {
        return new HPRemoteFileGetter(relativePath, _providerPath.getChatMediaFolder());
    }

    public HPRemoteFileGetter uriChatVideo(String relativePath) {
        return new HPRemoteFileGetter(relativePath, _providerPath.getChatMediaFolder());
    }

    public HPRemoteFileGetter uriUserMedia(String relativePath) {
        return new HPRemoteFileGetter(relativePath, _providerPath.getUserMedia());
    }

    public HPRemoteFileGetter fileChatImage(String relativePath) {
        return new HPRemoteFileGetter(uriStorage(relativePath), _providerPath.getChatMediaFolder());
    }

    public HPRemoteFileGetter payload(int type, String relativePath) {
        // Stores into PathHelper's temp directory instead of a provider-path folder.
        return new HPRemoteFileGetter(getResources()
                .getPayloadUri(type, relativePath), PathHelper.getTempDir());
    }

    public SpeakGetter speak(IHPAccountEnvironment environment, String meaningID, String pronID) {
        return new SpeakGetter(environment, meaningID, pronID);
    }

    public SpeakRemoteGetter speakRemote(IHPAccountEnvironment environment, String uri, String meaningID, String pronID) {
        return new SpeakRemoteGetter(environment, uri, meaningID, pronID);
    }

    public PhraseAudioFileGetter phraseAudioFile(String mainLanguageID, String meaningID, AudioTag AudioTag, IHPAccountEnvironment environment) {
        return new PhraseAudioFileGetter(mainLanguageID, meaningID, AudioTag, environment);
    }

    public String uriStorage(String fileName) {
        return getResources()
                .getStorageUri(fileName);
    }

    public String uriStorage(String fileName, boolean withCache) {
        return getResources()
                .getStorageUri(fileName, withCache);
    }
}

/*
 * Describes the phrasebook audio clip for one meaning, locale and audio tag, as a RemoteFileArgs
 * that the download layer can fetch and cache. The constructor wires in the cache max age, a file
 * getter and the CDN revision from the environment and app config. The remote URL is built on
 * first request from the stored locale, meaning, tag and revision. A file counts as usable if the
 * getter reports a local copy, or if the base check passes and the cached copy is recent enough.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.io.File;

public class PhraseSoundArgs extends RemoteFileArgs {
    private String _meaning;
    private String _locale;
    private AudioTag _audioTag;
    private IHPAccountEnvironment _environment;

    public PhraseSoundArgs(String meaning, String locale, AudioTag audioTag, IHPAccountEnvironment environment) {
        super();
        _meaning = meaning;
        _locale = locale;
        // A null or empty locale falls back to the current app language, so _locale is never empty
        // when the environment can supply a language.
        _locale = StringHelper.isEmpty(locale) ? HPLanguageHelper.getCurrentAppLanguage(environment) : locale;
        _audioTag = audioTag;
        _environment = environment;
        setMaxAge(_environment.getters().getWordAudioCacheMaxAge());
        this.setFileGetter(_environment.getters().phraseAudioFile(locale, meaning, audioTag, environment));
        setRevision(AppConfig.getInstance().getCDNRevisionPhrasebookFile());
    }
    
    public String getMeaning() {
        return _meaning;
    }

    public String getLocale() {
        return _locale;
    }

    public AudioTag getAudioTag() {
        return _audioTag;
    }

    /**
     * The URL is built on first call and stored with setUrl, so later calls return the cached
     * value. The revision set in the constructor is part of it.
     */
    @Override
    public String getUrl(){
        String url = super.getUrl();
        if(url == null){
            url = _environment.getters().getRemoteAudioPath(getLocale(), getMeaning(), getAudioTag(), getRevision());
            setUrl(url);
        }
        return super.getUrl();
    }
    
    protected ProviderFiles getProvider() {
        return _environment.getDataProviders().files();
    }

    /**
     * The cast requires the getter installed in the constructor to be a PhraseAudioFileGetter; any
     * other getter makes this throw ClassCastException.
     */
    private boolean hasLocalFile(){
        return ((PhraseAudioFileGetter)getFileGetter()).hasLocalFile();
    }

    @Override
    public boolean isValidFile() {
        // A local file short-circuits the check. Otherwise both the base validity and the age
        // check must hold, since && binds tighter than ||.
        return hasLocalFile() || super.isValidFile() && isValidRemoteAudioFile( getFile() ) ;
    }

    /**
     * Valid only while the cache max age is positive and the file is younger than 60 days: 60 * 60
     * * 60 * 24 * 1000 = 5,184,000,000 ms. The configured max age only switches the check on or
     * off and does not set the limit.
     */
    private boolean isValidRemoteAudioFile(File file) {
        return _environment.getters().getWordAudioCacheMaxAge() > 0
                && System.currentTimeMillis() - file.lastModified() < Long.parseLong("60") * 60 * 60 * 24 * 1000
                && file.exists();
    }
}

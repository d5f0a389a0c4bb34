/*
 * Resolves where a spoken rendering of a text in a given language is cached on disk, and whether
 * that cached audio is still usable.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.IFileGetter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SpeakGetter implements IFileGetter {
    private File _file;
    private IHPAccountEnvironment _environment;
    private final String _text;
    private final String _locale;

    public SpeakGetter(IHPAccountEnvironment environment, String text, String languageCode) {
        _environment = environment;
        _text = text;
        _locale = languageCode;
    }

    /**
     * The name is computed once and cached: the locale, an underscore, the MD5 of the text as
     * lowercase hex, then ".mp3". For example, locale "en" gives "en_" plus 32 hex characters. If
     * building it throws, _file stays null and the next call retries.
     */
    @Override
    public File getFile() {
        if(_file == null){
            try {
                char[] md5 = Hex.encodeHex(DigestUtils.md5(this._text));
                String nameFromString = new String(md5);
                File chatMediaFolder = getEnvironment().getPathProvider().getChatMediaFolder();
                String fileName = String.format("%s_%s.mp3", this._locale, nameFromString);
                _file = new File(chatMediaFolder, fileName);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return _file;
    }

    protected IHPAccountEnvironment getEnvironment(){
        return _environment;
    }


    /**
     * A null file (path not resolved) is invalid.
     */
    public boolean isValid() {
        File file = getFile();
        return file != null && isValidRemoteAudioFile(file);
    }

    /**
     * The limit is fixed at 60 × 24 × 60 × 60 × 1000 = 5,184,000,000 ms, about 60 days. A positive
     * configured max age only switches the check on and does not set the limit.
     */
    private boolean isValidRemoteAudioFile(File file) {
        return _environment.getters().getWordAudioCacheMaxAge() > 0
                && System.currentTimeMillis() - file.lastModified() < Long.parseLong("60") * 24 * 60 * 60 * 1000
                && file.exists();
    }
}

/*
 * Translator that sends translate and speak requests through RequestHPTranslate on the account's
 * chat stream, authenticated with the chat client's token. translate returns only the text,
 * fetchTranslation returns the whole response, and speak returns a SpeakEntry built from the
 * speech cache, a newly written file or a URL. Failures are logged and turned into null or
 * SpeakEntry.EMPTY. Unlike GoogleTranslator, there is no error counter or cool-down.
 */
package com.daltador.alive.servers.translation;

import android.util.Base64;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.servers.central.remote_files.FileWriter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.servers.central.remote_files.SpeakGetter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class HPTranslator extends Translator {
    /**
     * When true, each request is marked to skip caching; when false, the request's own default is
     * left untouched.
     */
    private final boolean _isCacheDisabled;

    public HPTranslator(IHPAccountEnvironment environment, boolean isCacheDisabled) {
        super(environment);
        _isCacheDisabled = isCacheDisabled;
    }

    @Override
    public String translate(String text, String lngFrom, String lngTo) {
        String translation = null;
        try {

            IHPAccountEnvironment environment = getEnvironment();

            IHPAccountRequestContext context = environment.getRequestContext();

            // The target language goes through getLocale; the source language is sent as given.
            RequestHPTranslate request = new RequestHPTranslate(
                    context,
                    context.apiChat().getChatStream(),
                        "translate")
                    .setText(text).setLngFrom(lngFrom)
                    .setLngTo(getLocale(lngTo))
                    .setChatToken(environment.getChatApiClient().getToken());

            if (_isCacheDisabled) {
                request.setDisableCache(_isCacheDisabled);
            }

            HPTranslation response = request.execute();

            // A null or error response leaves the result null. Any exception, such as one from a
            // missing environment or request context, is logged and also yields null.
            if (response != null && !response.withError()) {
                translation = response.getText();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return translation;
    }

    @Override
    public SpeakEntry speak(String text, String lngFrom, UIMessageTranslator.Args messageTranslateArgs) {
        // Starts as EMPTY, which is also what is returned for empty text or language and for a
        // null or error response.
        SpeakEntry result = SpeakEntry.EMPTY;
        if ((!StringHelper.isEmpty(text)) && (!StringHelper.isEmpty(lngFrom))) {
            try {
                IHPAccountEnvironment environment = getEnvironment();
                SpeakGetter cachedSpeakGetter = environment.getters().speak(getEnvironment(), text, lngFrom);
                // A valid cached file is returned directly; otherwise any stale file at the cached
                // path is removed before the server is asked.
                if (cachedSpeakGetter.isValid()) {
                    result = SpeakEntry.newFileEntry(cachedSpeakGetter.getFile());
                } else {
                    File file = cachedSpeakGetter.getFile();
                    if (file.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                    }

                    IHPAccountRequestContext context = environment.getRequestContext();

                    // The speak2 action takes a single language through setLng rather than a
                    // from/to pair.
                    RequestHPTranslate request = new RequestHPTranslate(
                            context,
                            context.apiChat().getChatStream(),
                            "speak2")
                            .setText(text).setLng(lngFrom).setChatToken(environment.getChatApiClient().getToken());
                    if (_isCacheDisabled) {
                        request.setDisableCache(_isCacheDisabled);
                    }
                    HPTranslation response = request.execute();

                    if (response != null && !response.withError()) {
                        SpeakEntry fileEntry = null;
                        // The mp3 field holds Base64 audio, decoded with default flags and written
                        // to the cache path. If it is empty, fails to decode or cannot be written,
                        // fileEntry stays null. The response URL may itself be empty.
                        String encodedSpeak = response.getSpeakFile();
                        if (!encodedSpeak.isEmpty()) {
                            try {
                                byte[] decodedByte = Base64.decode(encodedSpeak, 0);
                                InputStream inputStream = new ByteArrayInputStream(decodedByte);
                                if (FileWriter.writeFile(inputStream, file)) {
                                    fileEntry = SpeakEntry.newFileEntry(file);
                                }
                            } catch (Exception e) {
                                LogWriter.e(e);
                            }
                        }
                        // Fall back to the remote URL when the audio could not be stored locally
                        result = fileEntry == null ? SpeakEntry.newUrlEntry(response.getSpeakUrl()) : fileEntry;
                    }
                }
            }  catch (Exception e) {
                LogWriter.e(e);
                result = SpeakEntry.EMPTY;
            }
        }
        return result;
    }

    @Override
    public ITranslation fetchTranslation(String text, String lngFrom, String lngTo) {
        ITranslation translation = null;
        try {
            IHPAccountEnvironment environment = getEnvironment();
            IHPAccountRequestContext context = environment.getRequestContext();

            RequestHPTranslate request = new RequestHPTranslate(
                    context,
                    context.apiChat().getChatStream(),
                        "translate")
                    .setText(text)
                    .setLngFrom(lngFrom)
                    .setLngTo(getLocale(lngTo))
                    .setChatToken(environment.getChatApiClient().getToken());
            if (_isCacheDisabled) {
                request.setDisableCache(true);
            }

            HPTranslation response = request.execute();

            translation = response;
            // The whole response is returned so callers can read the language and transcription
            // too; only a null or error response becomes null.
            if (response != null && response.withError()) {
                translation = null;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return translation;
    }
}

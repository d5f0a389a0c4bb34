/*
 * Translation controller not tied to a chat: its target language is the account's own translate
 * language from HPLanguageHelper, and a newly chosen language is not stored because
 * saveTranslateLanguage is empty. Translation and speech go through a SimpleTranslator created on
 * first use; URL audio is downloaded through the file proxy and then played, file audio is played
 * directly through AudioService, and the last client is kept for stopSpeak.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.audio_service.SimpleAudioClient;
import com.daltador.alive.servers.translation.SimpleTranslator;
import com.daltador.alive.servers.translation.SpeakEntry;

import java.io.File;

public class ControllerTranslationMoment extends ControllerTranslation {

    private SimpleTranslator _translator;
    private SimpleAudioClient _speakClient;

    public ControllerTranslationMoment(IHPAccountEnvironment env) {
        super(env);
    }

    @Override
    protected String restoreTranslateLanguage() {
        // Restore reads the same account language that getTranslateLanguage returns, so
        // getLanguageTo picks it whenever it is translatable.
        return getTranslateLanguage();
    }

    @Override
    public String getTranslateLanguage() {
        return HPLanguageHelper.getMyTranslateLanguage(getEnvironment());
    }

    /**
     * Empty body: setLanguageTranslateTo and the fallback save in getLanguageTo have no lasting
     * effect here.
     */
    @Override
    protected void saveTranslateLanguage(String lang) {

    }

    private SimpleTranslator getTranslator() {
        // Created once and reused by every translate and speak call.
        if (_translator == null) {
            _translator = new SimpleTranslator(getEnvironment());
        }

        return _translator;
    }

    @Override
    public void translate(String text, String locale, String localeTo, SimpleTranslator.ISimpleTranslationCallback result) {
        getTranslator().translate(text, locale, localeTo, result);
    }

    @Override
    public void speak(String text, String locale, SimpleTranslator.ISimpleTranslationCallback result) {
        getTranslator().speak(text, locale, result);
    }

    @Override
    public void speak(String text, String locale, MediaServerV2.IMediaServerListener callback) {
        speak(text, locale, new SimpleTranslator.SimpleTranslationCallback() {

            @Override
            public void onSpeak(String path, String text, SpeakEntry result) {
                // A URL result is downloaded and played from onDownloaded; an exception while
                // starting the download is only logged.
                if (result.isUrl()) {
                    try {
                        loadAudio(result.Data, path, text, new FileListener() {

                            @Override
                            public void onDownloaded(RemoteFileArgs args) {
                                super.onDownloaded(args);
                                play(args.getFile(), callback);

                            }
                        });

                    } catch (Exception ex) {
                        LogWriter.e(ex);
                    }
                }

                // A local file result is played without any download.
                if (result.isFile()) {
                    play(result.getFile(), callback);
                }
            }
        });
    }

    private void loadAudio(String uri, String path, String text, FileListener listener) {
        String storageUri = getEnvironment().getResourcesContext().getStorageUri(uri, false);
        getEnvironment().getProxyFiles().files().loadFile(new RemoteFileArgs(getEnvironment().getters().speakRemote(
                getEnvironment(), storageUri, path, text)), listener);
    }

    private void play(File file, MediaServerV2.IMediaServerListener callback) {
        // The client is stored before the file check, so after a missing file stopSpeak targets a
        // client that never played; the listener then gets onStop(0).
        _speakClient = new SimpleAudioClient(com.daltador.alive.media.MediaServerV2.EPlayType.AUDIO_TRANSLATE, callback);

        if (file == null || !file.exists()) {
            callback.onStop(0);
            return;
        }

        AudioService.play(getEnvironment(), file, _speakClient);
    }

    @Override
    public void stopSpeak() {
        // Does nothing if no playback has started yet.
        if (_speakClient != null) {
            AudioService.stop(getEnvironment(), _speakClient);
        }
    }
}

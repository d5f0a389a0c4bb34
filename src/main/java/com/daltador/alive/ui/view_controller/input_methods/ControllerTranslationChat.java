/*
 * Translation controller for one chat room: the target language is stored per chat id in the user
 * settings, and translation and speech go through a SimpleTranslator created on first use. A
 * spoken result is either a URL, which is downloaded through the environment's file proxy and then
 * played, or a local file, which is played directly through AudioService. The last audio client
 * started is kept so that stopSpeak can stop it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.audio_service.SimpleAudioClient;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.translation.SimpleTranslator;
import com.daltador.alive.servers.translation.SpeakEntry;

import java.io.File;

public class ControllerTranslationChat extends ControllerTranslation {

    /**
     * Its chat id keys the saved target language, and its environment is handed to the base class.
     */
    private final IChatRoomModel _chat;
    private SimpleTranslator _translator;
    private SimpleAudioClient _speakClient;

    public ControllerTranslationChat(IChatRoomModel chat) {
        super(chat.getEnvironment());
        _chat = chat;
    }

    @Override
    protected String restoreTranslateLanguage() {
        return AppConfig.getInstance().getSettingsUser().getTranslateLanguageTo(_chat.getChatId());
    }

    @Override
    protected void saveTranslateLanguage(final String lang) {
        AppConfig.getInstance().getSettingsUser().setTranslateLanguageTo(_chat.getChatId(), lang);
    }

    @Override
    public String getTranslateLanguage() {
        // The current language comes from the chat model, not from the saved setting that
        // restoreTranslateLanguage reads.
        return _chat.getTranslateLanguage();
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
        // Turns a media-listener request into a translation callback; only onSpeak is overridden,
        // so the kind of speech result decides how audio reaches the listener.
        speak(text, locale, new SimpleTranslator.SimpleTranslationCallback() {

            @Override
            public void onSpeak(String path, String locale, SpeakEntry result) {
                // A URL result is downloaded first and played from onDownloaded; an exception
                // while starting the download is logged and not reported to the listener.
                if (result.isUrl()) {
                    try {
                        loadAudio(result.Data, path, locale, new FileListener() {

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

    private void loadAudio(String uri, String text, String locale, FileListener listener) {
        // Resolves the storage address of the URL, asks the getters for the remote speak location
        // built from it plus the two strings, and loads that through the file proxy.
        String storageUri = getEnvironment().getResourcesContext().getStorageUri(uri, false);
        getEnvironment().getProxyFiles().files().loadFile(new RemoteFileArgs(getEnvironment().getters().speakRemote(
                getEnvironment(), storageUri, text, locale)), listener);
    }

    private void play(File file, MediaServerV2.IMediaServerListener callback) {
        // A missing file ends the request at once with onStop(0), so the listener still learns
        // that playback is over.
        if (file == null || !file.exists()) {
            callback.onStop(0);
            return;
        }

        // Natural completion is reported as onStop, as the direct media server playback did.
        _speakClient = new SimpleAudioClient(com.daltador.alive.media.MediaServerV2.EPlayType.AUDIO_TRANSLATE, callback) {
            @Override
            public void onComplete(int progress) {
                onStop(progress);
            }
        };
        // The client stays in a field for stopSpeak; each playback replaces the previous one.
        AudioService.play(getEnvironment(), file, _speakClient);
    }

    @Override
    public void stopSpeak() {
        // Does nothing if no playback has started yet; otherwise it stops only the most recent
        // client.
        if (_speakClient != null) {
            AudioService.stop(getEnvironment(), _speakClient);
        }
    }
}

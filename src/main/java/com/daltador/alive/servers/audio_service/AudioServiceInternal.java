/*
 * Holds one account's player: a media server and the client currently allowed to use it. Each play
 * call resets the new client to NONE, stops the previous client, records the new one, then
 * downloads the audio through the account's proxy files and plays it when the file arrives.
 * Because downloads finish later, the arrival path re-checks that the client is still current, so
 * a newer play in between wins and the late file only marks its client STOPPED.
 */
package com.daltador.alive.servers.audio_service;

import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.servers.central.remote_files.HPRemoteFileGetter;
import com.daltador.alive.servers.central.remote_files.PhraseSoundArgs;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

class AudioServiceInternal {
    /**
     * Current client; compared with equals() against arriving downloads and stop requests.
     */
    private AtomicReference<AudioService.IAudioClient> _client = new AtomicReference<>();
    private IHPAccountEnvironment _environment;
    private final MediaServerV2 _mediaServerV2;

    AudioServiceInternal(IHPAccountEnvironment environment) {
        _environment = environment;
        _mediaServerV2 = new MediaServerV2();
    }

    IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    MediaServerV2 getMediaServer() {
        return _mediaServerV2;
    }

    void playWithoutCache(String url, final AudioService.IAudioClient client) {
        play(url, client, false);
    }

    void play(String url, final AudioService.IAudioClient client) {
        play(url, client, true);
    }

    /**
     * Order matters: the old client is stopped before the new one is stored, so stopPrevious marks
     * the old client STOPPED and not the new one.
     */
    private void play(String url, final AudioService.IAudioClient client, boolean useCache) {
        client.setState(EAudioState.NONE);
        stop(_client.get());
        _client.set(client);

        // May fire after later play calls; play(client, file) re-checks that this client is still
        // current.
        loadAudio(client, url, useCache, new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs arg) {
                play(client, arg.getFile());
            }
        });
    }

    void play(String url, com.daltador.alive.common.media.MediaServerV2.IMediaServerListener listener) {
        getMediaServer().play(url, listener, null);
    }

    public void play(File file, final AudioService.IAudioClient client) {
        play(file, client, false);
    }

    /**
     * Null client returns at once. Unlike the URL path, the new client is recorded only when the
     * file exists; for a missing file the old client is stopped but stays current and the new one
     * is left at NONE.
     */
    public void play(File file, final AudioService.IAudioClient client, boolean useCache) {
        if (client == null)
            return;
        client.setState(EAudioState.NONE);
        stop(_client.get());

        if (file.exists()) {
            _client.set(client);
            play(client, file);
        }
    }

    /**
     * Stops only for the current client or for null; a stale client's stop request is ignored so
     * it cannot cut off newer playback.
     */
    void stop(AudioService.IAudioClient clientToStop) {
        AudioService.IAudioClient currentClient = _client.get();

        if (clientToStop == null || clientToStop.equals(currentClient)) {
            stopPrevious(currentClient);
        }
    }

    /**
     * Resets and stops the shared media server, then marks the given client STOPPED if there is
     * one.
     */
    private void stopPrevious(AudioService.IAudioClient client) {
        MediaServerV2 server = getMediaServer();
        server.reset();
        server.stop();
        if (client != null)
            client.setState(EAudioState.STOPPED);
    }

    private void play(AudioService.IAudioClient client, File file) {
        // Example: client A starts, client B starts before A's file arrives; A's callback finds B
        // current, so A goes STOPPED and the server is left to B.
        if (file == null || !file.exists() || !client.equals(_client.get())) {
            client.setState(EAudioState.STOPPED);
            return;
        }

        // The client is passed in both listener positions of the media server call.
        getMediaServer().play(file.getAbsolutePath(), client, client);
        client.setState(EAudioState.PLAYING);
    }

    /**
     * Same stop-then-record order as the URL path, but the sound is fetched by phrase, language
     * and tag.
     */
    public void play(final String phrase, final String language, final AudioTag tag, final AudioService.IAudioClient client) {
        client.setState(EAudioState.NONE);
        stop(_client.get());
        _client.set(client);

        loadAudio(phrase, language, tag, new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs arg) {
                play(client, arg.getFile());
            }
        });
    }

    private void loadAudio(AudioService.IAudioClient client, String url, boolean useCache, FileListener listener) {
        HPRemoteFileGetter getter;
        try {
            // MOMENT clients load through the user-media getter, which takes no cache flag; every
            // other type uses the audio file getter with useCache.
            getter = client.getAudioType() == MediaServerV2.EPlayType.MOMENT ? getEnvironment().getters().audioFileUserMedia(url) : getEnvironment().getters().audioFile(url, useCache);
        } catch (Exception e) {
            LogWriter.e(e);
            return;
        }

        loadFile(listener, getter);
    }

    private void loadFile(FileListener listener, IRemoteFileGetter getter) {
        getEnvironment().getProxyFiles().files().loadFile(new RemoteFileArgs(getter), listener);
    }

    private void loadAudio(String phrase, String language, AudioTag tag, FileListener listener) {
        try {
            getEnvironment().getProxyFiles().files().loadFile(new PhraseSoundArgs(phrase, language, tag, getEnvironment()), listener);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}

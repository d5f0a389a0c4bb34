/*
 * Static entry point that routes audio playback and stop requests to one AudioServiceInternal per
 * account. An account must first be registered with with(); each later call looks up that
 * account's service by the id from the given context. If the context is null or nothing was
 * registered for its id, the call silently does nothing. Registering the same account id again
 * replaces the service stored under it.
 */
package com.daltador.alive.servers.audio_service;

import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioService {
    /**
     * Keyed by account id; a concurrent map, so registration and lookups may come from different
     * threads without extra locking.
     */
    private static final Map<String, AudioServiceInternal> SERVICES = new ConcurrentHashMap<>();

    private AudioService() {

    }

    public static void with(IHPAccountEnvironment environment) {
        SERVICES.put(environment.getAccountID(), new AudioServiceInternal(environment));
    }

    private static AudioServiceInternal getService(String accountId) {
        return SERVICES.get(accountId);
    }

    /**
     * A null context yields null, which each public play and stop method treats as nothing to do.
     */
    private static AudioServiceInternal getService(IAccountContext container) {
        return container == null ? null : SERVICES.get(container.getAccountID());
    }

    public static void playWithoutCache(IAccountContext container, String url, IAudioClient newClient) {
        AudioServiceInternal service = getService(container);
        if (service == null)
            return;
        service.playWithoutCache(url, newClient);
    }

    public static void play(IAccountContext container, String url, IAudioClient newClient) {
        AudioServiceInternal service = getService(container);
        if (service == null)
            return;
        service.play(url, newClient);
    }

    public static void play(IAccountContext container, String phrase, String language, AudioTag tag, IAudioClient newClient) {
        AudioServiceInternal service = getService(container);
        if (service == null)
            return;
        service.play(phrase, language, tag, newClient);
    }

    public static void play(IAccountContext container, File file, IAudioClient newClient) {
        AudioServiceInternal service = getService(container);
        if (service == null)
            return;
        service.play(file, newClient);
    }

    /**
     * The URL goes straight to the account's media server without downloading, and the listener is
     * not recorded as the current client.
     */
    public static void play(IAccountContext container, String url, MediaServerV2.IMediaServerListener listener) {
        AudioServiceInternal service = getService(container);
        if (service == null)
            return;
        service.play(url, listener);
    }

    public static void stop(IAccountContext container, IAudioClient clientToStop) {
        AudioServiceInternal service = getService(container);
        if (service == null)
            return;
        service.stop(clientToStop);
    }

    /**
     * A null client means stop whatever is current, no matter which client started it.
     */
    public static void stop(IAccountContext container) {
        stop(container, null);
    }

    /**
     * Playback target: its play type decides which file getter loads a URL, and it receives state
     * changes such as NONE, PLAYING and STOPPED plus the media server's progress and detail
     * callbacks.
     */
    public interface IAudioClient extends IProgressListener, MediaServerV2.IMediaServerListenerDetail {
        com.daltador.alive.media.MediaServerV2.EPlayType getAudioType();

        void setState(EAudioState state);
    }
}

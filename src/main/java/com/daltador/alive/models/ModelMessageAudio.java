/*
 * Chat message view model for a single voice clip. It picks the audio entry for the app language
 * (or the default one), caches its duration text and URL on first use, and starts or stops
 * playback through AudioService with itself as the client. AudioService reports back through the
 * IAudioClient callbacks, which update _audioState and pass state or progress to the attached view
 * when one is set. When an incoming message still in the AUDIO_NEW state completes, it is marked
 * played before the stop handling runs.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.Common;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.util.Locale;

public class ModelMessageAudio<T extends IViewMessageAudio> extends ModelMessageSingle
	implements AudioService.IAudioClient, IModelMessageAudio<T> {

	/**
	 * Starts as STOPPED. setState sets it to any value, while stop() and onStop put it back to
	 * STOPPED.
	 */
	private EAudioState _audioState = EAudioState.STOPPED;
	private String _text;
	private String _audioUrl;
	private ModelAsset _modelAsset;

	public ModelMessageAudio(boolean isIncoming, IChatRoomModel chat) {
		super(isIncoming, chat);
	}

	@Override
	public
	int getType() {
		return MessageType.AUDIO;
	}

	@Override
	public
	Common.EChatCellLayout getChatCellLayoutId() {
		return isIncoming()
			? Common.EChatCellLayout.AUDIO_LEFT
			: Common.EChatCellLayout.AUDIO_RIGHT;
	}

	@Override
	public String getMessageText() {
		// Computed once and kept; invalidate() does not clear this cache.
		if (_text == null)
			_text = formatDuration(audioEntry().getDuration());
		return _text;
	}

	public static String formatDuration(int milliseconds) {
		// A partial second rounds up. For example, 61,500 ms gives 61 + 1 = 62 seconds, which is 1
		// minute 2 seconds and prints as "1.02"; 0 ms prints as "0.00".
		int seconds = (milliseconds / 1000)
			+ ((milliseconds % 1000) > 0 ? 1 : 0);
		int minutes = 0;
		if (seconds >= 60) {
			minutes = seconds / 60;
			seconds = seconds % 60;
		}

		// Locale.US keeps the digit characters the same whatever the device locale is.
		return String.format(Locale.US, "%d.%02d", minutes, seconds);
	}

	@Override
	public EAudioState getAudioState() {
		return _audioState;
	}

	private EntryAudio audioEntry() {
		return audioEntry(getModel().getData(false));
	}

	EntryAudio audioEntry(MessageData data) {
		EntriesAudio entries = data.getAudios();
		// Prefers the entry for the current app language and falls back to the default entry when
		// that language has none.
		EntryAudio entity = entries.get(getApplicationLanguage());
		if (entity == null)
			entity = entries.getDefault();
		return entity;
	}

	private
	String getAudioUrl() {
		// Cached like _text: null only means "not read yet", and an empty URL is cached as well.
		if (_audioUrl == null)
			_audioUrl = audioEntry().getUrl();
		return _audioUrl;
	}

	public boolean hasAudio() {
		return !TextUtils.isEmpty(getAudioUrl());
	}

	@Override
	public void play() {
		String url = getAudioUrl();
		// A message without a URL is ignored, so no callback reaches the view.
		if (TextUtils.isEmpty(url))
			return;

		AudioService.playWithoutCache(getEnvironment(), url, this);
	}

	@Override
	public void stop() {
		// The state is set before the service is asked to stop, so the model already reads STOPPED
		// however the service responds.
		_audioState = EAudioState.STOPPED;
		AudioService.stop(getEnvironment(), this);
	}

	@Override
	public void onPlay(int duration) {
		// Passes the current _audioState unchanged; only setState moves it away from STOPPED.
		onStateChanged(_audioState);
	}

	@Override
	public void onComplete(int duration) {
		// Completion then falls through to the same handling as a stop.
		if (isIncoming() && getMessageState() == Common.EChatCellState.AUDIO_NEW)
			setPlayed();

		onStop(duration);
	}

	@Override
	public void onStop(int duration) {
		_audioState = EAudioState.STOPPED;
		onStateChanged(_audioState);
	}

	protected void onStateChanged(EAudioState audioState) {
		// Unchecked cast to the view type parameter; with no view attached, the update is simply
		// dropped.
		T view = (T) getView();
		if (view != null)
			view.onStateChanged(audioState);
	}

	@Override
	public void onProgressChanged(int currentMs, int totalMs) {
		T view = (T) getView();
		// The view takes the total first and the position second, the reverse of this callback's
		// order.
		if (view != null)
			view.onProgress(totalMs, currentMs);
	}

	@Override
	protected ModelAsset getModelAsset() {
		if (_modelAsset == null)
			_modelAsset = new ModelAsset(getModel());
		return _modelAsset;
	}

	@Override
	public void invalidate() {
		super.invalidate();

		// Forces getModelAsset to rebuild the asset from the current model; _text and _audioUrl
		// stay cached.
		_modelAsset = null;
	}

	@Override
	public void setState(EAudioState audioState) {
		_audioState = audioState;
		onStateChanged(audioState);
	}

	@Override
	public MediaServerV2.EPlayType getAudioType() {
		return MediaServerV2.EPlayType.CHAT_MESSAGE;
	}
}

/*
 * Holds a lazily built, ordered catalogue of seven notification sounds keyed "sp0" to "sp6", and
 * plays one of them at a time through a single MediaPlayer. The shared INSTANCE, replaced by
 * reset, owns the player, a timer slot and one listener. Each play call first cancels the timer,
 * releases the previous player and tells the previous listener it stopped, and only then takes the
 * new listener. Every lookup goes through getSoundsMap, so the catalogue and its localized names
 * are built on first use.
 */
package com.daltador.alive.help_classes;

import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.daltador.alive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NotificationSoundHelper {

	/**
	 * Swaps in a fresh instance, so the catalogue and its localized names are rebuilt from string
	 * resources on the next access.
	 */
	public static void reset() {
		INSTANCE = new NotificationSoundHelper();
	}

	public interface INotificationSoundPlayListener {
		void audioStarted();
		void audioStopped();
	}

	public static NotificationSoundHelper INSTANCE;

	//region Fields
	private Map<String, NotificationSoundEntry> _soundsMap;
	private List<String> _soundsKeyList;

	private MediaPlayer _player;
	private Timer _timer;

	private INotificationSoundPlayListener _listener;
//endregion

	static {
		NotificationSoundHelper.INSTANCE = new NotificationSoundHelper();
	}

	//region Keys
	public Map<String, NotificationSoundEntry> getSoundsMap() {
		// LinkedHashMap keeps insertion order, so iteration and the key list always run sp0 to
		// sp6; names are read from string resources on this first call.
		if (_soundsMap == null) {
			_soundsMap = new LinkedHashMap<>();

			_soundsMap.put("sp0", new NotificationSoundEntry("sp0", ContextHelper.getString(R.string.push_sound), R.raw.soundpush));
			_soundsMap.put("sp1", new NotificationSoundEntry("sp1", ContextHelper.getString(R.string.hit), R.raw.notification_message_hit));
			_soundsMap.put("sp2", new NotificationSoundEntry("sp2", ContextHelper.getString(R.string.marimba), R.raw.notification_message_marimba));
			_soundsMap.put("sp3", new NotificationSoundEntry("sp3", ContextHelper.getString(R.string.reverb), R.raw.notification_message_reverb));
			_soundsMap.put("sp4", new NotificationSoundEntry("sp4", ContextHelper.getString(R.string.scale), R.raw.notification_message_scale));
			_soundsMap.put("sp5", new NotificationSoundEntry("sp5", ContextHelper.getString(R.string.warble), R.raw.notification_message_warble));
			_soundsMap.put("sp6", new NotificationSoundEntry("sp6", ContextHelper.getString(R.string.wave), R.raw.notification_message_wave));
		}
		return _soundsMap;
	}

	public List<String> getSoundsKeyList() {
		if (_soundsKeyList == null) {
			// Built once from the map's keys, so it keeps the catalogue order of the map at the
			// first call.
			_soundsKeyList = new ArrayList<>(getSoundsMap().keySet());
		}
		return _soundsKeyList;
	}

	@RawRes
	public int getFileId(final String key) {
		// Expects a key present in the catalogue; an unknown key makes get return null and this
		// call throw, so use getEntryByKeyOrDefault for keys that may be absent.
		return getSoundsMap().get(key).getResourceId();
	}

	@Nullable
	public NotificationSoundEntry getEntry(final String key) {
		return getSoundsMap().get(key);
	}

	public NotificationSoundEntry getEntryByKeyOrDefault(@Nullable final String soundKey) {
		NotificationSoundEntry entry = TextUtils.isEmpty(soundKey) ? null : getEntry(soundKey);
		// Null, empty and unknown keys all fall back to "sp0"; for example "sp9" returns the
		// push-sound entry.
		return entry != null ? entry : getEntry("sp0");
	}

	public String getName(final String key) {
		return getSoundsMap().get(key).getName();
	}
	//endregion

	private void clearPlayer() {
		if (_player != null) {
			try {
				// MediaPlayer.stop throws in states that don't allow stopping; it is ignored so
				// release still runs and the field is cleared.
				_player.stop();
			} catch (Exception ignored) {
			}
			_player.release();
			_player = null;
		}
	}

	private void clearTimer() {
		if (_timer != null) {
			_timer.cancel();
			_timer = null;
		}
	}

	public void playNotificationSound(final String notificationKey, final INotificationSoundPlayListener listener) {
		try {
			clearTimer();
			clearPlayer();

			// The previous caller learns its sound was cut off before the new listener replaces
			// it.
			if (_listener != null) {
				_listener.audioStopped();
			}
			_listener = listener;

			// If getFileId or create fails, the exception is only logged, and by then the old
			// player is already released and the old listener already notified.
			_player = MediaPlayer.create(ContextHelper.getApplicationContext(), getFileId(notificationKey));
			if (_listener != null) {
				_listener.audioStarted();
			}

			_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					// Reports the natural end of playback; the finished player is kept until the
					// next play or stop call releases it.
					if (_listener != null) {
						_listener.audioStopped();
					}
				}
			});

			_player.start();
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}

	/**
	 * The listener stays set after stopping, so a second stop call notifies it again.
	 */
	public void stopNotificationSounds() {
		clearTimer();
		clearPlayer();
		if (_listener != null) {
			_listener.audioStopped();
		}
	}


//region SoundEntry
	public static class NotificationSoundEntry {

		private final String _id;
		private final int _resourceId;
		private final String _name;

		public NotificationSoundEntry(final String id, final String name, @RawRes final int fileId) {
			_id = id;
			_resourceId = fileId;
			_name = name;
		}

		public String getId() {
			return _id;
		}

		@RawRes
		public int getResourceId() {
			return _resourceId;
		}

		public String getName() {
			return _name;
		}

		/**
		 * Maps the resource id to a fixed English label for analytics, independent of the
		 * localized name; any other id yields an empty string.
		 */
		public String getFlurryName() {
			if(_resourceId == R.raw.soundpush) return "Push";
			if(_resourceId == R.raw.notification_message_hit) return "Hit";
			if(_resourceId == R.raw.notification_message_marimba) return "Marimba";
			if(_resourceId == R.raw.notification_message_reverb) return "Reverb";
			if(_resourceId == R.raw.notification_message_scale) return "Scale";
			if(_resourceId == R.raw.notification_message_warble) return "Warble";
			if(_resourceId == R.raw.notification_message_wave) return "Wave";

			return "";
		}

	}
//endregion

}

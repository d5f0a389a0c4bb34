/*
 * Polls one user's activity status on a shared scheduler, caches each user's last-seen time, and
 * reports formatted status text to listeners. onStartPoll and getProfileStatus store the target in
 * _entryStatus and hand off to ExecutorHolder.EXECUTOR. That task cancels any running schedule,
 * then either runs one immediate check or schedules a repeating one. Each run reports a fresh
 * cached entry without network access, or else asks the server and refreshes the cache.
 * checkLastActive and updateStatus change _updateDelay through setIntervalUpdate, which sets
 * _needRestart so the repeating run reschedules itself. The manager is also a listener: it
 * forwards status text to weakly held UI listeners.
 */
package com.daltador.alive.status;

import android.os.Looper;
import android.util.SparseArray;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPCallback;
import com.daltador.alive.rest.request.RequestUsersGet;
import com.daltador.alive.rest.response.ResponseUsersGet;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.central.UserDynamicData;
import com.daltador.alive.status.formatter.FormatterStatusV2;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.ServiceUsers;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HPActivityStatusManager extends HPActivityStatusListener {

	/**
	 * 60,000 ms; the default poll period and the fallback whenever a cached entry is stale.
	 */
	private static final long OFFLINE_UPDATE_PERIOD_INTERVAL = TimeUnit.MINUTES.toMillis(1);
	/**
	 * Not final: setOnlinePeriod replaces it for every instance. formatStatus treats a last-seen
	 * time within this window as online.
	 */
	private static long ONLINE_UPDATE_PERIOD_INTERVAL = TimeUnit.MINUTES.toMillis(5);

	/**
	 * One thread shared by all instances, so their poll runs never overlap; poll's task also locks
	 * on it.
	 */
	private static final ScheduledExecutorService _timerExecutor = Executors.newSingleThreadScheduledExecutor();

	/**
	 * Maps event codes to text: 3 maps to the online string and 0 to an empty string.
	 */
	private static SparseArray<String> _events = new SparseArray<>();

	static {
		// Runs at class load, so the application context must already be available.
		_events.put(3, ContextHelper.getApplicationContext().getString(R.string.online));
		_events.put(0, "");
	}

	/**
	 * Latest poll target; restartPoll polls it again.
	 */
	private EntryStatus _entryStatus;
	/**
	 * Handle of the repeating schedule only; one-shot runs from start are not stored, so stop
	 * cannot cancel them.
	 */
	private ScheduledFuture _futureRun;

	/**
	 * Set when the poll delay changes; the repeating run then rebuilds its schedule.
	 */
	private volatile boolean _needRestart;

	/**
	 * Both the period between repeating runs and the window in which a cached entry counts as
	 * fresh.
	 */
	private volatile long _updateDelay = OFFLINE_UPDATE_PERIOD_INTERVAL;
	/**
	 * Initial delay for startPoll; stop() resets it to 0, and poll's task calls stop() just before
	 * startPoll.
	 */
	private volatile long _startDelay;

	/**
	 * Makes the next poll task do a single immediate check; the task clears it.
	 */
	private boolean _once;
	/**
	 * Keyed by listener ID and held weakly; cleared references are pruned in
	 * activityStatusChanged.
	 */
	private final Map<String, WeakReference<HPActivityStatusListener>> _uiListeners = new HashMap<>();
	private SimpleDateFormat UTC_FORMATTER = ChatTime.createUTC();

	private IHPAccountEnvironment _environment;

	/**
	 * Per-user status cache keyed by user ID, shared by every poll run.
	 */
	private final ConcurrentHashMap<String, FriendStatus> _cache;

	public HPActivityStatusManager(IHPAccountEnvironment environment) {
		_environment = environment;
		_cache = new ConcurrentHashMap<>();
	}

	/**
	 * Re-polls the stored target so the new _updateDelay takes effect; clears the flag first so
	 * the restart is not repeated.
	 */
	private synchronized void restartPoll() {
		if (_entryStatus == null) {
			return;
		}
		_needRestart = false;
		poll(_entryStatus);
	}

	/**
	 * force chooses a one-shot check over repeating polling when the task runs.
	 */
	private synchronized void once(String userID, HPActivityStatusListener listener, boolean force) {
		_once = force;
		poll(userID, listener);
	}

	private synchronized void poll(final String userID, final HPActivityStatusListener listener) {
		poll(_entryStatus = new EntryStatus(userID, listener));
	}

	/**
	 * Bots are reported online at once through this manager's own fan-out and are never scheduled.
	 * For other users, the cancel and reschedule run on a worker thread.
	 */
	private synchronized void poll(final EntryStatus entryStatus) {
		if (isBot(entryStatus.getUserID())) {
			activityStatusChanged(entryStatus.getUserID(), getOnlineTitle());
			return;
		}
		ExecutorHolder.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (_timerExecutor) {
					// Cancel the previous repeating schedule first so only one stays active.
					stop();

					if (_once) {
						// Reset so that later restarts go back to repeating polling.
						_once = false;
						start(entryStatus);
					} else {
						startPoll(entryStatus);
					}

				}
			}
		});
	}

	private void start(final EntryStatus entryStatus) {
		// once=true means this run never calls restartPoll.
		_timerExecutor.schedule(getPollMethod(entryStatus.getUserID(), entryStatus.getListener(), true), 0, TimeUnit.MILLISECONDS);
	}

	private void startPoll(final EntryStatus entryStatus) {
		try {
			// With a fixed delay, each run starts _updateDelay ms after the last one ends; if
			// scheduling fails, the error is logged and no repeating run is left.
			_futureRun = _timerExecutor.scheduleWithFixedDelay(getPollMethod(entryStatus.getUserID(), entryStatus.getListener(), false), _startDelay, _updateDelay, TimeUnit.MILLISECONDS);
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}

	private synchronized Runnable getPollMethod(final String userID, final HPActivityStatusListener listener, final boolean once) {
		return new Runnable() {

			@Override
			public void run() {
				// A null entry falls through to the server request.
				FriendStatus status = getCacheStatus(userID);
				if (status != null) {
					Date date = new Date(status.getLastSeenDate());

					// Cached entry is still fresh: report it without asking the server
					if (!checkLastActive(userID, date.getTime(), false, "")) {
						// Empty text is not reported, but the run still ends without a server
						// request.
						String text = formatStatus(date.getTime());
						if (!StringHelper.isEmpty(text)) {
							if (isUIThread()) {
								listener.activityStatusChanged(userID, text);
							} else {
								notifySubscribers(userID, text, 1, listener);
							}
						}
						return;
					}
				}
				// Reached when there is no cache entry or it is stale; a null response ends the
				// run with nothing cached or reported.
				UserDynamicData dynamicData = getDynamicData(userID);
				if (dynamicData == null) {
					return;
				}
				// force=true restamps the entry so it stays fresh for another period. An
				// unparsable last-seen string gives 0, which leaves an existing entry's date
				// unchanged.
				checkLastActive(userID, convertTime(dynamicData.getLastSeen()), true, dynamicData.toString());
				updateStatus(dynamicData.isOnline(), userID, listener);

				// Only repeating runs reschedule, and only when this run changed the delay.
				if (!once && _needRestart) {
					restartPoll();
				}
			}
		};
	}

	/**
	 * The listener is registered for fan-out only on the main thread; the new target replaces any
	 * earlier one.
	 */
	public synchronized void onStartPoll(String userID, HPActivityStatusListener listener) {
		if (isUIThread()) {
			_uiListeners.put(listener.getId(), new WeakReference<>(listener));
		}
		poll(userID, listener);
	}

	/**
	 * Cancels only the repeating schedule; a queued one-shot run still reports.
	 */
	public synchronized void onStopPoll(HPActivityStatusListener listener) {
		if (isUIThread()) {
			_uiListeners.remove(listener.getId());
		}
		_startDelay = 0;
		stop();
	}

	/**
	 * Posts through the environment's handler so the listener is called from the handler's thread
	 * rather than the poller.
	 */
	private void notifySubscribers(String userId, String status, int delay, HPActivityStatusListener listener) {
		IHPAccountEnvironment environment = getEnvironment();
		environment.getHandler().post(new NotificationCallback(environment, userId, status, listener), delay);
	}

	/**
	 * Reports through this manager's fan-out to the UI listeners; event 3 counts as online.
	 */
	public synchronized void updateStatus(String userID, int eventType) {
		updateStatus(false, userID, eventType, HPActivityStatusManager.this);
	}

	private synchronized void updateStatus(boolean dynamicActivity, String userID, HPActivityStatusListener listener) {
		updateStatus(dynamicActivity, userID, 0, listener);
	}

	/**
	 * In the online branch the user is reported as online now and the interval switches to the
	 * online period. For example, 300,000 ms against 60,000 ms flags a restart. The cache entry is
	 * also marked as seen now. Otherwise status is reported only when the user is cached.
	 */
	private synchronized void updateStatus(boolean dynamicActivity, String userID, int event, HPActivityStatusListener listener) {
		FriendStatus friendStatus = getCacheStatus(userID);
		if (isBot(userID) || dynamicActivity || event == 3) {
			notify(userID, FormatterStatusV2.newInstance().format(true, new Date()), listener);
			setIntervalUpdate(ONLINE_UPDATE_PERIOD_INTERVAL);
			if (friendStatus != null) {
				friendStatus.updateTimestamp();
				friendStatus.setLastSeenDate(System.currentTimeMillis());
			}
			return;
		}

		try {
			if (friendStatus != null) {
				Date date = new Date(friendStatus.getLastSeenDate());
				String status = formatStatus(date.getTime());
				notify(userID, status, listener);
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}

	/**
	 * Calls the listener directly on the main thread; otherwise posts it with delay 1.
	 */
	private void notify(String userID, String status, HPActivityStatusListener listener) {
		if (isUIThread()) {
			listener.activityStatusChanged(userID, status);
		} else {
			notifySubscribers(userID, status, 1, listener);
		}
	}

	private synchronized void stop() {
		if (_futureRun != null) {
			_futureRun.cancel(false);
			_futureRun = null;
		}
		_startDelay = 0;
	}

	/**
	 * Returns true when the entry is stale and the caller must ask the server. When it is fresh,
	 * the delay becomes the time left: with a 60,000 ms delay and a stamp 20 s old, getInterval
	 * gives 40,000 ms. When stale, the delay goes back to 1 minute.
	 */
	private boolean checkLastActive(final String userID, long time, boolean force, String dynamic) {
		FriendStatus status = FriendStatus.createOrUpdate(userID, time, _cache, dynamic);
		if (force) {
			status.updateTimestamp();
		}
		if (status.checkStatusUpdate(System.nanoTime(), _updateDelay)) {
			setIntervalUpdate(status);
			return false;
		}

		setIntervalUpdate(OFFLINE_UPDATE_PERIOD_INTERVAL);
		return true;
	}

	/**
	 * Returns the dynamic data of the first non-null profile. It returns null for a failed
	 * response, a reported error, no profiles or an exception.
	 */
	private UserDynamicData requestDynamic(List<String> users) {
		try {
			RequestUsersGet request = new RequestUsersGet(getEnvironment().getRequestContext());
			ResponseUsersGet response = request.setUserIds(users).addDynamic().execute();

			if (response != null && response.isSuccessful()) {
				if (!response.getError().isEmpty()) {
					return null;
				}
				List<UProfile> users1 = response.getUsers();
				if (users1 != null && users1.size() > 0) {
					for (UProfile profile : users1) {
						if (profile != null) {
							return profile.getDynamicData();
						}
					}
				}
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
		return null;
	}

	private UserDynamicData getDynamicData(String userID) {
		List<String> users = new ArrayList<>();
		users.add(userID);

		return requestDynamic(users);
	}

	private IHPAccountEnvironment getEnvironment() {
		return _environment;
	}

	/**
	 * True only on the main thread, which is the thread with the main looper.
	 */
	private boolean isUIThread() {
		return Looper.getMainLooper() == Looper.myLooper();
	}

	/**
	 * Empty IDs are never treated as system users.
	 */
	private synchronized boolean isBot(final String userID) {
		return (!StringHelper.isEmpty(userID)) && ServiceUsers.isSystem(userID);
	}

	private String getOnlineTitle() {
		return getEventText(3);
	}

	/**
	 * Zero is ignored; since the field is static, the change applies to all instances and to
	 * checkStatusOnline.
	 */
	public synchronized void setOnlinePeriod(int minutes) {
		if (minutes != 0) {
			ONLINE_UPDATE_PERIOD_INTERVAL = TimeUnit.MINUTES.toMillis(minutes);
		}
	}

	/**
	 * An empty ID returns null without a map lookup.
	 */
	private FriendStatus getCacheStatus(String userId) {
		return !StringHelper.isEmpty(userId) ? _cache.get(userId) : null;
	}

	/**
	 * _lastSeenDate is wall-clock millis of the user's last activity; _timestamp is the nanoTime
	 * of the last refresh. Freshness uses nanoTime and online state uses the wall clock.
	 */
	private static class FriendStatus {
		private final String _userId;
		private long _lastSeenDate;
		private long _timestamp;
		private String _dynamicData;

		private FriendStatus(String userId, long lastSeenDate, String dynamicData) {
			_userId = userId;
			_lastSeenDate = lastSeenDate;
			_timestamp = System.nanoTime();

			if (!StringHelper.isEmpty(dynamicData)) {
				this._dynamicData = dynamicData;
			}
		}

		/**
		 * A first sighting creates and stores an entry stamped now. An existing entry keeps its
		 * date when time is 0 and its data when dynamic is empty, and its stamp is not touched.
		 */
		static FriendStatus createOrUpdate(String userID, long time, ConcurrentHashMap<String, FriendStatus> cache, String dynamic) {

			FriendStatus mStatus = getFriendStatus(cache, userID);
			try {
				if (mStatus == null) {
					mStatus = new FriendStatus(userID, time, dynamic);
					cache.put(userID, mStatus);
					return mStatus;
				}
				if (time != 0) {
					mStatus.setLastSeenDate(time);
				}
				if (!StringHelper.isEmpty(dynamic)) {
					mStatus.setDynamicData(dynamic);
				}
			} catch (Exception ex) {
				LogWriter.e(ex);
			}
			return mStatus;
		}

		static FriendStatus getFriendStatus(ConcurrentHashMap<String, FriendStatus> cache, String userID) {
			return StringHelper.isEmpty(userID) && !cache.containsKey(userID) ? null : cache.get(userID);
		}

		String getDynamicData() {
			return _dynamicData;
		}

		public void setDynamicData(String dynamicData) {
			this._dynamicData = dynamicData;
		}

		String getUserId() {
			return _userId;
		}

		void setLastSeenDate(long lastSeenDate) {
			this._lastSeenDate = lastSeenDate;
		}

		long getLastSeenDate() {
			return _lastSeenDate;
		}

		long updateTimestamp() {
			_timestamp = System.nanoTime();
			return _timestamp;
		}

		long getTimestamp() {
			return _timestamp;
		}

		/**
		 * Freshness left in ms, or 1 minute once the window has passed.
		 */
		long getInterval(long time, long updateDelay) {
			long interval = DateTimeHelper.millisToNanos(updateDelay) - (time - getTimestamp());
			return interval > 0 ? DateTimeHelper.nanosToMillis(interval) : OFFLINE_UPDATE_PERIOD_INTERVAL;
		}

		/**
		 * True while time is no more than updateDelay past the last refresh.
		 */
		boolean checkStatusUpdate(long time, long updateDelay) {
			return time <= (getTimestamp() + DateTimeHelper.millisToNanos(updateDelay));
		}

		/**
		 * For example, with a 5-minute period, a user last seen 4 minutes before millis counts as
		 * online.
		 */
		boolean checkStatusOnline(long millis) {
			return millis <= (_lastSeenDate + ONLINE_UPDATE_PERIOD_INTERVAL);
		}
	}

	private void setIntervalUpdate(FriendStatus friendStatus) {
		setIntervalUpdate(friendStatus.getInterval(System.nanoTime(), _updateDelay));
	}

	/**
	 * Equal values are ignored, so no restart is flagged; a change sets both delays and asks for a
	 * restart.
	 */
	private void setIntervalUpdate(long timeUpdate) {
		if (timeUpdate != _updateDelay) {
			_updateDelay = timeUpdate;
			_startDelay = timeUpdate;
			_needRestart = true;
		}
	}

	/**
	 * A positive activity status forces online text; empty or unparsable times give "".
	 */
	public String formatStatus(UserDynamicData dynamicData) {
		String status = "";
		try {
			String rawTime = dynamicData.getLastSeen();

			if (!StringHelper.isEmpty(rawTime)) {
				return formatStatus(dynamicData.getActivityStatus() > 0, UTC_FORMATTER.parse(rawTime).getTime());
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}

		return status;
	}

	/**
	 * Online state comes only from the time window; parse failures are logged and give "".
	 */
	public String formatStatus(String rawTime) {
		try {

			if (!StringHelper.isEmpty(rawTime)) {
				return formatStatus(false, UTC_FORMATTER.parse(rawTime).getTime());
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}

		return "";
	}

	private String formatStatus(long time) {
		return formatStatus(false, time);
	}

	/**
	 * With a 5-minute period, a time 3 minutes ago gives 180,000 < 300,000, so the user is shown
	 * online.
	 */
	private String formatStatus(boolean activity, long time) {
		Date date = new Date(time);
		String status;
		if (activity) {
			status = FormatterStatusV2.newInstance().format(true, date);
		} else {
			boolean online = System.currentTimeMillis() - date.getTime() < ONLINE_UPDATE_PERIOD_INTERVAL;
			status = FormatterStatusV2.newInstance().format(online, date);
		}
		return status;
	}

	/**
	 * forceUpdate=true runs one immediate check; false starts or restarts repeating polling.
	 */
	public void getProfileStatus(final String userID, HPActivityStatusListener listener, boolean forceUpdate) {
		once(userID, listener, forceUpdate);
	}

	/**
	 * Unknown event codes map to "".
	 */
	private String getEventText(int event) {
		String text = _events.get(event);
		return text != null ? text : "";
	}

	private Date convertToDate(String str) {
		return convertToDate(UTC_FORMATTER, str);
	}

	private Date convertToDate(SimpleDateFormat simpleDateFormat, String str) {
		try {
			Date rez = simpleDateFormat.parse(str);

			return rez;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	private long convertTime(String str) {
		return convertTime(UTC_FORMATTER, str);
	}

	/**
	 * A parse failure gives 0, which createOrUpdate treats as no time for existing entries.
	 */
	private long convertTime(SimpleDateFormat simpleDateFormat, String str) {

		try {
			Date rez = simpleDateFormat.parse(str);

			return rez.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void activityStatusChanged(String userID, String status) {
		List<String> list = null;

		for (Map.Entry<String, WeakReference<HPActivityStatusListener>> entry : _uiListeners.entrySet()) {
			HPActivityStatusListener listener = entry.getValue().get();
			if (listener != null) {
				listener.activityStatusChanged(userID, status);
			} else {
				if (list == null) {
					list = new ArrayList<>();
				}
				list.add(entry.getKey());
			}
		}

		if (list != null) {
			for (String id : list) {
				_uiListeners.remove(id);
			}
		}
	}

	/**
	 * Reads only the cache: a user who is not cached is reported offline and no request is made.
	 */
	public boolean getStatus(final String userId) {
		FriendStatus status = getCacheStatus(userId);

		return status != null && status.checkStatusOnline(System.currentTimeMillis());
	}

	/**
	 * Raw dynamic string from the last server reply, or "" when the user is not cached.
	 */
	public String getStatusData(final String userId) {
		FriendStatus status = getCacheStatus(userId);
		return status != null ? status.getDynamicData() : "";
	}

	/**
	 * Carries one status report to the handler and delivers it to the given listener.
	 */
	private static class NotificationCallback extends HPCallback<Void> {

		private final HPActivityStatusListener _listener;
		private final String _userID;
		private final String _status;

		NotificationCallback(IHPAccountEnvironment environment, String userID, String status, HPActivityStatusListener listener) {
			super(environment);
			_listener = listener;
			_userID = userID;
			_status = status;
		}

		@Override
		public void execute(Void args) {
			_listener.activityStatusChanged(_userID, _status);
		}
	}
}

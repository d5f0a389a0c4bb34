/*
 * Answers online-status queries from a per-user cache whose entries expire, asking the server when
 * there is no cache hit. Each instance does all its work on one single-thread executor, so
 * lookups, requests and callbacks run one at a time off the caller's thread. System users are
 * reported online without caching. Entries cannot be changed and live for the remote-config online
 * period when online, or 1 minute otherwise. A message event can mark a user online.
 */
package com.daltador.alive.status;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestUsersGet;
import com.daltador.alive.rest.response.ResponseUsersGet;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.central.UserDynamicData;
import com.daltador.alive.servers.chat.ServiceUsers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class HPActivityStatusManager_V2 implements IUserActivityStatusManager {

	/**
	 * In minutes.
	 */
	private static final int OFFLINE_UPDATE_PERIOD = 1;
	private final ExecutorService _executor = Executors.newSingleThreadExecutor();
	private IHPAccountEnvironment _environment;
	private final ConcurrentHashMap<String, FriendStatusEntry> _cache;

	public HPActivityStatusManager_V2(IHPAccountEnvironment environment) {
		_environment = environment;
		_cache = new ConcurrentHashMap<>();
	}

	/**
	 * Runs on the executor. A failed request caches OFFLINE, with now as last-online, for 1
	 * minute, so the server is not asked again in that minute.
	 */
	private UserOnlineStatus getOnlineStatus(String userID) {
		if (ServiceUsers.isSystem(userID)) {
			return UserOnlineStatus.alwaysOnline(userID);
		}

		FriendStatusEntry statusEntry = getCacheStatus(userID);
		if (statusEntry != null) {
			return statusEntry.toOnlineStatus();
		}

		UserDynamicData data = requestDynamic(Functions.toArrayList(userID));

		if (data == null) {
			statusEntry = new FriendStatusEntry(userID, UserOnlineStatus.OFFLINE, new Date(), getEntryTtl(UserOnlineStatus.OFFLINE));
		} else {
			statusEntry = new FriendStatusEntry(userID, data, getEntryTtl(data.getActivityStatus()));
		}
		_cache.put(userID, statusEntry);
		return statusEntry.toOnlineStatus();
	}

	private long getEntryTtl(int status) {

		// Online entries live for the configured online period, all others for the offline period
		int onlineUpdatePeriod = (status == UserOnlineStatus.ONLINE) ?
				AppServices.getRemoteConfigService().getOnlinePeriod() :
				OFFLINE_UPDATE_PERIOD;

		// For example, an online period of 5 gives 300,000,000,000 ns.
		return TimeUnit.MINUTES.toNanos(onlineUpdatePeriod);
	}

	/**
	 * Returns the first non-null profile's dynamic data, or null for failure, error, no profiles
	 * or an exception.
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

	private IHPAccountEnvironment getEnvironment() {
		return _environment;
	}

	/**
	 * Expired entries count as missing but stay in the map until they are overwritten.
	 */
	private FriendStatusEntry getCacheStatus(String userId) {
		if (userId == null) {
			return null;
		}
		FriendStatusEntry entry = _cache.get(userId);
		return entry != null && entry.isAlive() ? entry : null;
	}

	@Override
	public void getOnlineStatus(final String userID, UserOnlineStatusCallback callback) {
		getOnlineStatus(userID, callback, false);
	}

	/**
	 * The callback runs on the executor thread; exceptions from the lookup or the callback are
	 * logged.
	 */
	private void getOnlineStatus(final String userID, UserOnlineStatusCallback callback, boolean ignoreCache) {
		_executor.submit(() -> {
			try {
				UserOnlineStatus status = getOnlineStatus(userID);
				callback.onLastActivityChanged(status);
			} catch (Exception ex) {
				LogWriter.e(ex);
			}
		});
	}

	@Override
	public void updateStatusByMessage(String userId, int event) {
		// Only event 3 matters. A missing, expired or offline entry becomes online; a live entry
		// with any other status is kept.
		_executor.submit(() -> {
			if (3 == event) {
				try {
					FriendStatusEntry status = getCacheStatus(userId);
					if (status == null || status._status == UserOnlineStatus.OFFLINE) {
						_cache.put(userId, new FriendStatusEntry(userId, UserOnlineStatus.ONLINE, new Date(), getEntryTtl(UserOnlineStatus.ONLINE)));
					}
				} catch (Exception ex) {
					LogWriter.e(ex);
				}
			}
		});
	}

	/**
	 * _timeStamp is the expiry deadline in nanoTime, not the creation time.
	 */
	private static class FriendStatusEntry {
		private final String _userId;
		private final int _status;
		private final long _lastOnline;
		private final long _timeStamp;
		private final UserDynamicData _dynamicData;

		private FriendStatusEntry(String userId,
								  int status,
								  Date lastOnline,
								  long ttlNanos) {
			this(userId, status, lastOnline.getTime(), null, ttlNanos);
		}

		private FriendStatusEntry(String userId,
								  UserDynamicData dynamicData,
								  long ttlNanos) {
			// The last-seen string is parsed by StringHelper.fromLongDate.
			this(userId, dynamicData.getActivityStatus(), StringHelper.fromLongDate(dynamicData.getLastSeen()).getTime(), dynamicData, ttlNanos);
		}

		private FriendStatusEntry(String userId,
								  int status,
								  long lastOnline,
								  UserDynamicData dynamicData,
								  long ttlNanos) {
			_userId = userId;
			_status = status;
			_lastOnline = lastOnline;
			// Deadline is now plus the TTL.
			_timeStamp = System.nanoTime() + ttlNanos;
			_dynamicData = dynamicData;
		}

		boolean isAlive() {
			return _timeStamp > System.nanoTime();
		}

		UserOnlineStatus toOnlineStatus() {
			return new UserOnlineStatus(_userId, _status, _lastOnline);
		}
	}
}

package com.daltador.moment;

import com.daltador.moment.interfaces.IMomentProfileInfo;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.main.MContext;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.tasks.TaskMomentException;
import com.daltador.moment.tasks.v2.TaskMomentGetProfileInfo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Moments profile info of users, kept in memory once fetched. A forced request always asks the
 * server and refreshes the kept entries.
 */
public class HPMomentsUserInfo extends MContext {

	private final Map<String, IMomentProfileInfo> _profiles = new ConcurrentHashMap<>();

	/**
	 * The tasks hold their listeners weakly, so the listeners of running requests are kept here.
	 */
	private final Set<MomentListener<IMomentProfileInfo>> _running = ConcurrentHashMap.newKeySet();

	public HPMomentsUserInfo(final IMEnvironment environment) {
		super(environment);
	}

	public void getProfileInfo(
		final String userID,
		final MomentListener<IMomentProfileInfo> listener,
		final boolean force) {
		final IMomentProfileInfo cached = userID == null ? null : _profiles.get(userID);
		if (!force && cached != null) {
			if (listener != null) {
				listener.onReceive(Collections.singletonMap(userID, cached));
			}
			return;
		}

		final MomentListener<IMomentProfileInfo> request = new MomentListener<IMomentProfileInfo>() {
			@Override
			public void onReceive(final Map<String, IMomentProfileInfo> response) {
				_running.remove(this);
				if (response != null) {
					for (Map.Entry<String, IMomentProfileInfo> entry : response.entrySet()) {
						if (entry.getKey() != null && entry.getValue() != null) {
							_profiles.put(entry.getKey(), entry.getValue());
						}
					}
				}
				if (listener != null) {
					listener.onReceive(response);
				}
			}

			@Override
			public void onFailure(final TaskMomentException response) {
				_running.remove(this);
				if (listener != null) {
					listener.onFailure(response);
				}
			}
		};
		_running.add(request);
		new TaskMomentGetProfileInfo(getEnvironment(), request)
			.setUserId(userID)
			.start();
	}
}

/*
 * Tracks whether the device has an active, connected network and tells registered listeners when
 * that state changes. One instance is created at class load and reads the current state at once.
 * Each broadcast passed to onReceive triggers a recheck.
 */
package com.daltador.alive.common.help_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class ReceiverConnectivity extends BroadcastReceiver {

	public interface IConnectivityListener {

		void onConnectStateChanged(boolean isConnected);

	}

	public static final ReceiverConnectivity INSTANCE;
	/**
	 * Action string of the Android connectivity-change broadcast.
	 */
	public static final String RECEIVER_INTENT = "android.net.conn.CONNECTIVITY_CHANGE";
	/**
	 * Null until the first successful check, so isConnected can return null.
	 */
	private Boolean _isConnected;
	private final List<IConnectivityListener> _listeners;

	static {
		INSTANCE = new ReceiverConnectivity();
	}

	private ReceiverConnectivity() {
		_listeners = new ArrayList<IConnectivityListener>();
		// Runs before any listener can be added, so the first state is only stored.
		checkConnected(ContextHelper.getApplicationContext());
	}

	public Boolean isConnected() {
		return _isConnected;
	}

	public ReceiverConnectivity addListener(IConnectivityListener listener) {
		synchronized (_listeners) {
			if (!_listeners.contains(listener)) {
				_listeners.add(listener);
			}
		}
		return this;
	}

	public ReceiverConnectivity removeListener(IConnectivityListener listener) {
		synchronized (_listeners) {
			_listeners.remove(listener);
		}
		return this;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		checkConnected(context);
	}

	private void checkConnected(Context context) {
		try {
			NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// No active network counts as disconnected.
			boolean isConnected = info != null && info.isConnected();
			setConnected(isConnected);
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	private void setConnected(boolean isConnected) {
		// Listeners hear only real changes, or the first known state.
		if (_isConnected == null || _isConnected != isConnected) {
			_isConnected = isConnected;
			synchronized (_listeners) {
				// Walks backward so removing a null entry at i does not skip the entry that would
				// shift into its place.
				for (int i = _listeners.size() - 1; i >= 0; i--) {
					IConnectivityListener listener = _listeners.get(i);
					if (listener != null) {
						listener.onConnectStateChanged(_isConnected);
					} else {
						_listeners.remove(i);
					}
				}
			}
		}
	}

}

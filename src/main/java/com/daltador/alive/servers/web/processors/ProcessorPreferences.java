/*
 * Routes preference change callbacks, whether from SharedPreferences or from the app's storage
 * listener, to the one listener registered for the changed key. Keys with no listener are ignored.
 * A single shared instance is created lazily.
 */
package com.daltador.alive.servers.web.processors;

import android.content.SharedPreferences;

import com.daltador.alive.help_classes.config.IStoragePreferenceChangeListener;

import java.util.HashMap;
import java.util.Map;

public class ProcessorPreferences implements SharedPreferences.OnSharedPreferenceChangeListener,
    IStoragePreferenceChangeListener {

  private static final Object Locker = new Object();
  private static volatile ProcessorPreferences _instance;
  /**
   * Holds one listener per key. Putting a second listener for the same key replaces the first.
   */
  private final Map<String, PreferenceListener> _entries = new HashMap<>();

  /**
   * Double-checked lazy creation. The volatile field makes the finished instance visible to other
   * threads.
   */
  public static ProcessorPreferences getInstance() {
    if (_instance == null) {
      synchronized (ProcessorPreferences.Locker) {
        if (_instance == null) _instance = new ProcessorPreferences();
      }
    }
    return _instance;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    PreferenceListener listener = _entries.get(key);
    if (null != listener) listener.onChanged(prefs, key);
  }

  @Override
  public void onStoragePreferenceChanged(String key, Object value) {
    PreferenceListener listener = _entries.get(key);
    if (null != listener) listener.onChanged(key, value);
  }

  public void putPreferenceListener(PreferenceListener listener, String key) {
    _entries.put(key, listener);
  }

  public void clear() {
    _entries.clear();
  }

  /**
   * Both hooks are empty, so a subclass overrides only the source it handles.
   */
  public abstract static class PreferenceListener {
    protected void onChanged(SharedPreferences prefs, String key) {

    }

    protected void onChanged(String key, Object value) {

    }
  }
}

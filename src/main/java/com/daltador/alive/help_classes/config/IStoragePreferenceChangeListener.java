/*
 * Callback that receives a changed storage preference's key and its new value as an untyped
 * Object.
 */
package com.daltador.alive.help_classes.config;

public interface IStoragePreferenceChangeListener
{
	void onStoragePreferenceChanged(String key, Object value);
}

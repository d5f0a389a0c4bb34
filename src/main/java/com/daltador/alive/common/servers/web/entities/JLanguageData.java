/*
 * Language settings read from JSON integer flags. Each flag is evaluated once and cached in a
 * boxed Boolean, where null means not yet read. A value of 1 or a missing key means enabled, and
 * any other number means disabled.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JLanguageData extends JsonEntry
{
	/**
	 * Null until the matching getter first runs.
	 */
	private Boolean _enabled;
	private Boolean _enabledPB;
	private Boolean _enabledTrnsltn;
	private Boolean _enabledSpeak;
    private Boolean _enabledLL;

    public JLanguageData(final JSONObject json)
    {
		super(json);
	}

    public JLanguageData(final String json) throws JSONException
    {
		super(json);
	}

    @SuppressWarnings("unused")
	public JLanguageData()
    {
		super();
	}

	public Boolean getEnabledSpeak()
	{
		if (_enabledSpeak == null) {
			// Only exactly 1 counts as true, so 0, 2 or -1 all give false.
			_enabledSpeak = (optInt("EnabledSpeak", 1) == 1);
		}
		return _enabledSpeak;
	}

	public Boolean isEnabledTrnsltn()
    {
		if (_enabledTrnsltn == null) {
			_enabledTrnsltn = (optInt("EnabledTrnsltn", 1) == 1);
		}
		return _enabledTrnsltn;
	}

	/**
	 * Unboxes the cached Boolean, which is set just above, so it is never null here.
	 */
	public boolean isEnabled() 
	{
		if (_enabled == null) {
			_enabled = (optInt("Enabled", 1) == 1);
		}
		return _enabled;
	}

	public boolean isEnabledPB()
	{
		if (_enabledPB == null) {
			_enabledPB = (optInt("EnabledPB", 1) == 1);
		}
		return _enabledPB;
	}

    public boolean isLearningLanguage()
    {
        if (_enabledLL == null) {
            _enabledLL = (optInt("EnabledLL", 1) == 1);
        }
        return _enabledLL;
    }
}

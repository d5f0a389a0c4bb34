/*
 * Classifies URLs by action: one shared instance maps each action to a host fragment, and checkUrl
 * returns the action whose fragment appears in the lower-cased URL, or NONE.
 */
package com.daltador.alive.common.help_classes;

import java.util.HashMap;
import java.util.Map;

public class WebUrlsHelper
{
	public enum EWebAction
	{
		NONE,
		OPEN_EXTERNAL
	}

	public static final WebUrlsHelper INSTANCE = new WebUrlsHelper();
	private Map<EWebAction, String> _urlActionMap = new HashMap<>();

	private WebUrlsHelper()
	{
		_urlActionMap.put(EWebAction.OPEN_EXTERNAL, "play.google.com");
	}

	public EWebAction checkUrl(String url)
	{
		EWebAction action = EWebAction.NONE;
		// A null url throws here.
		String urlLowercase = url.toLowerCase();
		// HashMap order is unspecified, so if several fragments matched, which action wins is not
		// fixed.
		for(Map.Entry<EWebAction, String> entry: _urlActionMap.entrySet())
		{
			if(urlLowercase.contains(entry.getValue()))
			{
				action = entry.getKey();
				break;
			}
		}

		return action;
	}

}

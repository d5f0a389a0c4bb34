/*
 * Forwards a change of application language to the current account's session API client. It
 * returns quietly when the language is empty or there is no account environment. Exceptions from
 * the client are logged and not passed on.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

public class ApplicationLanguageListener
{
	public void onPropertyChanged(String appLanguage)
	{
		if(StringHelper.isEmpty(appLanguage))
		{
			return;
		}
		
		IHPAccountEnvironment accountEnvironment = HPAccountManager.getEnvironment();
		if(accountEnvironment == null)
		{
			return;
		}
		
		try
		{
			accountEnvironment.getSessionApiClient().onAppLanguageChanged(appLanguage);
		}
		catch(Exception e)
		{
			LogWriter.e(e);
		}
	}
}

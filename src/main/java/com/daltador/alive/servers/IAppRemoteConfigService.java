/*
 * Read access to remote configuration: an online period, a TSGood value, the link variables with
 * their values and rewards, typed sections for avatar, post, chat and expiration settings, and the
 * helper behind them.
 */
package com.daltador.alive.servers;

import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper.LinkVariables;

public interface IAppRemoteConfigService {

    int getOnlinePeriod();

    int getTSGood();

    LinkVariables.Values getValues();

    LinkVariables getLinkVariables();

    LinkVariables.Values getLinkVariablesValues();

    LinkVariables.Rewards getRewards();

    LinkVariables.Values.AvatarsSettings getAvatarSettings();

    LinkVariables.Values.PostSettings getPostSettings();

    LinkVariables.Values.ChatSettings getChatSettings();

    LinkVariables.Values.Expiration getExpiration();

    LinkVariablesHelper getLinkVariablesHelper();
}

/*
 * Gives typed access to remotely supplied link variables through one LinkVariablesHelper created
 * from the context. Every getter goes back through the helper on each call, so it always sees
 * whatever LinkVariables the helper currently holds. The settings getters narrow to the Values
 * section, while getOnlinePeriod and getRewards read straight off LinkVariables. No getter checks
 * for null, so a null LinkVariables or Values reaches the caller as a NullPointerException.
 */
package com.daltador.alive.servers;

import android.content.Context;

import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper.LinkVariables;
import com.daltador.alive.help_classes.LinkVariablesHelper.LinkVariables.Rewards;

public class AppRemoteConfigService implements IAppRemoteConfigService {
    private Context _context;
    private IAppServices _appServices;
    private LinkVariablesHelper _linkVariablesHelper;

    public AppRemoteConfigService(Context context, IAppServices appServices) {
        _context = context;
        _appServices = appServices;
        // The helper is created once per service instance and then shared by every getter below.
        _linkVariablesHelper = new LinkVariablesHelper(context);
    }

    @Override
    public LinkVariablesHelper getLinkVariablesHelper() {
        return _linkVariablesHelper;
    }

    @Override
    public LinkVariables getLinkVariables(){
        return _linkVariablesHelper.getLinkVariables();
    }

    @Override
    public LinkVariables.Values getLinkVariablesValues(){
        return _linkVariablesHelper.getLinkVariables().getValues();
    }

    @Override
    public LinkVariables.Values.AvatarsSettings getAvatarSettings(){
        return getLinkVariablesValues().getAvatarsSettings();
    }

    public LinkVariables.Values.EQPostSettings getEQPostSettings(){
        return getLinkVariablesValues().getEQPostSettings();
    }

    @Override
    public LinkVariables.Values.PostSettings getPostSettings(){
        return getLinkVariablesValues().getPostSettings();
    }


    @Override
    public LinkVariables.Values.ChatSettings getChatSettings(){
        return getLinkVariablesValues().getChatSettings();
    }

    @Override
    public LinkVariables.Values.Expiration getExpiration(){
        return getLinkVariablesValues().getExpiration();
    }

    /**
     * Reads the same Values object as getLinkVariablesValues before taking the field.
     */
    @Override
    public int getTSGood() {
        return getLinkVariables().getValues().getTSGood();
    }

    @Override
    public int getOnlinePeriod(){
        return getLinkVariablesHelper().getLinkVariables().getOnlinePeriod();
    }

    @Override
    public LinkVariables.Values getValues() {
        // Returns the same object as getLinkVariablesValues; the two methods are interchangeable.
        return getLinkVariables().getValues();
    }

    @Override
    public Rewards getRewards(){
        return getLinkVariables().getRewards();
    }
}

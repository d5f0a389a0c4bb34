/*
 * Builds one URL holder per API area from a single IServiceEndpoint and hands those holders out.
 * The constructor reads the endpoint's host getters and passes each host to the holder for its
 * area. Each holder's own base path and annotated fields then produce that area's URLs. Every
 * accessor only returns the instance made in the constructor, so callers get the same holder for
 * the life of this object. All twelve holders are built eagerly. An exception from any holder
 * constructor means no ApiMethods is created.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.help_classes.IApiMethodsTravel;
import com.daltador.alive.hp_interfaces.IApiMethods;
import com.daltador.alive.hp_interfaces.IApiMethodsAccount;
import com.daltador.alive.hp_interfaces.IApiMethodsBlock;
import com.daltador.alive.hp_interfaces.IApiMethodsChat;
import com.daltador.alive.hp_interfaces.IApiMethodsFiles;
import com.daltador.alive.hp_interfaces.IApiMethodsMoments;
import com.daltador.alive.hp_interfaces.IApiMethodsPayment;
import com.daltador.alive.hp_interfaces.IApiMethodsPortal;
import com.daltador.alive.hp_interfaces.IApiMethodsProfile;
import com.daltador.alive.hp_interfaces.IApiMethodsReferral;
import com.daltador.alive.hp_interfaces.IApiMethodsRewards;
import com.daltador.alive.hp_interfaces.IApiMethodsSession;

public class ApiMethods implements IApiMethods {
    private final ApiMethodsAccount _apiAccount;
    private final ApiMethodsProfile _apiProfile;
    private final ApiMethodsPortal _apiPortal;
    private final ApiMethodsFiles _apiFiles;
    private final ApiMethodsSession _apiSession;
    private final ApiMethodsTravel _apiTravel;
    private final ApiMethodsMoments _apiMoments;
    private final ApiMethodsChat _apiChat;
    private final ApiMethodsPayment _apiPayment;
    private final ApiMethodsReferral _apiReferral;
    private final ApiMethodsRewards _apiRewards;
    private final ApiMethodsBlock _apiBlock;

    /**
     * getHost feeds the account, profile and portal holders. getChat feeds five holders: moments,
     * chat, payment, rewards and block, so changing the chat host moves all five areas together.
     * Files, session, travel and referral each read their own getter. The endpoint is asked once
     * per holder, so getHost runs three times and getChat five times.
     */
    public ApiMethods(IServiceEndpoint point) {
        _apiAccount = new ApiMethodsAccount(point.getHost());
        _apiProfile = new ApiMethodsProfile(point.getHost());
        _apiPortal = new ApiMethodsPortal(point.getHost());
        _apiFiles = new ApiMethodsFiles(point.getFiles());
        _apiSession = new ApiMethodsSession(point.getSession());
        _apiTravel = new ApiMethodsTravel(point.getTravel());
        _apiMoments = new ApiMethodsMoments(point.getChat());
        _apiChat = new ApiMethodsChat(point.getChat());
        _apiPayment = new ApiMethodsPayment(point.getChat());
        _apiReferral = new ApiMethodsReferral(point.getReferral());
        _apiRewards = new ApiMethodsRewards(point.getChat());
        _apiBlock = new ApiMethodsBlock(point.getChat());
    }


    /**
     * This and every accessor below return a final field set in the constructor; none of them
     * creates or rebuilds anything.
     */
    @Override
    public IApiMethodsAccount apiAccount() {
        return _apiAccount;
    }

    @Override
    public IApiMethodsProfile apiProfile() {
        return _apiProfile;
    }

    @Override
    public IApiMethodsPortal apiPortal() {
        return _apiPortal;
    }

    @Override
    public IApiMethodsFiles apiFiles() {
        return _apiFiles;
    }

    @Override
    public IApiMethodsSession apiSession() {
        return _apiSession;
    }

    @Override
    public IApiMethodsMoments apiMoments() {
        return _apiMoments;
    }

    @Override
    public IApiMethodsChat apiChat() {
        return _apiChat;
    }

    @Override
    public IApiMethodsTravel apiTravel() {
        return _apiTravel;
    }

    @Override
    public IApiMethodsPayment apiPayment() {
        return _apiPayment;
    }

    @Override
    public IApiMethodsReferral apiReferral() {
        return _apiReferral;
    }

    @Override
    public IApiMethodsRewards apiRewards() {
        return _apiRewards;
    }

    @Override
    public IApiMethodsBlock apiBlock() {
        return _apiBlock;
    }
}

/*
 * Serves one account's outgoing requests. The token, endpoint and ID getters read the shared
 * account environment on every call, so they reflect its current state. All grouped API method
 * sets are delegated to a single ApiMethods object. That object is built once from the
 * environment's endpoint in the constructor, so the base for API paths does not follow later
 * endpoint changes unless a new context is created.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.IApiMethodsTravel;
import com.daltador.alive.help_classes.config.ApiMethods;

public class HPAccountRequestContext implements IHPAccountRequestContext {
    private final IHPAccountEnvironment _environment;
    /**
     * Holds every API group; each api* method below returns its group from this one instance.
     */
    private final IApiMethods _apiMethods;

    public HPAccountRequestContext(IHPAccountEnvironment environment) {
        _environment = environment;
        // Built here rather than per call, so the environment must be non-null with its endpoint
        // already available.
        _apiMethods = new ApiMethods(environment.getEndpoint());
    }

    @Override
    public String getSessionToken() {
        return _environment
                .getUserConfig()
                .getSessionToken()
                .getToken();
    }

    @Override
    public String getAuthToken() {
        return _environment
                .getUserConfig()
                .getAuthToken()
                .getToken();
    }

    @Override
    public String getChatToken() {
        // Unlike the session and auth tokens, the chat token comes from the chat API client, not
        // from the user config.
        return _environment
                .getChatApiClient().getToken();
    }

    @Override
    public int getCurrentEndpoint() {
        // The account may be absent; both endpoint getters then report 0 instead of throwing.
        IPrivateProfile account = _environment.getAccount();
        return (account != null) ?
                account.getCurrentEndpoint() :
                0;
    }

    @Override
    public int getRootEndpoint() {
        IPrivateProfile account = _environment.getAccount();
        // Same null rule as getCurrentEndpoint, but reads the account's root endpoint rather than
        // its current one.
        return account != null ?
                account.getEndpoint() :
                0;
    }

    @Override
    public String getAccountID() {
        return _environment.getAccountID();
    }

    @Override
    public boolean isAdminChannel() {
        return _environment.isAdminChannel();
    }

    @Override
    public IApiMethodsAccount apiAccount() {
        return _apiMethods.apiAccount();
    }

    @Override
    public IApiMethodsProfile apiProfile() {
        return _apiMethods.apiProfile();
    }

    @Override
    public IApiMethodsPortal apiPortal() {
        return _apiMethods.apiPortal();
    }

    @Override
    public IApiMethodsFiles apiFiles() {
        return _apiMethods.apiFiles();
    }

    @Override
    public IApiMethodsSession apiSession() {
        return _apiMethods.apiSession();
    }

    @Override
    public IApiMethodsMoments apiMoments() {
        return _apiMethods.apiMoments();
    }

    @Override
    public IApiMethodsChat apiChat() {
        return _apiMethods.apiChat();
    }

    @Override
    public IApiMethodsTravel apiTravel() {
        return _apiMethods.apiTravel();
    }

    @Override
    public IApiMethodsPayment apiPayment() {
        return _apiMethods.apiPayment();
    }

    @Override
    public IApiMethodsReferral apiReferral() {
        return _apiMethods.apiReferral();
    }

    @Override
    public IApiMethodsRewards apiRewards() {
        return _apiMethods.apiRewards();
    }

    @Override
    public IApiMethodsBlock apiBlock() {
        return _apiMethods.apiBlock();
    }
}

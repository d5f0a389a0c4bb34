/*
 * Signs in through the Facebook SDK and turns the returned access token into an external-authorize
 * request for the listener. authorize clears any current SDK login, stores the listener and
 * reports progress on. It then creates a fresh CallbackManager, registers a login callback and
 * starts login from the listener's activity. The host activity must forward onActivityResult here
 * so the callback manager can deliver the result. A token leads to ACTION_AUTHORIZED with the
 * request; cancel, error, a missing token or a failure to build the request reports progress off.
 */
package com.daltador.alive.authorize;

import android.content.Intent;

import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestExternalAuthorize;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class FacebookAuthorize implements IAuthorize {
    /**
     * Only the public profile read permission is requested.
     */
    private static final String[] PERMS = {"public_profile"};
    public static final int ACTION_AUTHORIZED = 1;
    public static final int PROGRESS = 2;
    private CallbackManager _callbackManager;
    private IAuthSocialListener _authorizeListener;



    /**
     * Package-private, so instances are created inside this package, such as by AuthorizeUtil.
     */
    FacebookAuthorize() {

    }

    @Override
    public void authorize(IAuthSocialListener listener) {
        // A null listener is ignored: no login starts and earlier state is untouched.
        if (listener == null)
            return;
        // Logging out first drops any current SDK login, so the token delivered comes from this
        // attempt.
        LoginManager.getInstance().logOut();
        FacebookSdk.clearLoggingBehaviors();
        _authorizeListener = listener;
        showProgress();
        LogUtils.d("facebook", "init");

        authorize();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // The callback manager dispatches the result to the registered FacebookCallback. If no
        // login was started, progress is only hidden.
        if (_callbackManager != null) {
            _callbackManager.onActivityResult(requestCode, responseCode, data);

        } else if (_authorizeListener != null) {
            hideProgress();
        }
    }

    private void authorize() {
        // A new manager for each attempt, registered on the shared LoginManager before login
        // starts.
        _callbackManager = CallbackManager.Factory.create();
        LogUtils.d("facebook", "start login");
        LoginManager.getInstance().registerCallback(_callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtils.d("facebook", "login callback");
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    LogUtils.d("facebook", "login token ok");
                    AccessToken accessToken = loginResult.getAccessToken();
                    try {
                        RequestExternalAuthorize request = new RequestExternalAuthorize(new HPAppRequestContext(), RelationsType.FACEBOOK_FRIEND)
                                .setAccessToken(accessToken.getToken()).setUserId(accessToken.getUserId());
                        // Progress stays shown on success; the listener receives the request and
                        // takes over.
                        _authorizeListener.onListeningAuthorize(FacebookAuthorize.class, ACTION_AUTHORIZED, request);
                    } catch (Exception e) {
                        LogWriter.e(e);
                        hideProgress();
                    }
                } else {
                    LogUtils.d("facebook", "login token invalid");
                    hideProgress();
                }
            }

            @Override
            public void onCancel() {
                LogUtils.d("facebook", "login cancel");
                hideProgress();
            }

            @Override
            public void onError(FacebookException e) {
                LogUtils.d("facebook", "login error");
                hideProgress();
                LogWriter.e(e);
            }
        });

        // Must follow registerCallback so the login result has a callback to reach.
        LoginManager.getInstance().logInWithReadPermissions(_authorizeListener.getActivity(), Arrays.asList(PERMS));
    }

    /**
     * Progress is reported through the same listener channel, with 1 meaning shown and 0 meaning
     * hidden.
     */
    private void showProgress() {
        _authorizeListener.onListeningAuthorize(FacebookAuthorize.class, PROGRESS, 1);
    }

    private void hideProgress() {
        _authorizeListener.onListeningAuthorize(FacebookAuthorize.class, PROGRESS, 0);
    }
}

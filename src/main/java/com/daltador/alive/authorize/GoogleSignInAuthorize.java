/*
 * Signs in with Google Sign-In, asking for email, profile and an ID token, and starts the sign-in
 * screen from the listener's activity. The host must forward onActivityResult. On an OK result for
 * this request code, the ID token becomes an external-authorize request sent to the listener as
 * ACTION_AUTHORIZED. A missing account or token returns without notifying, and an ApiException
 * logs its status code and hides progress.
 */
package com.daltador.alive.authorize;

import android.app.Activity;
import android.content.Intent;

import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestExternalAuthorize;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInAuthorize implements IAuthorize {
    /**
     * Request code for the sign-in intent, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_ACCOUNT = 1000;
    public static final int ACTION_AUTHORIZED = 1;
    public static final int PROGRESS = 2;
    private GoogleSignInClient _client;
    private IAuthSocialListener _authorizeListener;
    private static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1001;


    GoogleSignInAuthorize() {

    }

    @Override
    public void authorize(IAuthSocialListener listener) {
        if (listener == null)
            return;

        // Stored first because the client and the sign-in launch both need the listener's
        // activity.
        _authorizeListener = listener;

        // The ID token read later in getAccount is only present because it is requested here.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        _client = GoogleSignIn.getClient(_authorizeListener.getActivity(), gso);
        signIn();
    }

    private void signIn() {
        Intent signInIntent = _client.getSignInIntent();
        _authorizeListener.getActivity().startActivityForResult(signInIntent, REQUEST_CODE_PICK_ACCOUNT);
    }

    private void getAccount(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in failed, which routes to the catch below.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {
                String googleSignInToken = account.getIdToken();
                // Without an ID token the method returns without telling the listener.
                if (googleSignInToken == null) {
                    return;
                }

                RequestExternalAuthorize request = new RequestExternalAuthorize(new HPAppRequestContext(), RelationsType.GOOGLE_PLUS_FRIEND)
                        .setAuthToken(googleSignInToken);
                _authorizeListener.onListeningAuthorize(GoogleSignInAuthorize.class, ACTION_AUTHORIZED, request);

            }
        } catch (ApiException e) {

            // The ApiException status code indicates the detailed failure reason.
            LogWriter.e("signInResult:failed code=" + e.getStatusCode());
            hideProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with another request code still hides progress. A result code other than OK
        // or CANCELED does nothing. A result that comes before any sign-in started is ignored.
        if (_authorizeListener == null)
            return;
        if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            if (resultCode == Activity.RESULT_OK) {
                getAccount(data);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                hideProgress();
            }
        } else {
            hideProgress();
        }
    }

    /**
     * Progress uses the listener's PROGRESS action, with 1 meaning shown and 0 meaning hidden.
     */
    private void showProgress() {
        _authorizeListener.onListeningAuthorize(GoogleSignInAuthorize.class, PROGRESS, 1);
    }

    private void hideProgress() {
        _authorizeListener.onListeningAuthorize(GoogleSignInAuthorize.class, PROGRESS, 0);
    }
}

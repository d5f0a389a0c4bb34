/*
 * Turns chat-service error codes, from polling and from opening a connection, into a logout with a
 * message for the user. Each handler picks a string resource by code and passes it, with the code,
 * to logout. logout does nothing in automated-test mode or while the splash activity is current.
 * Otherwise it builds LogoutArgs for this environment's account and hands them to
 * HPAccountManager. Codes not matched by a handler are ignored.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.LogoutArgs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.daltador.chat.interfaces.IAppChatApiHandleError;

public class HPChatHandleError extends HPContext implements IAppChatApiHandleError {
    /**
     * Numeric error codes as the chat service delivers them to the two handlers.
     */
    private static final int ERROR_AUTHORIZATION = 10;
    private static final int ERROR_TOKEN = 9;
    private static final int ERROR_NEW_AUTHORIZATION = 3;
    private static final int ERROR_NEW_PASSWORD = 4;

    public HPChatHandleError(final IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    public void handlePollError(final int error) {
        // During polling only codes 10 and 4 lead to logout; code 3 is ignored here, unlike in
        // handleOpenError.
        switch (error) {
            case ERROR_AUTHORIZATION: {
                //Logout
                logout(ContextHelper.getString(R.string.another_device_connected_to_account), error);
                return;
            }

            // This is the last case of the switch, so ending the block without return simply
            // leaves the method.
            case ERROR_NEW_PASSWORD: {
                //Logout
                logout(ContextHelper.getString(R.string.please_sign_in_again_to_continue), error);
            }
        }
    }

    @Override
    public void handleOpenError(final int error) {
        switch (error) {
            case ERROR_AUTHORIZATION: {
                //Logout
                logout(ContextHelper.getString(R.string.authorization_error_on_chat_service), error);
                return;
            }

            case ERROR_NEW_AUTHORIZATION: {
                //Logout
                logout(ContextHelper.getString(R.string.another_device_connected_to_account), error);
                return;
            }

            // Falls through into default, which only breaks, so the effect is the same as
            // returning.
            case ERROR_NEW_PASSWORD: {
                //Logout
                logout(ContextHelper.getString(R.string.please_sign_in_again_to_continue), error);
            }

            default:
                break;
        }
    }

    private void logout(final String message, int error) {
        // Returns early in automated-test mode, so no logout happens there.
        if (ActivityAutomatedTests.IS_AUTO_TEST_MODE.get()) {
            return;
        }

        // Logout is also skipped while the splash activity is the current one.
        if (ContextHelper.getApplication().getCurrentActivity() instanceof ActivitySplash) {
            return;
        }

        final LogoutArgs params = new LogoutArgs();
        params.setAccountID(getEnvironment().getAccountID());
        // The authorization state is 1 only for code 3 (new authorization); codes 10 and 4 both
        // give -1.
        params.setAuthorizationState(error == ERROR_NEW_AUTHORIZATION ? 1 : -1);
        params.setMessage(message);
        HPAccountManager.logout(params);
    }
}

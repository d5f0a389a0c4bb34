package com.daltador.alive.testing;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.central.HPAccountListener;
import com.google.gson.Gson;

/**
 * Signs a user in the way the login presenters do: the sign-in answer (a LoginModule) goes to
 * HPAccountManager.login2, which stores the account that getHPAccount() then resumes.
 */
public final class SignedInUser {
    private SignedInUser() {
    }

    /** Signs in the user with the given uid and returns the account. */
    public static IHPAccount signIn(int uid) throws InterruptedException {
        LoginModule module = new Gson().fromJson("{\"ret\":0,\"token\":\"tk" + uid + "\",\"self\":{\"uid\":" + uid
                + ",\"nickname\":\"User" + uid + "\",\"token\":\"tk" + uid + "\",\"netease_token\":\"sig\",\"gender\":1}}",
                LoginModule.class);
        boolean[] done = {false};
        HPAccountManager.login2(module, new HPAccountListener() {
            @Override
            public void onLogin(ResponseLogin response) {
                done[0] = true;
            }
        });
        assertTrue(LocalServer.until(() -> done[0]));
        IHPAccount account = HPAccountManager.getHPAccount();
        assertTrue(account != null && String.valueOf(uid).equals(account.getProfile().getUserID()));
        return account;
    }
}

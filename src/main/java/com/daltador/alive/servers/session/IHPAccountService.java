/*
 * Contract for account session handling. Profile changes go through apply or applyLocal, which
 * report success as a boolean, and then through commit. login2 either returns a ResponseLogin for
 * a request or takes a login module. resumeAccount rebuilds an account from a JSON string.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.LogoutArgs;
import com.daltador.alive.rest.IRequestAccount;
import com.daltador.alive.rest.response.ResponseLogin;

public interface IHPAccountService {
    void logout(LogoutArgs args);

    boolean apply(EditorProfile profile);
    boolean applyLocal(EditorProfile profile);
    void commit(EditorProfile profile);

    ResponseLogin login2(IRequestAccount request);

    void login2(LoginModule module);

    void resetAccountState();

    void resetAuthorization();

    IHPAccount resumeAccount(String accountJson);
}

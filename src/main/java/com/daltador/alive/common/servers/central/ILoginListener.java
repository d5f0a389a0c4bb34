/*
 * Callback handing the account info on to the next login step.
 */
package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.authorize.AccountInfo;

public interface ILoginListener {
    void onNextStep(AccountInfo accountInfo);
}

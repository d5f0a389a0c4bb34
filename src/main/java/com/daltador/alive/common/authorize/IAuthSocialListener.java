/*
 * Receives per-platform authorization results and supplies the activity hosting the flow.
 */
package com.daltador.alive.common.authorize;

import android.app.Activity;

public interface IAuthSocialListener
{
    void onListeningAuthorize(Class platformClass, int success, Object data);
    Activity getActivity();

}

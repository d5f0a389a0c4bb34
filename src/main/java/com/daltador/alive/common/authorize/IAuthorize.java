/*
 * Starts an authorization flow and receives the activity results forwarded to it.
 */
package com.daltador.alive.common.authorize;

import android.content.Intent;

public interface IAuthorize
{
    void authorize(IAuthSocialListener activityUtilsAgent);
    void onActivityResult(int requestCode, int resultCode, Intent data);

}

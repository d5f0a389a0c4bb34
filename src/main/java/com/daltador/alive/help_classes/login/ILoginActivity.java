/*
 * Calls the login flow makes on its screen: reading shared state, reporting ping completion,
 * progress, email and service changes, switching steps, and reaching the host Activity.
 */
package com.daltador.alive.help_classes.login;

import android.app.Activity;

import com.daltador.alive.ui.grp_login.ActivityLogin;

public interface ILoginActivity {
    ILoginActivityState getState();
    void pingComplete();
    void updateProgress(HPLogin.EProgress progress);
    void updateEmail(String email);
    void onServiceChanged();
    void showStep(ActivityLogin.EFragment step);
    Activity getActivity();
}

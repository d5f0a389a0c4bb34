/*
 * Callback the main screen uses to switch to one of five tabs, each call carrying a Bundle of
 * arguments.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

public interface IMainActivityCallback {

    void openTabLives(final Bundle _args);
    void openTabConversations(final Bundle _args);
    void openTabDiscover(final Bundle _args);
    void openTabSettings(final Bundle _args);
    void openTabMoment(final Bundle _args);
}

/*
 * Callback with one call for when an empty profile is selected and one to preview a given profile.
 */
package com.daltador.alive.ui.view_controller;

import com.daltador.alive.entities.profile.IUserProfileProxy;

public interface IViewUserProxyCallback {
    void onEmptyProfileSelected();
    void onPreviewProfile(final IUserProfileProxy userProfile);
}

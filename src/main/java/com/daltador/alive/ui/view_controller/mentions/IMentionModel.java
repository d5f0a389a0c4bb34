/*
 * Row data for a mention suggestion: an avatar reference and a displayed name.
 */
package com.daltador.alive.ui.view_controller.mentions;

import com.daltador.alive.models.IModelBase;

public interface IMentionModel extends IModelBase {
    String getProfileAvatar();

    String getUserName();
}

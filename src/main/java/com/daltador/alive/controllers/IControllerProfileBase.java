package com.daltador.alive.controllers;

import com.daltador.alive.models.ModelFindProfile;

/**
 * Callback that receives the ModelFindProfile a user clicked on.
 */
public interface IControllerProfileBase {
    void onClick(ModelFindProfile profile);
}

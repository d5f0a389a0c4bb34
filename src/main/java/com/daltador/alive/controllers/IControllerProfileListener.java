package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.models.IModelProfile;

/**
 * Callbacks for interactions with a profile item: click, play, chat and long click. Each receives
 * the IModelProfile, and long click also receives the pressed view.
 */
public interface IControllerProfileListener {

    void onClick(IModelProfile profile);

    void onPlayClicked(IModelProfile profile);

    void onChatClicked(IModelProfile profile);

    void onLongClick(IModelProfile profile, View v);

}

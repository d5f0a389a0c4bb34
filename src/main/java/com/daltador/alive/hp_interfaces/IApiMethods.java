/*
 * Groups API path sets by area. HPAccountRequestContext implements it by delegating each getter to
 * an ApiMethods built from the account's endpoint.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.help_classes.IApiMethodsTravel;

public interface IApiMethods {
    IApiMethodsTravel apiTravel();

    IApiMethodsAccount apiAccount();

    IApiMethodsProfile apiProfile();

    IApiMethodsPortal apiPortal();

    IApiMethodsFiles apiFiles();

    IApiMethodsSession apiSession();

    IApiMethodsChat apiChat();

    IApiMethodsMoments apiMoments();

    IApiMethodsPayment apiPayment();

    IApiMethodsReferral apiReferral();

    IApiMethodsRewards apiRewards();

    IApiMethodsBlock apiBlock();
}

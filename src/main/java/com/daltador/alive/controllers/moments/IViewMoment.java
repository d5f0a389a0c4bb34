/*
 * Callbacks for mention taps, like changes and translation changes.
 */
package com.daltador.alive.controllers.moments;

public interface IViewMoment extends IViewMomentUser {
    void onMentionClick(String user);

    void onLikesChanged();

    void onTranslationChanged();
}

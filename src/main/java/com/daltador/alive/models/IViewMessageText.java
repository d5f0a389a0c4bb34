/*
 * Text message view callbacks for a received translation and a system link click passed as a
 * string.
 */
package com.daltador.alive.models;

public interface IViewMessageText extends IViewMessage {
    void onTranslationChanged(CharSequence translation);

    void onSystemLinkClicked(String sub);
}

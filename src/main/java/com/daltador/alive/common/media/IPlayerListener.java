/*
 * Callbacks telling whether a player tried to prepare and which file it opened.
 */
package com.daltador.alive.common.media;

public interface IPlayerListener {
    void prepareIsTryed(IPlayer player, boolean isTriedPrepare);
    void openedFile(String filePath, IPlayer player);
}

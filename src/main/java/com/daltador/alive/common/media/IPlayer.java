/*
 * Commands for one player: open a file, optionally looping, control playback and volume, query
 * state and duration, then reset or dispose it.
 */
package com.daltador.alive.common.media;

public interface IPlayer {
    void setProgressListener(IProgressListener progressListener);
    void setListener(IPlayerListener listener);
    EPlayerState getState();
    EPlayerType getType();
    void cmdStop();
    void dispose();
    void cmdVolume(int volume);
    void cmdOpenFile(String fileName, boolean looping);
    String cmdGetCurrentFile();
    void cmdPosition(int position);
    int cmdDuration();
    void cmdPlay();
    void cmdPause();
    void cmdReset();
    int cmdDuration(String filePath);
}

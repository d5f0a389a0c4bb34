/*
 * Host callbacks for the recorder: result delivery, button clicks, header text.
 */
package com.daltador.alive.ui.view.recording_audio;

public interface IRecordAudio {
    void onComplete(String voice, int duration);
    void onClickBack();
    void onClickRecordPhrase();
    String getHeader();
}

/*
 * Plays, locates and stops the output file of a voice recording.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.media.MediaServerV2;

public interface IVoiceRecordOutContext {
    void play(MediaServerV2.IMediaServerListener callback);

    String getOutputFile();

    void stop();
}

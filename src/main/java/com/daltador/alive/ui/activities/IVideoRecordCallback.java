/*
 * Callback for choosing between the preview and video-recording steps, each taking arguments.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

public interface IVideoRecordCallback {

    void selectPreview(final Bundle _args);
    void selectVideoRecord(final Bundle _args);
}

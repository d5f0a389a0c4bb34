/*
 * Audio listener for a vocabulary view that can also be expanded or collapsed.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.media.IAudioListener;

public interface IViewVocab extends IAudioListener {

    void expand(boolean isExpand);

}

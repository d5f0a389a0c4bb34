/*
 * Tracks the state of the asset attached to one MessageModel. The state starts NORMAL for complete
 * messages and NONE for partial ones, and getState derives it again from the message on each call
 * until it reaches NORMAL, after which it no longer changes.
 */
package com.daltador.alive.models;

import com.daltador.alive.servers.chat.MessageDecoratorModel;
import com.daltador.alive.servers.chat.MessageModel;

import java.util.concurrent.TimeUnit;

public class ModelAsset {
    /**
     * One minute in milliseconds: how long a partial message without a file decorator stays in its
     * waiting state.
     */
    public final static long TIME_OUT = 1 * 60 * 1000;
    private EAssetState _state;
    private MessageModel _message;

    ModelAsset(MessageModel item) {
        _message = item;
        _state = item.isPartial() ? EAssetState.NONE : EAssetState.NORMAL;
    }

    /**
     * A failed upload gives BROKEN for incoming messages, REPEAT for outgoing ones that already
     * have a positive message id, and NONE otherwise.
     */
    public EAssetState getState() {
        if (_state == EAssetState.NORMAL) {
            return _state;
        }

        if (!_message.isPartial()) {
            _state = EAssetState.NORMAL;
        } else if (_message.isFailedUpload()) {
            if (_message.isIncoming()) {
                _state = EAssetState.BROKEN;
            } else if (_message.getMessageId() > 0) {
                _state = EAssetState.REPEAT;
            } else {
                _state = EAssetState.NONE;
            }
        } else {
            MessageDecoratorModel fileDecorator = _message.getFirstDecorator(8);

            // Age is System.nanoTime() minus the data timestamp, converted to milliseconds, so the
            // timestamp has to come from nanoTime; for example, at 30 s an own message gives NONE
            // and another user's gives PROCESSING, while from 60 s on without a decorator both
            // give NONE.
            if ((fileDecorator == null) && TimeUnit.MILLISECONDS.convert(System.nanoTime() - _message.getData(false).getTimestamp(), TimeUnit.NANOSECONDS) < TIME_OUT) {
                if (_message.isOwn()) {
                    _state = EAssetState.NONE;
                } else {
                    _state = EAssetState.PROCESSING;
                }
            } else {
                if (fileDecorator != null) {
                    _state = EAssetState.NORMAL;
                } else {
                    _state = EAssetState.NONE;
                }
            }
        }

        return _state;
    }
}

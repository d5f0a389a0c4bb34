/*
 * Chat room model for normal chats. It adds sendActivity overloads for each kind of input (text,
 * phrasebook, translation, sticker, audio and raw data). It also covers wallet activation and
 * update messages, calls checked by direction type, and sending or sharing images and video.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.chat_input.SendDataRaw;
import com.daltador.alive.help_classes.chat_input.SendDataSticker;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.chat_input.SendDataTranslation;
import com.daltador.alive.ui.view_controller.input_methods.IChatInputContext;
import com.daltador.alive.ui.view_controller.input_methods.InputChatContext;

import java.io.File;
import java.util.List;

public interface IChatRoomNormalModel extends IChatRoomModel, IChatRoomModelRaw {
    void sendActivity(final SendDataText sendData);

    void sendActivity(final SendDataPhrasebook data);

    void sendActivity(final SendDataTranslation dataTranslation);

    void sendActivity(final SendDataSticker data);

    void sendActivity(final SendDataAudio data);

    void sendActivity(final SendDataRaw data);

    boolean hasActivateWallet();

    boolean hasUpdateToSupportWallet();

    boolean isShowStickersSuggestions();

    void sendActivateWallet();

    void sendUpdateToSupportWallet();

    /**
     * Takes the same direction type as tryCall, so support can be checked before a call is
     * attempted.
     */
    boolean isCallSupported(final int callDirectionType);

    void tryCall(final int userId, final int callDirectionType);

    void sendImages(final List<File> listFiles);

    /**
     * Narrows the return type from IChatInputContext to InputChatContext, so callers holding this
     * type get the concrete context without a cast.
     */
    @Override
    InputChatContext inputContext();

    void shareImage(String uri);

    void sendVideo(List<File> listFiles);

    void shareImages(List<String> imageUrls);

    /**
     * Static helper that returns the model's own input context, typed as the wider
     * IChatInputContext.
     */
    static IChatInputContext defaultInputContext(IChatRoomNormalModel model) {
        return model.inputContext();
    }
}

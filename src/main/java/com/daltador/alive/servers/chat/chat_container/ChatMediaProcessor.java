/*
 * Renames outgoing image, video, audio and phrasebook attachments into the chat's media folder
 * before a message is built from them. Each prepare overload asks MediaStorageHelper for a name
 * part from the chat id, the account id and a kind number. It then appends a suffix from the
 * remote-config media settings where one applies, plus a fixed extension, and hands the new File
 * to the send data's rename. The chat given to the constructor supplies the ids and the target
 * folder on every call, so names and folder follow its current environment.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataImage;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.chat_input.SendDataVideo;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.chat.IChatRoomModel;

import java.io.File;

public class ChatMediaProcessor {

    private final static String JPG = ".jpg";
    private final static String MP4 = ".mp4";
    private final static String M4A = ".m4a";

    private final IChatRoomModel _chat;

    ChatMediaProcessor(IChatRoomModel chat) {
        _chat = chat;
    }

    private IChatRoomModel getChat() {
        return _chat;
    }

    private String getChatId() {
        return getChat().getChatId();
    }

    private String getAccountID() {
        return getChat().getEnvironment().getAccountID();
    }


    public void prepare(final SendDataImage sendData) {
        // The main image and its thumbnail share this one name part and differ only by their
        // settings suffixes, so the two files stay paired by name.
        String fileNamePart = MediaStorageHelper.INSTANCE.generateChatFilesName(getChatId(), getAccountID(), 1);
        IImageSettings mediaSettingsImage = getImageSettings();
        File folderChatMedia = getTargetDir();
        sendData.rename(new File(folderChatMedia, fileNamePart + mediaSettingsImage.getFileSuffix() + JPG));
        if (sendData.getThumbnail() != null) {
            sendData.renameThumb(new File(folderChatMedia, fileNamePart + mediaSettingsImage.getThumbSmallSettings().getFileSuffix() + JPG));
        }
    }

    private IImageSettings getImageSettings() {
        return AppServices.getRemoteConfigService().getChatSettings().getMediaSettings().getImage();
    }


    public void prepare(final SendDataVideo sendData) {
        IVideoSettings mediaSettingsVideo = getVideoSettings();
        File folderChatMedia = getTargetDir();
        // Unlike images, the video file and its thumbnail get separately generated name parts,
        // with kinds 4 and 1, so the thumbnail name is not the video name plus a suffix.
        sendData.rename(new File(folderChatMedia, MediaStorageHelper.INSTANCE.generateChatFilesName(getChatId(), getAccountID(), 4) + MP4));
        if (sendData.getThumbnail() != null) {
            sendData.renameThumb(new File(folderChatMedia, MediaStorageHelper.INSTANCE.generateChatFilesName(getChatId(), getAccountID(), 1) + mediaSettingsVideo.getThumbSmallSettings().getFileSuffix() + JPG));
        }
    }

    private IVideoSettings getVideoSettings() {
        return AppServices.getRemoteConfigService().getChatSettings().getMediaSettings().getVideo();
    }

    public void prepare(final SendDataPhrasebook audioData) {
        prepare(audioData, 3);
    }

    public void prepare(final SendDataAudio audioData) {
        prepare(audioData, 2);
    }

    /**
     * Phrasebook data reaches this method through the audio path with kind 3, and plain audio with
     * kind 2. A null item, or one without a file, is left untouched.
     */
    private void prepare(final SendDataAudio audioData, final int chatMedia) {
        if (audioData != null && audioData.getFile() != null) {
            File folderChatMedia = getTargetDir();
            audioData.rename(new File(folderChatMedia, MediaStorageHelper.INSTANCE.generateChatFilesName(getChatId(), getAccountID(), chatMedia) + M4A));
        }
    }

    private File getTargetDir() {
        return getChat().getEnvironment().getPathProvider().getChatMediaFolder();
    }
}

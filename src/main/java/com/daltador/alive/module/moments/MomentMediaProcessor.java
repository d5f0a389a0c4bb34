/*
 * Renames outgoing media files and their thumbnails into the account's user-media directory before
 * upload. Each prepare overload asks MediaStorageHelper for a fresh name built from the account ID
 * and a numeric code. Where one applies, it adds a suffix from the remote-config media settings,
 * then a fixed extension, and hands the new File to the send data's rename methods. Settings and
 * the target directory are looked up again on every call, so a change in remote config or the path
 * provider takes effect on the next prepare.
 */
package com.daltador.alive.module.moments;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataImage;
import com.daltador.alive.help_classes.chat_input.SendDataVideo;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.servers.AppServices;

import java.io.File;

public class MomentMediaProcessor {

    private static final String MP4 = ".mp4";
    private static final String M4A = ".m4a";
    private static final String JPG = ".jpg";

    private final IHPAccountEnvironment _environment;

    MomentMediaProcessor(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private String getAccountID() {
        return this.getEnvironment().getAccountID();
    }

    /**
     * Rename file and thumbnail correctly
     */
    public void prepare(SendDataImage sendData) {
        String newName = MediaStorageHelper.INSTANCE.generateUserMediaName(getAccountID(), 1);

        IImageSettings settings = getImageSettings();
        File targetDir = getTargetDir();

        // The main file and its thumbnail share one base name and differ only by the settings
        // suffix: base N with suffixes A and B gives N+A+".jpg" and N+B+".jpg".
        File fileNew = new File(targetDir, newName + settings.getFileSuffix() + JPG);
        sendData.rename(fileNew);
        if (sendData.getThumbnail() != null) {
            fileNew = new File(targetDir, newName + settings.getThumbSmallSettings().getFileSuffix() + JPG);
            sendData.renameThumb(fileNew);
        }
    }

    private IImageSettings getImageSettings() {
        return AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getImage();
    }

    /**
     * The video and its thumbnail get two separately generated names, with codes 4 and 1. Unlike
     * images, they share no base name.
     */
    public void prepare(SendDataVideo sendData) {
        IVideoSettings videoSettings = getVideoSettings();
        File targetDir = getTargetDir();

        //new file name
        File fileNew = new File(targetDir, MediaStorageHelper.INSTANCE.generateUserMediaName(getAccountID(), 4) + MP4);
        sendData.rename(fileNew);
        if (sendData.getThumbnail() != null) {
            String newName = MediaStorageHelper.INSTANCE.generateUserMediaName(getAccountID(), 1);
            fileNew = new File(targetDir, newName + videoSettings.getThumbSmallSettings().getFileSuffix() + JPG);
            sendData.renameThumb(fileNew);
        }
    }

    private IVideoSettings getVideoSettings() {
        return AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getVideo();
    }

    public void prepare(SendDataAudio sendData) {
        prepare(sendData, 2);
    }

    /**
     * Package-private so MomentServiceImplementation can pass its own code, 3 for phrases. When
     * sendData or its file is null this does nothing and the file keeps its current name.
     */
    void prepare(SendDataAudio sendData, int type) {
        if (sendData != null && sendData.getFile() != null) {
            File fileNew = new File(getTargetDir(), MediaStorageHelper.INSTANCE.generateUserMediaName(getAccountID(), type) + M4A);
            sendData.rename(fileNew);
        }
    }

    private File getTargetDir() {
        return getEnvironment().getPathProvider().getUserMedia();
    }
}

/*
 * Turns picked media into moment post entries for one account, queues their files for upload and
 * reports the entries to a callback. Images and videos are first built into entries from the
 * files. Each entry's URLs are then wrapped in a RemoteFileAtom inside a "usermedia"
 * ContainerFileV4 and passed to the account's uploader service. Audio and phrases are first
 * renamed by MomentMediaProcessor, then uploaded and described. Uploads are only started here, not
 * awaited, so every callback fires right after its files are handed over. The InputMomentsContext
 * and the media processor are created once per instance and share its account environment.
 */
package com.daltador.alive.module.moments;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.moments.ImageEntryBuilder;
import com.daltador.alive.controllers.moments.VideoEntryBuilder;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;
import com.daltador.alive.ui.view_controller.input_methods.InputMomentsContext;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

class MomentServiceImplementation {

    private final IHPAccountEnvironment _environment;
    private final InputMomentsContext _inputContext;
    private final MomentMediaProcessor _mediaProcessor;

    MomentServiceImplementation(IHPAccountEnvironment environment) {
        this._environment = environment;
        this._inputContext = new InputMomentsContext(environment);
        this._mediaProcessor = new MomentMediaProcessor(environment);
    }

    public void sendImages(List<File> imageFiles, IMomentMediaCallBack callBack) {
        // Files that are null, missing or fail to build give no entry: map skips null files and
        // drops null results, so the loop below sees none.
        List<JEMomentPostDataImage> entries = Functions.map(imageFiles, this::createImage);
        for (JEMomentPostDataImage image : entries) {
            // Full and thumbnail URLs are taken from the built entry rather than from the input
            // File.
            RemoteFileAtom remoteFileData = new RemoteFileAtom()
                    .setFullUrl(image.getFullImage())
                    .setThumbUrl(image.getSmallImage())
                    .setFileType(1);

            ContainerFileV4 containerFileData = new ContainerFileV4(remoteFileData, "usermedia");
            this.uploadFile(containerFileData);
        }
        // The callback gets the entries as soon as their uploads are queued; upload success or
        // failure is not reported through it.
        callBack.sentImages(entries);
    }

    public void sendVideo(List<File> videoFiles, IMomentMediaCallBack callback) {
        // Same flow as sendImages, with the entry's video and thumbnail URLs and file type 4.
        List<JEMomentPostDataVideo> videos = Functions.map(videoFiles, this::createVideo);
        for (JEMomentPostDataVideo video : videos) {
            RemoteFileAtom remoteFileData = new RemoteFileAtom()
                    .setFullUrl(video.getFileVideoUrl())
                    .setThumbUrl(video.getFileThumbUrl())
                    .setFileType(4);

            ContainerFileV4 containerFileData = new ContainerFileV4(remoteFileData, "usermedia");
            containerFileData.setRemoteFileData(remoteFileData);
            this.uploadFile(containerFileData);
        }
        callback.sentVideo(videos);
    }

    public void sendAudio(SendDataAudio sendData, IMomentMediaCallBack callback) {
        // Renaming must come first: the path, name and URL read below then describe the renamed
        // file, so the uploaded file and the entry's URL agree.
        this._mediaProcessor.prepare(sendData);
        RemoteFileAtom remoteFileData = new RemoteFileAtom()
                .setFullUrl(sendData.getFilePath())
                .setDuration(sendData.getDuration())
                .setName(sendData.getFile().getName())
                .setFileType(2);

        ContainerFileV4 containerFileData = new ContainerFileV4(remoteFileData, "usermedia");
        containerFileData.setRemoteFileData(remoteFileData);
        this.uploadFile(containerFileData);

        // The entry points at the renamed file's absolute path and carries the same duration as
        // the uploaded atom.
        JEMomentPostAudio entry = JEMomentPostAudio.create();
        entry.setDuration(sendData.getDuration());
        entry.setFileUrl(sendData.getFile().getAbsolutePath());
        callback.sentAudio(entry);
    }

    public void sendPhrase(JSONObject json, SendDataAudio sendData, IMomentMediaCallBack callback) {
        // Code 3 instead of the default 2 gives phrase recordings their own generated name. The
        // same code is used as the file type below.
        this._mediaProcessor.prepare(sendData, 3);
        RemoteFileAtom remoteFileData = new RemoteFileAtom()
                .setFullUrl(sendData.getFile().getAbsolutePath())
                .setDuration(sendData.getDuration())
                .setName(sendData.getFile().getName())
                .setFileType(3);

        ContainerFileV4 containerFileData = new ContainerFileV4(remoteFileData, "usermedia");
        containerFileData.setRemoteFileData(remoteFileData);
        this.uploadFile(containerFileData);

        // The phrase entry starts from the caller's JSON, and only its file URL is set here, to
        // the renamed file's path.
        JEMomentPostPhrase entry = new JEMomentPostPhrase(json);
        entry.setFileUrl(sendData.getFile().getAbsolutePath());
        callback.sentPhrase(entry);
    }

    /**
     * Goes through the account's moments environment on each call, so the uploader service is
     * whichever one that environment currently returns.
     */
    private void uploadFile(ContainerFileV4 fileData) {
        getEnvironment().getMomentsEnvironment().getUploaderService().uploadFile(fileData);
    }

    /**
     * Returns null for a null or missing file and for any exception from the builder, which is
     * logged. The caller then gets no entry for that file.
     */
    private JEMomentPostDataImage createImage(File file) {
        if (file != null && file.exists()) {
            try {
                return new ImageEntryBuilder().build(getEnvironment(), file, this.getImageSettings());
            } catch (Exception e) {
                LogWriter.e(e);
                return null;
            }
        }

        return null;
    }

    /**
     * Same handling as createImage, but built with the video settings.
     */
    private JEMomentPostDataVideo createVideo(File file) {
        if (file != null && file.exists()) {
            try {
                return new VideoEntryBuilder().build(getEnvironment(), file, this.getVideoSettings());
            } catch (Exception e) {
                LogWriter.e(e);
                return null;
            }
        }

        return null;
    }

    /**
     * Read fresh from remote config each time an entry is built.
     */
    private IVideoSettings getVideoSettings() {
        return AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getVideo();
    }

    private IImageSettings getImageSettings() {
        return AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getImage();
    }

    private IHPAccountEnvironment getEnvironment() {
        return this._environment;
    }

    /**
     * Always the same context object for this instance, created in the constructor.
     */
    public InputMomentsContext getInputContext() {
        return this._inputContext;
    }
}

/*
 * Routes media picked by the user or recorded into moment uploads through MomentsService and
 * passes each upload result back to the host through IControllerMomentPictureCallback. Photos and
 * videos go through a ChooseImageHelper that is created on first use from the host's fragment.
 * Gallery images, audio and phrases go straight to the service. Every service call shares one
 * IMomentMediaCallBack, which hands each result type to the matching onResult method of the host.
 */
package com.daltador.alive.controllers.moments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.FileUtil;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityImageManager;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.module.moments.IMomentMediaCallBack;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ControllerEditMomentFiles {
    private IControllerMomentPictureCallback _callback;
    private ChooseImageHelper _chooseImageHelper;

    /**
     * One relay for all uploads: each result type goes to the matching host method.
     */
    private final IMomentMediaCallBack callback = new IMomentMediaCallBack() {
        @Override
        public void sentImages(List<JEMomentPostDataImage> post) {
            getCallback().onResultImages(post);
        }

        @Override
        public void sentVideo(List<JEMomentPostDataVideo> post) {
            getCallback().onResultVideo(post);
        }

        @Override
        public void sentAudio(JEMomentPostAudio post) {
            getCallback().onResultAudio(post);
        }

        @Override
        public void sentPhrase(JEMomentPostPhrase post) {
            getCallback().onResultPhrase(post);
        }
    };

    /**
     * The host supplies the environment and fragment and receives every result.
     */
    public ControllerEditMomentFiles(IControllerMomentPictureCallback callback) {
        _callback = callback;
    }

    public interface IControllerMomentPictureCallback {
        IHPAccountEnvironment getEnvironment();

        Fragment getFragment();

        void onResultImages(List<JEMomentPostDataImage> post);

        void onResultVideo(List<JEMomentPostDataVideo> post);

        void onResultAudio(JEMomentPostAudio post);

        void onResultPhrase(JEMomentPostPhrase post);

        void progress(boolean isInProgress);
    }

    /**
     * Created on first use because it needs the host's fragment. Temporary files are named by the
     * account environment, and completed picks start an upload, one file at a time.
     */
    private ChooseImageHelper getChooseImageHelper() {
        if (_chooseImageHelper == null) {
            ChooseImageHelper.PathManager _pathManager = new ChooseImageHelper.PathManager() {
                @Override
                public String generateFileName() {
                    return getEnvironment().generateFileName();
                }

                @Override
                public File getDir() {
                    return getEnvironment().getPathProvider().getTemp();
                }
            };
            _chooseImageHelper = new ChooseImageHelper(getCallback().getFragment(), _pathManager,
                    new ChooseImageHelper.ChooseImageHelperListener() {
                        @Override
                        public void onVideoSelected(boolean isComplete, File fileVideo, boolean isOriginal) {
                            // Incomplete selections are ignored; only a finished capture is
                            // uploaded.
                            if (isComplete)
                                postVideo(fileVideo);
                        }

                        @Override
                        public void onImageSelected(boolean isComplete, File fileImage, boolean isOriginal) {
                            if (isComplete) {
                                postImage(fileImage);
                            }
                        }
                    })
                    .setTargetDirectory(PathHelper.getTempDirPath());
        }
        return _chooseImageHelper;
    }

    private IControllerMomentPictureCallback getCallback() {
        return _callback;
    }

    private IHPAccountEnvironment getEnvironment() {
        return getCallback().getEnvironment();
    }

    //--------------------------- Controller methods ---------------------------------------
    public void choosePhotoVideo() {
        // The result arrives in the host's activity result, which must be passed to sendPhotoVideo
        // for the upload to start.
        getChooseImageHelper().startTakePhotoVideo(1);
    }

    /**
     * A missing result intent, as when the picker is cancelled, sends nothing.
     */
    public void sendImagesFromGallery(Intent data) {
        if (data == null)
            return;

        // The chosen images come as JSON in the "Tag" extra and are turned into files before
        // upload.
        DataActivityImageManager imagesDataContainer = DataActivityImageManager.fromJSON(data.getStringExtra("Tag"));
        List<File> files = FileUtil.toFiles(imagesDataContainer.getImages());
        postImages(files);
    }

    /**
     * Lets the helper handle the activity result, which leads to its selection listener and then
     * postImage or postVideo.
     */
    public void sendPhotoVideo(int requestCode, int resultCode, Intent data) {
        getChooseImageHelper().onActivityResult(requestCode, resultCode, data);
    }

    public void sendAudio(SendDataAudio audio) {
        MomentsService.sendAudio(getEnvironment(), audio, callback);
    }

    public void sendPhrase(JSONObject params, SendDataAudio translated) {
        MomentsService.sendPhrases(getEnvironment(), params, translated, callback);
    }

    /**
     * Wraps the single file in a list so one- and many-file uploads use the same service call.
     */
    private void postImage(final File fileImage) {
        postImages(Functions.toArrayList(fileImage));
    }

    private void postVideo(final File fileImage) {
        postVideo(Functions.toArrayList(fileImage));
    }

    public void postImages(final List<File> files) {
        MomentsService.sendImages(getEnvironment(), files, callback);
    }

    private void postVideo(final List<File> files) {
        MomentsService.sendVideo(getEnvironment(), files, callback);
    }
}

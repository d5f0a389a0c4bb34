/*
 * Lets a fragment pick images or a video and uploads what was picked to Aliyun OSS through
 * AliOssUtils, reporting to listeners supplied by the caller. A Config, made through
 * Config.builder(), supplies the fragment, the account environment and the type, and
 * getChooseHelper builds one ChooseImageHelper whose callback handles every pick. Images are
 * uploaded straight from that callback. A picked video is copied into the user's media folder,
 * measured, given a thumbnail, possibly re-encoded and uploaded on an io thread inside an Rx chain
 * held in a CompositeDisposable. Callers forward onActivityResult to the helper and call release
 * to dispose a running upload.
 */
package com.daltador.alive.controllers.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_live.IUploadListener;
import com.daltador.alive.utils.AliOssUtils;
import com.hw.videoprocessor.VideoProcessor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 说明：上传阿里云
 */
public class ControllerAliyunFiles {
    /**
     * The only type value getChooseHelper recognises; any other type yields no helper.
     */
    public static final int IMAGE = 1;
    private static final String VideoExtension = ".mp4";
    private static final String ThumbExtension = ".jpg";

    /**
     * Built on the first getChooseImageHelper call and reused after that, so the callbacks always
     * see the config and listeners given to the constructor.
     */
    private ChooseImageHelper _chooseImageHelper;

    private Config _config;
    private IChooseUploadListener _listener;
    /**
     * Holds each video upload chain so that release can dispose it.
     */
    private CompositeDisposable _compositeDisposable;
    /**
     * Stays null with the two-argument constructor; every video callback checks it, so picked
     * videos then get no progress or result reports.
     */
    private IChooseVideoUploadListener _videoUploadListener;

    /**
     * Image-only setup; a picked video still runs its pipeline, but nothing is told about the
     * outcome.
     */
    public ControllerAliyunFiles(Config config, IChooseUploadListener listener) {
        _config = config;
        _listener = listener;

        _compositeDisposable = new CompositeDisposable();
    }

    public ControllerAliyunFiles(Config config, IChooseUploadListener listener, IChooseVideoUploadListener videoUploadListener) {
        this(config, listener);
        _videoUploadListener = videoUploadListener;
    }

    /**
     * Returns null unless the config type is IMAGE; DefaultBuilder leaves the type at 0, so
     * type(IMAGE) must be set for a helper to exist.
     */
    public ChooseImageHelper getChooseHelper() {
        switch (_config.type()) {
            case IMAGE:
                return getChooseImageHelper();
        }
        return null;
    }

    /**
     * Lazily creates the helper and wires its callbacks to the image and video upload paths below.
     */
    private ChooseImageHelper getChooseImageHelper() {
        if (_chooseImageHelper == null) {
            // Picked files get names from the account environment and are written to the shared
            // temp directory.
            ChooseImageHelper.PathManager pathManager = new ChooseImageHelper.PathManager() {
                @Override
                public String generateFileName() {
                    return _config.environment().generateFileName();
                }

                @Override
                public File getDir() {
                    return new File(PathHelper.getTempDirPath());
                }
            };

            _chooseImageHelper = new ChooseImageHelper(_config.fragment(), pathManager, new ChooseImageHelper.ChooseImageHelperListener() {
                @Override
                protected void onImagesSelected(boolean isComplete, List<File> files, boolean requireToSave) {
                    // Ignores partial or empty results; null or missing files inside the list are
                    // skipped one by one.
                    if (isComplete && files != null && !files.isEmpty()) {
                        for (File file : files) {
                            if (file != null && file.exists()) {

                                // A current-millis prefix keeps uploads of files with the same
                                // name apart, giving for example "<millis>_photo.jpg".
                                String filename = System.currentTimeMillis() + "_" + file.getName();
                                LogUtils.d("AliFile", "filename:" + filename);
                                if (_listener != null) {
                                    // The listener sees the name with an "app-" prefix, while the
                                    // upload itself uses the unprefixed name.
                                    _listener.chooseSuccess(file, "app-" + filename);
                                    AliOssUtils.postAliyun(file, filename, _listener);

                                }


                            }
                        }
                    }
                }

                @Override
                public void onImageSelected(boolean isComplete, File imageFile, boolean requireToSave) {
                    // Single-image path; unlike the list path, the upload below runs even when
                    // _listener is null.
                    if (isComplete && imageFile != null && imageFile.exists()) {
                        String filename = System.currentTimeMillis() + "_" + imageFile.getName();
                        LogUtils.d("AliFile", "filename:" + filename);
                        if (_listener != null) {
                            _listener.chooseSuccess(imageFile, "app-" + filename);

                        }
                        // 上传
                        AliOssUtils.postAliyun(imageFile, filename, _listener);

                    }

                }

                @Override
                public void onVideoSelected(boolean isComplete, File file, boolean requireToSave) {
                    // An incomplete pick goes straight to uploadError("") in the else branch.
                    if (isComplete) {
                        // The map step does blocking copying, decoding and uploads, and the
                        // subscribeOn(Schedulers.io()) nearest the source makes it run on an io
                        // thread.
                        _compositeDisposable.add(Flowable.just(file)
                                .subscribeOn(Schedulers.io())
                                .map(new Function<File, VideoDetailInfo>() {
                                    @Override
                                    public VideoDetailInfo apply(File file) {
                                        Bitmap bitmap = null;
                                        try {
                                            LogUtils.d("threadname","threadmap:"+ Thread.currentThread().getName());
                                            // The video and thumbnail names are generated
                                            // separately, so the two files never share a path.
                                            File userMedia = _config.environment().getPathProvider().getUserMedia();
                                            File output = new File(userMedia, MediaStorageHelper.INSTANCE.generateUserMediaName(_config.environment().getAccountID(), 4) + VideoExtension);
                                            File thumb = new File(userMedia, MediaStorageHelper.INSTANCE.generateUserMediaName(_config.environment().getAccountID(), 1) + ThumbExtension);

                                            // Working on a copy in user media leaves the picked
                                            // file untouched; the metadata, thumbnail and upload
                                            // below all read the copy.
                                            FileUtils.copyFile(file, output);
                                            VideoDetailInfo pushUserMomentInfo = new VideoDetailInfo();
                                            pushUserMomentInfo.setVideo_size((int) output.length());
                                            // One retriever serves width, height, rotation,
                                            // bitrate, duration and the thumbnail frame.
                                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                            mmr.setDataSource(output.getPath());

                                            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                            String bitRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

                                            // A missing bitrate is kept as 0, and re-encoding is
                                            // then skipped.
                                            int Bitrate=TextUtils.isEmpty(bitRate) ? 0 : Integer.parseInt(bitRate);
                                            LogUtils.d("VideoInfo","width:"+width+"height:"+height+"orientation:"+rotation);
                                            // Dimensions are stored only when all three values
                                            // exist; otherwise width and height stay unset.
                                            if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)&& !TextUtils.isEmpty(rotation)) {
                                                // A quarter-turn swaps the axes so the stored size
                                                // is the displayed one, e.g. a 1920x1080 stream with
                                                // rotation 90 is stored as width 1080, height 1920.
                                                if ("90".equals(rotation) || "270".equals(rotation)) {
                                                    pushUserMomentInfo.setVideo_width(Integer.parseInt(height));
                                                    pushUserMomentInfo.setVideo_height(Integer.parseInt(width));
                                                } else {
                                                    pushUserMomentInfo.setVideo_width(Integer.parseInt(width));
                                                    pushUserMomentInfo.setVideo_height(Integer.parseInt(height));
                                                }

                                            }
                                            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                            if (!TextUtils.isEmpty(duration)) {
                                                int video_during = Integer.parseInt(duration);
                                                // The limit is the configured moment length plus one
                                                // second, in milliseconds: with a setting of 15 the
                                                // limit is 16000, so 15800 passes and 16500 is
                                                // rejected. With no video listener the check is
                                                // skipped and long videos go on.
                                                if (video_during> (ShareSettingHelper.getInstance().getMomentDuring() + 1) * 1000 && _videoUploadListener != null) {
                                                    _videoUploadListener.chooseError(1);//视频超过时长
                                                    // chooseError runs here on the io thread, and the
                                                    // empty result then makes the subscriber rebuild OSS
                                                    // and report uploadError as well.
                                                    return new VideoDetailInfo();
                                                }else {
                                                    pushUserMomentInfo.setVideo_during(video_during);
                                                }

                                            }

                                            // The thumbnail is a frame at the retriever's default
                                            // time, saved as JPEG at quality 95 and uploaded
                                            // first; its returned string becomes the video image.
                                            bitmap = mmr.getFrameAtTime();
                                            if (bitmap != null) {
                                                ImageHelper.compressJPG(thumb, bitmap, 95);
                                                bitmap.recycle();
                                                String vidioImage = AliOssUtils.postAliyun(thumb);
                                                pushUserMomentInfo.setVideo_image(vidioImage);
                                            }
                                            // Files over 10 MiB (10485760 bytes) with a known bitrate
                                            // are re-encoded at a third of the source bitrate before
                                            // upload; e.g. a
                                            // 6 Mbps source becomes 2 Mbps. The size was stored as
                                            // an int cast of the length, so files past about 2 GiB
                                            // wrap to a negative value and skip this branch.
                                            if (pushUserMomentInfo.getVideo_size()>10*1024*1024 && Bitrate > 0) {
                                                // The re-encode writes to a newly generated name, so
                                                // the unreduced copy stays in user media next to it.
                                                String outputPath=userMedia.getPath()+File.separator+MediaStorageHelper.INSTANCE.generateUserMediaName(_config.environment().getAccountID(), 4) + VideoExtension;
                                                // The processor needs a Context taken from the
                                                // config's fragment.
                                                VideoProcessor.processor(_config.fragment().getContext())
                                                        .input(output.getPath())
                                                        .output(outputPath)
                                                        .bitrate(Bitrate/3)
                                                        .process();
                                                // Either branch stores the string returned by
                                                // postAliyun as the video URL, and that URL is what
                                                // the subscriber checks to decide success.
                                                String ossUrl = AliOssUtils.postAliyun(new File(outputPath));
                                                pushUserMomentInfo.setVideo_url(ossUrl);
                                            }else {
                                                String ossUrl = AliOssUtils.postAliyun(output);
                                                pushUserMomentInfo.setVideo_url(ossUrl);
                                            }


                                            // The retriever is released only on this success path.
                                            mmr.release();
                                            return pushUserMomentInfo;
                                        } catch (Exception e) {
                                            // Any failure becomes an empty info, which the
                                            // subscriber treats as an upload error; the throwable
                                            // branch is therefore left for errors outside this
                                            // try.
                                            return new VideoDetailInfo();
                                        } finally {
                                            if (bitmap != null)
                                                bitmap.recycle();
                                        }
                                    }

                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(subscription -> {
                                    // The progress indicator is shown when the chain is
                                    // subscribed, before the io work starts.
                                    LogUtils.d("threadname","threadonSubscribe:"+ Thread.currentThread().getName());
                                    if (_videoUploadListener != null) {
                                        _videoUploadListener.showProgress();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> {
                                    // doFinally runs on success, error or disposal, so the
                                    // progress indicator is hidden in each case.
                                    if (_videoUploadListener != null) {
                                        _videoUploadListener.hideProgress();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(videoDetailInfo -> {
                                    // An empty video URL covers a rejected duration, a caught
                                    // exception and an upload that returned nothing; each of these
                                    // rebuilds the OSS client and reports uploadError("").
                                    if (_videoUploadListener != null) {
                                        if (!TextUtils.isEmpty(videoDetailInfo.getVideo_url())) {
                                            _videoUploadListener.uploadSuccess(videoDetailInfo);
                                        } else {
                                            AliOssUtils.rebuildOSS();
                                            _videoUploadListener.uploadError("");
                                        }
                                    }
                                }, throwable -> {
                                    // The error is reported to the listener first and then logged.
                                    if (_videoUploadListener != null) {
                                        _videoUploadListener.uploadError("");
                                    }
                                    LogWriter.e(throwable);
                                }));
                    } else {
                        // An incomplete video pick is reported as an upload error with an empty
                        // message.
                        if (_videoUploadListener != null) {
                            _videoUploadListener.uploadError("");
                        }
                    }

                }
            }).isCropAfterChoice(true).setTargetDirectory(PathHelper.getTempDirPath());
        }
        // The chained isCropAfterChoice and setTargetDirectory calls return the helper that is
        // stored, so cropping and the temp directory apply to every pick.
        return _chooseImageHelper;
    }


    /**
     * clear disposes running uploads, so their results and progress callbacks stop arriving, yet
     * the container can still take new chains later.
     */
    public void release() {
        _compositeDisposable.clear();
    }

    /**
     * Throws if the type is not IMAGE, because getChooseHelper then returns null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Read-only settings behind the controller; instances come from builder(), which returns a
     * DefaultBuilder.
     */
    public static abstract class Config {
        public static Builder builder() {
            return new DefaultBuilder();
        }

        public abstract int type();

        public abstract IHPAccountEnvironment environment();

        public abstract Fragment fragment();

        public abstract Context context();

        /**
         * Stored and returned but not read anywhere in this controller.
         */
        public abstract boolean resize();

        public abstract static class Builder {
            public abstract Builder type(int packageType);

            public abstract Builder environment(IHPAccountEnvironment environment);

            public abstract Builder fragment(Fragment fragment);

            public abstract Builder context(Context context);

            public abstract Builder resize(boolean resize);

            /**
             * Despite its name, this is the build step that turns the collected values into a
             * Config.
             */
            public abstract Config builder();
        }
    }

    /**
     * Plain holder filled by DefaultBuilder; each getter returns its field unchanged.
     */
    static class DefaultConfig extends Config {
        IHPAccountEnvironment environment;
        Fragment fragment;
        Context context;
        int type;
        boolean resize;

        public DefaultConfig(IHPAccountEnvironment environment, Fragment fragment, Context context, boolean resize, int type) {
            this.environment = environment;
            this.fragment = fragment;
            this.context = context;
            this.type = type;
            this.resize = resize;
        }

        @Override
        public int type() {
            return type;
        }

        @Override
        public IHPAccountEnvironment environment() {
            return environment;
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }

        @Override
        public Context context() {
            return context;
        }

        @Override
        public boolean resize() {
            return resize;
        }
    }

    /**
     * Collects the values through chained setters; any value never set stays at its Java default,
     * which is null, 0 or false.
     */
    static final class DefaultBuilder extends Config.Builder {

        /**
         * Resizing is on unless resize(false) is called.
         */
        boolean isResize = true;
        Fragment fragment;
        Context context;
        IHPAccountEnvironment environment;
        int type;

        @Override
        public Config.Builder type(int packageType) {
            this.type = packageType;
            return this;
        }

        @Override
        public Config.Builder environment(IHPAccountEnvironment environment) {
            this.environment = environment;
            return this;
        }

        @Override
        public Config.Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public Config.Builder context(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public Config.Builder resize(boolean resize) {
            isResize = resize;
            return this;
        }

        @Override
        public Config builder() {
            // The constructor takes resize before type, so the arguments here follow that order
            // rather than the order of the fields.
            return new DefaultConfig(environment, fragment, context, isResize, type);
        }
    }

    /**
     * Adds chooseSuccess, which is called before the upload starts, with the picked file and an
     * "app-" prefixed name.
     */
    public interface IChooseUploadListener extends IUploadListener {
        void chooseSuccess(File imageFile, String filename);
    }

    /**
     * Video callbacks: showProgress and hideProgress bracket the Rx chain, and uploadSuccess gets
     * the filled-in info.
     */
    public interface IChooseVideoUploadListener extends IUploadListener {
        void uploadSuccess(VideoDetailInfo info);

        /**
         * Called with 1 when the video is longer than the allowed moment length.
         */
        void chooseError(int status);

        void showProgress();

        void hideProgress();
    }

}

/*
 * Prepares a picked video for sending. It copies the file into the chat media folder under a
 * random name, reads resolution, date, duration and bitrate through MediaMetadataRetriever, hashes
 * the copy with MD5 and writes a JPEG thumbnail frame next to it. The public build passes fixed
 * type, flags, source, angle and creator values to the private overload, which collects everything
 * into a SendDataVideo.
 */
package com.daltador.alive.help_classes.chat_input;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HashSumHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.chat.helpers.ChatTime;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class MessageVideoBuilder {

    private final static String ThumbExtension = ".jpg";
    private final static String VideoExtension = ".mp4";

    @SuppressWarnings("unused")
    public static SendDataVideo build(final IHPAccountEnvironment environment,
                                      final File file) throws Exception {
        return build(environment, file,
                1, 0,
                0, 0,
                2);
    }

    private static IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }

    @SuppressWarnings("SameParameterValue")
    private static SendDataVideo build(final IHPAccountEnvironment environment,
                                       final File file,
                                       final int videoType,
                                       final int flags,
                                       final int videoSource,
                                       final int angle,
                                       final int creator) throws Exception {
        Bitmap thumb = null;
        IImageSettings imageSettings = getRemoteConfigService().getChatSettings().getMediaSettings().getVideo().getThumbSmallSettings();
        try {
            File directory = environment.getPathProvider().getChatMediaFolder();
            String filename = UUID.randomUUID().toString();
            // The video and thumbnail share one random name; the thumbnail adds the configured
            // suffix and a .jpg extension.
            File videoFile = new File(directory, filename + VideoExtension);
            File thumbFile = new File(directory, filename + imageSettings.getFileSuffix() + ThumbExtension);

            // Metadata and hash are read from the copy. A copy failure propagates to the caller
            // before any data object exists.
            FileUtils.copyFile(file, videoFile);

            SendDataVideo sendDataVideo = new SendDataVideo(videoFile, thumbFile);
            sendDataVideo.setCreator(creator);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFile.getPath());

            String photoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String photoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // Resolution is set only when both sides are present. Non-numeric values make parseInt
            // throw, which ends the method.
            if (!TextUtils.isEmpty(photoWidth) && !TextUtils.isEmpty(photoHeight)) {
                sendDataVideo.setVideoResolution(new Size(Integer.parseInt(photoWidth),
                        Integer.parseInt(photoHeight)));
            }
            sendDataVideo.setFlags(flags);

            HashSumHelper hashSumHelper = new HashSumHelper();
            String hashSum = hashSumHelper.md5sum(videoFile);
            sendDataVideo.setVideoHash(hashSum);

            // Date problems are caught and logged, so a bad or missing date only leaves the date
            // unset.
            try {
                String creationDate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                if (!TextUtils.isEmpty(creationDate)) {
                    Date date = DateTimeHelper.stringToDate(creationDate, "yyyy MM dd");
                    if (date != null) {
                        String dateValue = ChatTime.getDate(date);
                        if (!TextUtils.isEmpty(dateValue)) {
                            sendDataVideo.setVideoDate(dateValue);
                        }
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
            sendDataVideo.setVideoSource(videoSource);

            // The length is cast to int, so a file larger than Integer.MAX_VALUE bytes gives a
            // wrapped value.
            sendDataVideo.setVideoBytes((int) videoFile.length());

            // Duration and bitrate follow the same rule as resolution: they are skipped when
            // absent and parsed with parseInt otherwise.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                sendDataVideo.setVideoDuration(Integer.parseInt(duration));
            }

            sendDataVideo.setVideoAngle(angle);

            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!TextUtils.isEmpty(bitrate)) {
                sendDataVideo.setVideoBitrate(Integer.parseInt(bitrate));
            }

            sendDataVideo.setVideoType(videoType);

            // With no time argument the retriever picks a frame on its own. It can return null;
            // then no thumbnail size is set and the thumbnail file is not written, although its
            // path is already in the data object.
            thumb = retriever.getFrameAtTime();

            if (thumb != null) {
                // Scaling happens only when the frame exceeds the configured box and both bounds
                // are positive, so zero bounds keep the original frame size.
                if ((thumb.getWidth() > imageSettings.getWidth() || thumb.getHeight() > imageSettings.getHeight())
                        && imageSettings.getWidth() > 0 && imageSettings.getHeight() > 0) {
                    Bitmap resize = ImageHelper.scaleImage(thumb, imageSettings.getWidth(), imageSettings.getHeight());
                    thumb.recycle();
                    thumb = resize;
                }
                sendDataVideo.setThumbSize(new Size(thumb.getWidth(), thumb.getHeight()));

                ImageHelper.compressJPG(thumbFile, thumb, imageSettings.getQuality());
                thumb.recycle();
            }
            return sendDataVideo;
        } finally {
            // Releases the frame when an exception skips the normal recycle.
            if (thumb != null) {
                thumb.recycle();
            }
        }
    }
}

/*
 * Copies a picked video into the account's user-media folder under a generated name, then builds a
 * moment video entry that describes the copy. The entry holds upload asset URLs for the video and
 * its thumbnail, the byte count, an MD5 hash, and the width, height, duration, date and bitrate
 * read from the copy's metadata. A frame taken from the copy is shrunk to the small-thumbnail
 * settings when it is larger than them, then written as JPEG to the thumbnail file. The local
 * video and thumbnail File objects are stored on the entry alongside their URLs.
 */
package com.daltador.alive.controllers.moments;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HashSumHelper;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.chat.api_client.UrlsUploadService;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;

import java.io.File;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class VideoEntryBuilder {

    private static final String ThumbExtension = ".jpg";
    private static final String VideoExtension = ".mp4";

    /**
     * Returns the filled entry or throws. Failures while copying or hashing, and a non-numeric
     * width, height, duration or bitrate (from Integer.parseInt), propagate to the caller, while a
     * failure on the date is only logged.
     */
    public JEMomentPostDataVideo build(IHPAccountEnvironment environment, File file, IVideoSettings videoSettings) throws Exception {
        JEMomentPostDataVideo entry = null;

        IImageSettings thumbSmall = videoSettings.getThumbSmallSettings();
        Bitmap bitmap = null;
        try {
            File media = environment.getPathProvider().getUserMedia();
            String fileVideoName = MediaStorageHelper.INSTANCE.generateUserMediaName(environment.getAccountID(), 4) + VideoExtension;
            File fileVideo = new File(media, fileVideoName);
            // The thumbnail gets its own generated name, with the small-thumb settings' suffix
            // placed before the .jpg extension.
            File fileThumb = new File(media, MediaStorageHelper.INSTANCE.generateUserMediaName(environment.getAccountID(), 1) + thumbSmall.getFileSuffix() + ThumbExtension);

            FileUtils.copyFile(file, fileVideo);
            entry = new JEMomentPostDataVideo();
            // Both URLs are built from the file names alone, so the thumbnail URL is set even
            // though the thumbnail file is written only later, and only when a frame can be
            // extracted.
            entry.setUrl(UrlsUploadService.getUserMediaAsset(fileVideo.getName()));
            entry.setThumbUrl(UrlsUploadService.getUserMediaAsset(fileThumb.getName()));
            entry.setVideoSource(0);
            // The length is read from the copy after copyFile, so it counts the stored bytes; it
            // is narrowed to int.
            entry.setVideoBytes((int) fileVideo.length());
            entry.setFlags(0);

            entry.setFileThumb(fileThumb);
            entry.setFileVideo(fileVideo);

            // The hash and all metadata below are taken from the copy, not from the source file.
            entry.setVideoHash(new HashSumHelper().md5sum(fileVideo));
            entry.setVideoAngle(0);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(fileVideo.getPath());
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A resolution is set only when both width and height are present; if either is
            // missing, the field is left unset.
            if (!TextUtils.isEmpty(w) && !TextUtils.isEmpty(h)) {
                entry.setVideoResolution((new Size(Integer.parseInt(w), Integer.parseInt(h))).toString());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                entry.setVideoDuration(Integer.parseInt(duration));
            }

            // The date is read in its own try block, so a bad date is logged and the build goes on
            // without it.
            try {
                String date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                if (!TextUtils.isEmpty(date)) {
                    // The value is parsed with the pattern "yyyy MM dd"; a null parse result or an
                    // empty formatted string leaves the date unset.
                    Date date1 = DateTimeHelper.stringToDate(date, "yyyy MM dd");
                    if (date1 != null) {
                        String dateString = ChatTime.getDate(date1);
                        if (!TextUtils.isEmpty(dateString)) {
                            entry.setVideoDate(dateString);
                        }
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }


            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!TextUtils.isEmpty(bitrate)) {
                entry.setVideoBitrate(Integer.parseInt(bitrate));
            }

            // The bitmap is held in the outer variable so that the finally block recycles
            // whichever bitmap is current, either the frame or its scaled copy.
            bitmap = retriever.getFrameAtTime();
            if (bitmap != null) {
                // Only frames larger than the small thumb box are rescaled, to the small thumb
                // size; smaller frames, or a box with a zero side, keep the frame as it is.
                if ((bitmap.getWidth() > thumbSmall.getWidth() ||
                        bitmap.getHeight() > thumbSmall.getHeight())
                        && thumbSmall.getWidth() > 0 && thumbSmall.getHeight() > 0) {
                    // Example: with a 320x240 box, a 1920x1080 frame is passed to scaleImage and
                    // the original frame is recycled, while a 300x200 frame is written as it is.
                    Bitmap tmp = bitmap;
                    bitmap = ImageHelper.scaleImage(bitmap, thumbSmall.getWidth(), thumbSmall.getHeight());
                    tmp.recycle();
                }
                ImageHelper.compressJPG(fileThumb, bitmap, thumbSmall.getQuality());
            }
        } finally {
            // This runs even when compressJPG throws, so the bitmap is released on every path.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        return entry;
    }
}

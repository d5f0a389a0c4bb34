/*
 * Prepares chat images for sending. build decodes a picked file, fits it into the remote-config
 * image size, writes it as a JPEG in the temp folder and adds a small thumbnail. scaleImage
 * produces a cached small JPEG of a file in the chat media folder. Both read their sizes, suffixes
 * and quality from the chat media settings of the remote config, and both recycle decoded bitmaps
 * before returning, so callers receive only files and sizes.
 */
package com.daltador.alive.help_classes.chat_input;

import android.graphics.Bitmap;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;

import java.io.File;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class MessageImageBuilder {

    private final static String FileExtension = ".jpg";

    public static SendDataImage build(final IHPAccountEnvironment environment, File originalFile) {

        Bitmap imageBitmap = null;
        IImageSettings imageSettings = getRemoteConfigService().getChatSettings().getMediaSettings().getImage();
        try {
            File tempFolder;
            try {
                tempFolder = environment.getPathProvider().getTemp();
            } catch (Exception e) {
                LogWriter.e(e);
                return null;
            }
            Bitmap sourceBitmap = UILHelper.loadImage(originalFile, imageSettings.getWidth(), imageSettings.getHeight());
            if (sourceBitmap == null) {
                return null;
            }
            imageBitmap = sourceBitmap;
            // Decoding already targets the configured size, but the bitmap can still exceed it, so
            // it is scaled and the source recycled.
            if (sourceBitmap.getWidth() > imageSettings.getWidth() || sourceBitmap.getHeight() > imageSettings.getHeight()) {
                imageBitmap = ImageHelper.scaleImage(sourceBitmap, imageSettings.getWidth(), imageSettings.getHeight());
                sourceBitmap.recycle();
            }
            // The main image and the thumbnail share one random name and differ only by suffix.
            UUID uuid = UUID.randomUUID();
            String filename = uuid.toString();
            File fileImage = new File(tempFolder, filename + imageSettings.getFileSuffix() + FileExtension);

            fileImage = ImageHelper.compressJPG(fileImage, imageBitmap, imageSettings.getQuality());

            Size imageSize = new Size(imageBitmap.getWidth(), imageBitmap.getHeight());
            SendDataImage result = new SendDataImage(fileImage);
            result.setFileSize(imageSize);

            IImageSettings smallSettings = imageSettings.getThumbSmallSettings();
            if (smallSettings != null) {

                File fileImageSmall = new File(tempFolder, filename + smallSettings.getFileSuffix() + FileExtension);

                // The full image doubles as the thumbnail when it is smaller than the thumbnail
                // box on both sides, or when either thumbnail bound is zero: a 400x300 image
                // against a 480x480 box is copied, not rescaled.
                if ((imageSize.height() < smallSettings.getHeight() && imageSize.width() < smallSettings.getWidth())
                        || (smallSettings.getHeight() == 0 || smallSettings.getWidth() == 0)) {

                    try {
                        FileUtils.copyFile(fileImage, fileImageSmall);
                        result.setThumbnail(fileImageSmall);
                        result.setThumbnailSize(imageSize);
                    } catch (Exception e) {
                        // A failed copy is only logged; the result is returned without a
                        // thumbnail.
                        LogWriter.e(e);
                    }
                } else {
                    Bitmap smallImageBitmap = ImageHelper.scaleImage(imageBitmap, smallSettings.getWidth(), smallSettings.getHeight());
                    ImageHelper.compressJPG(fileImageSmall, smallImageBitmap, smallSettings.getQuality());
                    smallImageBitmap.recycle();
                    result.setThumbnail(fileImageSmall);
                    result.setThumbnailSize(new Size(smallImageBitmap.getWidth(), smallImageBitmap.getHeight()));
                }
            }
            return result;
        } finally {
            // imageBitmap is recycled on every exit, including exceptions.
            if (imageBitmap != null) {
                imageBitmap.recycle();
            }
        }
    }

    public static File scaleImage(final IHPAccountEnvironment environment, final File originalFile, final Size maxSize) {

        Bitmap bitmap = null;
        File destFile = null;
        IImageSettings imageSettings = getRemoteConfigService().getChatSettings().getMediaSettings().getImage().getThumbSmallSettings();
        try {
            String imageName = FilenameUtils.removeExtension(originalFile.getName().toLowerCase());
            destFile = new File(environment.getPathProvider().getChatMediaFolder(), imageName + imageSettings.getFileSuffix() + FileExtension);
            // An existing file with this name is reused without decoding, so originals that share
            // a lowercased base name share one scaled file.
            if (destFile.exists()) {
                return destFile;
            }
            bitmap = UILHelper.loadImage(originalFile);
            return ImageHelper.compress(destFile,
                    ImageHelper.scaleImage(bitmap, maxSize.width(), maxSize.height()), Bitmap.CompressFormat.JPEG, imageSettings.getQuality());
        } catch (Exception e) {
            // Any failure is logged and reported as null.
            LogWriter.e(e);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        return null;
    }

    private static IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }
}

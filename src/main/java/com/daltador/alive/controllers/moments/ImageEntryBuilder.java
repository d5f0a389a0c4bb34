/*
 * Turns a source image file into a moment image entry. The file is decoded, downsized to fit the
 * settings, written as a JPEG into the account's user media folder, and its path and size are
 * recorded. If the settings include small-thumbnail settings, a second JPEG is written as either a
 * plain copy of the large file or a further scaled version. Any exception is logged and null is
 * returned, and the decoded bitmap is recycled in the finally block.
 */
package com.daltador.alive.controllers.moments;

import android.graphics.Bitmap;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.moment.jemodels.JEMomentPostDataImage;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class ImageEntryBuilder {

    private static final String FileExtension = ".jpg";

    public JEMomentPostDataImage build(IHPAccountEnvironment enviroment, File imageFile, IImageSettings settings) {
        Bitmap image = null;
        try {
            File mediaStorage = enviroment.getPathProvider().getUserMedia();
            // Both decode bounds use the larger setting dimension; the exact fit to width and
            // height is done by the scale step below.
            int max = Math.max(settings.getWidth(), settings.getHeight());
            image = UILHelper.loadImage(imageFile, max, max);
            if (image == null)
                return null;

            // This step only shrinks: images already within both limits keep their decoded size.
            // The replaced bitmap is recycled at once.
            if (image.getWidth() > settings.getWidth() || image.getHeight() > settings.getHeight()) {
                Bitmap scaled = ImageHelper.scaleImage(image, settings.getWidth(), settings.getHeight());
                image.recycle();
                image = scaled;
            }
            String fileNamePrefix = imageFile.getName();
            // Names that do not match this user-media pattern get a freshly generated name for the
            // account.
            if (!MediaStorageHelper.correspondsPattern(fileNamePrefix,
                    "(u\\d+_\\d_\\d_\\d+_[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})(_small)?\\.([a-z0-9]{3,4})")) {
                fileNamePrefix = MediaStorageHelper.INSTANCE.generateUserMediaName(enviroment.getAccountID(), 1);
            }
            // remove extension;
            fileNamePrefix = fileNamePrefix.split("\\.")[0];

            File largeImage = new File(mediaStorage, fileNamePrefix + settings.getFileSuffix() + FileExtension);
            // The file returned by compressJPG replaces the target, so the stored path is whatever
            // the helper reports.
            largeImage = ImageHelper.compressJPG(largeImage, image, settings.getQuality());
            Size sizeRes = new Size(image.getWidth(), image.getHeight());
            JEMomentPostDataImage result = new JEMomentPostDataImage();
            result.setFullImage(largeImage.getAbsolutePath());
            result.setFullImageSize(sizeRes.toString());
            IImageSettings imageSettings = settings.getThumbSmallSettings();
            if (imageSettings == null)
                return result;

            File smallImage = new File(mediaStorage, fileNamePrefix + imageSettings.getFileSuffix() + FileExtension);

            // Copies the large file when it is smaller than the thumbnail bounds in both
            // dimensions, or when either bound is zero. For example, with 320×240 thumbnail
            // settings, a 200×150 image is copied, while a 400×150 image is scaled.
            if (sizeRes.height() < imageSettings.getHeight() && sizeRes.width() < imageSettings.getWidth()
                    || imageSettings.getHeight() == 0 || imageSettings.getWidth() == 0) {
                try {
                    FileUtils.copyFile(largeImage, smallImage);
                    result.setSmallImage(smallImage.getAbsolutePath());
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            } else {
                Bitmap smallThumnail = ImageHelper.scaleImage(image, imageSettings.getWidth(), imageSettings.getHeight());
                smallImage = ImageHelper.compressJPG(smallImage, smallThumnail, imageSettings.getQuality());
                result.setSmallImage(smallImage.getAbsolutePath());
                smallThumnail.recycle();
            }

            return result;
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            if (image != null)
                image.recycle();
            image = null;
        }
        return null;
    }

}

/*
 * Turns a source image file into a JPEG that fits the bounds in IImageSettings, writes it to a
 * target directory, and can also write a small thumbnail. The result reports the files written and
 * the final pixel size. build loads the bitmap and downscales it only when it is too large. It
 * then compresses the bitmap and uses that same bitmap to make the thumbnail. The bitmap is
 * recycled in the finally block.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.hp_interfaces.IImageSettings;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class ImageBuilder {
    private static final String FileExtension = ".jpg";

    public static Result build(File fileSource, String nameOnly,File dirTarget, IImageSettings imageSettings){

        // A missing source file or target directory is reported by returning null, not by
        // throwing, so callers must check the result.
        if(!fileSource.exists() || !dirTarget.exists())
            return null;

        Bitmap image =null,fullImage = null;
        try{
            fullImage = UILHelper.loadImage(fileSource,imageSettings.getWidth(), imageSettings.getHeight());
            // Null here means the loader could not produce a bitmap; the finally block then skips
            // recycling because image is still null.
            if(fullImage == null)
                return null;
            // the loaded bitmap stays owned by "image" until a scaled copy replaces it
            image = fullImage;
            // Scaling happens only when one side exceeds its bound. For example, 2000x1000 with
            // 1024x1024 bounds is scaled, but 800x600 is kept as loaded. The loaded bitmap is
            // recycled right after scaling, so only image is used from here on.
            if(fullImage.getWidth() > imageSettings.getWidth() || fullImage.getHeight() > imageSettings.getHeight()){
                image = ImageHelper.scaleImage(fullImage, imageSettings.getWidth(), imageSettings.getHeight());
                fullImage.recycle();
            }

            Result result = new Result();
            if(StringHelper.isEmpty(nameOnly))
                nameOnly = fileSource.getName();
            // Only the text before the first dot is kept. So "photo.v2.png" becomes "photo", and
            // the output file is "photo" plus the settings suffix plus ".jpg".
            String name = nameOnly.split("\\.")[0];
            File fileFull = new File(dirTarget,name+imageSettings.getFileSuffix()+FileExtension);
            // The File returned by compressJPG replaces the planned one, so the Result holds
            // whatever path compressJPG reports.
            fileFull = ImageHelper.compressJPG(fileFull,image,imageSettings.getQuality());
            // Records the dimensions of the bitmap actually written, after any downscaling.
            Size size = new Size(image.getWidth(),image.getHeight());
            result.setFullImage(fileFull);
            result.setSizeFullImage(size);

            IImageSettings imageThumbSmallSettings =imageSettings.getThumbSmallSettings();
            if(imageThumbSmallSettings!=null){
                File fileSmall = new File(dirTarget,name+imageThumbSmallSettings.getFileSuffix()+FileExtension);
                // A thumbnail is scaled only when the image reaches the thumbnail bound on at
                // least one side and both thumbnail bounds are non-zero. For example, a 100x80
                // image with 200x200 thumbnail bounds is not scaled; the full JPEG is copied under
                // the thumbnail name instead.
                if((size.height()>=imageThumbSmallSettings.getHeight() || size.width()>=imageThumbSmallSettings.getWidth())
                        && imageThumbSmallSettings.getHeight() != 0 && imageThumbSmallSettings.getWidth() != 0) {
                    Bitmap thumb = ImageHelper.scaleImage(image, imageThumbSmallSettings.getWidth(), imageThumbSmallSettings.getHeight());
                    ImageHelper.compressJPG(fileSmall, thumb, imageThumbSmallSettings.getQuality());
                    result.setSmallImage(fileSmall);
                    thumb.recycle();
                } else {
                    try {
                        FileUtils.copyFile(fileFull, fileSmall);
                        result.setSmallImage(fileSmall);
                    } catch (Exception exception) {
                        LogWriter.e(exception);
                    }
                }
            }
            return result;
        }finally {
            // Runs on every exit, including the early null return and any exception, and recycles
            // whatever bitmap image holds at that point.
            if (image != null)
                image.recycle();
        }

    }

    /**
     * Holds the outcome of build. Its setters are package-private, so only this package fills it.
     * The small image stays null when there are no thumbnail settings or the copy fails.
     */
    public static class Result{
        private File _fullImage;
        private Size _sizeFullImage;
        private File _smallImage;

        public File getFullImage() {
            return _fullImage;
        }

        void setFullImage(File fullImage) {
            this._fullImage = fullImage;
        }

        public Size getSizeFullImage() {
            return _sizeFullImage;
        }

        void setSizeFullImage(Size sizeFullImage) {
            this._sizeFullImage = sizeFullImage;
        }

        public File getSmallImage() {
            return _smallImage;
        }

        void setSmallImage(File smallImage) {
            this._smallImage = smallImage;
        }

    }
}

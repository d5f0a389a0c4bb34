/*
 * Copies a photo or video file into a subfolder of the device's shared Pictures or Movies
 * directory, then asks the media scanner to index the copy. Both methods take the same path: build
 * the target folder, make sure it exists, copy the bytes through file channels, close both
 * streams, then scan. Errors are logged through LogWriter and not rethrown, so callers get no
 * signal that a copy failed.
 */
package com.daltador.alive.help_classes;

import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class SaveMediaHelper {
    /**
     * Subfolder name placed under both the Pictures and the Movies public directories; changing it
     * changes where later copies land.
     */
    private static final String PATH_NAME = "Example Messenger Media";

    public static void savePhotoToPhoneMemory(final File photo) {
        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + PATH_NAME);
        // The copy keeps the source file's name, so saving a second file with the same name
        // overwrites the earlier copy.
        File imageFile = new File(folder, photo.getName());
        // mkdirs returns false when the folder already exists, so the exists check is what lets a
        // later save go ahead; if neither holds, nothing is copied or scanned.
        if ((folder.mkdirs() || folder.exists())) {
            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            try {
                inStream = new FileInputStream(photo);
                outStream = new FileOutputStream(imageFile);
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                // Copies the whole source, from offset 0 up to its current size, in one channel
                // transfer.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } catch (FileNotFoundException ex) {
                LogWriter.e(ex);
            } catch (IOException ex) {
                LogWriter.e(ex);
            } finally {
                // Each stream is closed in its own try, so an error while closing the input still
                // lets the output close.
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException ex) {
                        LogWriter.e(ex);
                    }
                }
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ex) {
                        LogWriter.e(ex);
                    }
                }
            }
            // Registers the new path with the media scanner using the application context from
            // ContextHelper, so this call needs no Activity.
            MediaScannerConnection.scanFile(ContextHelper.getApplicationContext(), new String[]{imageFile.toString()}, null,
                    null);
        }
    }

    /**
     * Same steps as savePhotoToPhoneMemory, but the target is the Movies directory.
     */
    public static void saveVideoToPhoneMemory(final File video) {
        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + File.separator + PATH_NAME);
        File videoFile = new File(folder, video.getName());
        if ((folder.mkdirs() || folder.exists())) {
            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            try {
                inStream = new FileInputStream(video);
                outStream = new FileOutputStream(videoFile);
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } catch (FileNotFoundException ex) {
                LogWriter.e(ex);
            } catch (IOException ex) {
                LogWriter.e(ex);
            } finally {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException ex) {
                        LogWriter.e(ex);
                    }
                }
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ex) {
                        LogWriter.e(ex);
                    }
                }
            }
            MediaScannerConnection.scanFile(ContextHelper.getApplicationContext(), new String[]{videoFile.toString()}, null,
                    null);
        }
    }
}

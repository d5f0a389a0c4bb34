// Stand-in for the video processor com.hw.videoprocessor (not served; R.java and VideoEffects.java of the package are in src): written from this app's calls; it encodes nothing.
package com.hw.videoprocessor;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Re-encodes a video. The stand-in does not re-encode: process copies the input file to the
 * output unchanged, and throws when it cannot.
 */
public class VideoProcessor {

    /** A video file to read from. */
    public static class MediaSource {

        public final String inputPath;

        public MediaSource(String inputPath) {
            this.inputPath = inputPath;
        }

        public void setDataSource(MediaMetadataRetriever retriever) {
            retriever.setDataSource(inputPath);
        }
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {

        private final Context context;
        private MediaSource input;
        private String output;
        private Integer bitrate;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) {
            this.input = new MediaSource(input);
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public void process() throws Exception {
            if (input == null || output == null) {
                throw new IllegalStateException("input and output must be set");
            }
            try (InputStream in = new FileInputStream(new File(input.inputPath));
                 OutputStream out = new FileOutputStream(new File(output))) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                new File(output).delete();
                throw e;
            }
        }
    }
}

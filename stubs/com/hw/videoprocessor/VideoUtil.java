// Stand-in for the video processor com.hw.videoprocessor (not served; R.java and VideoEffects.java of the package are in src): written from this app's calls; it encodes nothing.
package com.hw.videoprocessor;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.List;

/**
 * Splitting and joining of videos. The stand-in cannot cut or join video streams, so both report
 * failure by throwing; the bitrate is read from the source's metadata.
 */
public class VideoUtil {

    public static int getBitrateForAllKeyFrameVideo(VideoProcessor.MediaSource source) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            source.setDataSource(retriever);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitrate == null) {
                throw new IOException("no bitrate in " + source.inputPath);
            }
            return Integer.parseInt(bitrate);
        } finally {
            retriever.release();
        }
    }

    public static List<java.io.File> splitVideo(Context context, VideoProcessor.MediaSource source, String outDir,
                                                int splitCount, int splitDurationMs, int bitrate,
                                                float effectDuration, int iFrameInterval) throws IOException {
        throw new IOException("video splitting is not available in this build");
    }

    public static void combineVideos(List<java.io.File> inputFiles, String outFile, Integer bitrate,
                                     int iFrameInterval) throws IOException {
        throw new IOException("video joining is not available in this build");
    }
}

/*
 * Builds an effect video. VideoUtil.splitVideo cuts the source into kichikuCount clips inside a
 * new timestamped folder under the app cache, and combineVideos then joins them into outFile. The
 * clips use the bitrate VideoUtil derives for an all-key-frame video, while the final join uses
 * targetBitrate.
 */
package com.hw.videoprocessor;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.hw.videoprocessor.util.CL;

import java.io.File;
import java.util.List;

public class VideoEffects {
    public static void doKichiku(Context context, VideoProcessor.MediaSource src, String outFile, Integer targetBitrate, float effectDuration, int kichikuCount) throws Exception {
        long startTime = System.currentTimeMillis();
        File workDir = new File(context.getCacheDir(), "kichiku_" + System.currentTimeMillis());
        workDir.mkdir();

        // With no bitrate given, the source's own bitrate from its metadata is used.
        if (targetBitrate == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            src.setDataSource(retriever);
            targetBitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            retriever.release();
        }
        int tmpBitrate = VideoUtil.getBitrateForAllKeyFrameVideo(src);
        List<File> fileList;
        try {
            CL.w("+");
            fileList = VideoUtil.splitVideo(context, src, workDir.getAbsolutePath(), kichikuCount, 500, tmpBitrate, effectDuration, 0);
        } catch (Exception e) {
            // On any failure the split is retried once with -1 instead of 0 as the last argument;
            // a second failure propagates to the caller.
            CL.e(e);
            fileList = VideoUtil.splitVideo(context, src, workDir.getAbsolutePath(), kichikuCount, 500, tmpBitrate, effectDuration, -1);
        }

        CL.w("-");

        CL.w("+");
        VideoUtil.combineVideos(fileList, outFile, targetBitrate, 1);
        CL.w("-");
        // Logs the elapsed time in seconds, for example 2500 ms gives 2.5.
        CL.e(",:" + (System.currentTimeMillis() - startTime) / 1000f + "s");
    }
}

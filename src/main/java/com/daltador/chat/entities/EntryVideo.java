/*
 * Describes a video attachment as a mutable record that is read from and written to a JSON object
 * with short keys. newInstance(JSONObject) copies every key into a fresh instance, using 0 or ""
 * for absent keys, and toJObject writes it back while leaving out optional fields that are zero or
 * empty. newInstance(String) parses text first and falls back to the shared EMPTY instance when
 * parsing fails. Flags form a bit set that hasFlag tests.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.api_client.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryVideo implements JsonHelper.IJson {

    // creator
    public static final int CrtrNone = 0;
    public static final int CrtrIOS = 1;
    public static final int CrtrAndroid = 2;
    public static final int CrtrServer = 3;

    // source
    public static final int SrcCamera = 0;
    /**
     * SrcCamera equals the int default, so toJObject leaves a camera source out and it reads back
     * as 0 from the absent "src" key.
     */
    public static final int SrcGallery = 1;

    // flags
    public static final int FlagNone = 0;
    /**
     * Each flag is a distinct power of two, so flags combine with bitwise OR; for example
     * FlagCameraFront | FlagLoop is 8 + 32 = 40.
     */
    public static final int FlagNoAudio = 1;
    public static final int FlagNoVideo = 2;
    public static final int FlagFilters = 4;
    public static final int FlagCameraFront = 8;
    public static final int FlagFlash = 16;
    public static final int FlagLoop = 32;
    public static final int FlagSlowMotion = 64;

    /**
     * These short JSON keys are shared by newInstance and toJObject, so renaming one changes both
     * the format that is read and the format that is written.
     */
    private static final String KeyThumbnailSize = "thSize";
    private static final String KeyVideo = "v";
    private static final String KeyVideoHash = "vHash";
    private static final String KeyFlags = "flags";
    private static final String KeyVideoDate = "vDate";
    private static final String KeyVideoSource = "src";
    private static final String KeyVideoResolution = "vSize";
    private static final String KeyVideoDuration = "dur";
    private static final String KeyVideoBytes = "vBytes";
    private static final String KeyVideoAngle = "angle";
    private static final String KeyVideoBitrate = "bitrate";
    private static final String KeyVideoThumbnail = "vt";

    private String _thumbnailSize;
    private int _videoSource;
    private int _videoDuration;
    private int _videoBytes;
    private int _videoAngle;
    private int _videoBitrate;
    private String _video;
    private String _videoHash;
    private String _videoDate;
    private String _videoResolution;
    private int _flags;
    private String _thumbnail;

    /**
     * Shared instance handed out for every parse failure in newInstance(String). Its
     * setThumbnailSize does nothing, so the thumbnail size stays null, while setVideo and
     * setVideoHash only call the normal setters. The other setters are not overridden and change
     * this one shared object.
     */
    public static final EntryVideo EMPTY = new EntryVideo() {
        @Override
        public void setThumbnailSize(String thumbnailSize) {
        }

        @Override
        public void setVideo(String video) {
            super.setVideo(video);
        }

        @Override
        public void setVideoHash(String videoHash) {
            super.setVideoHash(videoHash);
        }
    };

    public static EntryVideo newInstance(String jo) {
        // Any exception, including text that is not a JSON object, is logged and reported, and the
        // caller gets EMPTY rather than null.
        try {
            JSONObject j = new JSONObject(jo);
            return newInstance(j);
        }catch (Exception ex){
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
            return EMPTY;
        }
    }

    public static EntryVideo newInstance(JSONObject jo) {
        EntryVideo entry = new EntryVideo();
        // A null object yields null strings and zero numbers; a present object gives "" for a
        // missing string key and 0 for an int key that is missing or can't be converted.
        if (null != jo) {
            entry.setFlags(jo.optInt(KeyFlags));
            entry.setThumbnailSize(jo.optString(KeyThumbnailSize));
            entry.setVideo(jo.optString(KeyVideo));
            entry.setVideoHash(jo.optString(KeyVideoHash));
            entry.setVideoDate(jo.optString(KeyVideoDate));
            entry.setVideoSource(jo.optInt(KeyVideoSource));
            entry.setVideoResolution(jo.optString(KeyVideoResolution));
            entry.setVideoDuration(jo.optInt(KeyVideoDuration));
            entry.setVideoBytes(jo.optInt(KeyVideoBytes));
            entry.setVideoAngle(jo.optInt(KeyVideoAngle));
            entry.setVideoBitrate(jo.optInt(KeyVideoBitrate));
            entry.setThumbnail(jo.optString(KeyVideoThumbnail));
        }

        return entry;
    }

    public EntryVideo() {

    }

    public String getThumbnailSize() {
        return _thumbnailSize;
    }

    public void setThumbnailSize(String thumbnailSize) {
        _thumbnailSize = thumbnailSize;
    }

    public String getVideo() {
        return _video;
    }

    public void setVideo(String video) {
        _video = video;
    }

    public String getThumbnail() {
        return _thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        _thumbnail = thumbnail;
    }

    public String getVideoHash() {
        return _videoHash;
    }

    public void setVideoHash(String videoHash) {
        _videoHash = videoHash;
    }

    /**
     * True only when every bit of flag is set. With flags 40, hasFlag(FlagLoop) is true,
     * hasFlag(FlagFlash) is false, and hasFlag(FlagCameraFront | FlagFlash) is false because 40 &
     * 24 is 8. hasFlag(FlagNone) is always true.
     */
    public boolean hasFlag(final int flag) {
        return ((_flags & flag) == flag);
    }

    public int getFlags() {
        return _flags;
    }

    public void setFlags(int flags) {
        _flags = flags;
    }

    public String getVideoDate() {
        return _videoDate;
    }

    public void setVideoDate(String videoDate) {
        _videoDate = videoDate;
    }

    public int getVideoSource() {
        return _videoSource;
    }

    public void setVideoSource(int videoSource) {
        _videoSource = videoSource;
    }

    public String getVideoResolution() {
        return _videoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        _videoResolution = videoResolution;
    }

    public int getVideoDuration() {
        return _videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        _videoDuration = videoDuration;
    }

    public int getVideoBytes() {
        return _videoBytes;
    }

    public void setVideoBytes(int videoBytes) {
        _videoBytes = videoBytes;
    }

    public int getVideoAngle() {
        return _videoAngle;
    }

    public void setVideoAngle(int videoAngle) {
        _videoAngle = videoAngle;
    }

    public int getVideoBitrate() {
        return _videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        _videoBitrate = videoBitrate;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject jo = new JSONObject();
        // Any exception while filling is logged and reported, and the object filled up to that
        // point is returned, so this body never lets the declared JSONException out.
        try {
            int flags = getFlags();
            // Optional numbers are written only when non-zero and optional strings only when
            // non-empty; newInstance reads those absent keys back as 0 or "".
            if (0 != flags) {
                jo.put(KeyFlags, flags);
            }

            String thumbnailSize = getThumbnailSize();
            if (!TextUtils.isEmpty(thumbnailSize)) {
                jo.put(KeyThumbnailSize, thumbnailSize);
            }

            String thumbnail = getThumbnail();
            if (!TextUtils.isEmpty(thumbnail)) {
                jo.put(KeyVideoThumbnail, thumbnail);
            }

            // Video and hash are always put, even when empty; a null value instead removes the key
            // under org.json.
            jo.put(KeyVideo, getVideo());
            jo.put(KeyVideoHash, getVideoHash());

            String videoData = getVideoDate();
            if (!TextUtils.isEmpty(videoData)) {
                jo.put(KeyVideoDate, videoData);
            }
            int videoSource = getVideoSource();
            if (0 != videoSource) {
                jo.put(KeyVideoSource, videoSource);
            }
            String videoResolution = getVideoResolution();
            if (!TextUtils.isEmpty(videoResolution)) {
                jo.put(KeyVideoResolution, videoResolution);
            }
            // Duration and byte count are written unconditionally, so a 0 appears explicitly in
            // the output.
            jo.put(KeyVideoDuration, getVideoDuration());
            jo.put(KeyVideoBytes, getVideoBytes());

            int videoAngle = getVideoAngle();
            if (0 != videoAngle) {
                jo.put(KeyVideoAngle, videoAngle);
            }
            int videoBitrate = getVideoBitrate();
            if (0 != videoBitrate) {
                jo.put(KeyVideoBitrate, videoBitrate);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return jo;
    }
}

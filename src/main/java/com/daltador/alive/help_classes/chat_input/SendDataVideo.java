/*
 * Describes an outgoing user video: the video file goes to the asset base, and the frame file
 * becomes the thumbnail. The metadata (hash, date, resolution, duration, byte count, bitrate,
 * angle, type, source, creator and flags) is set one field at a time and read through the
 * interface.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.help_classes.Size;
import com.daltador.chat.interfaces.senddata.ISendDataVideo;
import com.daltador.chat.servers.chat.MessageProducer;

import java.io.File;

public class SendDataVideo extends SendDataWithAsset
    implements ISendDataVideo
{
    private File _thumbnail;
    private Size _thumbnailSize;
    private Size _videoResolution;
    private String _videoHash;
    private String _videoDate;
    private int _creator;
    private int _videoDuration;
    private int _videoBytes;
    private int _videoBitrate;
    private int _videoAngle;
    /**
     * Set explicitly to 0, which is the same as the int default.
     */
    private int _videoType = 0;
    private int _videoSource;
    private int _flags;

    SendDataVideo(File video, File frameData)
    {
        super(MessageProducer.USER, video);
        _thumbnail = frameData;
    }

    public File getThumbnail()
    {
        return _thumbnail;
    }
    public void setThumbSize(Size value)
    {
        _thumbnailSize = value;
    }
    /**
     * Calls toString on the stored thumbnail size, so it throws NullPointerException if
     * setThumbSize has not run first.
     */
    public String getThumbSize() { return _thumbnailSize.toString(); }

    @Override
    public int getVideoType() { return _videoType; }
    public void setVideoType(int value) { this._videoType = value; }
    @Override
    public int getFlags() { return _flags; }
    public void setFlags(int value) { this._flags = value; }
    @Override
    public String getVideoHash() { return _videoHash; }
    public void setVideoHash(String videoHash) {this._videoHash = videoHash;}
    @Override
    public String getVideoDate() { return _videoDate; }
    public void setVideoDate(String videoDate) { this._videoDate = videoDate; }
    @Override
    public int getVideoSource() { return _videoSource; }
    public void setVideoSource(int value) { this._videoSource = value; }
    /**
     * Same rule as the thumbnail size: setVideoResolution must be called first, or this throws
     * NullPointerException.
     */
    @Override
    public String getVideoResolution() { return _videoResolution.toString(); }
    public void setVideoResolution(Size videoResolution) {
        this._videoResolution = videoResolution;
    }
    @Override
    public int getVideoDuration() { return _videoDuration; }
    public void setVideoDuration(int videoDuration) {
        this._videoDuration = videoDuration;
    }

    @Override
    public int getVideoBytes() { return _videoBytes; }
    /**
     * The byte count is an int, so it cannot hold a size above Integer.MAX_VALUE, about 2 GB.
     */
    public void setVideoBytes(int size) { this._videoBytes = size; }

    @Override
    public int getVideoAngle() { return _videoAngle; }
    public void setVideoAngle(int value) { _videoAngle = value; }

    @Override
    public int getVideoBitrate() { return _videoBitrate; }
    public void setVideoBitrate(int value) { this._videoBitrate = value; }

    @Override
    public int getCreator() { return _creator; }
    public void setCreator(int value) { _creator = value; }

    /**
     * The thumbnail reference changes only after renameTo succeeds. If the rename fails, it still
     * points at the old file.
     */
    public void renameThumb(File newFile)
    {
        if(getThumbnail().renameTo(newFile))
            _thumbnail = newFile;
    }
}

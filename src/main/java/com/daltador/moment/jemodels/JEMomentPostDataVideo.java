/*
 * Wraps the JSON of one post video, with every key name held in a constant. Each getter reads its
 * key once into a nullable field and returns it, and each setter writes the field and the JSON key
 * together. Two local File references sit beside the JSON and are never serialized. setMemento
 * empties the JSON-backed caches and copies another video's JSON in.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import java.io.File;

import org.json.JSONObject;

public class JEMomentPostDataVideo extends JsonEntry {

    /**
     * JSON key names used by the getters, setters and setMemento, so changing one here changes the
     * stored format.
     */
    private static String DURATION = "dur";
    private static String RESOLUTION = "vSize";
    private static String BITRATE = "bitrate";
    private static String URL = "url";
    private static String THUMB_URL = "turl";
    private static String ANGLE = "angle";
    private static String SIZE_BYTES = "vBytes"; // i.e.size
    private static String FLAGS = "flags";
    private static String HASH = "vHash";
    private static String DATE = "vDate";
    private static String DESCRIPTION = "descr";
    private static String SOURCE = "src";

    private String _url;
    private String _thumbUrl;
    private String _videoResolution;
    /**
     * Boxed so that null can mean "not read yet" while a cached 0 stays distinct from it.
     */
    private Integer _videoBitrate;
    private Integer _videoAngle;
    private Integer _videoDuration;
    private Integer _videoBytes;
    private Integer _flags;
    private String _videoHash;
    private String _description;
    private String _videoDate;
    private Integer _videoSource;

    public JEMomentPostDataVideo() {
        super();
    }

    public JEMomentPostDataVideo(JSONObject value) {
        super(value);
    }

    public static JEMomentPostDataVideo create(){
        return new JEMomentPostDataVideo(new JSONObject());
    }

    public String getThumbUrl(){
        if(_thumbUrl==null){
            // The fallback passed is _thumbUrl itself, which is always null inside this branch.
            _thumbUrl = optString(THUMB_URL, _thumbUrl);
        }
        return _thumbUrl;
    }

    public void setThumbUrl(String thumbUrl){
        _thumbUrl = thumbUrl;
        put(THUMB_URL, thumbUrl);
    }

    public String getUrl(){
        if(_url==null){
            _url = optString(URL, _url);
        }
        return _url;
    }

    public void setUrl(String url){
        _url = url;
        put(URL, _url);
    }

    /**
     * A missing "src" is cached as 0.
     */
    public int getVideoSource() {
        if(_videoSource==null){
            _videoSource = optInt(SOURCE, 0);
        }
        return _videoSource;
    }

    public void setVideoSource(int source){
        _videoSource = source;
        put(SOURCE, _videoSource);
    }

    public String getVideoDate() {
        if(_videoDate==null){
            _videoDate = optString(DATE);
        }
        return _videoDate;
    }

    public void setVideoDate(String date){
        _videoDate = date;
        put(DATE, _videoDate);
    }

    public String getVideoResolution(){
        if(_videoResolution==null){
            _videoResolution = optString(RESOLUTION);
        }
        return _videoResolution;
    }

    public void setVideoResolution(String videoResolution){
        _videoResolution = videoResolution;
        put(RESOLUTION, _videoResolution);
    }

    /**
     * Returns an int by unboxing the cache, which is always filled before the return.
     */
    public int getVideoAngle() {
        if(_videoAngle==null) {
            _videoAngle = optInt(ANGLE);
        }
        return _videoAngle;
    }

    public void setVideoAngle(int videoAngle){
        _videoAngle = videoAngle;
        put(ANGLE, _videoAngle);
    }

    public int getVideoBitrate(){
        if(_videoBitrate==null) {
            _videoBitrate = optInt(BITRATE);
        }
        return _videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate){
        _videoBitrate = videoBitrate;
        put(BITRATE, _videoBitrate);
    }

    public int getVideoDuration(){
        if(_videoDuration==null) {
            _videoDuration = optInt(DURATION);
        }
        return _videoDuration;
    }

    /**
     * These setters take a primitive int, so none of the numeric keys can be cleared to null
     * through them.
     */
    public void setVideoDuration(int videoDuration){
        _videoDuration = videoDuration;
        put(DURATION, _videoDuration);
    }

    public int getVideoBytes(){
        if(_videoBytes==null) {
            _videoBytes = optInt(SIZE_BYTES);
        }
        return _videoBytes;
    }

    public void setVideoBytes(int videoBytes){
        _videoBytes = videoBytes;
        put(SIZE_BYTES, _videoBytes);
    }

    public int getFlags(){
        if(_flags==null) {
            _flags = optInt(FLAGS);
        }
        return _flags;
    }

    public void setFlags(int flags){
        _flags = flags;
        put(FLAGS, _flags);
    }

    public String getVideoHash() {
        if(_videoHash==null) {
            _videoHash = optString(HASH);
        }
        return _videoHash;
    }

    public void setVideoHash(String videoHash){
        _videoHash = videoHash;
        put(HASH, _videoHash);
    }

    public String getDescription() {
        if(_description==null) {
            _description = optString(DESCRIPTION);
        }
        return _description;
    }

    public void setDescription(String description){
        _description = description;
        put(DESCRIPTION, _description);
    }

    /**
     * Local files kept only in these fields; no setter writes them to the JSON, so they don't
     * survive a copy of the JSON.
     */
    private File _fileVideo;
    private File _fileThumb;

    public void setFileVideo(File fileVideo){
        _fileVideo = fileVideo;
    }

    public void setFileThumb(File fileThumb){
        _fileThumb = fileThumb;
    }

    /**
     * Returns the absolute path of the file that was set, or null when none was set.
     */
    public String getFileVideoUrl(){
        return _fileVideo != null ? _fileVideo.getAbsolutePath() : null;
    }

    public String getFileThumbUrl(){
        return _fileThumb != null ? _fileThumb.getAbsolutePath() : null;
    }

    /**
     * Resets every JSON-backed cache but keeps the two File fields. An exception from the copy is
     * logged, not rethrown.
     */
    protected void setMemento(JEMomentPostDataVideo oldState){
        _videoSource = null;
        _videoDate = null;
        _url = null;
        _thumbUrl = null;
        _videoResolution = null;
        _videoAngle = null;
        _videoBitrate = null;
        _videoDuration = null;
        _videoBytes = null;
        _flags = null;
        _videoHash = null;
        _description = null;
        try {
            copyFrom(oldState.toJObject());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}

/*
 * Holds an image attachment: full image and thumbnail references, their sizes as strings, and a
 * hash. newInstance parses these from a JSON string or object, and toJObject writes them back
 * under the same five keys. A shared EMPTY instance is returned when parsing a string fails.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.api_client.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryImage implements JsonHelper.IJson {
    private static final String KeyImageFull = "imageFull";
    private static final String KeyImageFullSize = "imageFullSize";
    private static final String KeyImageThumbnail = "imageThumbnail";
    private static final String KeyImageThumbnailSize = "imageThumbnailSize";
    private static final String KeyImageHash = "imageHash";

    /**
     * Setters are overridden to do nothing, so the single shared placeholder cannot be changed
     * through them and its fields stay null.
     */
    public static final EntryImage EMPTY = new EntryImage(){
        public void setImage(String image) { }
        public void setImageSize(String imageSize) { }
        public void setThumbnail(String thumbnail) { }
        public void setThumbnailSize(String thumbnailSize) { }
        public void setHash(String hash) { }
    };

    /**
     * Malformed JSON or any other exception is logged and reported, and EMPTY is returned, so the
     * initial null never reaches the caller.
     */
    public static EntryImage newInstance(String data){
        EntryImage result = null;
        try{
            result = EntryImage.newInstance(new JSONObject(data));
        }
        catch (Exception e){
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
            result = EMPTY;
        }
        return result;
    }

    /**
     * A null object gives a new entry with every field null. Missing keys give "" for every field:
     * image and thumbnail through the explicit default, the sizes and hash through the org.json
     * optString default.
     */
    public static EntryImage newInstance(JSONObject jsonObject){
        EntryImage entry = new EntryImage();
        if (jsonObject != null) {
            entry.setImage(jsonObject.optString(KeyImageFull, ""));
            entry.setImageSize(jsonObject.optString(KeyImageFullSize));
            entry.setThumbnail(jsonObject.optString(KeyImageThumbnail, ""));
            entry.setThumbnailSize(jsonObject.optString(KeyImageThumbnailSize));
            entry.setHash(jsonObject.optString(KeyImageHash));
        }
        return entry;
    }

    private String _image;
    private String _imageSize;
    private String _thumbnail;
    private String _thumbnailSize;
    private String _hash;

    public String getImage() {
        return _image;
    }

    public void setImage(String image) {
        _image = image;
    }

    public String getImageSize() { return _imageSize; }

    public void setImageSize(String imageSize) { _imageSize = imageSize; }

    public String getThumbnail() {
        return _thumbnail;
    }

    public void setThumbnail(String thumbNail) { _thumbnail = thumbNail; }

    public String getThumbnailSize() { return _thumbnailSize; }

    public void setThumbnailSize(String thumbnailSize) { _thumbnailSize = thumbnailSize; }

    public String getHash() { return _hash; }

    public void setHash(String hash) { _hash = hash; }

    public JSONObject toJObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KeyImageFull, getImage());
            jsonObject.put(KeyImageFullSize, getImageSize());
            jsonObject.put(KeyImageThumbnail, getThumbnail());
            jsonObject.put(KeyImageThumbnailSize, getThumbnailSize());
            jsonObject.put(KeyImageHash, getHash());
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }
        return jsonObject;
    }
}

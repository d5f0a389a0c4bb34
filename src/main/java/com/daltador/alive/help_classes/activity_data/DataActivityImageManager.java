/*
 * Carries settings for the image manager activity: a list of image strings, a maximum count, a
 * source, a name type and a chat id. toJSON flattens them to a JSON string, and fromJSON rebuilds
 * a new instance. That instance starts from the constructor's defaults, so fields that are absent
 * or never read keep 0, an empty list or an empty chat id.
 */
package com.daltador.alive.help_classes.activity_data;

import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataActivityImageManager {

    private List<String> _images;
    private int _maxCount;
    private int _source;
    private int _nameType;
    private String _chatId;

    private static final String
        Images = "images",
            MaxCount = "maxCount",
            Source = "source",
            NameType = "nameType",
            ChatId = "chatId";

    public DataActivityImageManager(){
        _images = new ArrayList<>();
        _maxCount = 0;
        _source = 0;
        _nameType = 0;
        _chatId = "";
    }

    /**
     * Returns the held list itself, so a caller's changes to it show in later toJSON output.
     */
    public List<String> getImages() {
        return _images;
    }

    public void setImages(List<String> data) {
        _images = data;
    }

    public int getMaxCount() {
        return _maxCount;
    }

    public void setMaxCount(int maxCount) {
        _maxCount = maxCount;
    }

    public void setChooseSource(int source) {
        _source = source;
    }

    public int getNameType(){ return _nameType; }

    public void setNameType(int nameType) { _nameType = nameType; }

    public int getChooseSource() {
        return _source;
    }

    public String getChatId() { return _chatId; }

    public void setChatId(String chatId) { _chatId = chatId; }

    public static String toJSON(DataActivityImageManager data){

        JSONObject jObject = new JSONObject();
        try {
            // The images key is written only for a non-null, non-empty list; fromJSON then keeps
            // its empty default list.
            if (data.getImages() != null && !data.getImages().isEmpty()) {
                JSONArray jcArray = new JSONArray();
                for (String dp : data.getImages()) {
                    jcArray.put(dp);
                }

                jObject.put(Images, jcArray);
            }

            // The three ints and the chat id are always written; a null chat id set through
            // setChatId is dropped by JSONObject.put, so no key is written.
            jObject.put(MaxCount, data.getMaxCount());
            jObject.put(Source, data.getChooseSource());
            jObject.put(NameType, data.getNameType());
            jObject.put(ChatId, data.getChatId());

        } catch (Exception e) {
            LogWriter.e(e);
        }

        return jObject.toString();
    }

    public static DataActivityImageManager fromJSON(String data){
        DataActivityImageManager result = new DataActivityImageManager();

        try {
            JSONObject jObject = new JSONObject(data);
            if (jObject.has(Images)) {
                List<String> images = new ArrayList<>();
                JSONArray jcArray = jObject.optJSONArray(Images);
                for (int i = 0, size = jcArray.length(); i < size; i++) {
                    String method = jcArray.getString(i);
                    images.add(method);
                }

                result.setImages(images);
            }
            // getInt throws when a key is missing or not a number, and reading stops there. A JSON
            // string without maxCount, for example, leaves source, nameType and chatId at 0, 0 and
            // "", even when those keys are present.
            result.setMaxCount(jObject.getInt(MaxCount));
            result.setChooseSource(jObject.getInt(Source));
            result.setNameType(jObject.getInt(NameType));
            if (jObject.has(ChatId)) {
                result.setChatId(jObject.getString(ChatId));
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return result;
    }
}

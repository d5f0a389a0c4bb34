/*
 * Keyed lists of images, each holding a URL, a width and a height, parsed from a JSON object whose
 * values are arrays ("def" is the default key). JsonHelper.getMapArrays drives ItemFactory, which
 * converts each array through ImageFactory into Image objects built by Image.fromJson. Unlike the
 * button variant, toJObject rebuilds every item from the Image fields as url, w and h, so any
 * other keys in the source objects are dropped on output.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntriesImageLinks {

    private static final ItemFactory FACTORY = new ItemFactory();
    private static final ImageFactory IMAGE_FACTORY = new ImageFactory();

    /**
     * Keys whose array is null in the source are absent, because ItemFactory skips them.
     */
    private final Map<String, List<Image>> _entries;

    public EntriesImageLinks(){
        _entries = new HashMap<>();
    }

    public EntriesImageLinks(JSONObject object){
        _entries = JsonHelper.getMapArrays(object, FACTORY);
    }

    public List<Image> get(String key) {
        return _entries.get(key);
    }

    public void put(String key, List<Image> link) {
        _entries.put(key, link);
    }

    /**
     * Returns a new empty list when the default key is missing. Items added to that list are not
     * stored.
     */
    public List<Image> getDefault() {
        List<Image> link = get(getDefaultKey());
        return link == null ? new ArrayList<Image>() : link;
    }

    protected String getDefaultKey(){
        return "def";
    }

    public JSONObject toJObject() throws JSONException {
        JSONObject result = new JSONObject();
        for (Map.Entry<String, List<Image>> entry : _entries.entrySet()) {
            List<Image> images = entry.getValue();
            // Null lists are skipped, so their keys are omitted from the output.
            if (images == null)
                continue;
            JSONArray array = new JSONArray();
            // Each element must be non-null, since image.getUrl() is called on it directly.
            for (Image image : images) {
                JSONObject item = new JSONObject();
                item.put("url", image.getUrl());
                item.put("w", image.getWidth());
                item.put("h", image.getHeight());
                array.put(item);
            }
            result.put(entry.getKey(), array);
        }
        return result;
    }

    /**
     * Fixed once built: its fields are set only in fromJson, and it has no setters.
     */
    public static class Image {
        private String _url;
        private int _width;
        private int _height;

        public String getUrl() {
            return _url;
        }

        public int getWidth() {
            return _width;
        }

        public int getHeight() {
            return _height;
        }

        /**
         * Throws JSONException when the string is not a JSON object.
         */
        public static Image fromJson(String json) throws JSONException {
            return fromJson(new JSONObject(json));
        }

        /**
         * Missing keys fall back to org.json defaults. For example, {"url":"a.png"} gives that URL
         * with width 0 and height 0, and an object without "url" gives an empty URL.
         */
        public static Image fromJson(JSONObject object){
            Image image = new Image();

            image._url = object.optString("url");
            image._width = object.optInt("w");
            image._height = object.optInt("h");

            return image;
        }
    }

    private static class ItemFactory implements JsonEntry.IMapArrayCreator<String, List<Image>> {

        @Override
        public Map<String, List<Image>> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, List<Image>> map, String key, JSONArray buttons) {
            // Null arrays are skipped, so the key is not added to the map.
            if (buttons != null)
                map.put(key, JsonHelper.getFromArray(buttons, IMAGE_FACTORY));
        }
    }

    private static class ImageFactory implements JsonEntry.IListCreator<Image> {

        @Override
        public List<Image> newList() {
            return new ArrayList<>();
        }

        @Override
        public Image newItem(String key, JSONObject object) {
            // The key argument is ignored, and each image comes only from its JSON object.
            return Image.fromJson(object);
        }
    }
}

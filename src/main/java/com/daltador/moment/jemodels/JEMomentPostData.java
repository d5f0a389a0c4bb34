/*
 * Wraps the JSON of a moment post and exposes its text, geo data, reply targets, media lists,
 * messages, mentions, style and gift data. Most getters read their key once from the backing JSON
 * and keep the result in a field. Most setters write both the field and the JSON key, so later
 * reads see the new value. setMemento clears most caches before copying another post's JSON in, so
 * those getters reparse afterwards. The content type lives only in a field and never reaches the
 * JSON.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JEMomentPostData extends JsonEntry {

    /**
     * These fields are caches: null means the key has not been read yet, so each getter goes back
     * to the JSON until a value is cached.
     */
    private JEMomentGeoData _geo;
    private String _text;
    private List<JRepliesTo> _repliesTo;
    private List<JEMomentPostDataVideo> _videos;
    private List<JEMomentPostDataImage> _images;
    private List<JSONObject> _messages;
    private List<JEMomentPostAudio> _audio;
    private JEMomentOrigin _momentOrigin;
    private List<String> _mentionUsers;
    private Integer _style;
    private int _contentType;
    private String _userName;

    /**
     * Package-private, so code outside the package gets an instance through create(), which starts
     * from an empty JSON object.
     */
    JEMomentPostData(JSONObject value) {
        super(value);
    }

    public static JEMomentPostData create(){
        return  new JEMomentPostData(new JSONObject());
    }

    /**
     * Replaces any earlier reply target, so both the cache and "repliesto" end up with exactly one
     * entry.
     */
    public JEMomentPostData setRepliesTo(JRepliesTo repliesTo) {
        List<JRepliesTo> repliesToList = new ArrayList<>(1);
        repliesToList.add(repliesTo);
        _repliesTo = repliesToList;
        JSONArray value = new JSONArray();
        value.put(repliesTo.toJObject());
        put("repliesto", value);
        return this;
    }

    /**
     * geoData must be non-null, since its toJObject() is called.
     */
    public JEMomentPostData setGeoData(JEMomentGeoData geoData){
        _geo = geoData;
        put("geo", geoData.toJObject());
        return this;
    }

    public JEMomentPostData setText(String text){
        _text = text;
        put("txt", text);
        return this;
    }

    /**
     * A null or empty list writes nothing, so an existing "imgs" array is kept as it is.
     */
    public JEMomentPostData setImages(List<JEMomentPostDataImage> images){
        if(images!=null && images.size() > 0) {
            JSONArray imagesArray = new JSONArray();
            for (JEMomentPostDataImage image : images) {
                imagesArray.put(image.toJObject());
            }
            put("imgs", imagesArray);
        }
        return this;
    }

    /**
     * Follows the same rule as setImages: a null or empty list leaves "videos" untouched.
     */
    public JEMomentPostData setVideos(List<JEMomentPostDataVideo> videos){
        if(videos!=null && videos.size() > 0) {
            JSONArray videosArray = new JSONArray();
            for (JEMomentPostDataVideo video : videos) {
                videosArray.put(video.toJObject());
            }
            put("videos", videosArray);
        }
        return this;
    }

    /**
     * Returns void, so it can't be chained like the other setters.
     */
    public void setUserName(String userName) {
        _userName = userName;
        put("uname", userName);
    }

    public JEMomentPostData setMessages(JSONArray messages) {
        put("msgs", messages);
        return this;
    }

    /**
     * Builds a fresh JEDeviceInfoData on each call and overwrites "dinfo" with its JSON.
     */
    public void setDeviceInfo(){
        JEDeviceInfoData deviceInfo = new JEDeviceInfoData();
        put("dinfo", deviceInfo.toJObject());
    }

    /**
     * Unlike setImages, an empty list still writes an empty "audios" array, and the list must not
     * be null because the for-each loop dereferences it.
     */
    public JEMomentPostData setAudios(List<JEMomentPostAudio> audios) {
        JSONArray audioArray = new JSONArray();
        for(JEMomentPostAudio audio : audios) {
            audioArray.put(audio.toJObject());
        }
        put("audios", audioArray);
        return this;
    }

    /**
     * As with setAudios, an empty list writes an empty "musers" array and the list must not be
     * null.
     */
    public JEMomentPostData setMentionUsers(List<String> users) {
        JSONArray jarr = new JSONArray();
        for(String user : users) {
            jarr.put(user);
        }
        put("musers", jarr);
        return this;
    }

    public List<String> getMentionUsers() {
        if(_mentionUsers == null) {
            _mentionUsers = JsonHelper.getListString(optArray("musers"));
        }
        return _mentionUsers;
    }

    /**
     * Returns null when "geo" is absent; since null is also the "not cached" mark, the key is
     * checked again on each call.
     */
    public JEMomentGeoData getGeoData(){
        if(_geo == null) {
            _geo = hasKey("geo") ? new JEMomentGeoData(optJObject("geo")) : null;
        }
        return _geo;
    }

    /**
     * Returns null, not an empty list, when "repliesto" is absent, unlike the media getters below.
     * Elements are wrapped in array order, one JRepliesTo per index.
     */
    public List<JRepliesTo> getRepliesTo(){
        if(_repliesTo==null) {
            if(hasKey("repliesto")){
                _repliesTo = new ArrayList<>();
                JSONArray ar = optJArray("repliesto");
                for(int i =0;i < ar.length();i++){
                    _repliesTo.add(new JRepliesTo(ar.optJSONObject(i)));
                }
            }
        }
        return _repliesTo;
    }

    public List<JSONObject> getMessagesData() {
        if (_messages == null) {
            if (hasKey("msgs")) {
                // The item factory hands each element back unchanged, and its key argument is not
                // used.
                _messages = JsonHelper.getFromArray(optJArray("msgs"), new IListCreator<JSONObject>(){

                    @Override
                    public List<JSONObject> newList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public JSONObject newItem(String key, JSONObject val) {
                        return val;
                    }
                });
            }
            else{
                // An absent key caches an empty list, so callers always get a non-null list and
                // the JSON is not checked again.
                _messages = new ArrayList<>();
            }
        }
        return  _messages;
    }

    public List<JEMomentPostAudio> getAudioData() {
        if (_audio == null) {
            if (hasKey("audios")) {
                _audio = JsonHelper.getFromArray(optJArray("audios"), new IListCreator<JEMomentPostAudio>(){

                    @Override
                    public List<JEMomentPostAudio> newList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public JEMomentPostAudio newItem(String key, JSONObject val) {
                        return new JEMomentPostAudio(val);
                    }
                });
            } else {
                _audio = new ArrayList<>();
            }
        }
        return _audio;
    }

    public List<JEMomentPostDataImage> getImagesData() {
        if (_images == null) {
            if (hasKey("imgs")) {
                _images = JsonHelper.getFromArray(optJArray("imgs"), new IListCreator<JEMomentPostDataImage>() {

                    @Override
                    public List<JEMomentPostDataImage> newList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public JEMomentPostDataImage newItem(String key, JSONObject val) {
                        return new JEMomentPostDataImage(val);
                    }
                });
            } else {
                _images = new ArrayList<>();
            }
        }
        return _images;
    }

    public List<JEMomentPostDataVideo> getVideosData() {
        if (_videos == null) {
            if (hasKey("videos")) {
                _videos = JsonHelper.getFromArray(optJArray("videos"), new IListCreator<JEMomentPostDataVideo>() {

                    @Override
                    public List<JEMomentPostDataVideo> newList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public JEMomentPostDataVideo newItem(String key, JSONObject val) {
                        return new JEMomentPostDataVideo(val);
                    }
                });
            } else {
                _videos = new ArrayList<>();
            }
        }
        return _videos;
    }

    public String getTextData(){
        if(_text==null){
            _text = optString("txt");
        }
        return _text;
    }

    /**
     * A missing "style" is cached as 0, so after the first call the JSON is not consulted again.
     */
    public Integer getStyle(){
        if(_style==null) {
            _style = optInt("style", 0);
        }
        return _style;
    }

    /**
     * Set only through setContentType; it is never read from or written to the JSON.
     */
    public int getContentType() {
        return _contentType;
    }

    public void setContentType(int cnType){
        _contentType = cnType;
    }

    /**
     * Built once from "origin" and then kept, so later changes to that key are not seen.
     */
    JEMomentOrigin getOrigin(){
        if(_momentOrigin == null) {
            _momentOrigin = new JEMomentOrigin(optJObject("origin"));
        }
        return _momentOrigin;
    }

    /**
     * Not cached: each call wraps "giftset" in a new JMomentGiftSettings.
     */
    public JMomentGiftSettings getGiftSettings() {
        return new JMomentGiftSettings(optJObject("giftset"));
    }

    /**
     * Also uncached; the "gift" object is read as comment content, which adds an order id and text
     * to the tier fields.
     */
    public JMomentGiftCommentContent getGiftContent(){
        return new JMomentGiftCommentContent(optJObject("gift"));
    }

    public void setGiftSettings(JMomentGiftSettings settings){
        put("giftset", settings);
    }

    /**
     * Clears the text, media, geo, message, audio and reply caches so those getters reparse the
     * copied JSON. An exception from the copy is logged and not rethrown.
     */
    protected void setMemento(JEMomentPostData oldState){
        _text = null;
        _images = null;
        _videos = null;
        _geo = null;
        _messages = null;
        _audio = null;
        _repliesTo = null;
        try {
            copyFrom(oldState.toJObject());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}

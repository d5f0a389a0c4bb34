/*
 * Holds the changing state of a moment: likes per reaction, the caller's own likes, comment and
 * report counts, the last activity date, payments and a free-form "dynamic" object. Getters cache
 * what they read. setLike edits the cached like maps in place and writes both back, so the caches
 * and the JSON stay equal.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.MomentsExtensions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JEMomentsDynamic extends JsonEntry {

    private Date _lastActivityDate;
    private Map<String, Integer> _likes;
    /**
     * One formatter per instance; it parses "lastActDate" here and formats the date back in
     * setMemento.
     */
    private SimpleDateFormat UTC_FORMATTER = MomentsExtensions.createUTC();
    private Long _reports;
    private Long _myCommentsNumber;
    private Long _commentsNumber;
    private Map<String, Integer> _myLikes;
    private JSONObject _dynamicInformation;

    JEMomentsDynamic(JSONObject json) {
        super(json);
    }

    /**
     * Rebuilt on every call: each entry of the "payments" map becomes one MomentPayments built
     * from its key and value.
     */
    public List<MomentPayments> getPayments() {
        return Functions.map(JsonHelper.getMap(optJObject("payments")).entrySet(), _val->
            new MomentPayments(_val.getKey(), _val.getValue()));
    }

    public JSONObject getDynamicInformation() {
        if(_dynamicInformation == null){
            _dynamicInformation = optJObject("dynamic");
        }
        return _dynamicInformation;
    }

    public static JEMomentsDynamic create(){
        return new JEMomentsDynamic(new JSONObject());
    }

    /**
     * On a parse error the stack trace is printed and null is returned; the cache stays null, so
     * the next call parses again.
     */
    public Date getLastActivityDateTime() {
        if(_lastActivityDate == null) {
            try {
                _lastActivityDate = UTC_FORMATTER.parse(optString("lastActDate", ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return _lastActivityDate;
    }

    private JSONObject getLikesJson(){
        return hasKey("likes") ? optJObject("likes"):new JSONObject();
    }

    /**
     * An absent key caches an empty map, which setLike then fills and writes back.
     */
    public Map<String, Integer> getLikes(){
        if(_likes == null){
            if(hasKey("likes")){
                _likes = JsonHelper.getMapInt(optJObject("likes"));
            }
            else{
                _likes = new HashMap<>();
            }
        }
        return _likes;
    }

    public long getReportsCount(){
        if(_reports==null){
            _reports = optLong("reports", 0l);
        }
        return _reports;
    }

    public long getMyCommentsNumber(){
        if(_myCommentsNumber==null){
            _myCommentsNumber = optLong("mycomments", 0l);
        }
        return _myCommentsNumber;
    }

    public long getCommentsNumber(){
        if(_commentsNumber==null){
            _commentsNumber = optLong("comments", 0l);
        }
        return _commentsNumber;
    }

    public Map<String, Integer> getMyLikes(){
        if(_myLikes == null){
            if(hasKey("mylikes")){
                _myLikes = JsonHelper.getMapInt(optJObject("mylikes"));
            }
            else{
                _myLikes = new HashMap<>();
            }
        }
        return _myLikes;
    }

    /**
     * Unlike the other setMemento methods, this one merges state into existing keys and leaves the
     * caches in place. The date is stored as a UTC formatted string; "mylikes" and
     * "reports" are not copied.
     */
    protected void setMemento(JEMomentsDynamic oldState){
        if(oldState.getDynamicInformation()!=null) {
            put("dynamic", oldState.getDynamicInformation());
        }
        if(oldState.getLastActivityDateTime()!=null) {
            put("lastActDate", UTC_FORMATTER.format(oldState.getLastActivityDateTime()));
        }
        if(oldState.getLikes()!=null) {
            put("likes", oldState.getLikes());
        }
        put("comments", oldState.getCommentsNumber());
    }

    /**
     * Toggles the caller's reaction. Each reaction in mylikes is removed, and its count in likes
     * drops by one, with the key removed at zero. otherLike is set per key, so it ends as the
     * check on the last key, and it stays true when mylikes was empty. Example: with likes
     * {"2":5,"3":1} and mylikes {"2":1}, setLike(3) gives likes {"2":4,"3":2} and mylikes {"3":1},
     * while setLike(2) gives likes {"2":4,"3":1} and an empty mylikes.
     */
    public void setLike(int reaction) {
        String newKey = String.valueOf(reaction);
        Map<String, Integer> mylikes = getMyLikes();
        Map<String, Integer> likes = getLikes();
        // The keys are copied first because clear() on the next line empties the map whose key set
        // is iterated.
        List<String> myLikesKeys = new ArrayList<>(mylikes.keySet());
        mylikes.clear();
        boolean otherLike = true;
        for (String key : myLikesKeys) {
            otherLike = !key.equals(newKey);
            Integer val = likes.get(key);
            if(val!=null) {
                val = val - 1;
                if(val>0) {
                    likes.put(key, val);
                } else {
                    likes.remove(key);
                }
            }
        }
        if(otherLike) {
            mylikes.put(newKey, 1);
            Integer current = likes.get(newKey);
            if(current==null) current = 0;
            likes.put(newKey, current + 1);
        }
        put("likes", likes);
        put("mylikes", mylikes);
    }
}

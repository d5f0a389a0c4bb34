/*
 * Collects the settings sent with this event: a title, a bit rate and a quality, a language, an
 * image URL, an audio-room flag, a party size and type, and a second title field. The four
 * constructors each fill a different subset of these. Any field a constructor skips keeps its Java
 * default of null, 0 or false, so a receiver cannot tell an unset value from an explicit zero or
 * false. Every field has a setter, so any of them can be filled in after construction.
 */
package com.daltador.alive.entities.event;

public class StartPushEvent {
    private String title;
    private int bitRate, liveQuality;
    private String language;
    private String imageUrl;//贴图
    private boolean isAudioRoom;//是否为语聊
    private int partySize;
    private int partyType;
    /**
     * Kept apart from title; only the nine-argument constructor or setLive_title sets it.
     */
    private String live_title;

    /**
     * Sets only title and bitRate; language, imageUrl and live_title stay null, the other ints
     * stay 0 and isAudioRoom stays false.
     */
    public StartPushEvent(String title, int bitRate) {
        this.title = title;
        this.bitRate = bitRate;
    }

    public StartPushEvent(String title, int bitRate, String language) {
        this.title = title;
        this.bitRate = bitRate;
        this.language = language;
    }

    /**
     * Watch the argument order: imageUrl comes second, before bitRate, unlike in the other
     * constructors. Because title and imageUrl are both Strings, swapping them still compiles.
     */
    public StartPushEvent(String title, String imageUrl, int bitRate, int liveQuality, String language, int partySize, int partyType, String live_title, boolean isAudioRoom) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.bitRate = bitRate;
        this.liveQuality = liveQuality;
        this.language = language;
        this.partySize = partySize;
        this.partyType = partyType;
        this.live_title = live_title;
        this.isAudioRoom = isAudioRoom;
    }

    /**
     * Fills every field except imageUrl, partySize, partyType and live_title.
     */
    public StartPushEvent(String title, int bitRate, int liveQuality, String language, boolean isAudioRoom) {
        this.title = title;
        this.bitRate = bitRate;
        this.liveQuality = liveQuality;
        this.language = language;
        this.isAudioRoom = isAudioRoom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLiveQuality() {
        return liveQuality;
    }

    public void setLiveQuality(int liveQuality) {
        this.liveQuality = liveQuality;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isAudioRoom() {
        return isAudioRoom;
    }

    public void setAudioRoom(boolean audioRoom) {
        isAudioRoom = audioRoom;
    }

    public int getPartySize() {
        return partySize;
    }

    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }
}

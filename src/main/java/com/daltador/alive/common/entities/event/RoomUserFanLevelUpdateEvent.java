/*
 * Immutable triple of anchor ID, level and level type, all set at construction with no setters or
 * range checks, so any int values reach receivers unchanged.
 */
package com.daltador.alive.common.entities.event;

public class RoomUserFanLevelUpdateEvent {
    private int anchorId;
    private int level;
    private int levelType;

    public RoomUserFanLevelUpdateEvent(int anchorId, int level, int levelType) {
        this.anchorId = anchorId;
        this.level = level;
        this.levelType = levelType;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelType() {
        return levelType;
    }
}

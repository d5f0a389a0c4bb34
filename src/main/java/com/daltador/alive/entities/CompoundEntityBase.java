/*
 * Extends EntityBase with a parent id, a statistics string and a media location for entities
 * placed under a parent. The copy constructor copies all three fields and then calls
 * initializeStatistics, a hook for subclasses. copyFrom copies only the parent id and statistics
 * before the base copy. Names compare without regard to case.
 */
package com.daltador.alive.entities;

import com.daltador.alive.entities.proxy.IProxyEntity;

public abstract class CompoundEntityBase extends EntityBase implements IProxyEntity {

    protected int _parentId;
    protected String _statistics;
    private String _mediaLocation;

    protected CompoundEntityBase(int entityType, int id, int parentId, int sortCode, int state, String name, String parameters, String statistics, String createDate, String changeDate, int version, String tag) {
        super(entityType, id, sortCode, state, name, parameters, createDate, changeDate, version, tag);
        _parentId = parentId;
        _statistics = statistics;
    }

    protected CompoundEntityBase(CompoundEntityBase source) {
        super(source);
        Initialize(source);
    }

    protected CompoundEntityBase(int entityType) {
        super(entityType);
    }

    @Override
    public int getParentId() {
        return _parentId;
    }

    public void setParentId(int parentId) {
        _parentId = parentId;
    }

    public String getStatistics() {
        return _statistics;
    }

    public void setStatistics(String statistics) {
        _statistics = statistics;
    }

    private void Initialize(CompoundEntityBase source) {
        _parentId = source._parentId;
        _statistics = source._statistics;
        _mediaLocation = source._mediaLocation;
        initializeStatistics();
    }

    /**
     * Hook run at the end of the copy constructor, after the statistics string has been copied. It
     * does nothing here.
     */
    protected void initializeStatistics() {
    }

    /**
     * Defaults are a parent id of -1 and empty statistics. The media location is left as it is.
     */
    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _parentId = -1;
        _statistics = "";
    }

    /**
     * The cast throws ClassCastException for any item that is not a CompoundEntityBase. The media
     * location is not copied here.
     */
    @Override
    protected void copyFrom(EntityBase item) {
        CompoundEntityBase base = (CompoundEntityBase) item;
        setParentId(base.getParentId());
        setStatistics(base.getStatistics());
        super.copyFrom(item);
    }

    /**
     * Case is ignored, so "apple" compared with "Apple" gives 0.
     */
    @Override
    public int compareTo(String name) {
        return getName().compareToIgnoreCase(name);
    }

    public void setMediaLocation(String location) {
        _mediaLocation = location;
    }

    public String getMediaLocation() {
        return _mediaLocation;
    }
}

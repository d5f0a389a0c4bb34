/*
 * Holds the preset-level data on top of CompoundEntityBase: an integer preset type base and an
 * image file name, with protocol 1 and base type PRESET. The image path is resolved against the
 * media location and cached on first request.
 */
package com.daltador.alive.entities;

import java.io.File;

public class PresetBase extends CompoundEntityBase
{
    private int _presetTypeBase;
    public String Image;

    protected PresetBase(int globalType)
    {
        super(globalType);
    }

    public PresetBase(int globalType, int id, int customParentId, int customTId, int presetTypeBase, int status, String name, String parameters, String statistics, String creationDate, String lastModifiedDate, int version, String image, String category)
    {
        super(globalType, id, customParentId, customTId, status, name, parameters, statistics, creationDate, lastModifiedDate, version, category);
        _presetTypeBase = presetTypeBase;
        Image = image;
    }
    public PresetBase(PresetBase presetBase)
    {
        super(presetBase);
        initialize(presetBase);
    }

    @Override
    public int getProtocol()
    {
        return 1;
    }

    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.PRESET;
    }

    public int getPresetTypeBase()
    {
        return _presetTypeBase;
    }

    protected void setPresetTypeBase(int presetType)
    {
        _presetTypeBase = presetType;
    }

    /**
     * The absolute path is computed once, so changing Image or the media location afterwards does
     * not update it; a null Image makes the File constructor throw NullPointerException.
     */
    private String _imageLocation;
    public String getImageLocation()
    {
        if (_imageLocation == null)
        {
            _imageLocation = new File(getMediaLocation(), Image).getAbsolutePath();
        }
        return _imageLocation;
    }

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        _presetTypeBase = 0;
        Image = "";
    }

    /**
     * Used by the copy constructor to copy the two fields this class adds.
     */
    private void initialize(PresetBase p)
    {
        _presetTypeBase = p._presetTypeBase;
        Image = p.Image;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

/*
 * Adds folder fields to CompoundEntityBase: a content type code and an image file name. The
 * image's full path is resolved against the media location and cached on first use. Reports
 * protocol 1, base type FOLDER and folder type BASE.
 */
package com.daltador.alive.entities;

import java.io.File;

public class FolderBase extends CompoundEntityBase {
    // Members
    private int _contentBase;
    /**
     * Image file name, never left unset by the constructors shown; empty by default.
     */
    public String Image;
    private String _imageLocation;

    // Constructors
    protected FolderBase(int gtype) {
        super(gtype);
        Image = "";
    }

    protected FolderBase(FolderBase folder) {
        super(folder);
        Image = "";
        initialize(folder);
    }

    /**
     * Passes everything except contentType and image to the base; contentType becomes the content
     * code.
     */
    public FolderBase(int gtype, int id, int parentId, int order, int contentType,
                      int state, String name, String parameters, String statistics,
                      String dateCreation, String dateLastModified, int version, String image,
                      String key) {
        super(gtype, id, parentId, order,
                state, name, parameters, statistics,
                dateCreation, dateLastModified, version, key);
        _contentBase = contentType;
        Image = image;
    }

    public int getContentBase() {
        return _contentBase;
    }

    public void setContentBase(int contentBase) {
        this._contentBase = contentBase;
    }

    public String getImageLocation() {
        // Cached on first call, so later changes to Image or to the media location are not
        // reflected.
        if (_imageLocation == null)
            _imageLocation = new File(getMediaLocation(), Image).getAbsolutePath();
        return _imageLocation;
    }

    // Methods
    @Override
    public Common.EType getBaseType() {
        return Common.EType.FOLDER;
    }

    public Common.EFolderType getFolderType() {
        return Common.EFolderType.BASE;
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        this._contentBase = 0;
        Image = "";
    }

    /**
     * Copies the content code and image name but not the cached location.
     */
    private void initialize(FolderBase source) {
        _contentBase = source.getContentBase();
        Image = source.Image;
    }

    @Override
    public int getProtocol() {
        // Folder compares stored parameter versions against this value.
        return 1;
    }
}

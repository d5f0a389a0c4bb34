/*
 * Presents a local File as an IModelImage. The listener gets the file when it exists and is asked
 * to show the default image when the file is null or missing.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.models.IModelImage;

import java.io.File;

public class ImageLocal implements IModelImage {

    private final File _file;

    public ImageLocal(File file) {
        this._file = file;
    }

    @Override
    public void getImage(FileImageListener listener) {
        // A null listener makes the call do nothing.
        if(listener == null)
            return;
        if(_file != null && _file.exists()){
            listener.onImageRead(_file);
        } else {
            listener.onShowDefault();
        }
    }

}

/*
 * Downloads a file into the var-info folder under an optional fixed name. After each completed
 * load, it feeds the file to LinkVariablesHelper.fh and stores the result in AppConfig.
 */
package com.daltador.alive.servers.central.remote_files;

import android.text.TextUtils;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.io.File;

public class VarInfoFileGetter extends RemoteFileGetter {
    private String _fileName;

    public VarInfoFileGetter(String url, String fileName) {
        super(url, new File( PathHelper.getVarInfoPath() ));
        _fileName = fileName;
    }

    /**
     * An empty name falls back to the base getter's file; otherwise the name is resolved inside
     * the var-info directory.
     */
    @Override
    public File getFile() {
        if(TextUtils.isEmpty(_fileName)){
            return super.getFile();
        }
        return new File(getDir(), this._fileName);
    }

    /**
     * The base completion runs first. The result is stored with setLFH only when the file exists,
     * and any failure is logged instead of thrown.
     */
    @Override
    public void onLoadComplete() {
        super.onLoadComplete();

        try {
            File file = getFile();
            if (file != null && file.exists()) {
                AppConfig.getInstance().setLFH( LinkVariablesHelper.fh(file) );
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}

/*
 * Holds the upload and commit URLs under the api/v1 base on the files host that ApiMethods passes
 * in. Neither field is assigned in this class, so both getters return what the inherited
 * validatePath call leaves in them.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsFiles;

public class ApiMethodsFiles extends MethodsHolder implements IApiMethodsFiles {
    @IUrl(path = "upload")
    private String _uploadFile;
    @IUrl (path = "commit")
    private String _commitFile;
    public ApiMethodsFiles( String host) {
        validatePath(this, host, "api/v1");
    }

    @Override
    public String getUploadFile() {
        return _uploadFile;
    }

    @Override
    public String getCommitFile() {
        return _commitFile;
    }
}

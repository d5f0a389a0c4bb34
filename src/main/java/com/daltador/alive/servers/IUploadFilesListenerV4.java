/*
 * Base listener for file uploads whose received-file and failure callbacks do nothing by default,
 * so subclasses override only what they need.
 */
package com.daltador.alive.servers;

import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.moment.interfaces.HPUniqueListener;

public abstract class IUploadFilesListenerV4 extends HPUniqueListener {

    public void onReceived(ContainerFileV4 containerFile){
    }

    public void onFailure(){
    }
}

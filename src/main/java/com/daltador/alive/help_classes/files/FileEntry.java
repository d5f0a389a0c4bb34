/*
 * A JSON entry describing one file, written under the keys name, container, type and apitype for a
 * commit request.
 */
package com.daltador.alive.help_classes.files;

import com.daltador.alive.common.serialization.JsonEntry;

class FileEntry extends JsonEntry
{
    void addName(String name){
        put("name", name);
    }

    void addContainer(String container){put("container", container);}

    void addType(int fileType){ put("type", fileType); }

    void addApiType(int apiType) { put("apitype", apiType); }
}

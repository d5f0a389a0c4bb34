/*
 * Base class for messages that carry a file. It holds one File, built from a path or given
 * directly, and keeps that reference in step with successful renames.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.interfaces.senddata.IMessageWithAsset;
import com.daltador.chat.servers.chat.MessageProducer;

import java.io.File;

public abstract class SendDataWithAsset extends SendData
    implements IMessageWithAsset
{
    private File _file;

    SendDataWithAsset(MessageProducer producer, String path)
    {
        super(producer);
        // A null or empty path leaves no file, so hasFile returns false and getFilePath would
        // throw.
        _file = StringHelper.isEmpty(path) ? null : new File(path);
    }

    SendDataWithAsset(MessageProducer producer, File file)
    {
        super(producer);
        _file = file;
    }

    public File getFile()
    {
        return _file;
    }

    public boolean hasFile() { return _file != null; }
    public String getFilePath()
    {
        return _file.getAbsolutePath();
    }

    public void rename(String newFilePath){
        rename(new File(newFilePath));
    }

    /**
     * The field moves to newFile only when the rename succeeds, so a failed rename keeps the old
     * path.
     */
    public void rename(File newFile)
    {
        if(getFile().renameTo(newFile))
            _file = newFile;
    }
}

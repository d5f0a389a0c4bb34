/*
 * Describes an outgoing user image: the file goes to the asset base, while the thumbnail file and
 * the sizes of the image and thumbnail are set afterwards. The string getters call toString on the
 * stored sizes, so calling them before the matching setter throws NullPointerException.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.help_classes.Size;
import com.daltador.chat.interfaces.senddata.ISendDataImage;
import com.daltador.chat.servers.chat.MessageProducer;

import java.io.File;

public class SendDataImage extends SendDataWithAsset
    implements ISendDataImage
{
    private File _thumbnail;
    private Size _fileSize;
    private Size _thumbnailSize;

    SendDataImage(File file)
    {
        super(MessageProducer.USER, file);
    }

    public void setFileSize(Size fileSize)
    {
        this._fileSize = fileSize;
    }

    public void setThumbnail(File thunbnail)
    {
        this._thumbnail = thunbnail;
    }

    public void setThumbnailSize(Size thumbnailSize)
    {
        this._thumbnailSize = thumbnailSize;
    }

    public Size getFileSize()
    {
        return _fileSize;
    }

    public File getThumbnail()
    {
        return _thumbnail;
    }
    public String getStrFileSize() {
        return getFileSize().toString();
    }
    public String getThumbSize() {
        return getThumbnailSize().toString();
    }

    public Size getThumbnailSize()
    {
        return _thumbnailSize;
    }

    /**
     * The thumbnail field points to the new file only when renameTo succeeds. If the rename fails,
     * the old file stays referenced.
     */
    public void renameThumb(File newFile)
    {
        if(getThumbnail().renameTo(newFile))
            _thumbnail = newFile;
    }
}

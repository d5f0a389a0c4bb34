/*
 * Adapts a RemoteFileAtom plus a container name to ICommitFile so CommitFileManager can queue it,
 * and tracks whether its upload has completed. Most getters read straight from the wrapped atom,
 * so an instance built with the no-argument constructor needs setRemoteFileData before any of them
 * is called.
 */
package com.daltador.alive.help_classes.files;

import android.text.TextUtils;

import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;

import java.util.ArrayList;
import java.util.List;

public class ContainerFileV4 implements ICommitFile
{
    public enum UploadState { COMPLETE, WAIT }

    private RemoteFileAtom _remoteFileData;
    private String _containerMedia;
    /**
     * Starts as WAIT; isUploaded returns true only after setUploadState(COMPLETE).
     */
    private UploadState _uploadState = UploadState.WAIT;

    public ContainerFileV4()
    {

    }

    public ContainerFileV4(RemoteFileAtom remoteFileData, String container)
    {
        this._containerMedia = container;
        this._remoteFileData = remoteFileData;
    }

    public void setContainerMedia(String containerMedia)
    {
    	_containerMedia = containerMedia;
    }

    public String getContainerMedia()
    {
    	return _containerMedia;
    }

    public int getContentType(){
        return _remoteFileData.getFileType();
    }

    /**
     * The full URL always comes first; the thumbnail URL is added only when non-empty, so the list
     * holds one or two items.
     */
    public List<String> getUrls(){
        List<String> urls = new ArrayList<>();
        urls.add(_remoteFileData.getFullUrl());
        if (!TextUtils.isEmpty(_remoteFileData.getThumbUrl())){
            urls.add(_remoteFileData.getThumbUrl());
        }
        return urls;
    }

    /**
     * Returns the remote full URL, the same value as getFullFileName.
     */
    public String getFileAbsolutePath()
    {
    	return _remoteFileData.getFullUrl();
    }

    public void setRemoteFileData(RemoteFileAtom remoteFileData)
    {
        this._remoteFileData = remoteFileData;
    }


    /**
     * This URL serves as the file name when CommitFileManager builds its entries.
     */
    @Override
    public String getFullFileName() {
        return _remoteFileData.getFullUrl();
    }

    @Override
    public String getSmallFileName() {
        return _remoteFileData.getThumbUrl();
    }

    @Override
    public String getContainer() {
        return _containerMedia;
    }

    public String getFileName()
    {
        return _remoteFileData.getName();
    }

    @Override
    public int getFileType()
    {
        return _remoteFileData.getFileType();
    }

    @Override
    public int getApiType() {
        return _remoteFileData.getApiType();
    }

    @Override
    public String getName() {
        return _remoteFileData.getName();
    }

    public void setUploadState(UploadState uploadState)
    {
        _uploadState = uploadState;
    }

    public boolean isUploaded() {
        return _uploadState == UploadState.COMPLETE;
    }
}

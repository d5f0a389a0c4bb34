package com.daltador.alive.entities;

/**
 * One tile of an image grid being edited: a picked or stored image, or the "add" tile when the url
 * is empty. Status 1 means uploading, with progress as a 0-1 fraction; avatar_status is the
 * review status the server gives a stored image.
 */
public class ImageAddInfo {

    private String url;
    private float progress;
    private int status;
    private int avatar_status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(int avatar_status) {
        this.avatar_status = avatar_status;
    }
}

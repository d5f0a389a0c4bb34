/*
 * Describes a remote file as an Android Bundle holding a full URL, a thumbnail URL, a duration, a
 * name, a file type and an API type under fixed string keys. Setters write straight into the
 * bundle, and most return the atom so calls can be chained. Getters read the same keys back.
 * toBundle hands out the live bundle itself, so setter calls made later also show up in a bundle
 * obtained earlier.
 */
package com.daltador.alive.servers.central.remote_files.remote_atoms;

import android.os.Bundle;

public class RemoteFileAtom {
    private static final String FULL_URL = "fullUrl";
    private static final String THUMB_URL = "thumbUrl";
    private static final String DURATION = "duration";
    private static final String NAME = "name";
    private static final String FILE_TYPE = "fileType";
    private static final String API_TYPE = "apiType";
    private final Bundle _bundle;

    /**
     * Starts with an empty bundle, to be filled through the setters.
     */
    public RemoteFileAtom() {
        _bundle = new Bundle();
    }
    /**
     * Wraps the given bundle as is, so reads and writes go to the caller's bundle, for example one
     * returned earlier by toBundle.
     */
    public RemoteFileAtom(Bundle bundle) {
        _bundle = bundle;
    }

    public RemoteFileAtom setFullUrl(String url) {
        _bundle.putString(FULL_URL, url);
        return this;
    }

    public RemoteFileAtom setThumbUrl(String url) {
        _bundle.putString(THUMB_URL, url);
        return this;
    }

    /**
     * The Integer is unboxed for putInt, so a null duration throws a NullPointerException; no
     * getter reads this key back.
     */
    public RemoteFileAtom setDuration(Integer duration) {
        _bundle.putInt(DURATION, duration);
        return this;
    }

    public RemoteFileAtom setName(String name) {
        _bundle.putString(NAME, name);
        return this;
    }

    /**
     * As with duration, a null file type throws a NullPointerException on unboxing.
     */
    public RemoteFileAtom setFileType(Integer fileType) {
        _bundle.putInt(FILE_TYPE, fileType);
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it must come last in a chain of setter
     * calls.
     */
    public void setApiType(int apiType) {
        _bundle.putInt(API_TYPE, apiType);
    }

    public Bundle toBundle() {
        return _bundle;
    }

    /**
     * Bundle.getInt yields 0 when the key was never set, and the same holds for getApiType; the
     * string getters yield null in that case.
     */
    public int getFileType() {
        return _bundle.getInt(FILE_TYPE);
    }

    public String getFullUrl() {
        return _bundle.getString(FULL_URL);
    }

    public String getThumbUrl() {
        return _bundle.getString(THUMB_URL);
    }


    public String getName() {
        return _bundle.getString(NAME);
    }

    public int getApiType() {
        return _bundle.getInt(API_TYPE);
    }
}

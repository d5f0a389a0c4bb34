/*
 * Describes a speech result as a URL, a file, or nothing, with Type telling which field holds the
 * data. Instances come only from the two factories and the shared EMPTY.
 */
package com.daltador.alive.servers.translation;

import java.io.File;

/**
 * Entry for {@link Translator#speak(String, String, UIMessageTranslator.Args)}
 *
 */

public class SpeakEntry {
    /**
     * Shared no-result value with TYPE_NONE and every field null.
     */
    public final static SpeakEntry EMPTY = new SpeakEntry(null, null, SpeakEntry.TYPE_NONE);

    public final static int TYPE_NONE = 0x00;
    public final static int TYPE_FILE = 0x01;
    public final static int TYPE_URL = 0x02;

    public final String Data;
    public final String FileName;
    public final int Type;
    /**
     * Only for TYPE_FILE
     */
    private File _file;

    private SpeakEntry(String url, String fileName, int type) {
        Data = url;
        FileName = fileName;
        Type = type;
    }

    /**
     * File entries leave Data and FileName null; URL entries leave the file null, and FileName is
     * null there too.
     */
    private SpeakEntry(File file, int type) {
        _file = file;
        Type = type;
        FileName = null;
        Data = null;
    }

    public boolean isFile() {
        return Type == TYPE_FILE;
    }

    public boolean isUrl() {
        return Type == TYPE_URL;
    }

    public static SpeakEntry newFileEntry(File file) {
        return new SpeakEntry(file, TYPE_FILE);
    }

    public static SpeakEntry newUrlEntry(final String url) {
        return new SpeakEntry(url, null, TYPE_URL);
    }

    public File getFile() {
        return _file;
    }

}

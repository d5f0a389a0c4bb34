package com.daltador.alive.help_classes;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.io.FilenameUtils;

/**
 * class FontStorage
 * for saving of loaded fonts by name
 */
public class FontStorage {
    private static final String FONT_DEFAULT = "Arial";
    /**
     * Lazily created on first use, with no synchronization, so it should only be reached from one
     * thread.
     */
    private static FontStorage INSTANCE;
    private HashMap<String, Typeface> _fonts = new HashMap<String, Typeface>();

    /**
     * constructor
     */
    public FontStorage() {
        super();
        // Replaces the HashMap from the field initializer; fonts are kept in the order they were
        // first requested.
        this._fonts = new LinkedHashMap<String,Typeface>();
    }

    /**
     * returns instance of FontStorage
     */
    private static FontStorage getINSTANCE() {
        if(INSTANCE==null){
            INSTANCE = new FontStorage();
        }

        return INSTANCE;
    }

    /**
     * returns font by name
     */
    public static Typeface getFont(String fontName){
        return getINSTANCE().getFontInternal(fontName);
    }

    /**
     * returns font by name, if font could not be loaded, then the font 'Arial' will be returned
     */
    private Typeface getFontInternal(String fontName){

        // A failed load is cached as the fallback font too, so a missing file is tried and logged
        // only once until clearFonts.
        if (!_fonts.containsKey(fontName)) {
            Typeface resFnt = null;
            try
            {
                // fontName is resolved relative to the fonts directory given by PathHelper.
                String fullFontPath = FilenameUtils.concat(PathHelper.getFontsPath(), fontName);
                resFnt = Typeface.createFromFile(fullFontPath);
            }
            catch (Exception e)
            {
                resFnt = Typeface.create(FONT_DEFAULT, Typeface.NORMAL);
                LogWriter.e(e);
            }
            _fonts.put(fontName, resFnt);
        }
        return _fonts.get(fontName);

    }


    public static void clearFonts() {
        getINSTANCE().clearFontsInternal();
    }

    /**
     * Empties the cache so the next request for each font reads the file again.
     */
    public void clearFontsInternal() {
        if (_fonts != null) {
            _fonts.clear();
        }
    }

}

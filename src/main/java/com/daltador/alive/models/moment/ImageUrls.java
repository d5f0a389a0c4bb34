/*
 * Holds an original and a thumbnail image URL; only code in the same package can create one.
 */
package com.daltador.alive.models.moment;

public class ImageUrls {
    private String _original;
    private String _thumb;

    ImageUrls(String original, String thumb){
        _original = original;
        _thumb = thumb;
    }

    public String getOriginal() {
        return _original;
    }

    public String getThumb() {
        return _thumb;
    }
}

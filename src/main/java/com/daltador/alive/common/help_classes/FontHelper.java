package com.daltador.alive.common.help_classes;

import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

/**
 * The app fonts. Each is a system font family, created once and kept.
 */
public class FontHelper {

    public enum EFont {
        ROBOTO_LIGHT("sans-serif-light"),
        ROBOTO_REGULAR("sans-serif"),
        ROBOTO_MEDIUM("sans-serif-medium");

        private final String _family;

        EFont(String family) {
            _family = family;
        }

        public String getFamily() {
            return _family;
        }
    }

    private static final Map<EFont, Typeface> CACHE = new EnumMap<>(EFont.class);

    private FontHelper() {
    }

    public static synchronized Typeface getFont(EFont font) {
        Typeface typeface = CACHE.get(font);
        if (typeface == null) {
            typeface = Typeface.create(font.getFamily(), Typeface.NORMAL);
            CACHE.put(font, typeface);
        }
        return typeface;
    }

    /**
     * The font (enum) named by an attribute value: the enum name ("ROBOTO_LIGHT", any case) or the
     * family ("sans-serif-light"); defaultFont when the name matches none.
     */
    public static EFont getFont(String name, EFont defaultFont) {
        if (name != null) {
            for (EFont font : EFont.values()) {
                if (font.name().equalsIgnoreCase(name) || font.getFamily().equalsIgnoreCase(name)) {
                    return font;
                }
            }
        }
        return defaultFont;
    }
}

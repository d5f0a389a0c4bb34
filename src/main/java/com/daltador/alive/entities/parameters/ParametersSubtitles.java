/*
 * Holds subtitle settings (whether current and next subtitles are allowed and which font draws
 * them) and converts them to and from protocol-1 key:value text. Default supplies the fallback
 * flag values for reading and writing, and initializeDefault copies it into each new instance.
 * copy replaces the font with a new ParametersFont built from the source's name, size and style,
 * while copyFrom sets the flags through the setters and copies into the existing font object.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersFont;
import com.daltador.alive.entities.interfaces.IParametersSubtitles;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ParametersSubtitles extends ParametersBase implements IParametersSubtitles {
    private static final String KeyDelimiter = ":";

    private static final String PairDelimiter = "|";

    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    private static final String TSubtitlesCurrent = "CtIsUsed";

    private static final String TSubtitlesNext = "NtIsUsed";

    private static final String TSubtitlesFont = "Font";

    public static final String TSubtitles = "Subtitles";

    /**
     * Serves as the source of defaults; it holds a clone of the default subtitles font, and copy
     * builds a new font from it, so no instance shares Default's font object.
     */
    public static final ParametersSubtitles Default = new ParametersSubtitles(false, false, ParametersFont.DefaultSubtitles.clone());

    private boolean _isAllowCurrent;
    private boolean _isAllowNext;

    private ParametersFont _font;

    public ParametersSubtitles() { }

    private ParametersSubtitles(boolean pIsCurrentUsed, boolean pIsNextUsed, ParametersFont pFont) {
        _isAllowCurrent = pIsCurrentUsed;
        _isAllowNext = pIsNextUsed;

        _font = pFont;
    }

    @Override
    public boolean isAllowCurrent() {
        return _isAllowCurrent;
    }

    @Override
    public void setAllowCurrent(boolean pAllowCurrent) {
        _isAllowCurrent = pAllowCurrent;
    }

    @Override
    public boolean isAllowNext() {
        return _isAllowNext;
    }

    @Override
    public void setAllowNext(boolean pAllowNext) {
        _isAllowNext = pAllowNext;
    }

    @Override
    public ParametersFont getFont() {
        return _font;
    }

    @Override
    protected ParametersParser getParser() {
        return _parser;
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    /**
     * Unlike the statistics classes, this method records no version. Text newer than protocol 1
     * changes nothing, a missing flag takes Default's value, and a missing Font key leaves the
     * current font in place.
     */
    @Override
    protected void initialize(String pParameters) {
        final ParametersParser parser = getParser();
        final int size = parser.getParametersVersion(pParameters);

        if (getProtocol() >= size) {
            final Map<String, String> pairs = parser.parseParameters(pParameters);

            switch (size) {
            case 1:
                _isAllowCurrent = readValue(pairs, TSubtitlesCurrent, Default.isAllowCurrent(), Boolean.class);
                _isAllowNext = readValue(pairs, TSubtitlesNext, Default.isAllowNext(), Boolean.class);

                if (pairs.containsKey(TSubtitlesFont)) {
                    _font = ParametersFont.create(getNotifier(), pairs.get(TSubtitlesFont));
                }

                break;
            }
        }
    }

    public void copy(IParametersSubtitles pValue) {
        copy(pValue, true);
    }

    @Override
    protected void initializeDefault() {
        // Copies without notifying listeners; because copy rebuilds the font, this instance gets
        // its own font object.
        copy(Default, false);
    }

    @Override
    public String getParameters(int pGeneration, Common.ECompatibility pCompatibility) {
        final Map<String, String> pairs = new HashMap<String, String>();

        provideCompatibility(pairs, pGeneration, pCompatibility);

        // The defaults given here match the values initialize uses for missing keys.
        setValue(pairs, TSubtitlesCurrent, _isAllowCurrent, Default.isAllowCurrent());
        setValue(pairs, TSubtitlesNext, _isAllowNext, Default.isAllowNext());

        // The font is always written, nested one generation deeper, so _font must be set before
        // this is called.
        pairs.put(TSubtitlesFont, _font.getParameters(pGeneration + 1, pCompatibility));

        return ParametersParser.generateString(getProtocol(), pairs, pGeneration);
    }

    /**
     * Null is ignored. The font is rebuilt from name, size and style so the source's font object
     * is never shared, and listeners are told only when pNeedNotify is true, which the
     * one-argument overload passes.
     */
    public void copy(IParametersSubtitles pValue, boolean pNeedNotify) {
        if (pValue == null) {
            return;
        }

        _isAllowCurrent = pValue.isAllowCurrent();
        _isAllowNext = pValue.isAllowNext();

        final IParametersFont font = pValue.getFont();
        _font = ParametersFont.create(getNotifier(), font.getName(), font.getSize(), font.getStyle());

        if (pNeedNotify) {
            notifyListeners();
        }
    }

    @Override
    public void copyFrom(IParametersSubtitles pSubtitles) {
        if (pSubtitles == null) {
            return;
        }

        setAllowCurrent(pSubtitles.isAllowCurrent());
        setAllowNext(pSubtitles.isAllowNext());

        // Changes the existing font object in place instead of replacing it, so code holding the
        // result of getFont sees the new values.
        getFont().copyFrom(pSubtitles.getFont());
    }

    @Override
    public boolean isEquals(IParametersSubtitles pSubtitles) {
        // Font names are compared by content, so equal text held in different String objects
        // counts as equal.
        return isAllowCurrent() == pSubtitles.isAllowCurrent() &&
               isAllowNext() == pSubtitles.isAllowNext() &&
               Objects.equals(getFont().getName(), pSubtitles.getFont().getName()) &&
               getFont().getSize() == pSubtitles.getFont().getSize() &&
               getFont().getStyle() == pSubtitles.getFont().getStyle();
    }

    public static ParametersSubtitles create(INotifier pNotifier, String pParameters) {
        return build(new ParametersSubtitles(), pNotifier, pParameters);
    }

    public static ParametersSubtitles create(INotifier pNotifier) {
        return create(pNotifier, "");
    }
}

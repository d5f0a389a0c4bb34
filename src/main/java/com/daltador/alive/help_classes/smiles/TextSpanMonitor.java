/*
 * Scans a string once with a regex, records each match as a start/end range, and answers questions
 * about how much of the text those matches cover. The constructor scans only non-empty text, so
 * with null or empty input the range list stays empty and every span query reports no spans. Each
 * getter computes its value on first call and keeps it in a boxed field, where null means not yet
 * computed. The text and ranges never change after construction, so a cached value stays valid.
 */
package com.daltador.alive.help_classes.smiles;

import android.text.TextUtils;

import com.daltador.alive.help_classes.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanMonitor {
    private final String _text;
    private final List<Range> _spanRange;
    private Integer _totalLength;
    private Integer _trimmedLength;
    private Integer _totalLengthSmiles;
    private Boolean _isOnlySpans;
    private Boolean _isSingleSpan;
    private String _clearedText;

    public TextSpanMonitor(final String text, Pattern pattern) {
        _text = text;

        _spanRange = new ArrayList<>();

        if (!TextUtils.isEmpty(text)) {
            monitor(text, pattern);
        }
    }

    public int getTotalLength() {
        if (_totalLength == null) {
            _totalLength = TextUtils.isEmpty(_text) ? 0 : _text.length();
        }
        return _totalLength;
    }

    public int getTrimmedLength() {
        if (_trimmedLength == null) {
            _trimmedLength = TextUtils.isEmpty(_text) ? 0 : _text.trim().length();
        }
        return _trimmedLength;
    }

    private void monitor(final String text, Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            _spanRange.add(new Range(matcher.start(), matcher.end()));
        }
    }

    public boolean isSingleSpan() {
        if (_isSingleSpan == null) {
            // True only when there is exactly one match and its size equals the length of the
            // trimmed text. No matches or more than one match both give false.
            _isSingleSpan = !isExistSpans()
                    ? false
                    : _spanRange.size() > 1
                    ? false
                    : _spanRange.get(0).size() == getTrimmedLength();
        }
        return _isSingleSpan;
    }

    public int getTotalLengthSmiles() {
        if (_totalLengthSmiles == null) {
            _totalLengthSmiles = 0;

            for (Range range : _spanRange) {
                _totalLengthSmiles += range.size();
            }
        }
        return _totalLengthSmiles;
    }

    public boolean isOnlySpans() {
        if (_isOnlySpans == null) {
            // True when matches exist, the single-span case does not hold, and the summed match
            // sizes equal the length of the text with spaces removed.
            _isOnlySpans = isExistSpans() && !isSingleSpan() && getClearedText().length() == getTotalLengthSmiles();
        }
        return _isOnlySpans;
    }

    public String getClearedText() {
        if (_clearedText == null) {
            // Only the space character is removed; tabs and line breaks stay and still count
            // toward the length compared in isOnlySpans.
            _clearedText = _text.replace(" ", "");
        }
        return _clearedText;
    }

    public boolean isExistSpans() {
        return _spanRange.size() > 0;
    }
}

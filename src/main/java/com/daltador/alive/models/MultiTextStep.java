/*
 * A node in a singly linked chain of two-line text steps, each with a position index and an
 * optional icon name. setNext inserts a step right after this one and gives it the index that
 * follows. The copy methods return plain strings in which smile masks are replaced through
 * MaskSmileMapper.DEFAULT.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.smiles.MaskSmileMapper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;

public class MultiTextStep {
    private CharSequence _firstLine;
    private CharSequence _secondLine;
    private int _index;
    private MultiTextStep _next;
    private String _icon;

    public MultiTextStep(CharSequence first, CharSequence second) {
        _firstLine = first;
        _secondLine = second;
    }

    public CharSequence getFirstLine() {
        return _firstLine;
    }

    public CharSequence getSecondLine() {
        return _secondLine;
    }

    protected boolean hasNext() {
        return _next != null;
    }

    protected MultiTextStep next() {
        return _next;
    }

    public void setNext(MultiTextStep step) {
        // Inserts rather than replaces: with A→C, A.setNext(B) gives A→B→C. Only B is renumbered,
        // to A's index + 1; C keeps its old index.
        if (_next != null)
            step._next = _next;
        _next = step;
        step.setIndex(getIndex() + 1);
    }

    public boolean hasIcon() {
        return !TextUtils.isEmpty(_icon);
    }

    protected CharSequence getLongestText() {
        // Both lines must be non-null. On equal lengths the second line is returned.
        return _firstLine.length() > _secondLine.length() ? _firstLine : _secondLine;
    }

    public String getIcon() {
        return _icon;
    }

    public void setIcon(String icon) {
        _icon = icon;
    }

    public int getIndex() {
        return _index;
    }

    public void setIndex(int index) {
        _index = index;
    }

    public String copyFirstLine() {
        return copyLine(getFirstLine());
    }

    public String copySecondLine() {
        return copyLine(getSecondLine());
    }

    private static String copyLine(CharSequence line) {
        // A null line copies as "".
        if (line == null) return "";
        return TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, line.toString(), MaskSmileMapper.DEFAULT);
    }
}

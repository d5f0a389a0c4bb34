/*
 * A list-item model holding display text plus how to draw it: font, gravity and whether its height
 * follows the content. Both createInstance forms copy only the type, and the one-argument form
 * also sets the text. The copy therefore gets the defaults ROBOTO_REGULAR, Gravity.CENTER and a
 * fixed height rather than the source's settings. Setters return this, so a prototype can be
 * configured in one chain.
 */
package com.daltador.alive.common.models;

import android.view.Gravity;

import com.daltador.alive.common.help_classes.FontHelper;

public class AdvancedModelInfo extends AdvancedModel {

    private String _text;

    private FontHelper.EFont _font = FontHelper.EFont.ROBOTO_REGULAR;
    private int _gravity = Gravity.CENTER;
    private boolean _dynamicallyHeight;


    public AdvancedModelInfo(int type) {
        super(type);
    }

    /**
     * Private, so within this class text is set only while createInstance(String) builds a copy.
     */
    private AdvancedModelInfo setData(String text) {
        this._text = text;
        return this;
    }

    public String getText() {
        return _text;
    }

    public AdvancedModelInfo createInstance(String text) {
        return new AdvancedModelInfo(getType()).setData(text);
    }

    @Override
    public AdvancedModelInfo createInstance() {
        return new AdvancedModelInfo(getType());
    }

    public AdvancedModelInfo setDynamicallyHeight(boolean dynamicallyHeight) {
        this._dynamicallyHeight = dynamicallyHeight;
        return this;
    }
    public boolean isDynamicallyHeight() {
        return _dynamicallyHeight;
    }

    public AdvancedModelInfo setGravity(int gravity) {
        this._gravity = gravity;
        return this;
    }

    public int getGravity() {
        return _gravity;
    }

    public AdvancedModelInfo setFont(FontHelper.EFont font) {
        this._font = font;
        return this;
    }

    public FontHelper.EFont getFont() {
        return _font;
    }
}

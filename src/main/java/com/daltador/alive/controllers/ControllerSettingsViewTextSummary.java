/*
 * Inflates a summary text view from a view stub whose id the caller chooses and then forwards
 * text, color, typeface, gravity and visibility changes to it.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

public class ControllerSettingsViewTextSummary extends ControllerSettingsBase {
    private TextView _txtSummary;

    /**
     * The stub is inflated right away, so each id can back only one instance; creating a second
     * one for the same id finds no stub.
     */
    public ControllerSettingsViewTextSummary(View view, int stubId){
        super(view);

        ViewStub stub = (ViewStub) _view.findViewById(stubId);
        _txtSummary = (TextView)stub.inflate();
    }

    public void setText(String str) {_txtSummary.setText(str);}
    @Override
    public void setVisibility(boolean isShow){_txtSummary.setVisibility(isShow ? View.VISIBLE : View.GONE);}

    public void setTextColor(int color){_txtSummary.setTextColor(color);}
    public void setTypeFace(Typeface typeFace){_txtSummary.setTypeface(typeFace);}
    public void setGravity(int gravity){_txtSummary.setGravity(gravity);}


}

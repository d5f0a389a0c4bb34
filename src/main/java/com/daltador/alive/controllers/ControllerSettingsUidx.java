/*
 * Fills a settings row with an icon strip and a text value taken from one inflated sub-layout.
 * Both widgets are looked up inside that sub-layout before it is added to the value panel, and the
 * header is created on first use.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

import java.util.List;

public class ControllerSettingsUidx extends ControllerSettingsBase {
    private LiveIcoLayout _viewIco;
    private TextView _txtValue;
    private ControllerSettingsViewTextHeader _txtHeader;
    private LinearLayout _pnlValue;

    public ControllerSettingsViewTextHeader getTxtHeader(){
        if(_txtHeader == null) _txtHeader = new ControllerSettingsViewTextHeader(_view);
        return _txtHeader;
    }

    public ControllerSettingsUidx(View view){
        super(view);

        init();
    }

    /**
     * The sub-layout is inflated with no parent and then added to fill the whole value panel. Its
     * child views are found in the inflated tree itself, because they are looked up before it
     * joins the row.
     */
    private void init(){
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);

        LayoutInflater layoutInflater = LayoutInflater.from(_pnlValue.getContext());
        View layoutValue = layoutInflater.inflate(R.layout.layout_settings_value_uidx, null);
        _viewIco = (LiveIcoLayout)layoutValue.findViewById(R.id.viewIco);
        _txtValue = (TextView)layoutValue.findViewById(R.id.txtValue);
        _pnlValue.addView(layoutValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The list is passed unchanged to the icon layout, which builds the icons from it.
     */
    public void setIcoValue(List<String> list){ _viewIco.bindData(list); }
    public void setTextHeader(String str){ getTxtHeader().setText(str); }
    public void setTypefaceTextHeader(Typeface typeFace){ getTxtHeader().setTypeFace(typeFace); }
    public void setTextValue(String str){ _txtValue.setText(str); }
}

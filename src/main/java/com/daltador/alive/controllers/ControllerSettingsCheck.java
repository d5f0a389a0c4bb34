/*
 * Wraps a settings row that holds an on/off toggle: the constructor inflates the toggle into the
 * value panel, and callers then set header text or icon, summary, checked state and listeners. The
 * header, header image and summary wrappers are created lazily on first use and cached in their
 * fields, so rows that never set them never build them. Enabling or disabling the row also toggles
 * the switch and the header text.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ViewHelper;

public class ControllerSettingsCheck extends ControllerSettingsBase
{

    private ImageView _imgTip;
    private ToggleButton _switchValue;
    private LinearLayout _pnlValue;
    private ControllerSettingsViewTextHeader _txtHeader;
    private ControllerSettingsViewImageHeader _imgHeader;
    private ControllerSettingsViewTextSummary _txtSummary;

    /**
     * Created on the first call and reused after that; the wrapper is given the root view and the
     * summary stub id.
     */
    public ControllerSettingsViewTextSummary getTxtSummary ()
    {
        if (_txtSummary == null)
            _txtSummary = new ControllerSettingsViewTextSummary (_view,
                    R.id.viewStubSummary);

        return _txtSummary;
    }

    public ControllerSettingsViewImageHeader getImgHeader ()
    {
        if (_imgHeader == null)
            _imgHeader = new ControllerSettingsViewImageHeader (_view);

        return _imgHeader;
    }

    public ControllerSettingsViewTextHeader getTxtHeader ()
    {
        if (_txtHeader == null)
            _txtHeader = new ControllerSettingsViewTextHeader (_view);

        return _txtHeader;
    }

    public ControllerSettingsCheck (View view)
    {
        super (view);
        init ();
    }

    private void init ()
    {
        _imgTip = (ImageView) _view.findViewById (R.id.ivTip);
        _pnlValue = (LinearLayout) _view.findViewById (R.id.pnlValue);
        // END gravity keeps the toggle at the trailing edge of the value panel.
        _pnlValue.setGravity (Gravity.END);

        LayoutInflater inflater = LayoutInflater
                .from (_pnlValue.getContext ());
        // Inflated with no parent, so layout params from the toggle's root XML element are
        // dropped; addView below gives it the panel's default params instead.
        _switchValue = (ToggleButton) inflater.inflate (
                R.layout.control_settings_switch, null);

        _pnlValue.addView (_switchValue);

        _pnlValue.setVisibility (View.VISIBLE);
    }

    public void setTextHeader (String value)
    {
        getTxtHeader ().setText (value);
    }

    public void setTypeFaceTextHeader (Typeface typeface)
    {
        getTxtHeader ().setTypeFace (typeface);
    }

    public void setImageHeader (int icon)
    {
        getImgHeader ().setDrawable (icon);
    }

    public void setValue (boolean value)
    {
        _switchValue.setChecked (value);
    }

    public boolean getValue ()
    {
        return _switchValue.isChecked ();
    }

    public void setTextSummary (String value)
    {
        getTxtSummary ().setText (value);
    }

    public void setOnValueChangedListener (CompoundButton.OnCheckedChangeListener listener)
    {
        _switchValue.setOnCheckedChangeListener (listener);
    }

    public void setOnValueClickListener (View.OnClickListener listener)
    {
        _switchValue.setOnClickListener (listener);
    }

    public void setTipClickListener (View.OnClickListener listener)
    {
        // Setting a listener is also what reveals the tip icon; rows that never set one keep the
        // visibility from the layout.
        _imgTip.setVisibility (View.VISIBLE);
        _imgTip.setOnClickListener (listener);
    }

    @Override
    public void setEnable (boolean value)
    {
        super.setEnable (value);
        // Calling getTxtHeader here builds the header wrapper if it did not exist yet.
        ViewHelper.enableView (getSwitcher (), value);
        ViewHelper.enableView (getTxtHeader ().getTextView (), value);
    }

    public ToggleButton getSwitcher ()
    {
        return _switchValue;
    }
}

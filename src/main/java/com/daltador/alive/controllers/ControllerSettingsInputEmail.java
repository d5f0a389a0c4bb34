/*
 * Builds a settings row with an email text field: the constructor inflates the field and an error
 * label into the value panel, optionally caps the input length, and wires focus handling.
 * Validation runs only when the field loses focus, and only if a validator is set. A non-empty
 * message from the validator turns the row's text white and shows the message under the field, and
 * regaining focus hides it and restores the normal colors. Header and summary wrappers are created
 * lazily, and setValueSize splits space between header and value by layout weight.
 */
package com.daltador.alive.controllers;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerSettingsInputEmail extends ControllerSettingsBase
{

    private EditText _editText;
    private TextView _txtError;

    private LinearLayout _pnlHeader;
    private LinearLayout _pnlValueRoot;
    private IEmailValidator _validator;
    private ControllerSettingsViewTextHeader _txtHeader;
    private ControllerSettingsViewTextSummary _txtSummary;

    public ControllerSettingsViewTextSummary getTxtSummary ()
    {
        if (_txtSummary == null)
            _txtSummary = new ControllerSettingsViewTextSummary (_view,
                    R.id.viewStubSummary);

        return _txtSummary;
    }

    public void setValidator (IEmailValidator validator)
    {
        _validator = validator;
    }

    public ControllerSettingsViewTextHeader getTxtHeader ()
    {
        if (_txtHeader == null)
            _txtHeader = new ControllerSettingsViewTextHeader (_view);

        return _txtHeader;
    }

    /**
     * A null maxLength leaves the field without a length filter; any other value installs a
     * LengthFilter of that size.
     */
    public ControllerSettingsInputEmail (View view, Integer maxLength)
    {
        super (view);
        init (maxLength);
    }

    public ControllerSettingsInputEmail (View view)
    {
        this (view, null);
    }

    @Override
    public void setBackColor (int color)
    {
        // Colors only the content panel, not the whole row, and does nothing if the layout lacks
        // that panel.
        View view = getView ().findViewById (R.id.pnlContent);

        if (view != null)
            view.setBackgroundColor (color);
    }

    private void init (Integer maxLength)
    {
        LinearLayout pnlValue = (LinearLayout) _view
                .findViewById (R.id.pnlValue);

        LayoutInflater inflater = LayoutInflater.from (pnlValue.getContext ());
        View view = inflater.inflate (R.layout.control_settings_inputemail,
                null);

        _editText = (EditText) view.findViewById (R.id.editText);
        _txtError = (TextView) view.findViewById (R.id.txtError);
        _pnlValueRoot = (LinearLayout) _view.findViewById (R.id.pnlValueRoot);
        _pnlHeader = (LinearLayout) _view.findViewById (R.id.pnlHeader);

        // Tapping the error label or the header moves focus into the field, which, if the field
        // was not focused, also runs the focus-gain branch below.
        _txtError.setOnClickListener (new View.OnClickListener ()
        {

            @Override
            public void onClick (View v)
            {
                _editText.requestFocus ();
            }
        });

        getTxtHeader ().setOnClickListener (new View.OnClickListener ()
        {

            @Override
            public void onClick (View v)
            {
                _editText.requestFocus ();
            }
        });

        // This filter array replaces any filters set earlier, and a later setFilters call replaces
        // it in turn.
        if (maxLength != null)
            _editText.setFilters (new InputFilter []
            { new InputFilter.LengthFilter (maxLength) });

        // Added with explicit match-parent width and wrap-content height because the inflated view
        // has no parent params of its own.
        pnlValue.addView (view, new LinearLayout.LayoutParams (
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        _editText.setOnFocusChangeListener (new View.OnFocusChangeListener ()
        {
            @Override
            public void onFocusChange (View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    // Focus gain tells the validator the error is gone and resets the colors
                    // before the user edits.
                    if (_validator != null)
                        _validator.onShowError (false);

                    _editText.setHintTextColor (ContextHelper
                            .getColor (R.color.lrp_gray2));

                    _editText.setTextColor (ContextHelper
                            .getColor (R.color.lrp_gray2));

                    getTxtHeader ().setTextColor (ContextHelper
                            .getColor (R.color.lrp_black1));

                    _txtError.setVisibility (View.GONE);
                } else
                {
                    // Without a validator, leaving the field checks nothing and keeps the colors
                    // that focus gain set.
                    if (_validator == null)
                        return;

                    String error = _validator.getErrorMessage (
                            _editText.getText ().toString ());

                    // An empty or null message counts as valid; nothing changes, so the colors
                    // from focus gain stay in place.
                    if (!TextUtils.isEmpty (error))
                    {
                        _validator.onShowError (true);

                        _editText.setHintTextColor (ContextHelper
                                .getColor (R.color.lrp_white));

                        _editText.setTextColor (ContextHelper
                                .getColor (R.color.lrp_white));

                        getTxtHeader ().setTextColor (ContextHelper
                                .getColor (R.color.lrp_white));

                        _txtError.setText (error);
                        _txtError.setVisibility (View.VISIBLE);
                    }
                }
            }
        });
    }

    public void setTextHeader (String value)
    {
        getTxtHeader ().setText (value);
    }

    public void setTextValue (String value)
    {
        _editText.setText (value);
    }

    public String getTextValue ()
    {
        return _editText.getText ().toString ();
    }

    public void setEditTextInputType (int value)
    {
        _editText.setInputType (value);
    }

    public void setEditTextHint (String value)
    {
        _editText.setHint (value);
    }

    /**
     * All four flags are flipped together so a read-only field cannot be tapped or focused.
     */
    public void setReadOnly (boolean value)
    {
        _editText.setEnabled (!value);
        _editText.setClickable (!value);
        _editText.setFocusable (!value);
        _editText.setFocusableInTouchMode (!value);
    }

    public void setTextSummary (String value)
    {
        getTxtSummary ().setText (value);
    }

    public void setFilters (InputFilter []filters)
    {
        _editText.setFilters (filters);
    }

    public void setError (String value)
    {
        // Uses the platform's own EditText error popup, separate from the error label managed by
        // the focus listener.
        _editText.setError (value);
    }

    public void showHeader (boolean show)
    {
        // GONE removes the header from layout instead of leaving a blank gap.
        getView ().findViewById (R.id.pnlHeader)
                .setVisibility (show ? View.VISIBLE : View.GONE);
    }

    public void setValueSize (float value)
    {
        // Only values above 1 are rejected; value becomes the header's weight and 1 minus value
        // the value panel's. Example: 0.3 gives weights 0.3 and 0.7.
        if (value > 1)
            throw new IllegalArgumentException ("Min value = 0 Max value = 1");

        // Both panels must already carry LinearLayout params, since their gravity and margins are
        // copied onto the new params and would otherwise be lost.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) _pnlHeader
                .getLayoutParams ();

        LinearLayout.LayoutParams valueRootParams = (LinearLayout.LayoutParams) _pnlValueRoot
                .getLayoutParams ();

        LinearLayout.LayoutParams layoutHeaderParams = new LinearLayout.LayoutParams (
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                value);

        layoutHeaderParams.gravity = headerParams.gravity;
        layoutHeaderParams.setMargins (headerParams.leftMargin,
                headerParams.topMargin,
                headerParams.rightMargin,
                headerParams.bottomMargin);
        _pnlHeader.setLayoutParams (layoutHeaderParams);

        LinearLayout.LayoutParams layoutValueRootParams = new LinearLayout.LayoutParams (
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f - value);

        layoutValueRootParams.gravity = valueRootParams.gravity;
        layoutValueRootParams.setMargins (valueRootParams.leftMargin,
                valueRootParams.topMargin,
                valueRootParams.rightMargin,
                valueRootParams.bottomMargin);
        _pnlValueRoot.setLayoutParams (layoutValueRootParams);
    }

    /**
     * onShowError gets true when a message is shown on focus loss and false on every focus gain;
     * getErrorMessage returns empty or null for valid text.
     */
    public interface IEmailValidator
    {
        void onShowError (boolean show);

        String getErrorMessage (String text);
    }
}

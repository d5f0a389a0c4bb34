/*
 * Drives a gender picker row with male and female image buttons, tracking the choice in a single
 * EGender field. Taps go through onClick, which asks the callback for permission and then moves
 * the choice with setGender; setGender is the only place the button backgrounds change, so the
 * field and the visuals stay in step. The callback must be set before taps have any effect, and
 * setAllowUnSelect decides whether tapping the current choice clears it.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common.EGender;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

import java.util.List;

public class ControllerSettingsGender extends ControllerSettingsBase implements
        View.OnClickListener
{

    private ControllerSettingsViewTextHeader _txtHeader;
    private TextView _txtValue;
    private ImageView _imgMale;
    private ImageView _imgFemale;
    private IControllerSettingsGenderCallback _callback;
    private EGender _gender;
    private LiveIcoLayout _viewIco;
    /**
     * When true, tapping the already selected gender returns to NONE; when false, that tap keeps
     * the selection.
     */
    private boolean _isAllowUnSelect;

    public ControllerSettingsViewTextHeader getTxtHeader ()
    {
        if (_txtHeader == null)
            _txtHeader = new ControllerSettingsViewTextHeader (_view);

        return _txtHeader;
    }

    public ControllerSettingsGender (View view)
    {
        super (view);
        init ();
    }

    private void init ()
    {
        _txtValue = (TextView) _view.findViewById (R.id.txtValue);

        _imgMale = (ImageView) _view.findViewById (R.id.imgGenderMale);
        _imgFemale = (ImageView) _view.findViewById (R.id.imgGenderFemale);
        _viewIco = (LiveIcoLayout) _view.findViewById (R.id.viewIco);

        UILHelper.displayImage (_imgMale, R.drawable.ic_settings_age_male);
        UILHelper.displayImage (_imgFemale, R.drawable.ic_settings_age_female);
        _imgMale.setOnClickListener (this);
        _imgFemale.setOnClickListener (this);

        // Starting at NONE paints both buttons gray before any caller sets a value.
        setGender (EGender.NONE);
    }

    public void setTextHeader (String value)
    {
        getTxtHeader ().setText (value);
    }

    public void setTextValue (String value)
    {
        _txtValue.setText (value);
    }

    public void setIco (List <String> icoUrls)
    {
        _viewIco.bindData (icoUrls);
    }

    /**
     * True detaches both listeners so taps do nothing; false re-attaches this object as the
     * listener.
     */
    public void setReadOnly (boolean value)
    {
        if (value)
        {
            _imgMale.setOnClickListener (null);
            _imgMale.setClickable (false);
            _imgFemale.setOnClickListener (null);
            _imgFemale.setClickable (false);
        } else
        {
            _imgMale.setOnClickListener (this);
            _imgFemale.setOnClickListener (this);
        }
    }

    public void setAllowUnSelect (boolean allow)
    {
        _isAllowUnSelect = allow;
    }

    public void setGender (EGender gender)
    {
        // The switch on the enum field needs a non-null gender; values outside the three named
        // cases store the field but leave the backgrounds as they were.
        _gender = gender;

        switch (_gender)
        {
            case NONE:
                _imgMale.setBackgroundResource (R.drawable.skin_gender_gray);
                _imgFemale.setBackgroundResource (R.drawable.skin_gender_gray);
                break;
            case MALE:
                _imgMale.setBackgroundResource (R.drawable.skin_gender_male);
                _imgFemale.setBackgroundResource (R.drawable.skin_gender_gray);
                break;
            case FEMALE:
                _imgMale.setBackgroundResource (R.drawable.skin_gender_gray);
                _imgFemale.setBackgroundResource (R.drawable.skin_gender_female);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick (View v)
    {
        // With no callback, taps are ignored entirely, as they are when the callback refuses the
        // change.
        if (_callback == null || !_callback.canChangeGender ())
            return;

        // Example: with gender MALE and unselect allowed, a male tap yields NONE and a female tap
        // yields FEMALE; with unselect off, a male tap leaves MALE.
        if (v.getId () == _imgMale.getId ())
        {
            if (_isAllowUnSelect)
            {
                if (_gender == EGender.MALE)
                    setGender (EGender.NONE);
                else
                    setGender (EGender.MALE);

            } else
            {
                setGender (EGender.MALE);
            }
        } else if (v.getId () == _imgFemale.getId ())
        {
            if (_isAllowUnSelect)
            {
                if (_gender == EGender.FEMALE)
                    setGender (EGender.NONE);
                else
                    setGender (EGender.FEMALE);
            } else
                setGender (EGender.FEMALE);
        }
    }

    public EGender getGender ()
    {
        return _gender;
    }

    public void setTypefaceTextHeader (Typeface typeface)
    {
        getTxtHeader ().setTypeFace (typeface);
    }

    public void setCallback (IControllerSettingsGenderCallback callback)
    {
        _callback = callback;
    }

    /**
     * Lets the owner veto gender changes; onClick checks canChangeGender on every tap before
     * changing anything.
     */
    public interface IControllerSettingsGenderCallback
    {
        boolean canChangeGender ();
    }

}

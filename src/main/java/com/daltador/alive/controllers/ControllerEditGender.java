/*
 * Builds a two-button gender picker from an inflated layout. Each button gets a
 * ViewTouchableDecorator with colours and tinted icons for its plain and selected looks and is
 * attached through a DriverTouchableDecorator. A tap stores the gender and updateGenderSelection
 * marks only the matching decorator as selected, so the buttons behave like a radio pair;
 * setGender does the same from outside.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DriverTouchableDecorator;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.ViewTouchableDecorator;

public class ControllerEditGender {

    /**
     * Null until a button is tapped or setGender is called; while null, neither button is
     * selected.
     */
    private Common.EGender _gender;
    private final View _view;
    private final Context _context;
    private ViewTouchableDecorator _maleDecorator;
    private ViewTouchableDecorator _femaleDecorator;
    private final View _btnMale;
    private final View _btnFemale;

    public View getView(){
        return _view;
    }


    public ControllerEditGender(Context context) {
        _context = context;
        _view = LayoutInflater.from(_context).inflate(R.layout.layout_editgender, null);
        _btnMale = _view.findViewById(R.id.btnMale);
        _btnFemale = _view.findViewById(R.id.btnFemale);
        initGenderDecorators();
    }

    private void initGenderDecorators() {
        ((TextView) _btnMale.findViewById(R.id.txt)).setText(R.string.male);
        // A tap records MALE and refreshes both buttons.
        _maleDecorator = new ViewTouchableDecorator(ContextHelper.getApplicationContext(), _btnMale, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _gender = Common.EGender.MALE;
                updateGenderSelection();
            }
        });
        // Four grey colour resources plus two copies of the male icon tinted with lrp_gray5 and
        // lrp_gray2 at full alpha (255).
        _maleDecorator
                .setParameters(R.color.lrp_gray4,
                        R.color.lrp_gray3,
                        R.color.lrp_gray5,
                        R.color.lrp_gray2,
                        ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_gray5), 255, UILHelper.loadImage(R.drawable.ic_startscreen_male_pressed)),
                        ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_gray2), 255, UILHelper.loadImage(R.drawable.ic_startscreen_male_pressed)));
        // The selected look uses blue and white colours, the untinted icon, and a copy tinted with
        // lrp_white1.
        _maleDecorator
                .setParametersSelectOnClick(
                        R.color.lrp_blue2,
                        R.color.lrp_blue3,
                        R.color.lrp_white,
                        R.color.lrp_white1,
                        UILHelper.loadImage(R.drawable.ic_startscreen_male_pressed),
                        ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_white1), 255, UILHelper.loadImage(R.drawable.ic_startscreen_male_pressed)));
        // The instance is not kept; only what its constructor sets up on the button remains.
        new DriverTouchableDecorator(_btnMale, _maleDecorator);

        ((TextView) _btnFemale.findViewById(R.id.txt)).setText(R.string.female);
        // A tap records FEMALE and refreshes both buttons.
        _femaleDecorator = new ViewTouchableDecorator(ContextHelper.getApplicationContext(), _btnFemale, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _gender = Common.EGender.FEMALE;
                updateGenderSelection();
            }
        });
        // Same grey look as the male button, with the female icon.
        _femaleDecorator
                .setParameters(R.color.lrp_gray4,
                        R.color.lrp_gray3,
                        R.color.lrp_gray5,
                        R.color.lrp_gray2,
                        ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_gray5), 255, UILHelper.loadImage(R.drawable.ic_startscreen_female_pressed)),
                        ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_gray2), 255, UILHelper.loadImage(R.drawable.ic_startscreen_female_pressed)));
        // Same as the male selected look but with pink colours instead of blue.
        _femaleDecorator
                .setParametersSelectOnClick(
                        R.color.lrp_pink1,
                        R.color.lrp_pink2,
                        R.color.lrp_white,
                        R.color.lrp_white1,
                        UILHelper.loadImage(R.drawable.ic_startscreen_female_pressed),
                        ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_white1), 255, UILHelper.loadImage(R.drawable.ic_startscreen_female_pressed)));
        new DriverTouchableDecorator(_btnFemale, _femaleDecorator);
    }

    private void updateGenderSelection() {
        // Both decorators are updated every time, so choosing one clears the other.
        _maleDecorator.setSelection(_gender == Common.EGender.MALE);
        _femaleDecorator.setSelection(_gender == Common.EGender.FEMALE);
    }

    public Common.EGender getGender() {
        return _gender;
    }

    /**
     * Passing null leaves both buttons unselected.
     */
    public void setGender(Common.EGender gender) {
        this._gender = gender;
        updateGenderSelection();
    }

}

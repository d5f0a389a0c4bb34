/*
 * Fills a settings row with a value text, an optional image and a gender-and-age badge, all from
 * one inflated sub-layout. init looks up every widget once, so later calls only change content or
 * visibility. setGender picks a badge icon and background color for the given gender, and setAge
 * sets the badge text.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerSettingsValueGender extends ControllerSettingsBase {
    private LinearLayout _pnlValue;
    private ImageView _img;
    private TextView _txtValue;
    private ControllerSettingsViewTextHeader _txtHeader;

    private View _pnlAgeRoot;
    private ImageView _imgGender;
    private TextView _txtAge;


    public ControllerSettingsViewTextHeader getTxtHeader(){
        if(_txtHeader == null) _txtHeader = new ControllerSettingsViewTextHeader(_view);
        return _txtHeader;
    }

    public ControllerSettingsValueGender(View view){
        super(view);

        init();
    }

    /**
     * The value text is limited to one line and ends with an ellipsis, so a long value cannot make
     * the row taller.
     */
    private void init(){
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);

        LayoutInflater layoutInflater = LayoutInflater.from(_pnlValue.getContext());
        View layoutValue = layoutInflater.inflate(R.layout.layout_settings_value_gender, null);

        _txtValue = (TextView)layoutValue.findViewById(R.id.txtValue);
        _txtValue.setSingleLine(true);
        _txtValue.setEllipsize(TextUtils.TruncateAt.END);

        _img = (ImageView)layoutValue.findViewById(R.id.img);

        _pnlAgeRoot = layoutValue.findViewById(R.id.pnlAgeRoot);
        // The gender icon and age text are looked up inside the badge panel, not across the whole
        // sub-layout.
        _imgGender = (ImageView)_pnlAgeRoot.findViewById(R.id.imgGender);
        _txtAge = (TextView)_pnlAgeRoot.findViewById(R.id.txtAge);


        _pnlValue.addView(layoutValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void showImage(boolean isVisible){
        _img.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    public void setImageDrawable(BitmapDrawable drawable){ _img.setImageDrawable(drawable); }
    public void setImageResource(int id){ _img.setImageBitmap(UILHelper.loadImage(id)); }
    public void setTextHeader(String str){ getTxtHeader().setText(str); }
    public void setTypefaceTextHeader(Typeface typeFace){ getTxtHeader().setTypeFace(typeFace); }
    public void setTextValue(String str){ _txtValue.setText(str); }

    /**
     * MALE and FEMALE each get their own icon and color. Any other value, including null, falls
     * back to the no-gender icon on gray.
     */
    public void setGender(Common.EGender gender){
        int imgId;
        int colorId;
        if (gender == Common.EGender.MALE) {
            imgId = R.drawable.ic_settings_age_male;
            colorId = R.color.lrp_blue3;
        } else if(gender == Common.EGender.FEMALE){
            imgId = R.drawable.ic_settings_age_female;
            colorId = R.color.lrp_pink2;
        } else {
            imgId = R.drawable.ic_settings_no_gender;
            colorId = R.color.lrp_gray3;
        }

        _pnlAgeRoot.setBackgroundColor(ContextHelper.getColor(colorId));
        _imgGender.setImageBitmap(UILHelper.loadImage(imgId));
    }
    public void showGenderAge(boolean isVisible){
        // INVISIBLE keeps the badge's space in the layout, so the value text does not shift when
        // the badge is hidden; showImage uses GONE and gives its space away.
        _pnlAgeRoot.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
    public void setAge(String age){ _txtAge.setText(age); }
}

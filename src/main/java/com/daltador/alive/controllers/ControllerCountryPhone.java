/*
 * Shows a country row with its name, a "+ code" label and an icon. Instances come only from the
 * newInstance factories, which inflate a layout and wrap it; the constructor stores the controller
 * as the view's tag so an adapter can get it back from a recycled view. setModel rebinds the row,
 * resetting the image through the previous model first.
 */
package com.daltador.alive.controllers;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelCountry;

public class ControllerCountryPhone implements IViewCountry {

    private ImageView _image;
    private TextView _txt;
    private TextView _txtCode;
    private ModelCountry _model;
    private View _view;

    private ControllerCountryPhone(View v){
        _view = v;
        loadControls();
        // The tag is what links a recycled view back to this controller.
        _view.setTag(this);
    }

    public View getView() {
        return _view;
    }

    private void loadControls(){
        _image = (ImageView) _view.findViewById(R.id.imgValue);
        _txt = (TextView) _view.findViewById(R.id.txtValue);
        _txtCode = (TextView) _view.findViewById(R.id.txtCode);
    }

    public void setModel(ModelCountry country){
        // Only after a first bind is the previous model asked to reset the shared image view.
        if(_model!=null){
            _model.compareAndResetView(_image);
        }
        _model = country;
        _txt.setText(_model.getName());
        String region = _model.getCountryCode();
        // Example: code "44" shows "+ 44"; a null or empty code clears the text so a reused row
        // does not keep the last country's code.
        if(!TextUtils.isEmpty(region)){
            _txtCode.setText(String.format("+ %s",String.valueOf(region)));
        }else{
            _txtCode.setText("");
        }
        _model.bindImage (_image);
    }

    /**
     * The layout must contain imgValue, txtValue and txtCode, since loadControls looks them up by
     * those ids.
     */
    public static ControllerCountryPhone newInstance(LayoutInflater inflater, int layout){
        View convertView = inflater.inflate(layout,null);
        return new ControllerCountryPhone(convertView);
    }

    public static ControllerCountryPhone newInstance(LayoutInflater inflater, int layout,ModelCountry country) {
        View convertView = inflater.inflate(layout,null);
        ControllerCountryPhone controller = new ControllerCountryPhone(convertView);
        controller.setModel(country);
        return controller;
    }

    @Override
    public void onIconChanged(BitmapDrawable iconBitmap){
        //update view after load bitmap
        if(iconBitmap!=null)
        {
            _image.setImageDrawable(iconBitmap);
        }
    }
}

/*
 * A settings row that, during construction, fills pnlValue with a two-slot layout: a summary text
 * in pnlValue1 and a fixed-size arrow image in pnlValue2. The header is created lazily. Summary
 * text and colour are written straight to the text view built in init, so that view exists from
 * construction on.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerSettingsBtnNextWithSummary extends ControllerSettingsBase {
    private LinearLayout _pnlValue;
    private ControllerSettingsViewTextHeader _txtHeader;
    private TextView _txtSummary;
    private ImageView _imgValue;

    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader == null) {
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    public ControllerSettingsBtnNextWithSummary(View view) {
        super(view);
        init();
    }

    private void init() {
        _pnlValue = (LinearLayout) _view.findViewById(R.id.pnlValue);

        Context context = _pnlValue.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inflated views are created without a parent, so their roots get no layout params
        // from XML; the explicit LayoutParams on each addView supply match-parent, or the fixed
        // image size.
        View summaryAndImg = layoutInflater.inflate(R.layout.layout_settings_two_values, null);

        _pnlValue.addView(summaryAndImg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        _txtSummary = (TextView) layoutInflater.inflate(R.layout.control_settings_txtvalue, null);
        // Aligns the summary to the end edge and centres it vertically; the end edge follows the
        // layout direction, so it flips in right-to-left layouts.
        _txtSummary.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        RelativeLayout pnlValue1 = (RelativeLayout) summaryAndImg.findViewById(R.id.pnlValue1);
        pnlValue1.addView(_txtSummary, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // getDimension returns pixels as a float and the cast truncates, e.g. 42.5 px becomes 42.
        int sizeImg = (int) _pnlValue.getContext().getResources().getDimension(R.dimen.settings_image_size_16);


        _imgValue = new ImageView(_pnlValue.getContext());
        _imgValue.setImageBitmap(UILHelper.loadImage(R.drawable.ic_settings_arrow));
        _imgValue.setScaleType(ImageView.ScaleType.FIT_CENTER);

        RelativeLayout pnlValue2 = (RelativeLayout) summaryAndImg.findViewById(R.id.pnlValue2);
        pnlValue2.addView(_imgValue, new RelativeLayout.LayoutParams(sizeImg, sizeImg));
        _pnlValue.setVisibility(View.VISIBLE);
    }

    public void setTextHeader(String text) {
        getTxtHeader().setText(text);
    }

    public void setTypeFaceTextHeader(Typeface tf) {
        getTxtHeader().setTypeFace(tf);
    }

    public void setTextSummary(String text) {
        _txtSummary.setText(text);
    }

    public void setTextSummaryColor(int color) {
        _txtSummary.setTextColor(color);
    }
}

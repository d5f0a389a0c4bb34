/*
 * Drives a settings row with a single button that toggles between a link and an unlink look.
 * Construction stretches the value panel to full height and inflates the button into it with
 * vertical margins. setLinkType later swaps the button's label and background. Clicks are wired to
 * the button rather than the whole row. The header bitmap is only stored here, and a grayscale
 * copy of it is derived on request.
 */
package com.daltador.alive.controllers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerSettingsSocialLink extends ControllerSettingsBase  {
    public enum ELinkType{
        LINK,
        UNLINK
    }

    private LinearLayout _pnlValue;
    private TextView _btnTxt;
    private ELinkType _linkType;
    private ControllerSettingsViewTextHeader _txtHeader;
    private ControllerSettingsViewImageHeader _imgHeader;
    private BitmapDrawable _bitmapDrawable;
    private BitmapDrawable _bitmapDrawableGray;

    /**
     * Converts the stored header bitmap to grayscale on the first call and reuses the result after
     * that. setImageHeader must have run first. Storing a new bitmap later does not refresh the
     * cached gray copy.
     */
    public BitmapDrawable getBitmapDrawableGray(){
        if(_bitmapDrawableGray == null){
            Resources resources = ContextHelper.getApplicationContext().getResources();
            Bitmap bmGrayScale = ImageHelper.toGrayScale(_bitmapDrawable.getBitmap());
            _bitmapDrawableGray = new BitmapDrawable(resources, bmGrayScale);
        }

        return _bitmapDrawableGray;
    }

    public ControllerSettingsViewImageHeader getImgHeader(){
        if(_imgHeader == null) _imgHeader = new ControllerSettingsViewImageHeader(_view);
        return _imgHeader;
    }
    public ControllerSettingsViewTextHeader getTxtHeader(){
        if(_txtHeader == null) _txtHeader = new ControllerSettingsViewTextHeader(_view);
        return _txtHeader;
    }

    public ControllerSettingsSocialLink(View view) {
        super(view);
        init();
    }
    private void init(){
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);
        ViewGroup.LayoutParams layoutParams = _pnlValue.getLayoutParams();
        // Stretches the panel to the full row height so that the button's MATCH_PARENT height
        // fills the row.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        _pnlValue.setLayoutParams(layoutParams);

        // One dimension value, truncated to whole pixels, serves as both the top and bottom margin
        // of the button.
        int padding = (int)_pnlValue.getContext().getResources().getDimension(R.dimen.settings_btn_indent_8);
        LayoutInflater layoutInflater = LayoutInflater.from(_pnlValue.getContext());
        _btnTxt = (TextView) layoutInflater.inflate(R.layout.control_settings_txtbutton, null);
        _btnTxt.setMinimumWidth((int)_pnlValue.getContext().getResources().getDimension(R.dimen.settings_btn_min_width_90));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.setMargins(0, padding, 0, padding);
        _pnlValue.addView(_btnTxt, params);

        _pnlValue.setVisibility(View.VISIBLE);
    }
    public void setLinkType(ELinkType linkType){
        _linkType = linkType;
        // Until this is called, the button keeps whatever text and background its layout defines.
        // Switching on a null type throws a NullPointerException.
        switch (_linkType){
            case LINK:
                _btnTxt.setText(_btnTxt.getContext().getResources().getText(R.string.link));
                _btnTxt.setBackgroundResource(R.drawable.skin_btn_green);
                break;
            case UNLINK:
                _btnTxt.setText(_btnTxt.getContext().getResources().getText(R.string.unlink));
                _btnTxt.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_btn_red);
                break;
        }
    }
    public void setTextHeader(String header){ getTxtHeader().setText(header); }
    /**
     * Only keeps the drawable for getBitmapDrawableGray; nothing is displayed by this call.
     */
    public void setImageHeader(BitmapDrawable bitmapDrawable){ _bitmapDrawable = bitmapDrawable; }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        _btnTxt.setOnClickListener(clickListener);
    }
}

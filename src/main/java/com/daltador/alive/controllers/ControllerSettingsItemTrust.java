/*
 * Wraps one settings row with a header, an optional image header, a summary line, three tappable
 * controls (provide, context menu, summary details) and a verification-state image. The
 * constructor looks up the child views and registers this object as the click listener of all
 * three controls. onClick forwards each tap to the single IItemConfirmationListener set by
 * setListener, if there is one. The header, image header and summary helpers are created lazily
 * from the shared _view on first access, so rows that never use them don't build them.
 */
package com.daltador.alive.controllers;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public class ControllerSettingsItemTrust extends ControllerSettingsBase implements View.OnClickListener {

    private LinearLayout _pnlValue;
    private View _btnProvide;
    private ImageView _imgVerifyState;
    private View _btnContextMenu;
    private View _btnSummaryDetails;

    private ControllerSettingsViewImageHeader _imgHeader;
    /**
     * Built on the first call rather than in the constructor, so a row without an image header
     * never creates one.
     */
    public ControllerSettingsViewImageHeader getImgHeader() {
        if (_imgHeader ==null){
            _imgHeader = new ControllerSettingsViewImageHeader(_view);
        }
        return _imgHeader;
    }

    private ControllerSettingsViewTextSummary _txtSummary;
    public ControllerSettingsViewTextSummary getTxtSummary() {
        if (_txtSummary ==null){
            _txtSummary = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummary);
        }
        return _txtSummary;
    }

    private ControllerSettingsViewTextHeader _txtHeader;
    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader ==null){
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    /**
     * Optional; while it is null, taps on the three controls are dropped instead of forwarded.
     */
    private IItemConfirmationListener _listener;

    public void setListener(IItemConfirmationListener listener) {
        _listener = listener;
    }

    public ControllerSettingsItemTrust(View view) {
        super(view);
        init();
    }

    private void init() {
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);
        _btnSummaryDetails = _view.findViewById(R.id.btnSummaryDetails);
        _btnProvide = _view.findViewById(R.id.btnProvide);
        _imgVerifyState = (ImageView)_view.findViewById(R.id.imgVerifyState);
        _btnContextMenu = _view.findViewById(R.id.btnContextMenu);

        // All three controls share this one handler, and onClick tells them apart by view id.
        _btnProvide.setOnClickListener(this);
        _btnContextMenu.setOnClickListener(this);
        _btnSummaryDetails.setOnClickListener(this);
    }

    public void setTextHeader(String textHeader) {
        getTxtHeader().setText(textHeader);
    }

    public void setImageHeader(int drawable) {
        getImgHeader().setDrawable(drawable);
    }

    public void setTextSummary(String textSummary) {
        ControllerSettingsViewTextSummary txtSummary = getTxtSummary();
        txtSummary.setText(textSummary);
        // TextUtils.isEmpty is true for both null and "", so a null or empty summary hides the
        // line even though the value is still passed to setText.
        txtSummary.setVisibility(!TextUtils.isEmpty(textSummary));
    }

    public void setTextHeaderColor(int color) {
        getTxtHeader().setTextColor(color);
    }

    public void setTextSummaryStyle(Typeface typeFace, int color) {
        ControllerSettingsViewTextSummary txtSummary = getTxtSummary();
        txtSummary.setTextColor(color);
        txtSummary.setTypeFace(typeFace);
    }

    public void showProvide(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden control gives up its space in the row layout.
        _btnProvide.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showSummaryDetails(boolean isShow) {
        _btnSummaryDetails.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showVerifyStateImage(boolean isShow) {
        _imgVerifyState.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showContextMenu(boolean isShow) {
        _btnContextMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only sets the bitmap; whether it can be seen depends on showVerifyStateImage.
     */
    public void setVerifyStateImage(Bitmap bitmap) {
        _imgVerifyState.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Ids are checked in a fixed order (provide, then context menu, then summary details), and
        // the first match wins. For the context menu the listener also receives the button itself.
        if(v.getId()==_btnProvide.getId()){
            if (_listener!=null){
                _listener.onClickProvide(getView());
            }
        }else if(v.getId()==_btnContextMenu.getId()){
            if (_listener!=null){
                _listener.onClickContextMenu(getView(), _btnContextMenu);
            }
        }else if(v.getId()==_btnSummaryDetails.getId()){
            if (_listener!=null){
                _listener.onClickSummaryDetails(getView());
            }
        }
    }

    /**
     * Each callback receives the row's view from getView(), so one listener can serve several
     * rows.
     */
    public interface IItemConfirmationListener {
        void onClickProvide(View view);
        void onClickSummaryDetails(View view);
        void onClickContextMenu(View view, View btnContextMenu);
    }
}

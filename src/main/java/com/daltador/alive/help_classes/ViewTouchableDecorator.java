/*
 * Restyles a view and its optional text and image children as the touch state changes, and can
 * keep a selected look after a click. Callers store normal and touched colour ids and bitmaps
 * through the setParameters chain, and a second, selected set through setParametersSelectOnClick.
 * onTouchStateChanged repaints from the normal or the touched set, and _isSelected picks the plain
 * or the selected values at paint time. onClick forwards to the wrapped listener and then marks
 * the view selected.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewTouchableDecorator implements ITouchableDecorator {

    private final Context _context;
    private final View _view;
    private final View.OnClickListener _listener;

    /**
     * Colour fields hold resource ids that ContextHelper.getColor resolves at paint time; a null
     * id leaves that property as it was.
     */
    private Integer _backColorNormalId;
    private Integer _backColorTouchId;

    private Integer _textColorNormalId;
    private Integer _textColorTouchId;

    private Bitmap _imgNormal;
    private Bitmap _imgTouched;

    private TextView _txt;
    private ImageView _img;

    private Integer _backSelectColorNormalId;
    private Integer _backSelectColorTouchId;

    private Integer _textSelectColorNormalId;
    private Integer _textSelectColorTouchId;

    private Bitmap _imgSelectNormal;
    private Bitmap _imgSelectTouched;

    private boolean _isSelectable;
    private boolean _isSelected;

    public ViewTouchableDecorator(Context context, View view, View.OnClickListener listener){
        _context = context;
        _view = view;
        _listener = listener;

        // The text and image children are looked up once by id; a missing child, or one of another
        // type, leaves its field null and painting skips it.
        View txt = _view.findViewById(R.id.txt);
        if (txt != null && txt instanceof TextView) {
            _txt = (TextView) txt;
        }

        View img = _view.findViewById(R.id.img);
        if (img != null && img instanceof ImageView) {
            _img = (ImageView) img;
        }
    }

    public void setParameters(Integer backColorNormalId, Integer backColorTouchId) {
        _backColorNormalId = backColorNormalId;
        _backColorTouchId = backColorTouchId;

        updateByNormalState();
    }

    public void setParameters(Integer backColorNormalId, Integer backColorTouchId, Integer textColorNormalId, Integer textColorTouchId) {
        // The longer overloads chain to the shorter ones, so the repaint runs before the text
        // colours and bitmaps below are stored.
        setParameters(backColorNormalId, backColorTouchId);

        _textColorNormalId = textColorNormalId;
        _textColorTouchId = textColorTouchId;
    }

    public void setParameters(Integer backColorNormalId, Integer backColorTouchId, Integer textColorNormalId, Integer textColorTouchId, Bitmap imgNormal, Bitmap imgTouched) {
        setParameters(backColorNormalId, backColorTouchId, textColorNormalId, textColorTouchId);

        _imgNormal = imgNormal;
        _imgTouched = imgTouched;
    }

    public void setParametersSelectOnClick(Integer backSelectColorNormalId, Integer backSelectColorTouchId, Integer textSelectColorNormalId, Integer textSelectColorTouchId, Bitmap imgSelectNormal, Bitmap imgSelectTouched){
        // Until this flag is set, setSelection does nothing and a click changes no look.
        _isSelectable = true;

        _backSelectColorNormalId = backSelectColorNormalId;
        _backSelectColorTouchId = backSelectColorTouchId;

        _textSelectColorNormalId = textSelectColorNormalId;
        _textSelectColorTouchId = textSelectColorTouchId;

        _imgSelectNormal = imgSelectNormal;
        _imgSelectTouched = imgSelectTouched;
    }

    @Override
    public void onTouchStateChanged(ETouchState touchState) {

        if (touchState == ETouchState.NORMAL) {

            // When selectable, the return to normal is posted 50 ms later, and the runnable reads
            // _isSelected only when it runs, so a selection change made within that time is the
            // one drawn.
            if(_isSelectable){
                _view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateByNormalState();
                    }
                }, 50);
            }
            else {
                updateByNormalState();
            }
        }
        else if (touchState == ETouchState.TOUCHED){
            updateByTouchState();
        }
    }

    /**
     * Paints each present target from the touched set, or from the selected touched set when
     * _isSelected is true. A null value keeps what was drawn before: a selected view with no
     * selected touch bitmap keeps its current image.
     */
    private void updateByTouchState() {
        Integer backColorId = _isSelected ? _backSelectColorTouchId : _backColorTouchId;
        if (backColorId != null) {
            _view.setBackgroundColor(ContextHelper.getColor(backColorId));
        }

        if (_txt != null) {
            Integer textColorId = _isSelected ? _textSelectColorTouchId : _textColorTouchId;
            if (textColorId != null) {
                _txt.setTextColor(ContextHelper.getColor(textColorId));
            }
        }

        if (_img != null) {
            Bitmap img = _isSelected ? _imgSelectTouched : _imgTouched;
            if (img != null) {
                _img.setImageBitmap(img);
            }
        }
    }

    private void updateByNormalState() {

        Integer backColorId = _isSelected ? _backSelectColorNormalId : _backColorNormalId;
        if (backColorId != null) {
            _view.setBackgroundColor(ContextHelper.getColor(backColorId));
        }

        if (_txt != null) {
            Integer textColorId = _isSelected ? _textSelectColorNormalId : _textColorNormalId;
            if (textColorId != null) {
                _txt.setTextColor(ContextHelper.getColor(textColorId));
            }
        }

        if (_img != null) {
            Bitmap img = _isSelected ? _imgSelectNormal : _imgNormal;
            if (img != null) {
                _img.setImageBitmap(img);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (_listener != null) {
            _listener.onClick(view);
        }

        // Selection is set after the wrapped listener runs; setSelection ignores it unless
        // setParametersSelectOnClick was called.
        setSelection(true);
    }

    @Override
    public void setSelection(boolean isSelected) {
        // A selection change repaints through the NORMAL path, so a selectable view redraws 50 ms
        // later, not at once.
        if (_isSelectable){
            _isSelected = isSelected;
            onTouchStateChanged(ETouchState.NORMAL);
        }
    }
}

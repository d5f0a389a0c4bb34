/*
 * Drives two number pickers for choosing an age range within the bounds given at construction.
 * Optionally a "not set" entry sits at the start of the from-list and at the end of the to-list.
 * Picker positions are indexes into string arrays, so getValues and setValues translate between
 * indexes and ages. onValueChange keeps the from age no higher than the to age, and accept reports
 * the range through the callback.
 */
package com.daltador.alive.ui.view.findpal;

import android.util.Pair;
import android.view.View;
import android.widget.NumberPicker;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerAccept;

public class ViewControllerAgeGroup extends ControllerAccept
        implements NumberPicker.OnValueChangeListener,
        View.OnClickListener{

  public interface IViewControllerAgeGroupCallback{
    void save(Pair<Integer,Integer> range);
    void cancel();
  }

  private final View _view;
  private final int _from;
  private final int _to;
  private final boolean _showUnsetMarker;
  private IViewControllerAgeGroupCallback _callback;
  private NumberPicker _numFrom;
  private NumberPicker _numTo;

  public ViewControllerAgeGroup(
          final View container,
          final int from,
          final int to,
          final boolean showUnsetMarker,
          final IViewControllerAgeGroupCallback callback) {

    super(container);

    _view = container;

    _callback = callback;
    _from = from;
    _to = to;
    _showUnsetMarker = showUnsetMarker;

    loadControls();
    initControls();
  }

  public View getView(){
    return _view;
  }

  private void loadControls(){
    _numFrom =_view.findViewById(R.id.numFrom);
    _numTo = _view.findViewById(R.id.numTo);
  }

  private void initControls(){
    // c shifts the from-list by one slot for the marker. With from 18, to 20 and the marker, vFrom
    // is [not set, 18, 19, 20] and vTo is [18, 19, 20, not set].
    final int c = _showUnsetMarker ? 1 : 0;
    String[] vFrom  = new String[_to - _from + 1 + c];
    String[] vTo = new String[_to - _from + 1 + c];
    for (int i = 0; i <= _to - _from; i++) {
      int v = i + _from;
      final String value = String.valueOf(v);
      vFrom[i + c] = value;
      vTo[i] = value;
    }
    if (_showUnsetMarker) {
      String unset = _view.getContext().getString(R.string.not_set);
      vFrom[0] = unset;
      vTo[vTo.length - 1] = unset;
    }

    _numFrom.setDisplayedValues(vFrom);
    _numFrom.setMinValue(0);
    _numFrom.setMaxValue(vFrom.length - 1);
    _numFrom.setWrapSelectorWheel(false);
    // Both pickers start on their outermost entry: the marker when it is shown, otherwise the
    // lowest and the highest age.
    _numFrom.setValue(0);

    _numTo.setDisplayedValues(vTo);
    _numTo.setMinValue(0);
    _numTo.setMaxValue(vTo.length - 1);
    _numTo.setWrapSelectorWheel(false);
    _numTo.setValue(_numTo.getMaxValue());

    _numFrom.setOnValueChangedListener(this);
    _numTo.setOnValueChangedListener(this);
  }

  public Pair<Integer, Integer> getValues() {
    int v1 = _numFrom.getValue();
    int v2 = _numTo.getValue();

    if (_showUnsetMarker) {
      // Index 0 of the from-picker and the last index of the to-picker are the marker and map to
      // -1. With from 18, from-index 2 gives 19 and to-index 1 gives 19.
      v1 = v1 == 0 ? -1 : v1;
      v2 = v2 == (_to - _from + 1) ? -1 : v2;

      v1 = v1 == -1 ? -1 : v1 + _from - 1;
      v2 = v2 == -1 ? -1 : v2 + _from;
    } else {
      v1 += _from;
      v2 += _from;
    }

    return new Pair<Integer,Integer>(v1, v2);
  }

  public void setValues(int from, int to){
    if (_showUnsetMarker) {
      if(from < 0){
        _numFrom.setValue(0);
      } else {
        _numFrom.setValue(from - _from + 1);
      }
      if (to < 0) {
        _numTo.setValue(_to - _from + 1);
      } else {
        _numTo.setValue(to - _from);
      }
    } else {
      _numFrom.setValue(from - _from);
      _numTo.setValue(to - _from);
    }
  }

  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    final int c = _showUnsetMarker ? 1 : 0;
    int otherValue;
    if(picker.getId() == _numFrom.getId()){
      otherValue = _numTo.getValue();
      // Compares by age: from-index newVal is the same age as to-index newVal - c. A from age
      // above the to age drags the to-picker up, and the other branch drags the from-picker down
      // the same way.
      if(newVal - c > otherValue){
        _numTo.setValue(newVal - c);
      }
    } else{
      otherValue = _numFrom.getValue();
      if(newVal + c < otherValue){
        _numFrom.setValue(newVal + c);
      }
    }
  }

  @Override
  public void onAccept() {
    if (_callback == null) {
      return;
    }
    _callback.save(getValues());
    _callback.cancel();
  }

  @Override
  public void onCancel() {
    if (_callback == null) {
      return;
    }
    // Negative values put both pickers back on the marker entries.
    setValues(-1, -1);
    _callback.cancel();
  }
}

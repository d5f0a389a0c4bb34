/*
 * Keeps a set of gender toggle buttons in sync and reports each choice through
 * IViewControllerSexPickerCallback. The constructor wires the male and female buttons, and
 * initGenderAll can add an "all" button. Each click repaints every known button so only the
 * clicked one looks selected, then fires the callback. setGender reuses this click path, so a
 * selection made in code also notifies the callback.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;

public class ViewControllerGenderPicker implements View.OnClickListener
{

  private View _btnMale;
  private View _btnFemale;
  private Button _btnAll;

  private View _rootView;
  private IViewControllerSexPickerCallback _callback;

  public ViewControllerGenderPicker(View rootView, IViewControllerSexPickerCallback callback)
  {
    _rootView = rootView;
    _callback = callback;

    _btnMale = rootView.findViewById(R.id.btnMale);
    _btnFemale = rootView.findViewById(R.id.btnFemale);

    // Starts with male and female unselected (orange icons); the "all" button is left alone
    // because it has not been looked up yet.
    defaultSelect();

    _btnMale.setOnClickListener(this);
    _btnFemale.setOnClickListener(this);
  }

  /**
   * Must be called before setAllDefault or setGender(NONE) for those to have any effect, since
   * _btnAll stays null until then.
   */
  public ViewControllerGenderPicker initGenderAll()
  {
    _btnAll = ((Button) _rootView.findViewById(R.id.btnAll));
    _btnAll.setOnClickListener(this);
    return this;
  }

  private void defaultSelect()
  {
    changeButtonState(false, R.drawable.ic_male, _btnMale);
    changeButtonState(false, R.drawable.ic_female, _btnFemale);
  }

  public ViewControllerGenderPicker setAllDefault()
  {
    changeButtonState(true, 0, _btnAll);
    return this;
  }

  @Override
  public void onClick(View v)
  {
    // Clicks on "all" report NONE; male and female replace it.
    Common.EGender gender = Common.EGender.NONE;

    int id = v.getId();

    if (id == R.id.btnAll)
    {
      changeSelect(true, false, false);
    }
    else if (id == R.id.btnMale)
    {
      gender = Common.EGender.MALE;
      changeSelect(true);
    }
    else if (id == R.id.btnFemale)
    {
      gender = Common.EGender.FEMALE;
      changeSelect(false);
    }

    getParentCallback().onSexPicked(gender);
  }

  private void changeSelect(boolean isMale)
  {
    changeSelect(false, isMale, !isMale);
  }

  private void changeSelect(boolean isAll, boolean isMale, boolean isFemale)
  {

    changeButtonState(isAll, 0, _btnAll);
    changeButtonState(isMale, R.drawable.ic_male, _btnMale);
    changeButtonState(isFemale, R.drawable.ic_female, _btnFemale);
  }

  /**
   * A selected button gets a white icon and an unselected one an orange icon, drawn into the child
   * with id buttonImage. A null view, such as _btnAll when initGenderAll was never called, is
   * skipped.
   */
  protected void changeButtonState(boolean isSelect, int drawableId, View view)
  {
    if (view == null)
    {
      return;
    }

    int color = isSelect ? R.color.white : R.color.orange;

    view.setSelected(isSelect);

    Drawable tempDrawable = _rootView.getContext().getResources().getDrawable(drawableId);

    Drawable d = setTint(tempDrawable, ContextHelper.getColor(color));

    ImageView imageView = ((ImageView) view.findViewById(R.id.buttonImage));

    imageView.setImageDrawable(d);
  }

  private static Drawable setTint(Drawable d, int color)
  {
    // Wrapping lets DrawableCompat apply the tint across platform versions, so the wrapper, not
    // the original drawable, must be returned and used.
    Drawable wrapped = DrawableCompat.wrap(d);

    DrawableCompat.setTint(wrapped, color);

    return wrapped;
  }

  private IViewControllerSexPickerCallback getParentCallback()
  {
    return _callback;
  }

  public interface IViewControllerSexPickerCallback
  {
    void onSexPicked(Common.EGender gender);
  }

  /**
   * Goes through onClick, so the callback fires just as it would for a tap. NONE does nothing when
   * no "all" button exists.
   */
  public void setGender(Common.EGender gender)
  {
    switch (gender)
    {
      case MALE:
        onClick(_btnMale);
        break;
      case FEMALE:
        onClick(_btnFemale);
        break;
      case NONE:
        if (_btnAll != null)
        {
          onClick(_btnAll);
        }
        break;
    }
  }
}

/*
 * Binds one picker row made of a main area with a flag image and text, plus an optional cross
 * button. Builder-style setters fill in defaults and attach a custom dialog panel, updateView
 * shows a chosen item, and the cross removes the row from its parent. As IListPickerCallback it
 * passes adapter requests and dialog closes on to IViewControllerPickerCallback, adding this row's
 * type tag.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.complete_profile.inner_view.IViewControllerDialogPicker;
import com.daltador.alive.ui.view.complete_profile.inner_view.ViewControllerLanguageRating;

public class ViewControllerPicker implements View.OnClickListener, ViewControllerDialogListPicker.IListPickerCallback
{

  /**
   * Tag sent with adapter requests, so the parent can serve a list for this row's type.
   */
  private final String _type;

  private String _title;

  private final View _mainView;
  private final ImageView _flagImage;
  private final TextView _mainText;
  private ImageView _btnCross;
  private final View _rootView;

  private final IViewControllerPickerCallback _callback;
  private IViewControllerDialogPicker _dialogPicker;

  public ViewControllerPicker(String type, View rootView, IViewControllerPickerCallback callback)
  {
    _callback = callback;
    _type = type;
    _rootView = rootView;
    _mainView = rootView.findViewById(R.id.rLMainView);
    _flagImage = (ImageView) rootView.findViewById(R.id.iVFlag);
    _mainText = (TextView) rootView.findViewById(R.id.tVMainText);
    _btnCross = (ImageView) rootView.findViewById(R.id.btnCross);
    _mainView.setOnClickListener(this);
    _btnCross.setOnClickListener(this);
  }

  /**
   * Does nothing until withCustomView has been called. The panel must then be a
   * ViewControllerLanguageRating, or the cast fails.
   */
  public void setRatingModel(IModelLanguageRating ratingModel)
  {
    if (_dialogPicker == null)
    {
      return;
    }

    ((ViewControllerLanguageRating)_dialogPicker).setModel(ratingModel);
  }

  public ViewControllerPicker setDefaultTitleText(String titleText)
  {
    _mainText.setText(titleText);
    return this;
  }

  public ViewControllerPicker setDefaultCountryImage(int res)
  {
    _flagImage.setImageResource(res);
    return this;
  }

  public ViewControllerPicker setTitlePicker(String title)
  {
    _title = title;
    return this;
  }

  public ViewControllerPicker withCross()
  {
    _btnCross.setVisibility(View.VISIBLE);
    return this;
  }

  public ViewControllerPicker withCustomView(IViewControllerDialogPicker dialogPicker)
  {
    _dialogPicker = dialogPicker;
    return this;
  }

  private IViewControllerPickerCallback getParentCallback()
  {
    return _callback;
  }

  @Override
  public void onClick(View view)
  {

    // Only the cross is acted on here. The row is removed only when a parent callback exists, and
    // rootView must be a ViewGroup that holds the main area.
    if (view.getId() == R.id.btnCross)
    {
      IViewControllerPickerCallback inCallback = getParentCallback();

      if (inCallback == null)
      {
        return;
      }

      ((ViewGroup) _rootView).removeView(_mainView);
    }
  }

  public interface IViewControllerPickerCallback
  {
    AbstractAdapterCatalog2 getAdapter(String type);

    void onRemove(String type, IVCSelectItem model);

    void cancelMenuDialog();
  }

  /**
   * Follows the same guard and cast rule as setRatingModel.
   */
  public void setPersistentRating(int rating)
  {
    if (_dialogPicker == null)
    {
      return;
    }

   ((ViewControllerLanguageRating) _dialogPicker).setPersistentRating(rating);
  }

  /**
   * A null item leaves the default text and image in place. Otherwise the text turns black and the
   * item draws its own image into the flag view.
   */
  public void updateView(IVCSelectItem item)
  {
    if (item == null)
    {
      return;
    }

    updateText(item.getName());
    item.bindImage(getFlagView());
  }

  @Override
  public AbstractAdapterCatalog2 getAdapter()
  {
    // Each row asks for the adapter by its own type, so the parent can return a list per type.
    return getParentCallback().getAdapter(_type);
  }

  @Override
  public void closeDialog()
  {
    // Closing maps to the parent's cancelMenuDialog, and the row itself is left in place.
    getParentCallback().cancelMenuDialog();
  }

  private void updateText(String text)
  {
    _mainText.setTextColor(ContextHelper.getColor(R.color.black));
    _mainText.setText(text);
  }

  private ImageView getFlagView()
  {
    return _flagImage;
  }
}

/*
 * Runs one picker row that opens a shared list-picker sheet and shows whatever was chosen. Tapping
 * the row re-initializes _listPicker with this object as its callback and hands the inflated sheet
 * to the parent's showDialog. Choices return through onItemSelected, which updates the row and
 * passes the pick on with this row's type. The cross and the two closeDialog variants decide
 * whether the row is removed. _item holds the last displayed item, and it is what onRemove
 * reports.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.view.complete_profile.inner_view.IViewControllerDialogPickerOLD;
import com.daltador.alive.ui.view.complete_profile.inner_view.ViewControllerLanguageRatingOLD;

/* Эта вьюха будет управлять диалогом который выбирает само. */
@Deprecated
public class ViewControllerPickerOLD implements View.OnClickListener, ViewControllerDialogListPickerOLD.IListPickerCallback
{

  private final String _type;

  private String _title;

  private final View _mainView;
  private final ImageView _flagImage;
  private final TextView _mainText;
  private ImageView _btnCross;
  private final View _rootView;

  private final IViewControllerPickerCallback _callback;
  /**
   * One sheet controller per row, reused on every open; it inflates a new sheet each time it is
   * opened.
   */
  private final ViewControllerDialogListPickerOLD _listPicker;
  private IViewControllerDialogPickerOLD _dialogPicker;
  private IVCSelectItem _item;

  public ViewControllerPickerOLD(String type, View rootView, IViewControllerPickerCallback callback)
  {
    _callback = callback;
    _type = type;
    _rootView = rootView;
    _mainView = rootView.findViewById(R.id.rLMainView);
    _flagImage = (ImageView) rootView.findViewById(R.id.iVFlag);
    _mainText = (TextView) rootView.findViewById(R.id.tVMainText);
    _btnCross = (ImageView) rootView.findViewById(R.id.btnCross);
    _listPicker = new ViewControllerDialogListPickerOLD();
    _mainView.setOnClickListener(this);
    _btnCross.setOnClickListener(this);
  }

  public void setRatingModel(IModelLanguageRating ratingModel)
  {
    if (_dialogPicker == null)
    {
      return;
    }

    ((ViewControllerLanguageRatingOLD) _dialogPicker).setModel(ratingModel);
  }

  public ViewControllerPickerOLD setDefaultTitleText(String titleText)
  {
    _mainText.setText(titleText);
    return this;
  }

  public ViewControllerPickerOLD setDefaultCountryImage(int res)
  {
    _flagImage.setImageResource(res);
    return this;
  }

  public ViewControllerPickerOLD setTitlePicker(String title)
  {
    _title = title;
    return this;
  }

  public ViewControllerPickerOLD withCross()
  {
    _btnCross.setVisibility(View.VISIBLE);
    return this;
  }

  public ViewControllerPickerOLD withCustomView(IViewControllerDialogPickerOLD dialogPicker)
  {
    _dialogPicker = dialogPicker;
    return this;
  }

  /**
   * Returns null until openMenu has run once, because the sheet is only inflated in init.
   */
  public View getView()
  {
    return _listPicker.getView();
  }

  private IViewControllerPickerCallback getParentCallback()
  {
    return _callback;
  }

  @Override
  public void onClick(View view)
  {

    int id = view.getId();

    if (id == R.id.rLMainView)
    {
      openMenu();
    }
    else if (id == R.id.btnCross)
    {
      // The row is removed and reported only when a parent callback exists, and _item may still be
      // null if nothing was picked.
      IViewControllerPickerCallback inCallback = getParentCallback();

      if (inCallback == null)
      {
        return;
      }

      ((ViewGroup) _rootView).removeView(_mainView);
      inCallback.onRemove(_type, _item);
    }
  }

  public interface IViewControllerPickerCallback
  {
    void onItemSelected(String type, IVCSelectItem model);

    void onRemove(String type, IVCSelectItem model);

    void showDialog(View view);

    SectionalListView.SectionalListAdapter getAdapter(String type);

    void cancelDialog();

    void showSnackBarLong(String string);
  }

  /**
   * init must come before getView, since init builds the view that is then shown.
   */
  protected void openMenu()
  {
    _listPicker.init(_mainView, _title, _dialogPicker, this);
    getParentCallback().showDialog(_listPicker.getView());
  }

  public void setPersistentRating(int rating)
  {
    if (_dialogPicker == null)
    {
      return;
    }

   ((ViewControllerLanguageRatingOLD) _dialogPicker).setPersistentRating(rating);
  }

  public void onItemSelected(IVCSelectItem inItem)
  {
    if (inItem == null)
    {
      return;
    }

    // For language-rating picks the row displays the inner model, while the parent still gets the
    // full rating item. Example: picking a rating wrapper around a language shows that language's
    // name and flag, and _item then holds the language, not the wrapper.
    if (inItem instanceof IModelLanguageRating)
    {
      updateView(((IModelLanguageRating) inItem).getModel());
    }
    else
    {
      updateView(inItem);
    }

    getParentCallback().onItemSelected(_type, inItem);
  }

  public void updateView(IVCSelectItem item)
  {
    if (item == null)
    {
      return;
    }

    _item = item;

    updateText(item.getName());
    item.bindImage(getFlagView());
  }

  @Override
  public SectionalListView.SectionalListAdapter getAdapter()
  {
    return getParentCallback().getAdapter(_type);
  }

  /**
   * Called from the panel's cancel with the panel's emptiness, so an empty entry removes the row
   * before the dialog closes.
   */
  @Override
  public void closeDialog(boolean removeView)
  {
    if (removeView)
    {
      ((ViewGroup) _rootView).removeView(_mainView);
    }

    getParentCallback().cancelDialog();
  }

  /**
   * Called from the list's cancel; a row that has never had a pick is removed.
   */
  @Override
  public void closeDialog()
  {
    if (_item == null)
    {
      ((ViewGroup) _rootView).removeView(_mainView);
    }

    getParentCallback().cancelDialog();
  }

  private void updateText(String text)
  {
    // Black text marks a real choice, replacing whatever default text was set.
    _mainText.setTextColor(ContextHelper.getColor(R.color.black));
    _mainText.setText(text);
  }

  private ImageView getFlagView()
  {
    return _flagImage;
  }
}

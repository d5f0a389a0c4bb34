/*
 * Drives a bottom-sheet picker that shows either a selectable list from the parent's adapter or,
 * when a custom panel controller is supplied, that panel first with the list reachable from it.
 * init inflates a fresh layout on each call and chooses the starting screen, and showAddedView
 * keeps the panel and the list from showing at the same time. Picks from the list go either
 * straight to IListPickerCallback or, in panel mode, to the panel through _innerCallback. After
 * that, the panel's select and cancel buttons report back to the parent through onClick.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.view.complete_profile.inner_view.IViewControllerDialogPickerOLD;

@Deprecated
public class ViewControllerDialogListPickerOLD implements View.OnClickListener
{
  /**
   * Type tag sent with list picks routed into _innerCallback; that callback does not read it.
   */
  public static final String INNER_TYPE = "innerType";

  private View _rootView;

  private View _listView;
  private View _addPanelView;

  private String _title;
  private SectionalListView _list;
  private IListPickerCallback _callback;
  private IVCSelectItem _item;
  private IViewControllerDialogPickerOLD _dialogPicker;

  /**
   * Bridge handed to the custom panel. The panel calls showDialog to switch to the list, and list
   * picks or list cancels come back here to return to the panel.
   */
  private ViewControllerPickerOLD.IViewControllerPickerCallback _innerCallback = new ViewControllerPickerOLD.IViewControllerPickerCallback()
  {
    @Override
    public void showDialog(View view)
    {
      ViewControllerDialogListPickerOLD.this.initList();
    }

    @Override
    public void showSnackBarLong(String message)
    {
    }

    @Override
    public void onItemSelected(String type, IVCSelectItem item)
    {
      showAddedView(true);
      _item = item;
      _dialogPicker.updateView(item);
    }

    @Override
    public void onRemove(String type, IVCSelectItem model)
    {
    }

    @Override
    public void cancelDialog()
    {
      showAddedView(true);
    }

    @Override
    public SectionalListView.SectionalListAdapter getAdapter(String tag)
    {
      // The tag is ignored, so every request gets the parent's single adapter.
      return getParentCallback().getAdapter();
    }
  };

  public void init(View rootView, String title, IListPickerCallback callback)
  {
    init(rootView, title, null, callback);
  }

  public void init(View rootView, String title, IViewControllerDialogPickerOLD dialogPicker, IListPickerCallback callback)
  {
    // With attachToRoot set to false, the sheet is only sized against rootView and is attached
    // wherever the parent shows getView(). rootView must be a ViewGroup for the cast to succeed.
    _rootView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.fragment_bottom_sheet_list_picker_old, (ViewGroup) rootView, false);
    _callback = callback;

    _title = title;

    _dialogPicker = dialogPicker;

    _listView = _rootView.findViewById(R.id.lllangugelayout);

    // With a panel the sheet opens on the panel; without one it opens straight on the list, and
    // _addPanelView stays null.
    if (_dialogPicker != null)
    {
      _addPanelView = _rootView.findViewById(_dialogPicker.getLayout());
      _dialogPicker.initPanel(_rootView, this, _innerCallback);
      showAddedView(true);
    }
    else
    {
      initList();
    }
  }

  /**
   * shown=true shows the panel and hides the list, and false does the reverse; without a panel
   * only the list is toggled.
   */
  private void showAddedView(boolean shown)
  {
    if (_addPanelView != null)
    {
      _addPanelView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    _listView.setVisibility(shown ? View.GONE : View.VISIBLE);
  }

  /**
   * Runs on open in list-only mode, or from the panel through _innerCallback.showDialog. Each call
   * rebinds the cancel button, the click listener and the adapter.
   */
  private void initList()
  {
    showAddedView(false);
    _rootView.findViewById(R.id.btnCancel).setOnClickListener(this);

    TextView tvTitle = (TextView) _listView.findViewById(R.id.tvTitle);

    tvTitle.setText(_title);

    _list = (SectionalListView) _listView.findViewById(R.id.lVList);

    _list.setDivider(ContextHelper.getDrawable(R.drawable.divider3));

    _list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    _list.setOnItemClickListener(new SectionalListView.OnItemClickListener()
    {
      @Override
      public void onItemClick(final Adapter inAdapter, final View inView, final int inPosition, final long inId)
      {
        IVCSelectItem item = (IVCSelectItem) inAdapter.getItem(inPosition);

        // Picks are dropped when no parent callback is set.
        if (getParentCallback() != null)
        {
          if (_dialogPicker != null)
          {
            _innerCallback.onItemSelected(INNER_TYPE, item);
          }
          else
          {
            _item = item;
            getParentCallback().onItemSelected(item);
          }
        }
      }
    });

    _list.setAdapter(getParentCallback().getAdapter());
  }

  public View getView()
  {
    return _rootView;
  }

  private IListPickerCallback getParentCallback()
  {
    return _callback;
  }

  public IVCSelectItem getItem()
  {
    return _item;
  }

  public void onClick(View v)
  {
    int id = v.getId();

    // btnSelect and btnAddCancel belong to the panel, so they need _dialogPicker to be set. The
    // panel builds the final model from the last list pick.
    if (id == R.id.btnSelect)
    {
      IVCSelectItem model = _dialogPicker.getModel(_item);

      getParentCallback().onItemSelected(model);
    }
    else if (id == R.id.btnAddCancel)
    {
      // The parent is told whether the panel's model is empty, so it can drop the row for an empty
      // entry.
      getParentCallback().closeDialog(_dialogPicker.isEmptyModel());
    }
    else if (id == R.id.btnCancel)
    {
      // In panel mode the list's cancel only returns to the panel; otherwise it closes the whole
      // dialog.
      if (_dialogPicker != null)
      {
        _innerCallback.cancelDialog();
      }
      else
      {
        getParentCallback().closeDialog();
      }
    }
  }

  public interface IListPickerCallback
  {
    void closeDialog(boolean removeView);

    void closeDialog();

    void onItemSelected(IVCSelectItem inModel);

    SectionalListView.SectionalListAdapter getAdapter();
  }

}

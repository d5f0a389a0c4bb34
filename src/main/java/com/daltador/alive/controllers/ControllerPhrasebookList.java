/*
 * Builds the phrasebook picker. It shows a header, a recycler of phrasebooks fed by the adapter
 * passed in, a tappable label with the current phrasebook language and a download-more button.
 * Taps on adapter items and on the button go to the listener set with setListener. Tapping the
 * language label opens a dialog with a single-choice language list; picking one applies it through
 * the input context, notifies the listener only on change, and closes the dialog. The language
 * list view and its adapter are built once and reused, while the dialog and its view are rebuilt
 * each time and dropped on dismiss.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.adapters.AdapterPhraseBooks;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view_controller.input_methods.InputPhrasebookContext;

public class ControllerPhrasebookList
    implements View.OnClickListener, ControllerPhraseBookItem.IListener {

  /**
   * Callbacks to the owning screen: a phrasebook was chosen, more phrasebooks were requested, or
   * the phrasebook language was changed.
   */
  public interface IControllerPhrasebookListListener {
    void onItemSelected(IModelPhrasebook phrasebook);

    void onClickDownloadMore();

    void onPhrasebookLanguageChanged();
  }

  private View _view;
  private Context _context;

  private ListView _listViewPBLanguage;

  private RecyclerView _lvItems;
  private TextView _txtHeader, _txtPbLanguage;
  private IControllerPhrasebookListListener _listener;
  private DialogView _dialogView;
  private DialogContainer _dialog;

  private AdapterLanguage _adapterPBLanguage;
  private AdapterPhraseBooks _adapterPhraseBooks;
  private View _btnDownloadMore;
  private final InputPhrasebookContext _inputContext;

  /**
   * Built on first use from the environment's phrasebook languages at that moment, then reused for
   * every later dialog.
   */
  private AdapterLanguage getAdapterPBLanguage() {
    if (_adapterPBLanguage == null) {
      final IHPAccountEnvironment environment = getEnvironment();
      _adapterPBLanguage =
          new AdapterLanguage(
              _context, environment, R.layout.control_icontext,
              HPLanguageHelper.getPBLanguages(environment));
    }
    return _adapterPBLanguage;
  }

  private InputPhrasebookContext inputContext() {
    return _inputContext;
  }

  private IHPAccountEnvironment getEnvironment() {
    return inputContext().getEnvironment();
  }

  /**
   * Registers itself as the adapter's item listener, so phrasebook taps arrive through onItemClick
   * and onItemLongClick.
   */
  ControllerPhrasebookList(
      Context context, InputPhrasebookContext inputContext, AdapterPhraseBooks adapterPhraseBooks) {
    _context = context;
    _inputContext = inputContext;
    _adapterPhraseBooks = adapterPhraseBooks;
    _adapterPhraseBooks.setListener(this);
  }

  public void setListener(IControllerPhrasebookListListener listener) {
    _listener = listener;
  }

  /**
   * Inflated once; loadControls must run before initControls, which reads the looked-up views.
   */
  public View getView() {
    if (_view == null) {
      _view = LayoutInflater.from(_context).inflate(R.layout.layout_phrasebookslist, null);
      loadControls();
      initControls();
    }
    return _view;
  }

  private void loadControls() {
    _txtHeader = _view.findViewById(R.id.txtHeader);
    _txtPbLanguage = _view.findViewById(R.id.txtPbLanguage);
    _lvItems = _view.findViewById(R.id.lvItems);
    _btnDownloadMore = _view.findViewById(R.id.btnDownloadMore);
  }

  private void initControls() {
    _txtHeader.setText(ContextHelper.getString(R.string.please_select_phrasebook) + ":");
    _lvItems.setLayoutManager(new LinearLayoutManager(_context));
    _lvItems.setAdapter(_adapterPhraseBooks);

    // The label text is set only here, when the view is first inflated.
    final String phrasebookLanguage = _adapterPhraseBooks.getPhraseBookLanguage();
    _txtPbLanguage.setText(HPLanguageHelper.getLanguageName(getEnvironment(), phrasebookLanguage));
    _btnDownloadMore.setOnClickListener(this);
    _txtPbLanguage.setOnClickListener(this);
  }

  private void showChoosePhraseBookLanguageDialog() {
    // Blocks a second dialog while one is open; _dialog is cleared only by the dismiss listener.
    if (_dialog != null)
      return;

    Activity activity = ContextHelper.getApplication().getCurrentActivity();
    if (activity == null) return;

    _dialogView = new DialogView(_context);
    final String phrasebookLanguage = inputContext().getPhrasebookLanguage();
    // With a language set, the adapter marks it as current and the returned value is used as the
    // position to scroll to; otherwise the list starts at position 0.
    final int selectedPosition =
        !StringHelper.isEmpty(phrasebookLanguage)
            ? ((AdapterLanguage) getListPBLanguage().getAdapter()).setCurrentItem(phrasebookLanguage)
            : 0;

    _dialogView.setContentView(getListPBLanguage());
    _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel),null);
    _dialogView.setTitle(_context.getResources().getString(R.string.choose_phrasebook_language));
    _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);

    _dialog.setOnDismissListener(
        new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // The same cached list view is the content of each new dialog, so the old dialog's
            // content is cleared before its view and container are dropped.
            _dialogView.clearContentView();
            _dialogView = null;
            _dialog = null;
          }
        });

    // Posted with a 1 ms delay so the selection is applied on a later pass of the main loop, after
    // the dialog has been shown with the list.
    getListPBLanguage()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                getListPBLanguage().setSelection(selectedPosition);
              }
            },
            1);
  }

  private ListView getListPBLanguage() {
    if (_listViewPBLanguage == null) {
      // Created with the application context rather than _context, and kept for the life of this
      // controller.
      _listViewPBLanguage = new ListView(ContextHelper.getApplication());
      _listViewPBLanguage.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
      _listViewPBLanguage.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      _listViewPBLanguage.setAdapter(getAdapterPBLanguage());
      _listViewPBLanguage.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              final ModelLanguage languageItem = getAdapterPBLanguage().getItem(position);
              // The listener is notified only when applyPhrasebookLanguage returns true; the
              // dialog is closed either way.
              if (inputContext().applyPhrasebookLanguage(languageItem.getShortName())){
                if (_listener !=null)
                  _listener.onPhrasebookLanguageChanged();
              }

              if (_dialog != null) {
                _dialog.dismiss();
              }
            }
          });
    }
    return _listViewPBLanguage;
  }

  @Override
  public void onClick(View view) {
    // Matched by view id: the button requests more phrasebooks, the language label opens the
    // language dialog.
    if (view.getId() == _btnDownloadMore.getId()) {
      if (_listener != null) _listener.onClickDownloadMore();
    } else if (view.getId() == _txtPbLanguage.getId()) {
      showChoosePhraseBookLanguageDialog();
    }
  }

  @Override
  public void onItemClick(IModelPhrasebook item) {
    if (_listener != null) _listener.onItemSelected(item);
  }

  @Override
  public void onItemLongClick(IModelPhrasebook item) {
    if (!AppConfig.getInstance().getSettingsDeveloper().isAdvancedMode()) return;
  }

  /**
   * Redraws every phrasebook row from the adapter's current data; the language label is left
   * unchanged.
   */
  public void updateList() {
    _adapterPhraseBooks.notifyDataSetChanged();
  }
}

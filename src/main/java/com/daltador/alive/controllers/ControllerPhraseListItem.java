/*
 * Binds one phrasebook phrase to a reusable list row: it inflates the row once, shows the phrase's
 * first line and a favorite icon, and passes row taps to a listener. Because rows are recycled,
 * setData releases the previously bound phrase from this view before attaching the new one, and
 * pushes the style stored by setState to it. The phrase calls back through the view interface to
 * request a vocab list, which loads asynchronously and opens a single selection dialog. The
 * _isStartShowVocabs flag is shared by that loading path, the dialog, the notification toast and
 * onClick, so row taps are ignored while any of them is active.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.IViewPhrase;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelVocab;
import com.daltador.alive.servers.phrasebook.VocabContentCallback;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.view_controller.input_methods.VocabContent;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControllerPhraseListItem extends ControllerInternalCategoryItemBase
    implements IViewPhrase, View.OnClickListener {

  /**
   * Callbacks to the owning screen: a tap on the row, a vocab picked in the dialog, and switching
   * the main progress indicator on or off around vocab loading.
   */
  public interface IControllerInternalCategoryPhraseItemListener {
    void onPhraseClicked(IModelPhrase phrase);

    void vocabSelected();

    void showProgressMain(boolean isShow);
  }

  private View _view;
  private TextView _txtName;
  private ImageView _imgFavorites;
  private Context _context;
  private IModelPhrase _phrase;
  private DialogContainer _dialogChooseVocab;
  private boolean _isDisableActions;
  private IControllerInternalCategoryPhraseItemListener _listener;
  private List<EPhraseBookContentOrder> _phraseStyle;
  /**
   * Busy flag: set while a vocab list loads or its dialog is open, and for a short window after a
   * notification toast; onClick drops taps while it is true.
   */
  private boolean _isStartShowVocabs;

  public ControllerPhraseListItem(
      Context context, HudRootView viewHud, IControllerInternalCategoryPhraseItemListener listener) {
    super(viewHud);
    _context = context;
    _listener = listener;
  }

  /**
   * The row is inflated only on first access and tagged with this controller; loadControls must
   * run before initControls, which uses the looked-up fields.
   */
  public View getView() {
    if (_view == null) {
      _view = LayoutInflater.from(_context).inflate(R.layout.control_phraselistitem, null);
      _view.setTag(this);
      loadControls();
      initControls();
    }
    return _view;
  }

  /**
   * The stored values only reach the phrase on the next setData call, which hands the style over
   * via setPhraseStyle.
   */
  public void setState(boolean isDisable, List<EPhraseBookContentOrder> phraseStyle) {
    _isDisableActions = isDisable;
    _phraseStyle = phraseStyle;
  }

  private void loadControls() {
    _txtName = _view.findViewById(R.id.txtName);
    _imgFavorites = _view.findViewById(R.id.imgFavorites);
  }

  private void initControls() {
    _view.setOnClickListener(this);
    _txtName.setOnClickListener(this);
    _txtName.setFocusable(false);
  }

  public void setData(IModelPhrasebookEntry data, int index) {
    setData(data, index, 0, 0);
  }

  @Override
  public void setData(IModelPhrasebookEntry data, int index, int margin, int marginTop) {
    super.setData(data, index, margin, marginTop);

    // The row may still be bound to an earlier phrase, so that phrase is told to release this view
    // before the new one is attached.
    if (_phrase != null) {
      _phrase.compareAndResetView(this);
    }
    // Cleared so a recycled row does not keep blocking taps left over from its previous phrase.
    _isStartShowVocabs = false;

    _phrase = (IModelPhrase) data;
    _phrase.setView(this);
    _phrase.setPhraseStyle(_phraseStyle);

    // getView() also makes sure the controls exist before showData runs; the bottom padding uses
    // margin, not marginTop.
    getView().setPadding(margin, marginTop, margin, margin);

    showData();
  }

  private void showData() {
    // Kept as a Spannable buffer so any spans in the first line are preserved.
    _txtName.setText(_phrase.getFirstLine(), TextView.BufferType.SPANNABLE);
    updatePhraseFavorite(_phrase.isFavorite());
  }

  private void updatePhraseFavorite(boolean isFavorite) {
    if (isFavorite) {
      _imgFavorites.setVisibility(View.VISIBLE);
      UILHelper.displayImage(_imgFavorites, R.drawable.ic_chat_added_as_favorite);
    } else {
      _imgFavorites.setVisibility(View.GONE);
    }
  }

  @Override
  public void showVocabList(final IVocabMask vocabMask) {
    // Progress is switched off once the dialog has been created in showVocabsByMask, or when the
    // callback delivers null. If no activity exists, the indicator stays on.
    if (_listener != null) _listener.showProgressMain(true);

    // The "once" event is logged only while the user setting is still false and then flips it; the
    // plain "Show Vocab List" event is logged on every call.
    if (!AppConfig.getInstance().getSettingsUser().isShowVocabListOnce()) {
      AppConfig.getInstance().getSettingsUser().setShowVocabListOnce(true);
      Map<String, String> loggingParameters = new HashMap<>();
      loggingParameters.put("Action", "Show Vocab List once");
      FlurryService.logEvent("Action Chat", loggingParameters);
    }
    Map<String, String> loggingParameters = new HashMap<>();
    loggingParameters.put("Action", "Show Vocab List");
    FlurryService.logEvent("Action Chat", loggingParameters);
    // Set before the asynchronous load, so row taps are ignored until the dialog appears or the
    // load reports null.
    _isStartShowVocabs = true;
    _phrase.loadVocabList(
        vocabMask.getReferenceName(),
        new VocabContentCallback() {
          @Override
          public void onVocabs(VocabContent vocabContent) {
            super.onVocabs(vocabContent);

            // A null result ends the flow here: the busy flag is cleared and the progress
            // indicator hidden.
            if (vocabContent != null)
              showVocabsByMask(vocabContent.getVocabs(), vocabMask);
            else {
              _isStartShowVocabs = false;
              if (_listener != null) _listener.showProgressMain(false);
            }
          }
        });
  }

  /**
   * Builds the selection dialog only if none is open; when one already exists, nothing new is
   * shown and only the busy flag is cleared.
   */
  public void showVocabsByMask(Collection<ModelVocab> vocabs, final IVocabMask vocabMask) {
    if (_dialogChooseVocab == null) {
      Activity activity = ContextHelper.getApplication().getCurrentActivity();
      if (activity == null) return;

      ControllerVocabsList chooseColorDialog =
          new ControllerVocabsList(
              _context,
              new ControllerVocabsList.IControllerVocabsListListener() {
                @Override
                public void dataSelected(ModelVocab vocab) {
                  // The dialog is closed and forgotten before the chosen vocab is applied to the
                  // mask and the listener is told.
                  if (_dialogChooseVocab != null) {
                    _dialogChooseVocab.dismiss();
                    _dialogChooseVocab = null;
                  }

                  vocabMask.invalidate(vocab.getVocab());

                  if (_listener != null) _listener.vocabSelected();
                }
              });

      View view = chooseColorDialog.getView();
      chooseColorDialog.setItems(vocabs);
      DialogView dialogView = new DialogView(_context);

      dialogView.setContentView(view);
      dialogView.setColorScheme(DialogView.EColorScheme.WhiteVocabs);
      dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
      dialogView.setTitle(ContextHelper.getString(R.string.select_one));
      _dialogChooseVocab = Dialogs.showAlertDialogCustom(activity, dialogView);
      // Touches outside the dialog do not close it.
      _dialogChooseVocab.setCanceledOnTouchOutside(false);
      // Whichever way the dialog closes, the reference is cleared so the next request builds a
      // fresh dialog, and row taps are accepted again.
      _dialogChooseVocab.setOnDismissListener(
          new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              _dialogChooseVocab = null;
              _isStartShowVocabs = false;
            }
          });

      if (_listener != null) _listener.showProgressMain(false);
    } else {
      _isStartShowVocabs = false;
    }
  }

  @Override
  public void phraseExpand(boolean isExpand) {}

  @Override
  public void invalidate() {
    showData();
  }

  @Override
  public void showNotification() {
    // Uses the busy flag as a debounce, so repeated notifications within the short window show
    // only one toast.
    if (_isStartShowVocabs)
      return;

    _isStartShowVocabs = true;
    Rect psTextBoxRect = ViewHelper.getViewRectOnScreen(getView());
    Toast toast =
        ContextHelper.makeToast(
            ContextHelper.getApplicationContext(),
            ContextHelper.getString(R.string.replace_this_with_as_appropriate_when_recording),
            Toast.LENGTH_SHORT);
    // Centres the toast horizontally and places it above the row's top edge on screen by the
    // indent_70 size; e.g. a row top at 600 px with the dimension at 140 px gives a y offset of
    // 460.
    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, psTextBoxRect.top - ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.indent_70));
    toast.show();

    // Clears the flag 100 ms later, so taps are blocked only for that brief window.
    _view.postDelayed(new Runnable() {
      @Override
      public void run() {
        _isStartShowVocabs = false;
      }
    }, 100);
  }

  @Override
  public void onClick(View view) {
    if (_isStartShowVocabs)
      return;

    // Both the row and its text view are wired to this handler; either one opens the same phrase.
    if (view.getId() == _view.getId() || view.getId() == _txtName.getId()) {
      if (_listener != null) _listener.onPhraseClicked(_phrase);
    }
  }

  @Override
  public boolean onClickBack() {
    return false;
  }

  @Override
  public void onHide() {}

  @Override
  public void onStateChanged(EAudioState state) {}
}

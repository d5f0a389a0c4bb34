/*
 * Shows a centered dialog where the user types text, picks a target language and asks for a
 * translation. The result appears in a second field, and Send posts it over EventBus to the screen
 * chosen by the "Type" argument. onCreateView wires every clickable view to onClick and preselects
 * the current app language as the target. The language picker is a nested alert dialog holding a
 * cached SectionalListView and adapter, both built from a cached language catalog. Choosing a row
 * updates modelLanguage and closes the picker. Editing the source text or changing the language
 * hides the earlier translation, and Send only acts while that field is visible.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.event.ChatMessageActionEvent;
import com.daltador.alive.entities.event.ChatTeamActionEvent;
import com.daltador.alive.entities.event.LiveTranslateAddEvent;
import com.daltador.alive.entities.event.MomentCommentInfoTranslateAddEvent;
import com.daltador.alive.entities.event.MomentInfoTranslateAddEvent;
import com.daltador.alive.entities.event.MomentTranslateAddEvent;
import com.daltador.alive.entities.event.RoomTranslateAddEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.translation.HelloPalTranslation;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogTranslation extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "dialog_translation";
    private EditText mEdText;
    private EditText mEdTextTranslates;
    private View mViewClose;
    /**
     * Target language for translation. It stays null if the initial lookup yields no model and
     * nothing has been picked yet, and in that case Translate does nothing.
     */
    private ModelLanguage modelLanguage;
    private TextView mTvCountry;
    private TextView mTvTranslation;
    private TextView mTvSend;
    /**
     * Selects which event Send posts. It is 0 when the fragment was created without a "Type"
     * argument.
     */
    private int type;
    private AdapterLanguage _adapterLanguageTo;
    private List<ModelLanguage> _languagesTo;
    /**
     * Non-null only while the language picker is showing. It stops a second picker from opening,
     * and the picker's dismiss listener resets it.
     */
    private DialogContainer _dialog;
    /**
     * Built once and reused each time the picker opens, so it keeps its adapter between openings.
     */
    private SectionalListView _listViewLanguageTo;
    private ImageView mIvCountry;
    private DialogView _dialogView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_translation, container, false);
        mViewClose = view.findViewById(R.id.viewClose);
        mEdText = view.findViewById(R.id.edText);
        mEdTextTranslates = view.findViewById(R.id.edTextTranslate);
        mTvCountry = view.findViewById(R.id.tvCountry);
        mIvCountry = view.findViewById(R.id.ivCountry);
        mTvTranslation = view.findViewById(R.id.tvTranslate);
        mViewClose.setOnClickListener(this);
        mTvTranslation.setOnClickListener(this);
        mIvCountry.setOnClickListener(this);
        mTvCountry.setOnClickListener(this);
        mTvSend = view.findViewById(R.id.tvSend);
        mTvSend.setOnClickListener(this);

        // Looks up the catalog entry for the current app language, using the same empty-filter
        // call chain as getLanguagesTo. The entry supplies the initial label and flag.
        JLanguageEntry lan = CatalogsService.getService(LanguageService.class)
                .setFilter(new ArrayList<>())
                .getJson(HPLanguageHelper.getCurrentAppLanguage());
        mTvCountry.setText(HPLanguageHelper.getLanguageName(lan, true));
        ModelLanguage country = ModelLanguage.newInstance(lan, false, HPLanguageHelper.getCurrentAppLanguage());
        // If no model can be built, the label text is still set but modelLanguage keeps its
        // previous value, which is null on first creation.
        if (country != null) {
            modelLanguage = country;
            country.bindImage(mIvCountry);
        }
        mEdText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit to the source text hides the previous translation so it can't be sent for
            // changed text.
            @Override
            public void afterTextChanged(Editable s) {
                mEdTextTranslates.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without the key, type stays at its default 0.
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 0);
        }
    }

    /**
     * Leaves "Type" unset, so Send posts the type-0 event, ChatMessageActionEvent.
     */
    public static DialogTranslation newInstance() {
        Bundle args = new Bundle();
        DialogTranslation fragment = new DialogTranslation();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onClick handles types 0 and 2 to 7. Any other value makes Send close the dialog without
     * posting anything.
     */
    public static DialogTranslation newInstance(int type) {
        Bundle args = new Bundle();
        DialogTranslation fragment = new DialogTranslation();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // The transparent window background lets the layout's own background define the
            // visible shape. setLayout then makes the dialog full width, with height wrapping its
            // content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Opens the picker unless one is already open or the fragment is detached. The keyboard is
     * hidden first so it doesn't cover the list.
     */
    private void showChooseLanguageDialog(final SectionalListView list, final SectionalListView.SectionalListAdapter adapter) {
        if (_dialog != null)
            return;
        final FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null && getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The list is reused across openings, so it is detached from the previous picker's
        // container before being placed in the new one.
        ViewHelper.removeFromParent(list);
        ContainerShownWaiter waiter = new ContainerShownWaiter(getContext()) {
            @Override
            protected void onShown() {
                // The adapter is attached only once the container reports it is shown, and only
                // the first time. Later openings find an adapter already set and hide the loading
                // state at once.
                if (list.getAdapter() == null) {
                    list.setAdapter(adapter);

                }
            }
        };
        if (list.getAdapter() != null)
            waiter.hideLoading();
        waiter.setView(list);
        waiter.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        _dialogView = new DialogView(getContext());
        _dialogView.setContentView(waiter);
        // Button 1 is a cancel button with no handler of its own; closing the picker goes through
        // the dismiss listener below.
        _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);

        _dialogView.setTitle(getContext().getResources().getString(R.string.choose_language));
        _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);
        // Clearing the content view releases the reused list from this picker. Nulling both fields
        // lets the next tap open a fresh picker.
        _dialog.setOnDismissListener(dialog -> {
            if (_dialogView != null)
                _dialogView.clearContentView();
            _dialogView = null;
            _dialog = null;
        });
    }

    /**
     * Creates the list on first call with the application context, single-choice mode and a custom
     * divider, then returns the cached instance.
     */
    private SectionalListView getListLanguageTo() {
        if (_listViewLanguageTo == null) {
            _listViewLanguageTo = new SectionalListView(ContextHelper.getApplication());
            _listViewLanguageTo.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewLanguageTo.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            _listViewLanguageTo.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter parent, View view, int position, long id) {
                    // Resolves the row through the same adapter that showImage is given. The label
                    // and flag are updated only when the item is non-null.
                    ModelLanguage country = getAdapterLanguageTo().getItem(position);
                    modelLanguage = country;
                    if (modelLanguage != null) {
                        mTvCountry.setText(modelLanguage.getName());
                        modelLanguage.bindImage(mIvCountry);
                    }
                    // Changing the language invalidates the shown translation. Dismissing the
                    // picker fires its dismiss listener, which resets _dialog and _dialogView.
                    mEdTextTranslates.setVisibility(View.GONE);
                    if (_dialog != null)
                        _dialog.dismiss();
                }
            });
        }
        return _listViewLanguageTo;
    }



    public AdapterLanguage getAdapterLanguageTo() {
        // Created once over getLanguagesTo(), so later calls return the same adapter and the same
        // backing list.
        if (_adapterLanguageTo == null)
            _adapterLanguageTo = new AdapterLanguage(getContext(), HPAccountManager.getEnvironment(), R.layout.control_icontext, getLanguagesTo()).setSectionOptions(true, true, true);
        return _adapterLanguageTo;
    }

    /**
     * Builds the list once from the language catalog, keeping only items that are ModelLanguage,
     * and then returns the cached list on every later call.
     */
    private List<ModelLanguage> getLanguagesTo(){
        if (_languagesTo == null){
            IModelCatalogs model = CatalogsService.getService(LanguageService.class)
                    .setFilter(new ArrayList<>())
                    .getModel();
            _languagesTo = new ArrayList<>();
            for (ICatalogModel item : model.getItems()) {
                if (item instanceof ModelLanguage)
                    _languagesTo.add((ModelLanguage)item);
            }
        }
        return _languagesTo;
    }

    /**
     * Asks the generator for an intent from the host activity. It does nothing if the fragment is
     * detached or the generator returns null; otherwise it starts the activity with a
     * scene-transition animation.
     */
    private void startActivityWithTransition(Functions.IF1<Intent, Activity> generateIntent)
    {
        final FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        Intent intent = generateIntent.call(activity);
        if (intent == null)
            return;
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Send, the flag and country label, Translate and
        // Close are the only views registered with this listener.
        int id = view.getId();
        if (id == R.id.tvSend) {
            // Send works only while a non-empty translation is showing, not the "no translation"
            // message.
            if (mEdTextTranslates.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mEdTextTranslates.getText())
                    && !TextUtils.equals(mEdTextTranslates.getText().toString(), com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.msg_no_translation))) {
                // type tells which screen receives the translated text
                switch (type) {
                    case 3:
                        EventBus.getDefault().post(new LiveTranslateAddEvent(mEdTextTranslates.getText().toString()));
                        break;
                    case 2:
                        EventBus.getDefault().post(new RoomTranslateAddEvent(mEdTextTranslates.getText().toString()));
                        break;
                    // Both chat cases wrap the text in an action event with action code 4, one for
                    // a chat message and one for a team chat.
                    case 0:
                        EventBus.getDefault().post(new ChatMessageActionEvent(4, mEdTextTranslates.getText().toString()));
                        break;
                    case 7:
                        EventBus.getDefault().post(new ChatTeamActionEvent(4, mEdTextTranslates.getText().toString()));
                        break;
                    case 4:
                        EventBus.getDefault().post(new MomentTranslateAddEvent(mEdTextTranslates.getText().toString()));
                        break;
                    case 5:
                        EventBus.getDefault().post(new MomentInfoTranslateAddEvent(mEdTextTranslates.getText().toString()));
                        break;
                    case 6:
                        EventBus.getDefault().post(new MomentCommentInfoTranslateAddEvent(mEdTextTranslates.getText().toString()));
                        break;
                }
                // Reached only after the visibility and content check passed. An unlisted type
                // still closes the dialog, while a failed check leaves the dialog open and does
                // nothing.
                dismiss();
            }
        } else if (id == R.id.ivCountry || id == R.id.tvCountry) {
            showChooseLanguageDialog(getListLanguageTo(), getAdapterLanguageTo());
        } else if (id == R.id.tvTranslate) {
            // Translation needs non-empty source text and a chosen target language; otherwise the
            // tap is ignored.
            if (!TextUtils.isEmpty(mEdText.getText().toString()) && modelLanguage != null) {
                // Focus is cleared and the keyboard hidden before the request so the result field
                // isn't covered.
                mEdText.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null && getActivity().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Sends the text and the target language key. Both callbacks make the result field
                // visible, so Send becomes usable only after a result arrives.
                HelloPalTranslation.getInstance().translate(mEdText.getText().toString(), modelLanguage.getKey(), new HelloPalTranslation.ITranslateResult() {
                    @Override
                    public void onSuccess(String transcript) {
                        mEdTextTranslates.setVisibility(View.VISIBLE);
                        // An empty transcript shows the no-translation message. The Send check
                        // rejects that message, so it is never posted.
                        if (!TextUtils.isEmpty(transcript))
                            mEdTextTranslates.setText(transcript);
                        else
                            mEdTextTranslates.setText(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.msg_no_translation));
                    }

                    @Override
                    public void onFail(Throwable ex) {
                        // On failure the same no-translation message is shown, so Send stays inert
                        // until a real translation arrives.
                        mEdTextTranslates.setVisibility(View.VISIBLE);
                        mEdTextTranslates.setText(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.msg_no_translation));
                    }
                });
            }
        } else if (id == R.id.viewClose) {
            dismiss();
        }
    }
}

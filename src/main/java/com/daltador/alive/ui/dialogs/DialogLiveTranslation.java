/*
 * Shows a centered dialog where the user types text, picks a target language and translates the
 * text through HelloPalTranslation, then posts the result as a LiveTranslateAddEvent on the
 * default EventBus and closes. The target language starts as the current app language and can be
 * changed in a nested alert dialog that reuses one cached list, adapter and language list each
 * time it opens. The translation box's visibility carries the state: hidden means ready to
 * translate, visible means a result is shown. The translate button then hides the result again,
 * and Send posts only from the visible state.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.ActivityOptions;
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
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.event.LiveTranslateAddEvent;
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

/**
 * 直播翻译
 */
public class DialogLiveTranslation extends DialogFragment implements View.OnClickListener {

    private TextView mTvSend;
    private TextView mTvTranslation;
    private TextView mTvCountry;
    private EditText mEdText;
    private View mViewClose;
    private ImageView mIvCountry;
    private EditText mEdTextTranslates;
    public static final String TAG = "dialog_live_translation";
    /**
     * Language picker dialog now on screen. While it is non-null a second picker cannot open; its
     * dismiss listener sets it back to null.
     */
    private com.daltador.alive.common.ui.dialogs.DialogContainer _dialog;
    /**
     * Content view of the open picker. The dismiss listener clears it and drops it together with
     * _dialog.
     */
    private DialogView _dialogView;

    /**
     * Built once with the application context and reused for every picker showing, so it has to be
     * detached from its old parent before it goes into a new one.
     */
    private SectionalListView _listViewLanguageTo;
    private AdapterLanguage _adapterLanguageTo;
    /**
     * ModelLanguage entries taken from the language catalog, filled once on first use and then
     * cached.
     */
    private List<ModelLanguage> _languagesTo;

    /**
     * Target language for translation; starts as the current app language and is replaced by a
     * pick from the language list. Stays null if ModelLanguage.newInstance returns null, in which
     * case the translate click opens the language list first.
     */
    private ModelLanguage modelLanguage;

    public DialogLiveTranslation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_moment_translation, container, false);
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

        ///初始化进入为当前语言
        JLanguageEntry jLanguageEntry = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getJson(HPLanguageHelper.getCurrentAppLanguage());
        mTvCountry.setText(HPLanguageHelper.getLanguageName(jLanguageEntry,true));
        ModelLanguage modelLanguage = ModelLanguage.newInstance(jLanguageEntry, false, HPLanguageHelper.getCurrentAppLanguage());
        if(null != modelLanguage) {
           // The local variable shadows the field, so the field is assigned through this.
           this. modelLanguage = modelLanguage;
            modelLanguage.bindImage(mIvCountry);
        }

        mEdText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit makes a shown translation stale, so the button goes back to Translate, Send
            // turns gray and the box hides, which also makes Send do nothing.
            @Override
            public void afterTextChanged(Editable s) {
                mTvTranslation.setText(ContextHelper.getString(R.string.translate));
                setActionBg(false);
                mEdTextTranslates.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static DialogLiveTranslation newInstance() {
        Bundle args = new Bundle();
        DialogLiveTranslation fragment = new DialogLiveTranslation();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Centers the window, removes the default background and makes it full width with a height
     * that follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(null != window) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.gravity = Gravity.CENTER;
            window.setAttributes(attrs);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Opens the language picker at most once at a time. It hides the keyboard, detaches the reused
     * list from any earlier picker and wraps it in a ContainerShownWaiter, which attaches the
     * adapter only once the container is shown. The dismiss listener resets the fields so the next
     * call can open a new picker.
     */
    private void showChooseLanguageDialog(final SectionalListView list, final SectionalListView.SectionalListAdapter adapter){
        if(_dialog!=null)
            return;
        FragmentActivity activity = getActivity();
        if(activity == null) return;

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getCurrentFocus()!=null) { // 有输入法打开需将键盘收起
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The list is cached across pickers and a view can have only one parent, so it is removed
        // from its previous container before it is placed in the new waiter.
        ViewHelper.removeFromParent(list);

        ContainerShownWaiter waiter = new ContainerShownWaiter(getContext()) {
            @Override
            protected void onShown() {
                // First showing only: the adapter is attached after the container is visible.
                if(list.getAdapter() == null)
                    list.setAdapter(adapter);
            }
        };
        // On later showings the list already has its adapter, so the loading state is hidden at
        // once.
        if(list.getAdapter()!=null) {
            waiter.hideLoading();
        }
        waiter.setView(list);
        waiter.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _dialogView = new DialogView(getContext());
        _dialogView.setContentView(waiter);
        // Cancel button with id 1 and no handler of its own.
        _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        _dialogView.setTitle(getContext().getResources().getString(R.string.choose_language));
        _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);

        // Resetting both fields here is what lets showChooseLanguageDialog open the picker again
        // after it closes.
        _dialog.setOnDismissListener(dialog -> {
            if(_dialogView != null)
                _dialogView.clearContentView();
            _dialogView = null;
            _dialog = null;
        });
    }

    /**
     * Lazily creates the cached single-choice picker list. Picking a row stores that language as
     * the target, updates the label and icon when it is non-null, hides any shown translation and
     * closes the picker. A null item leaves modelLanguage null, so the next translate tap opens
     * the picker again.
     */
    private SectionalListView getListLanguageTo(){
        if(_listViewLanguageTo == null) {
            _listViewLanguageTo = new SectionalListView(ContextHelper.getApplication());
            _listViewLanguageTo.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewLanguageTo.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            _listViewLanguageTo.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter parent, View view, int position, long id) {
                    ModelLanguage modelLanguage =  getAdapterLanguageTo().getItem(position);
                    DialogLiveTranslation.this.modelLanguage = modelLanguage;
                    if(null != DialogLiveTranslation.this.modelLanguage ) {
                        // This label comes from ModelLanguage.getName, while the first label came
                        // from HPLanguageHelper.getLanguageName.
                        mTvCountry.setText(DialogLiveTranslation.this.modelLanguage.getName());
                        DialogLiveTranslation.this.modelLanguage.bindImage(mIvCountry);
                    }
                    mEdTextTranslates.setVisibility(View.GONE);

                    if(_dialog!=null){
                        _dialog.dismiss();
                    }
                }
            });
        }
        return _listViewLanguageTo;
    }
    /**
     * Builds the picker adapter once over getLanguagesTo with all three section options enabled,
     * and hands back the same instance afterwards.
     */
    public AdapterLanguage getAdapterLanguageTo(){
        if(_adapterLanguageTo == null)
            _adapterLanguageTo = new AdapterLanguage(getContext(), HPAccountManager.getEnvironment() , R.layout.control_icontext, getLanguagesTo()).setSectionOptions(true, true, true);
        return  _adapterLanguageTo;
    }

    /**
     * Keeps only catalog items that are ModelLanguage and skips other ICatalogModel types. An
     * empty catalog gives an empty list, which is cached as well.
     */
    private List<ModelLanguage> getLanguagesTo(){
        if(_languagesTo == null){
            IModelCatalogs imodel = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getModel();
            _languagesTo = new ArrayList<>();
            for (ICatalogModel m : imodel.getItems())
                if(m instanceof ModelLanguage) {
                    _languagesTo.add((ModelLanguage) m);
                }
        }
        return _languagesTo;
    }

    /**
     * Starts the activity built by intentGenerator with a scene transition. It returns without
     * doing anything when the fragment has no activity or the generator returns null.
     */
    private void startActivityWithTransition(Functions.IF1<Intent, Activity> intentGenerator){
        FragmentActivity activity = getActivity();
        if(activity == null)
            return;

        Intent intent = intentGenerator.call(activity);
        if(intent == null)
            return;

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * true gives the send button the active look (white text on orange), false the inactive look
     * (dark text on gray).
     */
    private void setActionBg(boolean show) {
        mTvSend.setTextColor(ContextHelper.getColor(show ? R.color.white : R.color.lrp_black5) );
        mTvSend.setBackgroundResource(show ? R.drawable.bg_rectangle_orange_solid : R.drawable.bg_rectangle_gray_solid);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewClose) {
            dismiss();
        } else if (id == R.id.tvTranslate) {

            // A hidden translation box means this tap translates; otherwise the tap goes back to
            // the original text.
            if (mEdTextTranslates.getVisibility() == View.GONE) {
                // Empty input makes the tap do nothing.
                if (!TextUtils.isEmpty(mEdText.getText().toString())) {
                    ///关闭键盘
                    mEdText.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && getActivity().getCurrentFocus() != null) { // 有输入法打开需将键盘收起
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Without a target language the picker opens instead, and the user has to tap
                    // Translate again after choosing one.
                    if (modelLanguage == null) {
                        showChooseLanguageDialog(getListLanguageTo(), getAdapterLanguageTo());
                        return;
                    }
                    // Translates into modelLanguage.getKey(). On success the button reads
                    // Original, Send turns active and the box shows the result, or the
                    // no-translation message when the result is empty.
                    HelloPalTranslation.getInstance().translate(mEdText.getText().toString(), modelLanguage.getKey(), new HelloPalTranslation.ITranslateResult() {
                        @Override
                        public void onSuccess(String s) {
                            mTvTranslation.setText(ContextHelper.getString(R.string.original));
                            setActionBg(true);
                            mEdTextTranslates.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(s)) {
                                mEdTextTranslates.setText(s);
                            } else {
                                mEdTextTranslates.setText(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.msg_no_translation));
                            }
                        }

                        // On failure the box shows the no-translation message, but the button text
                        // and send style stay as they were; Send refuses that message.
                        @Override
                        public void onFail(Throwable e) {
                            mEdTextTranslates.setVisibility(View.VISIBLE);
                            mEdTextTranslates.setText(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.msg_no_translation));
                        }
                    });
                }
            } else {
                // Same reset as after a text edit: the button reads Translate, Send turns gray and
                // the translation hides.
                mTvTranslation.setText(ContextHelper.getString(R.string.translate));
                setActionBg(false);
                mEdTextTranslates.setVisibility(View.GONE);
            }
        } else if (id == R.id.tvSend) {//发送
            // Send works only while a translation box is visible, not empty and not the
            // no-translation message.
            if (mEdTextTranslates.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(mEdTextTranslates.getText())
                        && !TextUtils.equals(mEdTextTranslates.getText().toString(), com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.msg_no_translation))) {
                    // Posts whatever text the translation box holds at this moment, then closes
                    // the dialog.
                    EventBus.getDefault().post(new LiveTranslateAddEvent(mEdTextTranslates.getText().toString()));
                    dismiss();
                }
            }
        } else if (id == R.id.ivCountry || id == R.id.tvCountry) {//选择国家
            // Both the flag icon and the language name open the picker.
            showChooseLanguageDialog(getListLanguageTo(), getAdapterLanguageTo());
        }
    }
}

/*
 * Shows one profile language list, spoken or learning, inside ActivityLanguage, and lets the owner
 * add entries. init reads the arguments and hands the list type to the presenter. displaySpeaking
 * and displayLeaning build an adapter from the JSON array in the "Extra" argument, which is
 * sorted, deduplicated and capped at MAX_NUM. They then copy the adapter's rows into pnlValues,
 * and redraw them on every data change. On the user's own profile, picker dialogs add languages
 * and write them to the account editor, and exit applies any difference locally and posts it
 * through the presenter. For another user's profile, the display methods go through
 * onProfileChanged, which chooses the list by speakOrLearn.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.controllers.ControllerEditLanguage;
import com.daltador.alive.controllers.ControllerEditNativeLanguage;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalLanguagesContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.view.complete_profile.ILanguageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FragmentLanguages extends HPLifecycleFragment implements PersonalLanguagesContract.View, ProxyProfileCache.IWaitingProfile {

    /**
     * 0 selects the spoken (native) list and any other value the learning list; it is read from
     * the "Type" argument, which defaults to 0.
     */
    private int speakOrLearn;
    /**
     * When true, the hint is hidden, adapters are built with the editable flag off (!isOther), and
     * exit saves nothing.
     */
    private boolean isOther;
    private String userId;
    /**
     * JSON array of language objects used as the list source; when null or empty, the list is
     * empty.
     */
    private String extra;
    /**
     * Cap used four ways: lists are cut to 10 entries, at most 10 rows are drawn, pickers refuse
     * to open at 10, and the number is filled into the hint text.
     */
    private final int MAX_NUM = 10;

    /**
     * Which adapter gets built depends on the display path that ran; exit checks the native one
     * first.
     */
    private AdapterNativeLanguages _adapterNativeLanguages;
    private AdapterLearningLanguages _adapterLearningLanguages;
    private LinearLayout pnlValues;
    private TextView tvHint;
    private ActivityLanguage activityLanguage;

    private PersonalLanguagesContract.Presenter mPresent;

    /**
     * The argument keys written here are the ones init reads back.
     */
    public static FragmentLanguages newInstance(int type, boolean isOther,String userId,String extra){
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putBoolean("PersonalIsOther", isOther);
        args.putString("UserId", userId);
        args.putString("Extra", extra);
        FragmentLanguages fragment = new FragmentLanguages();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_profile_languages;
    }

    @Override
    protected void initControls(View view) {
        tvHint = view.findViewById(R.id.tvHint);
        pnlValues = view.findViewById(R.id.pnlValues);
    }

    @Override
    protected void init() {
        // The hint is formatted before the null check, so it shows even without the activity;
        // activityLanguage must be set here because onProfileChanged calls isFinishing on it.
        activityLanguage= (ActivityLanguage) getActivity();
        tvHint.setText(String.format(ContextHelper.getString(R.string.personal_languages_hint),MAX_NUM));
        if (activityLanguage==null)return;
        if(getArguments()!=null) {
            speakOrLearn = getArguments().getInt("Type",0);
           isOther = getArguments().getBoolean("PersonalIsOther",false);
           if(isOther){
               tvHint.setVisibility(View.GONE);
           }
           userId = getArguments().getString("UserId");
            extra = getArguments().getString("Extra");
            // mPresent is dereferenced here, so setPresenter must run before init.
            mPresent.initOriginalData(speakOrLearn);
        }
    }

    @Override
    public void displaySpeaking() {

        // Returns early without an environment, because building the adapter and reading the
        // account both need it.
        if (getEnvironment() == null)
            return;
        getEnvironment().getAccount();
        if(isOther){
            // Passing null is fine because onProfileChanged ignores its argument; the path still
            // checks that the activity is not finishing before it builds the list.
            onProfileChanged(null);
        }else {
            dealSpeaking();
        }

    }

    /**
     * Any exception, including a malformed "Extra" string, is logged, and _adapterNativeLanguages
     * keeps its old value, since it is assigned only as the last step.
     */
    private void dealSpeaking(){
        try {
            final AdapterNativeLanguages _adapter = new AdapterNativeLanguages(getEnvironment(), getActivity(), !isOther,false,R.layout.layout_settings_value_native_language_corner,AdapterNativeLanguages.SOURCE_EDIT_PROFILE);
            List<LanguageUser> list = null;
            if(!TextUtils.isEmpty(extra)){
                list = languageFromJsonArray(new JSONArray(extra));
                // Sorting comes before fixDuplicates, and both come before the cap, so the first
                // 10 entries are taken from the cleaned list.
                list = HPLanguageHelper.sortLanguagesByKey(list);
                list = HPLanguageHelper.fixDuplicates(list);
            }else{
                list = new ArrayList<>();
            }
            // subList returns a view over the list; with 12 entries only the first 10 are kept. At
            // exactly 10 the call keeps the whole list.
            if (null!=list&&list.size()>=MAX_NUM) {
                list = list.subList(0, MAX_NUM);
            }
            _adapter.setItems(list);
            // Redraws the panel on every notifyDataSetChanged, for example after a picker's save
            // calls addItem.
            _adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    updateListValues(_adapter);
                }
            });
            // Registering the observer draws nothing, so the first render is done here by hand.
            updateListValues(_adapter);
            _adapterNativeLanguages = _adapter;
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Each element must be a JSONObject; otherwise the JSONException reaches the caller's catch
     * and the whole list is dropped.
     */
    private List<LanguageUser> languageFromJsonArray(JSONArray json) throws JSONException {
        List<LanguageUser> list = new ArrayList<>();
        for (int i=0; i<json.length(); i++){
            list.add(LanguageUser.fromJson(json.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void displayLeaning() {
        getEnvironment().getAccount();
        if(isOther){
            onProfileChanged(null);
        }else {
            dealLeaning();
        }
    }

    /**
     * Same steps as dealSpeaking, but with the learning adapter, whose constructor takes only the
     * editable flag besides the environment and activity.
     */
    private void dealLeaning(){
        try {
            final AdapterLearningLanguages _adapter = new AdapterLearningLanguages(getEnvironment(), getActivity(), !isOther);
            List<LanguageUser> list = null;
            if(!TextUtils.isEmpty(extra)){
                list = languageFromJsonArray(new JSONArray(extra));
                list = HPLanguageHelper.sortLanguagesByKey(list);
                list = HPLanguageHelper.fixDuplicates(list);
            }else{
                list = new ArrayList<>();
            }
            if (null!=list&&list.size()>=MAX_NUM) {
                list = list.subList(0, MAX_NUM);
            }
            _adapter.setItems(list);
            _adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    updateListValues(_adapter);
                }
            });
            updateListValues(_adapter);
            _adapterLearningLanguages = _adapter;
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Rebuilds the panel from scratch and calls getView with a null convertView, so every row is
     * inflated anew; with 11 items only 10 rows are added.
     */
    private void updateListValues(final BaseAdapter _adapter) {
        pnlValues.removeAllViews();
        int count = _adapter.getCount();
        if (_adapter.getCount() < MAX_NUM) {
            count = _adapter.getCount();
        }else{
            count = MAX_NUM;
        }
        for (int i = 0; i < count; i++) {
            View _view = _adapter.getView(i, null, null);
            pnlValues.addView(_view);
        }
    }

    /**
     * The picker returns false when the native list already holds MAX_NUM entries.
     */
    @Override
    public void editNativeLanguage() {
        if(!showNativeLanguagePicker(_adapterNativeLanguages, getNativeLanguages()))
            showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
    }

    @Override
    public void editLearnLanguage() {
        if (!showLearningLanguagePicker(_adapterLearningLanguages, getLearnLanguages()))
            showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
    }

    /**
     * exceptions holds the locales already chosen, which the controller receives. On save, the new
     * item goes into the adapter (its observer redraws the panel), and the editor is updated only
     * when its list differs from the adapter's items. Returns true when the picker was opened.
     */
    private boolean showNativeLanguagePicker(final ILanguageAdapter adapter, List<String> exceptions) {
        hideKeyboard();
        if (adapter.getCount()< MAX_NUM) {
            new ControllerEditNativeLanguage(getView(), getEnvironment(), exceptions, new ControllerEditNativeLanguage.IControllerEditLanguageCallback() {
                @Override
                public void save(LanguageUser model) {
                    adapter.addItem(model);
                    EditorProfile edit = HPAccountManager.edit(getEnvironment().getAccount());
                    if (!edit.getNativeLanguages().equals(_adapterNativeLanguages.getItems())) {
                        edit.setNativeLanguages(_adapterNativeLanguages.getItems());
                    }
                    // Calls this callback's own cancel, which closes the menu dialog after the
                    // save.
                    cancel();
                }

                @Override
                public void showDialog(View view) {
                    showMenuDialog(view, getDialogConfig());

                }

                @Override
                public void cancel() {
                    cancelMenuDialog();
                }
            });
            return true;
        } else {
            showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
            return false;
        }
    }

    /**
     * Unlike the native picker, the controller's view is passed straight into showMenuDialog here,
     * instead of the controller asking for the dialog through a callback.
     */
    private boolean showLearningLanguagePicker(final ILanguageAdapter adapter, List<String> exceptions) {
        hideKeyboard();
        if (adapter.getCount() < MAX_NUM) {
            showMenuDialog(new ControllerEditLanguage(getContext(), getEnvironment(), exceptions, new ControllerEditLanguage.IControllerEditLanguageCallback() {
                @Override
                public void save(LanguageUser model, View view) {
                    adapter.addItem(model);
                    EditorProfile edit = HPAccountManager.edit(getEnvironment().getAccount());
                    if (!edit.getLearningLanguages().equals(_adapterLearningLanguages.getItems())) {
                        edit.setLearningLanguages(_adapterLearningLanguages.getItems());
                    }
                    cancelMenuDialog();
                }

                @Override
                public void cancelDialog() {
                    cancelMenuDialog();
                }

            }).getView(), getDialogConfig());
            return true;
        } else {
            showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
            return false;
        }
    }

    /**
     * Both pickers open their menu dialog with this same bundle.
     */
    private Bundle getDialogConfig() {
        Bundle state = new Bundle();
        state.putInt("State", 3);
        return state;
    }

    /**
     * Returns the locale strings of the current native items, or an empty list when no native
     * adapter has been built yet.
     */
    private List<String> getNativeLanguages() {
        List<String> _nativeLanguages = new ArrayList<>();
        if (_adapterNativeLanguages != null)
            for (LanguageUser language : _adapterNativeLanguages.getItems()) {
                _nativeLanguages.add(language.getLocale());
            }
        return _nativeLanguages;
    }

    private List<String> getLearnLanguages() {
        List<String> _learnLanguages = new ArrayList<>();
        if (_adapterLearningLanguages!= null)
            for (LanguageUser language : _adapterLearningLanguages.getItems()) {
                _learnLanguages.add(language.getLocale());
            }
        return  _learnLanguages;
    }

    /**
     * Works only on the user's own profile. When a native adapter exists, the learning branch is
     * never checked. Changes are set on the editor, applied locally, then posted with the list
     * type; when nothing changed, nothing is posted.
     */
    @Override
    public void exit() {
        if(!isOther){

            EditorProfile edit = HPAccountManager.edit(getEnvironment().getAccount());
            if (_adapterNativeLanguages != null) {
                if (!edit.getNativeLanguages().equals(_adapterNativeLanguages.getItems())) {
                    edit.setNativeLanguages(_adapterNativeLanguages.getItems());
                    HPAccountManager.applyLocal(edit);
                    mPresent.postInfo(edit,speakOrLearn);


                }
            }else if (_adapterLearningLanguages != null && !edit.getLearningLanguages().equals(_adapterLearningLanguages.getItems())) {
                edit.setLearningLanguages(_adapterLearningLanguages.getItems());
                HPAccountManager.applyLocal(edit);
                mPresent.postInfo(edit,speakOrLearn);
            }
        }
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events.
     */
    @Override
    public void setPresenter(PersonalLanguagesContract.Presenter presenter) {
        this.mPresent=presenter;
        getLifecycle().addObserver(presenter);
    }

    /**
     * The profile argument is unused; the list is rebuilt from "Extra" according to speakOrLearn.
     */
    @Override
    public void onProfileChanged(ProxyCacheEntry profile) {


        if(activityLanguage.isFinishing()){
            return;
        }
        if(speakOrLearn==0){
            dealSpeaking();
        }else {
            dealLeaning();
        }
    }
}

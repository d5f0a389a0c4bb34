/*
 * Older, deprecated form of the native and learning language sections, built on
 * ViewControllerPickerOLD. Both lists must be supplied through the setters before init, flush or
 * lookups. init fills the fixed picker of each section with the first entry and adds a row for
 * each later entry. Extra native rows get a ViewControllerLanguageRatingOLD custom view for
 * rating, and a row can open its menu as soon as it is added. When a section is full, the callback
 * shows a long snackbar. remove, flush, getSelectedLangs and notExcludeLang work on the same two
 * lists.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.ui.view.complete_profile.inner_view.ViewControllerLanguageRatingOLD;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ViewControllerChooseLanguageOLD {

    /**
     * Type keys handed to each picker and compared in remove and getSelectedLangs; any other
     * string counts as learning.
     */
    public static final String LANGUAGE_NATIVE = "language_native";
    public static final String LANGUAGE_LEARNING = "language_learning";

    /**
     * Limit of entries per section, and the rating fixed on the first native picker.
     */
    private static final int MAX_LANGUAGES = 10;
    private static final int MAX_RATING = 5;

    private List<IModelLanguageRating> _learningLanguages;
    private List<IModelLanguageRating> _nativeLanguages;

    private LinearLayout _learningLayout;
    private LinearLayout _nativeLayout;
    private View _rootView;

    private ViewControllerPickerOLD _languageNativePicker;
    private ViewControllerPickerOLD _languageLearningPicker;

    private ViewControllerPickerOLD.IViewControllerPickerCallback _callback;

    public ViewControllerChooseLanguageOLD(View rootView, ViewControllerPickerOLD.IViewControllerPickerCallback callback) {
        _rootView = rootView;
        _callback = callback;

        _learningLayout = rootView.findViewById(R.id.llILearn);
        _nativeLayout = _rootView.findViewById(R.id.llISpeak);

        _languageNativePicker = new ViewControllerPickerOLD(LANGUAGE_NATIVE, rootView.findViewById(R.id.llISpeak), callback)
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setTitlePicker(ContextHelper.getString(R.string.choose_language))
                .withCustomView(new ViewControllerLanguageRatingOLD());
        // The fixed native picker shows a rating custom view and always holds rating 5.
        _languageNativePicker.setPersistentRating(MAX_RATING);

        _languageLearningPicker = new ViewControllerPickerOLD(LANGUAGE_LEARNING, rootView.findViewById(R.id.llILearn), callback)
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setTitlePicker(ContextHelper.getString(R.string.choose_language));
    }

    /**
     * Index 0 goes to the fixed picker, and each later entry adds a row with isInit true, so the
     * 10-entry cap does not trim saved data.
     */
    public void init() {
        for (int i = 0; i < _learningLanguages.size(); i++) {
            if (i == 0) {
                IModelLanguageRating firstModel = _learningLanguages.get(i);
                _languageLearningPicker.updateView(firstModel);
            } else {
                IModelLanguageRating ref = _learningLanguages.get(i);
                addNewLearning(ref, false, true);
            }
        }
        for (int i = 0; i < _nativeLanguages.size(); i++) {
            if (i == 0) {
                IModelLanguageRating languageRating = _nativeLanguages.get(i);
                _languageNativePicker.updateView(languageRating);
                _languageNativePicker.setRatingModel(languageRating);
            } else {
                IModelLanguageRating ref = _nativeLanguages.get(i);
                addNewNative(ref, false, true);
            }
        }
    }

    public void addNewNative(IModelLanguageRating modelRating, boolean openMenu) {
        addNewNative(modelRating, openMenu, false);
    }

    private void addNewNative(IModelLanguageRating modelRating, boolean openMenu, boolean isInit) {
        if (!isInit && _nativeLanguages.size() >= MAX_LANGUAGES) {
            // When 10 or more native entries are already listed, the user sees a long snackbar and
            // no row is added. The text comes from the same string resource used for the learning
            // section.
            _callback.showSnackBarLong(ContextHelper.getString(R.string.you_have_maximum_learn_languages_count));
            return;
        }

        // Native rows are created with isRating true, so each gets the rating custom view.
        ViewControllerPickerOLD viewController = addView(_nativeLayout, LANGUAGE_NATIVE, true, openMenu);
        viewController.setRatingModel(modelRating);
        viewController.updateView(modelRating);
    }

    public void addNewLearning(IModelLanguageRating ref, boolean openMenu) {
        addNewLearning(ref, openMenu, false);
    }

    private void addNewLearning(IModelLanguageRating ref, boolean openMenu, boolean isInit) {
        if (!isInit && _learningLanguages.size() >= MAX_LANGUAGES) {
            // Learning rows are capped at 10 in the same way, with the same snackbar.
            _callback.showSnackBarLong(ContextHelper.getString(R.string.you_have_maximum_learn_languages_count));
            return;
        }

        // Learning rows pass isRating false and so get no rating view, only the picker and its
        // cross.
        ViewControllerPickerOLD viewController = addView(_learningLayout, LANGUAGE_LEARNING, false, openMenu);
        viewController.setRatingModel(ref);
        viewController.updateView(ref);
    }

    /**
     * Inflates a picker row without attaching it, configures it, and adds it at the end of the
     * parent. The custom view must be set before the row is attached.
     */
    private ViewControllerPickerOLD addView(LinearLayout parent, String type, boolean isRating, boolean openMenu) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.registration_language_picker, parent, false);

        ViewControllerPickerOLD viewController = new ViewControllerPickerOLD(type, view, _callback)
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setTitlePicker(ContextHelper.getString(R.string.choose_language))
                .withCross();
        if (isRating) {
            viewController.withCustomView(new ViewControllerLanguageRatingOLD());
        }
        parent.addView(view);
        // The menu opens only after the row is in the layout, so the picker is already on screen
        // when it opens.
        if (openMenu) {
            viewController.openMenu();
        }
        return viewController;
    }

    private void removeFromList(String locale, List<IModelLanguageRating> list) {
        // Iterates from the end so that removal does not skip the next element. Every entry whose
        // locale matches is deleted, not just the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            IModelLanguageRating ref = list.get(i);
            if (ref.getLanguageUser().getLocale().equals(locale)) {
                list.remove(i);
            }
        }
    }


    /**
     * Skips entries with no LanguageUser, so empty pickers are neither saved nor reported as
     * selected.
     */
    private List<LanguageUser> getLanguages(List<IModelLanguageRating> languagesData) {
        List<LanguageUser> list = new ArrayList<>();
        for (IModelLanguageRating ref : languagesData) {
            LanguageUser m = ref.getLanguageUser();
            if (m != null)
                list.add(m);
        }
        return list;
    }

    public void setLearningLanguages(List<IModelLanguageRating> languagesLearning) {
        _learningLanguages = languagesLearning;
    }

    public void setNativeLanguages(List<IModelLanguageRating> languagesNative) {
        _nativeLanguages = languagesNative;
    }

    /**
     * Overwrites both language lists on the profile with new lists made from the current entries.
     */
    public void flush(EditorProfile profile) {
        List<LanguageUser> learningLanguages = getLanguages(_learningLanguages);
        profile.setLearningLanguages(learningLanguages);

        List<LanguageUser> nativeLanguages = getLanguages(_nativeLanguages);
        profile.setNativeLanguages(nativeLanguages);
    }

    /**
     * Non-native types remove from the learning list. A null model changes nothing.
     */
    public void remove(String pickerType, IVCSelectItem model) {
        boolean isNative = pickerType.equals(LANGUAGE_NATIVE);

        if (model != null) {
            // Matching compares this short name with each entry's LanguageUser locale.
            String locale = model.getShortName();
            removeFromList(locale, isNative ? _nativeLanguages : _learningLanguages);
        }

    }

    /**
     * True when lang is absent from the locales selected for langType. For example, with ["en"]
     * selected, "es" gives true and "en" gives false.
     */
    public boolean notExcludeLang(String langType, String lang) {
        List<String> selectedLangs = getSelectedLangs(langType);
        boolean isContains = false;
        for (String l: selectedLangs) {
            if (lang.equals(l)) {
                isContains = true;
                break;
            }
        }
        return !isContains;
    }

    public List<String> getSelectedLangs(String type) {
        List<String> selectedLangs = new ArrayList<>();
        boolean isNative = type.equals(LANGUAGE_NATIVE);
        for (LanguageUser l : getLanguages(isNative ? _nativeLanguages : _learningLanguages)) {
            selectedLangs.add(l.getLocale());
        }
        return selectedLangs;
    }
}

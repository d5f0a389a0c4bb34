/*
 * Runs the native and learning language sections of the profile form (llISpeak and llILearn). The
 * two lists of IModelLanguageRating come in through the setters and must be set before init, flush
 * or any lookup. init puts the first entry of each list into a fixed ViewControllerPicker built
 * over the section layout, and inflates an extra picker row for each later entry. remove deletes
 * entries from the lists by locale. flush copies the non-empty LanguageUser records into an
 * EditorProfile. getSelectedLangs and notExcludeLang report which locales a section already holds.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUser;

import java.util.ArrayList;
import java.util.List;

public class ViewControllerChooseLanguage {

    /**
     * Type keys passed to each ViewControllerPicker and compared in remove and getSelectedLangs;
     * any value other than LANGUAGE_NATIVE is treated as learning.
     */
    public static final String LANGUAGE_NATIVE = "language_native";
    public static final String LANGUAGE_LEARNING = "language_learning";

    /**
     * Cap on entries per section, and the rating fixed on the first native picker.
     */
    private static final int MAX_LANGUAGES = 10;
    private static final int MAX_RATING = 5;

    private List<IModelLanguageRating> _learningLanguages;
    private List<IModelLanguageRating> _nativeLanguages;

    private LinearLayout _learningLayout;
    private LinearLayout _nativeLayout;
    private View _rootView;

    private ViewControllerPicker _languageNativePicker;
    private ViewControllerPicker _languageLearningPicker;

    private ViewControllerPicker.IViewControllerPickerCallback _callback;

    public ViewControllerChooseLanguage(View rootView, ViewControllerPicker.IViewControllerPickerCallback callback) {
        _rootView = rootView;
        _callback = callback;

        _learningLayout = rootView.findViewById(R.id.llILearn);
        _nativeLayout = _rootView.findViewById(R.id.llISpeak);

        _languageNativePicker = new ViewControllerPicker(LANGUAGE_NATIVE, rootView.findViewById(R.id.llISpeak), callback)
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setTitlePicker(ContextHelper.getString(R.string.choose_language));
        // The first native language is always shown with rating 5.
        _languageNativePicker.setPersistentRating(MAX_RATING);

        _languageLearningPicker = new ViewControllerPicker(LANGUAGE_LEARNING, rootView.findViewById(R.id.llILearn), callback)
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setTitlePicker(ContextHelper.getString(R.string.choose_language));
    }

    /**
     * Index 0 reuses the fixed picker; indexes 1 and up each get a new inflated row. With isInit
     * true the size cap is skipped, so a saved list of 12 entries still produces 11 extra rows.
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
        // Outside init, no row is added once the native list passed to setNativeLanguages already
        // holds 10 or more entries. Nothing is shown to the user in that case.
        if (!isInit && _nativeLanguages.size() >= MAX_LANGUAGES) {
            return;
        }

        ViewControllerPicker viewController = addView(_nativeLayout, LANGUAGE_NATIVE, true, openMenu);
        viewController.setRatingModel(modelRating);
        viewController.updateView(modelRating);
    }

    public void addNewLearning(IModelLanguageRating ref, boolean openMenu) {
        addNewLearning(ref, openMenu, false);
    }

    private void addNewLearning(IModelLanguageRating ref, boolean openMenu, boolean isInit) {
        // Same 10-entry cap as the native section, checked against the learning list.
        if (!isInit && _learningLanguages.size() >= MAX_LANGUAGES) {
            return;
        }

        ViewControllerPicker viewController = addView(_learningLayout, LANGUAGE_LEARNING, false, openMenu);
        viewController.setRatingModel(ref);
        viewController.updateView(ref);
    }

    /**
     * The row is inflated without being attached (attachToRoot false) and then added explicitly at
     * the end of the parent. Every added row gets a cross via withCross.
     */
    private ViewControllerPicker addView(LinearLayout parent, String type, boolean isRating, boolean openMenu) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.registration_language_picker, parent, false);

        ViewControllerPicker viewController = new ViewControllerPicker(type, view, _callback)
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setTitlePicker(ContextHelper.getString(R.string.choose_language))
                .withCross();
        parent.addView(view);
        return viewController;
    }

    private void removeFromList(String locale, List<IModelLanguageRating> list) {
        // Walks backwards so that removing an element does not shift the indexes still to be
        // visited. Every entry with the matching locale is removed, including duplicates.
        for (int i = list.size() - 1; i >= 0; i--) {
            IModelLanguageRating ref = list.get(i);
            if (ref.getLanguageUser().getLocale().equals(locale)) {
                list.remove(i);
            }
        }
    }


    /**
     * Entries whose LanguageUser is null are left out of the result.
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
     * Replaces both language lists in the profile with fresh lists built from the current state.
     */
    public void flush(EditorProfile profile) {
        List<LanguageUser> learningLanguages = getLanguages(_learningLanguages);
        profile.setLearningLanguages(learningLanguages);

        List<LanguageUser> nativeLanguages = getLanguages(_nativeLanguages);
        profile.setNativeLanguages(nativeLanguages);
    }

    public void remove(String pickerType, IVCSelectItem model) {
        // Any type other than LANGUAGE_NATIVE removes from the learning list.
        boolean isNative = pickerType.equals(LANGUAGE_NATIVE);

        if (model != null) {
            // The item's short name is matched against each entry's LanguageUser locale, so the
            // two must use the same code format.
            String locale = model.getShortName();
            removeFromList(locale, isNative ? _nativeLanguages : _learningLanguages);
        }

    }

    /**
     * Returns true when lang is not among the locales already selected for that type. For example,
     * with "en" and "de" selected, "fr" gives true and "en" gives false.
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

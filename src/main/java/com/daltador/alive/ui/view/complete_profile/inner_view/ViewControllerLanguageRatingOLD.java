/*
 * Controller for picking a language with a rating, wired into a view that the caller supplies.
 * initPanel must run first: it finds the select and cancel buttons, the rating bar and the
 * language row, binds the caller's click listener and picker callback, and restores any model set
 * earlier. getModel(item) combines the picked language with the rounded bar rating into a
 * ModelLanguageRegistration and keeps it as the current model. isEmptyModel reports whether a
 * usable model exists.
 */
package com.daltador.alive.ui.view.complete_profile.inner_view;

import android.view.View;
import android.widget.RatingBar;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view.complete_profile.IModelLanguageRating;
import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;
import com.daltador.alive.ui.view.complete_profile.ModelLanguageRegistration;
import com.daltador.alive.ui.view.complete_profile.ViewControllerPickerOLD;

@Deprecated
public class ViewControllerLanguageRatingOLD implements IViewControllerDialogPickerOLD<IModelLanguageRating> {

    private IModelLanguageRating _ratingModel;
    private ViewControllerPickerOLD _vcSelectLanguage;
    private View _btnSelect;
    private RatingBar _ratingBar;
    private int _persistentRating;

    @Override
    public void setModel(IModelLanguageRating model) {
        _ratingModel = model;
    }

    @Override
    public IModelLanguageRating getModel() {
        return _ratingModel;
    }

    @Override
    public IModelLanguageRating getModel(IVCSelectItem model) {
        // Rounds the bar to whole stars, e.g. 3.5 becomes 4.
        int rating = Math.round(_ratingBar.getRating());
        // Reuses and mutates the current model's LanguageUser when present; otherwise it starts
        // from a default.
        LanguageUser userSpeakLanguage = _ratingModel != null
                ? _ratingModel.getLanguageUser()
                : LanguageUser.createDefault();
        // A null item needs a current model, whose language is kept so that only the rating
        // changes.
        if (model == null) {
            model = _ratingModel.getModel();
        }
        userSpeakLanguage.setLocale(model.getShortName());
        userSpeakLanguage.setType(1);
        userSpeakLanguage.setRating(rating);

        // The new registration replaces the current model.
        return _ratingModel = ModelLanguageRegistration.create(userSpeakLanguage, (ModelLanguage) model);
    }

    @Override
    public void updateView(IVCSelectItem model) {
        // Needs initPanel to have run, because the button and the picker are created there.
        checkEnabled(model);
        _vcSelectLanguage.updateView(model);
    }

    private void checkEnabled(IVCSelectItem model) {
        ModelLanguage newLanguage = (ModelLanguage) model;
        _btnSelect.setEnabled(newLanguage != null);
    }

    @Override
    public int getLayout() {
        return R.id.llAddLanguageLayout;
    }

    @Override
    public boolean isEmptyModel() {
        // True when no model is set or when the model itself reports empty.
        return _ratingModel == null || _ratingModel.isEmpty();
    }

    public void setPersistentRating(int persistentRating) {
        _persistentRating = persistentRating;
    }

    @Override
    public void initPanel(View mainView, View.OnClickListener onClickListener, ViewControllerPickerOLD.IViewControllerPickerCallback vcPickerCallback) {
        View pnlAddButtons = mainView.findViewById(R.id.pnlLanguageButtons);
        _btnSelect = pnlAddButtons.findViewById(R.id.btnSelect);
        // Both buttons share the caller's listener, which must tell them apart by view id.
        _btnSelect.setOnClickListener(onClickListener);
        pnlAddButtons.findViewById(R.id.btnAddCancel).setOnClickListener(onClickListener);
        _ratingBar = mainView.findViewById(R.id.rbLanguage);
        // Zero means no preset, so the bar keeps its layout default.
        if (_persistentRating != 0) {
            _ratingBar.setRating(_persistentRating);
        }
        _ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            IModelLanguageRating modelLanguageRating = getModel();
            if (modelLanguageRating != null) {
                // With a model present, select is enabled only when the rating differs from the
                // stored one, e.g. stored 2 and moved to 3 enables it.
                _btnSelect.setEnabled(rating != modelLanguageRating.getRating());
            }
            // Clamps to at least one star, so dragging to 0 snaps back to 1.
            ratingBar.setRating(rating < 1 ? 1 : rating);
        });

        // The picker covers only the pnlLang row and gets a default title and a default flag
        // image.
        _vcSelectLanguage = new ViewControllerPickerOLD("innerType", mainView.findViewById(R.id.pnlLang), vcPickerCallback)
                .setDefaultTitleText(ContextHelper.getString(R.string.select_language))
                .setDefaultCountryImage(R.drawable.ic_flag_bot_big);

        // Restores a model set before initPanel: the picker and select state follow its language,
        // then the bar takes its rating, which overrides any preset.
        if (_ratingModel != null) {
            updateView(_ratingModel.getModel());
            _ratingBar.setRating(_ratingModel.getRating());
        }
    }
}

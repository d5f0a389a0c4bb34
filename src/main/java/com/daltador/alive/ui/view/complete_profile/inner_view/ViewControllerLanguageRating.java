/*
 * Drives a bottom-sheet layout where the user picks a language and rates how well they speak it.
 * The constructor inflates the layout, builds a ViewControllerPicker for the language row, and
 * wires the clicks and the rating bar. getModel(item) turns the picked language and the bar's
 * rounded rating into a ModelLanguageRegistration and keeps it as the current model. updateView
 * redraws the picker and restores the bar from that model, and clicks go to the
 * ILanguageWithRating callback.
 */
package com.daltador.alive.ui.view.complete_profile.inner_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view.complete_profile.IModelLanguageRating;
import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;
import com.daltador.alive.ui.view.complete_profile.ModelLanguageRegistration;
import com.daltador.alive.ui.view.complete_profile.ViewControllerPicker;

public class ViewControllerLanguageRating implements IViewControllerDialogPicker<IModelLanguageRating>, View.OnClickListener {
    private static final String TYPE = "LANGUAGE_NATIVE";

    private final ILanguageWithRating _callback;
    private int _persistentRating;
    private IModelLanguageRating _ratingModel;
    private ViewControllerPicker _picker;
    private View _btnSelect;
    private RatingBar _ratingBar;
    private final View _rootView;

    public ViewControllerLanguageRating(Context context, ILanguageWithRating callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        _rootView = inflater.inflate(R.layout.fragment_bottom_sheet_add_language, null);
        _callback = callback;
        initPanel(_rootView);
    }

    private void initPanel(View rootView) {
        _picker = new ViewControllerPicker(TYPE, _rootView, null);

        rootView.findViewById(R.id.rLMainView).setOnClickListener(this);

        View pnlAddButtons = rootView.findViewById(R.id.pnlLanguageButtons);
        _btnSelect = pnlAddButtons.findViewById(R.id.btnSelect);
        _btnSelect.setOnClickListener(this);
        pnlAddButtons.findViewById(R.id.btnCancel).setOnClickListener(this);
        _ratingBar = rootView.findViewById(R.id.rbLanguage);
        // Zero means no preset, so the bar keeps its layout default.
        if (_persistentRating != 0) {
            _ratingBar.setRating(_persistentRating);
        }
        _ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            IModelLanguageRating modelLanguageRating = getModel();
            if (modelLanguageRating != null) {
                // While a model exists, select is enabled only when the rating differs from the
                // stored one, e.g. stored 3 and bar moved to 4 enables it, moved back to 3
                // disables it.
                _btnSelect.setEnabled(rating != modelLanguageRating.getRating());
            }
            // Clamps to a minimum of one star: dragging to 0 or 0.5 snaps back to 1.
            ratingBar.setRating(rating < 1 ? 1 : rating);
        });
    }

    public int getRating() {
        // Rounds to a whole star with Math.round, so 2.5 gives 3 and 2.4 gives 2.
        return Math.round(_ratingBar.getRating());
    }

    @Override
    public IModelLanguageRating getModel(IVCSelectItem model) {
        int rating = getRating();
        // Reuses and mutates the current model's LanguageUser when there is one, so its other
        // fields carry over; otherwise it starts from a default.
        LanguageUser userSpeakLanguage = _ratingModel != null
                ? _ratingModel.getLanguageUser()
                : LanguageUser.createDefault();
        // A null item needs a current model, whose language is reused so that only the rating is
        // refreshed.
        if (model == null) {
            model = _ratingModel.getModel();
        }
        userSpeakLanguage.setLocale(model.getShortName());
        userSpeakLanguage.setType(1);
        userSpeakLanguage.setRating(rating);

        // The new registration replaces the current model, so getModel() returns it afterwards.
        return _ratingModel = ModelLanguageRegistration.create(userSpeakLanguage, (ModelLanguage) model);
    }

    @Override
    public IModelLanguageRating getModel() {
        return _ratingModel;
    }

    @Override
    public void updateView(IVCSelectItem model) {
        // Select is enabled for any non-null language and disabled for null; the cast means items
        // must be ModelLanguage.
        checkEnabled(model);
        _picker.updateView(model);
        // Restores the bar from the stored model, overriding any rating the user had set.
        if (_ratingModel != null) {
            _ratingBar.setRating(_ratingModel.getRating());
        }
    }

    private void checkEnabled(IVCSelectItem model) {
        ModelLanguage newLanguage = (ModelLanguage) model;
        _btnSelect.setEnabled(newLanguage != null);
    }

    @Override
    public void setModel(IModelLanguageRating model) {
        _ratingModel = model;
    }

    public void setPersistentRating(int persistentRating) {
        _persistentRating = persistentRating;
    }

    @Override
    public int getLayout() {
        // Returns the id of the container view inside the inflated layout.
        return R.id.llAddLanguageLayout;
    }

    public View getView() {
        return _rootView;
    }

    @Override
    public void onClick(View v) {
        // Routes by view id to the callback; any other id is ignored.
        if (v.getId() == R.id.rLMainView) {
            _callback.showList();
        } else if (v.getId() == R.id.btnSelect) {
            _callback.selectLanguage();
        } else if (v.getId() == R.id.btnCancel) {
            _callback.closeDialog();
        }
    }

    public interface ILanguageWithRating {
        void showList();

        void selectLanguage();

        void closeDialog();
    }
}

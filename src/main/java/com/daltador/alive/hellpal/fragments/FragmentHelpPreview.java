/*
 * Shows a preview of one help entry, with its title and description from the fragment arguments,
 * its category and subcategory names once the help catalog arrives, and an optional panel for a
 * translated copy. onViewCreated binds the views, reads the arguments and then fills the views.
 * onHelpsLoaded later turns the stored category ids into titles. A translation request hands an
 * IEntryTranslationText to a lazily built UIMessageTranslator, whose onTranslated override stores
 * the result through the entry's setTranslation and redraws the panel through updateTranslateInfo.
 * The expand button calls updateTranslateInfo as well, and _isExpandedTranslation, which both
 * paths share, decides whether that call shows or hides the panel.
 */
package com.daltador.alive.hellpal.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.smiles.MentionSpanReplacer;
import com.daltador.alive.models.ModelTranslation;
import com.daltador.alive.servers.translation.IEntryTranslationText;
import com.daltador.alive.servers.translation.UIMessageTranslator;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.custom.ImageViewAnimator;

public class FragmentHelpPreview extends FragmentAbstractHelps implements View.OnClickListener {

    /**
     * Created on first use by getTranslator and then reused, so its onTranslated override always
     * belongs to this fragment instance.
     */
    private UIMessageTranslator _translator;

    private ModelHelpCategory _category;
    private ModelHelpCategory _subCategory;
    private String _categoryId;
    private String _subCategoryId;
    private String _title;
    private String _description;

    private TextView _txtHeader;
    private View _btnClose;
    private TextView _txtSubCategoryTitle;
    private TextView _txtTitle;
    private TextView _txtDescription;

    private View _pnlTranslate;

    private TextView _txtTitleTranslate;
    private TextView _txtDescriptionTranslate;

    private ImageViewAnimator _progressTranslate;
    private boolean _isTranslationInProgress;
    /**
     * Starts true so that the first updateTranslateInfo after a translation shows the panel. While
     * translated text is present, that method flips the flag on each call, so the value tells what
     * the next call will do rather than what is shown now.
     */
    private boolean _isExpandedTranslation = true;
    private View _pnlTranslateActions;
    private ImageView _btnTranslateExpand;

    public FragmentHelpPreview() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initControls reads _title and _description, which initArguments sets,
        // and writes into the views that loadControls binds.
        loadControls(view);
        initArguments();
        initControls(view);
    }

    /**
     * Category ids are kept as strings and resolved only in onHelpsLoaded. A missing title or
     * description falls back to an empty string, while missing ids stay null.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) return;

        _categoryId = arguments.getString("Category");
        _subCategoryId = arguments.getString("SubCategory");
        _title = arguments.getString("Title", "");
        _description = arguments.getString("Description", "");
    }

    void loadControls(View view) {
        _txtHeader = view.findViewById(R.id.txtHeader);
        _btnClose = view.findViewById(R.id.btnClose);
        _txtSubCategoryTitle = view.findViewById(R.id.txtSubCategoryTitle);
        _txtTitle = view.findViewById(R.id.txtTitle);
        _txtDescription = view.findViewById(R.id.txtDescription);
        _pnlTranslate = view.findViewById(R.id.pnlTranslate);
        _txtTitleTranslate = view.findViewById(R.id.txtTitleTranslate);
        _txtDescriptionTranslate = view.findViewById(R.id.txtDescriptionTranslate);
        _progressTranslate = view.findViewById(R.id.progressTranslate);
        _pnlTranslateActions = view.findViewById(R.id.pnlTranslateActions);
        _btnTranslateExpand = view.findViewById(R.id.btnTranslateExpand);
    }

    /**
     * _category and _subCategory are set only in onHelpsLoaded, so the null checks skip the
     * headers when the catalog has not arrived yet.
     */
    void initControls(View view) {
        if (_category != null) {
            _txtHeader.setText(_category.getTitle());
        }
        if (_subCategory != null) {
            _txtSubCategoryTitle.setText(_subCategory.getTitle());
        }

        _txtTitle.setText(_title);
        _txtDescription.setText(_description);
        _btnClose.setOnClickListener(this);

        // Sets up the three-frame loading animation with an interval of 500 (units are defined by
        // ImageViewAnimator). It only runs when updateTranslateInfo starts it.
        _progressTranslate.init(500,
                new int[]{R.drawable.ic_loading_left,
                        R.drawable.ic_loading_centre,
                        R.drawable.ic_loading_right});

        _btnTranslateExpand.setOnClickListener(this);
    }

    /**
     * Needs the views to be bound already, since it writes straight into the header text views. It
     * also resets the header typeface to the default.
     */
    public void onHelpsLoaded(ModelHelps model) {
        _category = model.getCategoryById(_categoryId);
        _subCategory = model.getCategoryById(_subCategoryId);

        _txtHeader.setText(_category.getTitle());
        _txtHeader.setTypeface(Typeface.DEFAULT);
        _txtSubCategoryTitle.setText(_subCategory.getTitle());
    }

    /**
     * Picks one of three states: translating (progress shown, panel and expand button hidden),
     * translated (action row shown and the panel toggled), or untranslated (everything hidden and
     * the animation stopped).
     */
    private void updateTranslateInfo() {
        if (_isTranslationInProgress) {
            _pnlTranslate.setVisibility(View.GONE);
            _pnlTranslateActions.setVisibility(View.VISIBLE);
            _btnTranslateExpand.setVisibility(View.GONE);

            _progressTranslate.setVisibility(View.VISIBLE);
            _progressTranslate.start();
        } else {
            // Translated means either translate text view already holds text. See wasTranslated.
            if (wasTranslated()) {
                if (_isExpandedTranslation) {
                    _pnlTranslate.setVisibility(View.VISIBLE);
                    _btnTranslateExpand.setImageBitmap(UILHelper.loadImage(R.drawable.ic_unfold_nor));
                    _btnTranslateExpand.setVisibility(View.VISIBLE);

                    // Example: after onTranslated the flag is true, so this branch shows the panel
                    // and sets it false. The next expand click takes the else branch, hides the
                    // panel and sets it back to true.
                    _isExpandedTranslation = false;
                    setTranslateBtnChecked(true);
                } else {
                    _pnlTranslate.setVisibility(View.GONE);
                    _btnTranslateExpand.setImageBitmap(UILHelper.loadImage(R.drawable.ic_takeback_nor));
                    _btnTranslateExpand.setVisibility(View.VISIBLE);

                    setTranslateBtnChecked(false);
                    _isExpandedTranslation = true;
                }

                _pnlTranslateActions.setVisibility(View.VISIBLE);
                _progressTranslate.setVisibility(View.GONE);
                _progressTranslate.stop();

            } else {
                _pnlTranslate.setVisibility(View.GONE);
                _pnlTranslateActions.setVisibility(View.GONE);

                _progressTranslate.setVisibility(View.GONE);
                _progressTranslate.stop();
            }
        }
    }

    private void setTranslateBtnChecked(boolean checked) {
    }

    /**
     * Marks the entry as in progress in the user's translate language before the request is sent,
     * then asks the translator with an empty source language.
     */
    public void onClickTranslate(IEntryTranslationText moment) {
        IHPAccountEnvironment environment = getEnvironment();
        String myTranslateLanguage = HPLanguageHelper.getMyTranslateLanguage(environment);
        moment.setTranslation(new ModelTranslation(myTranslateLanguage).setInProgress(true));

        // The short name from the language catalog is preferred. When the catalog has no entry,
        // the raw language value is sent instead.
        JLanguageEntry language = environment.catalogs().getLanguage(myTranslateLanguage);

        getTranslator().translate(
                moment, "",
                language != null ? language.getShortName() : myTranslateLanguage);
    }

    /**
     * Lazily builds the translator with the current environment. The anonymous subclass keeps a
     * reference to this fragment's views and flags.
     */
    private UIMessageTranslator getTranslator() {
        if (_translator == null) {
            _translator = new UIMessageTranslator(getEnvironment()) {
                @Override
                public void onTranslated(final IEntryTranslationText model, String from, String to, String translation) {
                    super.onTranslated(model, from, to, translation);

                    // An empty or null translation is replaced by the "no translation" message,
                    // stored with an empty language code.
                    if (!TextUtils.isEmpty(translation)) {
                        model.setTranslation(new ModelTranslation(to).setRawText(translation));
                    } else {
                        model.setTranslation(new ModelTranslation("").setRawText(ContextHelper.getString(R.string.msg_no_translation)));
                    }

                    // Resetting both flags before the redraw makes updateTranslateInfo take the
                    // translated, expanded path, as long as a translate text view now holds text.
                    _isTranslationInProgress = false;
                    _isExpandedTranslation = true;
                    updateTranslateInfo();
                }
            };
        }

        return _translator;
    }

    /**
     * Derives the translated state from the view contents rather than a field, so setting either
     * translate view to empty text counts as not translated.
     */
    private boolean wasTranslated() {
        return _txtDescriptionTranslate.getText().length() > 0 || _txtTitleTranslate.getText().length() > 0;
    }

    /**
     * Adapts a plain string and its target view to the translator. The text is sent with mentions
     * formatted by MentionSpanReplacer, and the result is written straight into textView. The
     * localized lookups report nothing localized.
     */
    private IEntryTranslationText getTranslationText(final String text, final TextView textView) {
        return new IEntryTranslationText() {
            @Override
            public String getLocalizedText() {
                return "";
            }

            @Override
            public Pair<Boolean, String> getLocalizedText(String entry) {
                return new Pair<>(false, "");
            }

            @Override
            public String getTranslateText() {
                // Wraps the raw text in a SpannableStringBuilder so TextFormatter can replace
                // mention matches before the plain string is sent.
                return TextFormatter.format(new SpannableStringBuilder(text), MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null)).toString();
            }

            @Override
            public void setTranslation(ModelTranslation entry) {
                textView.setText(entry.getRawText());
            }

            @Override
            public boolean isLocalized() {
                return false;
            }
        };
    }

    /**
     * Finishes the host activity with its exit transition, then still returns whatever the base
     * class reports.
     */
    @Override
    public boolean onBackPressed() {
        ActivityCompat.finishAfterTransition(getActivity());
        return super.onBackPressed();
    }

    /**
     * The close button ends the activity. The expand button only redraws, which toggles the panel
     * through _isExpandedTranslation.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            ActivityCompat.finishAfterTransition(getActivity());
        } else if (id == R.id.btnTranslateExpand) {
            updateTranslateInfo();
        }
    }

}

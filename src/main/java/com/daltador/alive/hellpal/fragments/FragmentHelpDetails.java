/*
 * Final step of help creation: it shows the chosen category and subcategory and lets the user
 * enter a title and a description, each with a length limit and a live counter. On submit it
 * builds a ProfileHelp whose path is [category, subcategory] and hands it to the parent together
 * with the action code. Arguments are read on view creation and again on each tab activation,
 * which also refills the fields. Close asks the parent to close this fragment, while back goes
 * through the activity's back handling.
 */
package com.daltador.alive.hellpal.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditText;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentHelpDetails extends HPFragment implements View.OnClickListener {
    /**
     * Serves as both the input limit and the counter maximum for the title field.
     */
    private static final int MAX_TITLE_LENGTH = 20;
    private static final int MAX_DESCRIPTION_LENGTH = 256;

    private TextView _txtHeader;
    private View _btnClose;
    private View _btnBack;
    private TextView _txtCategory;
    private EditText _txtTitle;
    private TextView _txtCounterTitle;
    private EditText _txtDescription;
    private TextView _txtCounterDescription;
    private View _btnSubmit;

    private String _categoryId;
    private String _subCategoryId;
    /**
     * Passed unchanged to onComplete; it is -1 when the argument is absent.
     */
    private int _action;
    private String _title;
    private String _description;
    private String _categoryTitle;
    private String _subCategoryTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_help_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initArguments(getArguments());
        initControls(view);
    }

    private void initArguments(Bundle arguments) {
        if(arguments == null){ return; }
        _categoryId = arguments.getString("Category");
        _subCategoryId = arguments.getString("SubCategory");
        // Text values default to empty strings, so setText and the emptiness checks in
        // initControls never receive null; the two ids have no default and stay null if absent.
        _action = arguments.getInt("Action", -1);
        _title = arguments.getString("Title", "");
        _description = arguments.getString("Description", "");
        _categoryTitle = arguments.getString("CategoryTitle", "");
        _subCategoryTitle = arguments.getString("SubCategoryTitle", "");
    }

    @Override
    protected void onTabActivated(Bundle arguments) {
        // Storing the bundle first makes later getArguments calls see this activation's values.
        setArguments(arguments);
        initArguments(arguments);
        // initControls ignores its parameter and works on the fields that loadControls found
        // during onViewCreated.
        initControls(getView());
    }

    void loadControls(View view) {
        _txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        _btnClose = view.findViewById(R.id.btnClose);
        _btnBack = view.findViewById(R.id.btnBack);
        _txtCategory = (TextView) view.findViewById(R.id.txtCategory);
        _txtTitle = (EditText) view.findViewById(R.id.txtTitle);
        _txtCounterTitle = (TextView) view.findViewById(R.id.txtCounterTitle);
        _txtDescription = (EditText) view.findViewById(R.id.txtDescription);
        _txtCounterDescription = (TextView) view.findViewById(R.id.txtCounterDescript);
        _btnSubmit = view.findViewById(R.id.btnSubmit);
    }

    void initControls(View view) {
        // The breadcrumb is set only when both titles are present; otherwise the label keeps its
        // earlier text.
        if(!StringHelper.isEmpty(_categoryTitle) && !StringHelper.isEmpty(_subCategoryTitle)){
            _txtCategory.setText(String.format("%s > %s", _categoryTitle, _subCategoryTitle));
        }
        _txtHeader.setText(ContextHelper.getString(R.string.add_description));
        _txtHeader.setTypeface(Typeface.DEFAULT);
        _btnBack.setVisibility(View.VISIBLE);
        _txtTitle.setText(_title);
        // Limits and counters are applied again each time initControls runs, including on every
        // tab activation.
        HandlerEditText.setEditTextLimit(_txtTitle, MAX_TITLE_LENGTH);
        HandlerEditText.followTextCounter(_txtTitle, _txtCounterTitle, MAX_TITLE_LENGTH);
        _txtDescription.setText(_description);
        HandlerEditText.setEditTextLimit(_txtDescription, MAX_DESCRIPTION_LENGTH);
        HandlerEditText.followTextCounter(_txtDescription, _txtCounterDescription, MAX_DESCRIPTION_LENGTH);
        _btnClose.setOnClickListener(this);
        _btnSubmit.setOnClickListener(this);
        _btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnClose){
            ITabFragmentBaseCallback callBack = (ITabFragmentBaseCallback) getParentCallback();
            if(callBack != null){ callBack.onCloseFragment(this);  }
        } else if(view.getId() == R.id.btnBack){
            // Hides the keyboard, then routes back through the activity instead of the parent
            // callback.
            hideKeyboard();
            getActivity().onBackPressed();
        } else if(view.getId() == R.id.btnSubmit){
            if(isValidEnteredData()){
                completeHelpCreation();
            }
        }
    }

    private boolean isValidEnteredData() {
        // Both fields are trimmed, so input made only of spaces counts as empty and triggers the
        // snack bar.
        String title = _txtTitle.getText().toString().trim();
        String description = _txtDescription.getText().toString().trim();
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(description)){
            showSnackBar(ContextHelper.getString(R.string.write_something_before_posting));
            return false;
        }
        return true;
    }

    private void completeHelpCreation() {
        // The parent must implement IFragmentCreateHelpCallback or the cast throws; with no
        // parent, nothing is submitted.
        IFragmentCreateHelpCallback callBack = (IFragmentCreateHelpCallback) getParentCallback();
        if(callBack == null){ return; }

        ProfileHelp help = new ProfileHelp();
        List<String> path = new ArrayList<>();
        // Order matters: index 0 is the category and index 1 the subcategory, and index 1 is the
        // element FragmentChooseSubCategory compares to block reuse.
        path.add(_categoryId);
        path.add(_subCategoryId);
        help.setPath(path);
        // Stores the same trimmed text that validation checked.
        help.setTitle(String.valueOf(_txtTitle.getText().toString().trim()));
        help.setText(String.valueOf(_txtDescription.getText().toString().trim()));

        callBack.onComplete(help, _action);
    }

    /**
     * Extends the activity callback with a single completion hook for the built help.
     */
    public interface IFragmentCreateHelpCallback extends IHPAccountActivityCallback {
        void onComplete(ProfileHelp help, int action);
    }

}

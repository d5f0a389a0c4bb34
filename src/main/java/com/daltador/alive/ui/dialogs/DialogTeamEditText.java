/*
 * Shows a bottom-sheet text editor whose title and maximum length are picked by an integer type,
 * optionally prefilled with existing text. newInstance stores the type and prefill text in the
 * arguments. Unlike the sibling dialogs, initControls reads them instead of init, which does
 * nothing here. On confirm the entered text goes to the registered observer and the dialog closes;
 * cancel only closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogTeamEditText extends BaseLifecycleDialog implements View.OnClickListener{
    public static final String TAG = "dialog_team_edit_notice";

    private EditText mEdInput;
    /**
     * 1 selects the group chat name mode, 2 the announcement mode; 0, or any other value, keeps
     * the layout's title and sets no length limit.
     */
    private int type=0;
    private DialogTeamEditText.IObserver mObserver;
    public interface IObserver{
        void onInputText(String input);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_team_edit_text;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initControls(View root) {
        // Starting from an empty string means no prefill without arguments, and TextUtils.isEmpty
        // also covers a null from a missing "Extra" key.
        String extra="";
        if(getArguments()!=null){
            type = getArguments().getInt("Type",0);
            extra = getArguments().getString("Extra");
        }
        mEdInput = root.findViewById(R.id.edInput);
        if(!TextUtils.isEmpty(extra)) {
            mEdInput.setText(extra);
            // Places the cursor after the prefilled text so typing appends rather than inserting
            // at the start.
            mEdInput.setSelection(mEdInput.getText().toString().length());
        }
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        if(type==1) {
            tvTitle.setText(ContextHelper.getString(R.string.group_chat_name));
            // Set after the prefill above, so the 21-character cap governs later edits and pastes.
            mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});
        }else if(type==2){
            tvTitle.setText(ContextHelper.getString(R.string.group_announcement));
            mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        }
        root.findViewById(R.id.viewCancel).setOnClickListener(this);
        root.findViewById(R.id.viewAction).setOnClickListener(this);

    }

    public static DialogTeamEditText newInstance(int type,String extra){
        Bundle bundle=new Bundle();
        DialogTeamEditText dialog = new DialogTeamEditText();
        bundle.putInt("Type",type);
        bundle.putString("Extra",extra);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.viewCancel){
            dismiss();
        }else if(view.getId()== R.id.viewAction){
            if(mObserver!=null){
                // Passes the raw text, untrimmed and possibly empty; with no observer set, confirm
                // just closes the dialog.
                mObserver.onInputText(mEdInput.getText().toString());
            }
            dismiss();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Sets gravity on the layout params as well as through setGravity, then writes them
            // back, so both agree on BOTTOM.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The observer is held only in a field, not in the arguments, so it is lost if the fragment is
     * recreated and must be set again.
     */
    public void setObserver(DialogTeamEditText.IObserver observer) {
        this.mObserver = observer;
    }
}

/*
 * Asks the user to confirm removing a named member, showing the name inside a formatted prompt,
 * and reports the confirmation through a RemoverIObserver. The name travels in the fragment
 * arguments, while the observer sits in a plain field set through setObserver.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogRemoverUser extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogRemoverUser";
    private TextView btnCancel;
    private TextView btnOk;
    private TextView tvTipInfo;
    private RemoverIObserver observers;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remover_user;
    }

    @Override
    protected void initControls(View view) {
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnOk = (TextView) view.findViewById(R.id.btnOk);
        tvTipInfo = (TextView) view.findViewById(R.id.tvTipInfo);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    protected void init() {
        String name = "";
        // Without arguments, the prompt is formatted with an empty string in place of the name.
        if (getArguments() != null){
           name = getArguments().getString("Name");
        }
        tvTipInfo.setText(String.format(ContextHelper.getString(R.string.club_family_remove_user), name));
    }

    public static DialogRemoverUser newInstance(String name) {
        Bundle bundle = new Bundle();
        DialogRemoverUser dialogFragment = new DialogRemoverUser();
        // Keeping the name in a Bundle rather than a field means it is restored with the
        // fragment's arguments when the fragment is recreated.
        bundle.putString("Name", name);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onStart() { // 设置背景透明
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Unlike the recommendation dialogs, this one wraps its content in both width and
            // height.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnCancel) {
            dismiss();
        } else if (i == R.id.btnOk) {
            // The dialog is dismissed before the callback runs. With no observer set, OK behaves
            // just like Cancel.
            dismiss();
            if(observers!=null){
                observers.onRemover();
            }
        }
    }

    public void setObserver(RemoverIObserver observer) {
        this.observers = observer;
    }

    /**
     * Callback for the confirm button only; Cancel never calls it.
     */
    public interface RemoverIObserver {
        public void onRemover();
    }
}

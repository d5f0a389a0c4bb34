/*
 * Shows the screen for an account whose deletion request is pending. On init it sets the deletion
 * flag in the shared HPChatContextHelper singleton, fills the tip with the stored deletion date
 * range, and logs the account out. The user can cancel the request through a confirmation dialog
 * that calls the presenter's cancelDelete, or leave through the logout button. Leaving, and a
 * successful cancel, both restart ActivitySplash and finish the current activity. The presenter
 * arrives through setPresenter and must be set before the action button is clicked.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.DeleteAccountOnContract;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentDeleteAccountOn extends HPLifecycleFragment implements DeleteAccountOnContract.View, View.OnClickListener {

    private TextView mTvTip2;
    private TextView mTvAction;


    /**
     * Set in setPresenter, which also registers it as a lifecycle observer; null until then.
     */
    private DeleteAccountOnContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() { return R.layout.fragment_delete_account_on;}

    @Override
    protected void initControls(View rootView) {
        mTvTip2=rootView.findViewById(R.id.tvTip2);
        mTvAction=rootView.findViewById(R.id.tvAction);
        mTvAction.setOnClickListener(this);

        View logout=rootView.findViewById(R.id.tvLogout);
        logout.setOnClickListener(this);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void init() {
        // The three steps run in order. An exception in any of them skips the ones after it and is
        // only logged, so the flag may be set while the tip stays unfilled or the logout is
        // skipped.
        try {
            HPChatContextHelper.getInstance().setDelAccount(true);

            // The string's format placeholder takes the stored range text, which bindPhone in
            // FragmentDeleteAccountSure builds as "(start~end)" in local time.
            mTvTip2.setText(String.format(ContextHelper.getString(R.string.delete_account_note2),
                    HPChatContextHelper.getInstance().getDelAccountDateLine()));

            // The numeric uid is passed as its decimal string.
            HPAccountManager.logout(String.valueOf(HPChatContextHelper.getInstance().getUid()));
        } catch (Exception e) {
            LogWriter.e(e);
        }

    }

    public static FragmentDeleteAccountOn newInstance() {
        Bundle args = new Bundle();
        FragmentDeleteAccountOn fragment = new FragmentDeleteAccountOn();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindSelf(UserSelfModule module) {


    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.tvAction){
            // "Yes" hands the request to the presenter, the middle button's text and listener are
            // null, and "Cancel" only dismisses the dialog.
            DialogContainer alertDialog = Dialogs.showAlertDialog(getContext(),
                    ContextHelper.getString(R.string.note),
                    ContextHelper.getString(R.string.cancel_delete_account_request_note),
                    ContextHelper.getString(R.string.yes), (dialog, which) -> {
                        mPresenter.cancelDelete();

                    }, null, null, ContextHelper.getString(R.string.app_cancel), (dialog, which) -> {
                        dialog.cancel();

                    });
            // With outside touches and back presses both disabled, only the two buttons can close
            // the dialog.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();

        }
        else if (id==R.id.tvLogout){
            // getActivity() is null once the fragment is detached, and then the click does
            // nothing.
            if (getActivity()!=null) {
                Intent intentSplash = new Intent(getActivity(), ActivitySplash.class);
                intentSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentSplash);
                // Starts the splash screen and finishes this activity after any exit transition
                // has played.
                ActivityCompat.finishAfterTransition(getActivity());
            }

        }
    }

    @Override
    public void deleteSuccess() {
        // The toast and the navigation both happen only while the fragment is still attached.
        if (getActivity()!=null) {
            ContextHelper.showToast(R.string.cancel_delete_success, Toast.LENGTH_LONG);

            Intent intentSplash = new Intent(getActivity(), ActivitySplash.class);
            intentSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentSplash);
            ActivityCompat.finishAfterTransition(getActivity());
        }

    }

    @Override
    public void deleteError() {
        // The user stays on this screen and can try the cancel action again.
        ContextHelper.showToast(R.string.sorry_operation_failed, Toast.LENGTH_LONG);

    }

    @Override
    public void setPresenter(DeleteAccountOnContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as an observer lets it follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }


}

/*
 * A bottom-sheet dialog, 75% of the display height, that hosts a FragmentContactList in its child
 * container. initControls builds a ContactListPresenter from the account, passes the "Type"
 * argument to the list fragment and asks the presenter for getSelf. The title starts as the
 * friends string and changes through dealPageChange, and the back view dismisses.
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
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.ContactListContract;
import com.daltador.alive.mvp.presenter.ContactListPresenter;
import com.daltador.alive.ui.fragments.FragmentContactList;

public class DialogContact extends BaseLifecycleDialog implements View.OnClickListener,ContactListContract.View {

    private ContactListContract.Presenter mPresenter;

    public static final String TAG = "contact_dialog";
    private TextView mTvTitle;
    private View mViewBack;

    @Override
    public void setPresenter(ContactListContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            dismiss();
        }
    }

    @Override
    public void dealPageChange(String title) {
        // Guarded because the title view only exists after initControls.
        if(mTvTitle!=null)mTvTitle.setText(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Uses the sheet animation from the common module's styles.
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // No dimming, so the screen behind stays fully visible.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        // Full width, with height at 75% of the display, so 1920 px gives 1440 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,(int)(My.Device.getDisplayHeightPx() * 0.75f));
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contact;
    }

    /**
     * Returning true makes getAccount available for the presenter built in initControls.
     */
    @Override
    protected boolean needAccount() {
        return true;
    }

    public static DialogContact newInstance(int type) {
        Bundle args = new Bundle();
        DialogContact fragment = new DialogContact();
        args.putInt("Type",type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initControls(View view) {
        new ContactListPresenter(this,getAccount());
        int type = 0;
        if(getArguments()!=null){
            // Missing "Type" reads as 0.
            type = getArguments().getInt("Type");
        }

        mViewBack = view.findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvTitle.setText(ContextHelper.getString(R.string.friends));

        // Reuses a list fragment already in the container, such as after re-creation, so a second
        // copy is not added.
        FragmentContactList fragment = (FragmentContactList) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if(fragment == null){
            fragment = FragmentContactList.newInstance(type);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(),fragment,R.id.flContainer);
        }

        mPresenter.getSelf();
    }
}

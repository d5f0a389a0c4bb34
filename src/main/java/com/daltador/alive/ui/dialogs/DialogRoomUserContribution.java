/*
 * A bottom-sheet dialog that hosts a room user contribution list in a child fragment. newInstance
 * stores Type and Mode in the arguments, and init opens the item-list panel. On first use, that
 * panel creates the contribution fragment, builds a presenter for it from this dialog's presenter
 * module, and adds it under a tag; later calls find and show it instead. setPresenter must run
 * before init, because changePanel reads the presenter's module.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomUserContributionMainContract;
import com.daltador.alive.mvp.presenter.RoomUserContributionPresenter;
import com.daltador.alive.ui.fragments.live.FragmentOverAll;
import com.daltador.alive.ui.fragments.live.FragmentRoomUserContribution;

public class DialogRoomUserContribution extends BaseLifecycleDialog implements RoomUserContributionMainContract.View, View.OnClickListener {

    public static final String TAG = "dialog_room_user_contribution";

    /**
     * Panel keys for changePanel; ITEMLIST is also the child fragment's tag, so findFragmentByTag
     * can recover it.
     */
    public static final String ITEMLIST = "item_list";
    public static final String OVERALL  = "over_all";

    private RoomUserContributionMainContract.Presenter mPresenter;
    @Override
    public void setPresenter(RoomUserContributionMainContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_user_contribution;
    }

    @Override
    protected void initControls(View view) {

    }

    @Override public void onStart() {
        super.onStart();

        // Styling is skipped when the dialog or its window is not available yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            // A zero dim amount leaves the screen behind the sheet at full brightness.
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            // Full width, with a height of 410dp converted to pixels, e.g. 1230px at a density of
            // 3.0.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(410));
        }
    }

    /**
     * Type is read back in changePanel and passed to the contribution fragment.
     */
    public static DialogRoomUserContribution newInstance(int type, int mode) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putInt("Mode", mode);
        DialogRoomUserContribution fragment = new DialogRoomUserContribution();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void changePanel(String panel) {
        // Committing after the state is saved would throw IllegalStateException, so the panel
        // change is dropped instead.
        if (getChildFragmentManager().isStateSaved())
            return;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the previous fragment and its state for reuse.
        hideCurrentFragment(transaction);

        switch (panel) {
            case ITEMLIST:
                // Looking up by tag reuses a fragment the child manager already holds instead of
                // adding a duplicate.
                mFragmentContribution = (FragmentRoomUserContribution) getChildFragmentManager().findFragmentByTag(panel);

                if(mFragmentContribution == null) {
                    mFragmentContribution = FragmentRoomUserContribution.newInstance(getArguments().getInt("Type"));
                    // The new presenter shares this dialog's presenter module, so mPresenter must
                    // not be null here.
                    new RoomUserContributionPresenter(mPresenter.getModule(), mFragmentContribution);

                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentContribution, R.id.flContainer, panel);
                }
                else {
                    FragmentAddUtils.showFragmentToActivity(transaction, mFragmentContribution);
                }
                // Recorded so the next changePanel call hides this fragment.
                mCurrentFragment = mFragmentContribution;
                break;
            default:
                // Any other panel only hides the current one
                transaction.commit();
                break;
        }
    }

    @Override public void dismissDialog() {
        this.dismiss();
    }

    private FragmentOverAll mFragmentOverAll;
    private FragmentRoomUserContribution mFragmentContribution;
    private Fragment mCurrentFragment;
    public void hideCurrentFragment(FragmentTransaction transaction) {
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
    }

    @Override
    protected void init() {
        // The dialog always opens on the item list.
        changePanel(ITEMLIST);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Hands the presenter to the base class as the dialog's lifecycle observer.
     */
    @Override protected LifecycleObserver getPresenter() {
        return this.mPresenter;
    }
}

/*
 * A bottom-sheet ranking dialog that switches one child container between a contribution list and
 * an overall ranking, tagged "item_list" and "over_all". Each child fragment gets its own
 * presenter built from mPresenter's module, and the dialog's "Type" argument is passed to it. The
 * hide checkbox sends its state to mPresenter.setOverAll. mPresenter must be supplied through
 * setPresenter before init, or the dialog dismisses itself.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveRankContract;
import com.daltador.alive.mvp.presenter.ContributionPresenter;
import com.daltador.alive.mvp.presenter.OverAllPresenter;
import com.daltador.alive.ui.fragments.live.FragmentContribution;
import com.daltador.alive.ui.fragments.live.FragmentOverAll;

public class DialogContribution extends BaseLifecycleDialog implements LiveRankContract.View, View.OnClickListener {

    private LiveRankContract.Presenter mPresenter;

    public static final String TAG = "dialog_contribution";
    /**
     * Both tags serve as panel names for changePanel and as fragment tags in the child manager.
     */
    public static final String ITEMLIST = "item_list";
    public static final String OVERALL = "over_all";
    /**
     * The visible panel, hidden at the start of the next switch.
     */
    private Fragment mCurrentFragment;
    private FragmentContribution mFragmentContribution;
    private FragmentOverAll mFragmentOverAll;
    private CheckBox mCbHide;
    private View mViewHideSetting;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contribution;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void init() {
        // The hide-setting row is always hidden here.
        mViewHideSetting.setVisibility(View.GONE);
        // Without a presenter there is no module for the child fragments, so the dialog closes
        // instead.
        if(mPresenter == null){
            dismissAllowingStateLoss();
            return;
        }
        changePanel(ITEMLIST);

        // The checkbox shows the module's live is_rank_all flag.
        if (mPresenter.getModule() != null)
            mCbHide.setChecked(mPresenter.getModule().getLive().isIs_rank_all());
    }

    @Override
    protected void initControls(View view) {
        mCbHide = view.findViewById(R.id.cbHide);
        mViewHideSetting = view.findViewById(R.id.viewHideSetting);
        // The click passes the checked state it has just toggled to.
        mCbHide.setOnClickListener(v -> mPresenter.setOverAll(mCbHide.isChecked()));
    }

    @Override
    public void setPresenter(LiveRankContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        // Height is four fifths of the display height in integer math, multiplied first, so 1920
        // px gives 1536 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,My.Device.getDisplayHeightPx() * 4/5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static DialogContribution newInstance(int type, int mode) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putInt("Mode", mode);
        DialogContribution fragment = new DialogContribution();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param panel "item_list" or "over_all"
     */
    @Override
    public void changePanel(String panel) {
        // After state is saved, committing a transaction throws IllegalStateException, so the
        // switch is skipped.
        if (getChildFragmentManager().isStateSaved())
            return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding first means only the chosen panel stays visible, since both panels share
        // flContainer.
        hideCurrentFragment(transaction);
        switch (panel) {
            case ITEMLIST://贡献
                // Looks up the panel by tag so an existing fragment is shown again instead of
                // being created twice.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(panel);
                mFragmentContribution = (FragmentContribution) fragment;
                if (mFragmentContribution == null) {
                    // getArguments is expected to be set, as newInstance does, with "Type" read
                    // from it.
                    mFragmentContribution = FragmentContribution.newInstance(getArguments().getInt("Type"));

                    // The child's presenter shares the dialog presenter's module.
                    new ContributionPresenter(mPresenter.getModule(), mFragmentContribution);

                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentContribution, R.id.flContainer, panel);
                } else
                    FragmentAddUtils.showFragmentToActivity(transaction, fragment);

                // Recorded so the next changePanel call hides it.
                mCurrentFragment = mFragmentContribution;
                break;
            case OVERALL:
                Fragment fragment1 = getChildFragmentManager().findFragmentByTag(panel);
                mFragmentOverAll = (FragmentOverAll) fragment1;
                if (mFragmentOverAll == null) {
                    mFragmentOverAll = FragmentOverAll.newInstance(getArguments().getInt("Type"));
                    new OverAllPresenter(mPresenter.getModule(), mFragmentOverAll);

                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentOverAll, R.id.flContainer, panel);
                } else
                    FragmentAddUtils.showFragmentToActivity(transaction, fragment1);

                mCurrentFragment = mFragmentOverAll;
                break;
            default:
                // An unknown panel name commits a transaction that only hides the current
                // fragment, and mCurrentFragment stays unchanged.
                transaction.commit();
                break;
        }
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Adds a hide to the given transaction only; on the first switch there is nothing to hide.
     */
    public void hideCurrentFragment(FragmentTransaction transaction) {
        if (mCurrentFragment != null)
            transaction.hide(mCurrentFragment);
    }
}

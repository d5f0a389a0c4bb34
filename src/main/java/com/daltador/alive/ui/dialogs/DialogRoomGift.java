/*
 * A bottom-sheet dialog that hosts three child panels in one container: a gift panel and two
 * number panels. Switching hides the current child and then either shows an existing panel or
 * creates and adds a new one. Each panel is found by its tag in the child fragment manager, so an
 * existing instance is reused. The RoomGiftDialogContract presenter must be set before init,
 * because changePanel reads its gift data when it builds the presenter for a new gift or
 * number-fix panel. The onDismissListener is told when the dialog initialises and again when it is
 * destroyed.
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
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomGiftDialogContract;
import com.daltador.alive.mvp.presenter.NumFixPresenter;
import com.daltador.alive.mvp.presenter.NumInputPresenter;
import com.daltador.alive.mvp.presenter.RoomGiftPresenter;
import com.daltador.alive.ui.fragments.live.FragmentNumFix;
import com.daltador.alive.ui.fragments.live.FragmentNumInput;
import com.daltador.alive.ui.fragments.live.FragmentRoomGift;

public class DialogRoomGift extends BaseLifecycleDialog implements RoomGiftDialogContract.View, LifecycleOwner {
    public static final String TAG = "room_gift_fragment";
    public static final String GIFT_PANEL = "gift_panel";
    public static final String NUM_FIX_PANEL = "num_fix_panel";
    public static final String NUM_INPUT_PANEL = "num_input_panel";

    /**
     * Also returned from getPresenter for the base dialog; changePanel dereferences it, so it must
     * not be null when a panel is first created.
     */
    private RoomGiftDialogContract.Presenter mPresenter;
    private FragmentRoomGift mFragmentGift;
    private FragmentNumFix mFragmentNumFix;
    private FragmentNumInput mFragmentNumInput;
    /**
     * The child now shown, so the next changePanel can hide it; it stays null until the first
     * switch.
     */
    private Fragment mCurrentFragment;

    private onDismissListener mDismissListener;

    public static DialogRoomGift newInstance() {
        Bundle bundle = new Bundle();
        DialogRoomGift fragmentGift = new DialogRoomGift();
        fragmentGift.setArguments(bundle);
        return fragmentGift;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected void initControls(View view) {
    }

    @Override
    protected void init() {
        // The dialog always opens on the gift panel, and the listener's show is called once the
        // panel switch has been made.
        changePanel(GIFT_PANEL);
        if (mDismissListener != null) {
            mDismissListener.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // A dim amount of 0 keeps the screen behind the sheet undimmed, while the full width and
        // content height make a bottom sheet.
        wlp.dimAmount = 0;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the show call in init, so a listener hears both the start and the end of
        // the dialog.
        if (mDismissListener != null) {
            mDismissListener.dismiss();
        }
    }

    @Override
    public void changePanel(String panel) {
        // One transaction carries both the hide of the old panel and the show or add of the new
        // one.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // This runs before the switch, so for a name that matches no case the default branch
        // commits a transaction holding only this hide.
        hideCurrentFragment(ft);
        switch (panel) {
            case GIFT_PANEL:
                // Looking the child up by tag reuses an instance already in the child fragment
                // manager instead of adding a second copy under the same tag.
                mFragmentGift = (FragmentRoomGift) getChildFragmentManager().findFragmentByTag(panel);
                if (mFragmentGift == null) {
                    mFragmentGift = FragmentRoomGift.newInstance();
                    // A presenter is built only for a newly created panel, from the dialog
                    // presenter's gift data, and this dialog does not keep a reference to it.
                    RoomGiftPresenter presenter = new RoomGiftPresenter(mPresenter.getGiftData(), mFragmentGift);
                    FragmentAddUtils.addFragmentWithTag(ft, mFragmentGift, R.id.frameContainer, panel);
                } else {
                    FragmentAddUtils.showFragmentToActivity(ft, mFragmentGift);
                }
                mCurrentFragment = mFragmentGift;
                break;

            case NUM_FIX_PANEL:
                mFragmentNumFix = (FragmentNumFix) getChildFragmentManager().findFragmentByTag(panel);
                if (mFragmentNumFix == null) {
                    mFragmentNumFix = FragmentNumFix.newInstance();
                    // The number panel is seeded with the number currently held in the gift data.
                    NumFixPresenter presenter = new NumFixPresenter(mFragmentNumFix, mPresenter.getGiftData().getNumber());
                    FragmentAddUtils.addFragmentWithTag(ft, mFragmentNumFix, R.id.frameContainer, panel);
                } else {
                    FragmentAddUtils.showFragmentToActivity(ft, mFragmentNumFix);
                }
                mCurrentFragment = mFragmentNumFix;
                break;

            case NUM_INPUT_PANEL:
                mFragmentNumInput = (FragmentNumInput) getChildFragmentManager().findFragmentByTag(panel);
                if (mFragmentNumInput == null) {
                    mFragmentNumInput = FragmentNumInput.newInstance();
                    // Unlike the other two panels, this one's presenter needs nothing from the
                    // dialog presenter.
                    NumInputPresenter presenter = new NumInputPresenter(mFragmentNumInput);
                    FragmentAddUtils.addFragmentWithTag(ft, mFragmentNumInput, R.id.frameContainer, panel);
                } else {
                    FragmentAddUtils.showFragmentToActivity(ft, mFragmentNumInput);
                }
                mCurrentFragment = mFragmentNumInput;
                break;

            default:
                ft.commit();
                break;
        }
    }

    public void hideCurrentFragment(FragmentTransaction ft) {
        // On the first switch nothing is shown yet, so the hide is skipped.
        if (mCurrentFragment != null)
            ft.hide(mCurrentFragment);
    }

    @Override
    public void setPresenter(RoomGiftDialogContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setDismissListener(onDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public interface onDismissListener {
        void show();

        void dismiss();
    }
}

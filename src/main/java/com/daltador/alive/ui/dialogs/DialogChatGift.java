/*
 * Hosts a bottom-anchored gift dialog that swaps child fragments inside R.id.frameContainer: a
 * gift panel and a number-input panel. The dialog's presenter is injected through setPresenter and
 * supplies the gift data that a fresh ChatGiftPresenter wraps when the gift panel is first built.
 * changePanel hides the fragment shown last, then either reuses a fragment found by its panel tag
 * or creates and adds a new one. An optional listener hears show when the dialog initializes and
 * dismiss when it is destroyed.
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
import com.daltador.alive.mvp.contract.ChatGiftDialogContract;
import com.daltador.alive.mvp.presenter.ChatGiftPresenter;
import com.daltador.alive.mvp.presenter.NumInputPresenter;
import com.daltador.alive.ui.fragments.live.FragmentChatGift;
import com.daltador.alive.ui.fragments.live.FragmentNumFix;
import com.daltador.alive.ui.fragments.live.FragmentNumInput;

public class DialogChatGift extends BaseLifecycleDialog implements ChatGiftDialogContract.View, LifecycleOwner {
    /**
     * Panel names double as the switch keys in changePanel and as child fragment tags, so a panel
     * added once is found again by the same string.
     */
    public static final String TAG = "chat_gift_fragment";
    public static final String GIFT_PANEL = "gift_panel";
    public static final String NUM_INPUT_PANEL = "num_input_panel";
    /**
     * No case in changePanel matches this name, so passing it reaches the default branch, which
     * commits the hide of the current panel and shows nothing new.
     */
    public static final String NUM_FIX_PANEL = "num_fix_panel";
    private ChatGiftDialogContract.Presenter mPresenter;
    private FragmentChatGift mFragmentGift;
    private FragmentNumInput mFragmentNumInput;
    private FragmentNumFix mFragmentNumFix;
    private onDismissListener mDismissListener;
    /**
     * The panel shown most recently; changePanel hides it at the start of the next switch.
     */
    private Fragment mCurrentFragment;




    public static DialogChatGift newInstance() {
        Bundle bundle = new Bundle();
        DialogChatGift dialogChatGift = new DialogChatGift();
        dialogChatGift.setArguments(bundle);
        return dialogChatGift;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initControls(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected void init() {
        // Every opening starts on the gift panel, and when no gift fragment exists yet that path
        // calls mPresenter.getGiftData(), so setPresenter must run before the dialog initializes.
        changePanel(GIFT_PANEL);
        if (mDismissListener != null) {
            mDismissListener.show();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window styling waits for onStart because the dialog's window exists by then; both checks
        // return early when there is no window to style.
        if (getDialog() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A zero dim amount leaves the content behind the sheet undarkened, and the transparent
        // background lets the layout draw its own edges.
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
        // Full screen width, with height following the content of the current panel.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the show call in init so the listener learns the dialog is gone.
        if (mDismissListener != null) {
            mDismissListener.dismiss();
        }
    }

    @Override
    public void changePanel(String panel) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The outgoing panel is hidden on the same transaction that shows or adds the incoming
        // one, so both changes are applied together.
        hideCurrentFragment(transaction);
        switch (panel) {
            case GIFT_PANEL: {
                // Looking up by tag reuses a fragment the child manager already holds, such as one
                // restored after recreation, instead of adding a second copy.
                mFragmentGift = (FragmentChatGift) getChildFragmentManager().findFragmentByTag(panel);
                if (mFragmentGift == null) {
                    mFragmentGift = FragmentChatGift.newInstance();
                    // The new presenter is not kept in a field; the dialog holds only the
                    // fragment.
                    new ChatGiftPresenter(mPresenter.getGiftData(), mFragmentGift);
                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentGift, R.id.frameContainer, panel);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, mFragmentGift);
                }
                mCurrentFragment = mFragmentGift;
                return;
            }
            case NUM_INPUT_PANEL: {
                mFragmentNumInput = (FragmentNumInput) getChildFragmentManager().findFragmentByTag(panel);
                if (mFragmentNumInput == null) {
                    mFragmentNumInput = FragmentNumInput.newInstance(2);
                    new NumInputPresenter(mFragmentNumInput);
                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentNumInput, R.id.frameContainer, panel);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, mFragmentNumInput);
                }
                mCurrentFragment = mFragmentNumInput;
                return;
            }
            default:
                transaction.commit();
        }
    }

    public void hideCurrentFragment(FragmentTransaction transaction) {
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
    }

    @Override
    public void setPresenter(ChatGiftDialogContract.Presenter presenter) {
        mPresenter = presenter;
    }
    public void setDismissListener(onDismissListener listener) {
        mDismissListener = listener;
    }

    public interface onDismissListener {
        void dismiss();
        void show();

    }
}

/*
 * A non-cancelable dialog that shows the club application page in a WebView and lets the user
 * agree only after reading. Two conditions must both hold: the presenter's countdown has reached
 * zero, which dealTimer marks by hiding mTvTimer, and the page has been scrolled to its end, which
 * isEnd records. setStatus merges these into isComplete and the agree button's background.
 * Disagree dismisses the dialog and finishes the host activity.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.mvp.contract.ClubPolicyContract;
import com.daltador.alive.mvp.presenter.ClubPolicyPresenter;
import com.daltador.alive.ui.view.live.ScrollWebView;

public class DialogClubPolicy extends DialogFragment implements View.OnClickListener, ClubPolicyContract.View, LifecycleOwner {

    public static final String TAG = "dialog_club_policy";
    private View mViewAgree, mViewDisagree;
    private FrameLayout mFrameContainer;
    /**
     * Read by onClick to decide whether agreeing is allowed; written only by setStatus.
     */
    private boolean isComplete;
    /**
     * True only while the last scroll event reported the page end.
     */
    private boolean isEnd = false;
    private ClubPolicyContract.Presenter mPresenter;
    private TextView mTvTimer;
    private Drawable mDrawableComplete, mDrawableNone;
    private ScrollWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_club_policy, container, false);
        mViewAgree = view.findViewById(R.id.viewAgree);
        mViewDisagree = view.findViewById(R.id.viewDisagree);
        mFrameContainer = view.findViewById(R.id.webContainer);
        mViewDisagree.setOnClickListener(this);
        mViewAgree.setOnClickListener(this);
        mTvTimer = view.findViewById(R.id.tvTimer);
        // The WebView is built in code and added to the container, and onDestroy releases it.
        mWebView = new ScrollWebView(getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                isEnd = true;
                // Reaching the end only completes reading if the countdown has already finished
                // and hidden the timer.
                setStatus(mTvTimer.getVisibility() == View.GONE);
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                isEnd = false;
                setStatus(false);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Any scroll away from the end clears isEnd and disables agreement again.
                isEnd = false;
                setStatus(false);
            }
        });
        // Kept as fields so setStatus can compare the current background by identity.
        mDrawableComplete = getResources().getDrawable(R.drawable.btn_oval_orange_normal);
        mDrawableNone = getResources().getDrawable(R.drawable.btn_oval_gray);
        mFrameContainer.addView(mWebView);
        // Needs mPresenter, which onCreate sets up before onCreateView runs.
        mPresenter.startTimer();
        mWebView.loadUrl(ShareSettingHelper.getInstance().getClubApply());
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the presenter on the lifecycle; a dialog the system re-creates gets a new one.
        if (mPresenter == null)
            new ClubPolicyPresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    public static DialogClubPolicy newInstance() {
        Bundle args = new Bundle();
        DialogClubPolicy fragment = new DialogClubPolicy();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        // Back presses and outside taps cannot close the dialog; only the agree and disagree views
        // can.
        getDialog().setCancelable(false);

        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Stores the state and swaps the agree background only when a different drawable is needed, so
     * repeated scroll events do not reset it each time.
     */
    private void setStatus(boolean isComplete) {
        this.isComplete = isComplete;
        if (isComplete) {
            if (mViewAgree.getBackground() != mDrawableComplete)
                mViewAgree.setBackground(mDrawableComplete);
        } else {
            if (mViewAgree.getBackground() != mDrawableNone)
                mViewAgree.setBackground(mDrawableNone);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAgree) {
            // Before both conditions hold, a tap only shows a toast.
            if (isComplete)
                dismiss();
            else
                ContextHelper.showToast(R.string.club_read_incomplete_tip, Toast.LENGTH_LONG);
        } else if (id == R.id.viewDisagree) {
            // Without a host activity there is nothing to finish, so the tap is ignored.
            if (getActivity() == null)
                return;
            dismiss();
            // Closes the host activity after the dialog, so declining also leaves the screen.
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Destroys the WebView and clears the reference so its resources are freed when the
            // fragment ends.
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void dealTimer(long duration) {
        // At zero or below, agreement is enabled only if the page is already at its end, and the
        // timer is hidden; onPageEnd then treats the countdown as done. Otherwise the remaining
        // value, such as 5, is shown through the time_format string.
        if (duration <= 0) {
            setStatus(isEnd);
            mTvTimer.setVisibility(View.GONE);
        } else
            mTvTimer.setText(String.format(ContextHelper.getString(R.string.time_format), duration));

    }

    @Override
    public void setPresenter(ClubPolicyContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}

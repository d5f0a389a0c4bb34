/*
 * Runs a PIN entry screen whose behaviour depends on an integer mode from the arguments, plus an
 * optional code. The action button becomes clickable once at least four characters are typed. In
 * mode 1 it opens the same screen in mode 2 and carries the typed code along. Mode 2 sends the
 * code to the presenter only if the new input matches it, and modes 3 and 4 send the typed code to
 * two other presenter calls. The presenter answers through the three success callbacks, each of
 * which opens another activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.TeenSettingContract;
import com.daltador.alive.ui.activities.ActivityTeenList;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

public class FragmentTeenSetting extends HPLifecycleFragment implements View.OnClickListener, TeenSettingContract.View {

    private TeenSettingContract.Presenter mPresenter;
    private TextView mTvTip1;
    private TextView mTvTip2;
    private PinEntryView mCode;
    private TextView mTvAction;
    private View mViewSupport;
    private int type;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teen_setting;
    }

    @Override
    protected void initControls(View rootView) {
        mTvTip1 = rootView.findViewById(R.id.tvTip1);
        mTvTip2 = rootView.findViewById(R.id.tvTip2);
        mCode = rootView.findViewById(R.id.etxtSmsCode);
        mCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters enable the button with the orange style; fewer
                // characters disable it and restore the grey style.
                if (s.length() >= 4) {
                    mTvAction.setClickable(true);
                    mTvAction.setTextColor(ContextHelper.getColor(R.color.white));
                    mTvAction.setBackgroundResource(R.drawable.btn_orange_bg);
                } else {
                    mTvAction.setClickable(false);
                    mTvAction.setTextColor(ContextHelper.getColor(R.color.lrp_gray39));
                    mTvAction.setBackgroundResource(R.drawable.btn_gray_4);
                }
            }
        });
        mViewSupport = rootView.findViewById(R.id.viewSupport);
        // mTvAction is assigned only after the watcher is attached. This works because the watcher
        // reads it only when the text changes.
        mTvAction = rootView.findViewById(R.id.tvAction);
        mTvAction.setOnClickListener(this);
        // This must come after setOnClickListener, which makes a view clickable; otherwise the
        // button would start enabled with an empty code. Only clickability is set here, so the
        // colours change only in the watcher.
        mTvAction.setClickable(mCode.getText().length() >= 4);
        mViewSupport.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // A missing mode gives 0, which matches no case: setStatus changes nothing and the
            // button does nothing. A missing password stays null.
            type = getArguments().getInt("Type", 0);
            password = getArguments().getString("Password");
        }
        setStatus();
    }

    public void setStatus() {
        // Sets the prompt for each mode. Only mode 1 shows the second tip, and only modes 3 and 4
        // show the support view.
        switch (type) {
            case 1:
                mTvTip2.setVisibility(View.VISIBLE);
                mTvTip1.setText(ContextHelper.getString(R.string.teens_setting_password));
                mViewSupport.setVisibility(View.GONE);
                break;
            case 2:
                mTvTip2.setVisibility(View.GONE);
                mTvTip1.setText(ContextHelper.getString(R.string.confirm_password));
                mViewSupport.setVisibility(View.GONE);
                break;
            case 3:
                mTvTip2.setVisibility(View.GONE);
                mTvTip1.setText(ContextHelper.getString(R.string.teens_exit));
                mViewSupport.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvTip2.setVisibility(View.GONE);
                mTvTip1.setText(ContextHelper.getString(R.string.teens_unlock));
                mViewSupport.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static FragmentTeenSetting newInstance(int type) {
        Bundle args = new Bundle();
        FragmentTeenSetting fragment = new FragmentTeenSetting();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentTeenSetting newInstance(int type, String password) {
        Bundle args = new Bundle();
        FragmentTeenSetting fragment = new FragmentTeenSetting();
        args.putInt("Type", type);
        args.putString("Password", password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvAction) {
            switch (type) {
                case 1:
                    // The trimmed code is passed to a new instance of this screen in mode 2, which
                    // checks its own input against it.
                    startActivityWithTransition(activity -> ActivityTeenSetting.createIntent(activity, 2, mCode.getText().toString().trim()));
                    break;
                case 2:
                    // The trimmed input must equal the earlier code exactly. When the one-argument
                    // factory was used, password is null and this check always fails with the
                    // mismatch toast.
                    if (mCode.getText().toString().trim().equals(password)) {
                        mPresenter.addTeen(password);
                    } else {
                        ContextHelper.showToast(R.string.password_must_match, Toast.LENGTH_LONG);
                    }
                    break;
                case 3:
                    // The typed code is sent as it is, and this screen does no local check.
                    mPresenter.delTeen(mCode.getText().toString().trim());
                    break;
                case 4:
                    mPresenter.unLockTeen(mCode.getText().toString().trim());
                    break;
            }
        } else if (i == R.id.viewSupport) {

        }
    }

    @Override
    public void addSuccess() {
        // addSuccess and unBlockSuccess both open ActivityTeenList, while delSuccess opens
        // MainActivity.
        startActivityWithTransition(ActivityTeenList::createIntent);
    }

    @Override
    public void delSuccess() {
        startActivityWithTransition(MainActivity::createIntent);
    }

    @Override
    public void unBlockSuccess() {
        startActivityWithTransition(ActivityTeenList::createIntent);
    }

    @Override
    public void setPresenter(TeenSettingContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}

/*
 * Lets the user pick male or female, with the two options kept mutually exclusive, and saves the
 * pick through a ChooseEditContract presenter. mPresenter is only assigned in setPresenter, which
 * also registers it as a lifecycle observer, so onClick depends on that callback having run. init
 * labels the action button by whether birthday or nationality is still empty. onEditComplete posts
 * a profile-edit event, then either posts a ChooseEditChangeEvent naming the next empty field or
 * finishes the activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.ChooseEditChangeEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ChooseEditContract;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import org.greenrobot.eventbus.EventBus;

public class FragmentChooseGender extends HPLifecycleFragment implements ChooseEditContract.View, View.OnClickListener {
    public static final String TAG = "choose_gender_fragment";

    private ImageWithTextView mImgTxtFemale, mImgTxtMale;
    private TextView mTvAction;

    private ChooseEditContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_gender;
    }

    @Override
    protected void initControls(View parent) {
        mImgTxtFemale = (ImageWithTextView) parent.findViewById(R.id.imgTxtFemale);
        mImgTxtMale = (ImageWithTextView) parent.findViewById(R.id.imgTxtMale);
        mTvAction = (TextView) parent.findViewById(R.id.tvAction);

        mTvAction.setOnClickListener(this);
        mImgTxtMale.setOnClickListener(this);
        mImgTxtFemale.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The instance is not stored here; the presenter reference reaches this fragment only
        // through setPresenter.
        new ChooseEditPresenter(this, getAccount(), 0);

        IHPAccount account = getAccount();
        // Same emptiness checks as onEditComplete: "next" when another field still has to be
        // filled afterwards, "complete" when saving gender ends the flow.
        if (TextUtils.isEmpty(account.getProfile().getUserBirthday()) || TextUtils.isEmpty(account.getProfile().getNationality())) {
            mTvAction.setText(ContextHelper.getString(R.string.next));
        } else {
            mTvAction.setText(ContextHelper.getString(R.string.complete));
        }
    }

    @Override
    public void onChooseAvatar(String filePath) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAction) {
            // Both options may be unchecked, because tapping a checked option flips it off, so the
            // toast covers that case. Male sends 1 and female sends 2.
            if (mImgTxtFemale.isCheck() || mImgTxtMale.isCheck()) {
                mPresenter.editGender(mImgTxtMale.isCheck() ? 1 : 2);
            } else {
                ContextHelper.showToast(R.string.please_choose_gender, Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.imgTxtMale) {
            // Clears the other option before flipping this one, so at most one is checked.
            // Example: female checked, tap male, and female goes off while male goes on; tap male
            // again and both are off.
            if (mImgTxtFemale.isCheck()) {
                mImgTxtFemale.flipCheck();
            }
            mImgTxtMale.flipCheck();
        } else if (id == R.id.imgTxtFemale) {
            if (mImgTxtMale.isCheck()) {
                mImgTxtMale.flipCheck();
            }
            mImgTxtFemale.flipCheck();
        }
    }

    public static FragmentChooseGender newInstance() {
        Bundle bundle = new Bundle();
        FragmentChooseGender fragment = new FragmentChooseGender();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ChooseEditContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Nationality is checked before birthday, so a profile missing both gets
     * ChooseEditChangeEvent(1, 2). The activity is finished only when neither field is empty.
     */
    @Override
    public void onEditComplete() {
        EventBus.getDefault().post(new ProfileEditEvent());
        if (TextUtils.isEmpty(getAccount().getProfile().getNationality())) {
            EventBus.getDefault().post(new ChooseEditChangeEvent(1, 2));
        } else if (TextUtils.isEmpty(getAccount().getProfile().getUserBirthday())) {
            EventBus.getDefault().post(new ChooseEditChangeEvent(1, 3));
        } else {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }
}

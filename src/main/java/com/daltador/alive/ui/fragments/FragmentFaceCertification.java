/*
 * Collects a name and an ID card number and sends them for face verification. The send button
 * trims both values; if either is empty it shows a toast, otherwise it calls verifyFace on the
 * presenter. On success, onVerifySuccess shows a toast and finishes the host activity with a
 * transition. The presenter is assigned through setPresenter, which also registers it as a
 * lifecycle observer.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.FaceCertificationContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentFaceCertification extends HPLifecycleFragment implements FaceCertificationContract.View, View.OnClickListener {

    private FaceCertificationContract.Presenter mPresenter;
    private EditText  mEdIdCard;
    private EditText  mEdName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_certification;
    }
    @Override
    protected void initControls(View view) {
        mEdIdCard = view.findViewById(R.id.ed_card_id);
        mEdName = view.findViewById(R.id.ed_name);
        view.findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onVerifySuccess() {
        ContextHelper.showToast(ContextHelper.getString(R.string.verified_successed), Toast.LENGTH_LONG);
        // getActivity is null once the fragment is detached, and then only the toast is shown.
        if (getActivity()!=null){
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    public static FragmentFaceCertification newInstance() {

        Bundle args = new Bundle();

        FragmentFaceCertification fragment = new FragmentFaceCertification();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(FaceCertificationContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        // Input of only spaces trims to empty and counts as missing. For example, "  " in the name
        // field shows the incomplete toast.
        if (TextUtils.isEmpty(mEdName.getText().toString().trim()) || TextUtils.isEmpty(mEdIdCard.getText().toString().trim())){
            ContextHelper.showToast(R.string.certification_not_complete, Toast.LENGTH_LONG);
        }else {
            mPresenter.verifyFace(mEdName.getText().toString().trim(),mEdIdCard.getText().toString().trim());
        }
    }
}

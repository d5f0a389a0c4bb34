/*
 * Displays an ID number and name passed as arguments. newInstance stores them under "Id" and
 * "Name", and init copies them into the two text views once the views are found.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentFaceInfo extends HPLifecycleFragment implements View.OnClickListener {

    private TextView mTvIdNumber;
    private TextView mTvIdName;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_info;
    }
    @Override
    protected void initControls(View view) {
        mTvIdNumber = view.findViewById(R.id.tvCardId);
        mTvIdName = view.findViewById(R.id.tvCardName);
        view.findViewById(R.id.tvSupport).setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null){
            mTvIdNumber.setText(getArguments().getString("Id"));
            mTvIdName.setText(getArguments().getString("Name"));
        }
    }

    /**
     * The keys written here must match those read in init.
     */
    public static FragmentFaceInfo newInstance(String name,String id) {

        Bundle args = new Bundle();
        FragmentFaceInfo fragment = new FragmentFaceInfo();
        args.putString("Name",name);
        args.putString("Id",id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick(View v) {

    }
}

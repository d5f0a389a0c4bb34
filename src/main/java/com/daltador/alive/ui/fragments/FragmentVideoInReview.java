/*
 * Placeholder screen shown while a video is under review: a line of text appears only if the
 * shared settings hold any certification videos, and the action button closes the hosting
 * activity.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentVideoInReview extends HPLifecycleFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_in_review;
    }

    @Override
    protected void initControls(View view) {
        TextView mTvText = view.findViewById(R.id.tvText);
        // The count comes from ShareSettingHelper; 0 or less hides the text, and 1 or more shows
        // it.
        mTvText.setVisibility(ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0? View.VISIBLE : View.GONE);

        View mTvAction = view.findViewById(R.id.tvAction);
        mTvAction.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    public static FragmentVideoInReview newInstance() {

        Bundle args = new Bundle();
        FragmentVideoInReview fragment = new FragmentVideoInReview();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvAction:
                // getActivity is null once the fragment is detached, so a late tap does nothing.
                if (getActivity() != null) {
                    ActivityCompat.finishAfterTransition(getActivity());
                }
                break;
            default:
                break;
        }
    }
}

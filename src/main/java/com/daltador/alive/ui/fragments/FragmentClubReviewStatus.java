/*
 * Shows one line of review-status text chosen from the fragment's arguments. newInstance stores
 * "Type" and "Name", and init reads them after initControls has found the TextView. Type 1 shows
 * the self-waiting message; any other type formats the name into the general waiting message.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentClubReviewStatus extends HPLifecycleFragment {
    private TextView mTvText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_review_status;
    }

    @Override
    protected void initControls(View view) {
        mTvText = view.findViewById(R.id.tvStatusText);
    }

    @Override
    protected void init() {
        // With no arguments the text view keeps whatever text its layout defines.
        if (getArguments() != null) {
            int type = getArguments().getInt("Type");
            String name = getArguments().getString("Name");
            // A missing Type reads as 0 and falls into the else branch. If Name is also missing,
            // String.format prints "null" in its place.
            if (type == 1) {
                mTvText.setText(ContextHelper.getString(R.string.waiting_review_self));
            } else {
                mTvText.setText(String.format(ContextHelper.getString(R.string.waiting_review), name));
            }
        }
    }

    public static FragmentClubReviewStatus newInstance(int type, String name) {
        final Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putString("Name", name);
        final FragmentClubReviewStatus fragment = new FragmentClubReviewStatus();
        fragment.setArguments(bundle);
        return fragment;
    }
}

package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.databinding.LayoutLiveTaskAdViewBinding;

/**
 * Task entry badge in the live room. A tap on the view is handled by its click listener (the live
 * UI opens the task dialog); the close button only hides the badge.
 */
public class LiveTaskAdView extends FrameLayout {

    public LiveTaskAdView(Context context) {
        this(context, null);
    }

    public LiveTaskAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutLiveTaskAdViewBinding binding = LayoutLiveTaskAdViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivClose.setOnClickListener(v -> setVisibility(GONE));
    }
}

/*
 * Row binder that shows the model's left title in a single text view. Clicks are not wired;
 * payload 0 repeats the full bind and other payloads are ignored.
 */
package com.daltador.alive.ui.view.live_view;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

public class LeftTitleItemView implements ISortView<LiveListModel> {
    View mViewRoot;

    TextView mTvText;

    public LeftTitleItemView(View view) {
        mViewRoot = view;
        mTvText = view.findViewById(R.id.tvText);
    }

    @Override
    public void onBind(LiveListModel data, IClickObserver<LiveListModel> iClickObserver) {

    }

    @Override
    public void bindData(LiveListModel data) {
        // A null or empty title skips setText, leaving whatever text the view already holds.
        if (data.getLeftTitle() != null && !data.getLeftTitle().isEmpty()) mTvText.setText(data.getLeftTitle());
    }

    @Override
    public void bindPayloads(LiveListModel data, Object payloads) {
        if (payloads instanceof Integer) {
            Integer tag = (Integer) payloads;
            if (tag == 0) {
                bindData(data);
            }
        }
    }
}

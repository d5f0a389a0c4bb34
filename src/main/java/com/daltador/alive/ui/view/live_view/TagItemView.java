/*
 * Shows a section tag's name in a single TextView in the live list, implementing ISortView
 * directly instead of extending the card base class. Partial updates react only to the tag flag or
 * to a zero flag set.
 */
package com.daltador.alive.ui.view.live_view;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

public class TagItemView implements ISortView<LiveListModel> {

    View mViewRoot;
    TextView mTvText;

    public TagItemView(View view) {
        mViewRoot = view;
        mTvText = view.findViewById(R.id.tvText);
    }

    @Override
    public void bindData(LiveListModel data) {
        // A null tag leaves the old text, so a recycled row may still show an earlier tag's name.
        if (data.getTag() != null) {
            mTvText.setText(data.getTag().getName());
        }
    }

    /**
     * Nothing is registered with the observer here.
     */
    @Override
    public void onBind(LiveListModel data, IClickObserver<LiveListModel> observer) {

    }

    @Override
    public void bindPayloads(LiveListModel data, Object payloads) {
        // Non-Integer payloads are ignored, and zero flags mean a full rebind.
        if (!(payloads instanceof Integer)) return;
        Integer pflags = (Integer) payloads;
        if (pflags == 0) {
            bindData(data);
            return;
        }
        // Bit 32 marks a tag name change; as in bindData, a null tag leaves the previous text in
        // place.
        if(data.needUpdate(pflags, 32) && data.getTag() != null) {
            mTvText.setText(data.getTag().getName());
        }
    }
}

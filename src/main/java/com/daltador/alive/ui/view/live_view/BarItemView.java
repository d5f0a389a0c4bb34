/*
 * List row that places a view supplied by the model's bar item inside its own container. Because
 * an Android view can have only one parent, the bar view is first detached from any other parent
 * before being added here. Clicks are not wired, and of the payload updates only tag 0 rebinds.
 */
package com.daltador.alive.ui.view.live_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

public class BarItemView implements ISortView<LiveListModel> {
    View mViewRoot;

    FrameLayout mViewContainer;

    public BarItemView(View view) {
        mViewRoot = view;
        mViewContainer = view.findViewById(R.id.viewContainer);
    }

    @Override
    public void onBind(LiveListModel data, IClickObserver<LiveListModel> iClickObserver) {

    }

    @Override
    public void bindData(LiveListModel data) {
        // With no bar item the container is left untouched.
        if (data.getBarItem() != null) {
            if (data.getBarItem().getView().getParent() == null) {
                LogUtils.d("BarItem", "addBar");
                mViewContainer.addView(data.getBarItem().getView());
            } else {
                // The view already has a parent. A foreign parent is removed first. If the parent
                // is this container, nothing is removed and the check below still sees a parent,
                // so the view is not added twice.
                ViewGroup parent = (ViewGroup) data.getBarItem().getView().getParent();
                if (parent != null && parent != mViewContainer) {
                    LogUtils.d("BarItem", "removeBar");
                    parent.removeView(data.getBarItem().getView());
                }
                if (data.getBarItem().getView().getParent() == null) {
                    LogUtils.d("BarItem", "addBar");
                    mViewContainer.addView(data.getBarItem().getView());
                }
            }
        }
    }

    @Override
    public void bindPayloads(LiveListModel data, Object payloads) {
        if (payloads instanceof Integer) {
            Integer tag = (Integer) payloads;
            // Payload 0 acts as a full refresh. Any other integer, or a non-integer payload, is
            // ignored.
            if (tag == 0) {
                bindData(data);
            }
        }

    }
}

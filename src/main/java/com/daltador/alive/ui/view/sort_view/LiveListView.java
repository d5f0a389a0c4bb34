/*
 * Row wrapper for the live list. The constructor picks a layout and a matching binder from the
 * view type, and the other methods forward to that binder. getView returns the inflated row, and
 * bindPayloads hands each non-null payload to the binder one at a time. onBind passes the click
 * observer straight through.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.live_view.BarItemView;
import com.daltador.alive.ui.view.live_view.EmptyItemView;
import com.daltador.alive.ui.view.live_view.LeftTitleItemView;
import com.daltador.alive.ui.view.live_view.LiveItemView;
import com.daltador.alive.ui.view.live_view.RecommendItemView;
import com.daltador.alive.ui.view.live_view.SingleItemView;
import com.daltador.alive.ui.view.live_view.TagItemView;

import java.util.List;

public class LiveListView implements IView<LiveListModel> {

    private View mView;
    private ISortView<LiveListModel> mModelView;

    public LiveListView(ViewGroup parent, int viewType) {
        // View types are single bit values. Types 8 and 2 share one layout but use different
        // binders, while 0 and 64 use different empty layouts with the same empty binder. A type
        // with no case leaves both fields null, so getView returns null and the bind calls throw
        // NullPointerException.
        switch (viewType) {
            case 8:
                // attachToRoot is false, so the row is not added to the parent here.
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_single_view_item, parent, false);
                mModelView = new RecommendItemView(mView);
                break;

            case 2:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_single_view_item, parent, false);
                mModelView = new SingleItemView(mView);
                break;

            case 16:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_live_view_item, parent, false);
                mModelView = new LiveItemView(mView);
                break;

            case 32:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_tag_view_item, parent, false);
                mModelView = new TagItemView(mView);
                break;

            case 4:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_bar_view_item, parent, false);
                mModelView = new BarItemView(mView);
                break;

            case 0:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_list_empty, parent, false);
                mModelView = new EmptyItemView(mView);
                break;

            case 64:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_follow_empty, parent, false);
                mModelView = new EmptyItemView(mView);
                break;

            case 128:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_left_title, parent, false);
                mModelView = new LeftTitleItemView(mView);
                break;
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(LiveListModel data) {
        // What gets drawn depends entirely on the binder chosen in the constructor.
        mModelView.bindData(data);
    }

    @Override
    public void bindPayloads(List<Object> payloads, LiveListModel data) {
        // Payloads are applied in list order, and nulls are skipped rather than passed to the
        // binder.
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }

            mModelView.bindPayloads(data, payload);
        }
    }

    public void onBind(LiveListModel model, IClickObserver<LiveListModel> observer) {
        mModelView.onBind(model, observer);
    }

    public void playSpecialAni() {

    }
}

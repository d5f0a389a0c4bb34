/*
 * Builds one moment-feed row for a list adapter. The constructor picks a layout and a matching
 * ISortView binder from the view type, and every later call is forwarded to that binder. getView
 * hands the inflated row to the caller, bindData fills it on a full bind, bindPayloads applies
 * partial updates one payload at a time, and onBind passes on a click observer. A supported view
 * type must be given at construction, because both fields are assigned only there.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.moment_view.LiveView;
import com.daltador.alive.ui.view.moment_view.MultiImageView;
import com.daltador.alive.ui.view.moment_view.NullImageView;
import com.daltador.alive.ui.view.moment_view.SingleImageView;
import com.daltador.alive.ui.view.moment_view.VideoView;

import java.util.List;

public class MomentListView implements IView<MomentListModel> {
    private View mView;
    private ISortView<MomentListModel> mModelView;

    public MomentListView(ViewGroup viewGroup, int viewType) {
        super();

        // Supported types are 2, 4, 8, 16 and 32; any other value leaves mView and mModelView
        // null. Each branch inflates with attachToRoot false, so the parent's layout params apply
        // while the caller stays responsible for attaching the row.
        switch (viewType) {
            case 2: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_moment_list_simple_image, viewGroup, false);
                mModelView = new SingleImageView(mView);
                break;
            }
            case 4: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_moment_list_multi_image, viewGroup, false);
                mModelView = new MultiImageView(mView);
                break;
            }
            case 8: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_moment_list_null_image, viewGroup, false);
                mModelView = new NullImageView(mView);
                break;
            }
            case 16: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_moment_list_video, viewGroup, false);
                mModelView = new VideoView(mView);
                break;
            }
            case 32: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_moment_list_live, viewGroup, false);
                mModelView = new LiveView(mView);
                break;
            }
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(MomentListModel model) {
        mModelView.bindData(model);
    }

    public void onBind(MomentListModel model, IClickObserver<MomentListModel> observer) {
        mModelView.onBind(model, observer);
    }

    @Override
    public void bindPayloads(List<Object> payloads, MomentListModel momentListModel) {
        // Null payloads are skipped, and the rest reach the binder one by one in list order, each
        // with the same model.
        for (Object object : payloads) {
            if (object == null) {
                continue;
            }
            // The check uses reference equality, so it logs true only for the exact UPDATE_LIKE
            // object, not for an equal copy.
            LogUtils.d("MediaHelper", "payloads" + (object == MomentListModel.UPDATE_LIKE));
            mModelView.bindPayloads(momentListModel, object);
        }
    }

}

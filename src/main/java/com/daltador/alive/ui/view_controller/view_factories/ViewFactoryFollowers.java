/*
 * Builds follower list rows: type 1 gives a progress row, type 100 gives a follower item, and any
 * other type gives null. Each created row receives this factory, through which it can reach the
 * follower callback and the account environment.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.ui.view_controller.ViewControllerFollowerItem;
import com.daltador.alive.ui.view_controller.ViewControllerProgress;

public class ViewFactoryFollowers implements IViewFactoryFollowers {

    public static final int VIEW_TYPE_PROGRESS = 1;
    public static final int VIEW_TYPE_FOLLOWER = 100;

    private final ViewControllerFollowerItem.IViewFollowerCallback _callback;
    private final IHPAccountEnvironment _environment;

    public ViewFactoryFollowers(IHPAccountEnvironment environment, ViewControllerFollowerItem.IViewFollowerCallback viewController) {
        _callback = viewController;
        _environment = environment;
    }

    @Override
    public ViewControllerFollowerItem.IViewFollowerCallback getCallback() {
        return _callback;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public IViewFollowerItem create(ViewGroup parent, int viewType) {
        IViewFollowerItem iViewFollowerItem = null;

        switch (viewType) {
            case VIEW_TYPE_PROGRESS:
                iViewFollowerItem = new ViewControllerProgress.ViewControllerProgressFollower(parent, R.layout.layout_li_progress);
                break;
            case VIEW_TYPE_FOLLOWER:
                iViewFollowerItem = new ViewControllerFollowerItem(parent, R.layout.layout_follower_item);
                break;
        }
        // Unknown types skip this step and return null.
        if (iViewFollowerItem != null)
            iViewFollowerItem.setViewFactory(this);

        return iViewFollowerItem;
    }

    @Override
    public int getViewType(IFollowerModel entry) {
        // The model's type is used unchanged, so follower models must report 1 or 100 to get a
        // row.
        return entry.getViewType();
    }


}

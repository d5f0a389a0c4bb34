/*
 * Provides progress placeholder rows for several lists. An abstract base restarts the indicator
 * each time a model is bound, and small nested classes adapt it to the find-pal, wallet, follower
 * and payment-history entry interfaces. ViewControllerProgressBase shows or hides a ProgressBar.
 * ViewAtomControllerProgress instead drives a sprite animator that it styles and starts as soon as
 * its controls are loaded. Concrete rows only supply start and stop, while the restart order in
 * afterSetModel is fixed.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryFollowers;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPalEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFollowerItem;
import com.daltador.alive.wallet.home.IPaymentHistoryListEntry;
import com.daltador.alive.wallet.home.IViewPaymentHistoryListEntry;
import com.daltador.alive.wallet.home.IViewWalletsEntry;

public abstract class ViewControllerProgress<TModel extends IModelBase> extends ViewControllerBase<TModel> {

    public static class ViewControllerProgressFindPal extends ViewControllerProgressBase<IFindPalModel> implements IViewFindPalEntry {
        public ViewControllerProgressFindPal(ViewGroup parent, int layoutResource) {
            super(parent, layoutResource);
        }

        @Override
        public void setViewFactory(IViewFindPallFactory viewFactory) {

        }
    }

    public static class ViewControllerProgressWallet extends ViewControllerProgressBase<IWalletListEntry> implements IViewWalletsEntry {
        public ViewControllerProgressWallet(ViewGroup parent, int layoutResource) {
            super(parent, layoutResource);
        }
    }

    /**
     * Follower loading row: it only takes the factory's callback, its ongoing-state methods do
     * nothing, and getImageView returns null.
     */
    public static class ViewControllerProgressFollower extends ViewControllerProgressBase<IFollowerModel> implements IViewFollowerItem {
        public ViewControllerProgressFollower(ViewGroup parent, int layoutResource) {
            super(parent, layoutResource);
        }

        @Override
        public void setViewFactory(IViewFactoryFollowers viewFactory) {
            setCallback(viewFactory.getCallback());
        }

        @Override
        public void applyOngoingState(ModelFollower model, FollowerOngoingState state) {

        }

        @Override
        public ImageView getImageView() {
            return null;
        }

        @Override
        public void resetOngoingState() {

        }
    }

    public static class ViewControllerProgressPaymentHistory extends ViewControllerProgressBase<IPaymentHistoryListEntry> implements IViewPaymentHistoryListEntry {
        public ViewControllerProgressPaymentHistory(ViewGroup parent, int layoutResource) {
            super(parent, layoutResource);
        }
    }

    /**
     * Here start and stop only toggle the progress bar's visibility, so the stop-then-start
     * sequence on each bind leaves it visible.
     */
    public static class ViewControllerProgressBase<TModel extends IModelBase> extends ViewControllerProgress<TModel> {

        private ProgressBar _progress;

        public ViewControllerProgressBase(ViewGroup parent, int layoutResource) {
            super(parent, layoutResource);

            // Requires a view with id progress in the layout; the lookup runs once, in the
            // constructor.
            _progress = getView().findViewById(R.id.progress);
        }

        @Override
        public void start() {
            _progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void stop() {
            _progress.setVisibility(View.GONE);
        }
    }

    /**
     * Sprite-animator variant; the animator is started in loadControls, so it runs from
     * construction on, and each bind stops and restarts it.
     */
    public static abstract class ViewAtomControllerProgress<TModel extends IModelBase> extends ViewControllerProgress<TModel> {

        private ControlSpriteAnimator _progress;

        public ViewAtomControllerProgress(ViewGroup parent, int layoutResource) {
            super(parent, layoutResource);
            // loadControls is called here so the animator is found, styled and started as soon as
            // the view exists.
            loadControls(getView());
        }

        @Override
        protected void loadControls(View v) {
            // Does not call super.loadControls; it only looks up the animator, applies the
            // progress style and starts it.
            _progress = getView().findViewById(R.id.progress);
            _progress.setProgressStyle(ProgressStyleArgs.createArgs());
            start();
        }

        @Override
        public void start() {
            _progress.start();
        }

        @Override
        public void stop() {
            _progress.stop();
        }
    }

    /**
     * Package-private, so only classes in this package, such as the nested rows, can extend it
     * directly.
     */
    ViewControllerProgress(ViewGroup parent, int layoutResource) {
        super(parent, layoutResource);
    }

    @Override
    protected final void afterSetModel(IModelBase model) {
        stop();
        start();
    }

    /**
     * start and stop are the only hooks subclasses implement, and afterSetModel calls them in the
     * order stop, start.
     */
    public abstract void start();

    public abstract void stop();
}

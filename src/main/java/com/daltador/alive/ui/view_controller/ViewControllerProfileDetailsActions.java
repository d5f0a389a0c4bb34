/*
 * Drives the action area of a profile details screen: chat and play buttons plus favorite and
 * follow toggles. Each toggle is an ActionRelation that pairs a clickable layout with an icon and
 * a progress bar. Clicks go to IProfileActionsCallback. When onFavorite or onFollow returns true,
 * the toggle shows its spinner until setRelationFavorite or setRelationFollow brings the icon back
 * for the new relation. A follow click first goes through onUnBlockByFollowing, which gets the
 * follow step as a listener to run.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerSettingsBase;
import com.daltador.alive.entities.hprelations.HPRelation;
import com.daltador.alive.help_classes.UILHelper;

public class ViewControllerProfileDetailsActions extends ControllerSettingsBase implements View.OnClickListener {

    private IProfileActionsCallback _callback;

    private View _btnChat;
    private View _btnPlay;

    private ActionRelation _favoriteAction;
    private ActionRelation _followAction;

    public ViewControllerProfileDetailsActions(View layout, IProfileActionsCallback callback) {

        super(layout);

        _callback = callback;

        _btnChat = _view.findViewById(R.id.btnChat);
        _btnPlay = _view.findViewById(R.id.btnPlay);

        _btnChat.setOnClickListener(this);
        _btnPlay.setOnClickListener(this);

        _favoriteAction = new ActionRelation(_view.findViewById(R.id.layoutActionFavorite), this);
        _followAction = new ActionRelation(_view.findViewById(R.id.layoutActionFollow), this);
    }

    @Override
    public void onClick(View v) {

        // Every click is dropped when no callback was given.
        IProfileActionsCallback callback = _callback;
        if (callback == null){
            return;
        }

        if (v.getId() == _btnChat.getId()){
            // Chat and play open the same callback with different chat type values, 0 here and 4
            // for play.
            callback.onChatOpen(0);
            return;
        }

        if (v.getId() == _favoriteAction._view.getId()){
            HPRelation actionFavorite = _favoriteAction._relation;
            // The spinner appears only when the callback accepts the request by returning true.
            if (callback.onFavorite(actionFavorite)){
                _favoriteAction.showProgress(true);
            }

            return;
        }

        if (v.getId() == _btnPlay.getId()){

            callback.onChatOpen(4);
            return;
        }

        if (v.getId() == _followAction._view.getId()){

            View viewClicked = _followAction._view;
            // The follow step is deferred to the callback, which decides whether and when to run
            // it. The relation is read when the listener runs, not at click time, and the
            // listener's argument is not used.
            callback.onUnBlockByFollowing(viewClicked, clickedView ->
            {
                HPRelation actionFollow = _followAction._relation;
                if (callback.onFollow(actionFollow)){
                    _followAction.showProgress(true);
                }
            });
            return;
        }
    }

    public void setGameChatDisabled(boolean isDisabled){
        // Only the background changes; a tap on play still reaches onChatOpen(4).
        _btnPlay.setBackgroundResource(isDisabled ? R.drawable.btn_gray_normal : R.drawable.skin_btn_blue);
    }

    /**
     * Stores the new relation, re-enables the layout, ends any spinner and picks the icon from
     * isActive.
     */
    public void setRelationFavorite(HPRelation relation){
        _favoriteAction._relation = relation;
        _favoriteAction.setEnabled(true);
        _favoriteAction.showProgress(false);
        UILHelper.displayImage(_favoriteAction._btn, isActive(relation) ? R.drawable.ic_me_favorited : R.drawable.ic_me_favorite);
    }

    /**
     * Same sequence as setRelationFavorite, but for the follow toggle and its icons.
     */
    public void setRelationFollow(HPRelation relation){
        _followAction._relation = relation;
        _followAction.setEnabled(true);
        _followAction.showProgress(false);
        UILHelper.displayImage(_followAction._btn, isActive(relation) ? R.drawable.ic_me_following : R.drawable.ic_me_followed);
    }

    public void showFavoriteProgress(boolean isShow){
        _favoriteAction.showProgress(isShow);
    }

    public void showFollowProgress(boolean isShow){
        _followAction.showProgress(isShow);
    }

    private static boolean isActive(HPRelation relation){
        // A null relation and an action value of 3 both count as inactive; every other action
        // value is active.
        return relation != null && relation.getAction() != 3;
    }

    /**
     * Holds one toggle's views and the relation last set for it. The relation stays null until a
     * setRelation method runs.
     */
    private static class ActionRelation
    {
        private final View _view;
        private final ImageView _btn;
        private final ProgressBar _progress;
        private HPRelation _relation;

        private ActionRelation(View view, View.OnClickListener callback)
        {
            _view = view;
            // The whole layout is the click target, and onClick matches it by its id.
            view.setOnClickListener(callback);

            _btn = (ImageView) view.findViewById(R.id.btnRelation);
            _progress = (ProgressBar)view.findViewById(R.id.progressRelation);
        }

        /**
         * The icon and the spinner are kept mutually exclusive: exactly one is visible.
         */
        public void showProgress(boolean isProgress)
        {
            if (isProgress)
            {
                _btn.setVisibility(View.GONE);
                _progress.setVisibility(View.VISIBLE);
            }
            else
            {
                _btn.setVisibility(View.VISIBLE);
                _progress.setVisibility(View.GONE);
            }
        }

        public void setEnabled(boolean isEnabled){
            _view.setEnabled(isEnabled);
        }
    }

    /**
     * onFavorite and onFollow return whether the request was accepted, which decides if the
     * spinner is shown.
     */
    public interface IProfileActionsCallback{
        boolean onFavorite(HPRelation relation);
        boolean onFollow(HPRelation relation);
        void onUnBlockByFollowing(View view, View.OnClickListener action);
        void onChatOpen(int chatType);
    }
}

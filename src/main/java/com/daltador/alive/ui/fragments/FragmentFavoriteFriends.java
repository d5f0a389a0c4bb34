/*
 * Shows the account's favourites list and relays profile previews, chat opening and closing to the
 * parent through IFragmentFavoriteFriendsCallback. Each resume redraws any cached
 * ModelRelationsFriends at once and asks ProfileRelationsService for a fresh list. onResult keeps
 * a result only when after() reports it newer than the cached one. Tab events reload the list when
 * relation type 1 changes, or refresh individual rows when profiles change. Row menus route
 * through ViewFactoryFindPal, and a remove action asks the service to drop the profile from
 * favourites.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFavoriteFriends;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.hprelations.ProfileRelationsService;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsFriends;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallCallback;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFindPal;

import java.util.ArrayList;

public class FragmentFavoriteFriends extends HPFragment implements View.OnClickListener,
        ProfileRelationsService.IProfileRelationCallback<ModelRelationsFriends>, IViewFindPallCallback {

    /**
     * Implemented by the host. getParentCallback casts the parent to this type, so a parent that
     * does not implement it fails with a ClassCastException on first use.
     */
    public interface IFragmentFavoriteFriendsCallback {
        void onCloseFragment(FragmentTabsBase fragment);

        void onPreviewProfile(IUserProfileProxy profile);

        void onChatOpen(IUserProfileProxy profile, int mode);
    }

    // ************************************************************************
    //                              Fields
    // ************************************************************************

    protected View _pnlHeaderRoot;
    protected AttractionsRecyclerView _listFriends;

    private View _btnBack;
    private View _btnSearch;

    protected AdapterFavoriteFriends _adapterFriends;
    /**
     * Last accepted friends model. It outlives view recreation and lets onResumeWithAccount show
     * data before the new request returns.
     */
    private ModelRelationsFriends _model;

    // ************************************************************************
    //                              Initialization
    // ************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_friends, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        // Controls must be looked up before initControls wires listeners and the adapter to them.
        initControls(view);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {

        super.onResumeWithAccount(environment);
        // The cached list is shown first so the screen is not empty while getFriends runs; the
        // later result passes through onResult.
        if (_model != null) {
            showFriends(_model);
        }
        ProfileRelationsService.getFriends(environment, this);
    }

    // ************************************************************************
    //                              Utilities
    // ************************************************************************

    protected void loadControls(View view) {

        _btnBack = view.findViewById(R.id.btnBack);

        _pnlHeaderRoot = view.findViewById(R.id.pnlHeaderRoot);

        _listFriends = (AttractionsRecyclerView)view.findViewById(R.id.friendsList);
        _btnSearch = view.findViewById(R.id.btnSearch);
    }

    protected void initControls(View view) {

        ((TextView)view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.favorites_list));

        _btnBack.setOnClickListener(this);

        TextView txtInfo = (TextView)view.findViewById(R.id.txtInfo);
        txtInfo.setText(ContextHelper.getString(R.string.no_favorites_yet));

        // The adapter gets the environment's handler and a view factory bound to the Favorites
        // show place, so row actions come back to this fragment as IViewFindPallCallback calls.
        _adapterFriends = new AdapterFavoriteFriends(getEnvironment().getHandler().getHandler(), getViewFactory());

        _listFriends.setLayoutManager(new SpeedyLinearLayoutManager(_listFriends.getContext()));
        _listFriends.setAdapter(_adapterFriends);
        _listFriends.setItemViewCacheSize(4);
        // txtInfo becomes the list's empty view, so the no-favourites text appears whenever the
        // adapter holds no items.
        _listFriends.setEmptyView(txtInfo);
    }

    private IViewFindPallFactory getViewFactory() {

        return new ViewFactoryFindPal(getEnvironment(), this, Common.EShowPlace.Favorites);
    }

    @Override
    public void onClick(View source) {

        if (source.getId() == _btnBack.getId()) {
            getParentCallback().onCloseFragment(this);
        }
    }

    // ************************************************************************
    //                              Properties
    // ************************************************************************

    @Override
    public IFragmentFavoriteFriendsCallback getParentCallback() {

        return (IFragmentFavoriteFriendsCallback)super.getParentCallback();
    }

    @Override
    public boolean onTabNavigation() {

        // Back navigation closes the fragment only when the list is scrolled to its first row;
        // otherwise the base class handles it.
        if (ListUtil.firstPosition(_listFriends) == 0) {
            getParentCallback().onCloseFragment(this);

            return true;
        }

        return super.onTabNavigation();
    }

    // ************************************************************************
    //                              Loading friends
    // ************************************************************************

    @Override
    public void onResult(ModelRelationsFriends result) {

        // A result arriving after detach is dropped, so it neither replaces the model nor touches
        // the adapter.
        if (isDetached()) {
            return;
        }

        // A result that after() does not report as newer than the cached model is ignored, so an
        // out-of-order reply cannot overwrite fresher data.
        if (result.after(_model)) {
            _model = result;
            showFriends(result);
        }
    }

    private void showFriends(ModelRelationsFriends model) {

        // The model is pushed to the adapter only while a view exists; otherwise it stays cached
        // and is shown on the next resume.
        if (getView() != null) {
            _adapterFriends.putItems(model.getItems(), false);
        }
    }

    // ************************************************************************
    //                              Listening events
    // ************************************************************************

    @Override
    public void onPreviewProfile(IUserProfileProxy profile) {

        getParentCallback().onPreviewProfile(profile);
    }

    @Override
    public void onChatOpen(IUserProfileProxy toProfile, int chatType) {

        getParentCallback().onChatOpen(toProfile, chatType);
    }

    @Override
    public void onActionMenu(EMenuAction action, ModelFindProfile item) {

        // Only the remove action is handled; every other menu action is ignored here.
        if (action == EMenuAction.FAVORITE_ACTION_REMOVE) {
            ProfileRelationsService.removeFromFavorite(getContext(), getEnvironment(), item.getProfile(), null);
        }
    }

    @Override
    public void onHandleTabEvent(int type, Bundle data) {

        super.onHandleTabEvent(type, data);

        // reload friends when the changed types include type 1
        if (type == EventIds.EVENT_UPDATE_RELATION) {
            // data must be non-null for this event type; a missing "Types" list is ignored.
            ArrayList<Integer> types = data.getIntegerArrayList("Types");
            if (types != null && types.contains(1)) {
                ProfileRelationsService.getFriends(getEnvironment(), this);
            }
        }
        // refresh the listed profiles for the given users
        else if (type == EventIds.EVENT_UPDATE_PROFILE) {
            // The "Users" list is passed on as the filter, and the adapter decides which rows to
            // refresh.
            ArrayList<String> states = data.getStringArrayList("Users");
            _adapterFriends.updateProfilesByFilter(states);
        }
    }
}

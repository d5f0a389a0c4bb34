/*
 * Shows the main conversation list with a header, a find-pal button, a friends button and a back
 * control. Data comes from the model cached in the FragmentAbstractChat base when there is one;
 * otherwise the parent callback is asked to load it. Each model that arrives is pushed into
 * AdapterChats together with the base's position callback. The refresh runs when the view is
 * created and again each time the tab is activated.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

public class FragmentChats extends FragmentAbstractChat implements View.OnClickListener  {

    protected View _pnlHeader;
    protected View _pnlHeaderRoot;
    private AdapterChats _adapterChats;
    private View _btnFindPal;
    private View _btnFriends;
    private AttractionsRecyclerView _listChats;
    private View _viewBack;
    private View _btnSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IHPAccountEnvironment environment = getEnvironment();

        // Without an account environment no controls or adapter are created, so later model
        // updates are ignored by the null checks in onConversationsChanged.
        if (environment == null) {
            return;
        }

        loadControls(view, environment);
        initControls(view);
        refreshChatsList();
    }

    @Override
    protected void onTabActivated(Bundle arguments) {
        super.onTabActivated(arguments);
        refreshChatsList();
    }

    private void refreshChatsList() {
        ModelConversations model = getModel();
        if (model == null) {
            // With no cached model the parent fetches one; the reply arrives later through
            // showConversations when this tab is current, not as a return value here.
            getParentCallback().loadChatsList();
        } else {
            onConversationsChanged(model);
        }
    }

    @Override
    public IFragmentChatsCallback getParentCallback() {
        // The cast assumes the host implements IFragmentChatsCallback, as FragmentChatBase does.
        return (IFragmentChatsCallback) super.getParentCallback();
    }

    private void loadControls(View view, IHPAccountEnvironment environment) {
        // The adapter receives the environment's handler and an item view factory bound to this
        // fragment.
        _adapterChats = new AdapterChats(environment.getHandler().getHandler(),
                new ViewFactoryConversationItem(environment, this));

        _btnFindPal = view.findViewById(R.id.btnPlus);
        _btnFriends = view.findViewById(R.id.btnFriends);
        _pnlHeader = view.findViewById(R.id.viewAppBar);
        _pnlHeaderRoot = view.findViewById(R.id.pnlHeaderRoot);
        _viewBack = view.findViewById(R.id.viewBack);
        _listChats = (AttractionsRecyclerView) view.findViewById(R.id.lvFreeChats);
        _btnSearch = view.findViewById(R.id.btnSearch);
    }

    protected void initControls(View view) {
        ((TextView)view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.chat));

        _btnFindPal.setOnClickListener(this);
        _btnFriends.setOnClickListener(this);
        _viewBack.setOnClickListener(this);

        _listChats.setLayoutManager(new SpeedyLinearLayoutManager(_listChats.getContext()));
        _listChats.setAdapter(_adapterChats);

        DefaultItemAnimator animation = new DefaultItemAnimator();
        // Change animations are off, so rows updated in place by putItems are not cross-faded.
        animation.setSupportsChangeAnimations(false);
        _listChats.setItemAnimator(animation);

        // Keeps up to 8 off-screen row views cached for reuse without rebinding.
        _listChats.setItemViewCacheSize(8);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks are matched by view ID. Back finishes the activity only while the fragment is
        // attached to one.
        if (id == _btnFindPal.getId()) {
            getParentCallback().openFindPal();

        } else  if (id == _btnFriends.getId()) {
            getParentCallback().openFavoriteFriends();

        } else if (id == _viewBack.getId() && getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    RecyclerView getList() {
        return _listChats;
    }

    @Override
    protected void onConversationsChanged(ModelConversations model) {
        // Updates are skipped until both the view and the adapter exist; the model's hasMore flag
        // is passed on with the chats.
        if (getView() != null && _adapterChats != null) {
            _adapterChats.putItems(model.getChats(), model.hasMore(), getPositionCallback());
        }
    }

    /**
     * Adds loadChatsList to the shared chat callbacks so the list can request data when it has no
     * model.
     */
    public interface IFragmentChatsCallback extends IFragmentChatsCommonCallback {
        void loadChatsList();
    }
}

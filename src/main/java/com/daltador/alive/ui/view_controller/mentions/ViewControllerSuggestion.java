/*
 * Finds users to suggest for an @ query and shows them in the suggestions list. findSuggestion
 * runs a search on ExecutorHolder.EXECUTOR that scans the friend profiles of the current
 * conversation list, and the result is posted to the environment handler, which fills
 * AdapterSuggestion and shows or hides the pnlSuggestions panel. Row clicks reach addNewMention,
 * which hides the panel and passes the user on to the mention controller. No user can be found
 * until setConversation has been called.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DividerItemMiddleDecoration;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewControllerSuggestion implements ViewControllerMentionItem.IViewMentionCallback {

    private IHPAccountEnvironment _environment;
    private View _rootView;
    private RecyclerView _recyclerSuggestion;
    private AdapterSuggestion _adapterSuggestions;
    private IViewControllerSuggestionCallback _callback;
    /**
     * Conversation list used as the source of candidates; while it is null, searches find nothing.
     */
    private ModelConversations _model;

    ViewControllerSuggestion(
            IHPAccountEnvironment environment,
            View rootView,
            IViewControllerSuggestionCallback mentions) {
        _environment = environment;
        _rootView = rootView;
        _callback = mentions;

        initControls(rootView);
        loadControls();
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private View getView() {
        return _rootView;
    }

    private void initControls(View rootView) {
        _recyclerSuggestion = rootView.findViewById(R.id.listSuggestions);
        // The factory gets this controller as the click callback for every row it creates.
        ViewFactoryMentions viewFactoryMentions = new ViewFactoryMentions(getEnvironment(), this);
        _adapterSuggestions = new AdapterSuggestion(viewFactoryMentions);
    }

    public void show(boolean isShow) {
        View pnl = getView().findViewById(R.id.pnlSuggestions);
        // Hiding uses GONE, so the panel takes no layout space.
        int visibility = isShow ? View.VISIBLE : View.GONE;
        pnl.setVisibility(visibility);
    }

    private void loadControls() {
        _recyclerSuggestion.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        _recyclerSuggestion.addItemDecoration(getDecoratorDivider());
        _recyclerSuggestion.setAdapter(_adapterSuggestions);
    }

    /**
     * Each call starts its own task on the shared executor, and each result is applied when its
     * task finishes.
     */
    public void findSuggestion(String text) {
        UpdateSuggestionsTask task = new UpdateSuggestionsTask(this);
        task.executeOnExecutor(ExecutorHolder.EXECUTOR, text);
    }

    private void updateSuggestions(List<IMentionModel> suggestList) {
        // null arrives when the task lost its controller; an empty list when nothing matched or no
        // conversation is set.
        if (suggestList == null || suggestList.size() <= 0) {
            show(false);
        } else {
            // A non-empty list goes to mergeItems through addItems, and notifyDataSetChanged then
            // redraws every row.
            _adapterSuggestions.addItems(suggestList);
            _adapterSuggestions.notifyDataSetChanged();
            LogWriter.eL("Profiles =" + suggestList.size());
            show(true);
        }
    }

    public void setConversation(ModelConversations model) {
        _model = model;
    }

    /**
     * Returns null without a conversation model; otherwise collects one friend profile per entry
     * that is a conversation and not with a bot, skipping every other kind of entry.
     */
    private List<IUserProfileProxy> getProfiles() {
        if (_model == null) {
            return null;
        }
        List<IUserProfileProxy> profiles = new ArrayList<>();
        for (IConversationListEntry convs : _model.getChats()) {
            if (convs.isConversation()) {
                IConversationModel conversation = (IConversationModel) convs;
                if (!conversation.withBot()) {
                    IUserProfileProxy friendProfile = conversation.getFriendProfile();
                    profiles.add(friendProfile);
                }
            }
        }
        return profiles;
    }

    /**
     * Runs on the background thread. Matches first names without regard to case and user ids by
     * case-sensitive substring; "an" matches first name "Anna", and "12" matches id "5123". An
     * empty query matches every profile, since contains("") is true.
     */
    public List<IMentionModel> findSuggestions(String text) {
        List<IMentionModel> suggestList = new ArrayList<>();
        List<IUserProfileProxy> profileProxies = getProfiles();

        if (profileProxies != null) {
            for (IUserProfileProxy p : profileProxies) {
                String firstName = p.getFirstName();
                String userID = p.getUserID();
                if (firstName.toLowerCase().contains(text.toLowerCase()) || userID.contains(text)) {
                    suggestList.add(new ModelUserSuggestions(p));
                }
            }
        }

        return suggestList;
    }

    private RecyclerView.ItemDecoration getDecoratorDivider() {
        DividerItemMiddleDecoration dividerItemDecoration = new DividerItemMiddleDecoration(getView().getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_fans));
        return dividerItemDecoration;
    }

    @Override
    public void addNewMention(IMentionModel mentionModel) {
        // Without a callback the click is ignored and the panel stays open.
        if (_callback == null) return;
        show(false);
        _callback.addMention(mentionModel);
    }

    /**
     * Reports the root view's visibility, ancestors included, as View.isShown does; putMention
     * uses it to decide whether to replace the @ query.
     */
    public boolean isShown() {
        return _rootView.isShown();
    }

    private static class UpdateSuggestionsTask extends AsyncTask<String, Void, List<IMentionModel>> {

        /**
         * Held weakly so a queued or running task does not keep the controller and its views
         * alive.
         */
        private WeakReference<ViewControllerSuggestion> _reference;

        UpdateSuggestionsTask(ViewControllerSuggestion reference) {
            _reference = new WeakReference<>(reference);
        }

        @Override
        protected List<IMentionModel> doInBackground(String... strings) {
            String query = strings[0];
            if (_reference != null) {
                ViewControllerSuggestion ref = _reference.get();
                return ref != null ? ref.findSuggestions(query) : null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(final List<IMentionModel> suggestList) {
            super.onPostExecute(suggestList);
            if (_reference != null) {
                ViewControllerSuggestion ref = _reference.get();
                if (ref != null) {
                    ref.getEnvironment().getHandler().post(() -> ref.updateSuggestions(suggestList));
                }
            }

        }
    }

    public interface IViewControllerSuggestionCallback {
        void addMention(IMentionModel model);

    }
}

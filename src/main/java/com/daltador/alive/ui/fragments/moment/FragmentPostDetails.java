/*
 * Shows one post with its comment thread and lets the user add text or audio comments. On resume
 * with an account, the post is fetched by the "Id" argument. Its listener binds the post view,
 * requests the first page of comment history and opens the input. When that history arrives, or
 * fails, polling starts: each poll response triggers the next request while the fragment stays
 * attached and resumed. Sent comments come back through their own listener and are appended with a
 * scroll. History loads share the base class isInit/beginInit/endInit guard, and polling has its
 * own SimpleInitializer flag.
 */
package com.daltador.alive.ui.fragments.moment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFeedCommentsV2;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataTextMoment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.module.moments.IMomentMediaCallBack;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.ViewUtil;
import com.daltador.alive.ui.controls.KeyboardObserver;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.fragments.FragmentAbstractFeed;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.view_controller.ViewControllerCommentsState;
import com.daltador.alive.ui.view_controller.ViewControllerFeedCell;
import com.daltador.alive.ui.view_controller.ViewControllerFeedCellBase;
import com.daltador.alive.ui.view_controller.ViewControllerFeedCellComment;
import com.daltador.alive.ui.view_controller.ViewControllerInputComment;
import com.daltador.alive.ui.view_controller.ViewControllerRewardPostDetails;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;
import com.daltador.alive.ui.view_controller.mentions.ViewControllerMention;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFeedCell;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JRepliesTo;
import com.daltador.moment.models.MomentCommentsStructure;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as feed-cell host, back-button listener, comments-state callback (for "more" requests),
 * comment-cell callback and mention callback.
 */
public class FragmentPostDetails extends FragmentAbstractFeed implements View.OnClickListener,
        ViewControllerCommentsState.IControllerCommentsStateCallback,
        ViewControllerFeedCellComment.IViewCommentCallback, ViewControllerMention.IViewControllerMentionCallback {

    /**
     * The host must implement this. initViews casts the parent callback to it and takes its
     * inputContext for the comment input controller.
     */
    public interface IFragmentPostDetailsCallback extends FragmentAbstractFeed.IFragmentFeedCallback,
            HPFragment.IHPAccountActivityCallback {
        void onCloseDetails(Fragment fragment, int action, Bundle result);

        IMomentInputContext inputContext();
    }

    /**
     * Handles the getPostById result and uses only the first element. A null or empty list closes
     * the screen through deletedPost(null), which sends ACTIVITY_RESULT_ITEM_DELETED with an empty
     * bundle.
     */
    private MomentListener<JEMomentObject> _momentListener = new MomentListener<JEMomentObject>() {
        @Override
        public void onReceive(List<JEMomentObject> jeMomentObjectList, boolean isTopMore) {
            IHPAccountEnvironment environment = getEnvironment();
            if (jeMomentObjectList == null || jeMomentObjectList.isEmpty()) {
                deletedPost(null);
                return;
            }
            JEMomentObject model = jeMomentObjectList.get(0);
            if (model != null) {
                ModelFeedCell modelFeed = ModelFeedCell.createInstance(environment, model);
                // _parentPost is set before loadComments and startShow because pollComments,
                // showComments and sendComment all read it. Once it is non-null,
                // onResumeWithAccount stops refetching the post.
                _parentPost = modelFeed;
                _viewPost.setVisibility(View.VISIBLE);
                _viewPost.setModel(modelFeed);
                _viewPost.hideGiftTag();

                IMoment moment = modelFeed.getMoment();
                // The reward panel and its payment amount are shown only when showRewards accepts
                // the moment's gift settings; otherwise the panel is left as it is.
                if (ProfileExtensions.showRewards(moment.giftSettings())) {
                    _viewControllerGift.show();
                    _viewControllerGift.showAmount(moment.getDynamicData().getPayments());
                }
                loadComments(environment, modelFeed);
                startShow(_parentPost);
            } else {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(),
                        ContextHelper.getString(R.string.sorry_we_cant_load_this_post_right_now), Toast.LENGTH_SHORT).show();
            }
        }

        // On failure only a toast is shown. _parentPost stays null, so the next
        // onResumeWithAccount tries loadParentPost again.
        @Override
        public void onFailure(TaskMomentException e) {
            super.onFailure(e);
            ContextHelper.makeToast(ContextHelper.getApplicationContext(),
                    ContextHelper.getString(R.string.sorry_we_cant_load_this_post_right_now), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * A failure is turned into an empty result so that showCommentsHistory still runs its finally
     * block. That block releases the init guard and starts polling; without it, loadComments would
     * stay blocked.
     */
    private MomentListener<MomentCommentsStructure> _commentsHistoryCallback = new MomentListener<MomentCommentsStructure>() {
        @Override
        public void onReceive(List<MomentCommentsStructure> structure, boolean isTopMore) {
            showCommentsHistory(structure, isTopMore);
        }

        @Override
        public void onFailure(TaskMomentException e) {
            super.onFailure(e);
            showCommentsHistory(new ArrayList<>(), false);
        }
    };

    /**
     * Adds the server's reply to a sent comment and scrolls to it. A failure only reaches the base
     * listener, with no change to the list or the input.
     */
    private MomentListener<MomentCommentsStructure> _sendingCommentsCallback = new MomentListener<MomentCommentsStructure>() {
        @Override
        public void onReceive(List<MomentCommentsStructure> structure, boolean isTopMore) {
            showComments(structure, true);
        }

        @Override
        public void onFailure(TaskMomentException e) {
            super.onFailure(e);
        }
    };

    private AdapterFeedCommentsV2 _adapter;
    private ModelFeedCell _parentPost;
    private KeyboardObserver _keyboardHolder;
    private ViewControllerInputComment _controllerInputComment;
    private ViewControllerMention _controllerMention;
    private ViewControllerCommentsState _commentsState;
    private View _btnBack;
    private AttractionsRecyclerView _list;
    private ViewFactoryFeedCell _viewFeedCellFactory;
    private ViewControllerFeedCell _viewPost;
    private ViewControllerRewardPostDetails _viewControllerGift;
    /**
     * Passed to every commentModels call from the history, polling and sending paths, so all three
     * share one set. It is created in onViewCreated.
     */
    private Set<String> _commentsFilter;

    /**
     * Created lazily on the first pollComments call and reused for every later poll request.
     */
    private MomentListener<MomentCommentsStructure> _commentsPollingCallback;
    /**
     * Marks whether the polling chain is running. beginPolling sets it, endPolling clears it, and
     * the resume and history paths check it before starting a new chain.
     */
    private ISupportInitialize _pollingInitializer;

    /**
     * Requires fragment arguments holding the "Id" string. It is read each time the post is
     * loaded.
     */
    public String getPostId() {
        return getArguments().getString("Id");
    }

    /**
     * Bundle.getInt returns 0 when "Action" is absent. updateByEvent reacts only to 1 and 2.
     */
    public int getEvent() {
        return getArguments().getInt("Action");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_details_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here and not in field initializers. onResumeWithAccount and showCommentsHistory
        // call isPolling, so these must exist before either runs.
        _commentsFilter = new HashSet<>();
        _pollingInitializer = new SimpleInitializer();
    }

    public void beginPolling() {
        _pollingInitializer.beginInit();
    }

    public boolean isPolling() {
        return _pollingInitializer.isInit();
    }

    public void endPolling() {
        _pollingInitializer.endInit();
    }

    /**
     * Steps in order: no post yet means fetch it. A history load in flight means wait, since its
     * finally starts polling. An empty list means fetch history again. Otherwise polling is
     * restarted if the chain stopped, for example after a poll returned while the fragment was
     * paused.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        if (_parentPost == null) {
            loadParentPost(environment);
        } else if (isInit()) {
            // do nothing
        } else if (_adapter.getItemCount() == 0) {
            loadComments(environment, _parentPost);
        } else if (!isPolling()) {
            pollComments();
        }
    }

    @Override
    protected void initViews(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        TextView txtHeader = view.findViewById(R.id.txtHeader);
        _viewControllerGift = new ViewControllerRewardPostDetails(view.findViewById(R.id.pnlGiftAmount));
        _viewPost = new ViewControllerFeedCell(getActivity(), view.findViewById(R.id.pnlPost), getFeedCellFactory(), false);
        _list = view.findViewById(R.id.list);
        _commentsState = new ViewControllerCommentsState(view.findViewById(R.id.commentsState), this);
        // Progress stays visible until showCommentsHistory sets a new state.
        _commentsState.setState(ViewControllerCommentsState.EState.PROGRESS);

        View pnlInputContainer = view.findViewById(R.id.viewInputComment);
        View edtInput = pnlInputContainer.findViewById(R.id.editText);
        _keyboardHolder = new KeyboardObserver(edtInput);
        // This throws ClassCastException if the parent does not implement
        // IFragmentPostDetailsCallback.
        IFragmentPostDetailsCallback callback = (IFragmentPostDetailsCallback) getParentCallback();
        _controllerInputComment = new ViewControllerInputComment(callback.inputContext(), pnlInputContainer, view.findViewById(R.id.pnlSuggestions),
                getContext(), (HudRootView) ViewUtil.findViewById(view, R.id.pnlHudRoot), _keyboardHolder);
        _controllerMention = new ViewControllerMention(getEnvironment(), view, this);
        // Fetches conversations asynchronously; the mention controller gets the list whenever it
        // arrives.
        getSuggestionsList();
        _controllerInputComment.setListener(new ViewControllerInputComment.IListener() {
            @Override
            public void sendData(SendDataAudio recording, SendDataTextMoment dataText) {
                if (isCanCreatePost()) {
                    MomentsService.sendAudio(getEnvironment(), recording, new IMomentMediaCallBack() {
                        @Override
                        public void sentAudio(JEMomentPostAudio data) {
                            sendComment(data, dataText);
                        }
                    });
                }
            }

            @Override
            public void sendText(SendDataTextMoment data) {
                if (isCanCreatePost()) {
                    sendComment(data);
                }
            }
        });

        txtHeader.setText(ContextHelper.getString(R.string.moments_details));
        _btnBack.setOnClickListener(this);
        // The adapter and the post view share one cell factory, so cell callbacks for the post and
        // its comments reach this fragment the same way.
        _adapter = new AdapterFeedCommentsV2(getFeedCellFactory());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_list.getContext(), LinearLayoutManager.VERTICAL, false);
        _list.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(_list.getContext(),
                linearLayoutManager.getOrientation());
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_momentcomments));
        _list.addItemDecoration(dividerItemDecoration);
        _list.setAdapter(_adapter);
        _list.setItemViewCacheSize(4);
    }

    /**
     * Runs after every successful post load. Action 1 opens a reply to the post. Action 2 asks the
     * cell callback to translate it and removes "Action", so the translation is not repeated on a
     * later reload; action 1 is kept.
     */
    private void updateByEvent(ModelFeedCell model) {
        switch (getEvent()) {
            case 1:
                replyPost(model);
                break;
            case 2:
                ViewControllerFeedCell.IViewCellCallback cellCallback = (ViewControllerFeedCell.IViewCellCallback) getFeedCellFactory().getCallback();
                cellCallback.onTranslate(model);
                getArguments().remove("Action");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard so it does not stay open over the next screen.
        _keyboardHolder.hideKeyboard();
    }

    /**
     * Built on first use, which happens during initViews, with this fragment as the callback
     * target.
     */
    private ViewFactoryFeedCell getFeedCellFactory() {
        if (_viewFeedCellFactory == null) {
            _viewFeedCellFactory = new ViewFactoryFeedCell(getEnvironment(), this);
        }
        return _viewFeedCellFactory;
    }

    /**
     * Builds models from the first structure only and appends them. When addItems returns a
     * non-negative position, the list jumps there without animation. The state is MORE when the
     * server reports older comments (isTopMore) and NONE in every other case.
     */
    private void showCommentsHistory(List<MomentCommentsStructure> comments, boolean isTopMore) {
        try {
            ModelFeedCell post = _parentPost;
            MomentCommentsStructure structure = comments.isEmpty() ? null : comments.get(0);
            ViewControllerCommentsState.EState state = ViewControllerCommentsState.EState.NONE;
            if (isTopMore) {
                state = ViewControllerCommentsState.EState.MORE;
            } else if ((structure == null || structure.isEmpty()) && _adapter.getItemCount() == 0) {
                state = ViewControllerCommentsState.EState.NONE;
            }
            _commentsState.setState(state);

            if (post != null && structure != null) {
                List<IFeedEntry> models = MomentModelFactory.commentModels(getEnvironment(),
                        structure.getItems(), post, _commentsFilter);
                if (!models.isEmpty()) {
                    int position = _adapter.addItems(models);
                    if (position >= 0) {
                        _list.scrollToPosition(position);
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            // The finally block runs even after an exception. It is the single place where the
            // first history load starts polling and releases the loadComments guard.
            if (!isPolling()) {
                pollComments();
            }
            endInit();
        }
    }

    /**
     * Sets the polling flag, then asks for comments after the id of the last adapter entry found
     * with lastOrDefault(11); the id is null when there is none. The listener issues the next poll
     * after every success or failure while attached and resumed. Otherwise it clears the flag,
     * which ends the chain until onResumeWithAccount restarts it.
     */
    private void pollComments() {
        beginPolling();
        if (_commentsPollingCallback == null) {
            _commentsPollingCallback = new MomentListener<MomentCommentsStructure>() {
                @Override
                public void onReceive(List<MomentCommentsStructure> comments, boolean isTopMore) {
                    if (!isDetached() && isResumed()) {
                        showComments(comments, false);
                        pollComments();
                    } else {
                        endPolling();
                    }
                }

                @Override
                public void onFailure(TaskMomentException e) {
                    super.onFailure(e);
                    if (!isDetached() && isResumed()) {
                        pollComments();
                    } else {
                        endPolling();
                    }
                }
            };
        }
        ModelFeedCell post = _parentPost;
        IFeedEntry entry = _adapter.lastOrDefault(11);
        String entryId = entry != null ? String.valueOf(entry.getEntryId()) : null;
        MomentsService.pollComments(getEnvironment(), post, entryId, _commentsPollingCallback);
    }

    /**
     * isScroll is true only for the server's reply to a sent comment. Polled comments pass false,
     * so new arrivals do not move the list the user is reading.
     */
    private void showComments(List<MomentCommentsStructure> comments, boolean isScroll) {
        MomentCommentsStructure structure = comments.isEmpty() ? null : comments.get(0);

        ModelFeedCell post = _parentPost;
        if (post != null && structure != null) {
            List<IFeedEntry> models = MomentModelFactory.commentModels(getEnvironment(),
                    structure.getItems(), post, _commentsFilter);
            if (!models.isEmpty()) {
                int position = _adapter.addItems(models);
                if (isScroll && position >= 0) {
                    _list.smoothScrollToPosition(position);
                }
            }
        }
    }

    /**
     * Shows progress while the post loads. _momentListener receives the result.
     */
    private void loadParentPost(IHPAccountEnvironment environment) {
        _commentsState.setState(ViewControllerCommentsState.EState.PROGRESS);
        MomentsService.getPostById(environment, getPostId(), _momentListener);
    }

    /**
     * Checked before both text and audio sends; a refused check drops the send silently at this
     * level.
     */
    private boolean isCanCreatePost() {
        return ProfileRestrictionsManager.canCreateComment(getContext(), getEnvironment());
    }

    private void sendComment(SendDataTextMoment data) {
        sendComment(null, data);
    }

    /**
     * The dataText parameter only takes part in the null check. The text actually sent is rebuilt
     * by fillMention from the input controller's current text. post.getItemID needs _parentPost,
     * and the input is made visible only in startShow, after it is set.
     */
    private void sendComment(JEMomentPostAudio audioData, SendDataTextMoment dataText) {
        if (audioData != null || dataText != null) {
            ModelFeedCell post = _parentPost;
            dataText = _controllerMention.fillMention(_controllerInputComment.getTextWrapper());
            // Clears the progress or "more" indicator while the comment is sent.
            _commentsState.setState(ViewControllerCommentsState.EState.NONE);
            MomentsService.putComment(getEnvironment(), audioData, dataText, post.getItemID(), _sendingCommentsCallback);
        }
    }

    @Override
    protected void replyPost(ModelFeedCell post) {
        JRepliesTo repliesTo = new JRepliesTo();
        repliesTo.setId(post.getItemIDLong());
        repliesTo.setuId(post.getOwnerID());
        repliesTo.setuName(post.getProfileName());
        if (post.isMoment()) {
            repliesTo.setType(0);
            _controllerMention.putReply(0, repliesTo);
        } else {
            repliesTo.setType(1);
            _controllerMention.putReply(post.getCommentLevel() + 1, repliesTo);
        }
    }

    @Override
    protected void onTimeChanged() {
        super.onTimeChanged();
        if (_parentPost != null) {
            _viewPost.receivePayloads(Functions.toArrayList(ViewControllerFeedCellBase.PAYLOAD_TIME));
        }
    }

    @Override
    public IFragmentPostDetailsCallback getActivityCallback() {
        return (IFragmentPostDetailsCallback) super.getActivityCallback();
    }

    @Override
    public void onClick(View v) {
        IFragmentPostDetailsCallback callback = getActivityCallback();
        if (callback != null) {
            if (v.getId() == _btnBack.getId()) {
                callback.onCloseDetails(this, ACTIVITY_RESULT_NONE, null);
            }
        }
    }

    @Override
    public boolean onMoreComments() {
        ModelFeedCell post = _parentPost;
        return loadComments(getEnvironment(), post);
    }

    /**
     * The paging cursor is the item id of the first adapter entry found with firstOrDefault(11),
     * or an empty string when there is none. beginInit here pairs with endInit in
     * showCommentsHistory's finally.
     */
    private boolean loadComments(IHPAccountEnvironment environment, ModelFeedCell post) {
        if (isInit()) {
            return false;
        }
        beginInit();

        ModelFeedComment comment = (ModelFeedComment) _adapter.firstOrDefault(11);
        MomentsService.getCommentsHistory(environment, post, comment == null ? "" : comment.getItemID(), _commentsHistoryCallback);
        return true;
    }

    private void getSuggestionsList() {
        ConversationService.getConversations(getEnvironment(), new ConversationService.IOnCallBack() {
            @Override
            public void onFinish(ModelConversations list) {
                _controllerMention.setConversation(list);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (data == null) {
                return;
            }

            Bundle bundle = data.getBundleExtra("Result");
            if (bundle == null || bundle.getInt("gift_moment_result") != 0) {
                return;
            }

            String amount = bundle.getString("Count");
            if (_viewControllerGift != null) {
                _viewControllerGift.addAmount(amount);
            }
        }
    }

    /**
     * Opens the comment input in its default mode, then applies the "Action" argument to the
     * loaded post.
     */
    private void startShow(ModelFeedCell post) {

        _controllerInputComment.setInputType(ViewControllerInputComment.EInputType.DEFAULT);
        _controllerInputComment.setVisibility(View.VISIBLE);

        updateByEvent(post);
    }

    @Override
    protected void onPostDeleted(ModelFeedCell post) {
        super.onPostDeleted(post);
        if (post.isComment()) {
            _adapter.remove(post);
        } else {
            deletedPost(post);
        }
    }

    /**
     * With a non-null post the result bundle carries its entry id under "Id"; with null, as from
     * an empty load, the bundle is sent empty.
     */
    private void deletedPost(ModelFeedCell post) {
        final Bundle result = new Bundle();
        if (post != null) {
            result.putLong("Id", post.getEntryId());
        }
        getActivityCallback().onCloseDetails(this, ACTIVITY_RESULT_ITEM_DELETED, result);
    }

    @Override
    public RecyclerView getList() {
        return _list;
    }

    @Override
    public void onPreviewPost(ModelFeedCell model) {

    }

    @Override
    public EFeedType getFeedType() {
        return null;
    }
}

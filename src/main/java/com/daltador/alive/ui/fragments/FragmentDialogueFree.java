/*
 * Shows a one-to-one free chat: a bottom-stacked message list, a text input controller, paging of
 * older history, and forwarding of content the activity was launched with. The base class calls
 * loadControls first and initControls after it. loadControls builds the views and alerts, and
 * initControls attaches the adapter and scroll listener. onStartDialogue then binds the chat room,
 * the input controller and a viewer context, and handles any pending share. Chat callbacks feed
 * ChatUpdates into the adapter and adjust scrolling, wrapping bulk updates in viewer-context
 * beginInit/endInit. The fragment also starts audio/video calls after permission checks and runs
 * the wallet transfer and payment-accept dialogs.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterDialogueFree;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.help_classes.chat_input.SendDataRaw;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.intents.IntentActivityChatRoom;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.loaders.messages.ELoadDirection;
import com.daltador.alive.loaders.messages.MessageViewerContext;
import com.daltador.alive.models.ChatItemSelector;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IChatItemSelector;
import com.daltador.alive.models.ModelChatAlert;
import com.daltador.alive.models.ModelChatDecoratorAlert;
import com.daltador.alive.models.ViewControllerMessageHistoryProgress;
import com.daltador.alive.models.wallet.ModelPreviewWallet;
import com.daltador.alive.models.wallet.WalletExtensions;
import com.daltador.alive.models.wallet.WalletTutorialModel;
import com.daltador.alive.servers.api_financial_account.FinAccountServiceCallback;
import com.daltador.alive.servers.api_financial_account.FinancialAccountService;
import com.daltador.alive.servers.api_financial_account.IFinAccountResult;
import com.daltador.alive.servers.api_financial_account.models.FinAccTransferAnswer;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.IChatRoomNormalModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.chat_container.ControllerAbstractDialogue;
import com.daltador.alive.servers.chat.chat_container.IActiveConversation;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.alive.servers.chat.chat_container.UIDialogueActivityCallback;
import com.daltador.alive.tooltips.ToolTipsManager;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ControllerTouchDetector;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.dialogs.DialogsWallet;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.input_methods.ViewInputController;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemWalletCallback;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryChatItem;
import com.daltador.alive.wallet.transfer.EPaymentStatus;
import com.daltador.chat.servers.JMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentDialogueFree extends FragmentAbstractDialogue implements IChatItemWalletCallback,
        ControllerTouchDetector.IControlTouchDetectorListener, ModelChatDecoratorAlert.IMarkerFeedbackAsRead,
        ControllerAbstractDialogue.IDialogActivityCallback, ViewInputController.IViewInputControllerCallback
{
    /**
     * Lowest message number randFrom can return; numbering here is treated as starting at 1.
     */
    private static final int FIRST_MESSAGE = 1;
    /**
     * Bundle key under which the input controller's own saved state is nested inside the fragment
     * state.
     */
    private static final String INPUT_STATE = "inputControllerState";

    private TextView _txtInfo;
    private AttractionsRecyclerView _lvChat;
    private AdapterDialogueFree _adapter;
    private ModelChatAlert _modelChatAlert;
    private ModelChatDecoratorAlert _modelChatDecoratorAlert;
    private ViewControllerMessageHistoryProgress _historyProgress;
    private ViewInputController _inputController;
    /**
     * Input state restored in onViewCreated and handed to the controller in onStartDialogue; it
     * stays null on first creation, so the controller starts empty.
     */
    private Bundle _inputInstanceState;

    /**
     * Steps back a fixed five messages from the given number, clamped to FIRST_MESSAGE. Example:
     * 12 gives 7; 3 gives -2, which clamps to 1; 0 returns 1 at once.
     */
    public static int randFrom(int lastMessageNumber)
    {
        if(lastMessageNumber == 0)
        {
            return FIRST_MESSAGE;
        }

        int rand = 5;
        int result = lastMessageNumber - rand;
        return result >= FIRST_MESSAGE ? result : FIRST_MESSAGE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dialogue_free, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if(savedInstanceState != null)
        {
            _inputInstanceState = savedInstanceState.getBundle(INPUT_STATE);
        }
    }

    /**
     * Shows the history progress indicator; the scroll listener calls this before requesting older
     * messages.
     */
    @Override
    public void beginInit()
    {
        super.beginInit();
        _historyProgress.show();
    }

    /**
     * Hides the progress indicator; the history callbacks below call it once the adapter has been
     * updated.
     */
    @Override
    public void endInit()
    {
        super.endInit();
        _historyProgress.hide();
    }

    @Override
    public IChatRoomNormalModel getChatRoom(){
        return getConversation().freeChat();
    }

    @Override
    protected ViewInputController getInputController()
    {
        return _inputController;
    }

    /**
     * Steps run in this order: resume the chat with a callback wrapping the environment and this
     * fragment, create and start the input controller with any restored state, install the viewer
     * context, then process forwarded or shared content from the launching intent.
     */
    @Override
    protected void onStartDialogue(IActiveConversation conversation, View root)
    {
        final IChatRoomNormalModel chat = conversation.freeChat();
        chat.onResume(UIDialogueActivityCallback.wrap(conversation.getEnvironment(), this));
        // For a chat that is not activated, the info text is shown while the list has no items.
        if(!chat.isActivated())
        {
            _lvChat.setEmptyView(_txtInfo);
        }

        _inputController = new ViewInputController(root, chat, this);
        _inputController.onStart(_inputInstanceState);
        _inputController.onResume();

        // Viewer context that also clears the new-messages line and alert after a send. When the
        // last viewed message changes, it hides the chat alert, except during an init phase.
        chat.setViewerContext(new MessageViewerContext(chat)
        {
            @Override
            public void onMessageSent()
            {
                super.onMessageSent();
                removeNewMessageAlert();
            }

            @Override
            public void onLastViewChanged()
            {
                super.onLastViewChanged();
                // The history callbacks bracket their adapter updates with beginInit/endInit, so
                // last-view changes caused by loading do not hide the alert.
                if (_modelChatAlert != null && !chat.getViewerContext().isInit())
                {
                    _modelChatAlert.hide();
                }
            }
        });

        checkShare(chat);
    }

    @Override
    protected List<IGalleryImage> getChatMedia()
    {
        // Before initControls has created the adapter, an empty list is returned instead of
        // failing.
        return _adapter == null ? new ArrayList<IGalleryImage>() : _adapter.getPreviewModels(getChatRoom().isPhotosDisabled());
    }

    /**
     * Reads the activity's launch intent. A forwarded message takes precedence and ends the
     * method; otherwise a pending share is sent. Either entry is cleared after one attempt.
     */
    private void checkShare(IChatRoomNormalModel chat)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }

        Intent intent = activity.getIntent();
        if(intent == null)
        {
            return;
        }

        IntentActivityChatRoom forward = new IntentActivityChatRoom(intent);
        String message = forward.getForwardMessage();
        // The forwarded message is JSON text parsed into a JMessage. A parse or send error is only
        // logged, and the entry is still cleared.
        if(!TextUtils.isEmpty(message))
        {
            try
            {
                chat.sendActivity(new SendDataRaw(new JMessage(new JSONObject(message))));
            }
            catch (Exception error)
            {
                LogWriter.e(error);
            }

            forward.clearForwardMessage();
            return;
        }

        int shareType = forward.getShareType();
        // Share type 0 means nothing to share. A type outside 1..3 matches no case but is still
        // cleared.
        if(shareType != 0)
        {
            Intent shareIntent = forward.getRealIntent();
            // 1 - text, 2 - single image, 3 - several images
            switch (shareType)
            {
                case 2:
                    chat.shareImage(shareIntent.getStringExtra("ShareData"));
                    break;

                case 3:
                    chat.shareImages(shareIntent.getStringArrayListExtra("ShareData"));
                    break;

                case 1:
                    String text = shareIntent.getStringExtra("ShareData");
                    // Empty shared text is dropped rather than sent.
                    if (!TextUtils.isEmpty(text))
                    {
                        chat.sendActivity(new SendDataText(text));
                    }
                    break;
            }

            forward.clearShare();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state)
    {
        super.onSaveInstanceState(state);

        // The controller exists only after onStartDialogue, so nothing is stored for the input
        // before the dialogue starts.
        ViewInputController inputController = getInputController();
        if(inputController != null)
        {
            state.putBundle(INPUT_STATE, inputController.getInstanceState());
        }
    }

    @Override
    public void onBeforeSendMessage(IChatRoomModel room, MessageModel message)
    {
        // The outgoing message is added to the list before the send completes, then the list
        // scrolls to it. With a single item there is nothing to scroll.
        _adapter.putMessage(message, room);

        int size = _adapter.getItemCount();
        if(size > 1)
        {
            ListUtil.smoothScrollToPosition(_lvChat, size - 1);
        }
    }

    @Override
    public void onReceiveDialogueHistory(ChatUpdates updates)
    {
        // Older history is prepended. If the user was at the top (first visible 0) and the first
        // visible position then moves to moreFirst, the list jumps to moreFirst - 1. Example: 20
        // items inserted give first 20, so it scrolls to 19, showing one loaded item above the old
        // top.
        int first = ListUtil.firstPosition(_lvChat);
        IChatRoomNormalModel chat = getChatRoom();
        chat.getViewerContext().beginInit();
        _adapter.addHistory(updates);
        int moreFirst = ListUtil.firstPosition(_lvChat);
        if(first == 0 && moreFirst > 0)
        {
            _lvChat.scrollToPosition(moreFirst - 1);
        }

        // The viewer context leaves init first, then the fragment's endInit hides the progress
        // indicator.
        chat.getViewerContext().endInit();
        endInit();
    }

    @Override
    public void onReceiveDialogueActivity(ChatUpdates updates)
    {
        // Whether the user was on the last item is taken before the update. Example: last visible
        // 41 equals adapter last 41, so with new messages it scrolls to 42 to follow the
        // conversation.
        int lastPosition = ListUtil.lastPosition(_lvChat);
        int lastItemPosition = _adapter.getLastPosition();
        boolean atLastPosition = lastPosition == lastItemPosition;

        IChatRoomNormalModel chat = getChatRoom();
        _adapter.updateChatState(updates);
        if(updates.hasNewMessages() && atLastPosition)
        {
            _lvChat.scrollToPosition(lastPosition + 1);
        }

        // New-message handling runs on the list's queue 10 ms later, after this callback has
        // returned.
        _lvChat.postDelayed(() ->
        {
            notifyNewMessages(updates, true);
            notifyNewDecorators();

        }, 10);
    }

    @Override
    public void onReceiveDialogueResumedHistory(ChatUpdates updates)
    {
        // Messages collected while the dialogue was paused are merged inside a viewer-context init
        // phase. The init phase ends 10 ms after the scroll request, while the fragment's endInit
        // runs at once.
        IChatRoomNormalModel chat = getChatRoom();
        chat.getViewerContext().beginInit();
        _adapter.updateChatState(updates);
        _lvChat.post(()->
        {
            if(updates.withNewMessages())
            {
                int position = _adapter.getItemCount() - 1;
                // With one item or none (position 0 or -1), no scroll is requested.
                if(position > 0)
                {
                    ListUtil.smoothScrollToPosition(_lvChat, position);
                }
            }

            _lvChat.postDelayed(()-> chat.getViewerContext().endInit(),10);
        });

        endInit();
    }

    @Override
    public void onActivityEnterCompleted()
    {
        super.onActivityEnterCompleted();
        ViewInputController inputController = getInputController();
        if(inputController == null)
        {
            return;
        }

        IChatRoomNormalModel chat = getChatRoom();
        // The chat tooltip is shown only when input is enabled and the room is not a system chat.
        if(inputController.isEnabled() && !chat.isSystem())
        {
            ToolTipsManager.showChatMain(chat.getEnvironment(), getView(), viewFactory().getCanvas());
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account)
    {
        super.onResumeWithAccount(account);
        // The decorator alert reports feedback-read events to this fragment only while it is
        // resumed; onPause removes the listener.
        _modelChatDecoratorAlert.setMarkerFeedbackAsRead(this);
    }

    /**
     * Does nothing if the room does not support this call type or no activity is attached. An
     * audio call needs RECORD_AUDIO; a video call asks for RECORD_AUDIO and then, only if granted,
     * CAMERA. A refusal ends the attempt silently, and other call types are ignored.
     */
    @Override
    public void onStartCall(final int callType)
    {
        IChatRoomNormalModel chat = getChatRoom();
        if(!chat.isCallSupported(callType))
        {
            return;
        }

        FragmentActivity activity = getActivity();
        if(activity == null)
        {
            return;
        }

        // 1 - audio call, 2 - video call
        switch(callType)
        {
            case 1:
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, accept, rational) ->
                {
                    if(permission == EPermission.RECORD_AUDIO && accept)
                    {
                        tryCall(callType);
                    }
                });

                break;

            case 2:
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.RECORD_AUDIO, (permission, accept, rational) ->
                {
                    if(permission == EPermission.RECORD_AUDIO && accept)
                    {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permissionVideo, acceptVideo, rationalVideo) ->
                        {
                            if(permissionVideo == EPermission.CAMERA && acceptVideo)
                            {
                                tryCall(callType);
                            }
                        });
                    }
                });

                break;
        }
    }

    /**
     * The room receives the adapter's count of missed calls. Before initControls there is no
     * adapter, so no call is placed.
     */
    private void tryCall(final int callType)
    {
        if(_adapter == null)
        {
            return;
        }
        IChatRoomNormalModel chat = getChatRoom();
        chat.tryCall(callType, _adapter.getMissedCallsCount());
    }

    @Override
    protected void onResultVideos(List<File> videos)
    {
        super.onResultVideos(videos);
        // Picked videos are sent only when a conversation is bound; otherwise they are dropped
        // after the base handling.
        if(getConversation() != null)
        {
            IChatRoomNormalModel chat = getChatRoom();
            chat.sendVideo(videos);
        }
    }

    @Override
    protected void onResultImages(List<File> images)
    {
        super.onResultImages(images);
        if(getConversation() != null)
        {
            IChatRoomNormalModel chat = getChatRoom();
            // Same rule as videos: images are sent only while a conversation is bound.
            chat.sendImages(images);
        }
    }

    @Override
    protected void onInsertText(String text)
    {
        super.onInsertText(text);
        ViewInputController inputController = getInputController();
        if(inputController != null)
        {
            inputController.insertText(text);
        }
    }

    /**
     * Once the input controller exists, its onCancel result decides the back press and the base
     * handler is not consulted.
     */
    @Override
    public boolean onBackPressed()
    {
        ViewInputController inputController = getInputController();
        if(inputController == null)
        {
            return super.onBackPressed();
        }

        return inputController.onCancel();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clearing the listener stops the alert from calling back into a paused fragment.
        _modelChatDecoratorAlert.setMarkerFeedbackAsRead(null);
    }

    @Override
    protected RecyclerView getListOfMessages()
    {
        return _lvChat;
    }

    /**
     * Stacking from the end makes a short conversation sit at the bottom of the list, next to the
     * input. Both alerts are created here with the current activity.
     */
    @Override
    protected void loadControls(View root)
    {
        _historyProgress = new ViewControllerMessageHistoryProgress(root.findViewById(R.id.messageHistoryProgress));
        _lvChat = (AttractionsRecyclerView)root.findViewById(R.id.lvChat);
        _txtInfo = (TextView)root.findViewById(R.id.txtInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        _lvChat.setLayoutManager(layoutManager);

        _modelChatAlert = new ModelChatAlert(getActivity(), getEnvironment(), root);
        _modelChatDecoratorAlert = new ModelChatDecoratorAlert(getActivity(), root);
    }

    /**
     * Runs after loadControls, which has to have created _lvChat. Change animations are off, so
     * updated items are redrawn in place instead of cross-faded.
     */
    @Override
    protected void initControls(View root)
    {
        _adapter = new AdapterDialogueFree(viewFactory());
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        _lvChat.setItemAnimator(animator);
        _lvChat.setAdapter(_adapter);
        _lvChat.addOnScrollListener(_scrollListener);
    }

    @Override
    protected View createActionsMenu(ViewFactoryChatItem factory)
    {
        return factory.createFreeChatActionsMenu(getContext(), getChatRoom());
    }

    private void notifyNewDecorators()
    {

    }

    /**
     * Returns early when the chat is not activated and no new messages arrived, or when nothing is
     * newer than the last viewed id. The first visible item then decides the rest.
     */
    private void notifyNewMessages(ChatUpdates updates,  boolean withPopup)
    {
        IChatRoomNormalModel chat = getChatRoom();
        if(!chat.isActivated() && !updates.hasNewMessages())
        {
            return;
        }

        IChatItem firstItem = updates.getFirstNewMessage(chat.getLastViewId());
        if(firstItem == null)
        {
            return;
        }

        int lastPosition = ListUtil.lastPosition(_lvChat);
        int lastItemPosition = _adapter.getItemCount();
        boolean atLastPosition = lastPosition == lastItemPosition;
        firstItem = _adapter.tryGetItem(ListUtil.firstPosition(_lvChat));
        if(firstItem != null)
        {
            int lastSeenNumber = chat.getLastSeenMessageNumber();
            // A visible item newer than the last seen one ends handling unless it is the very
            // first unread after the deletion point. Example: last seen 10 and deleted-to 10 with
            // item 11 continue; item 12 returns.
            if(firstItem.getMessageNumber() > lastSeenNumber)
            {
                boolean isFirstUnreadedMessage = lastSeenNumber == chat.getDeletedToMessageNumber()
                        && firstItem.getMessageNumber() == lastSeenNumber + 1;
                if(!isFirstUnreadedMessage)
                {
                    return;
                }
            }
        }

        IChatItem lastItem = _adapter.tryGetItem(ListUtil.lastPosition(_lvChat));
        if(firstItem != null)
        {
            // Only updates loaded in the BACKWARD direction reach the room's hasNewMessages call.
            boolean newMessagesFromForward = updates.getDirection() == ELoadDirection.BACKWARD;
            if(newMessagesFromForward)
            {
                chat.hasNewMessages();
            }
        }
    }

    /**
     * Selector that, when chosen, shows the progress indicator and requests the history range
     * from..to, both ends as given.
     */
    private IChatItemSelector createSelector(final IChatRoomModel chatRoom, final int from, final int to, int size)
    {
        return new ChatItemSelector(chatRoom.getLastSeenMessageTime(), size)
        {
            @Override
            public void select()
            {
                _historyProgress.show();
                IChatRoomNormalModel chat = getChatRoom();
                chat.moreHistory(new Range(from, to));
            }
        };
    }

    /**
     * Selector that jumps to one item above the target so the target is not at the very top. A
     * target at position 0, or one not found, causes no scroll.
     */
    private IChatItemSelector createSelector(IChatItem target, int size)
    {
        return new ChatItemSelector(target, size)
        {
            @Override
            public void select()
            {
                int position = _adapter.getChatItemPosition(getItem());
                if (position > 0) {
                    _lvChat.scrollToPosition(position - 1);
                }
            }
        };
    }

    /**
     * Selector that smooth-scrolls to one item above the target. Position 0 stays 0 and a negative
     * (missing) position is ignored. Example: 5 scrolls to 4.
     */
    private IChatItemSelector createDecoratorSelector(IChatItem target, int size)
    {
        return new ChatItemSelector(target, size)
        {
            @Override
            public void select()
            {
                int position = _adapter.getChatItemPosition(getItem());
                if(position >= 0)
                {
                    if(position > 0)
                    {
                        position--;
                    }

                    _lvChat.smoothScrollToPosition(position);
                }
            }
        };
    }

    /**
     * Acts only for an activated chat outside an init phase. When online, visible edges go to the
     * viewer context: top changes while scrolling up (needs a last item), bottom changes otherwise
     * (needs a first item).
     */
    private RecyclerScrollListener _scrollListener = new RecyclerScrollListener()
    {
        @Override
        protected void onScroll(RecyclerView view,
                                int firstVisiblePosition,
                                int lastVisiblePosition)
        {
            IChatRoomNormalModel chat = getChatRoom();
            if(chat.isActivated() && !isInit())
            {
                if(!chat.isOffline())
                {
                    IChatItem firstItem = getAdapter().tryGetItem(firstVisiblePosition);
                    IChatItem lastItem = getAdapter().tryGetItem(lastVisiblePosition);
                    if (isScrollingUp())
                    {
                        if(lastItem != null)
                        {
                            chat.getViewerContext().onTopChanged(firstItem, lastItem);
                        }
                    }
                    else if (firstItem != null)
                    {
                        chat.getViewerContext().onBottomChanged(firstItem, lastItem);
                    }
                }

                // Reaching the top of a non-empty list requests older history if the room has
                // more. The progress shown here is hidden when onReceiveDialogueHistory calls
                // endInit.
                if(firstVisiblePosition == 0)
                {
                    if(_adapter.getItemCount() > 0)
                    {
                        if (chat.hasMoreMessages())
                        {
                            beginInit();
                            chat.moreHistory();
                        }
                    }
                }
            }
        }
    };

    /**
     * For activated chats only, passing null clears the new-messages line, and the chat alert is
     * hidden if showing.
     */
    private void removeNewMessageAlert()
    {
        IChatRoomNormalModel chat = getChatRoom();
        if(chat.isActivated())
        {
            chat.addNewMessagesLine(null);
            if(_modelChatAlert.isVisible())
            {
                _modelChatAlert.hide();
            }
        }
    }

    /**
     * An allowed accept returns without closing the menu, because acceptPayment's callback closes
     * it after the server answers. A refused accept, the tutorial action and any other action fall
     * through to cancelMenuDialog.
     */
    @Override
    public void onActionMenu(EMenuAction action, ModelPreviewWallet model)
    {
        switch (action)
        {
            case CHAT_ACTION_WALLET_ACCEPT:
                if(getChatRoom().isAllowMoneyTransfer() == EPaymentStatus.ALLOW)
                {
                    acceptPayment(model.getTransferAnswer());
                    return;
                }
                break;

            case CHAT_ACTION_OPEN_WALLET_TUTORIAL:
                WalletTutorialModel tutorialModel = WalletExtensions.getTutorial(model.getPayType());
                startActivityWithTransition(context -> (ActivitySimpleBrowser.createIntent(context, tutorialModel.getUrl(), tutorialModel.getHeader())));
                break;

        }

        cancelMenuDialog();
    }

    /**
     * Asynchronous transfer answer. The callback closes the menu and, on a non-OK result, logs the
     * status code and shows a generic snackbar.
     */
    private void acceptPayment(FinAccTransferAnswer modelAnswer)
    {
        FinancialAccountService.transferAnswer(getEnvironment(), modelAnswer, new FinAccountServiceCallback()
        {
            @Override
            public void onTransferAnswer(IFinAccountResult answer)
            {
                super.onTransferAnswer(answer);
                cancelMenuDialog();
                if(!answer.isOK())
                {
                    showError(answer.getStatusCode());
                }
            }
        });
    }

    private void showError(int code)
    {
        LogWriter.e("Transaction Error code = " + code);
        showSnackBar(ContextHelper.getString(R.string.temporrary_error_message));
    }

    /**
     * Checks run in order and the first failure shows its dialog and stops: chat activated,
     * test-group refusal, own trust score, own restrictions, then the opponent's status. If the
     * opponent is ALLOW, nothing is shown here.
     */
    @Override
    public void onSendTransaction(int metaCurrency)
    {
        if(!getChatRoom().isActivated())
        {
            DialogsWallet dialogsWallet = new DialogsWallet();
            View view = dialogsWallet.showNeedCreateChatError(getContext(), (v)-> cancelMenuDialog());
            showMenuDialog(view);
            return;
        }

        if(getChatRoom().isGrantedABMoneyTransfer() == EPaymentStatus.AB_REJECTED)
        {
            DialogsWallet dialogsWallet = new DialogsWallet();
            View abRetting = dialogsWallet.showABRestriction(getContext(), (view)-> cancelMenuDialog());
            showMenuDialog(abRetting);
            return;
        }

        IDialogueMember profile = getChatRoom().myProfile();
        if(!ProfileExtensions.isGoodTrustScore(profile))
        {
            View lowScoreDialog = DialogsUser.createLowTrustScoreAlert(getContext(),
                    (__) -> {
                        startActivity(ActivitySettings.createOpenTrustConfirmationIntent(getContext()));
                        cancelMenuDialog();
                    },(__) -> cancelMenuDialog());
            showMenuDialog(lowScoreDialog);
            return;
        }

        // The opponent status is read up front but only consulted after the user's own
        // restrictions pass.
        EPaymentStatus opponentState = getChatRoom().isAllowMoneyTransfer();
        EPaymentStatus state = WalletExtensions.maySendTransfers(profile.getRestrictions());
        if(state != EPaymentStatus.ALLOW)
        {
            DialogsWallet dialogsWallet = new DialogsWallet();
            View constraintsDialog = dialogsWallet.getUserConstraints(getContext(), state, (view)-> cancelMenuDialog());
            showMenuDialog(constraintsDialog);
            return;
        }

        // This status ends the flow without showing any dialog.
        if(opponentState == EPaymentStatus.NO_VERIFICATION_FLAG)
        {
            return;
        }

        if(opponentState == EPaymentStatus.WITHOUT_WALLET_FEATURE)
        {
            showOpponentWithoutWalletFeature();
            return;
        }

        if(opponentState == EPaymentStatus.NO_OPPONENT_VERIFICATION_FLAG || opponentState == EPaymentStatus.NO_APPROVED_PROVIDER)
        {
            showOpponentWithoutWallet(opponentState);
            return;
        }

        if(opponentState != EPaymentStatus.ALLOW)
        {
            DialogsWallet dialogsWallet = new DialogsWallet();
            View constraintsDialog = dialogsWallet.getUserConstraints(getContext(), opponentState, (view)-> cancelMenuDialog());
            showMenuDialog(constraintsDialog);
        }
    }

    /**
     * Names the user themself for NO_VERIFICATION_FLAG, otherwise the friend. The wallet dialog is
     * shown through showMenuDialog, and its confirm button asks the friend to activate a wallet.
     */
    public void showOpponentWithoutWallet(EPaymentStatus opponentState)
    {
        IChatRoomNormalModel room = getChatRoom();
        String userName = opponentState == EPaymentStatus.NO_VERIFICATION_FLAG ? room.myProfile().getFirstName() : room.friendProfile().getFirstName();

        DialogsWallet dialogsWallet = new DialogsWallet(getContext(), this::showMenuDialog);
        dialogsWallet.showActivateWallet(room.hasActivateWallet(), userName, (view)-> sendMessageAboutActivateWallet(),(view)-> cancelMenuDialog());
    }

    /**
     * Closes the menu before sending the activate-wallet request, so the dialog does not stay open
     * over the chat.
     */
    private void sendMessageAboutActivateWallet()
    {
        cancelMenuDialog();
        IChatRoomNormalModel room = getChatRoom();
        room.sendActivateWallet();
    }

    /**
     * Shown when the friend's app lacks the wallet feature; its confirm button sends the friend an
     * update request.
     */
    private void showOpponentWithoutWalletFeature()
    {
        IChatRoomNormalModel room = getChatRoom();
        String opponentName = room.friendProfile().getFirstName();

        DialogsWallet dialogsWallet = new DialogsWallet(getContext(), this::showMenuDialog);
        dialogsWallet.showSendFromOldApp(room.hasUpdateToSupportWallet(), opponentName, (view)-> sendMessageAboutWalletSupport(), (view)-> cancelMenuDialog());
    }

    private void sendMessageAboutWalletSupport()
    {
        cancelMenuDialog();
        IChatRoomNormalModel room = getChatRoom();
        room.sendUpdateToSupportWallet();
    }

    /**
     * Empties the list when history is deleted. Before initControls there is no adapter and
     * nothing to clear.
     */
    @Override
    public void onChatHistoryDeleted(IChatRoomModel room)
    {
        if(_adapter != null)
        {
            _adapter.clear();
        }
    }
}

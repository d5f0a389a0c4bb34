/*
 * Provides the shared base for chat screens: subclasses supply the message list, the input
 * controller and the chat room model, and this class wires them into the fragment lifecycle and
 * routes chat and message menu actions to confirmation dialogs, alerts and other activities.
 * onViewCreated builds the item view factory from the HUD view, calls loadControls, and then, once
 * a conversation is available, runs initControls followed by onStartDialogue. Resume and pause are
 * forwarded to the chat room and the input controller only when a controller exists. On pause, an
 * activated room's adapter items are saved on a background executor. Picked or captured media
 * reaches the onResultImages and onResultVideos hooks either through a gallery activity result or
 * through a lazily created ChooseImageHelper.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.IAdapterDialogue;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ViewControllerCopyText;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ERestrictionResult;
import com.daltador.alive.help_classes.FileUtil;
import com.daltador.alive.help_classes.GuidelinesCommunityExecutor;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_classes.activity_data.DataActivityImageManager;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.ISupportText;
import com.daltador.alive.models.ISupportTranslation;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.models.ModelTranslation;
import com.daltador.alive.models.wallet.ModelPreviewWallet;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.PhotosAcceptedProcessor;
import com.daltador.alive.servers.chat.chat_container.ControllerAbstractDialogue;
import com.daltador.alive.servers.chat.chat_container.IActiveConversation;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.alive.servers.chat.chat_container.UIDialogueActivityCallback;
import com.daltador.alive.servers.notifications.DeepLinksBuilderNew;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.SimpleTranslator;
import com.daltador.alive.tasks.TaskUpdateChatItems;
import com.daltador.alive.ui.ViewUtil;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityShare;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.dialogs.StartReportDialog;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.input_methods.IViewInputController;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryChatItem;
import com.daltador.alive.wallet.BottomSheetDialogAlert;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryForwardData;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class FragmentAbstractDialogue extends HPFragment implements IChatItemCallback, ISupportInitialize,
        ControllerAbstractDialogue.IDialogActivityCallback {
    /**
     * Passed to StartReportDialog.newInstanceUser as the report's source tag in reportUser(env,
     * profile).
     */
    private static final String REASON_SOURCE = "FCR";

    /**
     * Upper bound on the number of images, sent to ActivityImageManager as the "maxCount" extra
     * when picking goes through the in-app gallery path (imageFrom == 1).
     */
    private static final int MAX_IMAGES = 3;
    /**
     * Request code for the ActivityImageManager launch; onActivityResult matches on it before it
     * parses the "Tag" extra.
     */
    private static final int CHOSE_IMAGE = 1001;

    /**
     * Delegate for ISupportInitialize; beginInit, isInit and endInit forward to it unchanged.
     */
    private ISupportInitialize _initializer = new SimpleInitializer();
    /**
     * Created on first use by getChooseImageHelper and then reused, so onActivityResult reaches
     * the same helper instance that started the capture.
     */
    private ChooseImageHelper _chooseImageHelper;
    /**
     * Created in onViewCreated from the HUD view, so viewFactory() returns null until the view
     * exists.
     */
    private ViewFactoryChatItem _viewFactory;
    private SimpleTranslator _translator;
    /**
     * Holds the copy dialog currently shown, so the copy controller's listener callbacks can
     * dismiss it; each copyText call replaces it with the new dialog.
     */
    private DialogContainer _dialogCopy;

    /**
     * Builds one translator from the environment passed on the first call; later calls return that
     * same instance and ignore their argument.
     */
    protected SimpleTranslator getTranslator(IHPAccountEnvironment environment) {
        if (_translator == null) {
            _translator = new SimpleTranslator(environment);
        }

        return _translator;
    }

    @Override
    public void beginInit() {
        _initializer.beginInit();
    }

    @Override
    public boolean isInit() {
        return _initializer.isInit();
    }

    @Override
    public void endInit() {
        _initializer.endInit();
    }

    /**
     * Returns null when the subclass has no list yet; otherwise it casts the list's adapter, so
     * any adapter a subclass sets must implement IAdapterDialogue.
     */
    protected IAdapterDialogue getAdapter() {
        RecyclerView list = getListOfMessages();
        return (list != null)
                ? (IAdapterDialogue) list.getAdapter()
                : null;
    }

    protected abstract void initControls(View view);
    protected abstract void loadControls(View view);

    /**
     * Order matters here: the view factory must exist before loadControls runs, and
     * initConversations needs getView() to be non-null, which holds once the view is created. If
     * the host has no conversation yet, the host can call initConversations later with one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _viewFactory = new ViewFactoryChatItem(this, getHUD(view));

        loadControls(view);

        IActiveConversation conversation = getConversation();
        if (conversation != null) {
            initConversations(conversation);
        }
    }

    @Override
    public ViewFactoryChatItem viewFactory() {
        return _viewFactory;
    }

    //region resume / pause
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);

        // The chat room is resumed only when an input controller exists, with a callback that
        // wraps the environment and this fragment, and this happens before the controller itself
        // resumes.
        IViewInputController controller = getInputController();
        if (controller != null) {
            getChatRoom().onResume(UIDialogueActivityCallback.wrap(env, this));
            controller.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors resume: when there is no input controller, neither the controller nor the chat
        // room is paused.
        IViewInputController controller = getInputController();
        if (controller != null) {
            controller.onPause();

            IChatRoomModel chatRoom = getChatRoom();
            chatRoom.onPause();

            // Only an activated room writes its adapter items back. The save runs on the shared
            // executor so it does not block the pause, and an empty list skips the task entirely.
            if (chatRoom.isActivated()) {

                List<IChatItem> items = getAdapter().getAll();

                if (items.size() > 0) {
                    ExecutorHolder.EXECUTOR.execute(
                        new TaskUpdateChatItems(chatRoom.getEnvironment(), items)
                    );

                }
            }
        }
    }
    //endregion

    protected abstract void onStartDialogue(IActiveConversation conversation, View view);

    @Override
    public abstract IChatRoomModel getChatRoom();
    protected abstract IViewInputController getInputController();
    protected abstract RecyclerView getListOfMessages();

    /**
     * The host's activity callback must implement IFragmentDialogueCallback; if it is another
     * type, the cast throws ClassCastException.
     */
    protected IActiveConversation getConversation() {
        return ((IFragmentDialogueCallback) getActivityCallback()).getConversation();
    }

    /**
     * The input controller doubles as the keyboard holder, so this returns null whenever
     * getInputController() does.
     */
    @Override
    public IKeyboardHolder getKeyboardContext() {
        return getInputController();
    }

    //region init structure
    public void initConversations(IActiveConversation conversation) {
        // Does nothing when the view is not created yet or the conversation is null. initControls
        // always runs immediately before onStartDialogue, so subclasses can rely on their controls
        // being set up when the dialogue starts.
        View view = getView();
        if (conversation != null &&
                view != null
        ) {
            initControls(view);
            onStartDialogue(conversation, view);
        }
    }
    //endregion




    private void onReportRestrictionHappens(ERestrictionResult result) {
        // A null result or None produces no dialog. A result not matched by the three branches
        // below leaves the message empty, but the alert is still shown with only its title.
        if (result != null && result != ERestrictionResult.None) {
            String message = "";

            if (result == ERestrictionResult.Default) {
                message = ContextHelper.getString(R.string.action_restricted_report_user);

            } else if (result == ERestrictionResult.NotVerified) {
                message = ContextHelper.getString(R.string.action_restricted_verify_report_user);

            } else if (result == ERestrictionResult.NotVerifiedExtended) {
                message = ContextHelper.getString(R.string.action_restricted_ts_verify_report_user);
            }

            // Skipped when the fragment is detached from its activity.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Dialogs.showAlertDialog(activity,
                        ContextHelper.getString(R.string.action_restricted),
                        message,
                        ContextHelper.getString(R.string.ok),
                        null,
                        null,
                        null,
                        null, null);
            }
        }
    }

    @Override
    public void onAcceptMediaWarning(IChatRoomModel item) {
        // A new processor is built on each call from the room's environment, and it shows its
        // alert on the current activity.
        PhotosAcceptedProcessor processor = new PhotosAcceptedProcessor(item.getEnvironment());
        processor.showAlert(getActivity());
    }

    /**
     * Public entry point for the picker UI: source 1 opens the in-app image manager, and any other
     * value starts capture through ChooseImageHelper (see doTakePhoto).
     */
    public void onSourceImage(int source) {
        fetchPhotos(source);
    }
    private void fetchPhotos(int imageFrom) {
        IChatRoomModel model = getChatRoom();
        // Media-restricted rooms ignore the request without any message.
        if (model.isMediaRestricted()) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        // Photo taking proceeds only when UpgradeRuleHelper.disableMedia() returns true. If
        // informCommunityGuidelinesOnce returns true, the flow starts at once; otherwise only the
        // lambda passed to it can start the flow, and that lambda re-reads getContext() when it
        // runs.
        if (UpgradeRuleHelper.disableMedia()) {
            if (GuidelinesCommunityExecutor.informCommunityGuidelinesOnce(model.getEnvironment(),
                    2,
                    null,
                    context,
                    () -> doTakePhoto(getContext(), model.getChatId(), imageFrom))) {
                doTakePhoto(getContext(), model.getChatId(), imageFrom);
            }
        }
    }
    private void doTakePhoto(Context context, String chatId, int imageFrom) {
        // For example, imageFrom 1 launches ActivityImageManager for up to 3 images under request
        // code 1001, while 0 or any other value calls startTakePhotoVideo(0) on the cached helper.
        if (1 == imageFrom) {
            Intent intent = new Intent(context, ActivityImageManager.class);
            intent.putExtra("maxCount", MAX_IMAGES);
            intent.putExtra("source", 1);
            intent.putExtra("generateNameType", 1);
            intent.putExtra("chatId", chatId);
            // Calling the fragment's startActivityForResult routes the result back to this
            // fragment's onActivityResult rather than the activity's.
            startActivityForResult(intent, CHOSE_IMAGE);
        } else {
            getChooseImageHelper().startTakePhotoVideo(0);
        }
    }
    private ChooseImageHelper getChooseImageHelper() {
        if (_chooseImageHelper == null) {
            // The path manager reads getEnvironment() each time a file name or directory is
            // requested, not once when the helper is created.
            ChooseImageHelper.PathManager manager = new ChooseImageHelper.PathManager() {
                @Override
                public String generateFileName() {
                    return FragmentAbstractDialogue.this.getEnvironment().generateFileName();
                }

                @Override
                public File getDir() {
                    return FragmentAbstractDialogue.this.getEnvironment().getPathProvider().getTemp();
                }
            };

            // Each success callback wraps its result into a List<File> before calling the subclass
            // hooks. Callbacks reporting failure are dropped without any notice to the user.
            ChooseImageHelper.ChooseImageHelperListener listener = new ChooseImageHelper.ChooseImageHelperListener() {
                @Override
                public void onVideoSelected(boolean success, File file, boolean requireToSave) {
                    if (success) {
                        onResultVideos(Functions.toArrayList(file));
                    }
                }

                @Override
                public void onImagesSelected(boolean success, List<File> files, boolean requireToSave) {
                    if (success) {
                        onResultImages(files);
                    }
                }

                @Override
                public void onImageSelected(boolean success, File file, boolean requireToSave) {
                    if (success) {
                        onResultImages(Functions.toArrayList(file));
                    }
                }

                @Override
                public void showProgress(boolean visible) {
                    // Forwards the helper's busy state to the fragment's progress indicator.
                    progress(visible);
                }
            };

            // The helper is built with this fragment as its host; the value stored is whatever
            // setTargetDirectory returns.
            _chooseImageHelper = new ChooseImageHelper(this, manager, listener)
                    .setTargetDirectory(PathHelper.getTempDirPath());
        }
        return _chooseImageHelper;
    }

    /**
     * No-op by default; subclasses override these hooks to send the picked files.
     */
    protected void onResultVideos(List<File> files) {}

    protected void onResultImages(List<File> images) {}

    //region Activity Result Methods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOSE_IMAGE) {
                try {
                    // The image manager returns its selection as JSON in the "Tag" extra. A null
                    // intent or unreadable JSON throws, and the exception is only logged, so no
                    // images are delivered.
                    DataActivityImageManager d = DataActivityImageManager.fromJSON(data.getStringExtra("Tag"));
                    onResultImages(FileUtil.toFiles(d.getImages()));
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }

            } else if (requestCode == ChooseImageHelper.SELECT_VIDEO ||
                    requestCode == ChooseImageHelper.TAKE_PHOTO_VIDEO) {
                // Camera and video results go back to the cached helper, which reports through the
                // listener built in getChooseImageHelper.
                getChooseImageHelper().onActivityResult(requestCode, resultCode, data);

            }
        }
    }

    /**
     * Reached from the CHAT_ACTION_ADMIN_INFO menu action. Shows the room's JSON with a button
     * that copies it to the clipboard; any exception while serialising is logged and nothing is
     * shown.
     */
    private void showChatInfo(IChatRoomModel chatRoom) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        try {
            final String info = chatRoom.toJSON().toString();

            Dialogs.showAlertDialog(
                    context,
                    "Chat Info",
                    info,
                    "Copy To Clipboard",
                    (dialog, which) -> {
                        ContextHelper.copyToClipboard(info);
                        ContextHelper.makeToast(context, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
                    },
                    null,
                    null, "Cancel", null);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Looks up R.id.viewHud under the given root; the cast requires that view to be a HudRootView.
     */
    public HudRootView getHUD(View view) {
        return (HudRootView) ViewUtil.findViewById(view, R.id.viewHud);
    }
    //endregion

    @Override
    public boolean onBackPressed() {
        // The input controller handles back first, and its onCancel result decides whether the
        // press is consumed. Without a controller, the base fragment handles it.
        IViewInputController controller = getInputController();
        if (controller == null) {
            return super.onBackPressed();
        }

        return controller.onCancel();
    }

    /**
     * Tapping the message area clears the input controller's focus.
     */
    public void onSingleTapUp() {
        IViewInputController controller = getInputController();
        if (controller != null) {
            controller.resetFocus();
        }
    }

    /**
     * Clears the room's feedbacks through the model only; nothing here refreshes the adapter.
     */
    public void markFeedbacksAsRead() {
        IChatRoomModel chatRoom = getChatRoom();
        chatRoom.resetFeedbacks();
    }

    public void onStartDownloadPhrasebooks() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens settings directly on the phrasebook download screen.
            startActivity(ActivitySettings.createOpenLoadPhraseBooksIntent(activity));
        }
    }

    /**
     * Default hook for the copy dialog's Insert button; subclasses override it to place the text
     * into their input.
     */
    protected void onInsertText(String text) {

    }

    //region menu events

    private class TranslationCallback extends SimpleTranslator.SimpleTranslationCallback {
        /**
         * The message whose translation is filled in when the translator replies.
         */
        private final ModelMessageText _model;

        TranslationCallback(ModelMessageText model) {
            _model = model;
        }

        @Override
        public void onTranslated(String original, String source, String translated, ITranslation out) {
            super.onTranslated(original, source, translated, out);

            // A null result or empty text yields a placeholder translation whose raw text is the
            // "no translation" string. Otherwise the translated value is wrapped together with the
            // raw text from out.
            if (out == null ||
                    TextUtils.isEmpty(out.getText())
            ) {
                _model.setTranslation(new ModelTranslation("").setRawText(ContextHelper.getString(R.string.msg_no_translation)));
            } else {
                _model.setTranslation(new ModelTranslation(translated).setRawText(out.getText()));
            }

            // Only this item is redrawn. The adapter is looked up when the reply arrives, not when
            // the request was made.
            getAdapter().updateItem(_model);
        }
    }

    protected void translateMessage(IChatItem model) {
        IChatRoomModel chatRoom = getChatRoom();

        // Rooms where isOfflineWithMessage() is true skip this, as they also skip delete, forward,
        // report, ignore and history deletion.
        if (chatRoom.isOfflineWithMessage()) {
            return;
        }

        // The cast means only ModelMessageText items may reach here; a MESSAGE_TRANSLATE action
        // for any other type throws ClassCastException.
        ModelMessageText item = (ModelMessageText) model;
        // Runs only when disableTranslations() returns true. The item first gets
        // ModelTranslation.EMPTY and is redrawn. The translator is then asked with an empty source
        // language and the room's target language, and the callback fills in the result.
        if (UpgradeRuleHelper.disableTranslations()) {
            String target = chatRoom.getMyTranslateLanguage();

            item.setTranslation(ModelTranslation.EMPTY);
            getAdapter().updateItem(item);

            TranslationCallback callback = new TranslationCallback(item);
            getTranslator(chatRoom.getEnvironment()).translate(item.getText(), "", target, callback);
        }
    }

    protected void copyText(String text) {
        FragmentActivity activity = getActivity();
        // No dialog is shown for empty or null text or a detached fragment, nor, below, when there
        // is no input controller.
        if (TextUtils.isEmpty(text) ||
                activity == null
        ) {
            return;
        }

        IViewInputController controller = getInputController();
        if (controller == null) {
            return;
        }

        // A new controller and dialog are built on every call; the listener's three buttons each
        // dismiss whichever dialog _dialogCopy holds at that moment.
        ViewControllerCopyText controllerCopy = new ViewControllerCopyText(activity);
        ViewControllerCopyText.IControllerCopyTextListener listener = new ViewControllerCopyText.IControllerCopyTextListener() {
            @Override
            public void onClickClose() {
                if (_dialogCopy != null) {
                    _dialogCopy.dismiss();
                }
            }

            @Override
            public void onClickCopy(String text) {
                ContextHelper.copyToClipboard(text);

                if (_dialogCopy != null) {
                    _dialogCopy.dismiss();
                }
            }

            @Override
            public void onClickInsert(String text) {
                onInsertText(text);

                if (_dialogCopy != null) {
                    _dialogCopy.dismiss();
                }
            }
        };

        controllerCopy.setListener(listener);

        DialogView view = new DialogView(getContext());
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setContentView(controllerCopy.getView());
        view.setColorScheme(DialogView.EColorScheme.Transparent);

        // The dialog is stored before any button can be clicked, so the listener can dismiss it.
        // On dismiss, the controller is hidden and its view is removed from the DialogView.
        _dialogCopy = Dialogs.showAlertDialogCustom(activity, view);
        _dialogCopy.setOnDismissListener(dialog -> {
            controllerCopy.onHide();
            view.clearContentView();
                });
        // The text is set after the dialog is on screen, and onShow then starts the controller.
        controllerCopy.setCopyText(text);

        controllerCopy.onShow();
    }

    private void forwardMessage(IChatItem model) {
        if (getActivity() == null) {
            return;
        }

        // For example, a type flagged with IMAGE is rejected with a warning even before the
        // offline check; only types containing none of AUDIO, VIDEO or IMAGE continue.
        MessageType type = new MessageType(model.getType());
        if (type.contains(MessageType.AUDIO) ||
                type.contains(MessageType.VIDEO) ||
                type.contains(MessageType.IMAGE)
        ) {
            BottomSheetDialogAlert.showWarning(this, R.string.forward_is_not_allowed_for_this_message);
            return;
        }

        if (getChatRoom().isOfflineWithMessage()) {
            return;
        }

        try {
            // Assumes the item is a ModelMessageSingle. A ClassCastException or a failure while
            // preparing the payload is caught and logged, so the share screen does not open.
            EntryChatMessage message = ((ModelMessageSingle) model).getModel().getMessage();
            String entry = prepareForwardMessage(message).toString();

            // The share activity receives the forward payload as a string built from the JMessage.
            startActivityWithTransition(activity -> {
                return ActivityShare.createMessageIntent(activity,
                        entry);
            });
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
    protected JMessage prepareForwardMessage(EntryChatMessage message) throws Exception {
        // Edits the result of EntryChatMessage.clone: its data is marked as forwarded with flag 1,
        // and forward data records the user, chat and date read from that same clone. The JMessage
        // returned comes from the clone's getMemento().
        EntryChatMessage model = EntryChatMessage.clone(message);
        MessageData data = model.getDataModel(false);
        data.setIsForward(1);

        EntryForwardData info = new EntryForwardData();
        info.setUserId(model.getUserUID());
        info.setChatId(model.getChatUID());
        info.setDate(model.getDateString());

        data.setForwardData(info);

        return model.getMemento();
    }

    /**
     * Returns an empty list by default, so the gallery opened by onPreviewMedia shows only what a
     * subclass returns here.
     */
    protected List<IGalleryImage> getChatMedia() {
        return new ArrayList<>();
    }

    @Override
    public void onActionMenu(EMenuAction action, IChatRoomModel model) {
        // Actions other than these five cases are ignored.
        switch (action) {
            case CHAT_ACTION_REPORT_USER:
                reportUser(model);
                break;
            case CHAT_ACTION_PREVIEW_PROFILE:
                onPreviewProfile(model.friendProfile());
                break;
            case CHAT_ACTION_IGNORE:
                moveConversationToIgnore(model);
                break;
            case CHAT_ACTION_ADMIN_INFO:
                showChatInfo(model);
                break;
            case CHAT_ACTION_DELETE_HISTORY:
                deleteChatHistory(model);
                break;
        }
    }

    /**
     * Wallet preview actions have no handling in this class.
     */
    @Override
    public void onActionMenu(EMenuAction action, ModelPreviewWallet model) {

    }

    @Override
    public void onActionMenu(EMenuAction action, ModelMessageBase model) {
        // MESSAGE_COMMENT casts without a check and so assumes a ModelMessageSingle; the copy
        // cases check isSupportText or isSupportTranslation before casting and skip otherwise.
        switch (action) {
            case MESSAGE_COMMENT:
                ((ModelMessageSingle) model).tryAddComment();
                break;
            case MESSAGE_TRANSLATE:
                translateMessage(model);
                break;
            case MESSAGE_COPY:
                if (model.isSupportText()) {
                    copyText(((ISupportText) model).copyText());
                }
                break;
            case MESSAGE_COPY_TRANSLATION:
                if (model.isSupportTranslation()) {
                    copyText(((ISupportTranslation) model).copyTranslation());
                }
                break;
            case MESSAGE_DELETE:
                deleteMessage(model);
                break;
            case MESSAGE_FORWARD:
                forwardMessage(model);
                break;
        }
    }

    private void deleteMessage(ModelMessageBase model) {
        if (getChatRoom().isOfflineWithMessage()) {
            return;
        }

        // Only after confirmation is the model marked with setDeletedByUser(0) and then passed to
        // onMessageDeleted, which removes it from the adapter.
        BottomSheetDialogAlert.showAcceptDialog(this, R.string.delete_message_confirmation, () -> {
            ((ModelMessageSingle) model).setDeletedByUser(0);
            onMessageDeleted(model);
        });
    }

    /**
     * Subclasses may override this to add work, but the row leaves the list only through
     * adapter.itemRemoved.
     */
    protected void onMessageDeleted(ModelMessageBase model) {
        IAdapterDialogue adapter = getAdapter();
        adapter.itemRemoved(model);
    }

    private void deleteChatHistory(IChatRoomModel chatRoom) {
        if (chatRoom.isOfflineWithMessage()) {
            return;
        }

        // The room's deleteChatHistory runs only if the user accepts the confirmation.
        BottomSheetDialogAlert.showAcceptDialog(this,
                R.string.delete_chat_history_confirmation,
                chatRoom::deleteChatHistory);
    }

    private void moveConversationToIgnore(IChatRoomModel chat) {
        if (chat.isOfflineWithMessage()) {
            return;
        }

        // The room's moveToIgnore runs only if the user accepts the confirmation.
        BottomSheetDialogAlert.showAcceptDialog(this,
                R.string.hide_chat_confirmation,
                chat::moveToIgnore);
    }

    private void reportUser(IChatRoomModel chat) {
        Activity activity = getActivity();
        if (activity == null || chat.isOfflineWithMessage()){
            return;
        }

        IHPAccountEnvironment env = chat.getEnvironment();
        // Accounts for which isSimpleUser returns true get the complete-profile prompt with source
        // 4 instead of a report.
        if (isSimpleUser(env)) {
            showCompleteProfile(4);
            return;
        }

        IPrivateProfile profile = env.getAccount();
        // Any restriction other than None shows its explanation and ends the flow.
        ERestrictionResult result = chat.canReportUser();
        if (result != ERestrictionResult.None) {
            onReportRestrictionHappens(result);
            return;
        }

        String verificationMessage = null;
        // disableTSLogic() selects the check: true tests verification, false tests trust score. A
        // non-empty message shows an alert whose Next button still goes on to the report and whose
        // second button opens account management.
        if (UpgradeRuleHelper.disableTSLogic()) {
            if (!ProfileExtensions.isVerified(profile)) {
                verificationMessage = ContextHelper.getString(R.string.not_verified_report);
            }
        } else if (!ProfileExtensions.isGoodTrustScore(profile)) {
            verificationMessage = ContextHelper.getString(R.string.not_verified_ts_report);
        }

        if (!TextUtils.isEmpty(verificationMessage)) {
            Dialogs.showAlertDialog(activity,
                    null,
                    verificationMessage,
                    ContextHelper.getString(R.string.next),
                    (dialog, which) -> {
                        reportUser(env, chat.friendProfile());
                    },
                    null,
                    null,
                    ContextHelper.getString(R.string.account_management),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = ActivitySettings.createOpenAccountManagementSettingsIntent(activity);
                            startActivity(intent);
                        }
                    });

            return;
        }


        // Users passing every check go straight to the report dialog.
        reportUser(env, chat.friendProfile());
    }

    protected boolean isSimpleUser(IHPAccountEnvironment env) {
        return ProfileExtensions.isSimpleUser(env.getAccount());
    }

    protected void showCompleteProfile(int source) {
        // Both buttons record the choice with the given source and close the menu dialog; only the
        // first also opens ActivityCompleteProfile.
        View view = DialogsUser.createCompleteProfileAlert(getActivity(), v -> {
            DialogsUser.sendCompleteProfileFlurry(source);
            cancelMenuDialog();
            startActivity(new Intent(getActivity(), ActivityCompleteProfile.class));
        }, v -> {
            DialogsUser.sendDoLaterFlurry(source);
            cancelMenuDialog();
        });

        showMenuDialog(view);
    }

    private void reportUser(IHPAccountEnvironment env, IDialogueMember profile) {
        // The member's gender is passed as the value returned by getValue().
        StartReportDialog dialog = StartReportDialog.newInstanceUser(env, REASON_SOURCE, profile.getUserID(), profile.getGender().getValue());
        dialog.show(getFragmentManager(), "StartReportDialog");
    }




    @Override
    public void onPreviewProfile(ModelMessageBase model) {
        IChatRoomModel chatRoom = getChatRoom();
        // Resolves the message to its member through the chat room; a null member makes the
        // overload below do nothing.
        onPreviewProfile(chatRoom.getDialogueMember(model.getMessage()));
    }
    private void onPreviewProfile(IDialogueMember previewSource) {
        if (previewSource != null) {
            IChatRoomModel chatRoom = getChatRoom();
            if (chatRoom.isOfflineWithMessage()) {
                return;
            }

            // The user's own id opens the settings profile screen; any other id opens the
            // other-user profile for that id.
            if (previewSource.getUserID().equals(chatRoom.myProfile().getUserID())) {
                startActivityWithTransition(activity -> {
                    return ActivitySettings.createOpenProfileIntent(activity);
                });
            } else {
                startActivityWithTransition(activity -> {
                    return ActivityProfile.createOpenPersonalProfileOtherIntent(activity, previewSource.getUserID());
                });
            }
        }
    }

    @Override
    public void onPreviewMedia(IGalleryImage model) {
        startActivityWithTransition(activity -> {
            // The gallery gets getChatMedia() as it stands at launch time, with the tapped image
            // as the starting item.
            return ActivityImageGallery.createIntent(getContext(), getChatMedia(), model);
        });
    }

    @Override
    public void onAcceptPictures(IModelMessageImage model) {
        // Photos are accepted on the chat that owns the image, and only after the user confirms.
        BottomSheetDialogAlert.showAcceptDialog(this, R.string.accept_pictures_dialog_header, R.string.accept_pictures_dialog_message, () -> {
            model.getChat().acceptPhotos();
        });
    }
    //endregion

    public void showActionsMenu() {
        // Subclasses opt in by overriding createActionsMenu; the default null shows no menu.
        View menu = createActionsMenu(viewFactory());
        if (menu != null) {
            showMenuDialog(menu);
        }
    }
    protected View createActionsMenu(ViewFactoryChatItem viewFactory) {
        return null;
    }

    @Override
    public void onWarningMessageShort(CharSequence warning) {
        // Empty or null warnings are dropped here and in onWarningMessage.
        if (!TextUtils.isEmpty(warning)) {
            showSnackBar(warning);
        }
    }

    @Override
    public void onWarningMessage(CharSequence title, CharSequence warning, Functions.IAction1<Context> callback) {
        if (TextUtils.isEmpty(warning)) {
            return;
        }

        BottomSheetDialogAlert.showWarningWithAction(this, title, warning, callback);
    }

    public void updateDialogueMember(IDialogueMember member) {
        // All visible rows are rebound with the PAYLOAD_PROFILE payload instead of a full rebind.
        updateVisibleMessageRange(IAdapterDialogue.PAYLOAD_PROFILE);
    }

    private void updateVisibleMessageRange(Object payload) {
        RecyclerView list = getListOfMessages();
        if (list == null) {
            return;
        }

        // For example, with rows 5 to 12 on screen this calls updateRange(5, 12, payload); rows
        // off screen are not updated.
        int first = ListUtil.firstPosition(list);
        int last = ListUtil.lastPosition(list);

        getAdapter().updateRange(first, last, payload);
    }

    @Override
    public void onReceiveDialogueState(IChatRoomModel dialog) {
        // Dialogue state changes rebind the visible rows with the PAYLOAD_MESSAGE_STATUS payload.
        updateVisibleMessageRange(IAdapterDialogue.PAYLOAD_MESSAGE_STATUS);
    }

    @Override
    public void onDialogueActivated(IChatRoomModel chat) {
        IDialogueMember user = chat.friendProfile();
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(getActivity());

        // A suspected friend gets a review notice without a title; otherwise the greeting formats
        // the friend's first name into the community string.
        if (ProfileExtensions.isUserSuspected(user)) {
            builder.setMessage(R.string.about_account_currently_under_review);
        } else {
            builder.setTitle(R.string.happy_chatting);
            builder.setMessage(
                    String.format(ContextHelper.getString(R.string.first_chat_community), user.getFirstName())
            );
        }

        // Both buttons close the menu dialog, and the positive one also opens the guidelines page
        // for the room's environment.
        builder
                .setNeutralButtonText(R.string.ok)
                .setNeutralButtonClickListener((v) -> cancelMenuDialog())
                .setPositiveButtonText(R.string.read_community_guidelines)
                .setPositiveButtonClickListener((v) -> {
                    cancelMenuDialog();
                    GuidelinesCommunityExecutor.openGuidelinesUrl(chat.getEnvironment());
                });

        showMenuDialog(builder.build());
    }

    public void onReselected() {
        RecyclerView list = getListOfMessages();
        if (list != null) {
            // Targets the last item; for example, with 20 items it scrolls to position 19.
            ListUtil.smoothScrollToPosition(list, getAdapter().getItemCount() - 1);
        }
    }

    public void updateConversationApproveState(boolean isBlocked) {
        IViewInputController controller = getInputController();
        if (controller != null) {
            // This and updateConversationConnectionState write the same enabled flag, so whichever
            // is called last decides the input state.
            controller.enable(!isBlocked);
        }
    }

    public void updateConversationConnectionState(boolean isOffline) {
        IViewInputController controller = getInputController();
        if (controller != null) {
            controller.enable(!isOffline);
        }
    }

    /**
     * No-op by default; subclasses override it to act after the activity's enter transition.
     */
    public void onActivityEnterCompleted() {

    }

    @Override
    public void onOpenDeepLink(String deepLink) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // A new builder is made per link from the current environment; nothing happens when the
        // fragment is detached.
        new DeepLinksBuilderNew(getEnvironment()).open(activity, deepLink, false);
    }

    /**
     * Host activities implement this so getConversation can obtain the active conversation.
     */
    public interface IFragmentDialogueCallback {
        IActiveConversation getConversation();
    }
}

/*
 * Renders an advertisement message as a chat cell. The constructor looks up the child views and
 * then wires their click handlers. showMessage fills the header, the note, a freshly built row of
 * link buttons and an image panel from the model, and registers the cell with the model so that
 * onImageChanged and onImageDefault can update the advertisement picture. Tapping the picture,
 * header or note opens a full-screen preview dialog when the model allows it. The open dialog is
 * kept in a field so each cell shows at most one, and the field is cleared on dismiss.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageAdvertisement;
import com.daltador.alive.models.ModelMessageAdvertisement;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;
import com.daltador.chat.entities.EntriesButtonLink;

import java.util.List;

public class ControllerChatCellAdvertisement extends ControllerChatFeedback<ModelMessageAdvertisement> implements View.OnClickListener, IViewMessageAdvertisement, IViewMessage {

    //########### controls ###########
    private View _pnlMessageContainer;
    private ImageView _imgMessageAva;
    private ImageView _imgMessage;
    private TextView _txtMessageInfo;
    private View _pnlMessageContent;
    private View _pnlMessageImage;
    private View _pnlMessageInfo;
    private ChatCellState _chatCellState;
    private TextView _txtHeader;
    private TextView _txtNote;
    private ImageView _imgAdvertisement;
    private LinearLayout _pnlButtons;
    private View _pnlImage;
    private View _progressImage;
    //########### vars ###########
    private DialogContainer _dialog;
    //########### size ###########
    private static Integer PagingWidth;
    private static Integer PagingHeight;
    /**
     * One listener serves every link button. The link is read from the clicked view's tag, so
     * nothing happens when the tag is not a ButtonLink or there is no current activity.
     */
    private static final View.OnClickListener OnLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity != null) {
                final Object tag = v.getTag();
                if (tag instanceof EntriesButtonLink.ButtonLink) {
                    ControllerPreviewAdvertisement.onClickAdvertisementButton(activity, (EntriesButtonLink.ButtonLink) tag);
                }
            }
        }
    };

    public ControllerChatCellAdvertisement(ViewGroup container, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(container, cellLayout, callback);
        // Must run before initControls, which uses the fields that loadControls fills.
        loadControls();
        initControls();
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageAdvertisement model) {
        _chatCellState.setState(model);
    }

    @Override
    public boolean beforeModelChanged(ModelMessageAdvertisement oldModel, ModelMessageAdvertisement newModel) {
        super.beforeModelChanged(oldModel, newModel);
        // Detaches this recycled cell from the previous model before the new one is shown; this is
        // skipped when there was no previous model.
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }

    private void initControls() {
        // The left layout marks the message as incoming.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.ADVERTISEMENT_LEFT);

        // These three views open the preview on a tap through onClick, and use the shared
        // EmptyLongClickListener for long presses.
        _imgAdvertisement.setOnLongClickListener(EmptyLongClickListener);
        _txtHeader.setOnLongClickListener(EmptyLongClickListener);
        _txtNote.setOnLongClickListener(EmptyLongClickListener);

        _imgAdvertisement.setOnClickListener(this);
        _txtHeader.setOnClickListener(this);
        _txtNote.setOnClickListener(this);
    }

    private void loadControls() {
        View view = getView();

        // The feedback controls are told whether this is the right-hand (ADVERTISEMENT_RIGHT)
        // layout.
        loadFeedbackControls(view, CellLayout == Common.EChatCellLayout.ADVERTISEMENT_RIGHT);

        _pnlMessageContainer = view.findViewById(R.id.pnlMessageContainer);
        _imgMessageAva = (ImageView) view.findViewById(R.id.imgAvatar);
        _imgMessage = (ImageView) view.findViewById(R.id.img);
        _txtMessageInfo = (TextView) view.findViewById(R.id.txtMessageInfo);
        _pnlMessageContent = view.findViewById(R.id.pnlMessageContent);
        _pnlMessageImage = view.findViewById(R.id.pnlMessageImage);
        _pnlMessageInfo = view.findViewById(R.id.pnlMessageInfo);
        _chatCellState = (ChatCellState) view.findViewById(R.id.chatCellState);

        _txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        _txtNote = (TextView) view.findViewById(R.id.txtNote);
        _imgAdvertisement = (ImageView) view.findViewById(R.id.imgAdvertisement);
        _pnlButtons = (LinearLayout) view.findViewById(R.id.pnlButtons);
        _pnlImage = view.findViewById(R.id.pnlImage);
        _progressImage = view.findViewById(R.id.progressImage);
    }

    @Override
    protected void showMessage(ModelMessageAdvertisement message) {
        super.showMessage(message);
        // Lets the model deliver image callbacks to this cell; beforeModelChanged undoes this link
        // when the cell is rebound.
        message.setView(this);

        updateBubbleStyle(message);

        // The spinner is shown on every bind and hidden only when onImageChanged receives a valid
        // file; onImageDefault leaves it visible.
        _progressImage.setVisibility(View.VISIBLE);
        _txtMessageInfo.setText(message.getMessageInfo());
        setEmotionType(message.getEmotion());
        _chatCellState.setState(message);

        final String header = message.getHeader();
        _txtHeader.setText(header);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the header.
        _txtHeader.setVisibility(TextUtils.isEmpty(header) ? View.GONE : View.VISIBLE);

        final String note = message.getText();
        _txtNote.setText(note);
        _txtNote.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
        // Buttons are cleared and rebuilt on each bind, or a recycled cell would keep the previous
        // message's buttons. For example, two links give two full-width buttons, and zero links
        // hide the panel.
        _pnlButtons.removeAllViews();
        final List<EntriesButtonLink.ButtonLink> buttonLinks = message.getButtonLinks();
        if (buttonLinks.size() > 0) {
            for (EntriesButtonLink.ButtonLink buttonLink : buttonLinks) {
                final View buttonView = ControllerPreviewAdvertisement.createButton(getContext(), buttonLink);
                buttonView.setOnClickListener(OnLinkClickListener);
                buttonView.setOnLongClickListener(EmptyLongClickListener);
                _pnlButtons.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            _pnlButtons.setVisibility(View.VISIBLE);
        } else {
            _pnlButtons.setVisibility(View.GONE);
        }

        if (message.getImageLinks().size() > 0) {
            _pnlImage.setVisibility(View.VISIBLE);
            message.getAdvertisementThumbnail();
            // The fixed size is applied only when the image panel is visible.
            updateAdvertisementSize();
        } else {
            _pnlImage.setVisibility(View.GONE);
        }
    }

    private void updateBubbleStyle(ModelMessageAdvertisement message) {
        final boolean incoming = CellLayout == Common.EChatCellLayout.ADVERTISEMENT_LEFT;
        // Any style other than 1 uses a side-dependent bubble, blue for incoming and green for
        // outgoing. Style 1 always uses the purple left bubble, whatever the side.
        if (message.getBubbleStyle() != 1) {
            _pnlMessageImage.setBackgroundResource(incoming ? R.drawable.bubble_blue_left : R.drawable.bubble_green);
        } else {
            _pnlMessageImage.setBackgroundResource(R.drawable.bubble_purple_left);
        }
    }

    private void updateAdvertisementSize() {
        // Gives the panel fixed dimensions and requests a new layout so the cell's height follows
        // the new size.
        if (getModel().getImageLinks().size() > 0 && PagingWidth != null) {
            final ViewGroup.LayoutParams lp = _pnlImage.getLayoutParams();
            lp.width = PagingWidth;
            lp.height = PagingHeight;
            _pnlImage.setLayoutParams(lp);

            final View view = getView();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. The avatar opens the profile preview, the three content views
        // open the preview dialog, and any other view counts as a general cell action.
        if (v.getId() == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(getModel());
        } else if (v.getId() == _imgAdvertisement.getId() || v.getId() == _txtHeader.getId() || v.getId() == _txtNote.getId()) {
            final ModelMessageAdvertisement message = getModel();
            // When full screen is not allowed, tapping the content does nothing.
            if (message != null && message.isAllowFullScreen()) {
                showPreviewDialog();
            }
        } else {
            cellActionDetected();
        }
    }

    private void showPreviewDialog() {
        // This guard keeps one dialog per cell. The dismiss listener resets _dialog to null so the
        // dialog can be opened again.
        if (_dialog == null) {
            final ModelMessageAdvertisement message = getModel();
            final Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity != null && message != null) {
                getKeyboardHolder().hideKeyboard();

                final ControllerPreviewAdvertisement previewController = new ControllerPreviewAdvertisement(activity);
                // Closing from inside the preview dismisses the dialog, and the dismiss listener
                // then finishes the preview and clears the field.
                previewController.setListener(() -> {
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }
                });
                previewController.setPreviewModel(message);
                // With more than one image link, the preview opens on item 1.
                if (message.getImageLinks().size() > 1) {
                    previewController.setSelectedItem(1);
                }
                previewController.startShow();

                // Transparent colours and zero padding let the preview fill the dialog.
                final DialogView dialogView = new DialogView(ContextHelper.getApplicationContext());
                dialogView.setContentView(previewController.getView());
                dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
                dialogView.setContainerPadding(0);

                _dialog = Dialogs.showAlertDialogCustom(activity, dialogView);
                _dialog.setOnDismissListener(dialogInterface -> {
                    previewController.finishShow();
                    _dialog = null;
                });
            }
        }
    }

    @Override
    public void onImageDefault() {
        UILHelper.displayImage(_imgAdvertisement, R.drawable.gray_big);
    }

    @Override
    public void onImageChanged(RemoteFileArgs args) {
        // An invalid file falls back to the gray placeholder and leaves the spinner showing.
        if (args.isValidFile()) {
            _progressImage.setVisibility(View.GONE);
            UILHelper.displayImage(args.getFile(), _imgAdvertisement);
        } else {
            onImageDefault();
        }
    }
}

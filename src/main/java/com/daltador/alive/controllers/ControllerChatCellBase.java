/*
 * Common base for chat cell controllers. It inflates the cell into a container layout, holds the
 * bound model and, on each setModel, decides whether the cell is hidden as deleted or covered as a
 * secret before calling the subclass showMessage. Subclasses supply showMessage and
 * onDialogueStateChanged and may override beforeModelChanged, showSecret and onShowActionsMenu.
 * Adapter payloads are routed either to a full redraw or to a status-only refresh.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.IAdapterDialogue;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;
import com.daltador.chat.helpers.ChatTime;

import java.util.List;

public abstract class ControllerChatCellBase<T extends IChatItem> implements IViewControllerBase<T>, View.OnLongClickListener {
    /**
     * Shared listener that returns false, so the long press is not consumed.
     */
    public static final View.OnLongClickListener EmptyLongClickListener = view -> false;

    private View _viewListCell;
    private final IChatItemCallback _callback;
    private T _model;
    private boolean _isDeleted;
    private boolean _isShowSecret;

    Common.EChatCellLayout CellLayout;
    private Context _context;

    //region constructors

    protected ControllerChatCellBase(ViewGroup adapter, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        _context = adapter.getContext();
        _callback = callback;
        CellLayout = cellLayout;
        // Inflation happens here, so the view exists before subclass constructors run their
        // lookups.
        setContainer(adapter);
        // A long press on the whole cell goes to onLongClick.
        _viewListCell.setOnLongClickListener(this);
    }

    public IChatItemCallback getCallback() {
        return _callback;
    }

    protected IKeyboardHolder getKeyboardHolder() {
        return getCallback().getKeyboardContext();
    }

    protected IChatRoomModel getChat() {
        return getCallback().getChatRoom();
    }

    protected Context getContext() {
        return _context;
    }

    //endregion

    //region methods

    public T getModel() {
        return _model;
    }

    public void stopPlay() {
    }

    @Override
    public final void setModel(T model) {
        // If beforeModelChanged returns false, the old model is kept and nothing is redrawn.
        if (beforeModelChanged(_model, model)) {
            _model = model;
            // The secret state is updated only for cells not hidden as deleted, while showMessage
            // runs in both cases.
            if (!updateByDeleted(_model)) {
                updateBySecret(_model);
            }
            showMessage(model);
        }
    }

    public boolean beforeModelChanged(T oldModel, T model) {
        return true;
    }

    protected boolean isDeleted() {
        return _isDeleted;
    }

    private boolean updateByDeleted(T model) {
        boolean isNeedDeleted = false;
        // Nothing is hidden in developer mode, and a null model leaves the visibility untouched.
        if (model != null && !AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            // For example, an incoming partial message with a NONE asset stays visible while
            // getDiffTimeToCurrent(date, 3600000) is positive and is hidden once it reaches zero
            // or less. An incoming failed upload is hidden at once.
            isNeedDeleted = model.isIncoming() && (model.isFailedUpload() || (model.isPartial() && (model.getAssetState() == EAssetState.BROKEN || model.getAssetState() == EAssetState.NONE) && ChatTime.getDiffTimeToCurrent(model.getDate(), 3600000) <= 0));
            // Visibility is changed only when the deleted flag flips.
            if (isNeedDeleted != isDeleted()) {
                _isDeleted = isNeedDeleted;
                setVisibility(isNeedDeleted ? View.GONE : View.VISIBLE);
            }
        }
        return isNeedDeleted;
    }

    protected void setVisibility(int visibility) {
        // Skips the call when the cell already has the requested visibility.
        if (_viewListCell != null && _viewListCell.getVisibility() != visibility) {
            _viewListCell.setVisibility(visibility);
        }
    }

    protected abstract void showMessage(T model);

    private void updateBySecret(T model) {
        // Only incoming secret messages are covered; outgoing ones always show their content.
        setShowSecret(model != null && model.isIncoming() && model.isSecret());
    }

    boolean isShowSecret() {
        return _isShowSecret;
    }

    private void setShowSecret(boolean isShowSecret) {
        // showSecret is called only on a change, so subclasses see transitions and never repeats.
        if (_isShowSecret != isShowSecret) {
            _isShowSecret = isShowSecret;
            showSecret(isShowSecret);
        }
    }

    protected void showSecret(boolean showSecret) {
    }

    @Override
    public View getView() {
        return _viewListCell;
    }

    private void setContainer(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The container takes its layout params from parent but is not attached to it.
        final LinearLayout viewListCellFull = (LinearLayout) inflater.inflate(R.layout.layout_messages_container, parent, false);
        // With attachToRoot true, inflate returns the root, so _viewListCell is the container
        // holding the cell layout rather than the cell layout itself.
        _viewListCell = inflater.inflate(CellLayout.LayoutId, viewListCellFull, true);
        // The tag lets code that holds only the view get back to its controller.
        _viewListCell.setTag(this);
    }

    void sendMessageNotSupported(boolean isTrueSendType) {
        // Shows an alert saying the message cannot be displayed and the app should be updated.
        Dialogs.showAlertDialog(getContext(), ContextHelper.getString(R.string.massage_cannot_be_displayed), ContextHelper.getString(R.string.udpate_your_app_to_latest_version), ContextHelper.getString(R.string.ok), null, null, null, null, null);
    }

    protected boolean onShowActionsMenu() {
        return false;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Final, so every long press goes through onShowActionsMenu; the base version returns
        // false and leaves the event unconsumed.
        return onShowActionsMenu();
    }

    protected abstract void onDialogueStateChanged(T model);

    @Override
    public void receivePayloads(List<Object> payloads) {
        if (Functions.isEmpty(payloads)) {
            return;
        }
        T model;
        // Payloads are handled one by one, so a list with both PAYLOAD_MESSAGE and PAYLOAD_PROFILE
        // redraws twice, and a payload matching none of the three is ignored.
        for (Object payload : payloads) {
            if (IAdapterDialogue.PAYLOAD_PROFILE.equals(payload) || IAdapterDialogue.PAYLOAD_MESSAGE.equals(payload)) {
                model = getModel();
                if (model != null) {
                    showMessage(model);
                }
            }
            // A status payload calls only onDialogueStateChanged instead of the full showMessage.
            if (IAdapterDialogue.PAYLOAD_MESSAGE_STATUS.equals(payload)) {
                model = getModel();
                if (model != null) {
                    onDialogueStateChanged(model);
                }
            }
        }
    }

    //endregion
}

/*
 * Renders one row of the receiver list. It shows the entry's header as the name and lets the entry
 * bind into the row, for example its avatar through getImageView. A check mark appears when the
 * entry's user id matches the current user. A click hands the row's ModelReceiver to the callback.
 * The ongoing-state and text hooks of the row interface do nothing here.
 */
package com.daltador.alive.wallet.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.ChatOngoingState;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IViewConversationListEntry;
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.daltador.alive.ui.view_controller.ViewControllerBase;

public class ViewControllerReceiverItemCheckable extends ViewControllerBase<IConversationListEntry>
        implements View.OnClickListener, IViewConversationListEntry {

    private MyRoundedImageView _imgAvatar;
    private TextView _txtFullName;
    private IViewControllerReceiverItemCheckableCallback _callback;
    private View _imgCheck;

    ViewControllerReceiverItemCheckable(ViewGroup container, int layoutId,
                                        IViewControllerReceiverItemCheckableCallback callback) {
        super(container, layoutId);
        _callback = callback;
    }

    @Override
    protected void loadControls(View rootView) {
        // Base setup runs before this row's own view lookups.
        super.loadControls(rootView);
        _imgAvatar = rootView.findViewById(R.id.imgAvatar);
        _txtFullName = rootView.findViewById(R.id.txtFullName);
        _imgCheck = rootView.findViewById(R.id.imgCheck);
    }

    @Override
    protected void initControls(View rootView) {
        super.initControls(rootView);
        // The whole row view is the click target.
        getView().setOnClickListener(this);
    }

    @Override
    public void applyOngoingState(IConversationModel conversationModel, ChatOngoingState state) {
    }

    @Override
    public void resetOngoingState() {
    }

    @Override
    public void invalidateText() {
    }

    @Override
    public void onClick(View v) {
        // With a null callback, clicks are ignored.
        if (_callback != null)
            _callback.onUserSelected(getModel());
    }

    @Override
    public ModelReceiver getModel() {
        // Assumes every bound model is a ModelReceiver; any other type throws ClassCastException.
        return (((ModelReceiver) super.getModel()));
    }

    @Override
    public ImageView getImageView() {
        return _imgAvatar;
    }

    @Override
    public void setModel(IConversationListEntry model) {
        super.setModel(model);
        _txtFullName.setText(model.getHeader());
        // For a ModelReceiver this forwards to the conversation, which fills this view.
        model.bindView(this);
        // INVISIBLE hides the check mark while keeping its layout space.
        if (((ModelReceiver) model).isChecked())
            _imgCheck.setVisibility(View.VISIBLE);
        else
            _imgCheck.setVisibility(View.INVISIBLE);

    }

    @Override
    public boolean isConversation() {
        return true;
    }

    public interface IViewControllerReceiverItemCheckableCallback {

        void onUserSelected(ModelReceiver conversationModel);
    }
}

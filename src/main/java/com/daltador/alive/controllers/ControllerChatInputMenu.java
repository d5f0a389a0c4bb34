/*
 * Wraps the chat input's attachment panel, inflated lazily on the first getView call and hidden at
 * first. Its gallery button forwards clicks to an optional IChatInputImageListener. When shown for
 * a non-system friend, it passes the chat room's activation flag to applyTransactionSupport.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.chat.servers.ServiceUsers;

public class ControllerChatInputMenu extends ControllerChatInputBase implements View.OnClickListener {

	private final IChatRoomModel _chatRoom;
	private		 View _view;
	
	private View _btnGallery;
	
	/**
	 * May stay null; clicks are then ignored.
	 */
	private IChatInputImageListener _listener;

	protected IChatRoomModel getChatRoom() {
		return _chatRoom;
	}

	public ControllerChatInputMenu(Context context, IChatRoomModel chatRoom, HudRootView viewHud,
			IKeyboardHolder keyboardHolder) {
		super(context, viewHud, keyboardHolder);
		_chatRoom = chatRoom;
	}
	
	@Override
	public View getView() {
		// _view is assigned before loadControls runs because loadControls calls getView again; if
		// it were still null, that call would recurse without end.
		if (_view == null) {
			_view = LayoutInflater.from(getContext()).inflate(R.layout.control_chatinputimage, null);
			_view.setVisibility(View.GONE);
			loadControls();
			initControls();
		}

		return _view;
	}
	
	private void loadControls() {
		_btnGallery = getView().findViewById(R.id.btnGallery);
	}
	
	private void initControls() {
		_btnGallery.setOnClickListener(this);
	}
	
	public void setListener(IChatInputImageListener listener) {
		_listener = listener;
	}
	
	@Override
	public Common.EChatInputControl getType() {
		return Common.EChatInputControl.ADD;
	}
	
	@Override
	public void onClick(View v) {
		// Matches by view id rather than by reference, so another view sharing btnGallery's id
		// would also open the picture menu.
		if (v.getId() == _btnGallery.getId()) {
			if (_listener != null) {
				_listener.createPicMenu(getContext());	
			}	
		}
	}
	
	@Override
	public void onShow(Object args) {
		final IChatRoomModel chatRoom = getChatRoom();
		// Rooms whose friend is a system user skip the activation check entirely.
		boolean isSystem = ServiceUsers.isSystem(chatRoom.friendProfile().getUserID());
		if (!isSystem) {
			boolean isSupported = chatRoom.isActivated();
			applyTransactionSupport(isSupported);
		}
	}
	
	@Override
	public void onHide() {
		// nothing to do
	}
	
	private void applyTransactionSupport(boolean isSupported) {
	}
	
	public interface IChatInputImageListener {
		
		void createPicMenu(Context context);
		
		void createAgoraMenu(Context context);
		
		void createWalletTransaction(int type);
	}
}

/*
 * View model for call messages that can merge several call entries into one cell. Display data
 * (show type, call type, text, finished flag) comes from MessageUtils.getCallOngoingState and is
 * cached until reset, which setMemento and the message swap during a merge both trigger. aggregate
 * merges another call when both share a direction, are finished and have the same non-zero show
 * type. The merged model's earlier merges move into this list with it. Deletion and the count for
 * the opponent then cover the whole merged list.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.MessageUtils;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageCall extends ModelMessageSingle {
	/**
	 * Null until first read and again after reset; each getter calls calculateState before reading
	 * it.
	 */
	private MessageCallOngoingState _ongoingState;

	public ModelMessageCall(boolean isIncoming, IChatRoomModel chat) {
		super(isIncoming, chat);
	}

	@Override
	public int getType() {
		return MessageType.CALL;
	}

	@Override
	public Common.EChatCellLayout getChatCellLayoutId() {
		return isIncoming() ? Common.EChatCellLayout.CALL_LEFT : Common.EChatCellLayout.CALL_RIGHT;
	}

	private
	int getShowType() {
		calculateState();
		return _ongoingState.ShowType;
	}

	public CharSequence getMessageColoredText() {
		calculateState();
		return _ongoingState.Text;
	}

	@Override
	public boolean isSupportComment() {
		return false;
	}

	public int getCallType() {
		calculateState();
		return _ongoingState.CallType;
	}

	public boolean isRedText() {
		calculateState();
		return _ongoingState.CallType == 1
			|| _ongoingState.ShowType == 2
			;
	}

	private void calculateState() {
		if(_ongoingState == null)
			_ongoingState = MessageUtils.getCallOngoingState(this);
	}

	public boolean isFinished() {
		calculateState();
		return _ongoingState.IsFinished;
	}

	@Override
	public void setMemento(IChatItem memento) {
		super.setMemento(memento);
		// The underlying item may have changed, so the cached state is dropped.
		reset();
	}

	public void reset() {
		_ongoingState = null;
	}

	public boolean aggregate(ModelMessageCall call) {
		// Example: two finished incoming calls that both have show type 3 merge, while a show type
		// of 0 on either side blocks the merge.
		if(isIncoming()!=call.isIncoming() || !isFinished() || !call.isFinished()
			|| getShowType()==0 || call.getShowType()==0 || getShowType()!=call.getShowType()) {
			return false;
		}
		aggregateCallMessage(call);
		return true;
	}

	private List<ModelMessageCall> _aggregatedMessages;

	private void aggregateCallMessage(ModelMessageCall call) {
		if (_aggregatedMessages == null)
			_aggregatedMessages = new ArrayList<>();
		// When lessPosition(call) holds, the two models swap messages, so this one shows the
		// other's message data.
		if (lessPosition(call)) {
			MessageModel messageModelCurrent = getModel();
			putMessage(call.getModel());
			call.putMessage(messageModelCurrent);

			// current got new id and new date
			reset();
		}
		// The absorbed model's own merged calls are added before the model itself, so chains of
		// merges flatten into one list.
		List<ModelMessageCall> queueLast = call._aggregatedMessages;
		if (queueLast != null && queueLast.size() > 0)
			_aggregatedMessages.addAll(queueLast);
		_aggregatedMessages.add(call);
	}

	private boolean hasAggregatedMessages() {
		return _aggregatedMessages != null && _aggregatedMessages.size() > 0;
	}

	public int countAggregatedMessages() {
		// The count includes this model. With two merged calls it is 2 + 1 = 3, and with none it
		// is 1.
		return _aggregatedMessages != null
			? _aggregatedMessages.size() + 1
			: 1;

	}

	@Override
	public void setDeletedByUser(int id) {
		super.setDeletedByUser(id);

		if (hasAggregatedMessages()) {
			// Merged messages are numbered 1, 2, … in list order, whatever id this model was
			// given.
			int indexer = 1;
			for (ModelMessageCall next : _aggregatedMessages)
				next.setDeletedByUser(indexer++);
		}
	}

	public int getMissedCountForOpponent() {
		// For show types 3, 5 and 6 the result is the number of calls in the cell; every other
		// show type gives 0.
		switch (getShowType()) {
			case 3:
			case 5:
			case 6:
				return hasAggregatedMessages()
					? countAggregatedMessages()
					: 1;
		}
		return 0;
	}
}

/*
 * Wraps one chat message and gathers the decorators attached to it, then answers status questions
 * from them: deleted, failed upload, secret and system style. addSubItem is the only way
 * decorators come in. Ack decorators go into a map keyed by the decorator id from their data
 * model. Other decorators are wrapped in MessageDecoratorModel and grouped in lists by subtype,
 * and the one with the highest decorator id is tracked as the latest. The status checks read the
 * subtype 4 and 64 groups, and setMemento swaps in another model's whole state.
 */
package com.daltador.alive.servers.chat;

import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.models.IChatItem;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.models.IMessageModel;
import com.daltador.chat.servers.ILastSeenItem;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageModel implements IContainer<MessageDecorator>, ILastSeenItem, IMessageModel {
    private EntryChatMessage _message;

    /**
     * Lists keyed by subtype, each kept in insertion order; null until the first non-ack decorator
     * arrives.
     */
    private SparseArray<List<MessageDecoratorModel>> _decorators;
    /**
     * Holds at most one ack decorator per key, because a later put with the same key replaces the
     * earlier one.
     */
    private SparseArray<MessageDecorator> _decoratorsAck;

    /**
     * Null until addHint is first called, so getHints returns null, not an empty list, when there
     * are no hints.
     */
    private List<MessageModel> _hints;
    /**
     * Only positive ids are recorded here, for both ack and non-ack decorators.
     */
    private Set<Integer> _idsDecorator;
    private MessageDecoratorModel _lastDecorator = null;

    /**
     * A Boolean, not a boolean, so that null can mean "not computed yet" for the lazy check in
     * isSystemStyleMessage.
     */
    private Boolean _isSystemStyleMessage;

    public MessageModel(EntryChatMessage model) {
        _message = model;
    }

    public EntryChatMessage getMessage() {
        return _message;
    }

    public void addHint(MessageModel hint) {
        if (_hints == null) {
            _hints = new ArrayList<>();
        }
        _hints.add(hint);
    }

    public String getUserUID()
    {
        return _message.getUserUID();
    }

    @Override
    public int getId() {
        return _message.getId();
    }


    @Override
    public int getMessageId() {
        return _message.getMessageId();
    }

    public int getType() {
        return _message.getType();
    }

    public int getType2() {
        return _message.getType2();
    }

    public int getType3() {
        return _message.getType3();
    }

    public int getUserId() {
        return _message.getUserId();
    }

    public Date getDate() {
        return _message.getDate();
    }

    public String getGuid() {
        return _message.getUuid();
    }

    public MessageData getData() {
        return getData(false);
    }

    public MessageData getData(boolean need) {
        return _message.getDataModel(need);
    }

    public List<MessageModel> getHints() {
        return _hints;
    }

    /**
     * True only when this message's date is strictly earlier; equal dates give false.
     */
    public boolean lessPosition(IChatItem model) {
        return compareByDate(model.getDate()) < 0;
    }

    public boolean lessPosition(MessageModel model) {
        return compareByDate(model.getDate()) < 0;
    }


    public int compareByDate(Date date) {
        return _message.getDate().compareTo(date);
    }

    public void setProgressListener(IProgressListener progressListener) {
        _message.setProgressListener(progressListener);
    }

    public boolean isPartial() {
        return _message.isPartial();
    }

    public boolean isType(int type) {
        return getType() == type;
    }

    public boolean hasType(int type) {
        // Every bit of the mask must be set, unlike isType, which needs exact equality. Example: a
        // type of 7 passes hasType(6) but fails isType(6).
        return (getType() & type) == type;
    }

    public boolean isIncoming() {
        return _message.isIncoming();
    }

    public boolean isOwn() {
        return _message.isOwn();
    }

    @Override
    public int getMessageNumber() {
        return _message.getMessageNumber();
    }

    @Override
    public void addSubItem(MessageDecorator item) {
        if (item.isAck()) {
            if (_decoratorsAck == null) {
                _decoratorsAck = new SparseArray<>();
            }
            // Acks are keyed by the decorator id in their data model, and a key of zero or below
            // is dropped. The id recorded below comes from getDecorId instead.
            int key = item.getDataModel(false).getDecoratorId();
            if (key > 0)
                _decoratorsAck.put(key, item);
        } else {
            if (_decorators == null) {
                _decorators = new SparseArray<>();
            }

            MessageDecoratorModel decorator = new MessageDecoratorModel(this, item);
            // The comparison is strict, so when ids tie the decorator added first stays the
            // latest.
            if (_lastDecorator == null || decorator.getDecoratorId() > _lastDecorator.getDecoratorId()) {
                _lastDecorator = decorator;
            }

            List<MessageDecoratorModel> decorators = _decorators.get(item.getSubType());
            if (decorators == null) {
                decorators = new ArrayList<>();
                _decorators.put(item.getSubType(), decorators);
            }

            decorators.add(decorator);
        }

        addDecoratorId(item.getDecorId());
    }

    public Set<Integer> getDecoratorIds() {
        return _idsDecorator;
    }

    private void addDecoratorId(int decorId) {
        if (decorId > 0) {
            if (_idsDecorator == null) {
                _idsDecorator = new HashSet<>();
            }
            _idsDecorator.add(decorId);
        }
    }

    /**
     * Returns the larger of the message id and the latest decorator id. Example: message 50 with
     * latest decorator 73 gives 73, and with latest decorator 40 it gives 50.
     */
    public int getCompositeId() {
        MessageDecoratorModel lastDecor = getLastDecorator();
        return lastDecor == null ? _message.getMessageId() : Math.max(lastDecor.getDecoratorId(), _message.getMessageId());
    }

    public MessageDecoratorModel getLastDecorator() {
        return _lastDecorator;
    }

    /**
     * Matches the message's own id or any recorded positive decorator id, ack ids included.
     */
    public boolean containsId(int decorId) {
        if (_message.getMessageId() == decorId) {
            return true;
        }

        return (_idsDecorator != null && _idsDecorator.contains(decorId));
    }


    /**
     * When the subtype is absent, a new empty list is returned that is not stored in the model, so
     * adding to it has no effect here.
     */
    public List<MessageDecoratorModel> getDecorators(int subType) {
        List<MessageDecoratorModel> res;
        if (_decorators == null || (res = _decorators.get(subType)) == null) {
            res = new ArrayList<>();
        }
        return res;
    }

    public MessageDecoratorModel getFirstDecorator(int subType) {
        return getFirstDecorator(subType, null);
    }

    public MessageDecoratorModel getFirstDecorator(int subType, Functions.IF1<Boolean, MessageDecoratorModel> predicate) {
        if (_decorators == null)
            return null;

        List<MessageDecoratorModel> list = _decorators.get(subType);

        if (list != null) {
            for (MessageDecoratorModel decorator : list) {
                if (predicate == null || predicate.call(decorator)) {
                    return decorator;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the model has no non-ack decorators at all. When it has some but none of
     * this subtype, it returns an empty list.
     */
    public List<MessageDecoratorModel> getDecorators(int subType, Functions.IF1<Boolean, MessageDecoratorModel> predicate) {
        if (_decorators == null)
            return null;

        List<MessageDecoratorModel> result = new ArrayList<>();
        List<MessageDecoratorModel> list = _decorators.get(subType);

        if (list != null) {
            for (MessageDecoratorModel decorator : list) {
                if (predicate == null || predicate.call(decorator)) {
                    result.add(decorator);
                }
            }
        }
        return result;
    }

    public boolean hasDecorator(int subType) {
        return _decorators == null ? false : _decorators.get(subType) != null;
    }

    public String getReferenceName() {
        return _message.getDataModel(false).getReferenceName();
    }

    MessageDecorator getDecoratorAck(int decoratorId) {
        return _decoratorsAck != null ? _decoratorsAck.get(decoratorId) : null;
    }

    @Override
    public int getItemId() {
        return getMessageId();
    }

    @Override
    public int getItemNumber() {
        return getMessageNumber();
    }

    @Override
    public String getRawItemTime() {
        return _message.getDateString();
    }

    public boolean isDeleted() {
        if(_message.isBroken())
            return true;

        // A broken message counts as deleted before any decorator is checked. Otherwise the first
        // subtype 4 decorator that passes the delete predicate must have a nonzero delete state.
        MessageDecoratorModel decorator = getFirstDecorator(4, MessageDecoratorModel.PREDICATE_MODIFIER_DELETE);
        return decorator != null && decorator.getData(false).getDeleteState() != 0;
    }

    public boolean isDeletedByUser() {
        MessageDecoratorModel decorator = getFirstDecorator(4, MessageDecoratorModel.PREDICATE_MODIFIER_DELETE_BY_USER);
        return decorator != null && decorator.getData(false).getDeleteStateUser() != 0;
    }

    /**
     * Returns false when no non-ack decorator exists, since the filtered overload then returns
     * null.
     */
    public boolean isDeletedByUserSide(boolean incoming) {
        List<MessageDecoratorModel> decorators = getDecorators(4, MessageDecoratorModel.PREDICATE_MODIFIER_DELETE_BY_USER);
        if (decorators == null)
            return false;
        for (MessageDecoratorModel decorator : decorators) {
            // Only the user delete state value 1 counts, and the decorator's direction must equal
            // the requested one.
            if (decorator != null && decorator.getData(false).getDeleteStateUser() == 1 && decorator.isIncoming() == incoming)
                return true;
        }
        return false;
    }

    public boolean isFailedUpload() {
        MessageDecoratorModel decorator = getFirstDecorator(4, MessageDecoratorModel.PREDICATE_MODIFIER_FAILED_UPLOAD);
        return decorator != null && decorator.getData(false).getFailedUpload() != 0;
    }

    public boolean isSecret() {
        boolean serverSide = (getType() & MessageType.SECRET_STATE) == MessageType.SECRET_STATE;
        // True only when every SECRET_STATE bit is set and no subtype 64 decorator exists; the
        // false branch just returns serverSide, which is false.
        return serverSide ? getFirstDecorator(64) == null : serverSide;
    }

    /**
     * Copies every field except the cached system-style flag, which keeps whatever value it had
     * before.
     */
    public void setMemento(MessageModel memento) {
        _message = memento._message;
        _decorators = memento._decorators;
        _decoratorsAck = memento._decoratorsAck;
        _hints = memento._hints;
        _idsDecorator = memento._idsDecorator;
        _lastDecorator = memento._lastDecorator;
    }

    public boolean isHidden() {
        return _message.getHidden() == 1;
    }

    public boolean isSystemStyleMessage() {
        // Computed from the data model on the first call and reused afterwards, even if the data
        // changes later.
        if (_isSystemStyleMessage == null) {
            MessageData data = _message.getDataModel(false);
            _isSystemStyleMessage = data.getVisibleStyle() != 0 || data.getSenderStyle() != 0;
        }
        return _isSystemStyleMessage;
    }
}

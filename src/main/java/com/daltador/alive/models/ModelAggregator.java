/*
 * Groups several MessageModel items into one chat list cell laid out as a removed-messages row.
 * Items are re-sorted by date after each add, and id, date, number, composite id and ordering all
 * delegate to the newest item, while most message flags report false. A set of GUIDs records which
 * items arrived as changes, so getChangedMessages can return just those.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImagesTextHolder;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.helpers.ChatTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class ModelAggregator extends ModelChatItem implements IChatItem {
    /**
     * Type value for removed-message groups; getType returns whatever type the constructor
     * received.
     */
    public final static int TYPE_REMOVED_MESSAGES = -100;
    private final int _aggregatorType;
    /**
     * Random per-instance key prefixed with "aggregate_", returned by getUUID so the cell has an
     * identity apart from any contained message.
     */
    private final String _uuid;
    private List<MessageModel> _items;
    /**
     * GUIDs of items added as changes; being a set, repeated GUIDs are stored once, and items
     * added with withChanges false are left out.
     */
    private HashSet<String> _changes = new HashSet<>();

    ModelAggregator(IChatRoomModel chat, int aggregatorType) {
        super(chat);
        _aggregatorType = aggregatorType;
        _items = new ArrayList<>();
        _uuid = "aggregate_" + UUID.randomUUID().toString();
    }

    /**
     * Filters the date-sorted items by the change set, so the result keeps date order and includes
     * every item whose GUID was marked, even one added later without changes under the same GUID.
     */
    public List<MessageModel> getChangedMessages() {
        List<MessageModel> list = new ArrayList<>();
        for (MessageModel item : _items) {
            if (_changes.contains(item.getGuid())) {
                list.add(item);
            }
        }

        return list;
    }

    public int getItemCount() {
        return _items.size();
    }

    /**
     * Never reports containing an id, even one of its own messages.
     */
    @Override
    public boolean containsId(int id) {
        return false;
    }

    public void add(MessageModel item) {
        add(item, true);
    }

    /**
     * Appends, optionally marks the GUID as changed, then re-sorts so the newest item stays last.
     */
    public void add(MessageModel item, boolean withChanges) {
        _items.add(item);

        if (withChanges) {
            _changes.add(item.getGuid());
        }
        resetData();
    }

    /**
     * Merges another aggregator's items and marks each one as changed, whatever its flag was in
     * the source; the source aggregator is not modified.
     */
    public void add(ModelAggregator item) {
        for (MessageModel mi : item._items) {
            _changes.add(mi.getGuid());
            _items.add(mi);
        }

        resetData();
    }

    /**
     * Only re-sorts by ascending date; Collections.sort is stable, so items with equal dates keep
     * their insertion order.
     */
    private void resetData() {
        Collections.sort(_items, (lhs, rhs) -> lhs.getDate()
                .compareTo(rhs.getDate()));
    }

    /**
     * Newest item by date; on an empty aggregator this throws IndexOutOfBoundsException, so every
     * delegating getter needs at least one added item.
     */
    private MessageModel getLast() {
        return _items.get(getItemCount() - 1);
    }

    @Override
    public int getId() {
        return getLast().getId();
    }

    @Override
    public int getType() {
        return _aggregatorType;
    }

    @Override
    public int getType2() {
        return 0;
    }

    @Override
    public boolean hasType(int messageType) {
        return false;
    }

    @Override
    public int getMessageId() {
        return getLast().getMessageId();
    }

    @Override
    public int getCompositeId() {
        return getLast().getCompositeId();
    }

    @Override
    public Date getDate() {
        return getLast().getDate();
    }

    @Override
    public String getRawDate() {
        // The raw date is the newest item's raw item time.
        return getLast().getRawItemTime();
    }

    @Override
    public int getMessageNumber() {
        return getLast().getMessageNumber();
    }

    @Override
    public boolean isMessage() {
        return false;
    }

    @Override
    public boolean isMessage(int messageType) {
        return false;
    }

    @Override
    public boolean isIncoming() {
        return false;
    }

    @Override
    public boolean isSecret() {
        return false;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public boolean isFailedUpload() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    /**
     * Does nothing; the aggregate stores no memento.
     */
    @Override
    public void setMemento(IChatItem item) {
    }

    @Override
    public String getUUID() {
        return _uuid;
    }

    @Override
    public Common.EChatCellLayout getChatCellLayoutId() {
        return Common.EChatCellLayout.AGGREGATE_REMOVE;
    }

    /**
     * Ordering against other items uses the newest contained message.
     */
    @Override
    public boolean lessPosition(IChatItem other) {
        return getLast().lessPosition(other);
    }

    @Override
    public EAssetState getAssetState() {
        return EAssetState.NONE;
    }

    /**
     * More than one item picks the plural string, and zero or one picks the singular; the <i#...>
     * marker before the bracketed text is turned into an inline image by prepareText.
     */
    public CharSequence getText() {
        if (getItemCount() > 1) {
            return prepareText(String.format("%s  [%s]", "<i#014>", ContextHelper.getString(R.string.messages_has_been_removed)));
        } else {
            return prepareText(String.format("%s  [%s]", "<i#013>", ContextHelper.getString(R.string.message_has_been_removed)));
        }
    }

    /**
     * Wraps the text in a spannable and lets TextFormatter replace matches of
     * ImageTextSpanCreator.MASK_PATTERN with image spans sized from the text_14 dimension.
     */
    private CharSequence prepareText(CharSequence rawText) {
        SpannableStringBuilder text = new SpannableStringBuilder(rawText);
        int dimen = ContextHelper.getResources().getDimensionPixelSize(R.dimen.text_14);
        ImageTextSpanCreator creator = new ImageTextSpanCreator(dimen, ImagesTextHolder.INSTANCE);
        TextFormatter.format(text, ImageTextSpanCreator.MASK_PATTERN, creator);

        return text;
    }

    /**
     * Formats the newest item's date as a local message time; any exception, including the one an
     * empty aggregator throws, is logged and yields an empty string.
     */
    public String getMessageInfo() {
        try {
            return ChatTime.getUiInstance().toMessageTimeLocalFormat(getDate());
        } catch (Exception e) {
            LogWriter.e(e);
            return "";
        }
    }

    public enum EPosition {Start, End}
}

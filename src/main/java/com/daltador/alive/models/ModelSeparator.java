/*
 * Abstract chat-list item for a separator between messages, holding a separator type, a date and a
 * visibility. Almost every item query returns a fixed value that marks it as not a message: not
 * incoming, not secret, id and message id -10, composite id 0. The view is held through a
 * WeakReference, so the model does not keep a discarded view alive. hide() records GONE and tells
 * any bound view, and from then on isDeleted reports true.
 */
package com.daltador.alive.models;

import android.view.View;

import com.daltador.alive.servers.chat.IChatRoomModel;

import java.lang.ref.WeakReference;
import java.util.Date;

public abstract class ModelSeparator extends ModelChatItem {
    private final SeparatorType _type;
    private Date _date;
    private int _visibility;
    /**
     * The reference itself is never null; when no view is bound it holds a null referent.
     */
    private WeakReference<IViewChatSeparator> _view;

    ModelSeparator(IChatRoomModel chat, SeparatorType type, Date date) {
        super(chat);
        _visibility = View.VISIBLE;
        _view = new WeakReference<>(null);
        _type = type;
        _date = date;
    }

    @Override
    public boolean lessPosition(IChatItem item) {
        // A separator never claims to sort before another item.
        return false;
    }

    @Override
    public Date getDate() {
        return _date;
    }

    @Override
    public int getType() {
        return _type.getValue();
    }

    public String getText() {
        return "";
    }

//region View

    public void setView(IViewChatSeparator view) {
        _view = new WeakReference<>(view);
    }

    /**
     * Clears only if the given view is still the bound one, so unbinding a stale view keeps a
     * newer binding. The argument must not be null, since equals is called on it.
     */
    public void compareAndResetView(IViewChatSeparator view) {
        if (view.equals(_view.get()))
            _view = new WeakReference<>(null);
    }

    public IViewChatSeparator getView() {
        return _view.get();
    }

//endregion

    public void hide() {
        // The state is kept even with no bound view, so a view bound later can read it through
        // getVisibility.
        _visibility = View.GONE;
        IViewChatSeparator view = getView();
        if (view != null)
            view.onVisibleChanged(View.GONE);
    }

    public int getVisibility() {
        return _visibility;
    }

    @Override
    public boolean isIncoming() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isSecret() {
        return false;
    }

    @Override
    public boolean isDeleted() {
        // Once hide() has run, the separator counts as deleted.
        return getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean hasType(int type) {
        return false;
    }

    @Override
    public boolean isFailedUpload() {
        return false;
    }

    @Override
    public boolean isMessage(int type2) {
        return false;
    }

    @Override
    public boolean isMessage() {
        return false;
    }

    @Override
    public int getType2() {
        return 0;
    }

    @Override
    public int getId() {
        // Every separator returns the same id, -10.
        return -10;
    }

    @Override
    public int getCompositeId() {
        return 0;
    }

    @Override
    public int getMessageId() {
        return -10;
    }

    @Override
    public boolean isPartial() {
        return false;
    }
}

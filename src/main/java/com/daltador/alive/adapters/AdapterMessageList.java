/*
 * Sorted adapter for the message list. Each row is a MessageListView created by the factory, and
 * getItemViewType puts every MessageListModel into one of four view types based on its flags. Once
 * a click observer is set, it is passed to each view on bind.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.MessageListView;

public class AdapterMessageList extends SimpleSortedAdapter<MessageListView, MessageListModel,
        IFactory<MessageListModel, MessageListView>> {

    /**
     * This is null until setClickObserver is called. While it is null, onBind runs only the base
     * binding and views get no click observer.
     */
    private IClickObserver<MessageListModel> observer;

    public AdapterMessageList() {
        super(MessageListModel.class);
    }

    @Override
    IFactory<MessageListModel, MessageListView> getFactory() {
        return MessageListView::new;
    }

    @Override
    public int getItemViewType(int position) {
        MessageListModel item = getItem(position);
        // The flags are checked in order, so a model that is both new and official gets type 2. A
        // model matching no flag falls through to 1.
        if (item.isNew()) return 2;
        else if (item.isHistory() || item.isOfficial() || item.isSystemMsg() || item.isClubMsg() || item.isWorthMsg() || item.isActivityMsg() ||
                item.isInteractMsg() || item.isFollowMsg())
            return 3;
        else if (item.isAddFriends()) {
            return 4;
        }
        return 1;
    }

    @Override
    protected void onBind(MessageListView view, MessageListModel model) {
        super.onBind(view, model);
        if (observer != null) {
            view.onBind(model, observer);
        }
    }

    public void setClickObserver(IClickObserver<MessageListModel> observer) {
        this.observer = observer;
    }

}

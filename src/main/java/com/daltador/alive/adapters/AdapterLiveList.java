/*
 * Feeds LiveListModel items into LiveListView holders made by the factory that getFactory returns.
 * The view type comes from whichever part of the model is set, clicks are forwarded to an optional
 * observer, resort moves special entries to the front, and onLiveClose removes the entry of a
 * closed room.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.LiveListView;

import java.util.Collections;
import java.util.List;

public class AdapterLiveList extends SimpleQueuedAdapter<LiveListView, LiveListModel, IFactory<LiveListModel, LiveListView>> {
    private IClickObserver<LiveListModel> observer;

    @Override
    IFactory<LiveListModel, LiveListView> getFactory() {
        return LiveListView::new;
    }

    @Override
    public int getItemViewType(int position) {
        LiveListModel item = getItem(position);
        if (item.getMultiItem() != null && item.getMultiItem().getData().isIs_play()) {
            return 16;
        } else if (item.getBarItem() != null) {
            return 4;
        } else if (item.getSingleItem() != null) {
            return 8;
        } else if (item.getMultiItem() != null) {
            return 2;
        } else if (item.getTag() != null) {
            return 32;
        } else if (item.isFollowEmpty()) {
            return 64;
        } else if (item.getLeftTitle() != null && !item.getLeftTitle().isEmpty()) {
            return 128;
        }
        return 0;
    }

    /**
     * 监听接口
     *
     * @param observer observer
     */
    public void setClickObserver(IClickObserver<LiveListModel> observer) {
        this.observer = observer;
    }

    @Override
    protected void onBind(LiveListView holder, LiveListModel item) {
        super.onBind(holder, item);
        // With no observer set, only the base binding runs and the holder gets no click callback.
        if (observer != null) {
            holder.onBind(item, observer);
        }
    }

    /**
     * The value is -1 until a caller sets it through the setter.
     */
    private int liveItem = -1;

    public int getLiveItem() {
        return liveItem;
    }

    public void setLiveItem(int liveItem) {
        this.liveItem = liveItem;
    }

    public void resort() {
        // Comparing item2 against item1 sorts in descending order, so entries with
        // getIsPlaySpecial true come first. Collections.sort is stable, so each group keeps its
        // order, and the full redraw then shows the new order.
        Collections.sort(getData(), (item1, item2) -> Boolean.compare(item2.getIsPlaySpecial(), item1.getIsPlaySpecial()));
        notifyDataSetChanged();
    }

    public void onLiveClose(ChatRoomData info) {
        List<LiveListModel> data = getData();
        // A null info or a missing live part leaves the list unchanged.
        if (info == null || info.getLive() == null) return;
        for (LiveListModel item : data) {
            // Only the first multi or single entry whose uid matches the closed room's uid is
            // removed. break stops the for-each right after remove, before it would step through
            // the list it just changed.
            if (item.getMultiItem() != null && item.getMultiItem().getData().getUid() == info.getLive().getUid()) {
                remove(item);
                break;
            }
            if (item.getSingleItem() != null && item.getSingleItem().getData().getUid() == info.getLive().getUid()) {
                remove(item);
                break;
            }
        }
    }
}

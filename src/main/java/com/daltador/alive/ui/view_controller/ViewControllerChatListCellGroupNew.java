/*
 * Builds a group chat-list cell whose row of avatar items is sized to the container's measured
 * width. applyCustomData builds the row right away when the LinearLayout already has a width;
 * otherwise it registers a one-shot global-layout listener that builds it once a width exists.
 * initChatItems works out how many avatars fit and, when not all do, reserves room for a trailing
 * counter text showing how many are hidden. A tap routed through onClicked or onClick ends in the
 * callback's openNewChats.
 */
package com.daltador.alive.ui.view_controller;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

import java.util.Locale;

public abstract class ViewControllerChatListCellGroupNew extends ViewControllerChatListCellGroup implements IViewChatListEntry, View.OnClickListener {
    private LinearLayout _lvChatItems;
    /**
     * Removes itself on the first layout pass with a nonzero width, so each registration builds
     * the row once; the model is read through getModel at that moment, not when the listener was
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener _lvChatsItemsContainerChanged = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (_lvChatItems.getWidth() > 0) {
                _lvChatItems.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(_lvChatsItemsContainerChanged);
                IConversationListEntryGroup model = (IConversationListEntryGroup) getModel();

                initChatItems(model);
            }
        }
    };

    protected ViewControllerChatListCellGroupNew(ViewGroup parent, int layoutId, ViewFactoryConversationItem viewChatCellFactory) {
        super(parent, layoutId, viewChatCellFactory);
    }

    @Override
    public void loadControls(View contentView) {
        super.loadControls(contentView);

        _lvChatItems = (LinearLayout) contentView.findViewById(R.id.lvChatItems);
    }

    @Override
    protected void applyCustomData(IConversationListEntryGroup model) {
        // Zero width means the row has not been measured yet, and building now would fit no
        // avatars at all.
        if (_lvChatItems.getWidth() == 0) {
            _lvChatItems.getViewTreeObserver()
                    .addOnGlobalLayoutListener(_lvChatsItemsContainerChanged);
        } else {
            initChatItems(model);
        }
    }

    @Override
    protected void onClicked() {
        IViewConversationItemCallback callback = (IViewConversationItemCallback) getCallback();
        callback.openNewChats();
    }

    private void initChatItems(IConversationListEntryGroup model) {
        // Clears the children of a previous bind first, so rebinding a reused cell does not append
        // duplicates.
        _lvChatItems.removeAllViews();

        // Only reached with a width from applyCustomData or the listener; with zero width the row
        // is simply left empty after clearing.
        if (_lvChatItems.getWidth() > 0) {
            int maxViewsWidth = _lvChatItems.getWidth();

            Application application = ContextHelper.getApplication();
            int innerSize = application.getResources()
                    .getDimensionPixelSize(R.dimen.list_free_chat_items_line);
            int ava_miniIndent = application.getResources()
                    .getDimensionPixelOffset(R.dimen.indent_10);

            int realWidth = innerSize + ava_miniIndent;

            // Each avatar takes innerSize plus one gap, but the last one needs no trailing gap, so
            // one indent is added to the width. Example: width 310, innerSize 40, indent 10 gives
            // (310 + 10) / 50 = 6 avatars.
            int visibleCount = (maxViewsWidth + ava_miniIndent) / realWidth;
            int dataCount = model.size();
            if (visibleCount < dataCount) {
                int infoViewSize = innerSize;
                // True when the hidden count, assuming one slot goes to the counter, is 10 or
                // more; the counter then uses the wider info dimension.
                boolean moreThan99 = (dataCount - (visibleCount - 1)) >= 10;
                if (moreThan99) {
                    infoViewSize = application.getResources()
                            .getDimensionPixelSize(R.dimen.list_free_chat_items_info);
                }
                // Recounts the avatar slots after reserving the counter's width. Example: width
                // 310, info 40, slot 50 gives 270 / 50 = 5 avatars, and with 20 entries the
                // counter reads "+15".
                int newVisibleCount = (maxViewsWidth - infoViewSize) / realWidth;
                LinearLayout.LayoutParams avaLayoutParams =
                        new LinearLayout.LayoutParams(innerSize, innerSize);

                for (int i = 0; i < newVisibleCount; i++) {
                    ViewChatListCellGroupItem item =
                            new ViewChatListCellGroupItem(_lvChatItems, getViewCellFactory());
                    item.setModel(model.get(i));

                    _lvChatItems.addView(item.getView(), avaLayoutParams);
                }

                LayoutInflater inflater = LayoutInflater.from(getContext());
                TextView infoView = (TextView) inflater
                        .inflate(R.layout.control_txt_chat_item_simple, _lvChatItems, false);
                int moreCount = dataCount - newVisibleCount;
                // Hidden counts above 99 are capped as "99+"; Locale.US keeps the digits ASCII
                // whatever the device locale.
                String text = (moreCount > 99) ? "99+"
                        : String.format(Locale.US, "+%d", moreCount);
                infoView.setText(text);

                LinearLayout.LayoutParams infoLayoutParams =
                        new LinearLayout.LayoutParams(infoViewSize, innerSize);

                _lvChatItems.addView(infoView, infoLayoutParams);
            } else {
                LinearLayout.LayoutParams avaLayoutParams =
                        new LinearLayout.LayoutParams(innerSize, innerSize);
                LinearLayout.LayoutParams avaLayoutParamsLast =
                        new LinearLayout.LayoutParams(innerSize, innerSize);

                // Every entry fits, so each model item gets an avatar and no counter is added.
                for (int i = 0; i < dataCount; i++) {
                    ViewChatListCellGroupItem item =
                            new ViewChatListCellGroupItem(_lvChatItems, getViewCellFactory());
                    item.setModel(model.get(i));

                    if (i + 1 == dataCount) {
                        _lvChatItems.addView(item.getView(), avaLayoutParamsLast);
                    } else {
                        _lvChatItems.addView(item.getView(), avaLayoutParams);
                    }
                }
            }
        }
    }

    @Override
    public ImageView getImageView() {
        // Returns the avatar view held by the parent controller.
        return _imgAva;
    }

    @Override
    public void invalidateText() {
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the callback implements IViewConversationItemCallback; any other type
        // throws ClassCastException.
        IViewConversationItemCallback callback = (IViewConversationItemCallback) getCallback();
        callback.openNewChats();
    }
}

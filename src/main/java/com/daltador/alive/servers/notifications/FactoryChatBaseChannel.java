/*
 * Shared builder for chat notifications in which each chat group in a bundle becomes one
 * notification. A group with several entries gets an inbox list of recent lines, and a single
 * entry gets a plain title and text. Tapping opens the chat through a DeepLinksBuilder pending
 * intent, and dismissing broadcasts ACTION_DELETE_CHAT_NOTIFICATION to AppNotificationsCallback.
 * Subclasses choose the channel, the notification id and the piece type sent with the delete
 * broadcast. Empty bundles raise NotificationResetException carrying the subclass's id instead of
 * returning a list.
 */
package com.daltador.alive.servers.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.smiles.BoldTextReplacer;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;
import com.daltador.alive.servers.session.PieceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FactoryChatBaseChannel extends FactoryNotificationChannelBase {
/**
 * Maximum number of message lines shown in the inbox style.
 */
public static final int LIMIT = 5;

    static final String ACTION_DELETE_CHAT_NOTIFICATION = "DeleteChatNotification";
    private IAppServices _appServices;

    FactoryChatBaseChannel(Context context, IAppServices services, ENotificationChannel channel) {
        super(context, services, channel);
        _appServices = services;
    }

    @Override
    public IAppServices getAppServices() {
        return _appServices;
    }

    /**
     * Only a new-message reason gets a ticker; every other reason gets an empty one.
     */
    private CharSequence getTicker(NotificationBundle bundle, CharSequence text) {
        if (bundle.getReason() != ENotificationReason.MESSAGE_NEW)
            return "";
        return text;
    }

    abstract int getChatIntentType();

    /**
     * Written as the "Tag" extra of the delete broadcast.
     */
    abstract int getIntentPieceType();


    private List<HPNotification> createSimpleNotification(NotificationBundle bundle) {
        List<HPNotification> notifications = new ArrayList<>();

        for (List<IChatNotification> grouped : bundle.getChatNotifications()) {
            // Each group must be non-empty, since get(0) on an empty list throws. The first entry
            // supplies the avatar, ids, intents and title.
            IChatNotification item = grouped.get(0);
            Bitmap avatar = getAvatar(bundle.getAccountContext(), item.getAvatar());
            CharSequence ticker = getLastMessageText(item);

            NotificationCompat.Builder builder = newDefaultBuilder()
                    .setTicker(getTicker(bundle, ticker))
                    .setNumber(bundle.getTotalCount())
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(createChatPendingIntent(bundle.getAccountContext(), item))
                    .setDeleteIntent(createChatDeleteIntent(item.getId(), bundle.getAccountContext().getAccountID()));

            // For example, a group of three entries gets an inbox of three lines and a title built
            // from the count-of-new-messages string, formatted with the bundle's total count.
            if (grouped.size() > 1) {
                String title = getContentTitle(item, String.format(
                        getResource(R.string.count_of_new_messages), bundle.getTotalCount()));
                NotificationCompat.InboxStyle summaryCopy = getMessages(builder, grouped, bundle.getTotalCount());
                summaryCopy.setBigContentTitle(title);
                builder.setStyle(summaryCopy);
                builder.setContentTitle(title);
                builder.setContentText(ticker);
            } else {
                if (withSingleLongText()) {
                    NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle()
                            .bigText(ticker)
                            .setBigContentTitle(getContentTitle(item, getResource(R.string.hello_pal)));
                    builder.setStyle(big);
                }
                builder.setContentTitle(getContentTitle(item, getResource(R.string.hello_pal)));
                builder.setContentText(ticker);
            }

            if (avatar != null) {
                builder.setLargeIcon(avatar);
            }
            applyChannelSettings(builder, bundle);
            // Each notification carries its chat id along with the channel's shared notification
            // id.
            notifications.add(new HPNotification(builder.build(), getNotificationId(), item.getChatId()));
        }
        return notifications;
    }

    private boolean withSingleLongText() {
        return false;
    }

    private NotificationCompat.InboxStyle getMessages(NotificationCompat.Builder builder, List<IChatNotification> grouped, int total) {
        NotificationCompat.InboxStyle summaryCopy = new NotificationCompat.InboxStyle(builder);

        // With LIMIT 5: a total of 8 gives totalSize 4 and more 4, so the summary reads "4 more".
        // A total of 5 gives totalSize 5 and more 0, so there is no summary. A total of 3 gives a
        // negative value, so again there is no summary.
        int totalSize = LIMIT < total ? LIMIT - 1 : LIMIT;
        int more = total - totalSize;
        if (more > 0) {
            summaryCopy.setSummaryText(String.format(getResource(R.string.messages_more), more));
        }

        // Keeps only the newest LIMIT entries. For a group of 7 that is indices 2 to 6, while a
        // group of 3 is kept whole.
        List<IChatNotification> limited = grouped.subList(Math.max(grouped.size() - LIMIT, 0), grouped.size());

        for (IChatNotification sub : limited) {
            summaryCopy.addLine(getLastMessageText(sub));
        }
        return summaryCopy;
    }

    private CharSequence getLastMessageText(IChatNotification item) {
        // The user name comes first, then three spaces, then the last message. The bold span
        // covers only the name's characters.
        SpannableStringBuilder span = new SpannableStringBuilder(item.getUserName())
                .append("   ")
                .append(item.getLast().getMessage());
        span.setSpan(BoldTextReplacer.span(), 0, item.getUserName().length(), 0);
        return span;
    }

    private PendingIntent createChatPendingIntent(IAccountContext accountContext, IChatNotification item) {
        // The item's type is converted to a chat type and passed on as the tag for the chat deep
        // link.
        int tag = PieceType.toChatType(item.getType());
        DeepLinksBuilder deepLinksBuilder = new DeepLinksBuilder(accountContext);
        Bundle bundle = new Bundle();
        // Marks the launch as coming from a notification; this bundle is handed to
        // getChatPendingIntent.
        bundle.putBoolean("launchFromNotify", true);
        return deepLinksBuilder.getChatPendingIntent(getContext(), item.getUserId(), item.getChatId(), tag, bundle);
    }

    /**
     * Below S, request code 0 and the same action give every chat the same PendingIntent identity,
     * since extras do not count in that match, and FLAG_CANCEL_CURRENT replaces the earlier one, so
     * only the newest extras reach the callback. From S on, the id is the request code, so each chat
     * keeps its own delete intent.
     */
    private PendingIntent createChatDeleteIntent(int id, String accountName) {
        Context context = getContext();
        Intent delIntent = new Intent(context, AppNotificationsCallback.class);
        delIntent.setAction(ACTION_DELETE_CHAT_NOTIFICATION);
        delIntent.putExtra("Id", id);
        delIntent.putExtra("Tag", getIntentPieceType());
        // The "User" extra is omitted entirely when the account name is empty.
        if (!StringHelper.isEmpty(accountName))
            delIntent.putExtra("User", accountName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, id, delIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 0, delIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }

    private String getContentTitle(IChatNotification item, String value) {
        boolean withAccount = AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode();
        // In developer mode the origin is prefixed in brackets. For example, origin "A" with value
        // "Hello" becomes "[A] Hello".
        return withAccount ? String.format("[%s] %s", item.getOrigin(), value) : value;
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) throws NotificationResetException {
        // No groups or a zero total count both count as nothing to show, so a reset for this id is
        // signalled instead of returning an empty list.
        if (bundle.getChatNotifications().size() == 0 || bundle.getTotalCount() == 0) {
            throw new NotificationResetException(getNotificationId());
        }

        return createSimpleNotification(bundle);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) throws NotificationResetException {
        Collection<List<IChatNotification>> chats = bundle.getChatNotifications();
        List<HPNotification> notifications = new ArrayList<>();

        // With no chats, the reset exception is thrown instead of returning an empty list.
        if (chats.size() == 0)
            throw new NotificationResetException(getNotificationId());

        for (List<IChatNotification> notifyList : chats) {
            // One cancel entry per chat, built from the group's first item using only the chat id
            // and the shared notification id.
            IChatNotification item = notifyList.get(0);
            notifications.add(new HPNotification(item.getChatId(), getNotificationId()));
        }

        return notifications;
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_HIGH;
    }
}
